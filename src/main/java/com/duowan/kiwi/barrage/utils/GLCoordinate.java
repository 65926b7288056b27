/*
 * Converts between screen pixels and GL coordinates: y runs from -1 at pixel 0 to 1 at the screen
 * height, and x is scaled by the aspect ratio so one unit covers the same pixels on both axes. All
 * state is static and set by setScreenSize().
 */
package com.duowan.kiwi.barrage.utils;

/**
 * Utility of coordinate transform.
 */
public final class GLCoordinate {
    public static final float unitSize = Math.abs(1 - -1f);  //1 means (1, 0), -1 means (-1, 0)
    public static float heightPx = unitSize;
    public static float screenWidth = 1;
    public static float screenHeight = 1;

    /**
     * Position two screen widths out; for 1920x1080, widthPx is 2 * 1920 / 1080 ≈ 3.56 and the
     * result is 3.56 * 2 - 1.78 ≈ 5.33, against a visible right edge of 1.78.
     */
    public static float getMaxX() {
        return pixelToGlX(screenWidth * 2.0f);
    }

    public static float getMaxY() {
        return pixelToGlY(screenHeight * 2.0f);
    }

    public static void setScreenSize(int width, int height) {
        screenWidth = width;
        heightPx = screenHeight = height;
    }

    public static float pixelToGlX(float pixel) {
        float widthPx = unitSize * screenWidth / screenHeight;
        return pixel * widthPx / screenWidth - widthPx / 2;
    }

    public static float pixelToGlY(float pixel) {
        return pixel * unitSize / heightPx - unitSize / 2;
    }

    /**
     * Scales a pixel length without the -1 shift, for distances rather than positions.
     */
    public static float toGlDelta(float px) {
        return px * unitSize / heightPx;
    }

    public static float glToPixelX(float gl) {
        float widthPx = unitSize * screenWidth / screenHeight;
        return (gl + widthPx / 2.0f) * screenWidth / widthPx;
    }

    public static float glToPixelY(float gl) {
        return (gl + unitSize / 2.0f) * heightPx / unitSize;
    }
}
