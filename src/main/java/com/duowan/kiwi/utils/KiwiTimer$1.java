/*
 * Mirrors a countdown into the linked KiwiTimer: each tick stores the time left, and finishing
 * sets it to 0 before calling the listener if one is set.
 */
package com.duowan.kiwi.utils;

import android.os.CountDownTimer;

public class KiwiTimer$1 extends CountDownTimer {

    public KiwiTimer timer;

    protected KiwiTimer$1() {
        super(0L, 0L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timer.remainingMillis = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        timer.remainingMillis = 0;
        if (timer.mCountDownListener != null) {
            timer.mCountDownListener.onFinish();
        }
    }
}
