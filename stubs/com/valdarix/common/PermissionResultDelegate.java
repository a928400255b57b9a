package com.valdarix.common;

/**
 * Stand-in for the VALDARIX SDK's permission result interface.
 */
public interface PermissionResultDelegate {

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
