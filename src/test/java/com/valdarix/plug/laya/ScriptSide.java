/*
 * Base class for the plug tests. Before each case it resets VALDARIXAds' singleton and builds
 * MainActivity through its whole start. Its helpers run queued main-thread work, press dialog
 * buttons, close ads and read callback values back from the log.
 */
package com.valdarix.plug.laya;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import demo.MainActivity;

/**
 * Plays the LayaAir script side over the game's activity, started as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScriptSide {

    protected MainActivity game;

    @Before
    public void startGame() throws Exception {
        // Statics outlive a test in Robolectric's sandbox
        clear(VALDARIXAds.class, "instance");
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clears a static field by reflection, private ones included; a primitive field would make set
     * throw.
     */
    public static void clear(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a dialog shown by posted work exists, and again after the click so the
     * answer's callbacks run; the latest dialog must be an AlertDialog or the cast throws.
     */
    public static void answer(int button) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    // Closes the ad placeholder on screen, as the user would
    public static void closeAd() {
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    // What the script side last received through that callback, or null
    public static String received(String callback) {
        idle();
        String prefix = "VALDARIXPlug." + callback + " ";
        String value = null;
        // Each matching line replaces the one before, so the last wins; this needs every callback
        // logged under that tag as the prefix followed by its value.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
            if (item.msg.startsWith(prefix)) {
                value = item.msg.substring(prefix.length());
            }
        }
        return value;
    }

    /**
     * Use received instead when the callback may not have come, since there is nothing to parse
     * then.
     */
    public static JsonObject json(String callback) {
        return JsonParser.parseString(received(callback)).getAsJsonObject();
    }
}
