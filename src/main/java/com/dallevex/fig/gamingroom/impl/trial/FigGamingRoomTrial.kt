/*
 * Shows and dismisses the two trial dialogs, trial-end and trial-task-wish, on whichever activity
 * is on top of FigLifecycleManager's stack. Every method acts only when that top activity is a
 * FragmentActivity that is not finishing. The show methods look the fragment up by tag first, so a
 * repeated call reuses the attached dialog instead of stacking another. When the checks fail, the
 * show methods log "activity not match", while the hide methods do nothing.
 */
package com.dallevex.fig.gamingroom.impl.trial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomTrial {

    const val TAG = "FigGamingRoomTrial"

    /**
     * A null startUpArgs returns without any log. isEnded only takes effect when a new fragment is
     * created, because a fragment found by tag keeps the arguments it was built with.
     */
    fun showTrialEndFragment(startUpArgs: GameStartArgs?, isEnded: Boolean = false) {
        val curActivity = FigLifecycleManager.gStack.topActivity()
        if (curActivity is FragmentActivity) {
            if (!curActivity.isFinishing) {
                if (startUpArgs == null) {
                    return
                }
                val trialEndFragment: Fragment?

                if (FigTrialTask4Wish.getWish() != null) {
                    // The end dialog's confirm button reads GameConnectManager.mStartUpArgs to
                    // re-queue the game while trial time remains, so the args are stored here
                    // before the dialog can be clicked.
                    GameConnectManager.initStartUpArgs(startUpArgs)
                }

                val fragmentManager: FragmentManager = curActivity.supportFragmentManager
                val fragment = fragmentManager.findFragmentByTag(FigGamingRoomTrialEndFragment.TAG)

                trialEndFragment = if (fragment == null) {
                    FigGamingRoomTrialEndFragment.newInstance(
                        startUpArgs.mGameId,
                        startUpArgs.mGameName,
                        startUpArgs.mGameIcon,
                        startUpArgs.mTrialURLAction,
                        startUpArgs.mRemainTime,
                        startUpArgs.mMobileGame,
                        isEnded
                    )
                } else {
                    fragment
                }

                FigLogManager.info(TAG, "showTrialEndFragment")

                // The type check also skips a fragment of another class that happens to hold this
                // tag, and isAdded stops a second show of the same dialog.
                if (trialEndFragment is FigGamingRoomTrialEndFragment && !trialEndFragment.isAdded) {
                    trialEndFragment.show(fragmentManager, FigGamingRoomTrialEndFragment.TAG)
                }

                // Returning here keeps a successful or already-shown call from also logging the
                // mismatch message below.
                return
            }
        }
        FigLogManager.info(TAG, "showTrialEndFragment activity not match")
    }

    /**
     * The literal tag used here must match the one in hideTrialTaskWishFragment, or the hide call
     * will not find this dialog.
     */
    fun showTrialTaskWishFragment(trialTime: Int = -1, gameName: String) {
        val curActivity = FigLifecycleManager.gStack.topActivity()
        if (curActivity is FragmentActivity) {
            if (!curActivity.isFinishing) {
                val trialTaskWishFragment: Fragment?
                val fragmentManager: FragmentManager = curActivity.supportFragmentManager
                val fragment = fragmentManager.findFragmentByTag("FigTrialTaskWishFragment")

                trialTaskWishFragment = if (fragment == null) {
                    FigTrialTaskWishFragment.newInstance(trialTime, gameName)
                } else {
                    fragment
                }

                FigLogManager.info(TAG, "showTrialTaskWishFragment")

                if (trialTaskWishFragment is FigTrialTaskWishFragment && !trialTaskWishFragment.isAdded) {
                    trialTaskWishFragment.show(fragmentManager, "FigTrialTaskWishFragment")
                }

                return
            }
        }
        FigLogManager.info(TAG, "showTrialTaskWishFragment activity not match")
    }

    fun hideTrialTaskWishFragment() {
        val curActivity = FigLifecycleManager.gStack.topActivity()
        if (curActivity is FragmentActivity) {
            if (!curActivity.isFinishing) {
                val fragmentManager = curActivity.supportFragmentManager
                val trialTaskWishFragment =
                    fragmentManager.findFragmentByTag("FigTrialTaskWishFragment")

                if (trialTaskWishFragment is FigTrialTaskWishFragment) {
                    // dismissAllowingStateLoss still dismisses after the activity has saved its
                    // state, where a plain dismiss would throw.
                    trialTaskWishFragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Unlike the show methods, this logs nothing when the top activity does not qualify.
     */
    fun hideTrialEndFragment() {
        val curActivity = FigLifecycleManager.gStack.topActivity()
        if (curActivity is FragmentActivity) {
            if (!curActivity.isFinishing) {
                val fragmentManager = curActivity.supportFragmentManager
                val fragment = fragmentManager.findFragmentByTag(FigGamingRoomTrialEndFragment.TAG)
                if (fragment is FigGamingRoomTrialEndFragment) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
