/*
 * Sets out the ad component AppBridge holds: init with activity and channel, three show requests
 * taking Lua's JSON, and the lifecycle calls AppBridge forwards.
 */
package com.jalvino.game.sdk;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AdmobComponent {
    public abstract void init(Activity context, String channel);

    public abstract void showAd(JSONObject event);

    public abstract void showAdCy(JSONObject event);

    public abstract void showAdRew(JSONObject event);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
