/*
 * Turns touches on the on-screen controls into cloud-game gamepad events for a left stick (button
 * code 11) and a right stick (code 12). In one path, onButtonClick starts SendGamePadHandler,
 * which calls the private sendGamePad every 15 ms to read the touched children of mControlParent
 * and send their state, stopping once nothing is held; mSendGamePading keeps a second loop from
 * starting. In the other path, sendGamePad with deltas turns a drag measured from a recorded start
 * point into right-stick values, which stay in fields between calls. Stick motion ends with a ramp
 * of shrinking values sent by the private onLstickRstickUp.
 */
package com.dallevex.fig.gamingroom.impl.interactive.panel

import android.os.Handler
import android.os.Message
import android.view.ViewGroup
import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGameControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGamePadControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigJoystickControl
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.lang.ref.WeakReference
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class FigGamePadPanel() : FigControlPanel() {

    companion object {
        val TAG = "FigGamePadPanel"

        /**
         * Message code for the polling loop; the handler removes pending messages with this code
         * before it schedules the next one.
         */
        val SEND_GAMEPAD_CODE = 1000
        /**
         * Delay in milliseconds between polls while any control is still held.
         */
        val SEND_GAMEPAD_INTERVAL = 15L

        /**
         * Horizontal stick magnitude for a drag no wider than a sixth of the panel width; the _MAX
         * value is used beyond that.
         */
        val COMMON_V1 = 25000
        val COMMON_V1_MAX = 32000
        /**
         * Vertical magnitudes are negative, so the sent v2 has the opposite sign of the vertical
         * drag distance; the _MAX value applies beyond a sixth of the panel height.
         */
        val COMMON_V2 = -20000
        val COMMON_V2_MAX = -32000
    }

    /**
     * True while the polling loop is scheduled; onButtonClick sets it before the first message,
     * and the handler updates it after each poll.
     */
    var mSendGamePading: Boolean = false
    /**
     * Built with the no-argument Handler constructor when the panel is constructed, so it runs on
     * the Looper of the constructing thread.
     */
    var mHandler: SendGamePadHandler? = SendGamePadHandler(this)

    class SendGamePadHandler(panel: FigGamePadPanel) : Handler() {

        // Holds the panel weakly so queued messages do not keep it alive; once the panel is
        // collected, handleMessage does nothing, and the loop ends because no message is
        // rescheduled.
        private val mWeakReference = WeakReference(panel)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            FigLogManager.debug(TAG, "SendGamePadHandler handleMessage")
            val panel = mWeakReference.get()
            if (panel != null) {
                // Clears any other queued poll so that at most one stays scheduled after this one.
                removeMessages(SEND_GAMEPAD_CODE)
                // A true result means at least one input was sent, so polling continues; false
                // stops the loop and lets the next onButtonClick restart it.
                val sendGamePad = panel.sendGamePad()
                if (sendGamePad) {
                    sendEmptyMessageDelayed(
                        SEND_GAMEPAD_CODE,
                        SEND_GAMEPAD_INTERVAL
                    )
                    panel.mSendGamePading = true
                } else {
                    panel.mSendGamePading = false
                }
            }
        }
    }

    /**
     * Panel kind reported through IFigControlPanel; FigKeyboardMousePanel returns 1.
     */
    override fun getControlsConfigType(): Int {
        return 2
    }

    override fun onButtonClick() {
        super.onButtonClick()
        // Starts the loop only when it is not already running; the flag is set before sending, so
        // a second click before the first poll does not queue another loop.
        if (!mSendGamePading) {
            mSendGamePading = true
            mHandler?.sendEmptyMessage(SEND_GAMEPAD_CODE)
        }
    }

    /**
     * Converts a released stick's direction in degrees and its radius scale into coordinates, then
     * passes them to the Double overload, which ramps them to zero.
     */
    override fun onLstickRstickUp(controlType: Int, direction: Double, scale: Float) {
        super.onLstickRstickUp(controlType, direction, scale)
        val radiusMax = Short.MAX_VALUE
        // Adds 90 degrees before converting to radians; for direction 0 and scale 0.5 the radian
        // is PI/2, so v1 is about 0 and v2 is about 32767 * 0.5 = 16383.
        val radian = (direction + 90) / 180 * PI
        onLstickRstickUp(
            controlType,
            cos(radian) * radiusMax * scale,
            sin(radian) * radiusMax * scale
        )
    }

    /**
     * Drag start point; zero on either coordinate means no start is recorded, and the next call of
     * sendGamePad records one.
     */
    var mFirstX = 0
    var mFirstY = 0
    /**
     * Right-stick values last sent by the drag path, kept so that a release ramp can be sent when
     * the drag stops.
     */
    var mLastV1Value = 0
    var mlastV2Value = 0
    fun sendGamePad(deltaX: Float, deltaY: Float, xVelocity: Float, yVelocity: Float) {
        // A squared velocity below 180 counts as the drag stopping: any nonzero last values are
        // ramped to zero, and the start point is cleared so the next fast motion records a new
        // one.
        if (xVelocity * xVelocity + yVelocity * yVelocity < 180) {
            if (mLastV1Value != 0 || mlastV2Value != 0) {
                // Both arguments are Double, so this call resolves to the private ramp overload
                // rather than the override.
                onLstickRstickUp(1, mLastV1Value.toDouble(), mlastV2Value.toDouble())
                mLastV1Value = 0
                mlastV2Value = 0
            }
            mFirstX = 0
            mFirstY = 0
            return
        }
        if (mFirstX != 0 && mFirstY != 0) {
            FigLogManager.debug(
                FigGamePadPanel.TAG, "sendGamePad Velocity:" + deltaX.toString() + " " +
                        deltaY.toString() + " v:" + xVelocity.toString() + " " + yVelocity.toString()
            )
            mControlParent?.let {
                val childCount = it.getChildCount()
                val updatePadEvent = GamePadEvent()
                val inputs = ArrayList<GamePadInput>()
                updatePadEvent.inputs = inputs
                val inputsRight = GamePadInput()

                // The right-stick press is set only when a type 3 FigGamePadControl is touched and
                // pressed; the stick values below come from the drag alone.
                if (childCount > 0) {
                    //遍历所有子view
                    for (i in 0 until childCount) {
                        val view = it.getChildAt(i)
                        if (view is FigGameControl) {
                            val gameControl = view as FigGameControl
                            val controlConfig = gameControl.mControl
                            if (controlConfig != null) {
                                val gamepadType = controlConfig.iGamepadType
                                if (gamepadType == 3 && gameControl.isOnTouch() && gameControl.isPressed()) {
                                    if (view is FigGamePadControl) {
                                        inputsRight.press = 1
                                    }
                                }
                            }
                        }
                    }
                }

                // The direction of this offset from the start point, scaled by v1 and v2, sets the
                // stick. For differX 30 and differY 40 the length is 50, giving 25000 * 0.6 =
                // 15000 and -20000 * 0.8 = -16000 when neither offset passes a sixth of the panel
                // size.
                val differX = deltaX - mFirstX
                val differY = deltaY - mFirstY
                // Integer division: a parent 600 pixels wide gives a threshold of 100.
                val v1 =
                    if (Math.abs(differX) > mControlParent!!.getWidth() / 6) COMMON_V1_MAX else COMMON_V1
                // If the drag has not moved from the start, 0/0 gives NaN, which toInt turns into
                // 0.
                val v1Scale =
                    v1 * (differX / Math.sqrt((differX * differX + differY * differY).toDouble()).toFloat())
                mLastV1Value = v1Scale.toInt()
                val v2 =
                    if (Math.abs(differY) > mControlParent!!.getHeight() / 6) COMMON_V2_MAX else COMMON_V2
                val v2scale =
                    v2 * (differY / Math.sqrt((differX * differX + differY * differY).toDouble()).toFloat())
                mlastV2Value = v2scale.toInt()
                // Dead zone: values strictly between -3000 and 3000 become 0, so 2999 is sent as 0
                // and 3000 is sent unchanged.
                if (mlastV2Value < 3000 && mlastV2Value > -3000) {
                    mlastV2Value = 0
                }
                if (mLastV1Value < 3000 && mLastV1Value > -3000) {
                    mLastV1Value = 0
                }
                // Right stick code; the ramp chooses the same code when controlType is 1.
                inputsRight.btn = 12
                inputsRight.v1 = mLastV1Value
                inputsRight.v2 = mlastV2Value
                inputs.add(inputsRight)
                if (inputs.size > 0) {
                    FigLogManager.debug(
                        TAG,
                        "game pad send right:btn-%s,press-%s,v1 %s,v2 %s",
                        inputsRight.btn,
                        inputsRight.press,
                        inputsRight.v1,
                        inputsRight.v2
                    )
                    FigGamingRoomGamePad.sendEventByDeviceId(updatePadEvent)
                } else {
                    FigLogManager.debug(TAG, "game pad send no thing")
                }
            }
        } else {
            // The first call of a drag only records where it began; nothing is sent until the next
            // call.
            mFirstX = deltaX.toInt()
            mFirstY = deltaY.toInt()
            FigLogManager.debug(TAG, "first :" + mFirstX + " " + mFirstY)
        }
    }

    // Ramps the stick value down from 29/30 to zero over 30 events
    private fun onLstickRstickUp(controlType: Int, v1: Double, v2: Double) {
        // The do-while runs for count 30 down to 1, and every event is sent at once with no delay
        // between them.
        var count = 30
        do {
            val updatePadEvent = GamePadEvent()
            val inputs = ArrayList<GamePadInput>()
            updatePadEvent.inputs = inputs
            inputs.clear()
            // The button code is 12 for controlType 1 and 11 for any other value; press is 0 in
            // every ramp event.
            inputs.add(
                GamePadInput(
                    if (controlType == 1) 12 else 11,
                    0,
                    (v1 * (count - 1) / 30).toInt(),
                    (v2 * (count - 1) / 30).toInt()
                )
            )
            FigLogManager.debug(TAG, updatePadEvent.toString())
            FigGamingRoomGamePad.sendEventByDeviceId(updatePadEvent)
        } while (count-- > 1)
    }

    /**
     * Reads every touched child control once and merges them into at most one left input and one
     * right input, then returns whether anything was sent.
     */
    private fun sendGamePad(): Boolean {

        val root: ViewGroup? = mControlParent
        // With no parent attached, false is returned and the handler stops polling.
        if (root == null) {
            return false
        }
        val childCount = root!!.getChildCount()
        val updatePadEvent = GamePadEvent()
        val inputs = ArrayList<GamePadInput>()
        updatePadEvent.inputs = inputs

        var inputLeft: GamePadInput? = null
        var inputsRight: GamePadInput? = null

        if (childCount > 0) {
            //遍历所有子view
            for (i in 0 until childCount) {
                val view = root.getChildAt(i)
                if (view is FigGameControl) {
                    val gameControl = view as FigGameControl
                    val controlConfig = gameControl.mControl
                    if (controlConfig == null) {
                        continue
                    }
                    val gamepadType = controlConfig.iGamepadType
                    // Left stick: a type 0 control counts only if it is a touched
                    // FigJoystickControl, while any touched type 2 control counts.
                    if (
                        ((gamepadType == 0) && (view is FigJoystickControl) && (gameControl.isOnTouch()))
                        || (gamepadType == 2 && gameControl.isOnTouch())
                    ) {
                        // Several matching controls share one input, so a later joystick
                        // overwrites the v1 and v2 of an earlier one.
                        if (inputLeft == null) {
                            inputLeft = GamePadInput(11, 0, 0, 0)
                        }
                        // Unlike the right side, a left press needs only a touch, not isPressed.
                        if (view is FigGamePadControl) {
                            inputLeft!!.press = 1
                        }
                        if (view is FigJoystickControl) {
                            val control: FigJoystickControl =
                                view as FigJoystickControl
                            val direction = control.direction.toDouble()
                            val scale: Float = control.radiusScale
                            val radiusMax = Short.MAX_VALUE
                            // Same mapping as the public onLstickRstickUp: direction 0 at full
                            // scale gives v1 of about 0 and v2 of 32767.
                            val radian = (direction + 90) / 180 * PI
                            inputLeft!!.v1 = (cos(radian) * radiusMax * scale).toInt()
                            inputLeft!!.v2 = (sin(radian) * radiusMax * scale).toInt()
                        }
                    }
                    // Right stick: touched type 1 joysticks, or any touched type 3 control.
                    if (gamepadType == 1 && view is FigJoystickControl && gameControl.isOnTouch()
                        || gamepadType == 3 && gameControl.isOnTouch()
                    ) {
                        if (inputsRight == null) {
                            inputsRight = GamePadInput(12, 0, 0, 0)
                        }
                        if (gameControl.isPressed()) {
                            if (view is FigGamePadControl) {
                                inputsRight!!.press = 1
                            }
                        }
                        if (view is FigJoystickControl) {
                            val control: FigJoystickControl =
                                view as FigJoystickControl
                            val direction = control.direction.toDouble()
                            val scale: Float = control.radiusScale
                            val radiusMax = Short.MAX_VALUE
                            val radian = (direction + 90) / 180 * PI
                            inputsRight!!.v1 = (cos(radian) * radiusMax * scale).toInt()
                            inputsRight!!.v2 = (sin(radian) * radiusMax * scale).toInt()
                        }
                    }
                }
            }
        }
        // The left input goes first when both inputs are present.
        if (inputLeft != null) {
            inputs.add(inputLeft!!)
        }
        if (inputsRight != null) {
            inputs.add(inputsRight!!)
        }
        // An empty list means no control is held, so nothing is sent, and false ends the polling
        // loop.
        if (inputs.size > 0) {
            if (inputLeft != null) {
                FigLogManager.debug(
                    TAG,
                    "game pad send left:btn-%s,press-%s,v1 %s,v2 %s",
                    inputLeft!!.btn,
                    inputLeft!!.press,
                    inputLeft!!.v1,
                    inputLeft!!.v2
                )
            }
            if (inputsRight != null) {
                FigLogManager.debug(
                    TAG,
                    "game pad send right:btn-%s,press-%s,v1 %s,v2 %s",
                    inputsRight!!.btn,
                    inputsRight!!.press,
                    inputsRight!!.v1,
                    inputsRight!!.v2
                )
            }
            FigGamingRoomGamePad.sendEventByDeviceId(updatePadEvent)
            return true
        } else {
            FigLogManager.debug(TAG, "game pad send no thing")
            return false
        }
    }
}
