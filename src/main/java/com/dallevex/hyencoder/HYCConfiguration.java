/*
 * Holds video encoder settings: frame size, bitrate, frame rate, color format, scenario code and
 * an attribute set. createDefault yields a ready instance, copyFrom overwrites one in place, and
 * toString renders every field.
 */
package com.dallevex.hyencoder;

public class HYCConfiguration {
    public int width;
    public int height;
    public int bitrateInKBps;
    public int fps;
    public int colorFormat;
    public int scenario;
    public HYCAttributes attrs;

    /**
     * Builds a 1080x1920 configuration at 2000 KBps and 25 fps; color format 22 matches the format
     * that HYCPicture's size-only constructor sets.
     */
    public static HYCConfiguration createDefault() {
        return new HYCConfiguration(1080, 1920, 2000, 25, 22, 1);
    }

    public HYCConfiguration(int width, int height, int bitrateInKBps, int fps, int colorFormat, int scenario) {
        this.width = width;
        this.height = height;
        this.bitrateInKBps = bitrateInKBps;
        this.fps = fps;
        this.colorFormat = colorFormat;
        this.scenario = scenario;
        this.attrs = new HYCAttributes();
    }

    public void copyFrom(HYCConfiguration other) {
        this.width = other.width;
        this.height = other.height;
        this.bitrateInKBps = other.bitrateInKBps;
        this.fps = other.fps;
        this.colorFormat = other.colorFormat;
        this.scenario = other.scenario;
        // attrs keeps its own object; other's entries go in through putAll rather than by sharing
        // the reference.
        this.attrs.putAll(other.attrs);
    }

    @Override
    public String toString() {
        return "HYCConfiguration{" +
                "mWidth=" + width +
                ", mHeight=" + height +
                ", mBitrateInKBps=" + bitrateInKBps +
                ", mFps=" + fps +
                ", mColorFormat=" + colorFormat +
                ", mScenario=" + scenario +
                ", mAttrs=" + attrs +
                '}';
    }
}
