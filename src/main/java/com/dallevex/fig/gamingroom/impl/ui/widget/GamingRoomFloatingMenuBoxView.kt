/*
 * A floating box that fades and slides in as a drag gesture progresses, and enlarges its inner box
 * depending on how the drag has entered it. scaleAndMoveBox moves, scales and fades the whole view
 * from a progress value. updateBoxView animates only the inner box and its text for the current
 * EnterBoxType. The getRespond methods expose the inner box's position and size so a caller can
 * hit-test a pointer against it. resetBoxView clears the stored state without animating anything
 * back.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigHideFloatingMenuDialog
import com.dallevex.fig.gamingroom.log.FigLogManager

class GamingRoomFloatingMenuBoxView : FrameLayout {
    companion object {
        /**
         * Target scales for the inner box: TOUCH enlarges it to 1.4 times and CENTER_TOUCH to 1.8
         * times its size.
         */
        val TOUCH_SCALE_RATIO = 1.4f
        val CENTER_TOUCH_SCALE_RATIO = 1.8f
    }

    enum class EnterBoxType {
        NOTHING, TOUCH, CENTER_TOUCH
    }

    private val TAG = "GamingRoomFloatingMenuBoxView"
    private var mBoxContainerView: View? = null
    private var mBoxView: View? = null
    private var mEyeTextView: View? = null
    /**
     * The last type applied by updateBoxView, used to skip repeated calls with the same type.
     */
    private var mMenuEnterBoxView: EnterBoxType = EnterBoxType.NOTHING
    private var mHorizontalMoveRange = 0
    private var mVerticalMoveRange = 0

    constructor (context: Context) : super(context) {
        initView()
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_gaming_room_floating_menu_box, this, true)
        mBoxContainerView = findViewById(R.id.box_container)
        mBoxView = findViewById(R.id.box)
        mEyeTextView = findViewById(R.id.box_text)
    }

    fun scaleAndMoveBox(progress: Float) {
        FigLogManager.debug(TAG,"scaleAndMoveBox:$progress")
        mBoxView?.let {
            // At progress 0 the view sits a quarter of the box width lower at scale 0.9, and at
            // progress 1 it sits at 0 with scale 1. For example, width 200 and progress 0.5 give
            // translationY 25, scale 0.95 and alpha 0.5. If the box is null, only alpha changes.
            translationY = ((1 - progress) * it.width / 4)
            val scale = 0.1f * progress + 0.9f
            scaleX = scale
            scaleY = scale
        }
        alpha = progress
        // The first time the view becomes visible, any running box animation is cancelled and the
        // box and text are set back to their rest state. Otherwise a scale left by an earlier
        // updateBoxView would still show.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            mBoxView?.animate()?.cancel()
            mBoxView?.scaleX = 1f
            mBoxView?.scaleY = 1f
            mBoxView?.animate()?.cancel()
            mEyeTextView?.alpha = 1f
        }
    }

    fun updateBoxView(type: EnterBoxType) {
        // Returning early keeps a running animation from restarting while the pointer stays in the
        // same zone. Because resetBoxView sets this state directly, a later NOTHING call after a
        // reset returns here and animates nothing.
        if (mMenuEnterBoxView == type) return
        mMenuEnterBoxView = type
        // The box is selected for both TOUCH and CENTER_TOUCH.
        mBoxView?.isSelected = type != EnterBoxType.NOTHING
        when (type) {
            EnterBoxType.NOTHING -> {
                mBoxView?.animate()?.scaleX(1f)?.scaleY(1f)?.start()
                mEyeTextView?.animate()?.alpha(1f)?.start()
            }
            EnterBoxType.TOUCH -> {
                mBoxView?.animate()?.scaleX(TOUCH_SCALE_RATIO)?.scaleY(TOUCH_SCALE_RATIO)?.start()
                mEyeTextView?.animate()?.alpha(0f)?.start()
            }
            EnterBoxType.CENTER_TOUCH -> {
                mBoxView?.animate()?.scaleX(CENTER_TOUCH_SCALE_RATIO)?.scaleY(
                    CENTER_TOUCH_SCALE_RATIO)?.start()
                mEyeTextView?.animate()?.alpha(0f)?.start()
            }
        }
    }

    fun getRespondX(): Float {
        // This is the box's left edge in the parent's coordinates: this view's x plus the box's x
        // inside it. Both values include their translations, so the slide from scaleAndMoveBox is
        // included.
        return x + (mBoxView?.x ?: 0f)
    }

    fun getRespondY(): Float {
        return y + (mBoxView?.y ?: 0f)
    }

    fun getRespondWidth(): Int {
        // This is the unscaled layout width, so the enlargement from updateBoxView and the scale
        // from scaleAndMoveBox are not included. The height works the same way.
        return mBoxView?.width ?: 0
    }

    fun getRespondHeight(): Int {
        return mBoxView?.height ?: 0
    }

    fun resetBoxView() {
        // Only the state and the selection are reset. The box scale and the text alpha keep
        // whatever the last animation set.
        mMenuEnterBoxView = EnterBoxType.NOTHING
        mBoxView?.isSelected = false
    }

    fun onAnchorSizeChanged(w: Int, h: Int) {
        mHorizontalMoveRange = w
        mVerticalMoveRange = h
    }

    fun onActionUp() {
        // Releasing the pointer over the box opens the hide-menu dialog through its static show
        // call.
        FigHideFloatingMenuDialog.show()
    }
}
