/*
 * Converts d-pad input into a cloud-game GamePadEvent, where the input comes either as hat-axis
 * MotionEvents or as d-pad KeyEvents. The single GamePadInput in that event carries the direction
 * code in its press field. getDirectionPressed derives the code. onDPadEvent then drops repeated
 * idle states, using the last code kept in mDirectionPressed, before writing into the shared
 * event. The input, list and event are created lazily once and mutated in place, so each returned
 * event is the same object.
 */
package com.dallevex.fig.gamingroom.impl.input.gamepad

import android.view.InputEvent
import android.view.KeyEvent
import android.view.MotionEvent
import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomDPad {
    const val TAG = "FigGamingRoomDPad"
    const val UP = 0x00
    const val LEFT = 0x01
    const val RIGHT = 0x02
    const val DOWN = 0x03
    const val CENTER = 0x04
    @JvmField
    var mGamePadEvent: GamePadEvent? = null
    @JvmField
    var mGamePadInput: GamePadInput? = null
    @JvmField
    var mGamePadInputs: ArrayList<GamePadInput>? = null

    /**
     * Last code computed by onDPadEvent, with -1 when nothing was sent; starting at -1 means an
     * idle first event is dropped.
     */
    @JvmField
    var mDirectionPressed: Int = -1

    /**
     * For a MotionEvent the hat axes set bit flags: y -1 gives 1, y 1 gives 2, x -1 gives 4 and x
     * 1 gives 8. So up-left is 1 or 4 = 5, and a centred hat is 0.
     */
    private fun getDirectionPressed(event: InputEvent): Int {
        var directionPressed: Int = 0
        if (event is MotionEvent) {
            // hat axes: bit flags for the pressed directions
            var x = event.getAxisValue(MotionEvent.AXIS_HAT_X)
            val y = event.getAxisValue(MotionEvent.AXIS_HAT_Y)
            directionPressed = if (x == -1f) {
                directionPressed.or(2 shl 1)
            } else {
                directionPressed
            }
            if (x == 1f) {
                directionPressed = directionPressed.or(2 shl 2)
            }
            if (y == -1f) {
                directionPressed = directionPressed.or(1)
            }
            if (y == 1f) {
                directionPressed = directionPressed.or(2)
            }
            FigLogManager.debug(TAG, "getDirectionPressed axisX=$x, axisY=$y, directionPressed=$directionPressed")
        }
        // Key codes map to the UP..CENTER constant values instead, e.g. the up key gives 0 where
        // hat up gives 1. The key action is not checked, so the down and up events of one key give
        // the same code. Any other key code, or an event of neither type, yields 0.
        if (event is KeyEvent) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    directionPressed = 0x00
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    directionPressed = 0x03
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    directionPressed = 0x01
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    directionPressed = 0x02
                }
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    directionPressed = 0x04
                }
            }
        }
        return directionPressed
    }

    /**
     * Only press is written later, so the other values passed here stay in every returned event.
     */
    private fun initEvent() {
        mGamePadInput = GamePadInput(13, 0, 0, 0)
        mGamePadInputs = arrayListOf(mGamePadInput!!)
        mGamePadEvent = GamePadEvent(mGamePadInputs, 0)
    }

    fun onDPadEvent(event: InputEvent): GamePadEvent? {
        var directionPressed = getDirectionPressed(event)
        // A 0 is sent only right after a positive state, as a release. A 0 following 0 or -1
        // becomes -1 and returns null, unless it is the d-pad up key code.
        if (directionPressed == 0 && mDirectionPressed <= 0 &&
            !(event is KeyEvent && event.keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
            directionPressed = -1// repeated zero state: nothing to send
        }
        // Trace: hat up (1) sends 1, a following centred reading (0) is sent as the release, and a
        // second centred reading becomes -1 and returns null.
        mDirectionPressed = directionPressed
        if (directionPressed >= 0) {
            if (mGamePadEvent == null) {
                initEvent()
            }
            mGamePadInput?.apply {
                this.press = mDirectionPressed
            }
            return mGamePadEvent
        } else {
            return null
        }
    }
}
