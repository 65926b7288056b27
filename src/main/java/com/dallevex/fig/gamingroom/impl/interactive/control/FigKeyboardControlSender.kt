/*
 * Fills a caller-supplied KeyEvent with a key code, lock states and press flag, then forwards it
 * to the gaming room module. The variants send a press alone, a release alone, a press with an
 * immediate release, or a press whose release follows after the system key-repeat delay on the
 * main thread. Each call mutates the passed event.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.view.ViewConfiguration
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomModule
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

internal object FigKeyboardControlSender {

    /**
     * Unless the caller passes lock states, caps lock is cleared and num lock is set on every
     * call.
     */
    fun sendEventByAction(keyEvent: KeyEvent, keyCode: Int, pressed : Boolean, capsLock : Boolean = false, numLock : Boolean = true) {
        keyEvent.usb_keycode = keyCode
        keyEvent.caps_lock_state = capsLock
        keyEvent.num_lock_state = numLock
        keyEvent.pressed = pressed

        sendKeyEvent(keyEvent)
    }


  /**
   * Building the release from a copy means later writes to the shared keyEvent before the delay
   * ends do not change what gets released. The copy starts pressed and is flipped only inside the
   * delayed task.
   */
  fun sendEvent(keyEvent: KeyEvent, keyCode: Int) {
      keyEvent.usb_keycode = keyCode
      keyEvent.caps_lock_state = false
      keyEvent.num_lock_state = true
      keyEvent.pressed = true
      sendKeyEvent(keyEvent)

      // release is sent later on a copy of the pressed event
      val pressOutKeyEvent = KeyEvent(keyEvent.pressed,keyEvent.usb_keycode,keyEvent.lock_states,keyEvent.caps_lock_state,keyEvent.num_lock_state)
      FigLifecycleManager.runOnMainThread({
          pressOutKeyEvent.pressed = false
          sendKeyEvent(pressOutKeyEvent)
      }, ViewConfiguration.getKeyRepeatDelay().toLong())
  }

    fun sendDownEvent(keyEvent: KeyEvent, keyCode: Int) {
        keyEvent.usb_keycode = keyCode
        keyEvent.caps_lock_state = false
        keyEvent.num_lock_state = true
        keyEvent.pressed = true
        sendKeyEvent(keyEvent)
    }

    fun sendUpEvent(keyEvent: KeyEvent, keyCode: Int) {
        keyEvent.usb_keycode = keyCode
        keyEvent.caps_lock_state = false
        keyEvent.num_lock_state = true
        keyEvent.pressed = false
        sendKeyEvent(keyEvent)
    }
    /**
     * Unlike sendEvent, the release follows the press with no delay, and the passed event itself
     * stays in the pressed state.
     */
    fun sendClickEvent(keyEvent: KeyEvent, keyCode: Int) {
        keyEvent.usb_keycode = keyCode
        keyEvent.caps_lock_state = false
        keyEvent.num_lock_state = true
        keyEvent.pressed = true
        sendKeyEvent(keyEvent)
        val pressOutKeyEvent = KeyEvent(keyEvent.pressed,keyEvent.usb_keycode,keyEvent.lock_states,keyEvent.caps_lock_state,keyEvent.num_lock_state)
        pressOutKeyEvent.pressed = false
            sendKeyEvent(pressOutKeyEvent)
    }

    /**
     * If the module lookup returns null, the event is dropped.
     */
    internal fun sendKeyEvent(keyEvent: KeyEvent) {
        (FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?)?.sendControlEvent(keyEvent)
    }
}
