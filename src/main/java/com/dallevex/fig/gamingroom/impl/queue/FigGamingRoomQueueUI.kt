/*
 * Shows and dismisses the queue dialogs on whichever activity is on top of FigLifecycleManager's
 * stack, and can pop an interrupt alert there. Each show path first looks up a fragment by its tag
 * and builds a new one from GameStartArgs only when none is found. It then calls show only if that
 * fragment is not yet added, so repeated calls do not stack duplicate dialogs. The hide paths find
 * the fragment by the same tag and dismiss it. The public showQueuingFragment and
 * hideQueuingFragment pair drives FigQueueFragment, while the "Old" pair drives
 * FigGamingRoomQueuingFragment. Every path does nothing when the top activity is not a
 * FragmentActivity or is finishing.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomQueueUI {

    const val TAG = "FigGamingRoomQueueUI"

    /**
     * Dismisses the FigGamingRoomQueuingFragment on the top activity, if one is attached under its
     * tag; otherwise nothing happens.
     */
    fun hideOldQueuingFragment() {
        val act = FigLifecycleManager.gStack.topActivity()
        if (act is FragmentActivity && !act.isFinishing) {
            val fm = act.supportFragmentManager
            if (fm != null) {
                val fragment = fm.findFragmentByTag(FigGamingRoomQueuingFragment.TAG)
                if (fragment is FigGamingRoomQueuingFragment) {
                    // Dismissing while allowing state loss avoids the IllegalStateException that a
                    // plain dismiss throws after the activity has saved its state.
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Counterpart of hideOldQueuingFragment for FigQueueFragment, reached through
     * hideQueuingFragment.
     */
    private fun hideQueueFragment() {
        val act = FigLifecycleManager.gStack.topActivity()
        if (act is FragmentActivity && !act.isFinishing) {
            val fm = act.supportFragmentManager
            if (fm != null) {
                val fragment = fm.findFragmentByTag(FigQueueFragment.TAG)
                if (fragment is FigQueueFragment) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    fun hideQueuingFragment() {
        hideQueueFragment()
    }

    private fun showQueueFragment(startUpArgs: GameStartArgs?) {
        // Null arguments return silently, with no log, unlike the activity-mismatch branch below.
        if (startUpArgs == null) {
            return
        }
        val act = FigLifecycleManager.gStack.topActivity()
        if (act is FragmentActivity && !act.isFinishing) {
            val res = act.resources
            // The orientation is read here so the new dialog is told whether to lay out as a
            // portrait bottom sheet.
            val con = res.configuration

            val fm = act.supportFragmentManager
            if (fm != null) {
                var fragment = fm.findFragmentByTag(FigQueueFragment.TAG)
                if (fragment == null) {
                    // The portrait flag is fixed into the arguments only when the fragment is
                    // created; a fragment found by tag keeps whatever orientation it was built
                    // with.
                    fragment = FigQueueFragment.newInstance(
                        startUpArgs.mGameId,
                        startUpArgs.mGameName,
                        startUpArgs.mGameCover,
                        startUpArgs.mPCIcon,
                        startUpArgs.mMobileGame,
                        con.orientation == Configuration.ORIENTATION_PORTRAIT,
                        startUpArgs.mSource
                    )
                }
                // The type check also covers a tag lookup that returned some other fragment type,
                // in which case nothing is shown.
                if (fragment is FigQueueFragment) {
                    if (!fragment.isAdded) {
                        fragment.show(fm, FigQueueFragment.TAG)
                    }
                }
            }
        } else {
            FigLogManager.error(TAG, "showQueueFragment  activity not match")
        }
    }

    fun showOldQueuingFragment(startUpArgs: GameStartArgs?) {
        if (startUpArgs == null) {
            return
        }

        val act = FigLifecycleManager.gStack.topActivity()
        if (act is FragmentActivity && !act.isFinishing) {
            val fm = act.supportFragmentManager
            if (fm != null) {
                var fragment = fm.findFragmentByTag(FigGamingRoomQueuingFragment.TAG)
                if (fragment == null) {
                    // PC games use the PC icon when one is set
                    val icon = if (!startUpArgs.mMobileGame && startUpArgs.mPCIcon.isNotEmpty()) {
                        startUpArgs.mPCIcon
                    } else {
                        // Mobile games always use mGameIcon, and a PC game with an empty mPCIcon
                        // falls back to it as well.
                        startUpArgs.mGameIcon
                    }
                    fragment = FigGamingRoomQueuingFragment.newInstance(
                        startUpArgs.mGameId,
                        startUpArgs.mGameName,
                        icon,
                        startUpArgs.mMobileGame
                    )
                }
                if (fragment is FigGamingRoomQueuingFragment) {
                    if (!fragment.isAdded) {
                        fragment.show(fm, FigGamingRoomQueuingFragment.TAG)
                    }
                }
            }
        } else {
            FigLogManager.error(TAG, "showQueuingFragment  activity not match")
        }
    }

    /**
     * Shows a custom alert built from the signal-error layout with only a negative button; unlike
     * the fragment paths, any non-finishing Activity is accepted here.
     */
    fun showQueueInterruptAlert() {
        val topA = FigLifecycleManager.gStack.topActivity()
        if (topA is Activity && !topA.isFinishing) {
            val view = LayoutInflater.from(topA).inflate(R.layout.fig_signal_error_alert_view, null)
            val builder = FigKiwiAlert.Builder(topA)
            builder.setCustomView(view)
            builder.setNegative(R.string.other_device_confirm)
            builder.show()
        }
    }

    /**
     * Public entry for the FigQueueFragment dialog; it delegates to the private method, so null
     * args or an unsuitable activity leave the screen unchanged.
     */
    fun showQueuingFragment(startUpArgs: GameStartArgs?) {
        showQueueFragment(startUpArgs)
    }
}
