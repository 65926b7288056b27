/*
 * Tracks activities as a list of weak references, oldest first and newest last, so the top is the
 * last element. add drops any earlier entry for the same activity and appends a new one. Each add
 * or remove also prunes references whose activity has been collected. The resumed activity is kept
 * in a separate weak reference that BaseApp sets. Every accessor locks on the instance, and the
 * many top-style aliases all resolve to getActivityAt(0).
 */
package com.duowan.ark.app;

import android.app.Activity;
import android.content.Context;

import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in creation order, the newest on top, plus the one that is resumed.
 * BaseApp fills it from the activity lifecycle. Activities are held weakly.
 */
public class ActivityStack {
    private static final String TAG = "ActivityStack";

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private WeakReference<Activity> mResumed;

    /**
     * Returns a copy, so callers can iterate without holding the lock; the references in it may
     * still clear later.
     */
    public synchronized List<WeakReference<Activity>> getActivities() {
        return new ArrayList<>(mActivities);
    }

    /**
     * An activity already held moves to the top.
     */
    public synchronized void add(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing first moves an activity that is already held to the top instead of listing it
        // twice.
        removeRef(activity);
        mActivities.add(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        if (activity == null) {
            return;
        }
        removeRef(activity);
        // If a destroyed activity was the resumed one, that reference is dropped too.
        if (mResumed != null && mResumed.get() == activity) {
            mResumed = null;
        }
    }

    private void removeRef(Activity activity) {
        // The loop walks backwards so that removing an element does not skip the one after it.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity a = mActivities.get(i).get();
            if (a == null || a == activity) {
                mActivities.remove(i);
            }
        }
    }

    synchronized void setResumed(Activity activity) {
        mResumed = activity == null ? null : new WeakReference<>(activity);
    }

    /**
     * The resumed activity, or null while none is in front.
     */
    public synchronized Activity getResumedActivity() {
        return mResumed == null ? null : mResumed.get();
    }

    /**
     * The activity {@code index} places below the top (0 is the top), or null.
     */
    public synchronized Activity getActivityAt(int index) {
        // For example, with 3 entries index 0 gives i=2 (the newest) and index 3 gives i=-1, which
        // returns null. A valid index can still yield null once its reference has been cleared.
        int i = mActivities.size() - 1 - index;
        return index >= 0 && i >= 0 ? mActivities.get(i).get() : null;
    }

    public Activity getTopActivity() {
        return getActivityAt(0);
    }

    public Activity topActivity() {
        return getTopActivity();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    public Activity getTop() {
        return getTopActivity();
    }

    public Activity top() {
        return getTopActivity();
    }

    public Activity peek() {
        return getTopActivity();
    }

    public Activity peek(int index) {
        return getActivityAt(index);
    }

    public Context topContext() {
        return getTopActivity();
    }

    /**
     * Activities already finishing are skipped, then the list and the resumed reference are
     * cleared anyway. Later onActivityDestroyed removals therefore find nothing to remove.
     */
    public synchronized void finishAll() {
        for (WeakReference<Activity> ref : mActivities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
        mResumed = null;
    }

    public synchronized void printStack() {
        StringBuilder sb = new StringBuilder("activity stack:");
        // The stack is printed top first, and cleared references print as null.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            sb.append("\n  ").append(mActivities.get(i).get());
        }
        KLog.info(TAG, sb.toString());
    }
}
