package com.duowan.monitor.collector;

import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.utility.MonitorThread;

import org.json.JSONObject;

/**
 * A collector that runs {@link #collect()} every cycle on the monitor thread while started. It
 * starts and stops with the SDK, unless it is manual: then only {@link #start()} and
 * {@link #stop()} run it.
 */
public abstract class CycleCollector implements OnStatusChangeListener {

    private long cycleMs;
    private long startDelayMs;
    private boolean manual;
    private volatile boolean running;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            collect();
            synchronized (CycleCollector.this) {
                if (running) {
                    MonitorThread.removeCallbacks(this);
                    MonitorThread.postDelayed(this, cycleMs);
                }
            }
        }
    };

    protected CycleCollector(long cycleMs) {
        this.cycleMs = cycleMs;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    /** The wait before the first collection after {@link #start()}. */
    public void setStartDelay(long startDelayMs) {
        this.startDelayMs = startDelayMs;
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            MonitorThread.postDelayed(loop, startDelayMs);
        }
    }

    public synchronized void stop() {
        running = false;
        MonitorThread.removeCallbacks(loop);
    }

    public void collect() {
        doCollect();
    }

    public void doCollect() {
    }

    @Override
    public void onStart() {
        if (!manual) {
            start();
        }
    }

    @Override
    public void onStop() {
        if (!manual) {
            stop();
        }
    }

    /** A push may set a new "cycle" in ms. */
    @Override
    public void onStatusChange(JSONObject params) {
        long cycle = params == null ? 0 : params.optLong("cycle");
        if (cycle > 0) {
            cycleMs = cycle;
        }
    }
}
