/*
 * Sets up the game screen and routes runtime-permission answers back to whoever asked. Callers
 * register a PermissonListener under a request code, and onRequestPermissionsResult looks it up,
 * removes it and reports grant or refusal. onCreate also hands the application context to
 * AppContext, which other helpers read.
 */
package com.jalvino.game.common.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.jalvino.game.common.context.AppContext;
import com.jalvino.game.util.PermissonListener;

/**
 * The game screen: a FrameLayout that the engine and the ad banner are placed in.
 */
public class GameActivity extends Activity {
    static {
        // The engine's native library; AppActivity's native methods need it.
        System.loadLibrary("cocos2dlua");
    }

    private FrameLayout mFrameLayout;
    /**
     * Keyed by the request code passed to requestPermissions; a second registration under the same
     * code replaces the first.
     */
    private SparseArray<PermissonListener> permissionListeners = new SparseArray<PermissonListener>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().setContext(getApplicationContext());
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public FrameLayout getmFrameLayout() {
        return mFrameLayout;
    }

    public void setPermissionListener(int requestCode, PermissonListener listener) {
        permissionListeners.put(requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers for codes nobody registered, or that were already answered, are ignored.
        PermissonListener listener = permissionListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removed before the callback, so each listener hears at most one answer and may register
        // again from inside it.
        permissionListeners.remove(requestCode);
        // Only the first permission's result counts; an empty array, as Android gives when the
        // request is interrupted, is reported as failure.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onGrantListenerSuccess();
        } else {
            listener.onGrantListenerFail();
        }
    }
}
