/*
 * Sends purchases and delivery notices to DBTPayManager and forwards each answer to VALDARIXPlug
 * as JSON with code, cpOrderNo, dbtOrderNo and msg. For each call, answer(act, cpOrderNo, notify)
 * fixes three things: the activity whose UI thread runs the callback, the caller's order number to
 * echo, and whether the result goes to the notify callback or the pay callback.
 */
package com.valdarix.plug.laya;

import android.app.Activity;

import com.valdarix.common.managers.DBTPayManager;
import com.valdarix.common.pay.DBTPayInfo;

import java.util.HashMap;

/**
 * Pay for the plug: hands orders to the billing SDK and sends its answers to the script side.
 */
public class VALDARIXPay {

    private static VALDARIXPay instance;

    public static VALDARIXPay getInstance() {
        if (instance == null) {
            instance = new VALDARIXPay();
        }
        return instance;
    }

    public void buyProduct(Activity act, DBTPayInfo info) {
        DBTPayManager.pay(info, answer(act, info.cpOrderNo, false));
    }

    public void notifyProductResult(Activity act, String dbtOrderNo, String cpResultStatus, String cpResultMsg) {
        // No caller order number is known here, so cpOrderNo is put as null for notify results.
        DBTPayManager.notifyResult(dbtOrderNo, cpResultStatus, cpResultMsg, answer(act, null, true));
    }

    // 结果转为Json，在UI线程回调
    private DBTPayManager.PayDelegate answer(final Activity act, final String cpOrderNo, final boolean notify) {
        return new DBTPayManager.PayDelegate() {
            @Override
            public void onResult(int code, String dbtOrderNo, String msg) {
                HashMap<String, Object> jsonMap = new HashMap<>();
                jsonMap.put("code", code);
                jsonMap.put("cpOrderNo", cpOrderNo);
                jsonMap.put("dbtOrderNo", dbtOrderNo);
                jsonMap.put("msg", msg);
                final String json = VALDARIXPlug.getJsonString(jsonMap);
                // runOnUiThread runs at once when already on the UI thread and queues otherwise.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (notify) {
                            VALDARIXPlug.onNotifyResultCallback(json);
                        } else {
                            VALDARIXPlug.onPayResultCallback(json);
                        }
                    }
                });
            }
        };
    }
}
