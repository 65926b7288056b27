/*
 * When run, ends a touch on the given control by calling its onActionUp.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.graphics.Rect
import android.view.MotionEvent

internal class DispatchTouchUpRunnable(private val rect: Rect, private val view: FigGameControl, private val event: MotionEvent, private val owner: FigGroupControl) : Runnable {

    override fun run() {
        view.onActionUp()
    }
}
