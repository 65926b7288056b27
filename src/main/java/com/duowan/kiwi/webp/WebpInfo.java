/*
 * Holds a WebP animation's frame count and frame size, and prints them in toString.
 */
package com.duowan.kiwi.webp;

public class WebpInfo {
    public int   mFrameCount;
    public int mFrameHeight;
    public int mFrameWidth;


    @Override
    public String toString() {
        String ret;
        ret = "WebpInfo{mFrameCount=" + mFrameCount + ", mFrameHeight=" + mFrameHeight + ", mFrameWidth=" + mFrameWidth + "}";
        return ret;
    }
}
