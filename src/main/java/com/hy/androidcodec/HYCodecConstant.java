/*
 * Integer constants for decoder kind, decoder state and status codes used by HYDecoderWrapper; the
 * remaining nested classes are empty.
 */
package com.hy.androidcodec;

public class HYCodecConstant {
    public static class VideoCodecType
    {
    }

    public static class HYDecoderType
    {
        public static final int AndroidSoft = 0;
        public static final int AndroidCodec = 2;
    }

    /**
     * HYDecoderWrapper treats any state below Stop as not created, so NotCreate must stay the
     * smallest value.
     */
    public static class HYDecoderState
    {
        public static final int NotCreate = -1;
        public static final int Stop = 0;
        public static final int Running = 1;
    }

    public static class HYCodecLogLevel
    {
    }

    public static class HYCodecStatus
    {
        public static final int Success = 0;
        public static final int Failed = -1;
        public static final int OutPutFormateChanged = -1002;
        public static final int NoAvaDecoder = -1007;
    }

    public static class HYDecoderEvent
    {
    }

    public static class HYDecoderStatistic
    {
    }
}
