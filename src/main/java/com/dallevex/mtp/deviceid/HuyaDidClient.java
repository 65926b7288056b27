package com.dallevex.mtp.deviceid;

/**
 * Told of the device ids that {@link HuyaDidSdk} obtains.
 */
public interface HuyaDidClient {
    void onOaidReceived(String oaid);

    void onQimeiReceived(String q16, String q36);
}
