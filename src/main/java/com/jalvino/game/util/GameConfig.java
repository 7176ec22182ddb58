/*
 * Singleton that answers whether AppsFlyer is enabled by reading a boolean resource on each call,
 * so AppContext's context must be set first.
 */
package com.jalvino.game.util;

import com.jalvino.app.R;
import com.jalvino.game.common.context.AppContext;

public class GameConfig {
    private static GameConfig instance = new GameConfig();

    public static GameConfig getInstance() {
        return instance;
    }

    public boolean isAppsFlyerEnabled() {
        return AppContext.getInstance().getContext().getResources().getBoolean(R.bool.appsflyer_enabled);
    }
}
