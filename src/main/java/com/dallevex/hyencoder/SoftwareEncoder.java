/*
 * Drives a native software encoder through the context handle from nativeCreate, which every
 * native call takes and destroy releases. configure merges default settings, the configuration's
 * fields and its extra attributes into one HYCAttributes for the native side. encode copies the
 * picture bytes into a reused direct buffer and runs the native encode. It then copies the output
 * from a second direct buffer into the frame and hands the frame to the listener on the calling
 * thread. Both buffers live as long as the object, and the picture buffer is rebuilt only when the
 * picture size changes.
 */
package com.dallevex.hyencoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SoftwareEncoder implements IEncoder {
    public String TAG = "Software";
    /**
     * Native handle from nativeCreate, passed to every native call and set to 0 by destroy.
     */
    public long mContext;

    public ByteBuffer mPictureBuffer;
    /**
     * Fixed 2,000,000-byte output buffer, allocated once and reused for every encode.
     */
    public ByteBuffer mFrameBuffer;

    /**
     * Dimensions that the current mPictureBuffer was sized for.
     */
    public int mLastWidth;
    public int mLastHeight;

    public SoftwareEncoder(int codecType, int encoderType) {
        // The hash-code suffix tells instances apart in the log.
        TAG = TAG + getIdentity();
        mContext = nativeCreate(codecType, encoderType);
        HYCLog.info(TAG, "construct context=" + mContext + " codecType=" + codecType);
    }

    @Override
    public int configure(HYCConfiguration cfg, HYCDefine.OnInputSurfaceListener surfListener) {
        // Only picture format 3 is accepted; any other format returns -1038 before native code is
        // reached.
        if (cfg.picFormat != 3) {
            HYCLog.error(TAG, "configure error color format not support cfg=" + cfg + " surfListener=" + surfListener);
            return -1038;
        }

        HYCAttributes attrs;

        if (cfg.scenario == 2) {
            attrs = InnerDefine.AttrUtil.alternateAttributes();
        } else {
            attrs = InnerDefine.AttrUtil.defaultAttributes();
        }

        // Later puts win: these fields replace the defaults, and cfg.attributes below replaces
        // both. So a width of 640 in cfg.attributes overrides a cfg.width of 1280.
        attrs.putInt("attr_uint32_width", cfg.width);
        attrs.putInt("attr_uint32_height", cfg.height);
        attrs.putInt("attr_uint32_picFormat", cfg.picFormat);
        attrs.putInt("attr_uint32_bitrate", cfg.bitrate);
        attrs.putInt("attr_uint32_fps", cfg.fps);
        attrs.putInt("attr_uint32_scenario", cfg.scenario);

        if (cfg.attributes != null) {
            attrs.putAll(cfg.attributes);
        }

        HYCLog.info(TAG, "attrs=" + attrs + " surfListener=" + surfListener);

        return nativeConfig(mContext, attrs);
    }

    @Override
    public HYCAttributes getAttributes() {
        HYCAttributes attr = new HYCAttributes();
        // The object is returned even after a failure, so the failure shows only in the log.
        int ret = nativeGetOpt(mContext, attr);
        if (ret != 0) {
            HYCLog.error(TAG, "getOpt failed status=" + ret);
        }

        return attr;
    }

    @Override
    public int setAttributes(HYCAttributes attributes) {
        if (attributes == null) {
            HYCLog.error(TAG, "setOpt attributes==null");
            return -1011;
        }

        return nativeSetOpt(mContext, attributes);
    }

    @Override
    public int encode(HYCPicture pic, long pts, HYCDefine.OnFrameListener frameListener) {
        if ((pic.format == 23 ||
                pic.format == 22)) {
            HYCLog.info(TAG, "encode error fmt not support pic=" + pic + " listener=" + frameListener);
            return -1038;
        }

        HYCFrame frame = new HYCFrame();

        // The picture handed to native code has null data; the pixel bytes are copied into
        // mPictureBuffer next instead.
        HYCPicture nativePic = new HYCPicture(null, pic.dataSize, pic.format, pic.width, pic.height, pic.pts);

        if (!copyToDirectBuffer(pic)) {
            HYCLog.info(TAG, "encode copyToDirectBuffer error pic=" + pic + " listener=" + frameListener);
            return -1005;
        }

        int ret = nativeEncode(mContext, nativePic, frame);
        if (ret == 0) {
            // With a null listener the output is not copied out and the frame is dropped, but the
            // native status is still returned.
            if (frameListener == null || !copyFromDirectBuffer(frame)) {
                HYCLog.info(TAG, "encode copyFromDirectBuffer error pic=" + pic + " listener=" + frameListener);
            } else {
                frameListener.onFrame(frame);
            }
        } else {
            HYCLog.info(TAG, "encode nativeEncode error code=" + ret + " pic=" + pic + " listener=" + frameListener);
        }

        return ret;
    }

    @Override
    public int destroy() {
        HYCLog.info(TAG, "destroy context=" + mContext);

        nativeDestroy(mContext);
        // Zeroing the handle marks the context as released; later native calls receive 0.
        mContext = 0;

        return 0;
    }

    private native long nativeCreate(int codecType, int encoderType);

    private native int nativeConfig(long context, HYCAttributes attrs);

    private native int nativeGetOpt(long context, HYCAttributes dst);

    private native int nativeSetOpt(long context, HYCAttributes src);

    private native int nativeEncode(long context, HYCPicture pic, HYCFrame frame);

    private native int nativeDestroy(long context);

    private native String nativeVersion(long context);

    private native int nativeReset(long context);

    public final boolean copyFromDirectBuffer(HYCFrame frame) {
        ((Buffer) mFrameBuffer).position(0);
        // frame.size sets how many bytes are read from position 0 of mFrameBuffer; a size above
        // 2,000,000 makes get throw BufferUnderflowException.
        frame.data = new byte[frame.size];
        mFrameBuffer.get(frame.data, 0, frame.data.length);
        return true;
    }

    public final boolean copyToDirectBuffer(HYCPicture pic) {
        if (!createDirectBufferIfNeed(pic.width, pic.height)) {
            return false;
        }

        ((Buffer) mPictureBuffer).position(0);
        // Rewinding first makes each picture start at offset 0. pic.data must fit in
        // width*height*3/2 bytes, or put throws BufferOverflowException.
        mPictureBuffer.put(pic.data);

        return true;
    }

    public final boolean createDirectBufferIfNeed(int width, int height) {
        try {
            if (mPictureBuffer == null || width != mLastWidth || height != mLastHeight) {
                mLastWidth = width;
                mLastHeight = height;

                // For 1280 by 720 this is 2,764,800, and the buffer gets half of that, 1,382,400
                // bytes.
                int size = width * height * 3;
                mPictureBuffer = ByteBuffer.allocateDirect(size / 2);
                HYCLog.info(TAG, "createDirectBufferIfNeed picture create success w=" + width + " h=" + height + " size=" + size / 2);
            }

            if (mFrameBuffer == null) {
                final int maxFrameSize = 2000000;
                mFrameBuffer = ByteBuffer.allocateDirect(maxFrameSize);
                HYCLog.info(TAG, "createDirectBufferIfNeed frame create success size=" + maxFrameSize);
            }

            return true;
        } catch (Throwable e) {
            HYCLog.error(TAG, "createDirectBufferIfNeed exception w=" + width + " h=" + height);
            HYCLog.error(TAG, HYCLog.stackTraceToString(e));
        }

        return false;
    }

    public String getIdentity() {
        return "@" + hashCode();
    }

    @Override
    public int reset() {
        return nativeReset(mContext);
    }

    @Override
    public int setOnErrorListener(HYCDefine.OnErrorListener errorListener) {
        // The listener is ignored and 0 is always returned.
        return 0;
    }
}
