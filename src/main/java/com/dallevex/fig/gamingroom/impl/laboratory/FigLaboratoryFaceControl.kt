/*
 * Floating overlay view that shows face-detection progress and can be dragged inside a bounded
 * area. While attached it is registered with FigLaboratoryModule and receives start, result and
 * stop callbacks. Each callback switches between a playing animation and a text label on the main
 * thread. Touch handling moves the view by raw-coordinate deltas and keeps it within
 * mHorizontalMoveRange by mVerticalMoveRange. That range is taken from the parent after the first
 * layout, or set through onAnchorSizeChanged.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.CloudGame.GameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.widget.FigAnimationView
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import kotlin.math.abs

class FigLaboratoryFaceControl : ConstraintLayout, FigLaboratoryModule.FaceDetectListener,
    View.OnTouchListener {

    private var mControlNameView: TextView? = null
    private var mFaceAnimationView: FigAnimationView? = null

    /**
     * Raw screen coordinates at the press and at the last applied move. mHasMove records whether
     * the current gesture has dragged the view.
     */
    private var mDownRawX = 0F
    private var mDownRawY = 0F
    private var mLastRawX = 0F
    private var mLastRawY = 0F
    private var mHasMove = false
    /**
     * Size of the area the view may move within. Both stay zero until the parent's first layout or
     * a call to onAnchorSizeChanged.
     */
    private var mVerticalMoveRange = 0
    private var mHorizontalMoveRange = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        val x = event.rawX
        val y = event.rawY
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mHasMove = false
                mDownRawX = x
                mDownRawY = y
                mLastRawX = x
                mLastRawY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val stepX = x - mLastRawX
                val stepY = y - mLastRawY
                // Moves of 10 px or less on both axes are ignored and mLastRawX and mLastRawY are
                // not updated. Small steps therefore add up until one axis passes the threshold.
                if (abs(stepX) > 10 || abs(stepY) > 10) {
                    mHasMove = true
                    var newX = this.x + stepX
                    var newY = this.y + stepY
                    // Largest left and top offsets that keep the view inside the range; for
                    // example, a range width of 1080 and a view width of 200 give a maxX of 880.
                    val maxX = mHorizontalMoveRange - width
                    val maxY = mVerticalMoveRange - height

                    // 边界保护
                    if (newX < 0) newX = 0F else if (newX > maxX) newX = maxX.toFloat()
                    if (newY < 0) newY = 0F else if (newY > maxY) newY = maxY.toFloat()

                    this.x = newX
                    this.y = newY

                    mLastRawX = x
                    mLastRawY = y
                }
            }
            MotionEvent.ACTION_UP -> return mHasMove
            else -> {
            }
        }
        return true
    }

    /**
     * Inflates the layout into this view, caches the animation and label children, and sets this
     * view as its own touch listener. Every constructor calls it.
     */
    private fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fig_laboratory_face_control, this, true)
        mFaceAnimationView = view.findViewById(R.id.face_anim)
        mControlNameView = view.findViewById(R.id.control_name)
        setOnTouchListener(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // One-shot listener: it removes itself on the first layout pass, then reads the parent's
        // size as the drag range.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                mHorizontalMoveRange = (parent as ViewGroup).width
                mVerticalMoveRange = (parent as ViewGroup).height
            }

        })

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detection callbacks reach this view only while it is attached.
        FigLaboratoryModule.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigLaboratoryModule.unregister(this)
    }

    /**
     * Each detection callback posts its view changes through FigLifecycleManager.runOnMainThread,
     * so they are applied on the main thread.
     */
    override fun onStartDetect() {
        FigLifecycleManager.runOnMainThread {
            visibility = View.VISIBLE
            mFaceAnimationView?.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
            mControlNameView?.visibility = View.GONE
        }
    }

    /**
     * A non-null control shows its sDefaultText and pauses the animation. A null control brings
     * back the playing animation, as in onStartDetect.
     */
    override fun onDetectResult(control: GameControl?) {
        FigLifecycleManager.runOnMainThread {
            visibility = View.VISIBLE

            if (control != null) {
                mFaceAnimationView?.apply {
                    visibility = View.GONE
                    pauseAnimation()
                }
                mControlNameView?.apply {
                    visibility = View.VISIBLE
                    text = control.sDefaultText
                }
            } else {
                mFaceAnimationView?.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
                mControlNameView?.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the whole overlay and pauses the animation. The next start or result callback makes it
     * visible again.
     */
    override fun onStopDetect() {
        FigLifecycleManager.runOnMainThread {
            mFaceAnimationView?.pauseAnimation()
            visibility = View.GONE
        }
    }

    /**
     * Replaces the drag range read from the parent, for use when the anchor area changes size.
     */
    fun onAnchorSizeChanged(w: Int, h: Int) {
        mHorizontalMoveRange = w
        mVerticalMoveRange = h
    }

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
}
