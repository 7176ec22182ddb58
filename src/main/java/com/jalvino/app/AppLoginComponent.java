/*
 * Login component for SdkManager that routes login, auto-login and logout by the event's
 * loginType. A value of "facebook" goes to a FacebookLogin that uses this component as its
 * callback target, and any other type fails or logs out at once. Login and auto-login set the
 * inherited isLogining flag before dispatch, and a call made while that flag is set returns with
 * no callback at all.
 */
package com.jalvino.app;

import android.util.Log;

import com.jalvino.facebook.FacebookLogin;
import com.jalvino.game.sdk.SdkLoginComponent;

import org.json.JSONObject;

public class AppLoginComponent extends SdkLoginComponent {

    private FacebookLogin facebookLoginComponent;

    public  AppLoginComponent() {
        // FacebookLogin reports back through this component's onLoginSuccess, onLoginCancel,
        // onLoginFail and onLogout.
        facebookLoginComponent = new FacebookLogin(this);
    }

    @Override
    public void init() {
        super.init();

        // Registers the Facebook callback that turns login results into success, cancel or fail
        // calls on this component.
        facebookLoginComponent.init();
    }

    @Override
    public String getLoginTag() {
        return "common";
    }

    @Override
    public void login(JSONObject eventObject) {
        if (isLogining) {
            Log.d("loginComponent", "login isLogining");
            return;
        }
        isLogining = true;

        // optString yields an empty string when loginType is missing, so a missing type takes the
        // failure path.
        String loginType = eventObject.optString("loginType");
        if (loginType.equals("facebook")) {
            facebookLoginComponent.login(eventObject);
        } else {
            onLoginFail("");
        }
    }

    @Override
    public void autoLogin(JSONObject eventObject) {
        if (isLogining) {
            Log.d("loginComponent", "autoLogin isLogining");
            return;
        }
        isLogining = true;

        String loginType = eventObject.optString("loginType");
        if (loginType.equals("facebook")) {
            facebookLoginComponent.autoLogin(eventObject);
        } else {
            onLoginFail("");
        }
    }

    /**
     * Logout has no isLogining guard, and a type other than facebook calls onLogout directly.
     */
    public void logout(JSONObject eventObject) {
        String loginType = eventObject.optString("loginType");
        if (loginType.equals("facebook")) {
            facebookLoginComponent.logout(eventObject);
        } else {
            onLogout();
        }
    }
}
