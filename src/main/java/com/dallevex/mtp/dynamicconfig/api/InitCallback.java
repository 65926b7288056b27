package com.dallevex.mtp.dynamicconfig.api;

/**
 * Gives the dynamic-config manager the user and device of each request.
 */
public interface InitCallback {
    InitInfo getInitInfo();

    String getDeviceId();
}
