/*
 * Turns touch-derived gaming-room events into mouse button states and sends them as MouseEvent
 * packets. It keeps a press counter for each button, packed into one Int that addMouseEvent and
 * removeAndHasMouseEvent update. When the touch mode does not fix a button, touchEventMouseEvent
 * reads these counters to report a held one. The same MouseEvent instance is reused for every
 * send, so a branch that leaves the button fields alone repeats the values from the previous call.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import com.dallevex.fig.gamingroom.impl.interactive.control.FigMouseControlSender
import com.dallevex.fig.gamingroom.impl.interactive.touch.FigGamingRoomEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigMouseControlManager {

    const val TAG = "FigMouseControlManager"

    /**
     * Reused for every send; only the fields assigned in touchEventMouseEvent change per call.
     */
    private val mMouseEvent = MouseEvent()
    /**
     * Holds one signed counter byte per button, placed at the FigMouseTypeValue shift, and byte 0
     * is always zero. Example: left pressed twice and right once gives 0x02010000.
     */
    private var mMouseTypeValue = 0

    /**
     * Button code of a held button, tested in the order left (1), right (3), middle (2), and 0
     * when none is held. Example: 0x00010100 (right and middle held) gives 3.
     */
    private val mouseButton : Int
        get() {
            return if (mMouseTypeValue shr FigMouseTypeValue.LEFT.mShift > 0) {
                1
            } else if(mMouseTypeValue shr FigMouseTypeValue.RIGHT.mShift > 0) {
                3
            } else if(mMouseTypeValue shr FigMouseTypeValue.MIDDLE.mShift > 0) {
                2
            } else {
                0
            }
        }

    /**
     * Counts one more press of a button code (1 left, 2 middle, 3 right); any other code leaves
     * the counters unchanged.
     */
    fun addMouseEvent(mouseButton: Int) {
        val shift = mouseButton2Shift(mouseButton)
        recordMouseEvent(shift2Value(shift), shift, true)
    }

    /**
     * Counts one release and returns whether the button is still held afterwards. Example: a left
     * counter of 2 drops to 1 and returns true; 1 drops to 0 and returns false; at 0 it stays 0
     * and returns false. Unknown codes return false.
     */
    fun removeAndHasMouseEvent(mouseButton: Int) : Boolean {
        val shift = mouseButton2Shift(mouseButton)
        return recordMouseEvent(shift2Value(shift), shift, false)
    }

    /**
     * True while the button's counter is above zero; unknown codes read as 0 and give false.
     */
    private fun hasMouseEvent(mouseButton: Int) : Boolean {
        return shift2Value(mouseButton2Shift(mouseButton)) > 0
    }

    /**
     * Maps button codes to byte offsets; -1 marks an unknown code, which shift2Value reads as 0
     * and recordMouseEvent does not store.
     */
    private fun mouseButton2Shift(mouseButton: Int): Int {
        val shift = if (mouseButton == 1) {
            FigMouseTypeValue.LEFT.mShift
        } else if(mouseButton == 2) {
            FigMouseTypeValue.MIDDLE.mShift
        }else if(mouseButton == 3) {
            FigMouseTypeValue.RIGHT.mShift
        } else {
            -1
        }
        FigLogManager.debug(
            TAG,
            "mouseButton2Shift mouseButton=%s, shift=%s",
            mouseButton, shift
        )
        return shift
    }

    /** 返回 false 移除后没有这个事件 清理掉不需要关注
     *
     */
    private fun recordMouseEvent(mouseTypeValue: Int, shift: Int, down: Boolean): Boolean {
        // A release at count 0 gives -1, which the check below refuses to store, so a counter
        // never goes negative.
        val newMouseTypeValue: Int = if (down) {
            mouseTypeValue + 1
        } else {
            mouseTypeValue - 1
        }
        if (newMouseTypeValue >= 0 && shift >= 0) {
            // keep the counters of the other buttons, replace only this button's byte
            var typeValue = newMouseTypeValue shl shift
            // Rebuilds the whole Int from the updated byte plus bytes 1 to 3 of the old value.
            // toByte keeps only the low 8 bits of each shifted value, which isolates that one
            // byte.
            for (i in 1..3) {
                if (shift != i * 8) {
                    val myShift= i * 8
                    typeValue +=  (mMouseTypeValue shr myShift).toByte().toInt() shl myShift
                }
            }
            mMouseTypeValue = typeValue
            FigLogManager.debug(
                TAG,
                "recordMouseEvent oldMouseTypeValue=%s, shift=%s, down=%s, newMouseTypeValue=%s, mMouseTypeValue=%s",
                mouseTypeValue, shift, down, newMouseTypeValue, mMouseTypeValue
            )
        }
        // Reports the new count even when it was not stored, so a release at 0 or of an unknown
        // code returns false.
        return newMouseTypeValue > 0
    }

    private fun shift2Value(shift: Int): Int {
        // Masks to one byte and reads it as signed, so each counter reads in the range -128..127.
        val mouseTypeValue = if (shift >= 0) {
            (mMouseTypeValue shr shift).and(0x0000000FF).toByte().toInt()
        } else {
            0
        }
        FigLogManager.debug(
            TAG,
            "shift2Value shift=%s, mouseTypeValue=%s",
            shift, mouseTypeValue
        )
        return mouseTypeValue
    }

    /**
     * Sets button and button_down from the action code and the short-click and long-click modes,
     * copies the position and deltas, then sends the event. Left and Right map to buttons 1 and 3;
     * None falls back to whatever button the counters show as held. Any other FigTouchToMouse
     * value leaves the button fields from the previous call.
     */
    fun touchEventMouseEvent(event: FigGamingRoomEvent,
                             shortClickMode: FigTouchToMouse,
                             longClickMode: FigTouchToMouse) {
        // When both modes are None the touch carries no button: position only, with button 0
        // released.
        if (shortClickMode == FigTouchToMouse.None && longClickMode == FigTouchToMouse.None) {
            mMouseEvent.button_down = false
            mMouseEvent.button = 0
        } else {
            when (event.action) {
                -1 -> {
                    // Releases without changing button, so the code reported is the one from the
                    // previous call.
                    mMouseEvent.button_down = false
                }
                0 -> {
                    // A fixed short-click mode presses its button; None uses a held counter
                    // button, or else reports button 1 released.
                    when (shortClickMode) {
                        FigTouchToMouse.Left -> {
                            mMouseEvent.button_down = true
                            mMouseEvent.button = 1
                        }
                        FigTouchToMouse.Right -> {
                            mMouseEvent.button_down = true
                            mMouseEvent.button = 3
                        }
                        FigTouchToMouse.None -> {
                            val button = mouseButton
                            if (button != 0) {
                                mMouseEvent.button_down = true
                                mMouseEvent.button = button
                            } else {
                                mMouseEvent.button_down = false
                                mMouseEvent.button = 1
                            }
                        }
                        else -> {
                        }
                    }
                }
                1 -> {
                    when (shortClickMode) {
                        FigTouchToMouse.Left -> {
                            // Reports down only while that button's counter is above zero.
                            mMouseEvent.button_down = hasMouseEvent(1)
                            mMouseEvent.button = 1
                        }
                        FigTouchToMouse.Right -> {
                            mMouseEvent.button_down = hasMouseEvent(3)
                            mMouseEvent.button = 3
                        }
                        FigTouchToMouse.None -> {
                            val button = mouseButton
                            if (button != 0) {
                                mMouseEvent.button_down = true
                                mMouseEvent.button = button
                            } else {
                                mMouseEvent.button_down = false
                                mMouseEvent.button = 1
                            }
                        }
                        else -> {
                        }
                    }
                }
                2 -> {
                    // Same for every listed mode: report the held counter button, or button 0
                    // released when none is held.
                    when (shortClickMode) {
                        FigTouchToMouse.Left,
                        FigTouchToMouse.Right,
                        FigTouchToMouse.None -> {
                            val button = mouseButton
                            if (button != 0) {
                                mMouseEvent.button_down = true
                                mMouseEvent.button = button
                            } else {
                                mMouseEvent.button_down = false
                                mMouseEvent.button = 0
                            }
                        }
                        else -> {
                        }
                    }
                }
                3 -> {
                    // This branch is reached only with at least one mode not None, so the first
                    // two tests decide it: button_down is true and button is 1, whatever the
                    // counters hold.
                    val button = mouseButton
                    mMouseEvent.button_down = shortClickMode != FigTouchToMouse.None
                            || longClickMode != FigTouchToMouse.None
                            || button != 0
                    mMouseEvent.button = if (shortClickMode == FigTouchToMouse.None
                        && longClickMode == FigTouchToMouse.None
                        && button != 0) button else 1
                }
                4 -> {
                    // As with action 3, reaching this branch means button_down is true and button
                    // is 1.
                    val button = mouseButton
                    mMouseEvent.button_down = shortClickMode != FigTouchToMouse.None
                            || longClickMode != FigTouchToMouse.None
                            || button != 0
                    mMouseEvent.button = if (shortClickMode == FigTouchToMouse.None
                        && longClickMode == FigTouchToMouse.None
                        && button != 0) button else 1
                }
                5 -> {
                    val button = mouseButton
                    // With a mode set, button 1 is reported down only while the left counter is
                    // above zero.
                    mMouseEvent.button_down = if (shortClickMode == FigTouchToMouse.None
                        && longClickMode == FigTouchToMouse.None) button != 0
                    else hasMouseEvent(1)
                    mMouseEvent.button = if (shortClickMode == FigTouchToMouse.None
                        && longClickMode == FigTouchToMouse.None
                        && button != 0) button else 1
                }
                6 -> {
                    // Same mapping as action 0, but driven by the long-click mode.
                    when (longClickMode) {
                        FigTouchToMouse.Left -> {
                            mMouseEvent.button_down = true
                            mMouseEvent.button = 1
                        }
                        FigTouchToMouse.Right -> {
                            mMouseEvent.button_down = true
                            mMouseEvent.button = 3
                        }
                        FigTouchToMouse.None -> {
                            val button = mouseButton
                            if (button != 0) {
                                mMouseEvent.button_down = true
                                mMouseEvent.button = button
                            } else {
                                mMouseEvent.button_down = false
                                mMouseEvent.button = 1
                            }
                        }
                        else -> {
                        }
                    }
                }
                7 -> {
                    // Same as action 1, but driven by the long-click mode.
                    when (longClickMode) {
                        FigTouchToMouse.Left -> {
                            mMouseEvent.button_down = hasMouseEvent(1)
                            mMouseEvent.button = 1
                        }
                        FigTouchToMouse.Right -> {
                            mMouseEvent.button_down = hasMouseEvent(3)
                            mMouseEvent.button = 3
                        }
                        FigTouchToMouse.None -> {
                            val button = mouseButton
                            if (button != 0) {
                                mMouseEvent.button_down = true
                                mMouseEvent.button = button
                            } else {
                                mMouseEvent.button_down = false
                                mMouseEvent.button = 1
                            }
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                    // explicit left (100/101) and right (102/103) button down and up
                    when (event.action) {
                        // Action codes not listed here leave the button fields as they were from
                        // the previous call.
                        100 -> {
                            mMouseEvent.button_down = true
                            mMouseEvent.button = 1
                        }
                        102 -> {
                            mMouseEvent.button_down = true
                            mMouseEvent.button = 3
                        }
                        101 -> {
                            mMouseEvent.button_down = false
                            mMouseEvent.button = 1
                        }
                        103 -> {
                            mMouseEvent.button_down = false
                            mMouseEvent.button = 3
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // Coordinates and deltas are truncated to Int and sent for every action, including those
        // that left the button fields unchanged.
        mMouseEvent.x = event.currentX.toInt()
        mMouseEvent.y = event.currentY.toInt()
        mMouseEvent.delta_x = event.deltaX.toInt()
        mMouseEvent.delta_y = event.deltaY.toInt()
        FigMouseControlSender.sendEvent(mMouseEvent)
        FigLogManager.info(
            TAG,
            "touchEventMouseEvent x=%s y=%s detlaX=%s detlaY=%s button=%s button_down=%s",
            mMouseEvent.x, mMouseEvent.y, mMouseEvent.delta_x, mMouseEvent.delta_y,
            mMouseEvent.button, mMouseEvent.button_down
        )
    }

    /**
     * Bit offsets of each button's counter byte inside mMouseTypeValue; mouseButton2Shift never
     * returns NONE's offset 0.
     */
    enum class FigMouseTypeValue(val mShift: Int) {
        LEFT(24),
        RIGHT(16),
        MIDDLE(8),
        NONE(0);
    }

}
