package com.dallevex.sdk.api;

/**
 * Plain stand-in for one of the media SDK's encoder presets (a renderer SDK, not rebuilt).
 */
public class HYVideoEncConfig {
    public int mCodeRate;
    public HYConstant.CODEC_MIME_TYPE mCodecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
    public int mResolution;
    public int mFPS;
    public boolean bInfiniteGOP;
}
