/*
 * Displays a keyboard-key control and turns its touches into key events sent through
 * FigKeyboardControlSender. initWithConfig seeds the reusable KeyEvent with the configured key
 * code and refreshes the display. onDisplayChanged picks one of four layouts from the display text
 * and icon, then onSizeChangeInternal rescales text, icon and margins by mScaleFactor. Touch-up
 * sends a release, subject to the pressed-action flag, while each click interval sends a press.
 * The layout code reads the child views that initView finds.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.duowan.HUYA.CGClientGameControl
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.FigControlIconRepository
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

open class FigKeyboardControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FigGameControl(context, attrs, defStyleAttr) {

    var mMiddleText: TextView? = null
    var mBottomText: TextView? = null
    var mIconView: ImageView? = null
    var mShadowView: ImageView? = null

    /**
     * Reused for every key event this control sends; its fields are overwritten before each send.
     */
    private val mKeyEvent: KeyEvent = KeyEvent()

    /**
     * The key code and lock states set here are overwritten on every send, because sendEvent
     * passes it.iKeyCode and sendEventByAction applies its own defaults of caps lock false and num
     * lock true.
     */
    override fun initWithConfig(config: JceStruct?) {
        super.initWithConfig(config)
        if (config is CGClientGameControl) {
            mKeyEvent.usb_keycode = config.iKeyCode
            mKeyEvent.caps_lock_state = false
            mKeyEvent.num_lock_state = true
        }
        onDisplayChanged()
    }

    /**
     * Caches the inflated children so the display and size methods can update them directly.
     */
    override fun initView() {
        setBackgroundResource(R.drawable.fig_keyboard_selector)
        LayoutInflater.from(context).inflate(R.layout.fig_keyboard_control, this, true)

        mMiddleText = findViewById(R.id.default_text)
        mBottomText = findViewById(R.id.display_text)
        mIconView = findViewById(R.id.iv_icon)
        mShadowView = findViewById(R.id.iv_shadow)

        super.initView()
    }

    override fun onDisplayChanged() {
        mControl?.let {
            // current only display text need bottom display text
            val needBottomText = it.sDisplayText.isNotEmpty() && it.sDisplayText != it.sDefaultText

            // Any positive icon id counts as an icon; zero or negative means no icon.
            val needIconView = it.iIcon > 0

            val middleTextParams = mMiddleText?.layoutParams as FrameLayout.LayoutParams
            // The four branches cover every combination of the two flags. For display "Jump",
            // default "Space" and iIcon 0, the second branch runs: "Jump" goes in the middle,
            // "Space" below, and the middle text gets a dp2-scaled bottom margin.
            if (!needBottomText && !needIconView) {// nothing need display at bottom

                mMiddleText?.text = it.sDefaultText
                mBottomText?.text = ""
                mIconView?.visibility = View.GONE
                mShadowView?.visibility = View.GONE

                middleTextParams.setMargins(0, 0, 0, 0)

            } else if (needBottomText && !needIconView) {// only bottom text shows bottom

                mMiddleText?.text = it.sDisplayText
                mBottomText?.text = it.sDefaultText
                mIconView?.visibility = View.GONE
                mShadowView?.visibility = View.VISIBLE

                middleTextParams.setMargins(0, 0, 0,
                    (mScaleFactor * FigLifecycleManager.mContext.resources
                        .getDimensionPixelOffset(R.dimen.dp2)).toInt())

            } else if (!needBottomText) {// only icon view shows bottom

                mMiddleText?.text = ""
                mBottomText?.text = it.sDefaultText
                mIconView?.setImageResource(FigControlIconRepository.getIconResById(it.iIcon))
                mIconView?.visibility = View.VISIBLE
                mShadowView?.visibility = View.VISIBLE

                middleTextParams.setMargins(0, 0, 0, 0)
            } else {//both show at bottom
                mMiddleText?.text = ""

                mBottomText?.text = it.sDisplayText
                mIconView?.setImageResource(FigControlIconRepository.getIconResById(it.iIcon))
                mIconView?.visibility = View.VISIBLE
                mShadowView?.visibility = View.VISIBLE

                middleTextParams.setMargins(0, 0, 0, 0)
            }
            // Reassigning the params applies the margin change made above.
            mMiddleText?.layoutParams = middleTextParams

            // Text sizes and margins are recomputed after every content change, not only on
            // resize.
            onSizeChangeInternal()
        }
    }

    /**
     * Each text size is its base dip constant times mScaleFactor, so a scale of 1.5 makes both
     * texts 1.5 times their base. The bottom text gets dp8 side margins and a dp2 bottom margin,
     * each scaled and truncated to whole pixels.
     */
    open fun onSizeChangeInternal() {
        mMiddleText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_TEXT_COMPLEX_UNIT_DIP * mScaleFactor
        )

        mBottomText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            DISPLAY_TEXT_COMPLEX_UNIT_DIP * mScaleFactor
        )

        mIconView?.scaleX = mScaleFactor

        mIconView?.scaleY = mScaleFactor

        val bottomTextParams = mBottomText?.layoutParams as FrameLayout.LayoutParams
        bottomTextParams.setMargins(
            (mScaleFactor * FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp8)).toInt(),
            0,
            (mScaleFactor * FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp8)).toInt(),
            (mScaleFactor * FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp2)).toInt()
        )
        mBottomText?.layoutParams = bottomTextParams
    }

    override fun onSizeChange(scale: Float) {
        super.onSizeChange(scale)
        onSizeChangeInternal()
    }

    /**
     * When the lowest bit of iPressedAction is set, the release is sent only while the control is
     * selected; otherwise every touch-up sends one. For example, iPressedAction values 1 and 3 set
     * the bit, while 2 does not.
     */
    override fun onControlTouchUp() {
        super.onControlTouchUp()
        mControl?.let {
            if ((it.iPressedAction and 1) > 0) {
                if (isSelected) {
                    sendEvent(false)
                }
            } else {
                sendEvent(false)
            }
        }
    }

    /**
     * Each interval tick sends a press; releases come only from touch-up.
     */
    override fun onClickInterval() {
        super.onClickInterval()
        sendEvent(true)
    }

    private fun sendEvent(pressed: Boolean) {
        mControl?.let {
            FigKeyboardControlSender.sendEventByAction(mKeyEvent, it.iKeyCode, pressed)
        }
    }

    /**
     * The caller's duration is ignored and replaced by the system tap timeout, while
     * firstTimeDelay passes through unchanged.
     */
    override fun setupContinuousEmitter(firstTimeDelay: Int, duration: Int) {
        super.setupContinuousEmitter(firstTimeDelay, ViewConfiguration.getTapTimeout())
    }

    override fun canBeGrouped(): Boolean {
        return true
    }

}
