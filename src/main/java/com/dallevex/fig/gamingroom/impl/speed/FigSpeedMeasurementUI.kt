/*
 * Shows and hides the speed-test dialogs on the activity at the top of the lifecycle stack. Each
 * method looks up the dialog by a fixed fragment tag in that activity's support fragment manager.
 * When showing, it reuses a found instance or creates a new one, and shows it only if it is not
 * already added, so repeated calls do not stack copies. The unstable-dialog path also stores its
 * start arguments in mStartUpArgs.
 */
package com.dallevex.fig.gamingroom.impl.speed

import androidx.fragment.app.FragmentActivity

import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigSpeedMeasurementUI {

    private const val TAG = "FigSpeedMeasurementUI"

    /**
     * 显示测速弹提示
     */
    fun showFragment() {
        val top = FigLifecycleManager.gStack.topActivity()
        // Works only on a live FragmentActivity; a finishing or non-fragment top activity just
        // logs an error, and nothing is shown.
        if (top is FragmentActivity && !top.isFinishing) {
            val fm = top.supportFragmentManager
            fm?.let {
                var async = fm.findFragmentByTag("FigSpeedMeasurementFragment")
                if (async == null) {
                    async = FigSpeedMeasurementFragment.newInstance()
                }
                // If the tag is held by a fragment of another type, or the dialog is already
                // added, nothing is shown.
                if (async is FigSpeedMeasurementFragment && !async.isAdded) {
                    async.show(fm, "FigSpeedMeasurementFragment")
                }
            }
        } else {
            FigLogManager.error(TAG, "showQueuingFragment  activity not match")
        }
    }

    /**
     * 隐藏测速弹窗提示
     */
    fun hideFragment() {
        val top = FigLifecycleManager.gStack.topActivity()
        if (top is FragmentActivity && !top.isFinishing) {
            val fm = top.supportFragmentManager
            fm?.let {
                val async = fm.findFragmentByTag("FigSpeedMeasurementFragment")
                if (async is FigSpeedMeasurementFragment) {
                    // Dismissing while allowing state loss lets this run even after the activity
                    // saved its state; with no matching fragment it silently does nothing.
                    async.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Holds the arguments from the latest showUnstableFragment call; nothing in this object clears
     * it.
     */
    var mStartUpArgs: GameStartArgs? = null

    /**
     * 显示测速不稳定弹窗，并记录启动参数
     */
    fun showUnstableFragment(startup: GameStartArgs) {
        // Stored before the activity check, so the arguments are kept even when the dialog cannot
        // be shown.
        mStartUpArgs = startup
        val top = FigLifecycleManager.gStack.topActivity()
        if (top is FragmentActivity && !top.isFinishing) {
            val fm = top.supportFragmentManager
            fm?.let {
                var async =
                    fm.findFragmentByTag("FigSpeedMeasurementUnstableFragment")
                if (async == null) {
                    async = FigSpeedMeasurementUnstableFragment.newInstance()
                }
                if (async is FigSpeedMeasurementUnstableFragment && !async.isAdded) {
                    async.show(fm, "FigSpeedMeasurementUnstableFragment")
                }
            }
        } else {
            FigLogManager.error(TAG, "showQueuingFragment  activity not match")
        }
    }
}
