package com.duowan.kiwi.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Sets a float-array uniform with value.length elements, one float each.
 */
class HuYaBaseFilter$6 implements Runnable {
    int location;
    float[] value;

    @Override
    public void run() {
        GLES20.glUniform1fv(this.location, this.value.length, FloatBuffer.wrap(this.value));
    }
}
