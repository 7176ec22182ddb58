package com.jalvino.game.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Local notifications: on start the ones already shown are cleared.
 */
public class LocalPushManager {
    private static Context mContext;

    public static void init(Activity activity) {
        mContext = activity.getApplicationContext();
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
