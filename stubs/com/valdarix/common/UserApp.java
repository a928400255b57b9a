package com.valdarix.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the VALDARIX SDK's app helper (the SDK is not served): the top activity, the
 * manifest's settings and the SDK's log switch.
 */
public class UserApp {

    static Application app;
    static Activity topAct;
    static boolean logEnabled;

    public static Activity getTopAct() {
        return topAct;
    }

    public static String getAppChannel() {
        return getMetaData("VALDARIX_CHANNEL");
    }

    public static void LogD(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    // 读取 AndroidManifest 的 meta-data
    static String getMetaData(String key) {
        try {
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
