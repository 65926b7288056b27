/*
 * Routes mouse-related input to the gaming room module. Events whose source is exactly the mouse
 * are reported as handled without being forwarded. Every other event goes to the module when one
 * is available, and is otherwise reported as unhandled.
 */
package com.dallevex.fig.gamingroom.impl.input.mouse

import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent

object FigGamingRoomMouse {

    fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return when (event.source) {
            InputDevice.SOURCE_MOUSE -> {
                true
            }
            else -> {
                FigGamingRoomComponent.getGamingRoomModule()?.let {
                    return it.onHandleMouseEvent(event)
                }
                return false
            }
        }
    }

    fun onGenericMotionEvent(event: KeyEvent): Boolean {
        return when (event.source) {
            InputDevice.SOURCE_MOUSE -> {
                true
            }
            else -> {
                FigGamingRoomComponent.getGamingRoomModule()?.let {
                    return it.onHandleMouseEventPro(event)
                }
                return false
            }
        }
    }

    fun pointerCaptureLose() {
        // Passing null to the mouse handler is how the module is told that pointer capture ended.
        FigGamingRoomComponent.getGamingRoomModule()?.onHandleMouseEvent(null)
    }

}
