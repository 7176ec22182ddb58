/*
 * Ad component for AppBridge that delegates every call to the AdmobManager singleton. Before a
 * banner is shown, it attaches AdmobManager's ad view to AppActivity's frame layout, which relies
 * on AppActivity.getInstance having been set in onCreate.
 */
package com.jalvino.app;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.youyi.admob.AdmobManager;
import com.jalvino.game.sdk.AdmobComponent;

import org.json.JSONObject;

public class GoogleAdComponent extends AdmobComponent {
    @Override
    public void init(Activity context, String channel) {
        AdmobManager.getInstance().init(context);
    }

    @Override
    public void showAd(JSONObject event) {
        // The parent check attaches the view only once, because adding a view that already has a
        // parent throws IllegalStateException.
        if (AdmobManager.getInstance().getAdview() != null && AdmobManager.getInstance().getAdview().getParent() == null){
                    // Fixed 640x100 size with a 40 left and 12 top margin, all in raw pixels, so
                    // not scaled for screen density.
                    RelativeLayout.LayoutParams paramsAdView = new RelativeLayout.LayoutParams(640, 100);
                    paramsAdView.leftMargin = 40;
                    paramsAdView.topMargin = 12;
                    AppActivity.getInstance().getmFrameLayout().addView(AdmobManager.getInstance().getAdview(), paramsAdView);
        }
        AdmobManager.getInstance().showAd(event);
    }

    @Override
    public void showAdCy(JSONObject event)
    {
        AdmobManager.getInstance().showAdCY(event);
    }

    @Override
    public void showAdRew(JSONObject event)
    {
        AdmobManager.getInstance().showAdRew(event);
    }

    @Override
    public void onResume() {
        AdmobManager.getInstance().onResume();
    }

    @Override
    public void onPause() {
        AdmobManager.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        AdmobManager.getInstance().onDestroy();
    }
}
