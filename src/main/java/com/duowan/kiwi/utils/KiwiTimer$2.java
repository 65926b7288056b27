/*
 * Copies the remaining milliseconds from each tick into its KiwiTimer, and on finish zeroes that
 * value first, then fires the countdown listener when one is present.
 */
package com.duowan.kiwi.utils;

import android.os.CountDownTimer;

public class KiwiTimer$2 extends CountDownTimer {

    public KiwiTimer timer;

    protected KiwiTimer$2() {
        super(0L, 0L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timer.remainingMillis = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        timer.remainingMillis = 0;
        if(timer.mCountDownListener != null){
            timer.mCountDownListener.onFinish();
        }
    }
}
