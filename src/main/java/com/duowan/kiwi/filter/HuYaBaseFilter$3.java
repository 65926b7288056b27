package com.duowan.kiwi.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Sets one vec2 uniform from the first two floats of value.
 */
class HuYaBaseFilter$3 implements Runnable {
    int location;
    float[] value;

    @Override
    public void run() {
        GLES20.glUniform2fv(this.location, 1, FloatBuffer.wrap(this.value));
    }
}
