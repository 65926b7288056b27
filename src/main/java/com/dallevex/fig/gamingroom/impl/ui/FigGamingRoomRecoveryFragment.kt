/*
 * Uses the starting fragment's dialog to ask whether to restore an interrupted game session. The
 * action argument picks one of four variants and decides how each button maps onto
 * FigGamingRoomAbnormalRecovery. Only RECOVERY_ACTION registers for remaining-time callbacks and
 * starts the countdown on resume. The callback is cleared when the view is destroyed.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomAbnormalRecovery
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigGamingRoomRecoveryFragment : FigGamingRoomStartingFragment(), FigGamingRoomAbnormalRecovery.RecoveryCallback {

    companion object {
        const val TAG = "FigGamingRoomRecoveryFragment"

        /**
         * Action codes are stored under KEY_ACTION. 0 is not one of them.
         */
        const val RECOVERY_ACTION = 1
        const val PLATFORM_NOT_SUPPORT_ACTION = 2
        const val PLATFORM_NOT_SUPPORT_SWITCH_ACTION = 3
        const val MULTI_PLATFORM_ACTION = 4

        const val KEY_ACTION = "key_action"

        /**
         * Everything goes into the arguments Bundle, so the fragment can rebuild itself from its
         * arguments.
         */
        fun newInstance(id: String, name: String, icon: String, isMobile: Boolean, action: Int): DialogFragment {
            val fragment = FigGamingRoomRecoveryFragment()
            val args = Bundle().apply {
                putString("id", id)
                putString("name", name)
                putString("icon", icon)
                putBoolean("mobile", isMobile)
                putInt(KEY_ACTION, action)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FigLogManager.info(TAG, "onViewCreated")
        arguments?.run {
            // A missing key reads as 0, which matches no action.
            val action = getInt(KEY_ACTION)
            mFigGamingRoomStartingView.initRecoveryView(action)
            if (action == RECOVERY_ACTION) {
                // Only the recovery variant listens for countdown ticks.
                FigGamingRoomAbnormalRecovery.setCallback(this@FigGamingRoomRecoveryFragment)
            }
        }
    }

    override fun onClick(v: View) {
        v.run {
            when (id) {
                R.id.starting_game_confirm -> {
                    // On confirm, RECOVERY_ACTION restores with CRASH_RECONNECT and
                    // MULTI_PLATFORM_ACTION restores with CROSS_RECONNECT. Both
                    // platform-not-supported actions, or an unknown action, call onCancel instead.
                    if (arguments?.getInt(KEY_ACTION) == RECOVERY_ACTION || arguments?.getInt(KEY_ACTION) == MULTI_PLATFORM_ACTION) {
                        FigGamingRoomAbnormalRecovery.onRecovery(true, if (arguments?.getInt(KEY_ACTION) == MULTI_PLATFORM_ACTION) FigGamingRoomSourceEnum.CROSS_RECONNECT else FigGamingRoomSourceEnum.CRASH_RECONNECT)
                    } else {
                        FigGamingRoomAbnormalRecovery.onCancel()
                    }
                }
                R.id.starting_game_cancel -> {
                    //放弃恢复游戏
                    if (arguments?.getInt(KEY_ACTION) == MULTI_PLATFORM_ACTION) {
                        FigGamingRoomAbnormalRecovery.onCancel()
                    } else {
                        FigGamingRoomAbnormalRecovery.onRecovery(false)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FigLogManager.info(TAG, "onResume")
        if (arguments?.getInt(KEY_ACTION) == RECOVERY_ACTION) {
            // Starts the timer on every resume, not just the first one.
            FigGamingRoomAbnormalRecovery.startRecoveryTimer()
        }
    }

    override fun onRemainTime(remainTime: Int) {
        // Passes each countdown value straight to the dialog view.
        mFigGamingRoomStartingView.onRecoveryRemainTime(remainTime)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the callback whatever the action was, even if it was never set.
        FigGamingRoomAbnormalRecovery.setCallback(null)
        FigLogManager.info(TAG, "onDestroyView")
    }
}
