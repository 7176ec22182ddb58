/*
 * Contract for an analytics tracker reached through AppBridge; SdkPayComponent calls onPaySuccess
 * after a purchase, and the other methods cover setup, login, custom events and the tracker's user
 * ID.
 */
package com.jalvino.game.util;

import android.app.Activity;

import java.util.Map;

public interface AppsFlyerComponent {
    void init(Activity activity, String channel);

    void onLogin(String userId, String userLevel, String vipLevel);

    void onPaySuccess(String userID, String orderId, int amount, String currencyType, String paymentType);

    void trackEvent(String eventName, Map eventValues);

    String getAppsFlyerUID();
}
