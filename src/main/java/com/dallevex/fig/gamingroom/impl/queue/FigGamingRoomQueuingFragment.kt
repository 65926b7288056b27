/*
 * A dialog built on the starting-game fragment that mirrors queue state into its starting view. It
 * registers itself with FigGamingRoomQueue once its view exists and unregisters when the view is
 * destroyed, so queue callbacks reach it only while the view is alive. Each queue update is posted
 * to the main thread before it touches the view. outQueue closes the dialog, and the confirm and
 * cancel buttons are forwarded to FigGamingRoomQueue.onAction.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomStartingFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FigGamingRoomQueuingFragment : FigGamingRoomStartingFragment(), FigGamingRoomQueueCallback {

    companion object {
        const val TAG = "FigGamingRoomQueuingFragment"

        /**
         * The bundle keys written here are plain string literals rather than shared constants, so
         * any reader of these arguments must use the same spellings.
         */
        fun newInstance(id: String, name: String, icon: String, mobile: Boolean): DialogFragment {
            val fragment = FigGamingRoomQueuingFragment()
            val data = Bundle()
            data.putString("id", id)
            data.putString("name", name)
            data.putString("icon", icon)
            data.putBoolean("mobile", mobile)
            fragment.arguments = data
            return fragment
        }
    }

    private fun update(queuing: Boolean, rank: Int, remainTime: Long) {
        FigLifecycleManager.runOnMainThread {
            mFigGamingRoomStartingView.onQueueChanged(queuing, rank, remainTime)
        }
    }

    override fun inQueue(rank: Int, waitTime: Long) {
        // The wait time is discarded: rank updates always pass zero as the remaining time.
        update(true, rank, 0L)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.starting_game_confirm -> {
                FigGamingRoomQueue.onAction(true)
            }
            R.id.starting_game_cancel -> {
                FigGamingRoomQueue.onAction(false)
            }
        }

        // Tracking runs after the when block, so every click is reported, including ids that
        // trigger no action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FigGamingRoomQueue.removeCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FigGamingRoomQueue.setCallback(this)
    }

    override fun outQueue() {
        dismissAllowingStateLoss()
    }

    override fun queueTiming(remainTime: Long) {
        // Non-positive remaining times are dropped; for example, 0 produces no view update.
        if (remainTime <= 0L) {
            return
        }
        // Timing-only updates pass -1 as the rank.
        update(true, -1, remainTime)
    }
}
