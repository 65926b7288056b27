/*
 * Turns a control's touch down and touch up into gamepad press and release events sent through
 * FigGamingRoomGamePad. One GamePadEvent and one GamePadInput are reused for every send, and
 * initWithConfig links them, so sends only carry the input after it runs. onTouchDown and
 * onControlTouchUp map the same iGamepadType values to the same button code. On release, press, v1
 * and v2 are 0. onDisplayChanged looks up a type-specific icon that can appear even when no icon
 * is configured, and defaultSize enlarges type 4.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.duowan.HUYA.CGClientGameControl
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.FigControlIconRepository
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.mtp.logwrapper.KLog

class FigGamePadControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FigKeyboardControl(context, attrs, defStyleAttr) {

    /**
     * The one event that every send reuses.
     */
    private val mGamePadEvent = GamePadEvent()
    /**
     * Its fields are overwritten in place on each send, so only the latest values ever go out; the
     * constructor values are replaced before the first send.
     */
    private val mGamePadInput = GamePadInput(-1, 1, 0, 0)


    companion object {
        const val TAG = "GamePadControl"
    }

    /**
     * Mutates the shared input and sends the event; it depends on initWithConfig having put the
     * input into mGamePadEvent.inputs.
     */
    private fun sendEvent(btn: Int, press: Int, v1: Int, v2: Int) {
        mGamePadInput.btn = btn
        mGamePadInput.press = press
        mGamePadInput.v1 = v1
        mGamePadInput.v2 = v2
        FigGamingRoomGamePad.sendEventByDeviceId(mGamePadEvent)
    }

    /**
     * Empty and without super, so a held button is not re-sent; each touch yields one press and
     * one release.
     */
    override fun setupContinuousEmitter(firstTimeDelay: Int, duration: Int) {
    }

    /**
     * Only type 4 is scaled; for example, a base size of 40 becomes 100.
     */
    override fun defaultSize(control: CGClientGameControl): Float {
        val defaultSize = super.defaultSize(control)
        if (control.iGamepadType == 4) {
            return defaultSize * 2.5f
        }
        return defaultSize
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initWithConfig(config: JceStruct?) {
        super.initWithConfig(config)
        // Links the shared input into the event's input list; before this, sendEvent sends an
        // event without it.
        mGamePadEvent.inputs = arrayListOf(mGamePadInput)
    }

    // Maps the control's gamepad type to a button press; direction types carry the direction in "press"
    override fun onTouchDown(event: MotionEvent) {
        super.onTouchDown(event)
        // A null control, or a type not listed here such as 1 or 4, sends nothing. Types 5 and 7
        // also put 255 in v1. Types 15 to 18 all use button 13 with v1 set to 1.
        when (mControl?.iGamepadType) {
            2 -> {
                sendEvent(11, 1, 0, 0)
            }
            3 -> {
                sendEvent(12, 1, 0, 0)
            }
            5 -> {
                sendEvent(9, 1, 255, 0)
            }
            6 -> {
                sendEvent(6, 1, 0, 0)
            }
            7 -> {
                sendEvent(10, 1, 255, 0)
            }
            8 -> {
                sendEvent(7, 1, 0, 0)
            }
            9 -> {
                sendEvent(4, 1, 0, 0)
            }
            10 -> {
                sendEvent(5, 1, 0, 0)
            }
            11 -> {
                sendEvent(0, 1, 0, 0)
            }
            12 -> {
                sendEvent(1, 1, 0, 0)
            }
            13 -> {
                sendEvent(2, 1, 0, 0)
            }
            14 -> {
                sendEvent(3, 1, 0, 0)
            }
            15 -> {
                sendEvent(13, 4, 1, 0)
                KLog.info(TAG, "direction: 4")
            }
            16 -> {
                sendEvent(13, 8, 1, 0)
                KLog.info(TAG, "direction: 8")
            }
            17 -> {
                sendEvent(13, 1, 1, 0)
                KLog.info(TAG, "direction: 1")
            }
            18 -> {
                sendEvent(13, 2, 1, 0)
                KLog.info("direction: 2")
            }
        }
    }

    override fun onControlTouchUp() {
        super.onControlTouchUp()
        // Mirrors onTouchDown with press 0 and v1, v2 reset to 0. For types 15 to 18, the release
        // is button 13 with press 0 and does not repeat the direction value.
        when (mControl?.iGamepadType) {
            2 -> {
                sendEvent(11, 0, 0, 0)
            }
            3 -> {
                sendEvent(12, 0, 0, 0)
            }
            5 -> {
                sendEvent(9, 0, 0, 0)
            }
            6 -> {
                sendEvent(6, 0, 0, 0)
            }
            7 -> {
                sendEvent(10, 0, 0, 0)
            }
            8 -> {
                sendEvent(7, 0, 0, 0)
            }
            9 -> {
                sendEvent(4, 0, 0, 0)
            }
            10 -> {
                sendEvent(5, 0, 0, 0)
            }
            11 -> {
                sendEvent(0, 0, 0, 0)
            }
            12 -> {
                sendEvent(1, 0, 0, 0)
            }
            13 -> {
                sendEvent(2, 0, 0, 0)
            }
            14 -> {
                sendEvent(3, 0, 0, 0)
            }
            15 -> {
                sendEvent(13, 0, 0, 0)
                KLog.info(TAG, "direction: 4 0")
            }
            16 -> {
                sendEvent(13, 0, 0, 0)
                KLog.info(TAG, "direction: 8 0")
            }
            17 -> {
                sendEvent(13, 0, 0, 0)
                KLog.info(TAG, "direction: 1 0")
            }
            18 -> {
                sendEvent(13, 0, 0, 0)
                KLog.info(TAG, "direction: 2 0")
            }
        }
    }

    override fun onDisplayChanged() {
        mControl?.apply {
            val isTitleSet = sDisplayText.isNotEmpty() && sDisplayText != sDefaultText
            // The lookup uses both iIcon and the gamepad type, so a control with iIcon 0 can still
            // get a positive resource here.
            val iconForGamePad = FigControlIconRepository.getGamePadIconById(iIcon, iGamepadType)
            val isIconForKeyboardSet = iconForGamePad > 0
            val isIconSet = iIcon > 0
            val layoutParams = mMiddleText?.layoutParams as FrameLayout.LayoutParams
            when {
                !isTitleSet && !isIconSet -> {
                    // 没有文字，也没有图标，显示为默认文字
                    if (isIconForKeyboardSet) {
                        mMiddleText?.text = ""
                        mBottomText?.text = ""
                        mIconView?.visibility = View.VISIBLE
                        mIconView?.setImageResource(iconForGamePad)
                    } else {
                        mMiddleText?.text = sDefaultText
                        mBottomText?.text = ""
                        mIconView?.visibility = View.GONE
                    }
                    mShadowView?.visibility = View.GONE
                    layoutParams.setMargins(0, 0, 0, 0)
                }
                isTitleSet && !isIconSet -> {
                    // 有文字，没有图标，显示文字
                    mMiddleText?.text = sDisplayText
                    mBottomText?.text = sDefaultText
                    mIconView?.visibility = View.GONE
                    mShadowView?.visibility = View.VISIBLE
                    // The bottom margin lifts the middle text above the bottom label. For example,
                    // a scale of 1.5 and a dp2 offset of 4px give 6px. The other branches reset it
                    // to 0, so it does not carry over from an earlier state.
                    layoutParams.setMargins(
                        0,
                        0,
                        0,
                        (mScaleFactor * FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp2)).toInt()
                    )
                }
                !isTitleSet && isIconSet -> {
                    // 没有文字，有图标，显示图标
                    mMiddleText?.text = ""
                    mBottomText?.text = sDefaultText
                    mIconView?.setImageResource(iconForGamePad)
                    mShadowView?.visibility = View.VISIBLE
                    mIconView?.visibility = View.VISIBLE
                    layoutParams.setMargins(0, 0, 0, 0)
                }
                else -> {
                    // 有文字，也有图标，显示图标
                    mMiddleText?.text = ""
                    mBottomText?.text = sDisplayText
                    mIconView?.setImageResource(iconForGamePad)
                    mIconView?.visibility = View.VISIBLE
                    mShadowView?.visibility = View.VISIBLE
                    layoutParams.setMargins(0, 0, 0, 0)
                }
            }
            // Assigning the params back is what makes the view apply the changed margins.
            mMiddleText?.layoutParams = layoutParams
            onSizeChangeInternal()
        }
    }

    /**
     * startEdit and stopEdit only delegate to the base class.
     */
    override fun startEdit() {
        super.startEdit()
    }

    override fun stopEdit() {
        super.stopEdit()
    }
}
