package com.dallevex.adbusiness;

import java.util.concurrent.ThreadFactory;

/**
 * Host values the ad module asks for. Identifiers that the host does not provide come back as
 * empty strings.
 */
public interface IHyAdDelegate {

    void init();

    HyAdLocationGpsInfo getLocalGpsInfo();

    String getImei();

    String getAppId();

    String getAppVersionName();

    String getMacAddress();

    String getDeviceId();

    ThreadFactory getThreadFactory();

    String getWebviewUA();

    String getOaid();

    default String getUserId() {
        return "";
    }

    default String getGuid() {
        return "";
    }

    default String getChannel() {
        return "";
    }

    default String getAppName() {
        return "";
    }
}
