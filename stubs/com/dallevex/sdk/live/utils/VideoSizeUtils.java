package com.dallevex.sdk.live.utils;

/**
 * Plain stand-in for the media SDK's video sizing helper (a renderer SDK, not rebuilt): only the
 * size and offset record its callers fill in.
 */
public class VideoSizeUtils {

    public static class Size {
        public int width;
        public int height;
        public int x;
        public int y;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
