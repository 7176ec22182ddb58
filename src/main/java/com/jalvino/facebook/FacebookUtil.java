package com.jalvino.facebook;

import android.content.Intent;

import com.facebook.CallbackManager;

/**
 * Holds the one CallbackManager that Facebook login and share register with, and feeds it the
 * activity results.
 */
public class FacebookUtil {
    private static FacebookUtil instance = new FacebookUtil();
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    public static FacebookUtil getInstance() {
        return instance;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
