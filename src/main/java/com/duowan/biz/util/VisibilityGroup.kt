/*
 * Holds two lists of views, positive and negative, and in one setVisible call gives each list its
 * own visibility, then reports both groups to an optional listener. Views are added directly or
 * looked up by id under an Activity or a root View; lookup errors are printed and passed to
 * ArkUtils.crashIfDebug instead of being thrown. The last requested values stay readable but
 * change only through setVisible, so views added afterwards keep their own visibility until the
 * next call.
 */
package com.duowan.biz.util

import android.app.Activity
import android.view.View
import androidx.annotation.MainThread
import com.duowan.ark.ArkUtils
import com.raldavex.collections.ListEx

@MainThread
class VisibilityGroup(
    private var positiveGroup: MutableList<View> = mutableListOf<View>(),
    private var negativeGroup: MutableList<View> = mutableListOf<View>()
) {
    var onVisibilityGroupListener: OnVisibilityGroupListener? = null
    var positiveVisibility = View.VISIBLE
        private set
    var negativeVisibility = View.VISIBLE
        private set

    /**
     * Copies the arrays' views into the default empty lists.
     */
    constructor(positive: Array<View>, negative: Array<View>) : this() {
        if (positive.isNotEmpty()) {
            ListEx.addAll(positiveGroup, positive.asList(), false)
        }

        if (negative.isNotEmpty()) {
            ListEx.addAll(negativeGroup, negative.asList(), false)
        }
    }

    constructor(activity: Activity, positive: IntArray, negative: IntArray) : this() {
        addPositive(activity, *positive)
        addNegative(activity, *negative)
    }

    constructor(viewGroup: View, positive: IntArray, negative: IntArray) : this() {
        addPositive(viewGroup, *positive)
        addNegative(viewGroup, *negative)
    }

    /**
     * Only an Activity or a View can supply ids; any other type reaches crashIfDebug, and each id
     * is looked up and added in order.
     */
    private fun <T> add(list: MutableList<View>, obj: T, vararg ids: Int) {
        try {
            when (obj) {
                is Activity -> for (id in ids) {
                    ListEx.add(list, obj.findViewById<View>(id))
                }
                is View -> for (id in ids) {
                    ListEx.add(list, obj.findViewById<View>(id))
                }
                else -> ArkUtils.crashIfDebug(TAG, "Unsupported Type:" + obj)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            ArkUtils.crashIfDebug(TAG, e)
        }
    }

    fun addNegative(activity: Activity, vararg ids: Int) {
        add(negativeGroup, activity, *ids)
    }

    fun addNegative(viewGroup: View, vararg ids: Int) {
        add(negativeGroup, viewGroup, *ids)
    }

    fun addNegative(vararg v: View) {
        for (t in v) {
            ListEx.add(negativeGroup, t)
        }
    }

    /**
     * This single-view overload returns the result of ListEx.add, which the vararg overload
     * discards.
     */
    fun addNegative(v: View): Boolean {
        return ListEx.add(negativeGroup, v)
    }

    fun removeNegative(v: View): Boolean {
        return ListEx.remove(negativeGroup, v)
    }

    fun addPositive(activity: Activity, vararg ids: Int) {
        add(positiveGroup, activity, *ids)
    }

    fun addPositive(viewGroup: View, vararg ids: Int) {
        add(positiveGroup, viewGroup, *ids)
    }

    fun addPositive(vararg v: View) {
        for (t in v) {
            ListEx.add(positiveGroup, t)
        }
    }

    fun addPositive(v: View): Boolean {
        return ListEx.add(positiveGroup, v)
    }

    fun removePositive(v: View): Boolean {
        return ListEx.remove(positiveGroup, v)
    }

    /**
     * The stored visibility values are kept, and the removed views keep whatever visibility they
     * last had.
     */
    fun clear() {
        positiveGroup.clear()
        negativeGroup.clear()
    }

    fun setVisible(positiveVisibility: Int, negativeVisibility: Int) {
        // The values are stored before the loops, so the getters reflect the request even when
        // both lists are empty.
        this.positiveVisibility = positiveVisibility
        this.negativeVisibility = negativeVisibility
        for (view in positiveGroup) {
            view.visibility = positiveVisibility
        }
        for (view in negativeGroup) {
            view.visibility = negativeVisibility
        }
        // The listener is called once per group, positive first, even when the values did not
        // change.
        if (onVisibilityGroupListener != null) {
            onVisibilityGroupListener!!.onVisibilityGroup(Group.POSITIVE, positiveVisibility)
        }
        if (onVisibilityGroupListener != null) {
            onVisibilityGroupListener!!.onVisibilityGroup(Group.NEGATIVE, negativeVisibility)
        }
    }

    enum class Group {
        POSITIVE, NEGATIVE
    }

    interface OnVisibilityGroupListener {
        fun onVisibilityGroup(group: Group, visibility: Int)
    }

    companion object {
        private const val TAG = "VisibilityGroup"
    }
}
