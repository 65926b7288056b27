/*
 * Shows queue progress as a floating overlay. It inflates a layout whose queue view sends its
 * confirm and cancel clicks here, and these are passed on to FigGamingRoomQueue as true or false.
 * While attached, the overlay registers itself as the queue callback and keeps the screen on, and
 * detaching undoes both. Every queue callback goes through update, which hands the rank and time
 * to the queue view on the main thread.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.fig.floating.BaseFloatingLayout
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

@SuppressLint("ViewConstructor")
class FigQueuingFloatingView(context: Context) : BaseFloatingLayout(context), FigGamingRoomQueueCallback, View.OnClickListener {

    private var mFigGamingRoomStartingView: FigQueueView? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout and returns this, so mlayout refers to
        // the overlay itself.
        mlayout = LayoutInflater.from(context).inflate(R.layout.fig_queuing_floating_view, this) as ViewGroup
        mFigGamingRoomStartingView = findViewById(R.id.queuing_view)
        // Hands the view this listener so its confirm and cancel buttons land in onClick.
        mFigGamingRoomStartingView?.initClickListener(this)
    }

    override fun onClick(v: View) {
        v.run {
            // Clicks on any other id are ignored.
            when (id) {
                R.id.starting_game_confirm -> {
                    FigGamingRoomQueue.onAction(true)
                }
                R.id.starting_game_cancel -> {
                    FigGamingRoomQueue.onAction(false)
                }
            }
        }
    }

    override fun getFloatingHeight(): Int {
        // Height is the sum of the two dimension resources, read through the lifecycle manager's
        // context.
        return FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp360) +
                FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp149)
    }

    override fun getFloatingWidth(): Int {
        return FigSystemUiUtils.getDisplayWidth()
    }

    override fun getDefaultXOffset(): Int {
        // Uses half of the base class's default horizontal offset.
        return super.getDefaultXOffset() / 2
    }

    override fun getDefaultYOffset(): Int {
        return super.getDefaultYOffset()
    }

    override fun isRememberPositionInfo(): Boolean {
        // Because no position is remembered, each showing starts from the default offsets.
        return false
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

    override fun queueTiming(time: Long) {
        // Times of zero or less are dropped. A positive time goes through with rank -1.
        if (time > 0) update(-1, time)
    }

    override fun inQueue(rankNum: Int, remainTime: Long) {
        update(rankNum, remainTime)
    }

    override fun outQueue() {
        // Leaving the queue is reported to the view as rank 0 with time 0.
        update(0, 0L)
    }

    private fun update(rank: Int, remainTime: Long) {
        // Callbacks may come from any thread, so the view update is posted to the main thread.
        FigLifecycleManager.runOnMainThread {
            mFigGamingRoomStartingView?.onQueueChanged(rank, remainTime)
        }
    }

    fun initBaseData(gameName: String, cover: String, gameIcon: String, source: String) {
        // Passes false as the third argument of the queue view's initBaseData.
        mFigGamingRoomStartingView?.initBaseData(gameName, cover, false, gameIcon, source)
    }
}
