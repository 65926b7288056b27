/*
 * Turns Android joystick motion events into GamePadInput records for the left stick, right stick
 * and both triggers. onJoystickEvent creates the four cached inputs and a shared GamePadEvent on
 * first use. processJoystickInput then reads and scales the current axes through getCenteredAxis
 * and compares them with the cached values to build a change mask. It also sends a ramp-down
 * series when a stick axis returns to zero, before overwriting the cache. The same mGamePadEvent
 * object is returned on every call, with its list refilled to hold only the inputs that changed.
 */
package com.dallevex.fig.gamingroom.impl.gamepad

import android.view.InputDevice
import android.view.MotionEvent
import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.abs
import kotlin.math.max

object FigGamingRoomJoystickPad {

    const val TAG = "FigGamingRoomJoystickPad"

    private const val RELEASE_INVALID = 0x0000
    private const val RELEASE_AXIS_X = 0x0001
    private const val RELEASE_AXIS_Y = 0x0002

    const val JOYSTICK_EVENT_INVALID = 0x0000
    const val JOYSTICK_EVENT_LEFT = 0x0001
    const val JOYSTICK_EVENT_RIGHT = 0x0002
    const val TRIGGER_EVENT_LEFT = 0x0004
    const val TRIGGER_EVENT_RIGHT = 0x0008

    private const val mJoystickMaxAxis = 32767

    /**
     * Last values reported for each control; the next event is compared against these to detect
     * changes and releases.
     */
    private var mLStickInput : GamePadInput? = null
    private var mRStickInput : GamePadInput? = null
    private var mLTriggerInput : GamePadInput? = null
    private var mRTriggerInput : GamePadInput? = null

    /**
     * This list is the one wrapped by mGamePadEvent, so clearing and adding to it changes what the
     * returned event carries.
     */
    private var mGamePadInputs : ArrayList<GamePadInput?>? = null
    private var mGamePadEvent : GamePadEvent? = null

    /**
     * Returns the raw axis value, or 0 when the device has no motion range for this axis and
     * source or the value lies within the flat zone; for example, flat 0.1 and value 0.05 give 0.
     * A negative historyPos reads the current sample.
     */
    private fun getCenteredAxis(event: MotionEvent, device: InputDevice, axis: Int, historyPos: Int): Float {
        val range = device.getMotionRange(axis, event.source)
        FigLogManager.debug(TAG, "getCenteredAxis axis=$axis, MotionRange=${range?.flat}, ${range?.min}, ${range?.max}")
        // A joystick at rest does not always report an absolute position of
        // (0,0). Use the getFlat() method to determine the range of values
        // bounding the joystick axis center.
        if (range != null) {
            val value = if (historyPos < 0) event.getAxisValue(axis) else event.getHistoricalAxisValue(axis, historyPos)

            // Ignore axis values that are within the 'flat' region of the
            // joystick axis center.
            if (Math.abs(value) > range.flat) {
                return value
            }
        }
        return 0.0f
    }

    /**
     * Must run before processJoystickInput, which relies on these caches existing to compare and
     * store values.
     */
    private fun initEvent() {
        mLStickInput = GamePadInput(11, 0, 0, 0)
        mRStickInput = GamePadInput(12, 0, 0, 0)
        mLTriggerInput = GamePadInput(9, 0, 0, 0)
        mRTriggerInput = GamePadInput(10, 0, 0, 0)
        mGamePadInputs = ArrayList()
        mGamePadEvent = GamePadEvent(mGamePadInputs, 0)
    }

    /**
     * Reads the stick and trigger axes at the given history position
     * (current values if negative) and updates the cached inputs.
     *
     * Returns a bit mask of the changed inputs built from
     * JOYSTICK_EVENT_LEFT, JOYSTICK_EVENT_RIGHT, TRIGGER_EVENT_LEFT and TRIGGER_EVENT_RIGHT.
     */
    private fun processJoystickInput(event: MotionEvent,
                                     historyPos: Int): Int {
        val inputDevice = event.device
        // Horizontal axis of the left stick
        val AXIS_X = (getCenteredAxis(event, inputDevice, MotionEvent.AXIS_X, historyPos) * 32767f).toInt()

        // Vertical axis of the left stick
        // change bottom sign for y +32767 to -32767
        val AXIS_Y = (getCenteredAxis(event, inputDevice, MotionEvent.AXIS_Y, historyPos) * -32767f).toInt()


        // The right stick uses Z and RZ, with RZ negated like Y; for example, a Z of 0.5 gives
        // 16383 because toInt truncates 16383.5.
        val AXIS_Z = (getCenteredAxis(event, inputDevice, MotionEvent.AXIS_Z, historyPos) * 32767f).toInt()
        val AXIS_RZ = (getCenteredAxis(event, inputDevice, MotionEvent.AXIS_RZ, historyPos) * -32767f).toInt()

        // Triggers read 0 to 1 and are scaled to 0 to 255, so a partial pull keeps its depth.
        val lTrigger = (getCenteredAxis(event, inputDevice, MotionEvent.AXIS_LTRIGGER, historyPos) * 255).toInt()
        // For example, a trigger at 0.5 gives 127.
        val rTrigger = (getCenteredAxis(event, inputDevice, MotionEvent.AXIS_RTRIGGER, historyPos) * 255).toInt()

        var joystickEvent = JOYSTICK_EVENT_INVALID

        // run yields null if a cache is unset, and the `!= false` checks below treat null as
        // changed.
        val preLStick = mLStickInput?.run { v1 != AXIS_X || v2 != AXIS_Y }
        val preRStick = mRStickInput?.run { v1 != AXIS_Z || v2 != AXIS_RZ }
        val lTriggerChange = mLTriggerInput?.run { v1 != lTrigger }
        val rTriggerChange = mRTriggerInput?.run { v1 != rTrigger }

        if (preLStick != false) { joystickEvent = joystickEvent or JOYSTICK_EVENT_LEFT }
        if (preRStick != false) { joystickEvent = joystickEvent or JOYSTICK_EVENT_RIGHT }
        // When a trigger value is unchanged its cache is set to 0, so the next event compares
        // against 0 rather than the held value.
        if (lTriggerChange != false) {
            joystickEvent = joystickEvent or TRIGGER_EVENT_LEFT
            mLTriggerInput?.v1 = lTrigger
            // press is 1 for any nonzero depth, so a partial pull counts as pressed.
            if (lTrigger == 0) {
                mLTriggerInput?.press = 0
            } else {
                mLTriggerInput?.press = 1
            }
        } else {
            mLTriggerInput?.v1 = 0
            mLTriggerInput?.press = 0
        }
        if (rTriggerChange != false) {
            joystickEvent = joystickEvent or TRIGGER_EVENT_RIGHT
            mRTriggerInput?.v1 = rTrigger
            if (rTrigger == 0) {
                mRTriggerInput?.press = 0
            } else {
                mRTriggerInput?.press = 1
            }
        } else {
            mRTriggerInput?.v1 = 0
            mRTriggerInput?.press = 0
        }

        // Release checks must read the cached previous positions before the cache is overwritten
        // below.
        var joystickReleased : Int
        mLStickInput?.run {
            joystickReleased = getJoystickReleasedAxis(v1, v2, AXIS_X, AXIS_Y)
            processJoystickRelease(event.deviceId, btn, v1, v2, joystickReleased)
        }
        // The right stick is checked only when both of its axes are zero, while the left stick is
        // checked on every event.
        if (AXIS_Z == 0 && AXIS_RZ == 0) {
            mRStickInput?.run {
                joystickReleased = getJoystickReleasedAxis(v1, v2, AXIS_Z, AXIS_RZ)
                processJoystickRelease(event.deviceId, btn, v1, v2, joystickReleased)
            }
        }

        // left joystick
        // remember the latest position
        mLStickInput?.v1 = AXIS_X
        mLStickInput?.v2 = AXIS_Y
        // right joystick
        // remember the latest position
        mRStickInput?.v1 = AXIS_Z
        mRStickInput?.v2 = AXIS_RZ
        FigLogManager.debug(TAG, "processJoystickInput AXIS_X=$AXIS_X, AXIS_Y=$AXIS_Y, AXIS_Z=$AXIS_Z, " +
            "AXIS_RZ=$AXIS_RZ, lTrigger=$lTrigger, rTrigger=$rTrigger, joystickEvent=$joystickEvent")
        return joystickEvent
    }

    /**
     * Sends step events whose released axes shrink linearly to zero while the other axis keeps its
     * previous value. For example, a previous x of 20000 released on X gives step 20 and ratios
     * 19/20 down to 0, so v1 goes 19000, 18000, and so on down to 0. If both values are below 1000
     * in magnitude, step is 0 and nothing is sent.
     */
    private fun processJoystickRelease(deviceId : Int, btn : Int, axisX: Int, axisY: Int, releasedAxis: Int) {
        if (releasedAxis == RELEASE_INVALID) {
            return
        }
        val step =  max(abs(axisX) / 1000, abs(axisY) / 1000)
        FigLogManager.debug(TAG, "processJoystickRelease axisX=$axisX, axisY=$axisY, step=$step")
        // Uses its own event and list, separate from mGamePadEvent. The list is cleared on each
        // step, so each send carries a single input.
        val gamePadEvent = GamePadEvent()
        gamePadEvent.inputs = ArrayList()
        for (i in step downTo 1) {
            val ratio = (i - 1) * 1f / step
            gamePadEvent.inputs.clear()
            val input = GamePadInput()
            input.btn = btn
            input.press = 0
            if (releasedAxis and RELEASE_AXIS_X > 0) {
                input.v1 = (axisX * ratio).toInt()
            } else {
                input.v1 = axisX
            }
            if (releasedAxis and RELEASE_AXIS_Y > 0) {
                input.v2 = (axisY * ratio).toInt()
            } else {
                input.v2 = axisY
            }
            gamePadEvent.inputs.add(input)
            FigGamingRoomGamePad.sendEventByDeviceId(gamePadEvent, deviceId)
        }
    }

    /**
     * Handles only ACTION_MOVE and reads only the current sample, never the historical ones.
     * Returns the shared event when at least one control changed and null otherwise.
     */
    fun onJoystickEvent(event: MotionEvent) : GamePadEvent? {
        // Only movement events carry joystick axis values.
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (mGamePadEvent == null) {
                initEvent()
            }
            FigLogManager.debug(TAG, "onJoystickEvent historySize=${event.historySize}")
            mGamePadInputs?.let {
                val joystickEvent = processJoystickInput(event, -1)
                it.clear()
                if (joystickEvent and JOYSTICK_EVENT_LEFT > 0) {
                    it.add(mLStickInput)
                }
                if (joystickEvent and JOYSTICK_EVENT_RIGHT > 0) {
                    it.add(mRStickInput)
                }
                if (joystickEvent and TRIGGER_EVENT_LEFT > 0) {
                    it.add(mLTriggerInput)
                }
                if (joystickEvent and TRIGGER_EVENT_RIGHT > 0) {
                    it.add(mRTriggerInput)
                }
                // An empty list means no control changed, so null is returned below instead of an
                // empty event.
                if (!it.isEmpty()) return mGamePadEvent
            }
        }
        return null
    }

    /**
     * Sets one bit for each axis that went from nonzero to zero; for example, previous (500, -300)
     * and current (0, -300) give RELEASE_AXIS_X.
     */
    private fun getJoystickReleasedAxis(preAxisX: Int,
                                        preAxisY: Int,
                                        axisX: Int,
                                        axisY: Int) : Int {
        var releasedAxis = RELEASE_INVALID
        if (axisX == 0 && preAxisX != 0) {
            releasedAxis = RELEASE_AXIS_X
        }
        if (axisY == 0 && preAxisY != 0) {
            releasedAxis = releasedAxis or RELEASE_AXIS_Y
        }
        return releasedAxis
    }
}
