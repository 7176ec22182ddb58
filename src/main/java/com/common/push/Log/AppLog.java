/*
 * Forwards a debug message and its throwable to Android's Log under the caller's tag.
 */
package com.common.push.Log;

import android.util.Log;

public class AppLog {
    public static void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
