package com.duowan.kiwi.filter.core;

import java.nio.FloatBuffer;

/**
 * The quad a filter pass draws: two floats per vertex for positions and texture coordinates, four
 * vertices drawn as a triangle strip.
 */
public class Drawable2d extends hy.co.cyberagent.android.gpuimage.util.Drawable2d {

    public FloatBuffer getVertexArray() {
        return getVertexBuffer();
    }

    public FloatBuffer getTexCoordArray() {
        return getTexCoordBuffer();
    }
}
