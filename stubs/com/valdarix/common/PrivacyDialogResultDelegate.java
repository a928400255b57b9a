package com.valdarix.common;

/**
 * Stand-in for the VALDARIX SDK's privacy dialog result interface.
 */
public interface PrivacyDialogResultDelegate {

    void userAssent();

    void userRefuse();
}
