package com.dallevex.sdk.live.video.harddecode;

/**
 * Plain stand-in for the media SDK's hardware decoder ranking (a renderer SDK, not rebuilt): it
 * has ranked no decoder.
 */
public class OMXDecoderRank {
    private static final OMXDecoderRank sInstance = new OMXDecoderRank();

    public static OMXDecoderRank instance() {
        return sInstance;
    }

    public String getBestDecoder() {
        return null;
    }
}
