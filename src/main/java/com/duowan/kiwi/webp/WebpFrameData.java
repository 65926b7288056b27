/*
 * Plain holder for one decoded WebP frame: canvas size, frame rectangle and index, dispose and
 * blend codes, delay, a last-frame flag and the pixel buffer.
 */
package com.duowan.kiwi.webp;

import java.nio.ByteBuffer;

/**
 * webP frame Data,
 */
public class WebpFrameData {
    //webp dispose and blend method
    public static final int sWebpMuxDisposeNone =  0;
    /**
     * Dispose and blend codes are separate sets, so 0 or 1 means different things in
     * mDisposeMethod and mBlendMethod.
     */
    public static final int sWebpMuxDisposeBackground = 1;
    public static final int sWebpMuxBlend  = 0;
    public static final int sWebpMuxNoBlend = 1;

    // Native Decoder 返回信息
    public int mImageWidth = 0;
    public int mImageHeight = 0;

    public int mFrameIndex = 0;
    public int mXOffset = 0;
    public int mYOffset = 0;
    public int mFrameHeight = 0;
    public int mFrameWidth = 0;
    public int mDisposeMethod = 0;
    public int mBlendMethod = 0;
    public int mFrameDelay = 0;
    public boolean mIsLastFrame = false;
    public ByteBuffer mFramedata = null;

    /**
     * Leaves every field at zero, false or null.
     */
    public WebpFrameData() {

    }

    /**
     * Parameters take height before width and blend before dispose; mIsLastFrame is not set here
     * and stays false.
     */
    public WebpFrameData(int imageWidth, int imageHeight, int frameIndex, int xOffset, int yOffset,
                         int frameHeight, int frameWidth, int blend, int dispose, int frameDelay,
                         ByteBuffer frameData) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        mFrameIndex = frameIndex;
        mXOffset = xOffset;
        mYOffset = yOffset;
        mFrameHeight = frameHeight;
        mFrameWidth = frameWidth;
        mBlendMethod = blend;
        mDisposeMethod = dispose;
        mFrameDelay = frameDelay;
        mFramedata = frameData;
    }
}
