/*
 * Loads the hyencoder native library when the class initializes and declares three private native
 * methods.
 */
package com.dallevex.hyencoder;

public class HYCodecCore {
    static {
        System.loadLibrary("hyencoder");
    }

    private native String coreVerson();
    private native int coreSetUserInfo(String id, String channelId);
    private native int coreRegist(String appID, String appKey, String busiID);
}
