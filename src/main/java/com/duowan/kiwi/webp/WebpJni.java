/*
 * Static WebP entry points grouped by name: one-shot ARGB decoding, demux frame decoding,
 * animation frame decoding with reset, and native buffer alloc and free. As shown, every method
 * returns null or 0 or does nothing, so callers get no decoded data.
 */
package com.duowan.kiwi.webp;

import java.nio.ByteBuffer;

public class WebpJni {
    /**
     * 独立解码
     */
    public static final byte[] webPDecodeARGB(final byte[] byteArray, final int size, final int[] args, final int[] ppxl) {
        return null;
    }

    /**
     * demux 解码
     */
    public static final int initWebpDemux(final byte[] byteArray, final int size) {
        return 0;
    }

    public static final WebpFrameData decodeWebpDemuxFrame(final int keyFrame) {
        return null;
    }

    public static final void deinitWebpDemux() {
    }

    public static final WebpInfo initWebpAnim(final byte[] byteArray, final int imgSize) {
        return null;
    }

    public static final void deinitWebpAnim() {
    }

    /**
     * 释放内存
     */
    public static final void freeNativeBuffer(ByteBuffer buffer) {
    }

    /**
     * 分配内存
     */
    public static final ByteBuffer allocNativeBuffer(long size) {
        return null;
    }

    /**
     * Takes an untyped Object rather than a byte array, unlike the other decode entry points.
     */
    public static final WebpFrameData decodeWebpAnimNextFrame(final Object byteArray) {
        return null;
    }

    /**
     * reset webp解码器
     */
    public static final void resetWebpAnimDecoder() {
    }
}
