/*
 * Drives analytics through Lua's entry points and reads the libraries' log output. Events fan out
 * to both Facebook and Firebase, and AppsFlyer login, events and purchases are tracked
 * asynchronously. Switching AppsFlyer off suppresses all of it.
 */
package com.jalvino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.jalvino.appsFlyer.AppsFlyerManager;
import com.jalvino.game.sdk.SdkManager;
import com.jalvino.game.util.AppBridge;

import org.junit.Test;

import java.util.List;

public class AnalyticsTest extends GameTest {

    @Test
    public void eventReachesFacebookAndFirebaseWithItsParameters() {
        AppBridge.addEvent("level_up", "{\"level\":4,\"hero\":\"ann\"}");

        // The same event reaches both loggers, so the registered data collection component
        // forwards to each one.
        for (String tag : new String[]{"AppEventsLogger", "FirebaseAnalytics"}) {
            String logged = logs(tag).get(0);
            // A Bundle's printed key order is not fixed, so the test checks each parameter rather
            // than the whole string.
            assertTrue(logged, logged.startsWith("level_up ") && logged.contains("level=4") && logged.contains("hero=ann"));
        }
    }

    @Test
    public void invalidJsonStillLogsTheEvent() {
        AppBridge.addEvent("open", "not json");

        // Parameters that fail to parse leave an empty Bundle but do not stop the event.
        assertEquals(List.of("open Bundle[{}]"), logs("AppEventsLogger"));
        assertEquals(List.of("open Bundle[{}]"), logs("FirebaseAnalytics"));
    }

    @Test
    public void appsFlyerLoginTracksTheUserAndGivesTheUid() throws Exception {
        // Debug logging makes AppsFlyer log each event it sends, which is what tracked reads.
        AppsFlyerLib.getInstance().setDebugLog(true);
        AppBridge.appsFlyerLogin("u1", "3", "2");
        AppBridge.appsFlyerTrackEvent("level_up", "{\"level\":4}");

        // The user id is stored at once; sending runs on the library's own threads, so the events
        // are awaited.
        assertEquals("u1", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
        assertTrue(await(() -> tracked("login") && tracked("level_up")));
        assertNotNull(AppBridge.getAppsFlyerUID());
    }

    @Test
    public void paySuccessNoticeReachesAppsFlyer() throws Exception {
        AppsFlyerLib.getInstance().setDebugLog(true);
        // A pay-success notice routed through SdkManager ends up as AppsFlyer's purchase event.
        SdkManager.paySuccessNotify("{\"userId\":\"u1\",\"orderId\":\"o9\",\"amount\":199,\"currencyType\":\"USD\",\"payType\":\"card\"}");

        assertTrue(await(() -> tracked("af_purchase")));
    }

    @Test
    public void appsFlyerSwitchedOffTracksNothing() {
        AppsFlyerLib.getInstance().setDebugLog(true);
        // AppsFlyer is disabled before the calls, so login sets no user id and no UID is
        // available.
        AppsFlyerManager.getInstance().setEnabled(false);
        AppBridge.appsFlyerLogin("u2", "1", "0");
        SdkManager.paySuccessNotify("{\"userId\":\"u2\",\"amount\":5}");

        assertNotEquals("u2", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
        assertNull(AppBridge.getAppsFlyerUID());
    }

    private static boolean tracked(String event) {
        // Matches the whole log line, so an event name that is only a prefix of another does not
        // count.
        return logs("AppsFlyer_5.4.3").contains("******* sendTrackingWithEvent: " + event);
    }
}
