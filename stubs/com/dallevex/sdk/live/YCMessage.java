package com.dallevex.sdk.live;

/**
 * Plain stand-in for the media SDK's message types (a renderer SDK, not rebuilt).
 */
public class YCMessage {
    public static class SwitchStreamResult {
        public enum ErrorCode {
            kSuccess(0), kOpenNewStreamFailed(1), kkTargetStreamNotExist(2);

            private final int mValue;

            ErrorCode(int value) {
                mValue = value;
            }

            public int toInt() {
                return mValue;
            }
        }
    }

    public static class SendAbnormality {
        public static final int TYPE_AUDIO_DIAGNOSE = 1;
        public static final int TYPE_VIDEO_DISCONTINUITY = 2;
        public static final int TYPE_AV_OUTSYNC = 3;
        public static final int TYPE_BLANK_SCREEN = 4;
    }

    /** Download speed of one stream. */
    public static class StreamStatInfo {
        public long speed;
    }
}
