package com.valdarix.common.managers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the VALDARIX SDK's sign-in (no account server): the device's saved account lives in
 * SharedPreferences, the signed-in one in memory.
 */
public class DBTLoginManager {

    public interface LoginDelegate {
        void onSuccess();

        void onFail(String error);
    }

    private static String userId;

    private static String userName;

    public static String getUserId() {
        return userId;
    }

    public static String getUserName() {
        return userName;
    }

    // 登录设备保存的账号，首次登录时新建
    public static void login(Activity act, LoginDelegate delegate) {
        if (act == null) {
            delegate.onFail("no activity");
            return;
        }
        SharedPreferences prefs = act.getSharedPreferences("valdarix_login", Context.MODE_PRIVATE);
        if (!prefs.contains("userId")) {
            newAccount();
            overrideUserInfo(act);
        }
        userId = prefs.getString("userId", null);
        userName = prefs.getString("userName", null);
        delegate.onSuccess();
    }

    // 切换到新账号
    public static void switchLogin(Activity act, LoginDelegate delegate) {
        if (act == null) {
            delegate.onFail("no activity");
            return;
        }
        newAccount();
        delegate.onSuccess();
    }

    // 已登录账号存为设备账号
    public static void overrideUserInfo(Activity act) {
        if (act == null || userId == null) {
            return;
        }
        act.getSharedPreferences("valdarix_login", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).putString("userName", userName).apply();
    }

    private static void newAccount() {
        userId = UUID.randomUUID().toString();
        userName = "Player_" + userId.substring(0, 6);
    }
}
