/*
 * Contract for a TalkingData tracker reached through AppBridge, covering setup, login, purchases
 * and its device ID.
 */
package com.jalvino.game.util;

import android.app.Activity;

public interface TalkingDataComponent {
    void init(Activity activity, String appId);

    void onLogin(String userId, String accountId, String accountType);

    void onPaySuccess(String orderId, String currencyType, int currencyAmount, String uid, String itemName);

    String getTdid();
}
