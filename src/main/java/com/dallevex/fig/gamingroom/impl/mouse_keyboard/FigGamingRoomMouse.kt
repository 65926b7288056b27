/*
 * Passes motion and key events to the gaming room module, returning its result or false when no
 * module is present. Events whose source is exactly SOURCE_MOUSE are reported as handled without
 * being passed on.
 */
package com.dallevex.fig.gamingroom.impl.mouse_keyboard

import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent

object FigGamingRoomMouse {
    fun onGenericMotionEvent(event: MotionEvent) : Boolean {
        if (event.source == InputDevice.SOURCE_MOUSE) {
            return true
        }
        return FigGamingRoomComponent.getGamingRoomModule()?.onHandleMouseEvent(event) ?: false
    }

    fun pointerCaptureLose() {
        // Passing null to the module marks that pointer capture was lost.
        FigGamingRoomComponent.getGamingRoomModule()?.onHandleMouseEvent(null)
    }
    fun onGenericMotionEvent(event: KeyEvent) : Boolean {
        if (event.source == InputDevice.SOURCE_MOUSE) {
            return true
        }
        return FigGamingRoomComponent.getGamingRoomModule()?.onHandleMouseEventPro(event) ?: false
    }
}
