/*
 * Wraps an Android MediaCodec hardware encoder behind IEncoder, turning raw pictures or Surface
 * input into HYCFrame objects for a frame listener. configure merges the attributes, releases any
 * old codec and builds a new one: format, callback, configure, optional input Surface, start, then
 * a drain loop. encode does no codec work. Under the class lock it only records the picture's dts
 * and send time and keeps the latest picture. A looping task on a private handler thread takes
 * that picture, fills an input buffer and drains output; from API 23 the codec callback on that
 * thread delivers output instead. destroy and reset release the codec on that thread, and a
 * periodic task logs throughput and latency.
 */
package com.dallevex.hyencoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * 硬编
 */
@TargetApi(18)
public class HardwareEncoder implements IEncoder {

    /**
     * Merged configuration; init seeds it with the high-quality attribute set, and
     * applyConfiguration and setAttributes later write into this same object.
     */
    HYCConfiguration configuration;

    /**
     * Gets "@" plus the hash code appended in init, so log lines from several encoders can be told
     * apart.
     */
    private String logTag = "Hardware";

    /*****************************VideoEncoder ********************************/
    private MediaCodec mediaCodec;
    /**
     * send time map
     */
    private Map<Long, Long> sendTimes = new HashMap<>();
    /**
     * input data dts
     */
    private Queue<Long> dtsQueue = new LinkedList<>();

    /**
     * Wall-clock millisecond start of the current stat interval; set when the codec starts and
     * after every stat log.
     */
    private long lastStatTime;
    /**
     * Output bytes in the current interval; logStat reads it for kbps and then zeroes it.
     */
    private long outBytes;
    /**
     * Printed and zeroed by logStat; only init and logStat write it.
     */
    private long tryCount;
    /**
     * Output frames since construction; never reset, it is the divisor for avgDelay.
     */
    private long frameCount;
    /**
     * Output frames in the current interval, zeroed by logStat.
     */
    private long outFrameCount;
    /**
     * Pictures accepted by encode in the current interval, zeroed by logStat.
     */
    private long inFrameCount;
    /**
     * Mean encode delay in ms over all frames since construction (delaySum / frameCount).
     */
    private long avgDelay;
    /**
     * Largest single-frame delay in ms since construction; logStat does not reset it.
     */
    private long maxDelay;
    /**
     * Delay in ms of the latest output frame. It keeps its previous value when no send time
     * matches, and is attached to each frame as attr_uint32_framedelay.
     */
    private long frameDelay;
    /**
     * Running sum of frameDelay values; it overflows only after an enormous number of frames.
     */
    private long delaySum;

    private HYCDefine.OnInputSurfaceListener inputSurfaceListener;
    private HYCDefine.OnFrameListener frameListener;
    private HYCDefine.OnErrorListener errorListener;

    /**
     * Set by destroy. Once true, the repeating drain and stat tasks stop reposting and the async
     * callback drops output buffers.
     */
    private boolean destroyed;

    /**
     * Selects the mime type; only 200 gets a profile and level mapping.
     */
    private int codecType;
    private String codecName;
    private long statInterval = 5000;
    /**
     * Set to 10000 µs (10 ms) in init. Bounds the input dequeue and the first output dequeue of
     * each drain round, and so paces the drain loop.
     */
    private long dequeueTimeoutUs;
    /**
     * Codec-config bytes from the last BUFFER_FLAG_CODEC_CONFIG buffer. A copy goes into every
     * later frame and is written before each key frame in dumps.
     */
    private byte[] videoParameterSet;
    private FileDump fileDump;
    /**
     * True once a MediaCodec.Callback is installed (API 23+). The polling drain loop is then never
     * started and drainEncoder returns early.
     */
    private boolean asyncMode;

    /**
     * Reused by every drainEncoder round as the out-parameter of dequeueOutputBuffer; created in
     * configureMediaCodec.
     */
    private MediaCodec.BufferInfo bufferInfo;
    private MediaFormat mediaFormat;
    /**
     * Set only when the color format maps to COLOR_FormatSurface, and cleared whenever the codec
     * is released.
     */
    private Surface inputSurface;

    /*****************************Thread********************************/
    private Handler encHandler;

    /**
     * Legacy input buffer array, fetched lazily on first use and cleared on release because its
     * indices belong to one codec instance.
     */
    private ByteBuffer[] inputBuffers;

    /**
     * The latest picture from encode, taken by offerInput on the encoder thread.
     */
    private HYCPicture pendingPicture;

    /**
     * Each encoder owns one HandlerThread. Its handler runs the drain loop, the codec callbacks,
     * the stat task and the final release, so codec calls stay on one thread.
     */
    public HardwareEncoder(int codecType, int colorRange) {
        HandlerThread encThread = new HandlerThread("HYCEncAdr");
        encThread.start();
        Handler encHandler = new Handler(encThread.getLooper());
        init(codecType, colorRange, encHandler);
        postPrintStat();
    }

    /**
     * Needs API 18 (JELLY_BEAN_MR2) on top of a non-software encoder for the mapped mime type.
     */
    public static boolean isEncoderSupported(int ctype) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        return hasHardwareEncoder(getMimeType(ctype));
    }

    /**
     * find whether there is a hardware encoder supporting the given mime type.
     *
     * @param mime mime type, for example "video/x-vnd.on2.vp8"
     * @return true if a hardware encoder is found
     */
    public static boolean hasHardwareEncoder(String mime) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        // Walks the codec list from last to first and answers true at the first encoder that takes
        // the mime and is not classed as software by isSoftwareCodec.
        for (int i = MediaCodecList.getCodecCount() - 1; i >= 0; i--) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            if (!supportsType(info, mime)) {
                continue;
            }
            String codecNameFull = info.getName();
            if (isSoftwareCodec(codecNameFull)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * check whether codec supports mime type.
     *
     * @param info MediaCodecInfo
     * @param mime mime, for example "video/avc"
     * @return true if supported
     */
    public static boolean supportsType(MediaCodecInfo info, String mime) {
        // The match ignores case, so "VIDEO/AVC" matches "video/avc".
        String[] types = info.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            if (mime.equalsIgnoreCase(types[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * checks if the current codec is a software encoder by examining the codec name.
     * The software encoders must always be avoided, which are found in Android OS devices.
     * (software encoders include Google's - known ones start with "OMX.google.*")
     *
     * @param codecNameFull codec full name, for example, "OMX.google.vp8.decoder"
     * @return true if the codec is a software encoder
     */
    public static boolean isSoftwareCodec(String codecNameFull) {
        // Checks three known software prefixes, then the ".sw.dec" suffix, then treats any name
        // not starting with "OMX." as software. For example, "OMX.vendor.avc.encoder" gives false
        // and "c2.example.encoder" gives true.
        boolean isSoftware = codecNameFull.startsWith("OMX.google.");
        if (isSoftware) {
            return true;
        }
        isSoftware = codecNameFull.startsWith("OMX.PV.");
        if (isSoftware) {
            return true;
        }
        isSoftware = codecNameFull.startsWith("OMX.ittiam");
        if (isSoftware) {
            return true;
        }
        isSoftware = codecNameFull.endsWith(".sw.dec");
        if (isSoftware) {
            return true;
        }
        isSoftware = !codecNameFull.startsWith("OMX.");
        return isSoftware;
    }

    public static String getMimeType(int codecType) {
        return HYCDefine.CodecType.getMimeType(codecType);
    }

    public String getInstanceTag() {
        return "@" + hashCode();
    }

    private void init(int codecType, int colorRange, Handler encHandler) {
        // Appends the instance tag once here, so log lines from several encoders stay apart.
        logTag = logTag + getInstanceTag();
        this.codecType = codecType;

        this.tryCount = 0;
        this.outFrameCount = 0;
        this.outBytes = 0;
        this.dequeueTimeoutUs = 10000L;
        destroyed = false;

        // Starts from a fresh configuration with high-quality attributes, so getAttributes works
        // before configure is called.
        configuration = HYCConfiguration.create();
        configuration.attributes = InnerDefine.AttrUtil.highQualityAttributes();

        this.encHandler = encHandler;
    }

    /**
     * Runs on the encoder thread. Returns 0 when a picture was queued or none was waiting, 1 for
     * format 22, or a negative code. For format 22, getColorFormat maps it to COLOR_FormatSurface,
     * so frames come through inputSurface and no byte buffer is filled.
     */
    private int offerInput() {
        int result = 0;

        try {
            if (mediaCodec == null) {
                HYCLog.error(logTag, "offerEncoder mMediaCodec is null");
                return -1000;
            }
            if (configuration.colorFormat == 22) {
                return 1;
            } // surface color format data by surface

            HYCPicture picture;
            // Takes the picture and clears the field in one locked step, so each picture is queued
            // at most once even while encode keeps replacing it.
            synchronized (HardwareEncoder.class) {
                picture = pendingPicture;
                pendingPicture = null;
            }
            if (picture == null) {
                return 0;
            }
            if (picture.data == null) {
                HYCLog.error(logTag, "offerEncoder picture.mData=null");
                return -1039;
            }

            // Blocks up to dequeueTimeoutUs. If no buffer frees up, the taken picture is dropped
            // rather than kept for the next round.
            int inIndex = mediaCodec.dequeueInputBuffer(dequeueTimeoutUs);
            if (inIndex >= 0) {
                if (inputBuffers == null) {
                    // getInputBuffers be called after configure or last dequeueInputBuffer
                    inputBuffers = mediaCodec.getInputBuffers();
                }
                ByteBuffer buffer = inputBuffers[inIndex];
                buffer.clear();

                // If the picture is larger than the buffer, put throws, and the catch below
                // releases the codec and reports the error.
                buffer.put(picture.data);

                // The pts is the millisecond timestamp times 1000, so a picture stamped 40 gets
                // 40000 µs. updateStats divides presentationTimeUs by 1000 to find that picture's
                // send time again.
                mediaCodec.queueInputBuffer(inIndex, 0/* offset */
                        , picture.data.length, picture.timestamp * 1000L, 0/* flag */);
                // for now set pts = picture.ts*1000
                // because for realtime applications, diff of pts and ts not affect latency
                result = 0;
            } else {
                // mediaCodec is too busy to handle input
                HYCLog.info(logTag, "offerEncoder dequeueInputBuffer fail ts:" + picture.timestamp);
                result = -1001;
            }
        } catch (Exception ex) {
            // Any failure tears down the codec. Later rounds then return -1000 until configure
            // builds a new one.
            this.releaseMediaCodec();
            // probably media codec eats exceptions
            HYCLog.error(logTag, "offerEncoder exception:" + Log.getStackTraceString(ex));
            if (errorListener != null) {
                errorListener.onError(Log.getStackTraceString(ex));
            }
            result = -1002;
        }
        return result;
    }

    /**
     * Posts a repeating task on the encoder thread that offers input and drains output
     * until the encoder is destroyed. Not used in async mode.
     */
    private void postDrainTask() {
        if (asyncMode) {
            HYCLog.info(logTag, "postDrainDecoder cancel for asyncMode=true");
            return;
        }
        if (encHandler == null) {
            HYCLog.error(logTag, "postDrainDecoder mEncHandler=null");
            return;
        }
        // The task reposts itself straight away, so it runs back to back. Only the 10 ms input
        // dequeue and the first output dequeue pace it. It stops when destroyed is set or the
        // looper quits.
        encHandler.post(new Runnable() {
            @Override
            public void run() {
                offerInput();
                drainEncoder(false);
                if (!destroyed) {
                    encHandler.post(this);
                }
            }
        });
    }

    private void postPrintStat() {
        if (encHandler == null) {
            HYCLog.error(logTag, "postPrintStat mEncHandler=null");
            return;
        }
        // The first log comes 1 s after construction, then one every statInterval (5 s) until
        // destroy.
        encHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                long duration = now - lastStatTime;
                long outKbps = 0;
                if (duration > 0) {
                    // Bits divided by milliseconds equals kbit/s. For example, 625000 bytes over
                    // 5000 ms is 5000000 bits / 5000 = 1000 kbps. A zero duration leaves kbps at
                    // 0.
                    outKbps = outBytes * 8 / duration;
                }
                logStat(outKbps, duration, now);
                // try next round
                if (!destroyed) {
                    encHandler.postDelayed(this, statInterval);
                }
            }
        }, 1000);
    }

    /**
     * Logs the current stats at once on the caller's thread; reset uses it so the interval before
     * a reset gets logged.
     */
    private void printStat() {
        long now = System.currentTimeMillis();
        long duration = now - lastStatTime;
        long outKbps = 0;
        if (duration > 0) {
            outKbps = outBytes * 8 / duration;
        }
        logStat(outKbps, duration, now);
    }

    private void logStat(long outKbps, long duration, long now) {
        HYCLog.info(logTag, "stat interval=" + duration + " in=" + inFrameCount + " out=" + outFrameCount
                + " delay=" + avgDelay + ":" + maxDelay + " outSize=" + outBytes + " kbps=" + outKbps
                + "(init:" + configuration.bitrate + ") try=" + tryCount + " s=" + sendTimes.size());
        // Only the per-interval counters are zeroed; avgDelay, maxDelay and frameCount carry over.
        outFrameCount = 0;
        tryCount = 0;
        outBytes = 0;
        inFrameCount = 0;
        lastStatTime = now;
    }

    /**
     * Shared by drainEncoder (sync mode) and onOutputBufferAvailable (async mode). It copies all
     * bytes out, so the caller may release the codec buffer as soon as this returns.
     */
    private void processOutputBuffer(ByteBuffer outputBuffer, MediaCodec.BufferInfo info) {
        try {
            if (outputBuffer == null || info == null) {
                HYCLog.error(logTag, "processOutputBuffer failed outputBuffer=" + outputBuffer + " info=" + info);
                return;
            }

            // Zero-size buffers, such as a bare end-of-stream marker, yield no frame, pop no dts
            // and update no stats.
            if (info.size != 0) {
                // Narrows the buffer to the codec's valid window, so the get calls below read
                // exactly info.size bytes from info.offset.
                outputBuffer.position(info.offset);
                outputBuffer.limit(info.offset + info.size);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    HYCLog.info(logTag, "processOutputBuffer videoParameterSet size=" + info.size);
                    // Config data is stored and not sent as a frame; later frames carry it in
                    // parameterSet.
                    videoParameterSet = new byte[info.size];
                    outputBuffer.get(videoParameterSet, 0, info.size);
                } else {
                    long pts = 0;
                    // Same class-wide lock as encode, because dtsQueue and sendTimes are filled
                    // there from another thread.
                    synchronized (HardwareEncoder.class) {
                        // Dts values pop in FIFO order, one per output frame; with an empty queue,
                        // for example after reset or destroy cleared it, the frame's dts is 0.
                        if (!dtsQueue.isEmpty()) {
                            Long poll = dtsQueue.poll();
                            if (poll != null) {
                                pts = poll;
                            } else {
                                HYCLog.error(logTag, "processOutputBuffer dtsQueue poll null size=" + dtsQueue.size());
                            }
                        }
                        updateStats(info);
                    }

                    if (frameListener != null) {
                        boolean isKey = ((info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0);
                        HYCFrame frame = new HYCFrame();
                        // Key frames are frameType 0 and all others 1.
                        frame.frameType = (isKey ? 0 : 1);
                        frame.codecType = codecType;
                        frame.dts = pts;
                        // Converts microseconds back to the caller's milliseconds, so 40000 µs
                        // becomes 40.
                        frame.pts = info.presentationTimeUs / 1000;
                        // Each frame gets its own parameterSet array, empty until a codec-config
                        // buffer has arrived.
                        byte[] parameterSet = videoParameterSet != null ? videoParameterSet : new byte[0];
                        frame.parameterSet = new byte[parameterSet.length];
                        System.arraycopy(parameterSet, 0, frame.parameterSet, 0, parameterSet.length);
                        frame.data = new byte[info.size];
                        frame.size = info.size;
                        outputBuffer.get(frame.data, 0, info.size);
                        HYCAttributes frameAttrs = new HYCAttributes();
                        frameAttrs.putInt("attr_uint32_framedelay", (int) frameDelay);
                        frame.attributes = frameAttrs;
                        frameListener.onFrame(frame);
                        // Dumping happens only when a frame listener is set, and after delivery.
                        dumpFrame(frame.data, frame.parameterSet, isKey);
                    }
                }
            }
        } catch (Exception e) {
            // Errors here are only logged and the codec keeps running; one bad buffer drops only
            // that frame.
            HYCLog.error(logTag, "processOutputBuffer exception=" + Log.getStackTraceString(e));
        }
    }

    /**
     * Safe to call with no codec. release runs in finally even when stop throws, and the cached
     * buffers and Surface are cleared because they belong to the released instance.
     */
    private void releaseMediaCodec() {
        HYCLog.info(logTag, "releaseMediaCodec " + mediaCodec);
        if (mediaCodec == null) {
            return;
        }
        try {
            mediaCodec.stop();
            // don't flush
        } catch (Throwable th) {
            HYCLog.error(logTag, "MediaCodec stop failed:" + Log.getStackTraceString(th));
        } finally {
            mediaCodec.release();
            mediaCodec = null;
            inputBuffers = null;
            inputSurface = null;
        }
    }

    /**
     * Asks for a sync frame through setParameters, which needs API 19; on older devices it only
     * logs.
     */
    private void requestKeyFrame() {
        if (mediaCodec == null) {
            HYCLog.info(logTag, "requestKeyFrame mMediaCodec=null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            mediaCodec.setParameters(params);
            HYCLog.info(logTag, "succeed to requestKeyFrame ");
        } else {
            HYCLog.error(logTag, "requestKeyFrame error is only available on Android API 19+");
        }
    }

    /**
     * On API 23+ the callback is bound to encHandler, so output and error callbacks run on the
     * encoder thread. MediaCodec requires setCallback before configure, which configureMediaCodec
     * keeps.
     */
    private void setAsyncCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MediaCodec.Callback callback = new MediaCodec.Callback() {
                /**
                 * Called when an input buffer becomes available.
                 *
                 * @param codec the MediaCodec instance
                 * @param index the index of the available input buffer
                 */
                @Override
                public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                }

                /**
                 * Called when an output buffer becomes available.
                 *
                 * @param codec the MediaCodec instance
                 * @param index the index of the available output buffer
                 * @param info  the info of the available output buffer
                 */
                @Override
                public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index,
                                                    @NonNull MediaCodec.BufferInfo info) {
                    try {
                        // Once destroy has run, output is dropped so no frames reach listeners
                        // during teardown.
                        if (destroyed) {
                            return;
                        }
                        ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                        processOutputBuffer(outputBuffer, info);
                        // Released only after processOutputBuffer has copied the data.
                        codec.releaseOutputBuffer(index, false);
                    } catch (Exception e) {
                        HYCLog.error(logTag, "MediaCodec=" + codec + " onOutputBufferAvailable ex:" + Log.getStackTraceString(e));
                    }
                }

                /**
                 * Called when the MediaCodec encountered an error
                 *
                 * @param codec the MediaCodec instance
                 * @param e     the CodecException
                 */
                @Override
                public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                    HYCLog.error(logTag, "MediaCodec=" + codec + " onError " + Log.getStackTraceString(e));
                    // Drops the Surface and the codec so later offerInput, drainEncoder and
                    // configure calls see no codec; configure must be called to build a new one.
                    inputSurface = null;
                    mediaCodec.release();
                    mediaCodec = null;
                    if (errorListener != null) {
                        errorListener.onError(Log.getStackTraceString(e));
                    }
                }

                /**
                 * Called when the output format has changed
                 *
                 * @param codec  the MediaCodec instance
                 * @param format the new output format
                 */
                @Override
                public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                    HYCLog.info(logTag, "MediaCodec=" + codec + " onOutputFormatChanged fmt=" + format);
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaCodec.setCallback(callback, encHandler);
            } else {
                mediaCodec.setCallback(callback);
            }
            // Set only after the callback is installed. postDrainTask, called later in
            // configureMediaCodec, checks it.
            asyncMode = true;
        } else {
            asyncMode = false;
            HYCLog.error(logTag, "AsyncMode not support");
        }
    }

    @Override
    public int configure(HYCConfiguration configuration, HYCDefine.OnInputSurfaceListener surfaceListener) {
        // Formats 3 and 7 are refused with -1038 before any state changes.
        if (configuration.colorFormat == 3
                || configuration.colorFormat == 7) {
            HYCLog.error(logTag, "configure error color format not support cfg=" + configuration
                    + " surfListener=" + surfaceListener);
            return -1038;
        }
        // Merges the attributes first, so createMediaFormat sees the mode defaults.
        this.applyConfiguration(configuration);
        HYCLog.info(logTag, "configure=" + configuration + " surfListener=" + surfaceListener);
        inputSurfaceListener = surfaceListener;
        // Releases first because configureMediaCodec returns 0 at once if a codec already exists.
        releaseMediaCodec();
        return configureMediaCodec();
    }

    private void setBitrate2(int bitrateBps) {
        if (mediaCodec == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Bitrate in bit/sec
            Bundle params = new Bundle();
            // Sets the target bitrate in bit/s through setParameters while the codec runs; needs
            // API 19.
            params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrateBps);
            mediaCodec.setParameters(params);
            HYCLog.info(logTag, "succeed to setBitrate(bps) " + bitrateBps);
        } else {
            HYCLog.error(logTag, "setBitrate is only available on Android API 19+");
        }
    }

    /////////////////////////////////Interface///////////////////////////////

    @Override
    public HYCAttributes getAttributes() {
        return configuration.attributes.clone();
    }

    @Override
    public int setAttributes(HYCAttributes attr) {
        // A null argument returns -1039; otherwise the result is always 0.
        if (attr == null) {
            HYCLog.error(logTag, "setOpt attr==null");
            return -1039;
        }
        HYCLog.info(logTag, "setOpt attr=" + attr);
        // Changes are applied before putAll, so applyAttributeChanges can still compare the new
        // bitrate with the stored one.
        if (!attr.equals(configuration.attributes)) {
            applyAttributeChanges(attr);
            configuration.attributes.putAll(attr);
            HYCLog.info(logTag, "checkAttributes changed=" + configuration);
        } else {
            HYCLog.info(logTag, "checkAttributes nothing changed");
        }
        return 0;
    }

    private void configureProfileLevel() {
        if (mediaCodec == null) {
            return;
        }
        int profile;
        int level;
        // In mode 1 with codecType 200, picks the codec's highest advertised profile not above
        // AVCProfileHigh444, and the highest level within it. For example, entries (1, 2048), (8,
        // 2048) and (8, 16384) give profile 8 and level 16384, which the cap below lowers to 8192.
        if (configuration.mode == 1
                && codecType == 200) {
            // get supported profile level by CodecCapabilities
            profile = 0;
            level = 0;
            try {
                MediaCodecInfo info = mediaCodec.getCodecInfo();
                MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(getMimeType(codecType));
                MediaCodecInfo.CodecProfileLevel[] profileLevels = caps.profileLevels;
                for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
                    if (profileLevel.profile > MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444) {
                        continue;
                    }
                    if (profile < profileLevel.profile) {
                        profile = profileLevel.profile;
                        level = profileLevel.level;
                    } else if (profile == profileLevel.profile && level < profileLevel.level) {
                        level = profileLevel.level;
                    }
                }
            } catch (Throwable th) {
                // If the capability query throws, profile stays 0 and no profile or level is set.
                HYCLog.error(logTag, "getCodecInfo error:" + Log.getStackTraceString(th));
            }
        } else {
            // get mediaFormat by AttrUtil
            profile = getCodecProfile();
            level = getCodecLevel();
        }
        final int maxLevel = 8192;
        // Profile and level are written only when profile > 0, so other codec types keep the
        // codec's defaults.
        if (profile > 0) {
            if (level > maxLevel) {
                level = maxLevel; // limit max level
            }
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, level);
        }
    }

    /**
     * Walks the incoming keys only. Unknown keys are logged and skipped, and the return value is
     * always 0.
     */
    private int applyAttributeChanges(HYCAttributes attributes) {
        String key;
        for (Iterator<String> iter = attributes.keys().iterator(); iter.hasNext(); ) {
            key = iter.next();
            int bps;
            switch (key) {
                case "attr_uint32_bitrate":
                    bps = attributes.getInt(key);
                    // The bitrate attribute is in kbps and is pushed to the codec only when it
                    // differs from the stored value.
                    if (bps != configuration.attributes.getInt(key)) {
                        setBitrateKbps(bps);
                    }
                    break;
                case "attr_uint32_forceKeyFrame":
                    // Any presence of this key requests a key frame, whatever its value.
                    requestKeyFrame();
                    break;
                case "attr_uint32_enableDump":
                    // Nothing to do here, because dumpFrame rereads this attribute on every frame.
                    break;
                case "attr_uint32_endOfInputStream":
                    signalEndOfStream();
                    break;
                default:
                    HYCLog.error(logTag, "checkAttributes key=" + key + " is not support change after configure");
                    break;
            }
        }
        return 0;
    }

    public void setBitrateKbps(int kbps) {
        // Converts kbps to bit/s, so 800 becomes 800000.
        setBitrate2(kbps * 1000);
    }

    private void signalEndOfStream() {
        if (mediaCodec == null) {
            HYCLog.info(logTag, "signalEnd mMediaCodec=null");
            return;
        }
        mediaCodec.signalEndOfInputStream();
    }

    @Override
    public int encode(HYCPicture picture, long date, HYCDefine.OnFrameListener frameListener) {
        int result = 0;
        if (picture == null) {
            HYCLog.error(logTag, "encode picture=null listener" + frameListener);
            return -1039;
        }
        this.frameListener = frameListener;
        // pixel format is not support change after configure
        if (picture.colorFormat == 3
                || picture.colorFormat == 7) {
            return -1038;
        }
        // Counts pictures accepted by encode, not pictures the codec actually took.
        inFrameCount++;
        // Android encoder no input call back, so we put it here
        // offer input first, then take output later in worker thread
        synchronized (HardwareEncoder.class) {
            // The dts queue and the send-time map are filled together under one lock. Send times
            // are keyed by picture timestamp, so two pictures with equal timestamps share one
            // entry.
            dtsQueue.offer(date);
            sendTimes.put(picture.timestamp, System.nanoTime());
            pendingPicture = picture;
        }

        return result;
    }

    /**
     * From API 21, a width below the codec's minimum is raised to it, for example 64 with a
     * minimum of 96 gives 96. Widths above the maximum are left alone.
     */
    private int clampWidth(int inW) {
        int w = inW;
        if (Build.VERSION.SDK_INT >= 21) {
            Range<Integer> supportedW = getSupportedWidthRange();
            if (supportedW != null && w < supportedW.getLower()) {
                HYCLog.info(logTag, "getLowerWidth inW=" + inW + " lowerW=" + supportedW.getLower());
                w = supportedW.getLower();
            }
        }
        return w;
    }

    /**
     * Same rule as clampWidth, applied to the codec's supported heights.
     */
    private int clampHeight(int inH) {
        int h = inH;
        if (Build.VERSION.SDK_INT >= 21) {
            Range<Integer> supportedH = getSupportedHeightRange();
            if (supportedH != null && h < supportedH.getLower()) {
                HYCLog.info(logTag, "getLowerHeight inH=" + inH + " lowerH=" + supportedH.getLower());
                h = supportedH.getLower();
            }
        }
        return h;
    }

    /**
     * Called under the class lock from processOutputBuffer.
     */
    private void updateStats(MediaCodec.BufferInfo info) {
        outFrameCount++;
        frameCount++;
        outBytes += (long) info.size;

        long now1 = System.nanoTime();
        // The key is presentationTimeUs / 1000, matching how offerInput built the pts. Sent at
        // nanoTime 1,000,000,000 and output at 1,045,000,000 gives a 45 ms delay.
        Long startTime = sendTimes.remove(info.presentationTimeUs / 1000);
        if (startTime != null) {
            frameDelay = (now1 - startTime) / 1000000;
        }
        delaySum += frameDelay;
        avgDelay = delaySum / frameCount;
        if (frameDelay > maxDelay) {
            maxDelay = frameDelay;
        }
    }

    @Override
    public int destroy() {
        HYCLog.info(logTag, "destroy");
        mediaFormat = null;
        // Set before posting, so repeating tasks already queued stop reposting themselves.
        destroyed = true;
        inputSurfaceListener = null;
        synchronized (HardwareEncoder.class) {
            dtsQueue.clear();
            sendTimes.clear();
        }

        if (encHandler != null) {
            // The final drain sends end-of-stream in sync mode and is followed by release. Both
            // run on the encoder thread, behind any work already queued.
            encHandler.post(new Runnable() {
                @Override
                public void run() {
                    drainEncoder(true);
                    releaseMediaCodec();
                }
            });
            // quitSafely still delivers messages already due, including the drain and release just
            // posted, but drops delayed ones such as the next stat log.
            encHandler.getLooper().quitSafely();
            HYCLog.info(logTag, "destroy loop quit safely");
        }

        return 0;
    }

    @Override
    public int setOnErrorListener(HYCDefine.OnErrorListener listener) {
        HYCLog.info(logTag, "setOnErrorListener listener=" + listener);
        errorListener = listener;
        return 0;
    }

    private int getCodecLevel() {
        if (codecType == 200) {
            return getAvcLevel();
        } else {
            return 0;
        }
    }

    private int getAvcLevel() {
        // Maps levels written as tens to AVC constants, for example 41 to AVCLevel41. Any value
        // without a case, 31 among them, gives AVCLevel31.
        int mhLevel = configuration.attributes.getInt("attr_uint32_level");
        int adrLevel;
        switch (mhLevel) {
            case 10:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel1;
                break;
            case 11:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel11;
                break;
            case 12:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel12;
                break;
            case 20:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel2;
                break;
            case 21:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel21;
                break;
            case 22:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel22;
                break;
            case 30:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel3;
                break;
            case 32:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel32;
                break;
            case 40:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
                break;
            case 41:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
                break;
            case 42:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel42;
                break;
            case 50:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel5;
                break;
            case 51:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
                break;
            case 52:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel52;
                break;
            default:
                adrLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel31;
                break;
        }
        return adrLevel;
    }

    private int getCodecProfile() {
        if (codecType == 200) {
            return getAvcProfile();
        } else {
            return 0;
        }
    }

    private int getAvcProfile() {
        // Attribute 0 gives Baseline, 1 Main, and 3, 4 and 5 the High10, High422 and High444
        // profiles; 2 and any other value give AVCProfileHigh.
        int defProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        int mhProfile = configuration.attributes.getInt("attr_uint32_profile");
        int adrProfile;
        switch (mhProfile) {
            case 0:
                adrProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
                break;
            case 1:
                adrProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
                break;
            case 3:
                adrProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10;
                break;
            case 4:
                adrProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422;
                break;
            case 5:
                adrProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444;
                break;
            default:
                adrProfile = defProfile;
                break;
        }
        return adrProfile;
    }

    private int getColorFormat() {
        int colorFmt;
        // Format 7 gives semi-planar, 22 and 23 give Surface input, and every other value gives
        // planar YUV 4:2:0.
        switch (configuration.colorFormat) {
            case 7:
                colorFmt = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                break;
            case 22:
            case 23:
                colorFmt = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
                break;
            default:
                colorFmt = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
                break;
        }
        return colorFmt;
    }

    private int getBitrateMode() {
        int bitrateMode;
        // rcMode 1 gives constant quality, 2 gives variable bitrate, and every other value gives
        // constant bitrate.
        int cfgValue = configuration.attributes.getInt("attr_uint32_rcMode");
        switch (cfgValue) {
            case 1:
                bitrateMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ;
                break;
            case 2:
                bitrateMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
                break;
            default:
                bitrateMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
                break;
        }
        return bitrateMode;
    }

    private void applyConfiguration(HYCConfiguration configuration) {
        // need merge into origin HYCConfiguration attributes, then replace the mConfiguration
        switch (configuration.mode) {
            case 2:
                HYCAttributes attrB = InnerDefine.AttrUtil.balanceAttributes();
                configuration.attributes.putAllAbsent(attrB);
                break;
            case 1:
                HYCAttributes attrA = InnerDefine.AttrUtil.highQualityAttributes();
                configuration.attributes.putAllAbsent(attrA);
                break;
            default:
                break;
        }
        // Copies into the held object rather than swapping the reference, so code holding
        // configuration sees the update.
        this.configuration.copyFrom(configuration);
    }

    @Override
    public int reset() {
        HYCLog.info(logTag, "reset mConfiguration=" + configuration);
        printStat();
        synchronized (HardwareEncoder.class) {
            dtsQueue.clear();
            sendTimes.clear();
        }
        // Captures the current codec and releases it on the encoder thread only if it is still the
        // same instance, so a codec built by a configure in between survives.
        final MediaCodec codec = mediaCodec;
        encHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaCodec == codec) {
                    releaseMediaCodec();
                }
            }
        });
        return 0;
    }

    private Range<Integer> getSupportedWidthRange() {
        if (mediaCodec == null) {
            return null;
        }
        // Reads the first supported type that reports video capabilities; needs a live codec and
        // API 21.
        MediaCodecInfo mCodecInfo = mediaCodec.getCodecInfo();
        if (!mCodecInfo.isEncoder()) {
            return null;
        }
        String[] types = mCodecInfo.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            MediaCodecInfo.CodecCapabilities cap = mCodecInfo.getCapabilitiesForType(types[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.VideoCapabilities videoCaps = cap.getVideoCapabilities();
                if (videoCaps != null) {
                    Range<Integer> wRange = videoCaps.getSupportedWidths();
                    HYCLog.info(logTag, "getWidthRange max=" + wRange.getUpper() + " min=" + wRange.getLower());
                    return wRange;
                }
            }
        }
        return null;
    }

    private Range<Integer> getSupportedHeightRange() {
        if (mediaCodec == null) {
            return null;
        }
        // Same lookup as getSupportedWidthRange, returning the height range instead.
        MediaCodecInfo mCodecInfo = mediaCodec.getCodecInfo();
        if (!mCodecInfo.isEncoder()) {
            return null;
        }
        String[] types = mCodecInfo.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            MediaCodecInfo.CodecCapabilities cap = mCodecInfo.getCapabilitiesForType(types[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.VideoCapabilities videoCaps = cap.getVideoCapabilities();
                if (videoCaps != null) {
                    Range<Integer> hRange = videoCaps.getSupportedHeights();
                    HYCLog.info(logTag, "getHeightRange max=" + hRange.getUpper() + " min=" + hRange.getLower());
                    return hRange;
                }
            }
        }
        return null;
    }

    // encoder thread
    private void drainEncoder(boolean endOfStream) {
        // Sync mode only. With endOfStream it keeps polling until a buffer carries
        // BUFFER_FLAG_END_OF_STREAM; otherwise it stops at the first INFO_TRY_AGAIN_LATER.
        try {
            if (mediaCodec == null) {
                return;
            }
            if (asyncMode) {
                HYCLog.info(logTag, "drainEncoder in async mode");
                return;
            }
            if (endOfStream) {
                HYCLog.info(logTag, "sending EOS to encoder");
                mediaCodec.signalEndOfInputStream();
            }

            long timeoutUs = dequeueTimeoutUs;
            // Legacy output array, refreshed only on INFO_OUTPUT_BUFFERS_CHANGED.
            ByteBuffer[] encoderOutputBuffers = mediaCodec.getOutputBuffers();
            while (true) {
                int bufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                if (bufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (!endOfStream) {
                        break;      // out of while
                    }
                    HYCLog.info(logTag, "no output available, spinning to await EOS");
                } else if (bufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // not expected for an encoder
                    encoderOutputBuffers = mediaCodec.getOutputBuffers();
                } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // should happen before receiving buffers, and should only happen once
                    MediaFormat newFormat = mediaCodec.getOutputFormat();
                    HYCLog.info(logTag, "encoder output format changed: " + newFormat);
                } else if (bufferIndex < 0) {
                    // let's ignore it
                } else { // bufferIndex >= 0

                    ByteBuffer encoderOutputBuffer = encoderOutputBuffers[bufferIndex];
                    if (encoderOutputBuffer == null) {
                        throw new RuntimeException("encoderOutputBuffer " + bufferIndex + " was null");
                    }

                    processOutputBuffer(encoderOutputBuffer, bufferInfo);

                    mediaCodec.releaseOutputBuffer(bufferIndex, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (!endOfStream) {
                            HYCLog.warn(logTag, "reached end of stream unexpectedly");
                        } else {
                            HYCLog.info(logTag, "end of stream reached");
                        }
                        break;      // out of while
                    }
                }
                // shorter wait for the following rounds
                timeoutUs = 1000L;
            }
        } catch (Throwable th) {
            // Any failure releases the codec and reports the stack trace to the error listener.
            HYCLog.error(logTag, "drainEncoder exception:" + Log.getStackTraceString(th));
            this.releaseMediaCodec();
            if (errorListener != null) {
                errorListener.onError(Log.getStackTraceString(th));
            }
        }
    }

    private void dumpFrame(byte[] frameData, byte[] parameterSet, boolean isKey) {
        // Turning the attribute off stops and drops an active dump at the next frame.
        if (configuration.attributes.getInt("attr_uint32_enableDump") != 1) {
            if (fileDump != null) {
                HYCLog.info(logTag, "dumpFile stop by INT_DUMP=0");
                fileDump.stop();
                fileDump = null;
            }
            return;
        }
        // start dumping only on a key frame
        if (fileDump == null && isKey) {
            HYCLog.info(logTag, "dumpFile start by INT_DUMP=1 isKey=true");
            fileDump = new FileDump();
            fileDump.start();
        }
        if (fileDump != null) {
            if (isKey) {
                fileDump.write(parameterSet);
            }
            fileDump.write(frameData);
        }
    }

    private void createMediaFormat() {
        // KEY_I_FRAME_INTERVAL is in seconds, so this attribute is a key-frame interval in
        // seconds.
        int gopSize = configuration.attributes.getInt("attr_uint32_keyFrameInterval");
        // Runs after the codec exists, because clampWidth, clampHeight and configureProfileLevel
        // query it.
        mediaFormat = MediaFormat.createVideoFormat(getMimeType(codecType), clampWidth(configuration.width),
                clampHeight(configuration.height));
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, getColorFormat());
        // The configuration bitrate is in kbps and MediaFormat expects bit/s, so 1500 becomes
        // 1500000.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, configuration.bitrate * 1000); // bps
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, getBitrateMode());
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, configuration.frameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, gopSize);
        configureProfileLevel();
    }

    private int configureMediaCodec() {
        int ret;
        try {
            if (mediaCodec != null) {
                HYCLog.info(logTag, "configureMediaCodec mediaCodec != null");
                return 0;
            }
            // Steps run in the order MediaCodec needs: create, build the format, setCallback,
            // configure, createInputSurface, start. The drain loop is posted only after start
            // succeeds.
            mediaCodec = MediaCodec.createEncoderByType(getMimeType(codecType));
            codecName = mediaCodec.getName();
            // Stores the chosen codec's name so getAttributes can report it.
            configuration.attributes.putString("attr_string_codecName", codecName);
            createMediaFormat();
            setAsyncCallback();
            HYCLog.info(logTag, "configureMediaCodec format:" + mediaFormat.toString());
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            if (getColorFormat() == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                // Created between configure and start as MediaCodec requires, and handed to the
                // surface listener right away.
                inputSurface = mediaCodec.createInputSurface();
                HYCLog.info(logTag, "configureMediaCodec onInputSurfaceCreated:" + inputSurface);
                if (inputSurfaceListener != null) {
                    inputSurfaceListener.onInputSurfaceCreated(inputSurface);
                }
            }
            bufferInfo = new MediaCodec.BufferInfo();
            mediaCodec.start();
            lastStatTime = System.currentTimeMillis();
            ret = 0;
            postDrainTask();
            HYCLog.info(logTag, "configureMediaCodec success ");
        } catch (Exception e) {
            // Any failure releases the partly built codec and clears it, so a later configure
            // starts over; the result is -1002.
            HYCLog.error(logTag, "configureMediaCodec failed:" + Log.getStackTraceString(e));
            try {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } catch (Exception ee) {
                HYCLog.error(logTag, "releaseMediaCodec failed:" + Log.getStackTraceString(ee));
            }
            ret = -1002;
            mediaCodec = null;
        }
        return ret;
    }
}
