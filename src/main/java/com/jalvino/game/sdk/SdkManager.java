/*
 * Static hub between Lua and the SDK components. initSdk stores the activity and the three
 * components, then initialises them in the order channel, login, pay. The string entries parse
 * their JSON with AppBridge.toJson and hand it to the matching component. The activity's lifecycle
 * and results go to the pay component alone. Every entry needs initSdk to have run, or the
 * component field is null.
 */
package com.jalvino.game.sdk;

import android.app.Activity;
import android.content.Intent;

import com.jalvino.game.util.AppBridge;

import org.json.JSONObject;

/**
 * Keeps the channel, login and pay components. The game's Lua code calls the static entries
 * below with the JSON string of its request.
 */
public class SdkManager {
    private static Activity mContext;
    private static SdkChannelComponent channelComponent;
    private static SdkLoginComponent loginComponent;
    private static PayComponent payComponent;

    /**
     * All fields are assigned before any init runs, so a component's init can already call
     * getContext; calling initSdk again replaces all three components, as AppStartTest does.
     */
    public static void initSdk(Activity activity, SdkChannelComponent channel, SdkLoginComponent login, PayComponent pay) {
        mContext = activity;
        channelComponent = channel;
        loginComponent = login;
        payComponent = pay;
        channelComponent.init();
        loginComponent.init();
        payComponent.init();
    }

    public static Activity getContext() {
        return mContext;
    }

    public static void login(String json) {
        // loginRequest sets the listener before the component starts, so an outcome reported
        // synchronously still reaches this request's listener.
        loginComponent.login(loginRequest(json));
    }

    public static void autoLogin(String json) {
        loginComponent.autoLogin(loginRequest(json));
    }

    public static void logout(String json) {
        loginComponent.logout(loginRequest(json));
    }

    public static void paySuccessNotify(String json) {
        payComponent.paySuccessNotify(AppBridge.toJson(json));
    }

    /**
     * The request's listener hears the outcome.
     */
    private static JSONObject loginRequest(String json) {
        JSONObject request = AppBridge.toJson(json);
        // optString gives an empty string when the key is missing, and invalid JSON gives an empty
        // object, so a malformed request still replaces the previous listener.
        loginComponent.setListener(request.optString("listener"));
        return request;
    }

    public static void onResume() {
        payComponent.onResume();
    }

    public static void onPause() {
        payComponent.onPause();
    }

    public static void onDestroy() {
        payComponent.onDestroy();
    }

    /**
     * Only the pay component sees activity results; the login component gets none here.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        payComponent.onActivityResult(requestCode, resultCode, data);
    }
}
