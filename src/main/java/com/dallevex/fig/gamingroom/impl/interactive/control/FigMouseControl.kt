/*
 * Shows a mouse-button or wheel control on the game overlay and turns its touches into mouse
 * events through FigMouseControlSender. The CGClientGameControl config sets the mouse type, icon
 * and labels. onDisplayChanged chooses which of the icon, middle text and bottom text are visible,
 * and mouseSizeChange then rescales them. Button types press on touch down and release on touch up
 * when their conditions hold; types 3 and 4 send wheel ticks instead, also from onClickInterval.
 * Type 5 depends on the touch's location and long-click state: dragging up or down scrolls by an
 * amount taken from the drag delta, and a long click holds the middle button until release.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.duowan.HUYA.CGClientGameControl
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.FigControlIconRepository
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

// Mouse types: 0 left, 1 right, 2 middle, 3 wheel up, 4 wheel down, 5 middle wheel
class FigMouseControl : FigKeyboardControl {

    /**
     * Latest drag delta from setLocationType. It is stored even when the location has not changed,
     * so repeated scrolls in onClickInterval use the current distance.
     */
    private var mDelta = 0f
    /**
     * Set once a long click on a type 5 control has pressed the middle button. onControlTouchUp
     * releases the middle button only while this is set, and onTouchDown clears it for each new
     * touch.
     */
    private var mSendMiddleAlready: Boolean = false
    /**
     * A single event buffer reused for every send from this view; the sender overwrites its
     * position and button fields before each event.
     */
    private val mMouseEvent = MouseEvent()
    /**
     * Icon chosen in onDisplayChanged (the custom icon by id, otherwise the type's default), used
     * to restore the icon after the type 5 arrow icons.
     */
    private var mIconRes = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A null config or an unrecognised type falls back to the left-button icon.
     */
    private fun getDefaultIcon(): Int {
        return if (mControl == null) {
            R.drawable.fig_mouse_left_selector
        } else {
            when ((mControl as CGClientGameControl).iMouseType) {
                1 -> R.drawable.fig_mouse_right_selector
                2 -> R.drawable.fig_mouse_middle_selector
                3 -> R.drawable.fig_mouse_wheel_up_selector
                4 -> R.drawable.fig_mouse_wheel_down_selector
                5 -> R.drawable.fig_mouse_wheel_selector
                else -> R.drawable.fig_mouse_left_selector
            }
        }
    }

    /**
     * Only the type 5 middle-wheel control is kept out of groups; with no config yet, grouping is
     * allowed.
     */
    override fun canBeGrouped(): Boolean {
        return mControl == null || (mControl as CGClientGameControl).iMouseType != 5
    }

    override fun initView() {
        super.initView()
        (mBottomText?.layoutParams as FrameLayout.LayoutParams).apply {
            setMargins(0, 0, 0, FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp6))
        }.run { mBottomText?.layoutParams = this }
    }

    override fun initWithConfig(config: JceStruct?) {
        // A config of any other type is only logged, so mControl keeps its previous value.
        // onDisplayChanged still runs against that value and does nothing when it is null.
        when (config) {
            is CGClientGameControl -> mControl = config
            else -> FigLogManager.error(TAG, "initWithConfig type mismatch")
        }
        onDisplayChanged()
    }

    override fun onClickInterval() {
        super.onClickInterval()
        // Repeat step: types 3 and 4 send another fixed wheel tick. Type 5 scrolls only while
        // moving, using the last stored delta in the direction of the current location (TOP as
        // type 3, BOTTOM as type 4). CENTER and other types send nothing.
        mControl?.let {
            when (it.iMouseType) {
                3, 4 -> FigMouseControlSender.sendDownEvent(mMouseEvent, it.iMouseType)
                5 -> if (this.isOnMoveState()) {
                    when (this.getLocationType()) {
                        FigGameControl.TouchLocationType.TOP -> FigMouseControlSender.sendDownEventWithMiddleWheel(mMouseEvent, 3, mDelta)
                        FigGameControl.TouchLocationType.BOTTOM -> FigMouseControlSender.sendDownEventWithMiddleWheel(mMouseEvent, 4, mDelta)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onControlTouchUp() {
        mControl?.let {
            // Type 5 release clears the selection and restores the normal icon and size. It
            // releases the middle button only if a long click pressed it.
            if (it.iMouseType == 5) {
                isSelected = false
                mIconView?.setImageResource(mIconRes)
                mouseSizeChange()
                if (isOnLongClickState() && mSendMiddleAlready) {
                    FigMouseControlSender.sendUpEvent(mMouseEvent, 2)
                    mSendMiddleAlready = false
                }
            } else if ((mIsOnTouch && it.iPressedAction and 1 <= 0) || isSelected) {
                FigMouseControlSender.sendUpEvent(mMouseEvent, it.iMouseType)
            }
        }
        super.onControlTouchUp()
    }

    override fun onDisplayChanged() {
        mControl?.let { control ->
            val isCustomInput = control.sDisplayText.isNotEmpty() && control.sDisplayText != control.sDefaultText
            val isIconChanged = control.iIcon > 0
            mIconRes = if (isIconChanged) FigControlIconRepository.getIconResById(control.iIcon) else getDefaultIcon()
            // Left-button controls with bit 1 (value 2) of iPressedAction set and no display text
            // get the shot label under the icon.
            val isInputShot = control.iMouseType == 0 && control.iPressedAction and 2 > 0 && control.sDisplayText.isNullOrEmpty()
            (mMiddleText?.layoutParams as FrameLayout.LayoutParams).also {
                // Four layouts: default icon only; text only (icon hidden, middle text raised by a
                // scaled dp2 margin); custom icon with the default text below; or custom icon with
                // the custom text below. Only the icon-only layout hides the shadow.
                when {
                    !isCustomInput && !isIconChanged -> {
                        mMiddleText?.text = ""
                        mBottomText?.text = if (isInputShot) FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_shot) else ""
                        mIconView?.visibility = View.VISIBLE
                        mIconView?.setImageResource(mIconRes)
                        it.setMargins(0, 0, 0, 0)
                        mShadowView?.visibility = View.GONE
                    }
                    isCustomInput && !isIconChanged -> {
                        mMiddleText?.text = control.sDisplayText
                        mBottomText?.text = control.sDefaultText
                        mIconView?.visibility = View.GONE
                        mShadowView?.visibility = View.VISIBLE
                        it.setMargins(0, 0, 0, (FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp2) * mScaleFactor).toInt())
                    }
                    !isCustomInput -> {
                        mMiddleText?.text = ""
                        mBottomText?.text = control.sDefaultText
                        mIconView?.setImageResource(mIconRes)
                        mShadowView?.visibility = View.VISIBLE
                        mIconView?.visibility = View.VISIBLE
                        it.setMargins(0, 0, 0, 0)
                    }
                    else -> {
                        mMiddleText?.text = ""
                        mBottomText?.text = control.sDisplayText
                        mIconView?.setImageResource(mIconRes)
                        mIconView?.visibility = View.VISIBLE
                        mShadowView?.visibility = View.VISIBLE
                        it.setMargins(0, 0, 0, 0)
                    }
                }
            }.run { mMiddleText?.layoutParams = this }
            // Rescales so the icon's size matches whether a custom icon is now set.
            onSizeChangeInternal()
        }
    }

    override fun onSizeChange(scale: Float) {
        super.onSizeChange(scale)
        onSizeChangeInternal()
    }

    override fun onSizeChangeInternal() {
        mouseSizeChange()
    }

    private fun mouseSizeChange(needScale: Boolean = false) {
        // Default icons (iIcon 0) and the type 5 arrow icons use 1.5, others 1, multiplied by
        // mScaleFactor. For example, a default icon with mScaleFactor 0.8 gets 1.5 × 0.8 = 1.2.
        // With no config the scale is 1 × mScaleFactor.
        val scale = if (mControl != null && ((mControl as CGClientGameControl).iIcon == 0 || needScale)) 1.5f else 1f
        mIconView?.scaleX = scale * mScaleFactor
        mIconView?.scaleY = scale * mScaleFactor
        mBottomText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FigGameControl.DISPLAY_TEXT_COMPLEX_UNIT_DIP * mScaleFactor)
        mMiddleText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FigGameControl.DEFAULT_TEXT_COMPLEX_UNIT_DIP * mScaleFactor)
        (mBottomText?.layoutParams as FrameLayout.LayoutParams).apply {
            // Horizontal dp8 and bottom dp2 margins scale with mScaleFactor and override the dp6
            // margin set in initView.
            setMargins(
                (FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp8) * mScaleFactor).toInt(),
                0,
                (FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp8) * mScaleFactor).toInt(),
                (FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp2) * mScaleFactor).toInt()
            )
            mBottomText?.layoutParams = this
        }
    }

    override fun onTouchDown(event: MotionEvent) {
        super.onTouchDown(event)
        // Each new touch starts with no middle-button press pending.
        mSendMiddleAlready = false
        mControl?.let {
            // Presses when bit 0 of iPressedAction is clear, or when it is set but the control is
            // not selected. Types 3 and 4 send a wheel tick here. Type 5 maps to button 0, which
            // the sender drops, so type 5 sends nothing on touch down.
            if (it.iPressedAction and 1 <= 0 || !isSelected) {
                FigMouseControlSender.sendDownEvent(mMouseEvent, it.iMouseType)
            }
        }
    }

    override fun setLocationType(locationType: FigGameControl.TouchLocationType, delta: Float) {
        mDelta = delta
        // The scroll below is sent only when the location changes; while it stays the same,
        // repeats come from onClickInterval.
        if (this.getLocationType() == locationType) return
        super.setLocationType(locationType, delta)
        // Everything after this applies only to type 5 or to a control with no config.
        if (mControl != null && (mControl as CGClientGameControl).iMouseType != 5) return
        if (isOnMoveState()) {
            isSelected = true
            // While moving, TOP and BOTTOM show the arrow icon at 1.5 scale and send one scroll
            // sized by delta; the icon changes only if it is visible, so not in the text-only
            // layout. CENTER restores the chosen icon and its normal scale and sends nothing.
            when (this.getLocationType()) {
                FigGameControl.TouchLocationType.TOP -> {
                    val needChange = mIconView?.visibility == View.VISIBLE
                    if (needChange) {
                        mIconView?.setImageResource(R.drawable.fig_multi_middle_mouse_down)
                        mouseSizeChange(true)
                    }
                    FigMouseControlSender.sendDownEventWithMiddleWheel(mMouseEvent, 3, delta)
                }
                FigGameControl.TouchLocationType.BOTTOM -> {
                    val needChange = mIconView?.visibility == View.VISIBLE
                    if (needChange) {
                        mIconView?.setImageResource(R.drawable.fig_multi_middle_mouse_up)
                        mouseSizeChange(true)
                    }
                    FigMouseControlSender.sendDownEventWithMiddleWheel(mMouseEvent, 4, delta)
                }
                FigGameControl.TouchLocationType.CENTER -> {
                    val needChange = mIconView?.visibility == View.VISIBLE
                    if (needChange) {
                        mIconView?.setImageResource(mIconRes)
                        mouseSizeChange()
                    }
                }
                else -> {}
            }
        }
    }

    override fun setLongClickState(onLongClickState: Boolean) {
        super.setLongClickState(onLongClickState)
        if (mControl != null && (mControl as CGClientGameControl).iMouseType != 5) return
        // The middle button is pressed at most once per touch; mSendMiddleAlready blocks repeats
        // and also tells onControlTouchUp to release it.
        if (onLongClickState && !mSendMiddleAlready) {
            mSendMiddleAlready = true
            isSelected = true
            FigMouseControlSender.sendDownEvent(mMouseEvent, 2)
        }
    }

    /**
     * Ignores the timings passed in. Types 3, 4 and 5 repeat after the system long-press timeout
     * at the key-repeat interval, and other types get no emitter because super is not called.
     */
    override fun setupContinuousEmitter(firstTimeDelay: Int, duration: Int) {
        mControl?.let {
            when (it.iMouseType) {
                3, 4, 5 -> super.setupContinuousEmitter(ViewConfiguration.getLongPressTimeout(), ViewConfiguration.getKeyRepeatDelay())
            }
        }
    }
}
