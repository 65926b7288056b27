/*
 * Turns a gamepad control's type code into a press and release pair of gamepad inputs and forwards
 * each one to the gaming room module. A click sends the press at once and schedules the matching
 * release on the main thread 50 ms later. Both directions fill one shared GamePadEvent. Before
 * each send, its input list is replaced with a single GamePadInput, so every caller writes into
 * the same object.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadInput
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomModule
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.mtp.logwrapper.KLog

internal object FigGamepadControlSender {

    private const val TAG = "FigGamepadControlSender"

    /**
     * One event is reused for every press and release, and each send overwrites its inputs. After
     * any call it holds only the most recent input.
     */
    private val mGamePadEvent = GamePadEvent()

    fun sendGamePadClickEvent(control: CGClientGameControl) {
        sendClickEventInternal(control.iGamepadType)
    }

    /**
     * The press is sent synchronously and the release is deferred by 50 ms, so a click reaches the
     * module as two separate events.
     */
    private fun sendClickEventInternal(iGamePadType: Int) {
        sendTouchDownEvent(iGamePadType)
        FigLifecycleManager.runOnMainThread({
            sendTouchUpEvent(iGamePadType)
        }, 50)
    }


    /**
     * Maps a control type code to a button number and press payload. Codes 2, 3 and 5 to 18 are
     * handled, and any other code, such as 1 or 4, sends nothing. Codes 5 and 7 are the only plain
     * buttons that also pass 255 as v1.
     */
    fun sendTouchDownEvent(iGamePadType: Int) {
        when (iGamePadType) {
            2 -> sendTouchDownEvent(11, 1, 0, 0)

            3 -> sendTouchDownEvent(12, 1, 0, 0)

            5 -> sendTouchDownEvent(9, 1, 255, 0)

            6 -> sendTouchDownEvent(6, 1, 0, 0)

            7 -> sendTouchDownEvent(10, 1, 255, 0)

            8 -> sendTouchDownEvent(7, 1, 0, 0)

            9 -> sendTouchDownEvent(4, 1, 0, 0)

            10 -> sendTouchDownEvent(5, 1, 0, 0)

            11 -> sendTouchDownEvent(0, 1, 0, 0)

            12 -> sendTouchDownEvent(1, 1, 0, 0)

            13 -> sendTouchDownEvent(2, 1, 0, 0)

            14 -> sendTouchDownEvent(3, 1, 0, 0)

            // btn 13 is the d-pad; press holds the direction value
            15 -> {
                // Unlike the plain buttons, the d-pad cases carry the direction in press and pass
                // 1 as v1. For example, code 15 sends btn 13 with press 4.
                sendTouchDownEvent(13, 4, 1, 0)
                KLog.info(TAG, "direction: 4")
            }
            16 -> {
                sendTouchDownEvent(13, 8, 1, 0)
                KLog.info(TAG, "direction: 8")
            }
            17 -> {
                sendTouchDownEvent(13, 1, 1, 0)
                KLog.info(TAG, "direction: 1")
            }
            18 -> {
                sendTouchDownEvent(13, 2, 1, 0)
                KLog.info("direction: 2")
            }

        }
    }

    /**
     * Builds one input, installs it as the only entry of the shared event and forwards that event.
     */
    private fun sendTouchDownEvent(btn: Int, press: Int, v1: Int, v2: Int) {
        var gamePadInput = GamePadInput().apply {
            this.btn = btn
            this.press = press
            this.v1 = v1
            this.v2 = v2
        }
        mGamePadEvent.inputs = arrayListOf(gamePadInput)
        KLog.info(TAG, "sendTouchDownEvent btn: ${gamePadInput.btn} press: $press v1: $v1  v2: $v2")
        sendKeyEvent(mGamePadEvent)
    }

    /**
     * The module is looked up on each call, and if the lookup yields null the event is dropped
     * without any log.
     */
    public fun sendKeyEvent(gamePadEvent: GamePadEvent) {
        (FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?)?.sendControlEvent(gamePadEvent)
    }

    /**
     * Mirrors the press mapping, sending each code's button with press, v1 and v2 all zero. Codes
     * without a press case also get no release.
     */
    fun sendTouchUpEvent(iGamePadType: Int) {
        when (iGamePadType) {
            2 -> {
                sendTouchUpEvent(11, 0, 0, 0)
            }
            3 -> {
                sendTouchUpEvent(12, 0, 0, 0)
            }
            5 -> {
                sendTouchUpEvent(9, 0, 0, 0)
            }
            6 -> {
                sendTouchUpEvent(6, 0, 0, 0)
            }
            7 -> {
                sendTouchUpEvent(10, 0, 0, 0)
            }
            8 -> {
                sendTouchUpEvent(7, 0, 0, 0)
            }
            9 -> {
                sendTouchUpEvent(4, 0, 0, 0)
            }
            10 -> {
                sendTouchUpEvent(5, 0, 0, 0)
            }
            11 -> {
                sendTouchUpEvent(0, 0, 0, 0)
            }
            12 -> {
                sendTouchUpEvent(1, 0, 0, 0)
            }
            13 -> {
                sendTouchUpEvent(2, 0, 0, 0)
            }
            14 -> {
                sendTouchUpEvent(3, 0, 0, 0)
            }

            15 -> {
                // All four d-pad codes release button 13 with the same zero payload, so the
                // release does not depend on which direction was pressed.
                sendTouchUpEvent(13, 0, 0, 0)
                KLog.info(TAG, "direction: 4 0")
            }
            16 -> {
                sendTouchUpEvent(13, 0, 0, 0)
                KLog.info(TAG, "direction: 8 0")
            }
            17 -> {
                sendTouchUpEvent(13, 0, 0, 0)
                KLog.info(TAG, "direction: 1 0")
            }
            18 -> {
                sendTouchUpEvent(13, 0, 0, 0)
                KLog.info(TAG, "direction: 2 0")
            }
        }
    }

    /**
     * The parameter named gamePadType is the button number written into btn.
     */
    private fun sendTouchUpEvent(gamePadType: Int, press: Int, v1: Int, v2: Int) {
        var gamePadInput = GamePadInput().apply {
            this.btn = gamePadType
            this.press = press
            this.v1 = v1
            this.v2 = v2
        }
        mGamePadEvent.inputs = arrayListOf(gamePadInput)
        KLog.info(TAG, "sendTouchUpEvent btn: ${gamePadInput.btn}  press: $press v1: $v1  v2: $v2")
        sendKeyEvent(mGamePadEvent)
    }
}
