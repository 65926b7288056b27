/*
 * Mutable snapshot of one bullet's drawable state that a trace writes and rendering reads; scale,
 * rotation and alpha default to 1.
 */
package com.duowan.kiwi.barrage.trace;

import com.duowan.kiwi.barrage.utils.GLCoordinate;

/**
 * A frame of barrage, which is computed by trace, target of rendering.
 */
public class TraceFrame {
    public float originX;
    public float originY;

    public float scale = 1f;

    public float rotation = 1f;

    public float alpha = 1f;

    /**
     * Starts at the coordinate maxima, which after GLCoordinate.setScreenSize() lie beyond the
     * visible edge (y = 3 against a visible top of 1).
     */
    public TraceFrame() {
        originX = GLCoordinate.getMaxX();
        originY = GLCoordinate.getMaxY();
    }

    public float getRotation() {
        return rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }
}
