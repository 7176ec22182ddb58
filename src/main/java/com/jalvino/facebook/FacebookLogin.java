/*
 * Facebook login backend for a LoginComponent. init registers one callback on FacebookUtil's
 * shared CallbackManager that maps the SDK's success, cancel and error results to the component's
 * onLoginSuccess, onLoginCancel and onLoginFail. login opens the SDK's read-permission login for
 * public_profile, and its result arrives later through that callback. autoLogin answers at once
 * from the cached access token, and logout ends the SDK session and reports onLogout.
 */
package com.jalvino.facebook;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jalvino.game.sdk.LoginComponent;
import com.jalvino.game.sdk.SdkManager;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookLogin {
    private LoginComponent loginComponent;
    private CallbackManager callbackManager;

    public FacebookLogin(LoginComponent component) {
        loginComponent = component;
    }

    public void init() {
        callbackManager = FacebookUtil.getInstance().getCallbackManager();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // Success reports the user id, the token string and the tag "facebook", the same
                // three values autoLogin sends.
                String nativeToken = accessToken.getToken();
                String sdkUid = accessToken.getUserId();
                loginComponent.onLoginSuccess(sdkUid, nativeToken, "facebook");
            }

            @Override
            public void onCancel() {
                Log.d("FacebookLogin", "callback cancel");
                loginComponent.onLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("FacebookLogin", "callback onError");
                loginComponent.onLoginFail(error.getMessage());

            }
        });
    }

    public void login(JSONObject jsonObject) {
        // Nothing is reported here; the outcome comes through the callback registered in init, so
        // init must have run.
        LoginManager.getInstance().logInWithReadPermissions(SdkManager.getContext(), Arrays.asList("public_profile"));
    }

    public void autoLogin(JSONObject jsonObject) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A missing or expired token fails with an empty reason instead of starting an interactive
        // login.
        if (accessToken != null && !accessToken.isExpired()) {
            String nativeToken = accessToken.getToken();
            String sdkUid = accessToken.getUserId();
            loginComponent.onLoginSuccess(sdkUid, nativeToken, "facebook");
        } else {
            loginComponent.onLoginFail("");
        }
    }

    public void logout(JSONObject jsonObject) {
        LoginManager.getInstance().logOut();
        loginComponent.onLogout();
    }

}
