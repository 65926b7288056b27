package com.duowan.kiwi.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Sets one vec4 uniform from the first four floats of value.
 */
class HuYaBaseFilter$5 implements Runnable {
    int location;
    float[] value;

    @Override
    public void run() {
        GLES20.glUniform4fv(this.location, 1, FloatBuffer.wrap(this.value));
    }
}
