/*
 * Starts sign-in or account switching through DBTLoginManager and turns each answer into a
 * VALDARIXPlug callback on the main thread. answer(switching) decides which pair of callbacks a
 * result goes to. A success sends the user info that getUserInfo reads at that moment, and a
 * failure sends the error text as it came. getUserInfo can also be called directly and gives an
 * empty string while no user id is set.
 */
package com.valdarix.plug.laya;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.valdarix.common.managers.DBTLoginManager;

import java.util.HashMap;

/**
 * Login for the plug: called on the script's thread, it brings the sign-in answers to the main
 * thread, a success as the user's info in JSON, a failure as the error text.
 */
public class VALDARIXLogin {

    private static VALDARIXLogin instance;

    public static VALDARIXLogin getInstance() {
        if (instance == null) {
            instance = new VALDARIXLogin();
        }
        return instance;
    }

    public void dbtLogin(Activity act) {
        DBTLoginManager.login(act, answer(false));
    }

    public void switchLogin(Activity act) {
        DBTLoginManager.switchLogin(act, answer(true));
    }

    // 未登录时为空
    public String getUserInfo(Activity act) {
        // The act argument is never read, which is why the success path can pass null.
        if (DBTLoginManager.getUserId() == null) {
            return "";
        }
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userId", DBTLoginManager.getUserId());
        jsonMap.put("userName", DBTLoginManager.getUserName());
        return VALDARIXPlug.getJsonString(jsonMap);
    }

    public void overrideUserInfo(Activity act) {
        DBTLoginManager.overrideUserInfo(act);
    }

    // 回调在主线程
    private DBTLoginManager.LoginDelegate answer(final boolean switching) {
        return new DBTLoginManager.LoginDelegate() {
            @Override
            public void onSuccess() {
                post(true, getUserInfo(null));
            }

            @Override
            public void onFail(String error) {
                post(false, error);
            }

            private void post(final boolean success, final String value) {
                // Handler.post always queues, so the callback runs on a later main-thread turn
                // even when the delegate is already called there; tests must run the main looper
                // to see it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (switching) {
                            if (success) VALDARIXPlug.onSwitchLoginSuccessCallback(value);
                            else VALDARIXPlug.onSwitchLoginFaildCallback(value);
                        } else {
                            if (success) VALDARIXPlug.onLoginSuccessCallback(value);
                            else VALDARIXPlug.onLoginFaildCallback(value);
                        }
                    }
                });
            }
        };
    }
}
