// Stand-in for the cocos2d-x engine's bridge to Lua; the engine is not rebuilt here.
// callLuaFunction delivers the payload by logging it under the tag "PSJNIHelper". With no Lua
// state here, there is no activity or function reference to keep.
package org.cocos2dx.utils;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

public class PSJNIHelper {
    private static final String TAG = "PSJNIHelper";

    public static void setActivity(Activity gameActivity) {
    }

    public static void retainFunction(String listener) {
    }

    public static void releaseFunction(String listener) {
    }

    public static void callLuaFunction(JSONObject json) {
        Log.i(TAG, json.toString());
    }
}
