/*
 * Sets out what a login SDK must do: SdkManager passes in JSON requests, and the on* callbacks
 * report each outcome back.
 */
package com.jalvino.game.sdk;

import org.json.JSONObject;

public interface LoginComponent {
    void init();

    String getLoginTag();

    void login(JSONObject json);

    void autoLogin(JSONObject json);

    void logout(JSONObject json);

    void onLoginSuccess(String sdkUid, String token, String loginType);

    void onLoginFail(String message);

    void onLoginCancel();

    void onLogout();
}
