/*
 * Translates Android gamepad button key events into one reused GamePadEvent that wraps a single
 * GamePadInput. The event and its input are created lazily on the first supported key and then
 * overwritten in place on every later supported key, so callers get the same instance each time
 * and must consume it before the next call. Unsupported keys return null and leave the stored
 * input untouched.
 */
package com.dallevex.fig.gamingroom.impl.gamepad

import android.view.KeyEvent
import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomBPad {
    private const val TAG = "FigGamingRoomDPad"

    private var mGamePadInput: GamePadInput? = null
    private var mGamePadInputs: ArrayList<GamePadInput>? = null
    private var mGamePadEvent: GamePadEvent? = null

    private fun initEvent() {
        // The input is the only element of the list the event wraps, so writing its fields later
        // changes what the event carries; its button value of -1 is replaced before the event is
        // first returned.
        mGamePadInput = GamePadInput(-1, 0, 0, 0)
        mGamePadInputs = arrayListOf(mGamePadInput!!)
        mGamePadEvent = GamePadEvent(mGamePadInputs, 0);
    }

    /**
     * Maps a gamepad button key event to the shared pad input event, or null for unsupported keys
     */
    fun onBPadEvent(keyCode: Int, event: KeyEvent): GamePadEvent? {
        val isKeyDown = event.action == KeyEvent.ACTION_DOWN
        // Pairs are button code and analog value; only the L2 and R2 triggers carry a value, 255
        // while down and 0 on release, e.g. R2 down yields btn 10, press 1, v1 255.
        val (padInputBtn, padInputValue) = when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_A -> Pair(0, 0)
            KeyEvent.KEYCODE_BUTTON_B -> Pair(1, 0)
            KeyEvent.KEYCODE_BUTTON_X -> Pair(2, 0)
            KeyEvent.KEYCODE_BUTTON_Y -> Pair(3, 0)
            KeyEvent.KEYCODE_BUTTON_START -> Pair(4, 0)
            KeyEvent.KEYCODE_BUTTON_SELECT -> Pair(5, 0)
            KeyEvent.KEYCODE_BUTTON_L1 -> Pair(6, 0)
            KeyEvent.KEYCODE_BUTTON_R1 -> Pair(7, 0)
            KeyEvent.KEYCODE_BUTTON_L2 -> Pair(9, if (isKeyDown) 255 else 0)
            KeyEvent.KEYCODE_BUTTON_R2 -> Pair(10, if (isKeyDown) 255 else 0)
            KeyEvent.KEYCODE_BUTTON_THUMBL -> Pair(11, 0)
            KeyEvent.KEYCODE_BUTTON_THUMBR -> Pair(12, 0)
            else -> Pair(-1, 0)
        }

        FigLogManager.debug(TAG, "onBPadEvent padInputBtn=$padInputBtn")
        // The -1 from the else branch marks an unmapped key.
        if (padInputBtn >= 0) {
            if (mGamePadEvent == null) {
                initEvent()
            }
            mGamePadInput?.btn = padInputBtn
            mGamePadInput?.press = if (isKeyDown) 1 else 0
            mGamePadInput?.v1 = padInputValue

            return mGamePadEvent
        }

        return null;
    }
}
