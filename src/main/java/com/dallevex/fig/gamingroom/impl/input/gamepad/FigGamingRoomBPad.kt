/*
 * Translates an Android gamepad button KeyEvent into a cloud-game GamePadEvent. onBPadEvent maps
 * the key code to a button number, a press flag and a trigger value, and writes them into one
 * GamePadInput. That input is the only entry of the list wrapped in the GamePadEvent. The input,
 * list and event are created lazily on the first mapped key and reused after that. Every call
 * therefore returns the same mutated object, so a caller must use it before the next call.
 */
package com.dallevex.fig.gamingroom.impl.input.gamepad

import android.view.KeyEvent
import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomBPad {
    const val TAG = "FigGamingRoomDPad"
    @JvmField
    var mGamePadEvent: GamePadEvent? = null
    @JvmField
    var mGamePadInput: GamePadInput? = null
    @JvmField
    var mGamePadInputs: ArrayList<GamePadInput>? = null

    /**
     * Builds the shared objects once; the list holds the same input instance that onBPadEvent
     * later mutates.
     */
    private fun initEvent() {
        mGamePadInput = GamePadInput(-1, 0, 0, 0)
        mGamePadInputs = arrayListOf(mGamePadInput!!)
        mGamePadEvent = GamePadEvent(mGamePadInputs, 0)
    }

    /**
     * @param keyCode  gamepad key code (KeyEvent.KEYCODE_BUTTON_*)
     * @param event  the key event
     * */
    fun onBPadEvent(keyCode: Int, event: KeyEvent): GamePadEvent? {
        var btn = -1
        // Press is 1 only for ACTION_DOWN; any other action, including ACTION_UP, gives 0.
        var press = if (event.action == KeyEvent.ACTION_DOWN) 1 else 0
        var v1 = 0
        // Keys not listed here leave btn at -1, so the method returns null and the shared objects
        // are not touched.
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_A -> {
                btn = 0//#define BTN_A 0
            }
            KeyEvent.KEYCODE_BUTTON_B -> {
                btn = 1//#define BTN_B 1
            }
            KeyEvent.KEYCODE_BUTTON_X -> {
                btn = 2//#define BTN_X 2
            }
            KeyEvent.KEYCODE_BUTTON_Y -> {
                btn = 3//#define BTN_Y 3
            }
            KeyEvent.KEYCODE_BUTTON_START -> {
                btn = 4//#define BTN_START 4
            }
            KeyEvent.KEYCODE_BUTTON_SELECT -> {
                btn = 5//#define BTN_BACK 5
            }
            KeyEvent.KEYCODE_BUTTON_L1 -> {
                btn = 6
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                btn = 7
            }
            KeyEvent.KEYCODE_BUTTON_L2 -> {
                // For a trigger, v1 is 0xff on press and stays 0 on release, e.g. an L2 down gives
                // btn 9, press 1, v1 255.
                btn = 9
                // trigger pressed: full value
                if (press == 1) {
                    v1 = 0xff
                }
            }
            KeyEvent.KEYCODE_BUTTON_R2 -> {
                btn = 10
                if (press == 1) {
                    v1 = 0xff
                }
            }
            KeyEvent.KEYCODE_BUTTON_THUMBL -> {
                btn = 11
            }
            KeyEvent.KEYCODE_BUTTON_THUMBR -> {
                btn = 12
            }
        }
        FigLogManager.debug(TAG, "onBPadEvent padInputBtn=$btn")
        if (btn >= 0) {
            if (mGamePadEvent == null) {
                initEvent()
            }
            // All three fields are overwritten on every mapped key, so no value from the previous
            // key carries into the returned event.
            mGamePadInput?.apply {
                this.btn = btn
                this.press = press
                this.v1 = v1
            }
            return mGamePadEvent
        } else {
            return null
        }
    }
}
