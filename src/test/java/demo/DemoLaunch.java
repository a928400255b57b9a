/*
 * Runs the app from the launcher intent to exit in one pass. It accepts privacy and permissions,
 * starts MainActivity from the intent the splash sent, and then calls each plug feature in turn.
 * Ads are closed and the main looper drained along the way so every callback is logged before exit
 * is confirmed.
 */
package demo;

import static com.valdarix.plug.laya.ScriptSide.answer;
import static com.valdarix.plug.laya.ScriptSide.closeAd;
import static com.valdarix.plug.laya.ScriptSide.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.valdarix.plug.laya.VALDARIXPlug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric is the Android host. It starts the app from the manifest as Android does,
 * answers the prompts as a user would and plays the LayaAir script side for a few plug calls,
 * printing the log. Not a test: the README's start command runs it with -Dtest=DemoLaunch.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoLaunch {

    @Test
    public void launch() throws Exception {
        // Sends all log output to the console so the run can be read.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        answer(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A new int array holds zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is granted.
        int[] granted = new int[request.requestedPermissions.length];
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        VALDARIXPlug.initVALDARIX(true, true, true, true);
        closeAd();
        VALDARIXPlug.showBanner(1);
        // Runs any queued main-thread work before the next call.
        idle();
        VALDARIXPlug.showInters();
        closeAd();
        VALDARIXPlug.playVideoAds();
        closeAd();
        VALDARIXPlug.buyProduct("coin_100", "100 coins", "100 coins for the game", "cp-0001", 6.0);
        idle();
        VALDARIXPlug.login();
        idle();
        VALDARIXPlug.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Prints true when the confirmed exit finished the game activity.
        System.out.println("MainActivity finishing: " + main.isFinishing());
    }
}
