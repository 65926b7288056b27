package com.dallevex.fig.gamedetail.view

import android.view.MotionEvent

/**
 * Takes the same parameters as GestureDetector's onFling callback, in the same order.
 */
interface OnSingleFlingListener {
    /**
     * A callback to receive a notification of a single fling on the view.
     */

    fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
}
