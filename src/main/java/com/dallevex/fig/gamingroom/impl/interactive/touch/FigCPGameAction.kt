/*
 * Turns each Android touch event into a protocol TouchEvent, made of a numeric event type and a
 * list of pointer points, and passes it to the gaming room module when one is registered. Only
 * onTouch does real work: the listener hook just logs, reset does nothing, and both mouse hooks
 * decline the event. No state is kept between calls.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch

import android.view.KeyEvent
import android.view.MotionEvent

import com.dallevex.fig.gamingroom.api.IFigTouchActionListener
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomModule
import com.dallevex.fig.gamingroom.impl.protocol.pc.TouchEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.TouchEventPoint
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.util.ArrayList

class FigCPGameAction : ITouchAction {
    override fun onTouch(e: MotionEvent): Boolean {
        val action = e.actionMasked
        val pointerCount = e.pointerCount


        FigLogManager.info(
            TAG, "onTouch action=%s, actionIndex=%s, pointerCounts=%s",
            action, e.actionIndex, pointerCount
        )

        val pointList = ArrayList<TouchEventPoint>()
        if (pointerCount > 0) {
            // On move every pointer is reported, otherwise only the one that changed
            for (i in 0 until pointerCount) {
                // Example: a second finger landing gives POINTER_DOWN with actionIndex 1 and
                // pointerCount 2, so only pointer 1 is added. A MOVE with two pointers adds both.
                if (i == e.actionIndex || action == MotionEvent.ACTION_MOVE
                ) {
                    val point = TouchEventPoint()

                    point.id = e.getPointerId(i)
                    point.x = e.getX(i)
                    point.y = e.getY(i)

                    pointList.add(point)
                }
            }
        }

        // DOWN and POINTER_DOWN map to 0, MOVE to 1, and UP and POINTER_UP to 2. Any other action,
        // such as CANCEL, maps to 3. First and later fingers share a type and differ only by the
        // point ids.
        val eventType: Int = when (action) {
            MotionEvent.ACTION_DOWN -> 0
            MotionEvent.ACTION_UP -> 2
            MotionEvent.ACTION_POINTER_UP -> 2
            MotionEvent.ACTION_MOVE -> 1
            MotionEvent.ACTION_POINTER_DOWN -> 0
            else -> 3
        }

        val touchEvent = TouchEvent()
        touchEvent.event_type = eventType
        touchEvent.touch_points = pointList

        FigLogManager.info(TAG, "onTouch event=%s", touchEvent)

        // With no module the event is dropped silently, yet true is still returned, so the view
        // keeps consuming the gesture.
        val module: FigGamingRoomModule? = FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?
        if (module != null) {
            module.sendControlEvent(touchEvent)
        }

        return true
    }

    override fun setTouchActionListener(listener: IFigTouchActionListener?) {
        FigLogManager.debug(TAG, "setTouchActionListener")
    }

    override fun reset() {
    }

    /**
     * Returning false leaves mouse events to other handlers.
     */
    override fun onMousePeripherals(event: MotionEvent?): Boolean {
        return false
    }

    override fun onMousePeripheralsPro(event: KeyEvent?): Boolean {
        return false
    }

    companion object {
        private const val TAG = "FigCPGameAction"
    }
}
