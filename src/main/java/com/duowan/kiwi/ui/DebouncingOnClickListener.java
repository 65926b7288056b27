/*
 * Click listener that runs doClick for the first click and ignores later clicks on this listener
 * until a runnable posted to the clicked view turns it back on. Every click, whether handled or
 * ignored, is reported to Sensors Data. The enabled flag belongs to the listener, so views that
 * share one listener also share its lockout.
 */
package com.duowan.kiwi.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private boolean mEnable;
    private int mDebouncingTime;

    public DebouncingOnClickListener() {
        mEnable = true;
        mDebouncingTime = 0;
    }
    public DebouncingOnClickListener(int debouncingTime) {
        mEnable = true;
        // A negative delay is clamped to 0.
        mDebouncingTime = debouncingTime < 0 ? 0 : debouncingTime;
    }

    private final Runnable mEnableAgain = new Runnable() {
        @Override
        public void run() {
            mEnable = true;
        }
    };

    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!mEnable) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is disabled before doClick runs, so a click that comes in while doClick is
        // running is dropped.
        mEnable = false;
        // Even with the default 0 ms delay, re-enabling waits until the view's message queue runs
        // the posted runnable.
        v.postDelayed(mEnableAgain, mDebouncingTime);
        doClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public abstract void doClick(View v);
}
