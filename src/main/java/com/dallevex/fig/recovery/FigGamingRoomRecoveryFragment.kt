/*
 * Shows the recovery prompt for a gaming room and turns the user's choice into calls on
 * FigGamingRoomAbnormalRecovery. The action integer that newInstance stores in the arguments
 * decides four things: the view variant, whether the countdown callback is registered, whether the
 * timer starts, and what each button does. Only RECOVERY_ACTION gets a countdown. The callback is
 * registered in onViewCreated and the timer is started in onResume. Ticks then come back through
 * onRemainTime to the view until onDestroyView unregisters the callback.
 */
package com.dallevex.fig.recovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dallevex.fig.cgsupport.R
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomAbnormalRecovery
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomStartingFragment
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigGamingRoomRecoveryFragment : FigGamingRoomStartingFragment(), FigGamingRoomAbnormalRecovery.RecoveryCallback {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FigLogManager.info(TAG, "onViewCreated")
        // Without arguments the view is not initialised and no callback is registered; later reads
        // of the action then give null, so confirm falls to onCancel and cancel falls to
        // onRecovery(false).
        val extraArguments = arguments ?: return
        val action = extraArguments.getInt(KEY_ACTION)
        mFigGamingRoomStartingView.initRecoveryView(action)
        if (action == FigGamingRoomAbnormalRecovery.RECOVERY_ACTION) {
            // Registered here, and onViewCreated precedes onResume in the fragment lifecycle, so
            // the callback is in place before startRecoveryTimer is called.
            FigGamingRoomAbnormalRecovery.setCallback(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared whatever the action was, so countdown ticks no longer reach a view that has been
        // destroyed.
        FigGamingRoomAbnormalRecovery.setCallback(null)
        FigLogManager.info(TAG, "onDestroyView")
    }

    override fun onRemainTime(time: Int) {
        mFigGamingRoomStartingView.onRecoveryRemainTime(time)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.starting_game_confirm) {
            // actions 1 and 4 reconnect on confirm, 4 as a cross reconnect
            if (arguments?.getInt(KEY_ACTION) == FigGamingRoomAbnormalRecovery.RECOVERY_ACTION
                || arguments?.getInt(KEY_ACTION) == FigGamingRoomAbnormalRecovery.MULTI_PLATFORM_ACTION
            ) {
                FigGamingRoomAbnormalRecovery.onRecovery(true,
                    if (arguments?.getInt(KEY_ACTION) == FigGamingRoomAbnormalRecovery.MULTI_PLATFORM_ACTION) FigGamingRoomSourceEnum.CROSS_RECONNECT
                    else FigGamingRoomSourceEnum.CRASH_RECONNECT)
            } else {
                // Confirm on any other action abandons recovery; this includes a missing key,
                // since getInt returns 0 when the key is absent.
                FigGamingRoomAbnormalRecovery.onCancel()
            }
        } else if (v.id == R.id.starting_game_cancel) {
            // Cancel mirrors confirm: the multi-platform prompt cancels outright, while every
            // other action reports a declined recovery through onRecovery(false).
            if (arguments?.getInt(KEY_ACTION) == FigGamingRoomAbnormalRecovery.MULTI_PLATFORM_ACTION) {
                FigGamingRoomAbnormalRecovery.onCancel()
            } else {
                FigGamingRoomAbnormalRecovery.onRecovery(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FigLogManager.info(TAG, "onResume")
        if (arguments?.getInt(KEY_ACTION) == FigGamingRoomAbnormalRecovery.RECOVERY_ACTION) {
            // Called on every resume, not only the first, and only for the recovery prompt.
            FigGamingRoomAbnormalRecovery.startRecoveryTimer()
        }
    }

    companion object {

        const val TAG = "FigGamingRoomRecoveryFragment"
        const val KEY_ACTION = "key_action"

        /**
         * Returned as a DialogFragment so callers can show it directly. The id, name, icon and
         * mobile values are stored under fixed string keys that nothing in this class reads; only
         * KEY_ACTION is used here.
         */
        fun newInstance(id: String, name: String, icon: String, isMobile: Boolean, action: Int): DialogFragment {
            val recoveryFragment = FigGamingRoomRecoveryFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("name", name)
            bundle.putString("icon", icon)
            bundle.putBoolean("mobile", isMobile)
            bundle.putInt(KEY_ACTION, action)
            recoveryFragment.arguments = bundle
            return recoveryFragment
        }
    }
}
