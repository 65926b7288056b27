/*
 * The owner calls the on* method matching each lifecycle event it goes through. Each call records
 * mState, puts the owner on or takes it off the event bus when the event matches
 * mMessageLifeCycle, and then tells every callback. onResume and onPause do not tell callbacks, so
 * the owner must also call dispatchResume and dispatchPause. onDestroy ends with release, which
 * empties the callbacks and bindings.
 */
package com.duowan.ark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the lifecycle its owner (an activity, fragment, presenter or view) reports: keeps the
 * state, tells the added callbacks, keeps the owner on the event bus for the span its message
 * life cycle names, and drops the owner's bindings when it is destroyed.
 */
public class LifeCycleManager {
    /** On the event bus from onCreate to onDestroy. */
    public static final int MESSAGE_CREATE_DESTROY = 1;
    /** On the event bus from onStart to onStop. */
    public static final int MESSAGE_START_STOP = 2;
    /** On the event bus from onShow to onHide. */
    public static final int MESSAGE_SHOW_HIDE = 3;
    /** On the event bus from onResume to onPause. */
    public static final int MESSAGE_RESUME_PAUSE = 4;

    /**
     * The values rise in lifecycle order, and isCreated depends on that to test a range.
     */
    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 5;
    private static final int DESTROYED = 6;

    private final Object mOwner;
    /**
     * A copy-on-write list lets a callback add or remove callbacks while a dispatch loop runs, and
     * the loop goes on over the earlier snapshot.
     */
    private final List<LifeCycleCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private final BindingManager mBindingManager = new BindingManager();
    /**
     * This must be set before the event that opens the chosen span, or the owner is never
     * registered. release unregisters the owner whatever this holds.
     */
    private int mMessageLifeCycle = MESSAGE_CREATE_DESTROY;
    /**
     * This stays 0 until onCreate, so every is* query returns false before then.
     */
    private int mState;

    public LifeCycleManager(Object owner) {
        mOwner = owner;
    }

    public void setMessageLifeCycle(int messageLifeCycle) {
        mMessageLifeCycle = messageLifeCycle;
    }

    /**
     * Despite its name, this sets only the message life cycle and leaves mState as it is.
     */
    public void setState(int messageLifeCycle) {
        setMessageLifeCycle(messageLifeCycle);
    }

    public void addLifeCycleCallback(LifeCycleCallback callback) {
        // Null and any callback already present (by equals) are ignored, so each callback is told
        // once per event.
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeLifeCycleCallback(LifeCycleCallback callback) {
        mCallbacks.remove(callback);
    }

    public <V, Data> void bind(V target, DependencyProperty.Entity<Data> entity, ViewBinder<V, Data> viewBinder) {
        mBindingManager.bind(target, entity, viewBinder);
    }

    public void unbind(Object target, DependencyProperty.Entity<?> entity) {
        mBindingManager.unbind(target, entity);
    }

    private void open(int messageLifeCycle) {
        // Only the event pair matching the chosen span touches the bus. For example, with
        // MESSAGE_START_STOP, onStart registers, onStop unregisters, and onCreate and onResume do
        // nothing.
        if (mMessageLifeCycle == messageLifeCycle) {
            ArkUtils.register(mOwner);
        }
    }

    private void close(int messageLifeCycle) {
        if (mMessageLifeCycle == messageLifeCycle) {
            ArkUtils.unregister(mOwner);
        }
    }

    public void onCreate() {
        onCreate(null);
    }

    public void onCreate(Bundle savedInstanceState) {
        mState = CREATED;
        open(MESSAGE_CREATE_DESTROY);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onCreate(savedInstanceState);
        }
    }

    /**
     * This does nothing and tells no callback.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        mState = STARTED;
        open(MESSAGE_START_STOP);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onStart();
        }
    }

    public void onResume() {
        mState = RESUMED;
        // Callbacks are not told here; dispatchResume does that separately.
        open(MESSAGE_RESUME_PAUSE);
    }

    public void dispatchResume() {
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onResume();
        }
    }

    public void onPause() {
        mState = PAUSED;
        close(MESSAGE_RESUME_PAUSE);
    }

    public void dispatchPause() {
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onPause();
        }
    }

    /**
     * Showing and hiding change bus registration and callbacks but not mState.
     */
    public void onShow() {
        open(MESSAGE_SHOW_HIDE);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onVisibleToUser();
        }
    }

    public void onHide() {
        close(MESSAGE_SHOW_HIDE);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onInVisibleToUser();
        }
    }

    public void onStop() {
        mState = STOPPED;
        close(MESSAGE_START_STOP);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onStop();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onSaveInstanceState(outState);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        mState = DESTROYED;
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onDestroy();
        }
        // Release runs after the callbacks, so they still see the owner registered and bound.
        release();
    }

    /**
     * Takes the owner off the event bus and drops its bindings and callbacks.
     */
    public void release() {
        // This unregisters whatever the message life cycle is, so the owner is always off the bus
        // after onDestroy.
        ArkUtils.unregister(mOwner);
        mBindingManager.unbindAll();
        mCallbacks.clear();
    }

    public boolean isCreated() {
        // For example, PAUSED (4) and STOPPED (5) count as created, DESTROYED (6) does not, and
        // the initial 0 does not.
        return mState >= CREATED && mState < DESTROYED;
    }

    public boolean isStarted() {
        // STOPPED is left out, so after onStop this returns false even though isCreated is still
        // true.
        return mState == STARTED || mState == RESUMED || mState == PAUSED;
    }

    public boolean isResumed() {
        return mState == RESUMED;
    }

    public boolean isPaused() {
        return mState == PAUSED;
    }

    public boolean isStopped() {
        return mState == STOPPED;
    }

    public boolean isDestroyed() {
        return mState == DESTROYED;
    }

    /**
     * Hears the lifecycle of a LifeCycleManager's owner.
     */
    public interface LifeCycleCallback {
        void onCreate(Bundle savedInstanceState);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onVisibleToUser();

        void onInVisibleToUser();

        /**
         * This has a no-op default, so implementers need not handle saved state.
         */
        default void onSaveInstanceState(Bundle outState) {
        }
    }
}
