// Stand-in for the cocos2d-x engine's bridge to Lua; the engine is not rebuilt here.
// callLuaFunction delivers the payload by logging it under the tag "PSJNIHelper".
package org.cocos2dx.utils;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class PSJNIHelper {
    private static final String TAG = "PSJNIHelper";
    private static Activity activity;
    private static final Set<String> retainedFunctions = new HashSet<String>();

    public static void setActivity(Activity gameActivity) {
        activity = gameActivity;
    }

    public static void retainFunction(String listener) {
        retainedFunctions.add(listener);
    }

    public static void releaseFunction(String listener) {
        retainedFunctions.remove(listener);
    }

    public static void callLuaFunction(JSONObject json) {
        Log.i(TAG, json.toString());
    }
}
