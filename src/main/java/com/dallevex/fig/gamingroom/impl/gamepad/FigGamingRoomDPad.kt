/*
 * Converts d-pad input, from hat axes of a motion event or from d-pad key events, into one reused
 * GamePadEvent whose single input has button code 13 and carries the direction in its press field.
 * The two sources use different encodings: hat axes give a bit mask (up 1, down 2, left 4, right
 * 8) that can combine for diagonals, while key events give the constants 0 to 4. mDirectionPressed
 * persists between calls so that the first neutral event after a press is still sent once with
 * value 0, while further neutral events return null.
 */
package com.dallevex.fig.gamingroom.impl.gamepad

import android.view.InputEvent
import android.view.KeyEvent
import android.view.MotionEvent
import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomDPad {
    private const val TAG = "FigGamingRoomDPad"
    private const val UP = 0
    private const val LEFT = 1
    private const val RIGHT = 2
    private const val DOWN = 3
    private const val CENTER = 4

    private var mDirectionPressed = -1
    private var mGamePadInput: GamePadInput? = null
    private var mGamePadInputs: ArrayList<GamePadInput>? = null
    private var mGamePadEvent: GamePadEvent? = null

    /**
     * Hat axes of a motion event give a bit mask; d-pad key events give a direction constant
     */
    private fun getDirectionPressed(event: InputEvent): Int {
        // Zero means no direction; a key event with a non-d-pad key code also returns 0.
        var directionPressed = 0
        var axisX = 0f
        var axisY = 0f
        if (event is MotionEvent) {
            //axis
            axisX = event.getAxisValue(MotionEvent.AXIS_HAT_X)
            axisY = event.getAxisValue(MotionEvent.AXIS_HAT_Y)
            // Hat axes report exactly -1, 0 or 1, so exact float checks are used; e.g. up-left
            // gives 1 or 4 = 5.
            if (axisX == -1.0f) {     //left
                directionPressed = directionPressed or 4
            }
            if (axisX == 1.0f) {      //right
                directionPressed = directionPressed or 8
            }
            if (axisY == -1.0f) {     //up
                directionPressed = directionPressed or 1
            }
            if (axisY == 1.0f) {     //down
                directionPressed = directionPressed or 2
            }

            FigLogManager.debug(
                TAG,
                "getDirectionPressed axisX=$axisX, axisY=$axisY, directionPressed=$directionPressed"
            )
        }


        // Key events replace the value with a direction constant rather than combining bits.
        if (event is KeyEvent) {
            directionPressed = when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> LEFT
                KeyEvent.KEYCODE_DPAD_RIGHT -> RIGHT
                KeyEvent.KEYCODE_DPAD_DOWN -> DOWN
                KeyEvent.KEYCODE_DPAD_UP -> UP
                KeyEvent.KEYCODE_DPAD_CENTER -> CENTER
                else -> directionPressed
            }
        }

        return directionPressed
    }

    private fun initEvent() {
        // Button 13 never changes; only the press field is updated per event.
        mGamePadInput = GamePadInput(13, 0, 0, 0)
        mGamePadInputs = arrayListOf(mGamePadInput!!)
        mGamePadEvent = GamePadEvent(mGamePadInputs, 0);
    }

    /**
     * Maps a d-pad input event to the shared pad input event, or null when nothing is pressed
     */
    fun onDPadEvent(event: InputEvent): GamePadEvent? {

        val tempDirectionPressed = getDirectionPressed(event)
        // A neutral reading becomes -1 only if the last stored value was already 0 or -1; e.g. hat
        // up, then neutral, then neutral sends press 1, then press 0, then returns null.
        mDirectionPressed = if (tempDirectionPressed == 0 && mDirectionPressed <= 0) {
            -1
        } else {
            tempDirectionPressed
        }

        if (mDirectionPressed >= 0) {
            if (mGamePadEvent == null) {
                initEvent()
            }

            mGamePadInput?.press = mDirectionPressed
            return mGamePadEvent
        }

        return null;
    }
}
