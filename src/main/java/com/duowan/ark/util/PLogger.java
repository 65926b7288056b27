/*
 * Collects timings in two recorders and writes them through KLog at debug level. enter/leave go to
 * the per-thread recorder, and leave takes no key. enterByLinear/leaveByLinear go to the list
 * recorder, which matches entries by key. While disabled, every recording call returns at once.
 * finish logs both reports and clears them, while toString renders them without clearing.
 */
package com.duowan.ark.util;

/**
 * Performance Logger
 */
public class PLogger {

    public static final String TAG = "PLogger";

    /**
     * A shared instance. PLoggerPool creates its own instances, so this one never shares timings
     * with the pool's.
     */
    private static PLogger sPLogger = new PLogger();

    public static PLogger getInstance() {
        return sPLogger;
    }

    private boolean mEnabled = true;

    private DurationListRecorder mLinearRecorder = new DurationListRecorder();
    private DurationMultiThreadRecorder mThreadRecorder = new DurationMultiThreadRecorder();

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void enter(String key) {
        if (!mEnabled) {
            return;
        }
        mThreadRecorder.enter(key);
    }

    public void leave() {
        if (!mEnabled) {
            return;
        }
        mThreadRecorder.leave();
    }

    public void enterByLinear(String key) {
        if (!mEnabled) {
            return;
        }
        mLinearRecorder.enter(key);
    }

    public void leaveByLinear(String key) {
        if (!mEnabled) {
            return;
        }
        mLinearRecorder.leave(key);
    }

    /**
     * Synchronized so that concurrent finish calls log and clear one at a time. Each recorder is
     * cleared right after its text is logged, so the next report holds only newer timings.
     */
    public synchronized void finish(String name) {
        if (!mEnabled) {
            return;
        }
        log(name, mThreadRecorder.toString());
        mThreadRecorder.clear();
        log(name, mLinearRecorder.toString());
        mLinearRecorder.clear();
    }

    /**
     * Uses an empty name, which produces lines such as "performance for :<detail>".
     */
    @Override
    public String toString() {
        return logString("", mThreadRecorder.toString())
                + "\n"
                + logString("", mLinearRecorder.toString())
                + "\n";
    }

    /**
     * Example: name "Launch" with detail "x" gives "performance for Launch:x".
     */
    private String logString(String name, String detail) {
        return String.format("performance for %s:%s", name, detail);
    }

    private void log(String name, String detail) {
        KLog.debug(TAG, logString(name, detail));
    }

}
