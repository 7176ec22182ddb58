/*
 * Static checks for whether the device runs Android M (API 23) or newer, and whether the app holds
 * both external-storage permissions.
 */
package com.common.push.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class Tools {
    public static boolean isAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Context.checkSelfPermission exists only from API 23, so this needs isAndroidM to be true; it
     * returns true only when read and write are both granted.
     */
    public static boolean canReadWriteExternalStorage(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
