/*
 * A draggable floating button that snaps to the nearer horizontal edge of its parent, tucks partly
 * past that edge after a delay, and can be dropped onto a companion box view to hide it. Touch
 * events move the view within bounds taken from the parent size, drive the box view's scale and
 * highlight state, and on release either hand off to the box or snap back to a side. Every snap
 * goes through autoAttachSide, which clamps y, adds a notch offset and starts a 200 ms animation
 * in autoScroll. floating() saves the snapped position to Config and schedules mRunnable, which
 * calls floatOut after 3200 ms. The move ranges must be set, by the first layout or by
 * onAnchorSizeChanged, before any snap can happen.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.utils.ClickInterval
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.Config

class GamingRoomFloatingMenuView : FrameLayout, View.OnTouchListener, FigConfigTransfer.FigFloatingMenuTransfer {

    private val TAG = GamingRoomFloatingMenuView::class.java.simpleName

    /**
     * Snapped x at touch down: 0 on the left, range minus width on the right. It is the origin for
     * measuring how far a drag has pulled away from the edge.
     */
    private var mFirstX = 0f
    private var mDownRawX = 0f
    private var mDownRawY = 0f
    private var mLastRawX = 0f
    private var mLastRawY = 0f
    /**
     * The three ranges come from the parent size in onFinishInflate or onAnchorSizeChanged. The
     * max distance is one sixth of the width, so a 1080 px range gives 180.
     */
    private var mHorizontalMoveRange = 0
    private var mVerticalMoveRange = 0
    private var mHorizontalMaxDistance = 0
    /**
     * Becomes true once a move passes the 4 px threshold. It decides whether ACTION_UP consumes
     * the event, which stops the click from firing after a drag.
     */
    private var mHasMove = false
    /**
     * Set by hide() and cleared by resetPosition(). While it is set, floatIn and floatOut return
     * at once, so a pending delayed floatOut cannot show the view again.
     */
    private var mHideFromConfig = false

    private lateinit var mOuterView : ImageView
    private val mInterval = ClickInterval(500L, 0x00000001)
    /**
     * Optional. Without it, dragging still moves the view, but both box hit tests return false.
     */
    private var mMenuBoxView: GamingRoomFloatingMenuBoxView? = null
    private var mFloatingMenuListener: FloatingMenuListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Sets the flag before hiding, so any floatOut already queued does nothing.
     */
    override fun hide() {
        mHideFromConfig = true
        visibility = GONE
        mMenuBoxView?.resetBoxView()
        mMenuBoxView?.visibility = GONE
    }

    /**
     * A stored value of -1 means no position was saved. Both coordinates must be non-negative to
     * restore the saved spot at full alpha; no floatOut is scheduled on that path. Otherwise
     * floating() snaps the view to a side.
     */
    override fun resetPosition() {
        mHideFromConfig = false
        val lastX = Config.getInstance(FigLifecycleManager.mContext).getFloat("floating_menu_x", -1f)
        val lastY = Config.getInstance(FigLifecycleManager.mContext).getFloat("floating_menu_y", -1f)
        if (lastX >= 0f && lastY >= 0f) {
            visibility = View.VISIBLE
            mMenuBoxView?.visibility = View.GONE
            autoScroll(lastX,lastY, 1f)
        } else {
            floating()
        }
    }

    /**
     * Pushes the view partly past its edge at half alpha and swaps the image when the animation
     * ends. Example with width 100 and a hypothetical 30 px for dp12: on the left, offsetX is 75 -
     * 30 = 45, so the target x is -45 and 55 px stay visible.
     */
    override fun floatOut() {
        FigLogManager.info(TAG, "floatOut $mHideFromConfig")
        if (mHideFromConfig) return
        visibility = View.VISIBLE
        // Cancels any queued call so this one is not followed by a second run.
        FigLifecycleManager.removeOnMainThread(mRunnable)
        //隐藏后吸附效果
        val left = isLeft()
        val runnable = Runnable { mOuterView.setImageResource(R.drawable.fig_gaming_floating_menu_attach_side) }
        if (left) {
            autoAttachSide(true,  (width * 0.75f - FigLifecycleManager.mContext.resources.getDimension(R.dimen.dp12)),  0.5f, runnable)
        } else {
            autoAttachSide(false, (width * 0.25f + FigLifecycleManager.mContext.resources.getDimension(R.dimen.dp12)), 0.5f, runnable)
        }
    }

    /**
     * Returns the view flush to its edge at half alpha. On the right, offsetX = width gives a
     * target x of range minus width.
     */
    override fun floatIn() {
        FigLogManager.info(TAG, "floatIn $mHideFromConfig")
        if (mHideFromConfig) return
        visibility = View.VISIBLE
        FigLifecycleManager.removeOnMainThread(mRunnable)
        if (isLeft()) {
            autoAttachSide(true, 0f,  0.5f)
        } else {
            autoAttachSide(false, width.toFloat(), 0.5f)
        }
        mOuterView.setImageResource(R.drawable.gaming_floating_menu_outer_bg)
    }

    /**
     * Snaps at full alpha without checking mHideFromConfig. The end action saves x and y once the
     * animation finishes, so the saved values are the snapped position. The listener gets the side
     * computed from the current x, before the move.
     */
    override fun floating() {
        FigLogManager.info(TAG, "floating")
        visibility = View.VISIBLE
        if (isLeft()) {
            autoAttachSide(true, 0f, 1f) {
                mMenuBoxView?.visibility = View.GONE
                Config.getInstance(FigLifecycleManager.mContext).setFloat("floating_menu_x", x)
                Config.getInstance(FigLifecycleManager.mContext).setFloat("floating_menu_y", y)
            }
        } else {
            autoAttachSide(false,  width.toFloat(),  1f) {
                mMenuBoxView?.visibility = View.GONE
                Config.getInstance(FigLifecycleManager.mContext).setFloat("floating_menu_x", x)
                Config.getInstance(FigLifecycleManager.mContext).setFloat("floating_menu_y", y)
            }
        }
        mFloatingMenuListener?.onAttachSide(isLeft())
        // Starts the idle timer that tucks the view away through floatOut.
        FigLifecycleManager.runOnMainThread(mRunnable, 3200)
        mOuterView.setImageResource(R.drawable.gaming_floating_menu_outer_bg)
    }

    private val mRunnable = Runnable {
        floatOut()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_gaming_room_floating_menu, this, true)
        mOuterView = findViewById(R.id.floating_outer_view)
        // The touch listener returns false on down and on move, so the click still fires after a
        // simple tap.
        mOuterView.setOnTouchListener(this)
        mOuterView.setOnClickListener {
            if (mInterval.isClickAllowed()) {
                mFloatingMenuListener?.toggleVisible()
                floatIn()
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mHasMove = false
                mDownRawX = event.rawX
                mDownRawY = event.rawY
                mLastRawX = event.rawX
                mLastRawY = event.rawY
                // A view lying exactly at the midpoint counts as left, matching isLeft().
                mFirstX = if (isLeft()) 0f else (mHorizontalMoveRange-width).toFloat()
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag cancels the idle floatOut. It is scheduled again only by floating() when
                // the finger lifts.
                FigLifecycleManager.removeOnMainThread(mRunnable)
                val diffRawX = event.rawX - mLastRawX
                val diffRawY = event.rawY - mLastRawY
                // Moves under 4 px leave mLastRawX and mLastRawY unchanged, so small jitters add
                // up until one axis passes the threshold.
                if (Math.abs(diffRawX) > 4 || Math.abs(diffRawY) > 4) {
                    alpha = 1f
                    mHasMove = true
                    //移动圆
                    var toX = x + diffRawX
                    var toY = y + diffRawY
                    // Half the gap between the container and the outer image. The view may go this
                    // far past each edge so the image itself reaches the edge. Example: width 120
                    // and image 80 give 20, so x stays between -20 and range - 100.
                    val outerSize = (width - mOuterView.width) / 2f
                    val maxX = mHorizontalMoveRange - width+outerSize
                    var maxY = mVerticalMoveRange - height+outerSize
                    // The clamp applies only when crossing a bound from inside. A view already
                    // outside, such as one tucked at -45 by floatOut, moves freely until it comes
                    // back in range.
                    if (x >= -outerSize && toX < -outerSize) {
                        toX = -outerSize
                    } else if (x <= maxX && toX > maxX) {
                        toX = maxX
                    }
                    if (y >= -outerSize && toY < -outerSize) {
                        toY = -outerSize
                    } else if (y <= maxY && toY > maxY) {
                        toY = maxY
                    }
                    x = toX
                    y = toY
                    mLastRawX = event.rawX
                    mLastRawY = event.rawY
                    // Distance dragged away from the starting edge, clamped to 0 through max.
                    // Example: range 1080 (max 180), a left start with mFirstX 0 and toX 90 give a
                    // ratio of 0.5.
                    val moveOffsetX = if (mFirstX<=mHorizontalMoveRange/2) {
                        Math.min(Math.max(toX-mFirstX, 0F), mHorizontalMaxDistance.toFloat())
                    } else {
                        Math.min(Math.max(mFirstX -toX, 0F), mHorizontalMaxDistance.toFloat())
                    }
                    val offsetRatio = moveOffsetX / mHorizontalMaxDistance
                    //放大收起的圆
                    mMenuBoxView?.scaleAndMoveBox(offsetRatio)
                    // Returns early without a box; the scale call above is already null-safe.
                    mMenuBoxView?:return false
                    // CENTER_TOUCH when the button sits inside the box's inner circle, TOUCH when
                    // it only overlaps, NOTHING otherwise.
                    mMenuBoxView!!.updateBoxView(
                        if (isOuterTouchInBoxView()) {
                            if (isInsideTouchInBoxView()) {
                                GamingRoomFloatingMenuBoxView.EnterBoxType.CENTER_TOUCH
                            } else {
                                GamingRoomFloatingMenuBoxView.EnterBoxType.TOUCH
                            }
                        } else {
                            GamingRoomFloatingMenuBoxView.EnterBoxType.NOTHING
                        }
                    )
                }
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if(isOuterTouchInBoxView()) {
                    //放入收起的圆内
                    if (!Config.getInstance(FigLifecycleManager.mContext).getBoolean("hide_floating_menu_ignore", false)) {
                        mMenuBoxView?.onActionUp()
                    } else {
                        FigConfigTransfer.onMenuHide()
                    }
                } else {
                    if (mHasMove) {
                        floating()
                        //收起收起的圆
                        mMenuBoxView?.visibility = View.GONE
                    }
                }
                // Returning true after a drag consumes the up event, so onClick is not called.
                return mHasMove
            }
        }
        return false
    }

    /**
     * Compares squared distances between centers, so no square root is needed. The button circle
     * lies inside the scaled box circle when the distance is at most the scaled radius minus the
     * button radius. The box's respond values must be in the same coordinate space as this view's
     * x and y.
     */
    private fun isInsideTouchInBoxView(): Boolean {
        mMenuBoxView?.let {
            val outerX = x + mOuterView.x + mOuterView.width/2f
            val outerY = y + mOuterView.y + mOuterView.height/2f
            val respondCenterX = it.getRespondX() + it.getRespondWidth()/2f
            val respondCenterY = it.getRespondY() + it.getRespondHeight()/2f
            val distance = (outerX - respondCenterX) *(outerX - respondCenterX) + (outerY - respondCenterY) *(outerY - respondCenterY)
            if (distance<=((GamingRoomFloatingMenuBoxView.TOUCH_SCALE_RATIO*it.getRespondWidth()/2f-mOuterView.width/2f)*(GamingRoomFloatingMenuBoxView.TOUCH_SCALE_RATIO*it.getRespondWidth()/2f-mOuterView.width/2f))) {
                return true
            }
        }
        FigLogManager.debug(TAG, "isCenterInBoxView false")
        return false
    }

    /**
     * True when the two circles touch or overlap, meaning the distance is at most the sum of the
     * radii. Example: respond width 200 and button 80 give a bound of 140² = 19600, and centers
     * 130 apart give 16900, so the result is true.
     */
    private fun isOuterTouchInBoxView(): Boolean {
        mMenuBoxView?.let {
            val outerX = x + mOuterView.x + mOuterView.width/2f
            val outerY = y + mOuterView.y + mOuterView.height/2f
            val respondCenterX = it.getRespondX() + it.getRespondWidth()/2f
            val respondCenterY = it.getRespondY() + it.getRespondHeight()/2f
            val distance = (outerX - respondCenterX) *(outerX - respondCenterX) + (outerY - respondCenterY) *(outerY - respondCenterY)
            if (distance<=((it.getRespondWidth()/2f+ mOuterView.width/2f)*(it.getRespondWidth()/2f+ mOuterView.width/2f))) {
                return true
            }
        }
        FigLogManager.debug(TAG, "isTouchInBoxView false")
        return false
    }

    /**
     * Compares the view's center with the range midpoint, using integer halves; a tie counts as
     * left.
     */
    private fun isLeft() : Boolean{
        return if (x + width / 2 <= mHorizontalMoveRange/2) {
            true;
        } else {
            false
        }
    }

    /**
     * Does nothing until both the range and the width are known. y is clamped into 0 through range
     * minus height. If a notch lies on the target side and y falls in the band from top - height/2
     * up to bottom - height/2, the view is pushed inward by the notch rect's right value.
     */
    private fun autoAttachSide(isLeft: Boolean, offsetX: Float, alpha: Float, endAction: Runnable? = null) {
        if (mHorizontalMoveRange > 0 && width > 0) {
            val y = if (y<0f) {
                0f
            } else if (y>(mVerticalMoveRange-height).toFloat()) {
                (mVerticalMoveRange-height).toFloat()
            } else {
                y
            }
            val dayinaRect = NotchAdapter.getNotchParams(this)
            var offsetPadTop = 0
            if (null != dayinaRect &&
                ((dayinaRect.isLeft && isLeft) || (dayinaRect.isRight && !isLeft)) &&
                dayinaRect.mSizeRect.top - height/2<=y.toInt() &&
                y.toInt()<dayinaRect.mSizeRect.bottom -height/2) {
                offsetPadTop = dayinaRect.mSizeRect.right
            }
            if (isLeft) {
                autoScroll(-offsetX+offsetPadTop, y, alpha, endAction)
            } else {
                autoScroll(mHorizontalMoveRange-offsetX-offsetPadTop, y, alpha, endAction)
            }
        }
    }

    /**
     * Animates x, y and alpha linearly over 200 ms while moving the image scale from its starting
     * value back to 1. Example: a start of 1.4 is 1.2 at fraction 0.5. The log shows the position
     * as it was when the animation started next to the target.
     */
    private fun autoScroll(offsetX: Float, offsetY: Float, alpha: Float, endAction: Runnable? = null) {
        val startOffsetViewScale = mOuterView.scaleX
        animate().setInterpolator(LinearInterpolator()).setDuration(200).x(offsetX).y(offsetY).alpha(alpha).setUpdateListener {
            val nextScale = startOffsetViewScale - (startOffsetViewScale-1) * it.animatedFraction
            mOuterView.scaleX = nextScale
            mOuterView.scaleY = nextScale
        }.withEndAction(endAction).start()
        FigLogManager.info(TAG, "autoScroll x=%s, y=%s, offsetX=%s, offsetY=%s", this.x, this.y, offsetX, offsetY)
    }

    fun bindMenuBoxView(menuBoxView: GamingRoomFloatingMenuBoxView) {
        this.mMenuBoxView = menuBoxView
    }

    /**
     * The side is read before the ranges change, so it reflects the old layout. The view then
     * re-snaps with half its width tucked at half alpha; on the left, the target x is -width/2.
     */
    fun onAnchorSizeChanged(w: Int, h: Int) {
        val left = isLeft()
        mHorizontalMoveRange = w
        mHorizontalMaxDistance = w / 6
        mVerticalMoveRange = h
        FigLifecycleManager.removeOnMainThread(mRunnable)
        autoAttachSide(left, this.width/2f, 0.5f)
    }

    /**
     * toggleVisible runs on an allowed click. onAttachSide runs after the first layout and on each
     * floating().
     */
    interface FloatingMenuListener {
        fun toggleVisible()

        fun onAttachSide(isLeft: Boolean)
    }

    fun registerFloatingMenuListener(floatingMenuListener: FloatingMenuListener) {
        mFloatingMenuListener = floatingMenuListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigFloatingMenuTransfer(this)
        // A running time of 1 snaps with floating(), and a larger value tucks with floatOut.
        // Either way the binding is dropped so this runs once; values below 1 keep waiting.
        FigGamingRoomProcessor.bindRunningTime(this, object : ViewBinder<GamingRoomFloatingMenuView, Int>() {
            override fun bindView(view: GamingRoomFloatingMenuView?, time: Int): Boolean {
                if (time >= 1) {
                    if (time == 1) {
                        floating()
                    } else {
                        floatOut()
                    }
                    FigGamingRoomProcessor.unbindRunningTime(this@GamingRoomFloatingMenuView)
                }
                return true
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the registration so config calls no longer reach a detached view.
        FigConfigTransfer.registerFigFloatingMenuTransfer(null)
        FigGamingRoomProcessor.unbindRunningTime(this)
    }

    /**
     * Runs only when the view is inflated from XML. The one-shot layout listener removes itself
     * first, then reads the parent's size, so the parent must be a ViewGroup.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                FigLogManager.info(TAG, "width=%s", width)
                mHorizontalMoveRange = (parent as ViewGroup).width
                mHorizontalMaxDistance = mHorizontalMoveRange / 6
                mVerticalMoveRange = (parent as ViewGroup).height
                mFloatingMenuListener?.onAttachSide(isLeft())
            }
        })
    }

}
