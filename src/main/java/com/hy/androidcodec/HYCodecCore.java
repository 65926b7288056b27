/*
 * Process-wide entry to the native codec core, loaded from native_decoder, exposing per-codec
 * statistics registration and submission of HYCStatEvent objects by their native handle.
 */
package com.hy.androidcodec;

public class HYCodecCore {
    static {
        System.loadLibrary("native_decoder");
    }
    public static HYCodecCore instance = null;
    /**
     * Creates the instance on the first call without locking; later calls return the same object.
     */
    public static HYCodecCore getInstance() {
        if (instance == null) {
            instance = new HYCodecCore();
        }
        return instance;
    }

    private native String coreVerson();
    private native int coreRegist(String appKey, String appID, String muaGUID);
    private native int coreSetUserInfo(String type, String userID);
    private native int addStatistics_c(long codecID, int interval);
    private native int removeStatistics_c(long codecid);
    private native int addStatEvent_c(long eventHandle);

    public int addStatistics(long codecId, int interval) {
        return addStatistics_c(codecId, interval);
    }

    public int removeStatistics(long codecId) {
        return removeStatistics_c(codecId);
    }

    public int addStatEvent(HYCStatEvent event) {
        // After the event's destroy(), the handle passed here is 0.
        return addStatEvent_c(event.getHandle());
    }
}
