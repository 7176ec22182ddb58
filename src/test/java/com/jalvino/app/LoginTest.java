/*
 * Drives SdkManager login, auto-login and logout with JSON requests and checks the JSON each call
 * reports back through lastLuaCall() and the current AccessToken the stubbed Facebook SDK holds.
 * For a Facebook login, SdkManager starts an intent with LoginManager.ACTION_LOGIN. The test then
 * hands that screen's outcome back to the activity with Robolectric's receiveResult, so success,
 * cancel and error replies can each be played.
 */
package com.jalvino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.jalvino.game.sdk.SdkManager;

import org.junit.Test;

import java.util.Date;

public class LoginTest extends GameTest {
    /**
     * The listener named here is echoed as "listener" in every reply the tests expect.
     */
    private static final String FACEBOOK = "{\"loginType\":\"facebook\",\"listener\":\"onLogin\"}";

    private Intent loginScreen() {
        SdkManager.login(FACEBOOK);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void facebookLoginReachesTheGame() throws Exception {
        Intent screen = loginScreen();
        assertEquals(LoginManager.ACTION_LOGIN, screen.getAction());
        // No LoginManager.EXTRA_EXPIRES is given, so the stub builds a token expiring at
        // Long.MAX_VALUE.
        Intent data = new Intent().putExtra(LoginManager.EXTRA_USER_ID, "fb7").putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "tok");
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, data);

        // The whole string is compared, so the keys must come out in exactly this order.
        assertEquals("{\"isSuccess\":1,\"userId\":\"fb7\",\"token\":\"tok\",\"loginType\":\"facebook\",\"loginTag\":\"common\",\"listener\":\"onLogin\"}",
                lastLuaCall().toString());
        assertEquals("tok", AccessToken.getCurrentAccessToken().getToken());
    }

    @Test
    public void autoLoginUsesTheCachedUnexpiredToken() throws Exception {
        // Expiry 60000 ms ahead makes isExpired false, so autoLogin reports the cached user id
        // without opening a screen.
        AccessToken.setCurrentAccessToken(new AccessToken("tok", "fb7", new Date(System.currentTimeMillis() + 60000)));
        SdkManager.autoLogin(FACEBOOK);
        assertEquals("fb7", lastLuaCall().getString("userId"));

        // Expiry 1 ms in the past makes isExpired true, so autoLogin reports a failure with an
        // empty message.
        AccessToken.setCurrentAccessToken(new AccessToken("old", "fb7", new Date(System.currentTimeMillis() - 1)));
        SdkManager.autoLogin(FACEBOOK);
        assertEquals("{\"message\":\"\",\"listener\":\"onLogin\"}", lastLuaCall().toString());
    }

    @Test
    public void logoutClearsTheSessionAndReportsIt() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken("tok", "fb7", new Date(Long.MAX_VALUE)));
        SdkManager.logout("{\"loginType\":\"facebook\",\"listener\":\"onLogout\"}");

        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals("{\"isLogout\":1,\"listener\":\"onLogout\"}", lastLuaCall().toString());
    }

    @Test
    public void pendingLoginRefusesASecondUntilItsOutcome() throws Exception {
        Intent screen = loginScreen();
        // While the first login awaits its result, a second call starts nothing.
        assertNull(loginScreen());

        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, null);
        assertEquals("{\"isCancel\":1,\"listener\":\"onLogin\"}", lastLuaCall().toString());
        screen = loginScreen();

        Intent error = new Intent().putExtra(CallbackManagerImpl.EXTRA_ERROR_MESSAGE, "network down");
        // The error extra wins over RESULT_OK in the stub's callback routing, giving onError and
        // its message.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, error);
        assertEquals("{\"message\":\"network down\",\"listener\":\"onLogin\"}", lastLuaCall().toString());
        // After an error, login opens its screen again.
        assertEquals(LoginManager.ACTION_LOGIN, loginScreen().getAction());
    }

    @Test
    public void otherLoginTypesFailAtOnceAndLogoutJustReports() throws Exception {
        SdkManager.login("{\"loginType\":\"google\",\"listener\":\"onLogin\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("{\"message\":\"\",\"listener\":\"onLogin\"}", lastLuaCall().toString());

        AccessToken.setCurrentAccessToken(new AccessToken("tok", "fb7", new Date(Long.MAX_VALUE)));
        // Without a loginType, logout leaves the Facebook token in place yet still reports
        // isLogout.
        SdkManager.logout("{\"listener\":\"onLogout\"}");
        assertEquals("tok", AccessToken.getCurrentAccessToken().getToken());
        assertEquals("{\"isLogout\":1,\"listener\":\"onLogout\"}", lastLuaCall().toString());
    }
}
