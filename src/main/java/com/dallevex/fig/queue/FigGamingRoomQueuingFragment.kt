/*
 * Queue prompt dialog that listens to FigGamingRoomQueue while its view exists and forwards queue
 * updates to the starting view inherited from FigGamingRoomStartingFragment. It registers as the
 * callback in onViewCreated and removes itself in onDestroyView. The confirm and cancel buttons
 * send onAction(true) or onAction(false), and an outQueue callback dismisses the dialog.
 */
package com.dallevex.fig.queue

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.dallevex.fig.cgsupport.R
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomStartingFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * 排队提示Fragment
 */
class FigGamingRoomQueuingFragment : FigGamingRoomStartingFragment(), FigGamingRoomQueueCallback {

    override fun adRemainTime(remainAdvTime: Long) {

    }
    companion object {
        const val TAG = "FigGamingRoomQueuingFragment"
        /**
         * The values are stored in the arguments bundle under the keys id, name, icon and mobile,
         * which the framework keeps when it recreates the fragment.
         */
        fun newInstance(id: String, name: String, icon: String, isMobile: Boolean): DialogFragment {
            val fragment = FigGamingRoomQueuingFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("name", name)
            bundle.putString("icon", icon)
            bundle.putBoolean("mobile", isMobile)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 在主线程更新排队状态
     */
    private fun update(queuing: Boolean, rank: Int, remainTime: Long) {
        // Posting to the main thread lets callers run update from any thread, since views may only
        // be touched on the main thread.
        FigLifecycleManager.runOnMainThread {
            mFigGamingRoomStartingView.onQueueChanged(queuing, rank, remainTime)
        }
    }

    override fun inQueue(rank: Int, waitTime: Long) {
        // waitTime is not passed on. The view receives a remaining time of 0 along with the rank.
        update(true, rank, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Any other clicked view id is ignored.
            R.id.starting_game_confirm -> {              //确定
                FigGamingRoomQueue.onAction(true)
            }
            R.id.starting_game_cancel -> {             //取消
                FigGamingRoomQueue.onAction(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is paired with the registration in onViewCreated, so the queue stops calling into a
        // view that has been destroyed.
        FigGamingRoomQueue.removeCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FigGamingRoomQueue.setCallback(this)
    }

    override fun outQueue() {
        // Allowing state loss means leaving the queue closes the dialog even after state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun queueTiming(remainTime: Long) {
        // Only positive times are forwarded, with rank -1 alongside them. For example,
        // queueTiming(0) changes nothing.
        if (remainTime > 0) {
            update(true, -1, remainTime)
        }
    }
}
