package com.duowan.kiwi.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Sets one vec3 uniform from the first three floats of value.
 */
class HuYaBaseFilter$4 implements Runnable {
    int location;
    float[] value;

    @Override
    public void run() {
        GLES20.glUniform3fv(this.location, 1, FloatBuffer.wrap(this.value));
    }
}
