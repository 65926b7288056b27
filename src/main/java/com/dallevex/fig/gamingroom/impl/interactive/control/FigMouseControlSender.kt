/*
 * Builds and sends mouse events for the overlay controls, turning a control's mouse type into
 * either a button press/release or a vertical wheel scroll. Each send first refreshes the event's
 * pointer position and clears relative motion, then passes the event to the gaming room module if
 * one is available. Button presses and releases are recorded in FigMouseControlManager, whose
 * answer can suppress a release.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.view.ViewConfiguration

import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomModule
import com.dallevex.fig.gamingroom.impl.interactive.FigMouseControlManager
import com.dallevex.fig.gamingroom.impl.interactive.touch.MouseInfoManager
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

// Mouse types: 0 left, 1 right, 2 middle, 3 wheel up, 4 wheel down, 5 middle wheel
object FigMouseControlSender {

    /**
     * Wheel step for types 3 and 4: +100 for wheel up, −100 for wheel down.
     */
    const val WHEEL_DELTA_Y = 100.0f

    private fun initEvent(mouseEvent: MouseEvent) {
        // Uses the current pointer position only when MouseInfoManager reports the mouse as
        // enabled; otherwise the event is sent at (0, 0).
        if (MouseInfoManager.getInstance().isMouseEnabled()) {
            mouseEvent.x = MouseInfoManager.getInstance().getMouseX().toInt()
            mouseEvent.y = MouseInfoManager.getInstance().getMouseY().toInt()
        } else {
            mouseEvent.x = 0
            mouseEvent.y = 0
        }
        mouseEvent.delta_x = 0
        mouseEvent.delta_y = 0
    }

    private fun sendEventByAction(mouseEvent: MouseEvent, button: Int, buttonDown: Boolean) {
        // Button 0 means no button (types 3, 4, 5 and unknown types map to it), so nothing is
        // sent.
        if (button == 0) return
        if (buttonDown) {
            FigMouseControlManager.addMouseEvent(button)
        } else {
            // A release is skipped when removeAndHasMouseEvent returns true.
            if (FigMouseControlManager.removeAndHasMouseEvent(button)) return
        }
        initEvent(mouseEvent)
        mouseEvent.button_down = buttonDown
        mouseEvent.button = button
        sendEvent(mouseEvent)
    }

    /**
     * Wheel events carry no button and no pressed state, only the ±WHEEL_DELTA_Y scroll.
     */
    private fun sendEventByWheel(mouseEvent: MouseEvent, isUp: Boolean) {
        initEvent(mouseEvent)
        mouseEvent.button_down = false
        mouseEvent.button = 0
        mouseEvent.wheel_delta_y = (if (isUp) 1 else -1) * WHEEL_DELTA_Y
        sendEvent(mouseEvent)
    }

    fun sendDownEvent(mouseEvent: MouseEvent, mouseType: Int) {
        when (mouseType) {
            3 -> sendEventByWheel(mouseEvent, true)
            4 -> sendEventByWheel(mouseEvent, false)
            else -> sendEventByAction(mouseEvent, mouseType2Button(mouseType), true)
        }
    }

    fun sendDownEventWithMiddleWheel(mouseEvent: MouseEvent, mouseType: Int, delta: Float) {
        when (mouseType) {
            3 -> {
                initEvent(mouseEvent)
                mouseEvent.button_down = false
                mouseEvent.button = 0
                // Scroll grows with the square of the drag delta and ignores its sign: delta 20
                // gives 0.03 × 400 = 12, negative for type 3 and positive for type 4. Other types
                // send nothing.
                mouseEvent.wheel_delta_y = -0.03f * delta * delta
                sendEvent(mouseEvent)
            }
            4 -> {
                initEvent(mouseEvent)
                mouseEvent.button_down = false
                mouseEvent.button = 0
                mouseEvent.wheel_delta_y = 0.03f * delta * delta
                sendEvent(mouseEvent)
            }
        }
    }

    fun sendEvent(mouseEvent: MouseEvent, mouseType: Int) {
        when (mouseType) {
            3 -> sendEventByWheel(mouseEvent, true)
            4 -> sendEventByWheel(mouseEvent, false)
            else -> {
                // Clicks a button by pressing now and releasing on the main thread after the
                // system key-repeat delay. The release uses a new MouseEvent built from the
                // pressed event's fields, so later reuse of the caller's event does not alter it.
                val button = mouseType2Button(mouseType)
                sendEventByAction(mouseEvent, button, true)
                val mouseUp = MouseEvent(mouseEvent.x, mouseEvent.y, mouseEvent.button, mouseEvent.button_down, mouseEvent.wheel_delta_x, mouseEvent.wheel_delta_y, mouseEvent.wheel_ticks_x, mouseEvent.wheel_ticks_y, mouseEvent.delta_x, mouseEvent.delta_y)
                FigLifecycleManager.runOnMainThread({
                    sendEventByAction(mouseUp, button, false)
                }, ViewConfiguration.getKeyRepeatDelay().toLong())
            }
        }
    }

    /**
     * For types 3 and 4, a release sends one more wheel step in the same direction.
     */
    fun sendUpEvent(mouseEvent: MouseEvent, mouseType: Int) {
        when (mouseType) {
            3 -> sendEventByWheel(mouseEvent, true)
            4 -> sendEventByWheel(mouseEvent, false)
            else -> sendEventByAction(mouseEvent, mouseType2Button(mouseType), false)
        }
    }

    /**
     * The event is dropped when no gaming room module is available.
     */
    fun sendEvent(mouseEvent: MouseEvent) {
        (FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?)?.sendControlEvent(mouseEvent)
    }

    /**
     * Maps mouse type to button id: left 1, middle 2, right 3. Other types give 0, which
     * sendEventByAction ignores.
     */
    fun mouseType2Button(mouseType: Int): Int {
        return when (mouseType) {
            0 -> 1
            1 -> 3
            2 -> 2
            else -> 0
        }
    }
}
