/*
 * Turns login callbacks into JSON payloads for the game's Lua code. setListener keeps a retained
 * reference to the Lua function named by the current request. Each on* method builds its own keys,
 * and callLua adds that listener before PSJNIHelper.callLuaFunction delivers the payload. The keys
 * tell outcomes apart: isSuccess, message alone, isCancel or isLogout.
 */
package com.jalvino.game.sdk;

import org.cocos2dx.utils.PSJNIHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports every login outcome to the Lua listener of the latest request. Each outcome of a login
 * or auto-login clears isLogining, which the subclass sets.
 */
public abstract class SdkLoginComponent implements LoginComponent {
    /**
     * Subclasses set this while a request is pending; onLogout leaves it unchanged.
     */
    protected boolean isLogining = false;
    protected String listener;

    @Override
    public void init() {
    }

    /**
     * Releases the previous Lua function before retaining the new one, so only one is held at a
     * time; a request without a listener key arrives here as an empty string, which is retained
     * like any name.
     */
    public void setListener(String listener) {
        if (this.listener != null) {
            PSJNIHelper.releaseFunction(this.listener);
        }
        this.listener = listener;
        PSJNIHelper.retainFunction(listener);
    }

    @Override
    public void onLoginSuccess(String sdkUid, String token, String loginType) {
        isLogining = false;
        JSONObject json = new JSONObject();
        try {
            json.putOpt("isSuccess", 1);
            // putOpt leaves a key out when its value is null, so a null uid or token gives a
            // payload without that key rather than an exception.
            json.putOpt("userId", sdkUid);
            json.putOpt("token", token);
            json.putOpt("loginType", loginType);
            json.putOpt("loginTag", getLoginTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callLua(json);
    }

    @Override
    public void onLoginFail(String message) {
        isLogining = false;
        JSONObject json = new JSONObject();
        try {
            json.putOpt("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callLua(json);
    }

    @Override
    public void onLoginCancel() {
        isLogining = false;
        JSONObject json = new JSONObject();
        try {
            json.putOpt("isCancel", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callLua(json);
    }

    @Override
    public void onLogout() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("isLogout", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callLua(json);
    }

    /**
     * The listener stays retained after the call, so later callbacks such as onLogout still reach
     * it until setListener replaces it.
     */
    private void callLua(JSONObject json) {
        try {
            json.putOpt("listener", listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PSJNIHelper.callLuaFunction(json);
    }
}
