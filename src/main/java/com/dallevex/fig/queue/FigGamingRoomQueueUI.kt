/*
 * Shows and hides the queue dialogs on whichever activity FigLifecycleManager reports as the top
 * of its stack. There are two pairs of methods: one for FigQueueFragment under the tag
 * "FigQueueFragment", and one for FigGamingRoomQueuingFragment under its TAG. Each show method
 * reuses a fragment already registered under its tag, or else builds one from the GameStartArgs.
 * It calls show only when that fragment is not yet added, so repeated calls do not stack up
 * duplicate dialogs. Each hide method looks up the same tag and dismisses the dialog.
 */
package com.dallevex.fig.queue

import android.content.res.Configuration

import androidx.fragment.app.FragmentActivity

import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * 排队界面的入口类
 */
object FigGamingRoomQueueUI {

    const val TAG = "FigGamingRoomQueueUI"

    /**
     * 显示排队Fragment
     */
    fun showQueuingFragment(startUpArgs: GameStartArgs?) {
        // Public entry point that delegates to the private showQueueFragment.
        showQueueFragment(startUpArgs)
    }

    /**
     * 隐藏排队Fragment
     */
    fun hideQueuingFragment() {
        hideQueueFragment()
    }

    private fun showQueueFragment(startUpArgs: GameStartArgs?) {
        // Null args return quietly, with no log entry.
        if (startUpArgs == null) {
            return
        }
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is FragmentActivity && !activity.isFinishing) {
            // Orientation is read only when a new fragment is created. A reused fragment keeps the
            // value it was built with.
            var isPortrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val fragmentManager = activity.supportFragmentManager
            // This tag string must match both the show() call below and the lookup in
            // hideQueueFragment.
            val fragment = fragmentManager.findFragmentByTag("FigQueueFragment")
                    ?: FigQueueFragment.newInstance(startUpArgs.mGameId,
                            startUpArgs.mGameName,
                            startUpArgs.mGameCover,
                            startUpArgs.mPCIcon,
                            startUpArgs.mMobileGame,
                            isPortrait,
                            startUpArgs.mSource)
            // The isAdded check keeps a reused instance from being shown twice. A fragment of
            // another type under this tag is left untouched.
            if (fragment is FigQueueFragment && !fragment.isAdded) {
                fragment.show(fragmentManager, "FigQueueFragment")
            }
        } else {
            FigLogManager.error(TAG, "showQueueFragment  activity not match")
        }
    }


    private fun hideQueueFragment() {
        val activity = FigLifecycleManager.gStack.topActivity()
        // Unlike the show method, hiding on a mismatched or finishing activity does nothing and
        // logs nothing.
        if (activity is FragmentActivity && !activity.isFinishing) {
            val fragmentManager = activity.supportFragmentManager
            when (val fragment = fragmentManager.findFragmentByTag("FigQueueFragment")) {
                is FigQueueFragment -> {
                    // Allowing state loss lets the dialog close even after the activity has saved
                    // its state.
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    fun showOldQueuingFragment(startUpArgs: GameStartArgs?) {
        if (startUpArgs == null) {
            return
        }
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is FragmentActivity && !activity.isFinishing) {
            val fragmentManager = activity.supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(FigGamingRoomQueuingFragment.TAG)
                    ?: FigGamingRoomQueuingFragment.newInstance(startUpArgs.mGameId,
                            startUpArgs.mGameName,
                            if (!startUpArgs.mMobileGame && startUpArgs.mPCIcon.isNotEmpty())
                                startUpArgs.mPCIcon else startUpArgs.mGameIcon,
                            startUpArgs.mMobileGame)
            if (fragment is FigGamingRoomQueuingFragment && !fragment.isAdded) {
                fragment.show(fragmentManager, FigGamingRoomQueuingFragment.TAG)
            }
        } else {
            FigLogManager.error(TAG, "showQueuingFragment  activity not match")
        }
    }

    fun hideOldQueuingFragment() {
        // Only the current top activity is searched, so a dialog shown on an activity lower in the
        // stack stays open.
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is FragmentActivity && !activity.isFinishing) {
            val fragmentManager = activity.supportFragmentManager
            when (val fragment = fragmentManager.findFragmentByTag(FigGamingRoomQueuingFragment.TAG)) {
                is FigGamingRoomQueuingFragment -> {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
