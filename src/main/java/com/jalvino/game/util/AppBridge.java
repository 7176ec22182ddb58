/*
 * Static bridge between the game's Lua code and the Android-side components. setGameActivity must
 * come first, because every setter except setDataCollectionComponent passes that activity and
 * channel straight into the component's init. Lua entries take strings, parse JSON with toJson and
 * call the matching component. Asynchronous answers go back as JSON through
 * PSJNIHelper.callLuaFunction, naming the Lua listener. The game activity's resume, pause and
 * destroy reach only the ad component.
 */
package com.jalvino.game.util;

import android.location.Location;

import com.jalvino.game.common.activities.GameActivity;
import com.jalvino.game.sdk.AdmobComponent;
import com.jalvino.game.sdk.ShareComponent;

import org.cocos2dx.utils.PSJNIHelper;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the game activity and the components AppActivity registers, and initialises each. The
 * game's Lua code calls the static entries below with string arguments.
 */
public class AppBridge {
    private static GameActivity gameActivity;
    private static String channel;
    private static ShareComponent facebookShareComponent;
    private static ShareComponent whatsappShareComponent;
    private static DataCollectionComponent dataCollectionComponent;
    private static AppsFlyerComponent appsFlyerComponent;
    /**
     * AppStartTest expects this to be null after a normal start.
     */
    private static TalkingDataComponent talkingDataComponent;
    private static AdmobComponent admobComponent;

    public static void setGameActivity(GameActivity activity, String channelName) {
        gameActivity = activity;
        channel = channelName;
    }

    public static void setFacebookShareComponent(ShareComponent component) {
        facebookShareComponent = component;
        component.init(gameActivity, channel);
    }

    public static void setWhatsappShareComponent(ShareComponent component) {
        whatsappShareComponent = component;
        component.init(gameActivity, channel);
    }

    /**
     * init takes no arguments; the Firebase component reads its context from AppContext instead.
     */
    public static void setDataCollectionComponent(DataCollectionComponent component) {
        dataCollectionComponent = component;
        component.init();
    }

    public static void setAppsFlyerComponent(AppsFlyerComponent component) {
        appsFlyerComponent = component;
        component.init(gameActivity, channel);
    }

    public static void setAdmobComponent(AdmobComponent component) {
        admobComponent = component;
        component.init(gameActivity, channel);
    }

    public static AppsFlyerComponent getAppsFlyerComponent() {
        return appsFlyerComponent;
    }

    public static TalkingDataComponent getTalkingDataComponent() {
        return talkingDataComponent;
    }

    /**
     * Needs setAdmobComponent to have run; AppStartTest shows pause, resume, pause and destroy
     * reaching the ad manager in that order.
     */
    public static void onGameActivityResume() {
        admobComponent.onResume();
    }

    public static void onGameActivityPause() {
        admobComponent.onPause();
    }

    public static void onGameActivityDestroy() {
        admobComponent.onDestroy();
    }

    /**
     * The JSON object of a request from Lua; an empty one when the string is not JSON.
     */
    public static JSONObject toJson(String json) {
        // Example: "not json" yields {}, so callers carry on with no keys, and optString on it
        // returns an empty string.
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public static void facebookShare(String json) {
        facebookShareComponent.share(toJson(json));
    }

    public static void whatsappShare(String json) {
        whatsappShareComponent.share(toJson(json));
    }

    public static void addEvent(String type, String data) {
        dataCollectionComponent.addEvent(type, data);
    }

    /**
     * Copies only the top-level keys: {"level":4} becomes a map of level to the number 4, while
     * nested objects or arrays stay as org.json values. Invalid JSON gives an empty map, and the
     * event is still tracked.
     */
    public static void appsFlyerTrackEvent(String eventName, String eventValues) {
        Map<String, Object> values = new HashMap<String, Object>();
        JSONObject json = toJson(eventValues);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.opt(key));
        }
        appsFlyerComponent.trackEvent(eventName, values);
    }

    public static void appsFlyerLogin(String userId, String userLevel, String vipLevel) {
        appsFlyerComponent.onLogin(userId, userLevel, vipLevel);
    }

    /**
     * Null when AppsFlyer is switched off, as AnalyticsTest shows.
     */
    public static String getAppsFlyerUID() {
        return appsFlyerComponent.getAppsFlyerUID();
    }

    public static void showAd(String json) {
        admobComponent.showAd(toJson(json));
    }

    public static void showAdCy(String json) {
        admobComponent.showAdCy(toJson(json));
    }

    public static void showAdRew(String json) {
        admobComponent.showAdRew(toJson(json));
    }

    /**
     * Reports the location, or the GameConst error code, to the request's listener.
     */
    public static void getLocation(String json) {
        // A request without a listener gives an empty name. The function is retained before the
        // asynchronous request, so the reference survives until one of the callbacks below uses
        // it.
        final String listener = toJson(json).optString("listener");
        PSJNIHelper.retainFunction(listener);
        // LocationUtil gets the activity so it can ask for the fine-location permission. As
        // LocationTest shows, it fails with a GameConst code when the network provider is off or
        // the permission is refused, and when no update arrives it falls back to the last known
        // location or fails.
        LocationUtil.getInstance().startGetLocation(gameActivity, new LocationResult() {
            @Override
            public void gotLocation(Location location) {
                JSONObject result = new JSONObject();
                try {
                    // Example from LocationTest: listener onLoc and a fix at 1.5, 2.5 give
                    // {"listener":"onLoc","isSuccess":1,"latitude":1.5,"longitude":2.5}, with keys
                    // in insertion order.
                    result.putOpt("listener", listener);
                    result.putOpt("isSuccess", 1);
                    result.putOpt("latitude", location.getLatitude());
                    result.putOpt("longitude", location.getLongitude());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PSJNIHelper.callLuaFunction(result);
            }

            @Override
            public void gotLocationFail(int errorCode) {
                JSONObject result = new JSONObject();
                try {
                    // A failure carries no isSuccess key, so Lua tells the two outcomes apart by
                    // whether errorCode is present.
                    result.putOpt("listener", listener);
                    result.putOpt("errorCode", errorCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PSJNIHelper.callLuaFunction(result);
            }
        });
    }
}
