/*
 * Main game activity: it fixes the screen orientation and keeps the screen on, registers the
 * share, data-collection, AppsFlyer and ad components with AppBridge, starts local push and the
 * SDK layer, and forwards lifecycle events and activity results to them. It stores itself in a
 * static field in onCreate so other classes, such as GoogleAdComponent, can reach it through
 * getInstance.
 */
package com.jalvino.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.jalvino.appsFlyer.SimpleAppsFlyerComponent;
import com.jalvino.facebook.FacebookShareComponent;
import com.jalvino.facebook.FacebookUtil;
import com.jalvino.game.common.activities.GameActivity;
import com.jalvino.game.common.document.LTRepository;
import com.jalvino.game.push.LocalPushManager;
import com.jalvino.game.sdk.SdkManager;
import com.jalvino.game.util.AppBridge;
import com.jalvino.whatsapp.WhatsappShareComponent;

import org.cocos2dx.utils.PSJNIHelper;

public class AppActivity extends GameActivity {
    /**
     * Set in onCreate and not cleared in this class; getInstance returns null before the first
     * onCreate.
     */
    private static AppActivity mInstance;

    public static AppActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Assigned right after super.onCreate, before any component is registered.
        mInstance = this;
        // The sensor variants still let the screen flip between the two landscape, or the two
        // portrait, directions.
        if(nativeIsLandScape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        String channelName = LTRepository.getChannel();

        // The activity and channel go to AppBridge first; the component setters and
        // SdkManager.initSdk come after.
        AppBridge.setGameActivity(this, channelName);
        AppBridge.setFacebookShareComponent(new FacebookShareComponent());
        AppBridge.setWhatsappShareComponent(new WhatsappShareComponent());

        AppBridge.setDataCollectionComponent(new SimpleDataCollectionComponent());
        AppBridge.setAppsFlyerComponent(new SimpleAppsFlyerComponent());
        AppBridge.setAdmobComponent(new GoogleAdComponent());

        LocalPushManager.init(this);

        // SdkManager receives this app's channel, login and pay components together.
        SdkManager.initSdk(this, new AppChannelComponent(), new AppLoginComponent(), new AppPayComponent());
        PSJNIHelper.setActivity(this);
    }

    @Override
    protected void onResume() {
        // SdkManager is resumed before the superclass and AppBridge after it, while pause and
        // destroy below notify both before the superclass call.
        SdkManager.onResume();
        super.onResume();
        AppBridge.onGameActivityResume();
    }

    @Override
    public void onPause() {
        SdkManager.onPause();
        AppBridge.onGameActivityPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        SdkManager.onDestroy();
        AppBridge.onGameActivityDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole process with System.exit(0) rather than finishing the activity;
        // since exit does not return normally, the return only satisfies the compiler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("onKeyDown", "exit");
            System.exit(0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results also go to FacebookUtil, whose CallbackManager the Facebook login and share
        // callbacks in this document are registered on.
        SdkManager.onActivityResult(requestCode, resultCode, data);
        FacebookUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private static native boolean nativeIsDebug();

    /**
     * Native; decides landscape or portrait in onCreate.
     */
    private static native boolean nativeIsLandScape();

}
