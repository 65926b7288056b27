/*
 * Java side of a native software decoder loaded from the native_decoder library: the constructor
 * creates it for a codec id, openDecoder opens it with extra data and allocates a fresh
 * HYPictureData, and decode passes input data with its pts to native code.
 */
package com.hy.androidcodec;

public class HYAndroidSoftDecoder{
    static {
        System.loadLibrary("native_decoder");
    }

    public HYPictureData pictures;
    public HYAndroidSoftDecoder(int codecID) {
        createDecoder(codecID);
    }

    public int decode(byte[] data, int len, long pts) {
        return decodeNative(data, len, pts);
    }

    public void release() {

    }

    public HYPictureData getPictures() {
        return pictures;
    }

    public native boolean createDecoder(int codecID);
    public native void openNativeDecoder(byte[] extraData, int len);
    public native int closeDecoder();
    public native int decodeNative(byte[] data, int len, long pts);

    public static native void setNativeLogDebug(int logLevel);

    public void openDecoder(byte[] extraData, int len) {
        openNativeDecoder(extraData, len);
        pictures = new HYPictureData();
    }

    public int close() {
        return closeDecoder();
    }

    /**
     * With null extraData the decoder is left closed; otherwise it is recreated and reopened,
     * which replaces pictures.
     */
    public void restart(int codecID, byte[] extraData) {
        closeDecoder();
        if (extraData == null) {
            return;
        }
        createDecoder(codecID);
        openDecoder(extraData, extraData.length);
    }
}
