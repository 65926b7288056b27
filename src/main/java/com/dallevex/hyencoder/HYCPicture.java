/*
 * Describes one raw input picture, either as bare dimensions with a timestamp or as a pixel buffer
 * with a strides array and a format code.
 */
package com.dallevex.hyencoder;

import java.util.Arrays;

public class HYCPicture {
    public int format;
    public int width;
    public int height;
    public long ptsInMs;
    public int[] strides = new int[4];
    public byte[] data;
    public int size;
    public int textureId;

    /**
     * Size-only form: format 22, no pixel data, texture 0, and strides left as the default
     * four-element array of zeros.
     */
    public HYCPicture(int width, int height, long ptsInMs) {
        this.format = 22;
        this.width = width;
        this.height = height;
        this.ptsInMs = ptsInMs;
        this.textureId = 0;
        this.data = null;
    }

    /**
     * Stores the caller's data and strides arrays by reference, so later changes by the caller
     * show here; size is not set and stays 0.
     */
    public HYCPicture(byte[] data, int[] strides, int format, int width, int height, long ptsInMs) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.ptsInMs = ptsInMs;
        this.textureId = 0;
        this.data = data;
        this.strides = strides;
    }

    @Override
    public String toString() {
        return "HYCPicture{" +
                "mFmt=" + format +
                ", mWidth=" + width +
                ", mHeight=" + height +
                ", mPtsInMs=" + ptsInMs +
                ", mStrides=" + Arrays.toString(strides) +
                ", mData=" + data +
                ", mSize=" + size +
                ", mTextureId=" + textureId +
                '}';
    }
}
