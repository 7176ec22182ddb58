/*
 * Request codes for runtime permission prompts, and the error codes LocationUtil passes to
 * LocationResult.gotLocationFail.
 */
package com.jalvino.game.util;

public class GameConst {
    public static final int REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE = 1;

    public static final int REQUEST_CODE_ASK_ACCESS_FINE_LOCATION = 2;

    /**
     * These error codes reuse the values 1 and 2 but are a separate set from the request codes
     * above.
     */
    public static final int ERROR_CODE_LOCATION_CANNOT_GET = 1;
    public static final int ERROR_CODE_LOCATION_NETWORK_PROVIDER_DISABLE = 2;
    public static final int ERROR_CODE_LOCATION_APP_PERMISSION_DISABLE = 3;
}
