package com.jalvino.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app from its launcher, as a user would, and reads what reached the game's Lua code.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected AndroidActivity launcher;
    protected ActivityController<AppActivity> game;
    protected AppActivity activity;

    @Before
    public void startGame() {
        launcher = Robolectric.buildActivity(AndroidActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        game = Robolectric.buildActivity(AppActivity.class, next).setup();
        activity = game.get();
        ShadowLog.clear();
    }

    /** The last payload PSJNIHelper.callLuaFunction delivered to the game. */
    protected static JSONObject lastLuaCall() throws JSONException {
        List<String> calls = logs("PSJNIHelper");
        return new JSONObject(calls.get(calls.size() - 1));
    }

    /** The messages a stand-in logged under its tag. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits up to 10 s for work on another thread (a timer, a library's executor). */
    protected static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }
}
