/*
 * Stand-in for the maker's device-fingerprint SDK com.dallevex.security.DeviceFingerprintSDK (no
 * registry serves it; it registers the device with the maker's fingerprint service, which is not
 * rebuilt). Without that service no id is assigned: every id reads as an empty string, handlers
 * hear that empty sdid, and the linked user is only kept.
 */
package com.dallevex.security;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceFingerprintSDK {
    private static final DeviceFingerprintSDK INSTANCE = new DeviceFingerprintSDK();

    private final List<SdidHandler> handlers = new CopyOnWriteArrayList<>();
    private volatile String appId = "";
    private volatile String token = "";
    private volatile String userId = "";

    public static DeviceFingerprintSDK getInstance() {
        return INSTANCE;
    }

    public String getSdid() {
        return "";
    }

    public String getCdid() {
        return "";
    }

    public String getMid() {
        return "";
    }

    public String getGuid() {
        return "";
    }

    public String getNetwork() {
        return "";
    }

    /** Ties the device to the signed-in user; kept, never sent. */
    public void link(String appId, String token, String userId) {
        this.appId = appId;
        this.token = token;
        this.userId = userId;
    }

    /** Registers the handler and tells it the current sdid at once. */
    public void addHandler(SdidHandler handler) {
        handlers.add(handler);
        handler.onSdid(getSdid());
    }
}
