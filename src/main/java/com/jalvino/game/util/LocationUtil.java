/*
 * Fetches one network-provider location and reports it through a LocationResult. startGetLocation
 * checks that the network provider is on and that fine-location permission is held, asking through
 * the GameActivity if needed. executeGetLocation then registers MyLocationListener and starts a
 * 5-second timer. Whichever comes first wins: a live update cancels the timer, or GetLastLocation
 * stops updates and falls back to the last known network location. For example, with permission
 * granted, no fix within 5 s and no cached fix, the caller gets gotLocationFail(CANNOT_GET). The
 * singleton holds one request's state at a time.
 */
package com.jalvino.game.util;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import com.jalvino.game.common.activities.GameActivity;

import java.util.Timer;
import java.util.TimerTask;

import static com.jalvino.game.util.GameConst.ERROR_CODE_LOCATION_APP_PERMISSION_DISABLE;
import static com.jalvino.game.util.GameConst.ERROR_CODE_LOCATION_CANNOT_GET;
import static com.jalvino.game.util.GameConst.ERROR_CODE_LOCATION_NETWORK_PROVIDER_DISABLE;
import static com.jalvino.game.util.GameConst.REQUEST_CODE_ASK_ACCESS_FINE_LOCATION;

public class LocationUtil {
    /**
     * One listener instance is reused across requests, so removeUpdates unregisters the same
     * object that requestLocationUpdates registered.
     */
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * Non-null while a request waits for its first live fix; the listener ignores updates once it
     * is null.
     */
    private Timer timer;
    private LocationManager mLocationManager;
    private LocationResult locationResult;
    /**
     * Created lazily on the first getInstance call and shared by all callers.
     */
    private static LocationUtil instance;

    public static LocationUtil getInstance() {
        if (null == instance) {
            instance = new LocationUtil();
        }
        return instance;
    }

    private LocationUtil() {

    }

    public void startGetLocation(GameActivity activity, LocationResult result) {
        // A still-pending earlier request is torn down first, so its listener and timer cannot
        // report into the new LocationResult stored below.
        if (timer != null) {
            mLocationManager.removeUpdates(myLocationListener);
            timer.cancel();
            timer = null;
        }
        this.locationResult = result;
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean network_enabled = mLocationManager != null && mLocationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // A missing LocationManager or a disabled network provider fails at once with
        // NETWORK_PROVIDER_DISABLE, before any permission check.
        if (mLocationManager == null || !network_enabled) {
            locationResult.gotLocationFail(ERROR_CODE_LOCATION_NETWORK_PROVIDER_DISABLE);
            return;
        }
        int permission = PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);

        // An app-op denial is reported as APP_PERMISSION_DISABLE without showing a prompt.
        if (permission == PermissionChecker.PERMISSION_DENIED_APP_OP) {
            locationResult.gotLocationFail(ERROR_CODE_LOCATION_APP_PERMISSION_DISABLE);
        } else {
            if (permission != PermissionChecker.PERMISSION_GRANTED) {
                // The listener is registered under REQUEST_CODE_ASK_ACCESS_FINE_LOCATION before
                // requestPermissions, so it is in place when the result for that code comes back.
                // A grant starts the lookup, and a denial fails with APP_PERMISSION_DISABLE.
                activity.setPermissionListener(REQUEST_CODE_ASK_ACCESS_FINE_LOCATION, new PermissonListener() {
                    @Override
                    public void onGrantListenerSuccess() {
                        executeGetLocation(activity);
                    }

                    @Override
                    public void onGrantListenerFail() {
                        locationResult.gotLocationFail(ERROR_CODE_LOCATION_APP_PERMISSION_DISABLE);
                    }
                });
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_ASK_ACCESS_FINE_LOCATION);
            } else {
                executeGetLocation(activity);
            }
        }
    }

    private void executeGetLocation(GameActivity activity) {
        try {
            // A minimum time and distance of 0 ask for updates as often as the provider gives
            // them; only the first one is used.
            mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 0, 0,
                    myLocationListener);
        } catch (SecurityException e) {
            // The exception is only printed and the timer below is still scheduled, so
            // GetLastLocation still answers the caller.
            e.printStackTrace();
        }
        // Fall back to the last known location if no update arrives within 5 seconds
        timer = new Timer();
        timer.schedule(new GetLastLocation(), 5000);
    }


    private class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // A null timer means this request already ended here or was cancelled by a newer
            // startGetLocation, so the update is dropped.
            if (timer == null) {
                return;
            }
            timer.cancel();
            timer = null;
            if (location == null) {
                locationResult.gotLocationFail(ERROR_CODE_LOCATION_CANNOT_GET);
            } else {
                locationResult.gotLocation(location);
            }
            // Updates are removed after the first delivered fix, so each request is one-shot.
            mLocationManager.removeUpdates(this);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            switch (status) {
                case LocationProvider.OUT_OF_SERVICE:
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    break;
                case LocationProvider.AVAILABLE:
                    break;
            }
        }
    }

    /**
     * Runs on the Timer's own thread after 5000 ms, so LocationResult callbacks from this path run
     * there rather than on the caller's thread.
     */
    class GetLastLocation extends TimerTask {
        @Override
        public void run() {
            mLocationManager.removeUpdates(myLocationListener);
            try {
                Location net_loc = mLocationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // A null last-known location means no cached fix. Both that case and a
                // SecurityException end as CANNOT_GET.
                if (net_loc == null) {
                    locationResult.gotLocationFail(ERROR_CODE_LOCATION_CANNOT_GET);
                } else {
                    locationResult.gotLocation(net_loc);
                }
            } catch (SecurityException e) {
                locationResult.gotLocationFail(ERROR_CODE_LOCATION_CANNOT_GET);
            }
        }
    }
}
