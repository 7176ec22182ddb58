package com.jalvino.game.util;

import android.app.Activity;

import java.util.Map;

public interface AppsFlyerComponent {
    void init(Activity activity, String appsFlyerKey);

    void onLogin(String userName, String acountType, String Gender);

    void onPaySuccess(String userID, String orderId, int currency, String currencyType, String paymentType);

    void trackEvent(String eventName, Map eventValues);

    String getAppsFlyerUID();
}
