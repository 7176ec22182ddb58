// Stand-in for the ad wrapper around AdMob, an ad service that is not rebuilt here. The banner is
// a plain grey View; the interstitial and rewarded ads and the lifecycle calls are logged under
// the tag "AdmobManager".
package com.youyi.admob;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import org.json.JSONObject;

public class AdmobManager {
    private static final String TAG = "AdmobManager";
    private static AdmobManager instance = new AdmobManager();
    private View adView;

    public static AdmobManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        adView = new View(activity);
        adView.setBackgroundColor(Color.GRAY);
        adView.setVisibility(View.GONE);
    }

    public View getAdview() {
        return adView;
    }

    public void showAd(JSONObject event) {
        adView.setVisibility(View.VISIBLE);
        Log.i(TAG, "showAd " + event);
    }

    public void showAdCY(JSONObject event) {
        Log.i(TAG, "showAdCY " + event);
    }

    public void showAdRew(JSONObject event) {
        Log.i(TAG, "showAdRew " + event);
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
