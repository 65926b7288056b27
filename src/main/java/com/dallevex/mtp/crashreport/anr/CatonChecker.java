/*
 * A lazily created singleton that starts at most one StackSampler on the main thread and answers
 * time-window queries from it. getStackSamples needs start to have run first, because sampler
 * stays null until then.
 */
package com.dallevex.mtp.crashreport.anr;

import android.os.Looper;

import java.util.ArrayList;

@Deprecated
public class CatonChecker {

    public static CatonChecker instance;
    public StackSampler sampler;
    public boolean started = false;

    public synchronized static CatonChecker getInstance() {
        if (instance == null) {
            instance = new CatonChecker();
        }
        return instance;
    }

    public ArrayList<String> getStackSamples(long begin, long end) {
        return sampler.getSamplesBetween(begin, end);
    }

    /**
     * Later calls are ignored, even when they pass a different interval.
     */
    public synchronized void start(long detectSampleInterval) {
        if (started) {
            return;
        }
        started = true;
        sampler = new StackSampler(Looper.getMainLooper().getThread(), detectSampleInterval);
        sampler.start();
    }

    /**
     * Delay in milliseconds before the first sample; AbstractSampler.start reads it.
     */
    public long getInitialDelay() {
        return 5 * 1000;
    }

    public static interface ANRListener {

    }
}
