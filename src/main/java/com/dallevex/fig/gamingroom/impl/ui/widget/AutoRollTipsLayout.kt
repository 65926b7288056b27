/*
 * Cycles a list of tip strings inside a loading panel, sliding each tip up and out while the next
 * slides in. Tips arrive through a `FigLoadingGameDescModule` binding made on attach, which calls
 * `addTips`. `addTips` resets all rolling state and, while attached, calls `startRoll(true)`. The
 * first tip is shown without animation and `mRollRunnable` is scheduled. Each later run advances
 * the index and starts `mAnimator`, whose end listener schedules the next run, so the loop
 * continues until it is cancelled. Detaching cancels the animation and the pending run.
 * Orientation changes switch the background and the `ConstraintLayout` sizing.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.GetCloudGameConfigInfoRsp
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigLoadingGameDescModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

class AutoRollTipsLayout : FrameLayout {

    companion object {
        const val TAG = "AutoRollTipsLayout"
        /**
         * The pause between tip switches and the slide duration, both in milliseconds, so each tip
         * takes about 3000 + 1000 ms before the next one settles.
         */
        const val ROLL_WAIT_TIME = 3000L
        const val ANIMATOR_TIME = 1000L
    }

    //显示的文字
    private var mFirstView: TextView? = null
    /**
     * The first view carries the outgoing tip and the second carries the incoming one; when a
     * slide finishes, the second view rests at offset 0 and the first is hidden.
     */
    private var mSecondView: TextView? = null
    //总宽高
    private var mWidth = 0
    private var mHeight = 0
    //是否显示中
    private var mIsVisible = false

    //tips
    private val mTips= arrayListOf<String>()
    //当前轮播的下标
    private var mCurrent = 0
    /**
     * `mCurrent` indexes the tip in the second view, and `mOldCurrent` indexes the tip being slid
     * out of the first view.
     */
    private var mOldCurrent = 0

    //轮播的runnable
    private val mRollRunnable = Runnable {
        // Passes false, so each time this runs it advances to the next tip instead of only
        // rescheduling.
        startRoll(false)
    }

    private val mAnimator = ValueAnimator.ofFloat(0f, 1f)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.fig_roll_tips_layout, this, true)
        val icon = context.resources.getDrawable(R.drawable.fig_game_room_load_vip_icon, null)
        mFirstView = findViewById(R.id.fig_tips_text1)
        mSecondView = findViewById(R.id.fig_tips_text2)
        if (FigGamingRoomVipManager.isVipUser()) {
            mFirstView?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            mFirstView?.compoundDrawablePadding = 8
            mFirstView?.setTextColor(context.resources.getColor(R.color.color_E4B977))
            mSecondView?.setTextColor(context.resources.getColor(R.color.color_E4B977))
            mSecondView?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            mSecondView?.compoundDrawablePadding = 8
        } else {
            mFirstView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mFirstView?.compoundDrawablePadding = 0
            mSecondView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mSecondView?.compoundDrawablePadding = 0
            mFirstView?.setTextColor(context.resources.getColor(R.color.fig_tips_color))
            mSecondView?.setTextColor(context.resources.getColor(R.color.fig_tips_color))
        }
        mAnimator.duration = ANIMATOR_TIME
        mAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            // At animated value v, the first view moves from 0 to -height and the second from
            // height to 0. For example, with a height of 60 and v = 0.5, the first view sits at
            // -30 and the second at 30.
            mFirstView?.translationY = -height * value
            mSecondView?.translationY = height * (1 - value)
        }
        mAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Removing the pending run before posting again keeps only one copy queued, so the
            // loop never runs twice as fast.
            override fun onAnimationEnd(animation: Animator) {
                FigLogManager.debug(TAG, "轮播end")
                mFirstView?.visibility = INVISIBLE
                FigLifecycleManager.removeOnMainThread(mRollRunnable)
                FigLifecycleManager.runOnMainThread(mRollRunnable, ROLL_WAIT_TIME)
            }

            override fun onAnimationCancel(animation: Animator) {
                FigLogManager.debug(TAG, "轮播cancel")
                FigLifecycleManager.removeOnMainThread(mRollRunnable)
            }

            // Loads the old tip into the first view at rest and the new tip into the second view
            // one height below; `getOrElse` gives "default" plus the index if the list has shrunk.
            override fun onAnimationStart(animation: Animator) {
                FigLogManager.debug(TAG, "轮播start")
                mFirstView?.visibility = VISIBLE
                mFirstView?.text = mTips.getOrElse(mOldCurrent) { "default$mOldCurrent" }
                mFirstView?.translationY = 0f
                mSecondView?.visibility = VISIBLE
                mSecondView?.text = mTips.getOrElse(mCurrent) { "default$mCurrent" }
                mSecondView?.translationY = height.toFloat()
            }
        })
    }

    /**
     * In portrait the panel fills the width, capped at dp359 with dp8 side margins; otherwise it
     * uses a fixed width of dp300 + dp77 with no cap or margins. The cast throws if the parent is
     * not a `ConstraintLayout`.
     */
    private fun resetOrientation() {
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(FigGamingRoomVipManager.isVipUser()){
                setBackgroundResource(R.drawable.fig_loading_tips_vertical_vip)
            } else {
                setBackgroundResource(R.drawable.fig_loading_tips_vertical)
            }
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.matchConstraintMaxWidth =
                FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp359)
            params.marginStart =
                FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp8)
            params.marginEnd =
                FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp8)
            layoutParams = params
        } else {
            if(FigGamingRoomVipManager.isVipUser()){
                setBackgroundResource(R.drawable.fig_loading_tips_horizontal_vip)
            } else {
                setBackgroundResource(R.drawable.fig_loading_tips_horizontal)
            }
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp300) + FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp77)
            params.matchConstraintMaxWidth = 0
            params.marginStart = 0
            params.marginEnd = 0
            layoutParams = params
        }
    }

    /**
     * Handles three cases. With no tips, both views are hidden and rolling stops. When both views
     * are hidden, as `addTips` leaves them, tip 0 is shown directly. Otherwise, `initiative` only
     * restarts the wait, while a timer call advances the index and animates.
     */
    private fun startRoll(initiative: Boolean) {
        FigLogManager.debug(TAG, "轮播")
        if (mTips.size > 0) {
            if (mFirstView!!.visibility == INVISIBLE && mSecondView!!.visibility == INVISIBLE) {
                mFirstView!!.visibility = INVISIBLE
                mSecondView!!.visibility = VISIBLE
                mSecondView!!.text = mTips.getOrElse(0) { "default0" }
                mCurrent = 0
                // A single tip is never scheduled to roll, so it stays shown without moving.
                if (mTips.size > 1) {
                    FigLifecycleManager.removeOnMainThread(mRollRunnable)
                    FigLifecycleManager.runOnMainThread(mRollRunnable, ROLL_WAIT_TIME)
                }
            } else {
                if (initiative) {
                    FigLifecycleManager.removeOnMainThread(mRollRunnable)
                    FigLifecycleManager.runOnMainThread(mRollRunnable, ROLL_WAIT_TIME)
                } else {
                    mOldCurrent = mCurrent
                    // This wraps the index around; for example, with 3 tips and `mCurrent` at 2,
                    // `mOldCurrent` becomes 2 and `mCurrent` becomes 0.
                    mCurrent = (mOldCurrent + 1) % mTips.size
                    mAnimator.start()
                }
            }
        } else {
            mFirstView!!.visibility = INVISIBLE
            mSecondView!!.visibility = INVISIBLE
            FigLifecycleManager.removeOnMainThread(mRollRunnable)
        }
    }

    /**
     * Replaces the tip list and returns the views to a blank state. A null or empty list hides the
     * whole layout, and the given list's contents are copied into `mTips`.
     */
    fun addTips(tips: ArrayList<String>?) {
        visibility = if (tips.isNullOrEmpty()) INVISIBLE else VISIBLE
        mTips.clear()
        // `ValueAnimator.cancel()` also fires `onAnimationEnd`, which posts a new run, so the
        // removal must come after the cancel.
        if (mAnimator.isRunning) mAnimator.cancel()
        FigLifecycleManager.removeOnMainThread(mRollRunnable)
        mCurrent = 0
        mFirstView!!.visibility = INVISIBLE
        mSecondView!!.visibility = INVISIBLE
        mFirstView!!.translationY = 0f
        mSecondView!!.translationY = 0f
        if (!tips.isNullOrEmpty()) {
            mTips.addAll(tips)
            // While detached, the tips are only stored; nothing rolls until `addTips` is called
            // again while attached.
            if (mIsVisible) {
                startRoll(true)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mIsVisible = true
        // VIP users get the VIP description list when it is non-empty and fall back to the general
        // list otherwise. A null response or list makes `addTips` hide the layout.
        FigLoadingGameDescModule.bindLoadingDesc(this, object: ViewBinder<AutoRollTipsLayout, GetCloudGameConfigInfoRsp?> {
            override fun bindView(
                view: AutoRollTipsLayout,
                rsp: GetCloudGameConfigInfoRsp?
            ): Boolean {
                var isVip = FigGamingRoomVipManager.isVipUser()
                if (isVip)  {
                    val text = rsp?.tConfigInfo?.vVipLoadingGameDesc
                    if (!text.isNullOrEmpty()) {
                        addTips(text)
                        return true
                    }
                }
                addTips(rsp?.tConfigInfo?.vLoadingGameDesc)
                return true
            }
        })
        resetOrientation()
    }

    /**
     * Reapplies the orientation-specific background and sizing on rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetOrientation()
    }

    /**
     * Unbinds so no further responses reach a detached view. The cancel comes before the runnable
     * removal for the same `onAnimationEnd` reason as in `addTips`.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigLoadingGameDescModule.unbindLoadingDesc(this)
        mIsVisible = false
        if (mAnimator.isRunning) mAnimator.cancel()
        FigLifecycleManager.removeOnMainThread(mRollRunnable)
    }

    /**
     * Records the new size. The slide offsets read the view's own `height` at each animation frame
     * instead.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }
}
