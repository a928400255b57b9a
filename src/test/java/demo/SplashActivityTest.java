/*
 * Starts SplashActivity as the app does and checks each path: the privacy dialog, the request for
 * two permissions and its answers, and that the game starts and the splash finishes whatever the
 * user answers.
 */
package demo;

import static com.valdarix.plug.laya.ScriptSide.answer;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.valdarix.plug.laya.VALDARIXPlug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // Starts the splash, answers the privacy dialog and then the permission request if one came
    private static SplashActivity launch(int privacyButton, int permissionResult) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash dialog is already showing once setup has run onCreate.
        assertTrue(SplashActivity.mSplashDialog.isShowing());
        answer(privacyButton);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Refusing privacy leads to no permission request, so there is nothing to answer.
        if (request != null) {
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED, permissionResult});
        }
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return splash;
    }

    private static String splashLog() {
        return ShadowLog.getLogsForTag(SplashActivity.TAG).toString();
    }

    @Test
    public void appStartInitialisesTheSdks() {
        // Robolectric creates the application class named in the manifest, which must be
        // GameApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertEquals("demo", VALDARIXPlug.getAppChannel());
        // Called only so the plug logs; its answer is not checked.
        VALDARIXPlug.isLocationInEea();
        assertFalse(ShadowLog.getLogsForTag("VALDARIXPlug").isEmpty());
    }

    @Test
    public void grantedPermissionsOpenTheGame() {
        SplashActivity splash = launch(DialogInterface.BUTTON_POSITIVE, PackageManager.PERMISSION_GRANTED);
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        // The splash log reports that the permissions were obtained.
        assertTrue(splashLog().contains("获取权限成功"));
    }

    @Test
    public void refusedPermissionsStillOpenTheGame() {
        launch(DialogInterface.BUTTON_POSITIVE, PackageManager.PERMISSION_DENIED);
        // A denied permission logs a failure, yet the game still starts.
        assertTrue(splashLog().contains("获取权限失败"));
    }

    @Test
    public void privacyRefusalFailsTheRequest() {
        SplashActivity splash = launch(DialogInterface.BUTTON_NEGATIVE, PackageManager.PERMISSION_GRANTED);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // Logged when the user refuses the privacy dialog.
        assertTrue(splashLog().contains("用户拒绝"));
    }
}
