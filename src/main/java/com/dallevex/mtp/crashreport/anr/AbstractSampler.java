/*
 * Runs a subclass's sample() repeatedly on one background HandlerThread, which all samplers share
 * and which starts when the class loads. start() posts the sampling task after CatonChecker's
 * initial delay. Each run then reposts itself after interval milliseconds for as long as running
 * stays true.
 */
package com.dallevex.mtp.crashreport.anr;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractSampler {

    public static HandlerThreadWrapper samplerThread;
    public AtomicBoolean running = new AtomicBoolean(false);
    public long interval;
    public Runnable samplingTask = new Runnable() {
        @Override
        public void run() {
            sample();
            // The flag is checked after sampling, so clearing it lets the current run finish but
            // stops any further reposts.
            if (AbstractSampler.this.running.get()) {
                AbstractSampler.getSamplerThread().getHandler().postDelayed(AbstractSampler.getSamplingTask(AbstractSampler.this), interval);
            }
        }
    };

    static {
        samplerThread = new HandlerThreadWrapper("loop");
    }

    public AbstractSampler(long interval) {
        // An interval of 0 becomes 2000 ms; any other value, negatives included, is kept.
        if (0 == interval) {
            interval = 2 * 1000;
        }
        this.interval = interval;
    }

    public static Runnable getSamplingTask(AbstractSampler sampler) {
        return sampler.samplingTask;
    }

    public static HandlerThreadWrapper getSamplerThread() {
        return samplerThread;
    }

    public abstract void sample();

    public void start() {
        // A second start while running does nothing. Removing pending callbacks first keeps at
        // most one copy of the task queued.
        if (running.get()) {
            return;
        }
        running.set(true);
        samplerThread.getHandler().removeCallbacks(samplingTask);
        samplerThread.getHandler().postDelayed(samplingTask, CatonChecker.getInstance().getInitialDelay());
    }

    public static class HandlerThreadWrapper {
        public Handler handler = null;

        public HandlerThreadWrapper(String name) {
            // The thread is started before its looper is read, because getLooper returns null for
            // a thread that is not alive.
            HandlerThread myThread = new HandlerThread("AnrChecker-" + name);
            myThread.start();
            handler = new Handler(myThread.getLooper());
        }

        public Handler getHandler() {
            return handler;
        }
    }
}
