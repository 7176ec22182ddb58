/*
 * Base for payment SDK adapters. Each PayComponent hook is an empty default for subclasses to
 * override, except paySuccessNotify, which reports a completed purchase to whichever analytics
 * trackers AppBridge supplies. Subclasses report purchase outcomes to Lua through onPaySuccess or
 * onPayFail, which build a small JSON result naming the Lua listener and pass it to
 * PSJNIHelper.callLuaFunction.
 */
package com.jalvino.game.sdk;

import android.content.Intent;

import com.jalvino.game.util.AppBridge;
import com.jalvino.game.util.AppsFlyerComponent;
import com.jalvino.game.util.TalkingDataComponent;

import org.cocos2dx.utils.PSJNIHelper;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkPayComponent implements PayComponent {
    @Override
    public void init() {

    }

    @Override
    public void registerAllProduct(JSONObject json) {

    }

    @Override
    public void openPay(JSONObject json) {

    }

    @Override
    public void loginSuccessNotify(JSONObject json) {

    }

    @Override
    public void paySuccessNotify(JSONObject json) {
        // optString and optInt give an empty string or 0 for missing keys, so a partial
        // notification still reaches the trackers with blank fields.
        String userId = json.optString("userId");
        String orderId = json.optString("orderId");
        int amount = json.optInt("amount");
        String currencyType = json.optString("currencyType");
        String payType = json.optString("payType");

        TalkingDataComponent talkingData = AppBridge.getTalkingDataComponent();
        // Each tracker is optional, and a null from AppBridge just skips that report.
        if (null != talkingData) {
            talkingData.onPaySuccess(userId, orderId, amount, currencyType, payType);
        }
        AppsFlyerComponent appsflyer = AppBridge.getAppsFlyerComponent();
        if (null != appsflyer) {
            appsflyer.onPaySuccess(userId, orderId, amount, currencyType, payType);
        }
    }

    @Override
    public void payFailNotify(JSONObject json) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent e) {

    }

    /**
     * Sends isSuccess=1 with the listener name; putOpt leaves the listener key out if it is null.
     */
    protected void onPaySuccess(String listener) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("isSuccess", 1);
            json.putOpt("listener", listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PSJNIHelper.callLuaFunction(json);
    }

    /**
     * A failure carries no isSuccess key, and isCancel=1 is added only for a cancel, so success,
     * cancel and plain failure differ only in which keys are present.
     */
    protected void onPayFail(String listener, boolean isCancel) {
        JSONObject json = new JSONObject();
        try {
            if (isCancel) {
                json.putOpt("isCancel", 1);
            }
            json.putOpt("listener", listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PSJNIHelper.callLuaFunction(json);
    }
}
