/*
 * Public encoder entry point that picks a backend from encoderType and forwards each call to it
 * through IEncoder. Type 4 selects HardwareEncoder and every other type selects SoftwareEncoder,
 * for both construction and the isSupported query. Each method logs and returns -1000 when no
 * backend is set. encode also remembers the last presentation timestamp so it can report
 * timestamps that do not increase.
 */
package com.dallevex.hyencoder;

public class HYCVideoEncoder {
    static {
        System.loadLibrary("hyencoder");
    }
    public long        lastPts;
    public IEncoder    encoder;

    public static boolean isSupported(int codecType, int encoderType) {
        if(encoderType == 4){
            return HardwareEncoder.isEncoderSupported(codecType);
        }

        HYCLog.info("VideoEncoder", "query codecType=" + codecType + " encoderType=" + encoderType);

        // The native query reports support with status 0; any other value counts as unsupported.
        int ret = nativeQuery(codecType, encoderType);
        return ret == 0;
    }

    public HYCVideoEncoder(int codecType, int encoderType) {
        // Runs on every construction, before either backend is built.
        HYCConfiguration.ensureInit();

        if(encoderType == 4){
            encoder = new HardwareEncoder(codecType, encoderType);
        }else{
            encoder = new SoftwareEncoder(codecType, encoderType);
        }
    }

    public static HYCVideoEncoder create(int codecType, int encoderType) {
        HYCLog.info("VideoEncoder", "create codecType=" + codecType + " encoderType=" + encoderType);
        return new HYCVideoEncoder(codecType, encoderType);
    }

    public int configure(HYCConfiguration cfg, HYCDefine.OnInputSurfaceListener surfListener) {
        if(encoder == null){
            HYCLog.error("VideoEncoder", "configuration error mEncoder == null configuration=" + cfg);
            return -1000;
        }

        HYCLog.info("VideoEncoder", "configuration=" + cfg);

        return encoder.configure(cfg, surfListener);
    }

    public int destroy() {
        if(encoder == null){
            HYCLog.error("VideoEncoder", "destroy error mEncoder == null");
            return -1000;
        }

        HYCLog.info("VideoEncoder", "destroy");

        return encoder.destroy();
    }

    public int encode(HYCPicture pic, HYCDefine.OnFrameListener frameListener) {
        if(pic == null){
            HYCLog.error("VideoEncoder", "encode error picture == null listener=" + frameListener);
            return -1000;
        }

        if(encoder == null){
            HYCLog.error("VideoEncoder", "encode error mEncoder == null picture=" + pic + " listener=" + frameListener);
            return -1000;
        }

        // Non-increasing timestamps are only logged, not rejected. lastPts starts at 0, so a first
        // picture with pts 0 is logged too, and a pts of 40 after 40 is logged and still encoded.
        if(pic.pts <= lastPts){
            HYCLog.error("VideoEncoder", "encode pts invalid last=" + lastPts + " cur=" + pic.pts);
        }

        lastPts = pic.pts;

        // The backend gets pic.pts as its pts argument, so the timestamp it sees is always the one
        // just checked.
        return encoder.encode(pic, pic.pts, frameListener);
    }

    public HYCAttributes getAttributes() {
        if(encoder == null){
            HYCLog.error("VideoEncoder", "getOpt error mEncoder == null");
            return null;
        }

        HYCLog.info("VideoEncoder", "getOpt");
        return encoder.getAttributes();
    }

    public int setOnErrorListener(HYCDefine.OnErrorListener errorListener) {
        // The listener is logged before the null check, so the attempt appears in the log even
        // with no backend.
        HYCLog.info("VideoEncoder", "setOnErrorListener " + errorListener);

        if(encoder == null){
            HYCLog.error("VideoEncoder", "setOnErrorListener error mEncoder == null");
            return -1000;
        }

        return encoder.setOnErrorListener(errorListener);
    }

    public int setAttributes(HYCAttributes attributes) {
        if(encoder == null){
            HYCLog.error("VideoEncoder", "setOpt error mEncoder == null attr=" + attributes);
            return -1000;
        }

        HYCLog.info("VideoEncoder", "setOpt attr=" + attributes);
        
        return encoder.setAttributes(attributes);
    }

    public static native int nativeQuery(int codecType, int encoderType);
}
