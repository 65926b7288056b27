/*
 * Forwards raw MotionEvents unchanged to the gaming room module and thins out move events by
 * wall-clock time. The only state is lastMoveTimestamp, and only move events read or update it.
 * All other actions are forwarded at once.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch

import android.view.KeyEvent
import android.view.MotionEvent

import com.dallevex.fig.gamingroom.api.IFigTouchActionListener
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomModule
import com.dallevex.fig.gamingroom.log.FigLogManager

class MobileTouchAction : ITouchAction {

    /**
     * Starts at 0, so the first move always passes the 15 ms check.
     */
    private var lastMoveTimestamp : Long = 0

    override fun onTouch(e: MotionEvent): Boolean {
        val ts = System.currentTimeMillis()
        if (e.action == MotionEvent.ACTION_MOVE) {
            // Throttle move events
            if (ts - lastMoveTimestamp > 15) {
                val module :FigGamingRoomModule? = FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?
                if (module != null) {
                    module.sendControlEvent(e)
                }
                // This is updated even when no module exists, so throttling continues while events
                // are being dropped.
                lastMoveTimestamp = ts
            }
        } else {
            val module :FigGamingRoomModule? = FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?
            if (module != null) {
                module.sendControlEvent(e)
            }
        }
        // Returns true for every event, including throttled moves.
        return true
    }

    override fun setTouchActionListener(listener: IFigTouchActionListener?) {
        FigLogManager.debug(TAG, "setTouchActionListener")
    }

    override fun reset() {
    }

    override fun onMousePeripherals(event: MotionEvent?): Boolean {
        return false
    }

    override fun onMousePeripheralsPro(event: KeyEvent?): Boolean {
        return false
    }

    companion object {
        private const val TAG = "MobileTouchAction"
    }
}
