/*
 * Sets out what a payment SDK must do: take JSON requests from the game and notices after login
 * and payment, and receive the activity lifecycle and results that SdkManager forwards.
 */
package com.jalvino.game.sdk;

import android.content.Intent;

import org.json.JSONObject;

public interface PayComponent {
    void init();

    String getPayTag();

    void registerAllProduct(JSONObject json);

    void openPay(JSONObject json);

    void loginSuccessNotify(JSONObject json);

    void paySuccessNotify(JSONObject json);

    void payFailNotify(JSONObject json);

    void onResume();

    void onPause();

    void onDestroy();

    void onStop();

    void onActivityResult(int requestCode, int resultCode, Intent e);
}
