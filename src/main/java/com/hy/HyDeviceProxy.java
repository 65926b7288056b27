/*
 * Facade over the fingerprint SDK singleton: getSdid and getFingerprint both return the SDK's
 * sdid, getDeviceId returns its cdid, and the shared instance keeps the watcher list that
 * HyDeviceSdidHandler notifies.
 */
package com.hy;

import com.dallevex.security.DeviceFingerprintSDK;

import java.util.ArrayList;

public class HyDeviceProxy {
    public static HyDeviceProxy instance = new HyDeviceProxy();
    public static boolean initialized = false;
    public ArrayList<HyDeviceWatcher> watchers = new ArrayList<>();

    public static boolean isInitialized() {
        return initialized;
    }

    public static HyDeviceProxy getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public String getSdid() {
        return getFingerprint();
    }

    public String getDeviceId() {
        return DeviceFingerprintSDK.getInstance().getCdid();
    }

    public String getFingerprint() {
        return DeviceFingerprintSDK.getInstance().getSdid();
    }

    public void setUserInfo(String appId, String userId, String token) {
        // link takes the token before the userId, so the last two arguments are swapped relative
        // to this method's own order.
        DeviceFingerprintSDK.getInstance().link(appId, token, userId);
    }
}
