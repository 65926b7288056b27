package com.duowan.kiwi.filter;

import android.opengl.GLES20;

/**
 * Sets an int uniform; the target program must be current.
 */
class HuYaBaseFilter$1 implements Runnable {
    int location;
    int value;

    @Override
    public void run() {
        GLES20.glUniform1i(this.location, this.value);
    }
}
