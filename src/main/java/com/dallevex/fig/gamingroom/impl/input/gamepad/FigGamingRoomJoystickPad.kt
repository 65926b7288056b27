/*
 * Turns Android joystick MotionEvents into gamepad input records, keeping only the sticks and
 * triggers whose values changed. On its first call, onJoystickEvent calls initEvent to build four
 * reusable GamePadInput objects and one GamePadEvent. processJoystickInput then reads each axis
 * through getCenteredAxis, scales it, compares it with the stored value, stores the new one and
 * returns a bitmask of what changed. onJoystickEvent fills the shared input list from that mask
 * and returns the shared event, or null. All state lives in this singleton's mutable fields, so
 * the stored values hold the last processed sample.
 */
package com.dallevex.fig.gamingroom.impl.input.gamepad

import android.view.InputDevice
import android.view.MotionEvent
import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.dallevex.fig.gamingroom.log.FigLogManager

object  FigGamingRoomJoystickPad {

    const val TAG = "FigGamingRoomJoystickPad"

    /**
     * Null until the first ACTION_MOVE; onJoystickEvent checks it for null to decide whether
     * initEvent must run, and returns this same instance every time it posts.
     */
    @JvmField
    var mGamePadEvent: GamePadEvent? = null

    /**
     * Cleared and refilled on each ACTION_MOVE with only the inputs flagged as changed; it is the
     * list instance the event was constructed with.
     */
    @JvmField
    var mGamePadInputs :ArrayList<GamePadInput?>? = null

    /**
     * Scale for stick axes: a reading of 1.0 becomes 32767 and -1.0 becomes -32767.
     */
    const val mJoystickMaxAxis = 0x7fff

    /**
     * v1/v2 hold the last scaled X/Y, which processJoystickInput compares new samples against;
     * press carries the stick-click flag passed to onJoystickEvent.
     */
    @JvmField
    var mLStickInput :GamePadInput? = null

    @JvmField
    var mRStickInput :GamePadInput? = null

    /**
     * For triggers only v1 (0..255) and press are set; press is 1 only when the value changed to
     * non-zero in the latest sample.
     */
    @JvmField
    var mLTriggerInput :GamePadInput? = null

    @JvmField
    var mRTriggerInput :GamePadInput? = null

    /**
     * Bit flags combined with OR, so a left stick and left trigger change together give 1 or 4 =
     * 5.
     */
    const val JOYSTICK_EVENT_INVALID = 0
    const val JOYSTICK_EVENT_LEFT = 1
    const val JOYSTICK_EVENT_RIGHT = 2
    const val TRIGGER_EVENT_LEFT = 4
    const val TRIGGER_EVENT_RIGHT = 8

    const val RELEASE_INVALID = 0x0//无效
    const val RELEASE_AXIS_X = 0x1//X释放
    const val RELEASE_AXIS_Y = 0x2//Y释放

    /**
     * 获取左摇杆轴值
     * @return AXIS_X
     */
    fun getLeftStickV1() : Int {
        // Returns 0 until the first ACTION_MOVE creates the stick input, then the last stored
        // scaled value.
        return mLStickInput?.v1?:0
    }

    /**
     * 获取左摇杆轴值
     * @return AXIS_Y
     */
    fun getLeftStickV2() : Int {
        return mLStickInput?.v2?:0
    }

    /**
     * 获取右摇杆轴值
     * @return AXIS_Z
     */
    fun getRightStickV1() : Int {
        return mRStickInput?.v1?:0
    }

    /**
     * 获取右摇杆轴值
     * @return AXIS_RZ
     */
    fun getRightStickV2() : Int {
        return mRStickInput?.v2?:0
    }

    /**
     * All values start at zero, so a first sample resting at centre is not flagged as a stick
     * change.
     */
    private fun initEvent() {
        //左右摇杆
        mLStickInput = GamePadInput(11, 0, 0, 0)

        mRStickInput = GamePadInput(12, 0, 0, 0)

        //左右扳机
        mLTriggerInput = GamePadInput(9, 0, 0, 0)

        mRTriggerInput = GamePadInput(10, 0, 0, 0)

        mGamePadInputs = ArrayList<GamePadInput?>()
        // The event is built around the same list that onJoystickEvent later clears and refills.
        mGamePadEvent = GamePadEvent(mGamePadInputs, 0)
    }

    /**
     * Gives 0 when the device reports no range for the axis or the reading lies inside the flat
     * zone; otherwise it returns the raw reading, not rescaled. For example, with flat 0.1, a
     * reading of 0.05 gives 0 and 0.3 gives 0.3. historyPos < 0 reads the current value, otherwise
     * that historical sample.
     */
    private fun getCenteredAxis(event: MotionEvent, device: InputDevice, axis: Int, historyPos: Int): Float {
        val range = device.getMotionRange(axis, event.source)

        // A joystick at rest does not always report an absolute position of
        // (0,0). Use the getFlat() method to determine the range of values
        // bounding the joystick axis center.
        FigLogManager.debug("$TAG","getCenteredAxis axis=$axis, MotionRange=${range?.flat}, ${range?.min}, ${range?.max}")
        if (range != null) {
            val flat = range.flat
            val value = if (historyPos < 0) event.getAxisValue(axis) else event.getHistoricalAxisValue(axis, historyPos)
            // Ignore axis values that are within the 'flat' region of the
            // joystick axis center.
            if (Math.abs(value) > flat) {
                return value
            }
        }

        return 0f
    }


    /**
     * 处理手柄摇杆事件
     * @param   event:手柄事件
     * @param   historyPos:历史事件索引，小于0时取当前值
     * @return  不需要处理返回
     * JOYSTICK_EVENT_INVALID = 0
     * JOYSTICK_EVENT_LEFT = 1
     * JOYSTICK_EVENT_RIGHT = 2
     *
     * TRIGGER_EVENT_LEFT ：左扳机
     * TRIGGER_EVENT_RIGHT ：右扳机
     *
     * JOYSTICK_EVENT_LEFT + TRIGGER_EVENT_LEFT:左摇杆和左扳机
     * JOYSTICK_EVENT_RIGHT + TRIGGER_EVENT_RIGHT:右摇杆和右扳机
     */
    private fun processJoystickInput(event: MotionEvent, historyPos: Int): Int {
        // Get joystick position.
        // Many game pads with two joysticks report the position of the second
        // joystick
        // using the Z and RZ axes so we also handle those.
        var axisX: Int
        var axisY: Int
        var rightAxisX: Int
        var rightAxisY: Int
        var lTrigger: Int
        var rTrigger: Int
        val device = event.device

        //1.左遥杆
        var value = getCenteredAxis(event, device, MotionEvent.AXIS_X, historyPos)
        // Truncation rounds toward zero: X 0.5 becomes (0.5 * 32767).toInt() = 16383.
        axisX = (value * mJoystickMaxAxis).toInt()
        value = getCenteredAxis(event, device, MotionEvent.AXIS_Y, historyPos)
        // Android reports Y as positive downward, so the sign is flipped: pushing up with Y -0.5
        // yields 16383.
        axisY = (-(value * mJoystickMaxAxis)).toInt()
        //2.右遥杆
        value = getCenteredAxis(event, device, MotionEvent.AXIS_Z, historyPos)
        rightAxisX = (value * mJoystickMaxAxis).toInt()

        value = getCenteredAxis(event, device, MotionEvent.AXIS_RZ, historyPos)
        rightAxisY = (-(value * mJoystickMaxAxis)).toInt()
        //3.左右扳机
        lTrigger = (getCenteredAxis(event, device, MotionEvent.AXIS_LTRIGGER, historyPos) * 0xff).toInt()
        rTrigger = (getCenteredAxis(event, device, MotionEvent.AXIS_RTRIGGER, historyPos) * 0xff).toInt()
        //判断方法二
        if (lTrigger == 0) {
            lTrigger = (getCenteredAxis(event, device, MotionEvent.AXIS_BRAKE, historyPos) * 0xff).toInt()
        }
        if (rTrigger == 0) {
            rTrigger = (getCenteredAxis(event, device, MotionEvent.AXIS_GAS, historyPos) * 0xff).toInt()
        }

        var joystickEvent = JOYSTICK_EVENT_INVALID

        val actionLeft = mLStickInput
        val actionRight = mRStickInput

        // Either axis differing from the stored value sets the bit, including a return to centre
        // at (0,0), so letting go is reported too; a null stored input also counts as changed.
        if (actionLeft == null || actionLeft.v1 != axisX || actionLeft.v2 != axisY) {
            joystickEvent = JOYSTICK_EVENT_LEFT
        }

        if (actionRight == null || actionRight.v1 != rightAxisX ||  actionRight.v2 != rightAxisY) {
            joystickEvent = joystickEvent or JOYSTICK_EVENT_RIGHT
        }

        // A changed trigger gets press 1 when non-zero and 0 when it drops to zero; an unchanged
        // one keeps its value but press is reset to 0.
        if (mLTriggerInput == null || mLTriggerInput!!.v1 != lTrigger) {
            joystickEvent = joystickEvent or TRIGGER_EVENT_LEFT
            mLTriggerInput?.v1 = lTrigger
            if (lTrigger == 0) {
                mLTriggerInput?.press = 0
            } else {
                mLTriggerInput?.press = 1
            }

        } else {
            mLTriggerInput?.v1 = lTrigger
            mLTriggerInput?.press = 0
        }
        //右扳机
        if (mRTriggerInput == null || mRTriggerInput!!.v1 != rTrigger) {
            joystickEvent = joystickEvent or TRIGGER_EVENT_RIGHT
            mRTriggerInput?.v1 = rTrigger
            if (rTrigger == 0) {
                mRTriggerInput?.press = 0
            } else {
                mRTriggerInput?.press = 1
            }
        } else {
            mRTriggerInput?.v1 = rTrigger
            mRTriggerInput?.press = 0
        }

        // Stick values are stored only after the comparisons above, so the next call compares
        // against this sample.
        mLStickInput?.v1 = axisX
        mLStickInput?.v2 = axisY
        mRStickInput?.v1 = rightAxisX
        mRStickInput?.v2 = rightAxisY
        FigLogManager.debug("$TAG","processJoystickInput AXIS_X=$axisX, AXIS_Y=$axisY, AXIS_Z=$rightAxisX, AXIS_RZ=$rightAxisY, lTrigger=$lTrigger, rTrigger=$rTrigger, joystickEvent=$joystickEvent")
        return joystickEvent
    }



    private fun getJoystickReleasedAxis(preAxisX : Int, preAxisY : Int, axisX : Int, axisY : Int) : Int {
        var releasedAxis = RELEASE_INVALID
        if (axisX == 0 && preAxisX != 0) {
            releasedAxis = (releasedAxis or RELEASE_AXIS_X)
        }

        if (axisY == 0 && preAxisY != 0) {
            releasedAxis = (releasedAxis or RELEASE_AXIS_Y)
        }

        return releasedAxis
    }

    /**
     * Only ACTION_MOVE is handled; other actions return null.
     */
    fun onJoystickEvent(event: MotionEvent, isLeftStickKeyDown: Boolean, isRightStickKeyDown: Boolean): GamePadEvent? {

        var isPostGamePadEvent = false

        val action = event.action
        when (action) {
            MotionEvent.ACTION_MOVE -> {

                if (null == mGamePadEvent) {
                    initEvent()
                }
                FigLogManager.debug("$TAG","onJoystickEvent historySize=${event.historySize}")

                if (null != mGamePadInputs) {
                    // historyPos -1 reads only the current values, so batched historical samples
                    // in the event are not processed.
                    var joystickEvent = processJoystickInput(event, -1)
                    mGamePadInputs?.clear()
                    // Inputs are added in the order left stick, right stick, left trigger, right
                    // trigger; stick press comes from the caller's button flags.
                    if (joystickEvent.and(JOYSTICK_EVENT_LEFT) > 0) {//左遥杆事件
                        mLStickInput?.press = if (isLeftStickKeyDown) 1 else 0
                        isPostGamePadEvent = true
                        mGamePadInputs?.add(mLStickInput)
                    }

                    if (joystickEvent.and(JOYSTICK_EVENT_RIGHT) > 0) {//右遥杆事件
                        mRStickInput?.press = if (isRightStickKeyDown) 1 else 0
                        isPostGamePadEvent = true
                        mGamePadInputs?.add(mRStickInput)
                    }

                    if (joystickEvent.and(TRIGGER_EVENT_LEFT) > 0) {//左扳机事件
                        isPostGamePadEvent = true
                        mGamePadInputs?.add(mLTriggerInput)
                    }

                    if (joystickEvent.and(TRIGGER_EVENT_RIGHT) > 0) {//右扳机事件
                        isPostGamePadEvent = true
                        mGamePadInputs?.add(mRTriggerInput)
                    }

                    if (mGamePadInputs?.isEmpty() == false) {
                        isPostGamePadEvent = true
                    }

                    // The returned object is the same on every call, built on the list that the
                    // next call clears.
                    if (isPostGamePadEvent) {
                        return mGamePadEvent
                    }
                }

            }
            else -> {
            }
        }

        return null
    }



}
