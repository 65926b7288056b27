/*
 * Shows a draggable overlay with the remaining play-time notice and one action button, refreshed
 * by the remaining-time value bound in FigGameTimeLimit. onAttachedToWindow registers a binder and
 * onDetachedFromWindow removes it. Each bound value picks the message text and stores a numeric
 * tag on the button (1 pay, 2 open trial URL, 3 login prompt), which the click handler then
 * switches on. For touch, onInterceptTouchEvent feeds ACTION_DOWN to the gesture detector and
 * takes over the gesture once the finger moves more than 10 px. After that, onTouchEvent passes
 * the rest to MoveGestureListener, which moves the view inside its parent.
 */
package com.dallevex.fig.gamingroom.impl.timelimit

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.FP

import java.lang.ref.WeakReference
import java.util.HashMap

//游戏时间超限引导
class FigGameTimeLimitGuideView : ConstraintLayout {

    var mTrialRemainTime: TextView? = null
    var mBuyGame: TextView? = null
    var mCloseView: View? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Built before initView runs. The listener holds only a weak reference to this view, so the
     * detector does not keep it alive on its own.
     */
    var mGesture = GestureDetector(FigLifecycleManager.mContext, MoveGestureListener(this))

    private fun initView() {
        // With attachToRoot true, inflate returns this view itself, so the findViewById calls
        // below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.fig_buy_game_guide_view, this@FigGameTimeLimitGuideView,true)
        mTrialRemainTime = view.findViewById(R.id.trial_remain_time)
        mBuyGame = view.findViewById(R.id.buy_game)
        mBuyGame?.setOnClickListener {
            // The tag is the mode chosen by the latest bindView call: 1, 2 or 3.
            val type = it.tag as Int
            when (type) {
                1 -> {//试玩逻辑
                    FigGamingRoomComponent.mGamingEventCallback?.gotoPayActivity()
                    reportEventClickBuy()
                    // The early return skips resetRemainTimeGuide, so in this mode the guide stays
                    // after the pay screen is opened.
                    return@setOnClickListener
                }
                2 -> {//永久游玩逻辑
                    val mutilUrlBean = GameConnectManager.mStartUpArgs?.mTrialURLAction
                    // Only a non-empty trial URL is opened. resetRemainTimeGuide below runs either
                    // way.
                    if (!FP.empty(mutilUrlBean)) {
                        val options = HYWebRouterParamBuilder()
                            .setShowShareButton(false)
                            .setShowRefreshButton(false)
                            .build()
                        HYWebRouter.openUrl(FigLifecycleManager.gStack.topActivity(), mutilUrlBean, options)
                        FigGamingRoomReport.reportHitBuyInner()
                    }
                }
                3 -> {//未登录引导登录
                    var builder =  FigKiwiAlert.Builder(context).apply {
                        setTitle(R.string.fig_login_confirm_title)
                        setPositive(R.string.queue_login)
                        setNegative(R.string.queue_login_cancel)
                        setCancelable(true)
                        // Only the positive button triggers validLogin. The negative button or a
                        // cancel just closes the dialog.
                        setClickListener { _, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    FigGamingRoomComponent.mCallback?.validLogin()
                                }
                            }
                        }
                    }
                    builder.show()
                }
            }
            // Reached for tags 2 and 3 (and any other tag), but not for tag 1.
            FigGameTimeLimit.resetRemainTimeGuide()
        }
        mCloseView = view.findViewById(R.id.close)
        mCloseView?.setOnClickListener {//关闭遮罩
            FigGameTimeLimit.resetRemainTimeGuide()
        }
    }

    private fun reportEventClickBuy() {
        val args = HashMap<String, String>()
        //此处时间超过本次游玩时长
        args["notice_type"] = "time_less"
        // Carries the same notice_type as reportEventShowBuy, so show and click events for this
        // notice share one key.
        args["button_name"] = "buy"
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BUY_TIME_TOP_TIP_CLICK, args)
    }

    private fun reportEventShowBuy() {
        val args = HashMap<String, String>()
        //此处时间超过本次游玩时长
        args["notice_type"] = "time_less"
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BUY_TIME_TOP_TIP_SHOW, args)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigGameTimeLimit.bindRemainTime(this, object : ViewBinder<FigGameTimeLimitGuideView, Long>() {
            override fun bindView(vt: FigGameTimeLimitGuideView?, vo: Long): Boolean {
                // A value of zero or less leaves the text and tag unchanged.
                if (vo > 0) {
                    // The trial limit is checked before the tick limit, so when both flags are set
                    // the trial messages win.
                    if (FigGameTimeLimit.isGameRemainTimeLimit) {//试玩超限
                        if (FigGamingRoomComponent.isNotLogin()) {
                            //未登录引导登录
                            mBuyGame?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_to_login)
                            mBuyGame?.tag = 3
                            mTrialRemainTime?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_to_login_guide,
                                FigGameTimeLimit.TOURIST_GAME_REMAIN_TIME/60)
                        } else{
                            mBuyGame?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_buy_game)
                            mBuyGame?.tag = 1
                            mTrialRemainTime?.text = FigLifecycleManager.mContext.resources
                                .getString(R.string.fig_trial_remain_time,
                                    FigGameTimeLimit.GAME_REMAIN_TIME/60)
                            // The show event is reported only in this logged-in trial case.
                            reportEventShowBuy()
                        }
                    }else if(FigGameTimeLimit.isTickRemainTimeLimit) {//永久超限
                        if (FigGamingRoomComponent.isNotLogin()) {
                            //未登录引导登录
                            mBuyGame?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_to_login)
                            mBuyGame?.tag = 3
                            mTrialRemainTime?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_experience_time_out_guide,
                                FigGameTimeLimit.TOURIST_GAME_REMAIN_TIME/60)
                        } else{
                            mBuyGame?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_to_earn_game_time)
                            mBuyGame?.tag = 1
                            mTrialRemainTime?.text = FigLifecycleManager.mContext.resources
                                .getString(R.string.fig_insufficient_game_time_exit_guide, vo.toInt())
                        }
                    }else{
                        //缺省：引导购买或下载游戏
                        mBuyGame?.text = FigLifecycleManager.mContext.resources.getString(
                                if (GameConnectManager.isMobile()) R.string.fig_download_game else R.string.fig_buy_stream_game)
                        // Tag 2 makes a click open the trial URL, whichever of the two button
                        // texts is shown.
                        mBuyGame?.tag = 2
                        mTrialRemainTime?.text = FigLifecycleManager.mContext.resources
                            .getString(R.string.fig_trial_remain_time,
                                FigGameTimeLimit.getRemainMinute(vo))
                    }
                }
                return false
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with bindRemainTime in onAttachedToWindow. Re-attaching binds again.
        FigGameTimeLimit.unbindRemainTime(this)
    }

    /**
     * Moves the view by the finger's raw screen delta from the down event, clamped to the parent.
     * For example, with a down at rawX 100 and view x 50, a move to rawX 130 gives left 80. If the
     * parent is 400 wide and the view 340, then 80 + 340 > 400, so left becomes 60.
     */
    class MoveGestureListener (view:View) : GestureDetector.SimpleOnGestureListener(){
        var mView: WeakReference<View>? = null
        var mDownX: Float = 0.toFloat()
        var mDownY: Float = 0.toFloat()
        var mDownLocationX: Float = 0.toFloat()
        var mDownLocationY: Float = 0.toFloat()

        init {
            mView = WeakReference<View>(view)
        }

        override fun onDown(e: MotionEvent?): Boolean {
            // Raw screen coordinates are used because the view moves under the finger, which would
            // shift event-local coordinates.
            mDownX = e?.rawX ?: 0.toFloat()
            mDownY = e?.rawY ?: 0.toFloat()
            val view = mView?.get()
            if (view != null) {
                // The view's position at the start of the drag. onScroll adds the finger's offset
                // to this.
                mDownLocationX = view.x
                mDownLocationY = view.y
            }
            return super.onDown(e)
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (e2 != null) {
                val lp = mView?.get()
                if (lp != null) {
                    var left: Float = e2.rawX - mDownX + mDownLocationX
                    var top: Float = e2.rawY - mDownY + mDownLocationY
                    var parentViewWidth: Int = 0
                    var parentViewHeight: Int = 0
                    // If the parent is not a ViewGroup, both bounds stay 0.
                    val parent = (lp.parent)
                    if (parent is ViewGroup) {
                        parentViewWidth = parent.width
                        parentViewHeight = parent.height
                    }
                    if (left < 0) {
                        left = 0f
                    } else if (left + lp.width > parentViewWidth) { // 矫正右侧边界
                        left = (parentViewWidth - lp.width).toFloat()
                    }
                    lp.x = left
                    if (top < 0) {
                        top = 0f
                    } else if (top + lp.height > parentViewHeight) {
                        top = (parentViewHeight - lp.height).toFloat()
                    }
                    lp.y = top
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    /**
     * Touch-down point in this view's local coordinates, used only to measure the drag threshold.
     * These fields are separate from the listener's raw-coordinate fields.
     */
    var mDownX :Float = 0f
    var mDownY :Float = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        if (ev != null && action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.x
            mDownY = ev.y
            // The detector gets ACTION_DOWN only here, because onTouchEvent skips it. This avoids
            // feeding it twice when no child consumes the down.
            mGesture.onTouchEvent(ev)
        } else {
            if (ev != null) {
                // A squared distance over 100 means more than 10 px. For example, a move of (6, 8)
                // gives 100 and is not intercepted, while (8, 8) gives 128 and is. Returning true
                // sends later events to onTouchEvent and cancels the child's touch, such as a
                // press on the button.
                if ((mDownX - ev.x) * (mDownX - ev.x) + (mDownY - ev.y) * (mDownY - ev.y) > 100) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
        } else {
            mGesture.onTouchEvent(ev)
        }
        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true
    }
}
