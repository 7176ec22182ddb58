/*
 * Starts the app through its launcher, then checks the game activity's setup and how lifecycle
 * calls and activity results reach the pay and ad components.
 */
package com.jalvino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.jalvino.game.sdk.SdkManager;
import com.jalvino.game.util.AppBridge;
import com.youyi.admob.AdmobManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AppStartTest extends GameTest {

    @Test
    public void launcherOpensTheGameWithItsComponents() {
        // The launcher's intent names AppActivity, and the launcher finishes itself after starting
        // it.
        assertEquals(AppActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Starting AppActivity sets its singleton, sensor-portrait orientation and keep-screen-on
        // flag, the SdkManager activity, the ad view and AppsFlyer; no TalkingData component is
        // registered.
        assertSame(activity, AppActivity.getInstance());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertSame(activity, SdkManager.getContext());
        assertNotNull(AdmobManager.getInstance().getAdview());
        assertNotNull(AppBridge.getAppsFlyerComponent().getAppsFlyerUID());
        assertNull(AppBridge.getTalkingDataComponent());
        System.out.println("Started " + activity.getLocalClassName() + ", requested orientation "
                + activity.getRequestedOrientation() + " (sensor portrait)");
    }

    @Test
    public void lifecycleReachesTheSdkAndTheAdComponent() {
        final List<String> payCalls = new ArrayList<String>();
        // Calling initSdk again swaps in a pay component that records its calls; it also
        // initialises fresh channel and login components.
        SdkManager.initSdk(activity, new AppChannelComponent(), new AppLoginComponent(), new AppPayComponent() {
            @Override
            public void onResume() {
                payCalls.add("onResume");
            }

            @Override
            public void onPause() {
                payCalls.add("onPause");
            }

            @Override
            public void onDestroy() {
                payCalls.add("onDestroy");
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent e) {
                payCalls.add("onActivityResult " + requestCode);
            }
        });
        // Pausing and then resuming the controller records onPause, then onResume.
        game.pause().resume();
        Intent pay = new Intent("pay");
        activity.startActivityForResult(pay, 5);
        // The result returns to AppActivity with request code 5, which it passes on to
        // SdkManager.onActivityResult.
        shadowOf(activity).receiveResult(pay, 0, null);
        // stop produces no pay call; only pause and destroy are forwarded.
        game.pause().stop().destroy();

        assertEquals(List.of("onPause", "onResume", "onActivityResult 5", "onPause", "onDestroy"), payCalls);
        // The ad manager sees the same lifecycle but no activity result, since AppBridge forwards
        // none.
        assertEquals(List.of("onPause", "onResume", "onPause", "onDestroy"), logs("AdmobManager"));
    }
}
