/*
 * Holds the time left on a countdown and an optional finish callback.
 */
package com.duowan.kiwi.utils;

public class KiwiTimer {

    public long remainingMillis;
    public CountDownListener mCountDownListener;

    public interface CountDownListener{

        void onFinish();
    }

}
