/*
 * Runs AppBridge.getLocation end to end with a simulated network provider and checks the JSON each
 * outcome sends to Lua: a fix, a disabled provider, a permission asked for and then granted or
 * refused, and the fallback to the last known location when no update arrives.
 */
package com.jalvino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.jalvino.game.util.AppBridge;
import com.jalvino.game.util.GameConst;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

public class LocationTest extends GameTest {
    private static final String REQUEST = "{\"listener\":\"onLoc\"}";
    /**
     * Only fine location is granted or denied here, matching the permission that getLocation asks
     * for.
     */
    private static final String[] FINE = {Manifest.permission.ACCESS_FINE_LOCATION};
    private ShadowLocationManager locationManager;
    private Location here = new Location(LocationManager.NETWORK_PROVIDER);

    @Before
    public void networkProviderOn() {
        locationManager = shadowOf(activity.getSystemService(LocationManager.class));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        here.setLatitude(1.5);
        here.setLongitude(2.5);
    }

    /**
     * The update is delivered on the main looper, so idling it runs the location callback before
     * the assertions.
     */
    private void locationUpdate() {
        locationManager.simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationReachesTheGame() throws Exception {
        // Granting first means no permission request, so the call goes straight to the provider.
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        AppBridge.getLocation(REQUEST);
        locationUpdate();

        assertEquals("{\"listener\":\"onLoc\",\"isSuccess\":1,\"latitude\":1.5,\"longitude\":2.5}", lastLuaCall().toString());
    }

    @Test
    public void networkProviderDisabledFails() throws Exception {
        // Turned off before the request, so the failure arrives without any looper idling.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AppBridge.getLocation(REQUEST);

        assertEquals(GameConst.ERROR_CODE_LOCATION_NETWORK_PROVIDER_DISABLE, lastLuaCall().getInt("errorCode"));
    }

    @Test
    public void permissionIsAskedThenGrantedOrRefused() throws Exception {
        AppBridge.getLocation(REQUEST);
        // No permission is held yet, so getLocation asks for it with this request code.
        assertEquals(GameConst.REQUEST_CODE_ASK_ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        // Plays the user's answer through GameActivity's listener map; the grant starts the
        // request, which then sees the simulated update.
        activity.onRequestPermissionsResult(GameConst.REQUEST_CODE_ASK_ACCESS_FINE_LOCATION, FINE, new int[]{PackageManager.PERMISSION_GRANTED});
        locationUpdate();
        assertEquals(1.5, lastLuaCall().getDouble("latitude"), 0);

        // The second round is refused, and the refusal alone produces the error payload.
        shadowOf(activity.getApplication()).denyPermissions(FINE);
        AppBridge.getLocation(REQUEST);
        activity.onRequestPermissionsResult(GameConst.REQUEST_CODE_ASK_ACCESS_FINE_LOCATION, FINE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(GameConst.ERROR_CODE_LOCATION_APP_PERMISSION_DISABLE, lastLuaCall().getInt("errorCode"));
    }

    @Test
    public void noUpdateWithinFiveSecondsFallsBackToTheLastKnownLocation() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        AppBridge.getLocation(REQUEST);
        // Exactly one Lua call is expected, because startGame clears ShadowLog and the count
        // starts at zero.
        assertTrue(await(() -> logs("PSJNIHelper").size() == 1));
        assertEquals(2.5, lastLuaCall().getDouble("longitude"), 0);

        // With no last known location, the fallback reports ERROR_CODE_LOCATION_CANNOT_GET
        // instead.
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        AppBridge.getLocation(REQUEST);
        assertTrue(await(() -> logs("PSJNIHelper").size() == 2));
        assertEquals(GameConst.ERROR_CODE_LOCATION_CANNOT_GET, lastLuaCall().getInt("errorCode"));
    }
}
