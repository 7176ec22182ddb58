/*
 * Checks that ad requests from Lua reach the ad manager: the banner is added to GameActivity's
 * frame once and shown, and interstitial and rewarded requests arrive with their JSON.
 */
package com.jalvino.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.jalvino.game.util.AppBridge;

import org.junit.Test;

import java.util.List;

public class AdTest extends GameTest {

    @Test
    public void bannerIsPlacedOnceInTheGameScreenAndShown() {
        AppBridge.showAd("{}");
        // The second request reuses the banner, so the frame still has exactly one child.
        AppBridge.showAd("{}");

        FrameLayout frame = activity.getmFrameLayout();
        assertEquals(1, frame.getChildCount());
        View banner = frame.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Width, height, left margin and top margin in pixels, as the ad component lays out the
        // banner.
        assertEquals(List.of(640, 100, 40, 12), List.of(params.width, params.height, params.leftMargin, params.topMargin));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(List.of("showAd {}", "showAd {}"), logs("AdmobManager"));
    }

    @Test
    public void interstitialReachesTheAdManager() {
        AppBridge.showAdCy("{\"place\":\"shop\"}");
        // The interstitial is logged as showAdCY, with the capitals as written.
        assertEquals(List.of("showAdCY {\"place\":\"shop\"}"), logs("AdmobManager"));
    }

    @Test
    public void rewardedAdReachesTheAdManager() {
        AppBridge.showAdRew("{\"place\":\"bonus\"}");
        assertEquals(List.of("showAdRew {\"place\":\"bonus\"}"), logs("AdmobManager"));
    }
}
