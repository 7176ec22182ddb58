/*
 * Holds the application context for the whole process. Settings are read from resources through it
 * on every call, so they need setContext to have run first.
 */
package com.jalvino.game.common.context;

import android.content.Context;

import com.jalvino.app.R;

/**
 * Holds the application context that GameActivity hands on, and the settings read from it.
 */
public class AppContext {
    private static AppContext instance = new AppContext();
    private Context context;
    /**
     * AppConfig is an inner, non-static class, so it reads the outer instance's context field at
     * call time; getLogLevel throws NullPointerException before setContext.
     */
    private AppConfig appConfig = new AppConfig();

    public static AppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public class AppConfig {
        public int getLogLevel() {
            return context.getResources().getInteger(R.integer.log_level);
        }
    }
}
