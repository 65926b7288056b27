/*
 * Tracks activities as weak references in the order they are added, newest at the end, so the list
 * never keeps an activity alive. add moves an existing activity to the end, and remove drops it
 * along with any collected references. topActivity and getBelowActivity read by distance from the
 * end, and clearTop finishes everything above a given activity. The backing ArrayList has no
 * locking.
 */
package com.dallevex.fig.gamingroom.lifecycle

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import java.lang.ref.WeakReference

class FigActivityStack {
    private val mActivity: MutableList<WeakReference<Activity>> = ArrayList()

    /**
     * Exposes the live backing list, not a copy, so later add and remove calls show through it.
     */
    val activities: List<WeakReference<Activity>>
        get() = mActivity

    fun add(activity: Activity) {
        val iterator = mActivity.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val activity1 = next.get()
            if (activity1 != null && activity1 == activity) {
                // Removing through the list during iteration works only because the loop breaks
                // right after; continuing would throw ConcurrentModificationException.
                mActivity.remove(next)
                break
            }
        }
        mActivity.add(WeakReference(activity))
    }

    /**
     * Walks down from the top, finishing each live activity until thiz is found; index 0, the
     * bottom, is never finished even if thiz is absent. For example, with [A,B,C,D] and thiz B, it
     * finishes D and C, then stops. finish() does not remove entries; FigLifecycleManager's pause
     * and destroy callbacks do that later.
     */
    fun clearTop(thiz: Activity) {
        val activities = this.activities
        var size = activities.size - 1
        while (size >= 1) {
            val weakReference = activities[size]
            val activity = weakReference.get()
            if (activity != null) {
                if (activity === thiz) {
                    break
                } else {
                    activity.finish()
                }
            }
            --size
        }
    }

    /**
     * Finishes every live activity not already finishing, then empties the list at once rather
     * than waiting for the destroy callbacks.
     */
    fun finishAllActivity() {
        val iterator: MutableIterator<WeakReference<Activity>> = mActivity.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next().get()
            if (activity != null && !activity.isFinishing) {
                activity.finish()
            }
        }
        mActivity.clear()
    }

    /**
     * index counts down from the top: 0 is the top activity and 1 the one below. A negative index
     * gives null. An index past the bottom is caught and gives null, as does a collected
     * reference.
     */
    fun getBelowActivity(index: Int): Context? {
        return try {
            if (index >= 0) mActivity[mActivity.size - 1 - index].get() else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A substring match against each live activity's toString(); a null or empty name returns
     * false without scanning.
     */
    fun isContainsActivity(name: String?): Boolean {
        if (!TextUtils.isEmpty(name)) {
            val iterator: MutableIterator<WeakReference<Activity>> = mActivity.iterator()
            var activity: Activity?
            do {
                if (!iterator.hasNext()) {
                    return false
                }
                activity = iterator.next().get()
            } while (activity == null || activity.toString() == null || !activity.toString().contains(name!!))
            return true
        }
        return false
    }

    /**
     * Removes every entry referring to activity and, along the way, every entry whose referent was
     * collected; the inner loop skips only live entries for other activities.
     */
    fun remove(activity: Activity?) {
        if (activity != null) {
            val iterator: MutableIterator<WeakReference<Activity>> = mActivity.iterator()
            while (true) {
                var tmp: Activity?
                do {
                    if (!iterator.hasNext()) {
                        return
                    }
                    tmp = iterator.next().get()
                } while (tmp != null && tmp !== activity)
                iterator.remove()
            }
        }
    }

    /**
     * Returns null both for an empty list and when the top entry has already been collected.
     */
    fun topActivity(): Context? {
        return if (mActivity.size > 0) mActivity[mActivity.size - 1].get() else null
    }
}
