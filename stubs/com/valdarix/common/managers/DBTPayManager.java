package com.valdarix.common.managers;

import com.valdarix.common.pay.DBTPayInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the VALDARIX SDK's pay manager (the billing service is not rebuilt): it makes an
 * order number for each purchase and answers unpaid; only a test's own call sets it to answer paid.
 */
public class DBTPayManager {

    public interface ExitDelegate {
        void showExit();

        void onExit();
    }

    public interface PayDelegate {
        void onResult(int code, String dbtOrderNo, String msg);
    }

    public static final int PAY_SUCCESS = 0;

    public static final int PAY_FAIL = 1;

    private static final Set<String> orders = new HashSet<>();

    private static boolean answerPaid;

    // 仅测试调用
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static void pay(DBTPayInfo info, PayDelegate delegate) {
        String dbtOrderNo = UUID.randomUUID().toString();
        orders.add(dbtOrderNo);
        if (answerPaid) {
            delegate.onResult(PAY_SUCCESS, dbtOrderNo, "paid");
        } else {
            delegate.onResult(PAY_FAIL, dbtOrderNo, "unpaid");
        }
    }

    public static void notifyResult(String dbtOrderNo, String cpResultStatus, String cpResultMsg, PayDelegate delegate) {
        if (orders.contains(dbtOrderNo)) {
            delegate.onResult(PAY_SUCCESS, dbtOrderNo, cpResultStatus + " " + cpResultMsg);
        } else {
            delegate.onResult(PAY_FAIL, dbtOrderNo, "unknown order");
        }
    }
}
