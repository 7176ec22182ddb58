/*
 * Process-wide wrapper around the AppsFlyer library. init stores the activity and channel, takes
 * the enabled flag from GameConfig and starts tracking. The other calls check that flag and do
 * nothing, or return null, when tracking is off. Login and payment calls turn their arguments into
 * AppsFlyer events.
 */
package com.jalvino.appsFlyer;

import android.app.Activity;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.jalvino.game.util.GameConfig;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerManager {
    private static AppsFlyerManager ourInstance = new AppsFlyerManager();
    /**
     * Stored by init; used as the context for the tracking calls below.
     */
    private Activity context;
    private String channel;
    /**
     * False until init or setEnabled turns it on.
     */
    private boolean isEnabled = false;

    public static AppsFlyerManager getInstance() {
        return ourInstance;
    }

    private AppsFlyerManager() {
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void init(Activity activity, String channel) {
        this.context = activity;
        this.channel = channel;
        GameConfig config = GameConfig.getInstance();
        if (config.isAppsFlyerEnabled()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
        // start reads the flag just set, so tracking starts only when GameConfig enables
        // AppsFlyer.
        start();
    }

    public void start() {
        if (isEnabled) {
            AppsFlyerLib.getInstance().startTracking(context.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
        }
    }

    public void trackEvent(String eventName, Map eventValues) {
        if (isEnabled) {
            AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);
        }
    }

    public void onLogin(String userId, String userLevel, String vipLevel) {
        if (isEnabled) {
            // The user id is set on the library before the login event goes out through
            // trackEvent.
            AppsFlyerLib.getInstance().setCustomerUserId(userId);

            HashMap<String, String> dic = new HashMap<String, String>();
            dic.put("userId", userId);
            dic.put("userLevel", userLevel);
            dic.put("vipLevel", vipLevel);
            trackEvent("login", dic);
        }
    }

    public void onPaySuccess(String userId, String transactionId, int amount, String currency, String payWay) {
        if (isEnabled) {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("userId", userId);
            // Revenue is the int amount as passed in, with payWay as the content type and
            // transactionId as the content id, all sent as the standard purchase event.
            eventValue.put(AFInAppEventParameterName.REVENUE,amount);
            eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, payWay);
            eventValue.put(AFInAppEventParameterName.CONTENT_ID, transactionId);
            eventValue.put(AFInAppEventParameterName.CURRENCY,currency);
            AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.PURCHASE, eventValue);
        }
    }

    public String getAppsFlyerUID() {
        // Null, not an empty string, while disabled, so callers must handle null.
        if (!isEnabled) {
            return null;
        }
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

}
