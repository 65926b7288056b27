/*
 * Carries one encoded frame: its type, codec, timestamps in milliseconds, payload bytes with a
 * size, a parameter set and statistics attributes.
 */
package com.dallevex.hyencoder;

import java.util.Arrays;

public class HYCFrame {
    public int frameType;
    public int codecType;
    public long ptsInMs;
    public long dtsInMs;
    public byte[] data;
    public int size;
    public byte[] parameterSet;
    public HYCAttributes statAttributes = new HYCAttributes();

    @Override
    public String toString() {
        // The payload prints only as an array reference, unlike parameterSet, whose bytes are
        // listed.
        return "HYCFrame{" +
                "mType=" + frameType +
                ", mCodec=" + codecType +
                ", mPtsInMs=" + ptsInMs +
                ", mDtsInMs=" + dtsInMs +
                ", mData=" + data +
                ", mSize=" + size +
                ", mParameterSet=" + Arrays.toString(parameterSet) +
                ", mStatAttr=" + statAttributes +
                '}';
    }
}
