package com.valdarix.common.managers;

/**
 * Stand-in for the VALDARIX SDK's GDPR consent result interface.
 */
public interface GDPRDelegate {

    void onComplete(int code, String msg);
}
