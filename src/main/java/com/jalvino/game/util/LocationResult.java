/*
 * Callback that receives either a location or one of the GameConst location error codes.
 */
package com.jalvino.game.util;

import android.location.Location;

public abstract class LocationResult {

    public abstract void gotLocation(Location location);

    public abstract void gotLocationFail(int errorCode);
}
