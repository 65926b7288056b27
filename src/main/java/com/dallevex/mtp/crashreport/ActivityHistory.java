/*
 * Keeps a bounded, thread-safe text log of activity lifecycle events once register has hooked it
 * into an Application. Each creation, resume, pause or destruction becomes a line of the current
 * time in milliseconds, the activity's class name and the event; start, stop and save-state events
 * are ignored. getHistory joins the lines oldest first, one per line.
 */
package com.dallevex.mtp.crashreport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The last screens the user passed, attached to each report: every activity creation, resume,
 * pause and destruction, newest last.
 */
public enum ActivityHistory implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    private static final int MAX_ENTRIES = 20;
    private final Deque<String> history = new ArrayDeque<>();

    public void register(Application application) {
        // Unregistering first means calling register again on the same Application does not add
        // this singleton twice, which would record every event twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized String getHistory() {
        StringBuilder sb = new StringBuilder();
        for (String entry : history) {
            sb.append(entry).append('\n');
        }
        return sb.toString();
    }

    private synchronized void add(Activity activity, String event) {
        // With the cap at 20, the 21st event drops the oldest line before it is appended, so the
        // deque never holds more than 20.
        if (history.size() >= MAX_ENTRIES) {
            history.removeFirst();
        }
        history.addLast(System.currentTimeMillis() + " " + activity.getClass().getName() + " " + event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        add(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        add(activity, "onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        add(activity, "onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        add(activity, "onDestroy");
    }
}
