/*
 * Forwards an Activity's resume, pause and destroy events to the matching ReactInstanceManager
 * host calls, with the Activity as host. The Activity and the manager are both held weakly. Each
 * callback reads both, and if either is gone it logs an error and skips the call. Assertion
 * failures from the manager are logged instead of thrown, so a rejected host transition does not
 * crash lifecycle dispatch. ON_START and ON_STOP are not forwarded.
 */
package com.dallevex.hybrid.react.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.AssertionException;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;

/**
 * 维护RN流程的生命周期
 */
public class ReactInstanceManagerLifecycleObserver implements LifecycleObserver {

    /**
     * Weak references keep this observer from holding the Activity or the manager beyond their own
     * lifetime.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<ReactInstanceManager> managerRef;

    public ReactInstanceManagerLifecycleObserver(Activity anchor, ReactInstanceManager manager) {
        activityRef = new WeakReference<>(anchor);
        managerRef = new WeakReference<>(manager);
    }

    private Activity getActivity() {
        return activityRef.get();
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        // Both are needed for the host call, so a missing one turns the event into a logged no-op.
        if (activity == null || manager == null) {
            ReactLog.error("ReactInstanceManagerLifecycleObserver", "[onResume]act/manager=null");
            return;
        }
        ReactLog.info("ReactInstanceManagerLifecycleObserver", "manager.onHostResume dst=[%s,%s]", manager, activity);
        try {
            manager.onHostResume(activity);
        } catch (AssertionException | AssertionError error) {
            ReactLog.error("ReactInstanceManagerLifecycleObserver", "call ReactInstanceManager#onHostResume failed\n%s", error);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        if (activity == null || manager == null) {
            ReactLog.error("ReactInstanceManagerLifecycleObserver", "[onPause]act/manager=null");
            return;
        }
        ReactLog.info("ReactInstanceManagerLifecycleObserver", "manager.onHostPause dst=[%s,%s]", manager, activity);
        try {
            manager.onHostPause(activity);
        } catch (AssertionException | AssertionError error) {
            ReactLog.error("ReactInstanceManagerLifecycleObserver", "call ReactInstanceManager#onHostPause failed\n%s", error);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        // Same guard and catch pattern as resume and pause; the log tag in brackets names which
        // event was skipped.
        if (activity == null || manager == null) {
            ReactLog.error("ReactInstanceManagerLifecycleObserver", "[onDestroy]act/manager=null");
            return;
        }
        ReactLog.info("ReactInstanceManagerLifecycleObserver", "manager.onHostDestroy  dst=[%s,%s]", manager, activity);
        try {
            manager.onHostDestroy(activity);
        } catch (AssertionException | AssertionError error) {
            ReactLog.error("ReactInstanceManagerLifecycleObserver", "call ReactInstanceManager#onHostDestroy failed\n%s", error);
        }
    }
}
