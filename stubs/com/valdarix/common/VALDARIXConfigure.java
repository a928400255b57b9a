package com.valdarix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.valdarix.common.managers.DBTPayManager;
import com.valdarix.common.managers.GDPRDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the VALDARIX SDK's entry point (the SDK is not served): privacy and permissions at
 * start, the exit dialog, the manifest's settings, the policy pages and GDPR consent.
 */
public class VALDARIXConfigure {

    private static final int PERMISSIONS_REQUEST_CODE = 1001;

    private static final List<String> EEA_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI",
            "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO");

    private static String appId;

    private static PrivacyDialogResultDelegate privacyDelegate;

    private static PermissionResultDelegate permissionDelegate;

    public static void initSDK(Application app, String id) {
        UserApp.app = app;
        appId = id;
        // 记录顶层Activity
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) { UserApp.topAct = activity; }
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    public static void setLogEnabled(boolean enabled) {
        UserApp.logEnabled = enabled;
    }

    public static void initMainAct(Activity act) {
        UserApp.topAct = act;
    }

    public static void setPrivacyDialogListener(PrivacyDialogResultDelegate delegate) {
        privacyDelegate = delegate;
    }

    /**
     * 隐私协议未同意时先弹隐私框，再申请清单中未授予的权限
     */
    public static void requestPermissions(final Activity act, final PermissionResultDelegate delegate) {
        final SharedPreferences prefs = act.getSharedPreferences("valdarix_sdk", Context.MODE_PRIVATE);
        if (prefs.getBoolean("privacy_assent", false)) {
            askPermissions(act, delegate);
            return;
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    prefs.edit().putBoolean("privacy_assent", true).apply();
                    if (privacyDelegate != null) privacyDelegate.userAssent();
                    askPermissions(act, delegate);
                } else {
                    if (privacyDelegate != null) privacyDelegate.userRefuse();
                    delegate.requestPermissionsFail();
                }
            }
        };
        new AlertDialog.Builder(act).setTitle("Privacy")
                .setMessage("Please read and agree to the Privacy Policy and the User Agreement.")
                .setCancelable(false).setPositiveButton("Agree", answer).setNegativeButton("Refuse", answer).show();
    }

    private static void askPermissions(Activity act, PermissionResultDelegate delegate) {
        List<String> missing = new ArrayList<>();
        try {
            for (String permission : act.getPackageManager()
                    .getPackageInfo(act.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            UserApp.LogD("VALDARIXConfigure", e.toString());
        }
        if (missing.isEmpty()) {
            delegate.requestPermissionsSuccess();
            return;
        }
        permissionDelegate = delegate;
        ActivityCompat.requestPermissions(act, missing.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
    }

    public static void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE || permissionDelegate == null) {
            return;
        }
        PermissionResultDelegate delegate = permissionDelegate;
        permissionDelegate = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            delegate.requestPermissionsSuccess();
        } else {
            delegate.requestPermissionsFail();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 替身无需处理
    }

    /**
     * 退出框：确认时 onExit 并关闭 Activity，取消只关闭对话框
     */
    public static void exit(final Activity act, final DBTPayManager.ExitDelegate delegate) {
        new AlertDialog.Builder(act).setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delegate.onExit();
                        act.finish();
                    }
                })
                .setNegativeButton("Cancel", null).show();
        delegate.showExit();
    }

    public static String getGameBanhao() {
        return UserApp.getMetaData("VALDARIX_BANHAO");
    }

    public static void jumpToPrivacyPolicyView(Activity act) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UserApp.getMetaData("VALDARIX_PRIVACY_URL"))));
    }

    public static void jumpToUserAgreementView(Activity act) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UserApp.getMetaData("VALDARIX_AGREEMENT_URL"))));
    }

    public static boolean isLocationInEea() {
        return EEA_COUNTRIES.contains(Locale.getDefault().getCountry());
    }

    /**
     * GDPR 授权框，在UI线程弹出；同意 code 0，拒绝 code 1
     */
    public static void showGDPRDialogInGame(final Activity act, final GDPRDelegate delegate) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean consent = which == DialogInterface.BUTTON_POSITIVE;
                        delegate.onComplete(consent ? 0 : 1, consent ? "consent" : "refuse");
                    }
                };
                new AlertDialog.Builder(act).setTitle("GDPR")
                        .setMessage("Allow personalised ads and the data they need?")
                        .setCancelable(false).setPositiveButton("Accept", answer).setNegativeButton("Decline", answer).show();
            }
        });
    }
}
