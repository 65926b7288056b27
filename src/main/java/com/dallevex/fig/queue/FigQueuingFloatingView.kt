/*
 * Shows queue progress in a floating layout as wide as the display, reusing FigQueueView with only
 * the start and cancel buttons wired. The view registers as the queue callback and keeps the
 * screen on only while it is attached to a window, so it receives updates just for that span.
 * Queue updates are posted to the main thread. Leaving the queue resets the view with rank 0 and
 * time 0 rather than removing it.
 */
package com.dallevex.fig.queue

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dallevex.fig.cgsupport.R
import com.dallevex.fig.floating.BaseFloatingLayout
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigQueuingFloatingView(context: Context) : BaseFloatingLayout(context), FigGamingRoomQueueCallback, View.OnClickListener {

    @JvmField
    var mFigGamingRoomStartingView: FigQueueView? = null

    override fun isRememberPositionInfo() = false

    init {
        initView()
    }

    override fun getFloatingWidth(): Int {
        return FigSystemUiUtils.getDisplayWidth()
    }

    override fun getDefaultYOffset(): Int {
        return super.getDefaultYOffset()
    }

    /**
     * The height is the sum of the dp360 and dp149 dimensions, in pixels.
     */
    override fun getFloatingHeight(): Int {
        return FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp360) +
                FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp149)
    }

    /**
     * This halves the base offset, so 200 px becomes 100.
     */
    override fun getDefaultXOffset(): Int {
        return super.getDefaultXOffset() / 2
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.fig_queuing_floating_view, this)
        // Because this view is passed as the root, inflate attaches the layout and returns this
        // view itself, so mlayout refers to the floating layout.
        mlayout = rootView as ViewGroup

        mFigGamingRoomStartingView = findViewById(R.id.queuing_view)
        mFigGamingRoomStartingView?.initClickListener(this)
    }

    fun initBaseData(gameName: String, cover: String, gameIcon: String, source: String) {
        // The mobile flag is always false here.
        mFigGamingRoomStartingView?.initBaseData(gameName, cover, false, gameIcon, source)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        keepScreenOn = true
        FigGamingRoomQueue.setCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keepScreenOn = false
        FigGamingRoomQueue.removeCallback(this)
    }

    override fun inQueue(rank: Int, waitTime: Long) {
        update(rank, waitTime)
    }

    override fun queueTiming(remainTime: Long) {
        // As in the dialog, only positive times go through, as update(-1, remainTime).
        if (remainTime > 0) {
            update(-1, remainTime)
        }
    }

    override fun onClick(v: View) {
        // Any other view id is ignored, unlike the dialog, where it confirms.
        when (v.id) {
            R.id.starting_game_confirm -> {
                FigGamingRoomQueue.onAction(true)
            }
            R.id.starting_game_cancel -> {
                FigGamingRoomQueue.onAction(false)
            }
        }
    }

    override fun outQueue() {
        // Rank 0 and time 0 are sent to FigQueueView instead of closing the layout.
        update(0, 0)
    }

    override fun adRemainTime(remainAdvTime: Long) {
        FigLifecycleManager.runOnMainThread {
            mFigGamingRoomStartingView?.setAdRemainTime(remainAdvTime)
        }
    }

    private fun update(rank: Int, remainTime: Long) {
        FigLifecycleManager.runOnMainThread {
            mFigGamingRoomStartingView?.onQueueChanged(rank, remainTime)
        }
    }
}
