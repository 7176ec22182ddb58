/*
 * Thin AppsFlyerComponent that forwards every call unchanged to the AppsFlyerManager singleton, so
 * all instances share one state and the enabled flag set by init. It holds no fields of its own,
 * and creating it starts nothing until init is called.
 */
package com.jalvino.appsFlyer;

import android.app.Activity;

import com.jalvino.game.util.AppsFlyerComponent;

import java.util.Map;

public class SimpleAppsFlyerComponent implements AppsFlyerComponent {

    public SimpleAppsFlyerComponent() {
    }

    @Override
    public void init(Activity context, String channel) {
        AppsFlyerManager.getInstance().init(context, channel);
    }

    @Override
    public void trackEvent(String eventName, Map eventValues) {
        AppsFlyerManager.getInstance().trackEvent(eventName, eventValues);
    }

    @Override
    public void onLogin(String userId, String userLevel, String vipLevel) {
        AppsFlyerManager.getInstance().onLogin(userId, userLevel, vipLevel);
    }

    @Override
    public void onPaySuccess(String userId, String transactionId, int amount, String currency, String payWay) {
        AppsFlyerManager.getInstance().onPaySuccess(userId, transactionId, amount, currency, payWay);
    }

    @Override
    public String getAppsFlyerUID() {
        // Returns null while AppsFlyer is disabled.
        return AppsFlyerManager.getInstance().getAppsFlyerUID();
    }

}
