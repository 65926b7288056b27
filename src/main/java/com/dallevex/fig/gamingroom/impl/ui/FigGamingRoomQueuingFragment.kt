/*
 * Shows queue progress for starting a game inside the dialog inherited from
 * FigGamingRoomStartingFragment. While its view exists it is registered as the FigGamingRoomQueue
 * callback. The queue reports a rank, a countdown or the end of queuing, and each report becomes
 * one call to update. That call rewrites the title, rank, progress text and buttons on the main
 * thread. Button presses and back presses are passed back to FigGamingRoomQueue as confirm,
 * decline or cancel.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.mtp.utils.ThreadUtils

/**
 * 排队Fragment
 */
class FigGamingRoomQueuingFragment : FigGamingRoomStartingFragment(), FigGamingRoomQueueCallback {

    companion object {
        /**
         * Packs id, name and icon into the arguments bundle under keys of the same names, which
         * the framework restores when it recreates the fragment.
         */
        fun newInstance(id: String, name: String, icon: String): DialogFragment {
            return FigGamingRoomQueuingFragment().apply {
                val bundle = Bundle()
                bundle.putString("id", id)
                bundle.putString("name", name)
                bundle.putString("icon", icon)
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here and removing in onDestroyView keeps queue reports from touching views
        // that no longer exist.
        FigGamingRoomQueue.setCallback(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FigGamingRoomQueue.removeCallback(this)
    }

    /**
     * queueNum chooses the layout: a negative value means live polling with a countdown, and zero
     * or more is a rank. Reports are posted to the main thread because the views may only be
     * changed there.
     */
    private fun update(isQueuing: Boolean, queueNum: Int, remainTime: Int) {
        ThreadUtils.runOnMainThread(Runnable {
            if (isQueuing) { // 在排队
                mConfirmView.visibility = View.VISIBLE
                mCancelView.visibility = View.VISIBLE
                if (queueNum < 0) { // 实时查询排队时
                    mTitle.text = BaseApp.gContext.resources.getString(R.string.poll_queue_title)
                    mRankView.visibility = View.GONE
                    mProgress.visibility = View.VISIBLE
                    mProgress.text = BaseApp.gContext.resources.getString(R.string.poll_queue_msg)
                    mConfirmView.text = BaseApp.gContext.resources.getString(R.string.poll_queue_start_game)
                    // remainTime is formatted into the give-up label, so the cancel button shows
                    // the countdown sent by queueTiming.
                    mCancelView.text = BaseApp.gContext.resources.getString(R.string.give_up_start_game, remainTime)
                } else { // 新进排队时
                    mTitle.text = BaseApp.gContext.resources.getString(R.string.offer_queue_title)
                    mRankView.visibility = View.VISIBLE
                    mProgress.visibility = View.GONE
                    // Ranks of 999 and above get a plus sign, for example 1200 shows as 1200+ and
                    // 999 as 999+. The number itself is not capped.
                    mRank.text = if (queueNum >= 999) "$queueNum+" else "$queueNum"
                    mConfirmView.text = BaseApp.gContext.resources.getString(R.string.keep_queuing)
                    mCancelView.text = BaseApp.gContext.resources.getString(R.string.cancel_queue)
                }
            } else { // 排队结束
                mTitle.text = BaseApp.gContext.resources.getString(R.string.starting_game)
                mRankView.visibility = View.GONE
                mProgress.visibility = View.VISIBLE
                mProgress.text = BaseApp.gContext.resources.getString(R.string.starting_game_progress)
                // Once queuing ends, both buttons are hidden, leaving only the starting progress
                // text.
                mConfirmView.visibility = View.GONE
                mCancelView.visibility = View.GONE
            }
        })
    }

    override fun outQueue() {
        update(isQueuing = false, 0, 0)
    }

    override fun inQueue(rank: Int) {
        update(isQueuing = true, rank, 0)
    }

    override fun queueTiming(remainTime: Int) {
        // -1 marks a countdown report, which sends update into its polling branch.
        update(isQueuing = true, -1, remainTime)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving by back also tells the queue to cancel, after the parent has done its own back
        // handling.
        FigGamingRoomQueue.onCancel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.starting_game_confirm -> { // 确认
                // true comes from the confirm button, whose label reads keep queuing or start game
                // depending on the branch last shown.
                FigGamingRoomQueue.onAction(true)
            }
            R.id.starting_game_cancel -> { // 取消
                FigGamingRoomQueue.onAction(false)
            }
        }
    }
}
