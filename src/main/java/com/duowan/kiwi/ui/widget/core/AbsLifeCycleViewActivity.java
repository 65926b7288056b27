/*
 * Keeps the LifeCycle handlers that views register through addLifeCycle and forwards each activity
 * callback to all of them. Start and resume go out after the activity's own super call, and pause,
 * stop and destroy go out before it. The first onStart also sends onCreate, once.
 */
package com.duowan.kiwi.ui.widget.core;

import android.content.res.Configuration;
import android.os.Bundle;

import com.duowan.biz.ui.KiwiBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that passes its lifecycle on to the LifeCycle of each view created in it
 * (see AbsLifeCycleView). Views made while the activity's layout is set get onCreate when the
 * activity's own creation is done.
 */
public class AbsLifeCycleViewActivity extends KiwiBaseActivity {

    private final List<LifeCycle> mLifeCycles = new ArrayList<>();
    /**
     * Set on the first onStart and never reset, so onCreate reaches only handlers registered
     * before then; handlers added later get only onStart and the calls after it.
     */
    private boolean mCreateDispatched;

    void addLifeCycle(LifeCycle lifeCycle) {
        mLifeCycles.add(lifeCycle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mCreateDispatched) {
            mCreateDispatched = true;
            // Each loop walks a copy, so a handler can register another handler during a callback
            // without a ConcurrentModificationException.
            for (LifeCycle lifeCycle : new ArrayList<>(mLifeCycles)) {
                lifeCycle.onCreate();
            }
        }
        for (LifeCycle lifeCycle : new ArrayList<>(mLifeCycles)) {
            lifeCycle.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifeCycle lifeCycle : new ArrayList<>(mLifeCycles)) {
            lifeCycle.onResume();
        }
    }

    @Override
    public void onPause() {
        for (LifeCycle lifeCycle : new ArrayList<>(mLifeCycles)) {
            lifeCycle.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (LifeCycle lifeCycle : new ArrayList<>(mLifeCycles)) {
            lifeCycle.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        for (LifeCycle lifeCycle : new ArrayList<>(mLifeCycles)) {
            lifeCycle.onDestroy();
        }
        // Cleared after onDestroy so the activity keeps no handler, and through the handlers no
        // view, once it is destroyed.
        mLifeCycles.clear();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (LifeCycle lifeCycle : new ArrayList<>(mLifeCycles)) {
            lifeCycle.onConfigurationChanged(newConfig);
        }
    }
}
