package com.valdarix.common.pay;

/**
 * Stand-in for the VALDARIX SDK's order info.
 */
public class DBTPayInfo {
    public String prodId;
    public String prodName;
    public String body;
    public String cpOrderNo;
    public float amount;
}
