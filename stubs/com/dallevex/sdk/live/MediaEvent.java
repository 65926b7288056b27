package com.dallevex.sdk.live;

/**
 * Plain stand-in for the media SDK's event types (a renderer SDK, not rebuilt).
 */
public class MediaEvent {
    /** One stage of a stream's measured delay. */
    public static class HYStreamDelayStatics {
        public int stage;
        public long delayMs;
    }
}
