/*
 * Checks pay and notify answers from the plug against DBTPayManager, whose purchases answer unpaid
 * unless a test switches that.
 */
package com.valdarix.plug.laya;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.valdarix.common.managers.DBTPayManager;

import org.junit.Test;

public class VALDARIXPayTest extends ScriptSide {

    @Test
    public void purchaseIsAnsweredUnpaid() {
        VALDARIXPlug.buyProduct("coin_100", "100 coins", "coins", "cp-1", 6.0);
        JsonObject result = json("onPayResultCallback");
        // The answer is unpaid by default, yet an order number is still issued and the caller's
        // order number is echoed.
        assertEquals(DBTPayManager.PAY_FAIL, result.get("code").getAsInt());
        assertEquals("cp-1", result.get("cpOrderNo").getAsString());
        assertFalse(result.get("dbtOrderNo").getAsString().isEmpty());
    }

    @Test
    public void purchaseIsAnsweredPaidWhenTheTestSetsIt() {
        DBTPayManager.setAnswerPaid(true);
        try {
            VALDARIXPlug.buyProduct("coin_100", "100 coins", "coins", "cp-2", 6.0);
            assertEquals(DBTPayManager.PAY_SUCCESS, json("onPayResultCallback").get("code").getAsInt());
        } finally {
            // Reset in finally because static state lives on between tests in the sandbox, and
            // later cases expect the unpaid answer.
            DBTPayManager.setAnswerPaid(false);
        }
    }

    @Test
    public void notifyKnowsOnlyItsOwnOrders() {
        VALDARIXPlug.buyProduct("coin_100", "100 coins", "coins", "cp-3", 6.0);
        String dbtOrderNo = json("onPayResultCallback").get("dbtOrderNo").getAsString();
        // An order number issued by buyProduct is known and answers success; an unknown one
        // answers failure.
        VALDARIXPlug.notifyProductResult(dbtOrderNo, "success", "delivered");
        JsonObject known = json("onNotifyResultCallback");
        assertEquals(DBTPayManager.PAY_SUCCESS, known.get("code").getAsInt());
        assertEquals(dbtOrderNo, known.get("dbtOrderNo").getAsString());
        VALDARIXPlug.notifyProductResult("no-such-order", "success", "delivered");
        assertEquals(DBTPayManager.PAY_FAIL, json("onNotifyResultCallback").get("code").getAsInt());
    }
}
