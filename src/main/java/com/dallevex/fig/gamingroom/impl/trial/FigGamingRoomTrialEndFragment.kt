/*
 * Builds the dialog shown when a game trial is nearly over or has ended, reusing the starting-game
 * dialog base and its view. newInstance packs game details, the trial action URL, the remaining
 * time and an ended flag into the arguments bundle. When the view is created, the text is chosen
 * from the remaining time, the ended flag, whether a wish exists, and mIsMobile. On a click, the
 * dialog dismisses itself and then opens the action URL, re-queues the saved startup args, or
 * makes a wish. Each method reads the bundle again, so the labels and the click actions come from
 * the same values.
 */
package com.dallevex.fig.gamingroom.impl.trial

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomStartingFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.FP

class FigGamingRoomTrialEndFragment : FigGamingRoomStartingFragment() {

    companion object {
        const val TAG = "FigGamingRoomTrialEndFragment"
        const val KEY_ACTION = "key_action"
        const val KEY_REMAIN_TIME = "key_remain_time"
        const val KEY_ENDED = "key_ended"

        /**
         * The return type is DialogFragment, which is why showTrialEndFragment checks the concrete
         * class before showing it. The keys id, name, icon and mobile are bare literals that this
         * class never reads.
         */
        fun newInstance(
            id: String,
            name: String,
            icon: String,
            action: String,
            trialRemainTime: Long,
            isMobile: Boolean,
            isEnded: Boolean = false
        ): DialogFragment {
            val fragment = FigGamingRoomTrialEndFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("name", name)
            bundle.putString("icon", icon)
            bundle.putString(KEY_ACTION, action)
            bundle.putLong(KEY_REMAIN_TIME, trialRemainTime)
            bundle.putBoolean("mobile", isMobile)
            bundle.putBoolean(KEY_ENDED, isEnded)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so any setup the base does there happens before the
        // inherited view gets its text.
        initTrialEndView()
    }

    private fun initTrialEndView() {
        // A missing bundle or key gives 0, which sends the dialog to the timed-out branches below.
        val remainTime = arguments?.getLong(KEY_REMAIN_TIME, 0L) ?: 0L
        val wish = FigTrialTask4Wish.getWish()
        val ended = arguments?.getBoolean(KEY_ENDED) == true
        val tips: String
        val content: String
        val confirmText: String
        val cancelText: String?

        if (remainTime > 0) {
            tips = FigLifecycleManager.mContext.resources
                .getString(R.string.fig_trial_remain_time_to_buy,
                    FigGameTimeLimit.getRemainMinute(remainTime))

            if (ended) {
                if (mIsMobile) {
                    content = FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out_to_download)
                    confirmText = FigLifecycleManager.mContext.resources.getString(R.string.fig_download_game)
                } else {
                    content = FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out_to_buy)
                    confirmText = FigLifecycleManager.mContext.resources.getString(R.string.fig_buy_game)
                }
                // With time left and the trial ended, onClick sends confirm to navigation, so the
                // single button opens the action URL.
                cancelText = null
            } else {
                if (mIsMobile) {
                    content = FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out_to_download)
                    confirmText = FigLifecycleManager.mContext.resources.getString(R.string.fig_start_game)
                    cancelText = FigLifecycleManager.mContext.resources.getString(R.string.fig_download_game)
                } else {
                    content = FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out_to_buy)
                    confirmText = FigLifecycleManager.mContext.resources.getString(R.string.fig_start_game)
                    cancelText = FigLifecycleManager.mContext.resources.getString(R.string.fig_buy_game)
                }
            }
        } else {
            tips = FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out)

            // With no wish available and time out, the dialog shows a single confirm button and no
            // cancel text.
            if (wish == null) {
                content = FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out_to_wish)
                confirmText = if (mIsMobile) {
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_download_game)
                } else {
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_buy_game)
                }
                cancelText = null
            } else {
                if (ended) {
                    confirmText = FigLifecycleManager.mContext.resources.getString(R.string.fig_make_a_wish_in_game)
                    content = FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out_to_wish_in_game)
                } else {
                    confirmText = FigLifecycleManager.mContext.resources.getString(R.string.fig_make_a_wish)
                    content = if (mIsMobile) {
                        FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out_to_download)
                    } else {
                        FigLifecycleManager.mContext.resources.getString(R.string.fig_trial_time_out_to_buy)
                    }
                }
                cancelText = if (mIsMobile) {
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_download_game)
                } else {
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_buy_game)
                }

                // This event is reported every time the view is created in the wish case,
                // including when the dialog is recreated.
                FigGamingRoomReport.onEvent("usr/click/showwish/people")
            }
        }

        mFigGamingRoomStartingView.initTrialEndView(tips, content, confirmText, cancelText)
    }

    override fun onClick(v: View) {
        // These values must match those read in initTrialEndView so that each button does what its
        // label says.
        val ended = arguments?.getBoolean(KEY_ENDED) == true
        val remainTime = arguments?.getLong(KEY_REMAIN_TIME, 0L) ?: 0L

        // The dialog is dismissed on every click, including ids that the when below does not
        // match.
        dismissAllowingStateLoss()

        when (v.id) {
            R.id.starting_game_confirm -> {
                if (remainTime > 0) {
                    if (ended) {
                        navigation()
                    } else {
                        // This uses the args stored by showTrialEndFragment. If they are null, the
                        // click only closes the dialog.
                        GameConnectManager.mStartUpArgs?.let {
                            FigGamingRoomQueue.offerInner(it)
                        }
                    }
                } else {
                    // Any click on confirm with no time left makes a wish, whichever label the
                    // button shows.
                    FigTrialTask4Wish.makeWish()
                }
            }
            R.id.starting_game_cancel -> {
                navigation()
            }
        }
    }

    private fun navigation() {
        val action = arguments?.getString(KEY_ACTION)
        // When FP.empty reports the action empty, the click only closes the dialog and nothing is
        // reported.
        if (!FP.empty(action)) {
            val hyWebRouterParam = HYWebRouterParamBuilder()
                .setShowShareButton(false)
                .setShowRefreshButton(false)
                .build()
            // The URL opens on the current top activity, with share and refresh buttons hidden,
            // because this fragment has just been dismissed.
            HYWebRouter.openUrl(FigLifecycleManager.gStack.topActivity(),
                action, hyWebRouterParam)
            // The report separates a click from the ended dialog from a click while trial time
            // remains.
            if (arguments?.getBoolean(KEY_ENDED) == true) {
                FigGamingRoomReport.reportHitBuyEnd()
            } else {
                FigGamingRoomReport.reportHitBuyOuter()
            }
        }
    }

}
