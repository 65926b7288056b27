/*
 * Floating bubble that loads the game icon, shows either the elapsed running time or the queue
 * status, and resumes the queue or game when tapped. When it is attached to a window, it
 * subscribes to FigGamingRoomProcessor's running-time updates and registers itself as the
 * FigGamingRoomQueue callback. Detaching undoes both, so updates reach it only while it is
 * attached. Queue callbacks are posted through FigLifecycleManager.runOnMainThread before they
 * touch any view. The timer and the queue messages share the mTick text view, so whichever update
 * arrives last is what the user sees.
 */
package com.dallevex.fig.gamingroom.impl.floating

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.floating.BaseFloatingLayout
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.floating.OrientationListener
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.startup.FigCloudGameStartUp
import com.dallevex.fig.gamingroom.impl.startup.FigStartGameProcessor
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.DensityUtil

class FigGamingFloatingView(context: Context) : BaseFloatingLayout(context) ,
    FigGamingRoomQueueCallback {
    private var mTick: TextView? = null
    private var mProgressView: View? = null
    /**
     * The animation is created on the first queue update and reused after that.
     */
    private var mRotateAnimation: RotateAnimation? = null
    private var mGameIcon: ImageView? = null

    init {
        initView()
    }

    /**
     * Swipe dismissal is turned off; the close button wired up in initView calls exitGame instead.
     */
    override fun isSlideDismissEnable(): Boolean {
        return false
    }

    private fun initView() {
        // The layout is inflated with this view as its root, and the result is stored in the base
        // class's mlayout.
        mlayout = LayoutInflater.from(context).inflate(R.layout.fig_gaming_floating_view, this) as ViewGroup
        findViewById<View>(R.id.close_floating).setOnClickListener(object :OnClickListener{
            override fun onClick(view: View?) {
                FigGamingRoomComponent.gamingRoomUI?.exitGame()
            }


        })

        mGameIcon = findViewById<ImageView>(R.id.game_icon)
        mTick = findViewById<View>(R.id.gaming_tick) as TextView
        mProgressView = findViewById<View>(R.id.gaming_progress)

        this.setOnTouchListener(FloatingListener())

        // The placeholder and the error image use the same starting drawable, so a missing icon or
        // a failed load still shows it. dontAnimate skips the fade-in.
        val options = RequestOptions()
            .dontAnimate()
            .placeholder(R.drawable.fig_gaming_room_starting_placeholder)
            .error(R.drawable.fig_gaming_room_starting_placeholder)

        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.format(DecodeFormat.PREFER_RGB_565)

        // Glide.with(this) ties the icon load to this view.
        Glide.with(this)
            .asBitmap()
            .apply(options)
            .load(FigCloudGameStartUp.gameIcon)
            .into(mGameIcon!!)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // keepScreenOn is set while the view is attached and cleared when it detaches.
        keepScreenOn = true
        // The binder receives the running time in seconds and writes it into mTick as hh:mm:ss.
        FigGamingRoomProcessor.bindRunningTime(this, object : ViewBinder<FigGamingFloatingView, Int>() {
            override fun bindView(view: FigGamingFloatingView?, time: Int): Boolean {
                mTick?.text = convertSecToTimeString(time)
                return true
            }

        })
        FigGamingRoomQueue.setCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keepScreenOn = false
        FigGamingRoomProcessor.unbindRunningTime(this)
        FigGamingRoomQueue.removeCallback(this)
    }

    /**
     * On top of the base destroy, this clears any progress rotation still running.
     */
    override fun destroy() {
        super.destroy()
        stopAnimation()
    }

    override fun getFloatingWidth(): Int {
        // The width and the height both read dp100, so the bubble is square.
        return FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp100)
    }

    override fun getFloatingHeight(): Int {
        return FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp100)
    }

    override fun onSingleTapConfirmed() {
        super.onSingleTapConfirmed()
        FigStartGameProcessor.resumeQueueOrGame()
    }

    /**
     * These offsets move the default position 14dp left and 66dp up from the base class default;
     * the pixel values depend on screen density.
     */
    private val FLOATING_RIGHT_OFFSET: Int = DensityUtil.dip2px(FigLifecycleManager.mContext, 14f)
    private val FLOATING_BOTTOM_OFFSET: Int = DensityUtil.dip2px(FigLifecycleManager.mContext, 66f)

    private fun convertSecToTimeString(time: Int): String {
        // For example, 3725 seconds gives hour 1 and a remainder of 125, which is 2 minutes and 5
        // seconds, so the result is "01:02:05". Hours are not capped at two digits.
        val hour = time / 3600
        val second = time % 3600
        return String.format("%02d:%02d:%02d", hour, second / 60, second % 60)
    }

    private fun stopAnimation() {
        if (mProgressView != null) {
            mProgressView!!.clearAnimation()
        }
    }

    private fun startAnimation() {
        if (mRotateAnimation == null) {
            mRotateAnimation = RotateAnimation(
                0f, -360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            mRotateAnimation!!.interpolator = LinearInterpolator()
            // One full counter-clockwise turn every 4.8 s, repeated without end.
            mRotateAnimation!!.duration = 4800
            mRotateAnimation!!.repeatCount = Animation.INFINITE
            // fillAfter keeps the last rotated frame, and startOffset delays the first turn by 10
            // ms.
            mRotateAnimation!!.fillAfter = true
            mRotateAnimation!!.startOffset = 10
        }
        // The animation starts only when the progress view has no animation yet, so repeated queue
        // updates don't restart the spin.
        if (mRotateAnimation != null && mProgressView?.animation == null) {
            mProgressView?.visibility = VISIBLE
            mProgressView?.startAnimation(mRotateAnimation)
        }
    }

    private fun updateQueue(queuing: Boolean, rank: Int, remainTime: Int) {
        // The update runs on the main thread because queue callbacks may arrive on other threads.
        FigLifecycleManager.runOnMainThread {
            if (queuing) {
                startAnimation()
                if (rank > 0) {
                    var rankStr: String = "" + rank
                    // Ranks of 999 and above get a "+", so 1200 shows "1200+" and 999 shows
                    // "999+". A rank of zero or below shows the enter-game text.
                    if (rank >= 999) {
                        rankStr = rankStr + "+"
                    }
                    mTick?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_rank, rankStr)
                } else {
                    mTick?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_enter_game)
                }
            } else {
                // Leaving the queue only clears the animation; mTick keeps its last text until the
                // running-time binder overwrites it.
                stopAnimation()
            }
        }
    }

    override fun isAutoAttachSide(): Boolean {
        return true
    }
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Once the bubble is released, configuration changes are ignored. Before that, the change
        // is passed to OrientationListener and FloatingWindowManager, and then the layout is
        // refreshed.
        if (!hasReleased()) {
            FigLogManager.info("FigGamingFloatingView", "onConfigurationChanged")
            newConfig?.let { OrientationListener.getInstance().onConfigurationChanged(it) }
            FloatingWindowManager.getInstance().onOrientationChanged()
            updateFloatingViewLayout()
        }
    }

    override fun getDefaultXOffset(): Int {
        return super.getDefaultXOffset() - FLOATING_RIGHT_OFFSET
    }

    override fun getDefaultYOffset(): Int {
        return super.getDefaultYOffset() - FLOATING_BOTTOM_OFFSET
    }

    override fun inQueue(rank: Int, waitTime: Long) {
        // Every position update starts the spinner and shows the rank text.
        updateQueue(true, rank, 0)
    }

    override fun outQueue() {
    }

    override fun queueTiming(queueTime: Long) {
        // queueTime is not displayed; every call just shows the enter-game message.
        FigLifecycleManager.runOnMainThread {
            if (mTick != null) {
                mTick!!.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_enter_game)
            }
        }
    }

    /**
     * The bubble shows no ad count.
     */
    override fun adRemainTime(remainAdvTime: Long) {
    }
}
