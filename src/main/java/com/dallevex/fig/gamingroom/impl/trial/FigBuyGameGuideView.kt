/*
 * A draggable overlay that shows the remaining trial time, a buy button and a close button, and
 * that the user can move inside its parent. The remaining-time text is fed by a binding made with
 * FigGamingRoomTrial while the view is attached, and released on detach. The buy button routes to
 * the trial URL action from FigCloudGameStartUp and reports the tap, while close calls
 * FigGamingRoomTrial.resetTrialGuide. For touches, each down is recorded and sent to the gesture
 * detector during interception, once the finger moves far enough the stream is intercepted, and
 * then MoveGestureListener.onScroll repositions the view.
 */
package com.dallevex.fig.gamingroom.impl.trial

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.FigCloudGameStartUp
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.KRouter
import java.lang.ref.WeakReference

class FigBuyGameGuideView : ConstraintLayout {

    /**
     * Gets every touch event of a drag, with the down from interception and the rest from
     * onTouchEvent, so it can track the whole gesture.
     */
    private val mGesture = GestureDetector(BaseApp.gContext, MoveGestureListener(this))
    private var mTrialRemainTime: TextView? = null
    private var mBuyGame: View? = null
    private var mCloseView: View? = null

    /**
     * Touch-down position in this view's local coordinates, used only to measure how far a touch
     * has moved before intercepting it.
     */
    private var mDownX = 0f
    private var mDownY = 0f

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_buy_game_guide_view, this, true)
        mTrialRemainTime = findViewById(R.id.trial_remain_time)
        mBuyGame = findViewById(R.id.buy_game)
        mBuyGame?.setOnClickListener {
            // The tap does nothing when there are no startup args, no trial action, or an empty
            // one, and it is reported only after a navigation.
            FigCloudGameStartUp.mStartUpArgs?.mTrialURLAction?.takeIf {
                !FP.empty(it)
            }?.let {
                KRouter.build(it).navigate(BaseApp.gContext)
                FigGamingRoomReport.reportHitBuyInner()
            }
        }
        mCloseView = findViewById(R.id.close)
        mCloseView?.setOnClickListener {
            FigGamingRoomTrial.resetTrialGuide()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            mDownX = event.x
            mDownY = event.y
            // The down goes to the detector here because children may consume it, and onDown must
            // run to record the drag's starting point.
            mGesture.onTouchEvent(event)
        } else if (event != null && ((mDownX - event.x) * (mDownX - event.x) + (mDownY - event.y) * (mDownY - event.y)) > 100) {
            // moved far enough to count as a drag, so take the touch stream from the children
            return true
        }

        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Downs are skipped here because interception already sent them to the detector, and
        // feeding one twice would reset the gesture.
        if (event?.action != MotionEvent.ACTION_DOWN) {
            mGesture.onTouchEvent(event)
        }
        // Returns true for every event so this view keeps receiving the rest of the touch stream.
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigGamingRoomTrial.bindRemainTime(this, ViewBinder<FigBuyGameGuideView, Number> { _, remainTime ->
            val time = remainTime.toInt()
            // Seconds become whole minutes rounded up by one: 125 gives 125/60 + 1 = 3, and 0
            // gives 1.
            mTrialRemainTime?.text = BaseApp.gContext.resources.getString(R.string.fig_trial_remain_time, time/60 + 1)
            false
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigGamingRoomTrial.unbindRemainTime(this)
    }

    /**
     * Holds the view through a WeakReference, so once it is collected, downs record no location
     * and scrolls move nothing.
     */
    class MoveGestureListener(view: View) : GestureDetector.SimpleOnGestureListener() {

        private val mView = WeakReference(view)
        private var mDownX = 0f
        private var mDownY = 0F
        private var mDownLocationX = 0f
        private var mDownLocationY = 0F

        override fun onDown(e: MotionEvent?): Boolean {
            // Raw screen coordinates are used because the view moves during the drag, which would
            // shift event positions taken relative to the view.
            mDownX = e?.rawX ?: 0f
            mDownY = e?.rawY ?: 0f
            mView.get()?.run {
                mDownLocationX = x
                mDownLocationY = y
            }
            return super.onDown(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (e2 != null) {
                val view = mView.get()
                view?.run {
                    // The new position is the view's start position plus the finger's screen
                    // displacement since the down.
                    var targetX = e2.rawX - mDownX + mDownLocationX
                    var targetY = e2.rawY - mDownY + mDownLocationY
                    val rootWidth: Int
                    val rootHeight: Int
                    val parentView = parent
                    if (parentView is ViewGroup) {
                        rootWidth = parentView.width
                        rootHeight = parentView.height
                    } else {
                        rootHeight = 0
                        rootWidth = 0
                    }
                    // Each axis is clamped to the parent's bounds, testing the low edge first:
                    // with a parent width of 1000 and a view width of 300, a target of 800 becomes
                    // 700 and a target of -20 becomes 0.
                    if (targetX < 0) {
                        targetX = 0f
                    } else if (targetX + width > rootWidth) {
                        targetX = (rootWidth - width).toFloat()
                    }
                    x = targetX

                    if (targetY < 0) {
                        targetY = 0f
                    } else if (targetY + height > rootHeight) {
                        targetY = (rootHeight - height).toFloat()
                    }
                    y = targetY
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }
}
