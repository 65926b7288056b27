/*
 * Turns touches on the given view into clicks, firing the listener when a finger goes down and
 * comes up again without having moved 20 pixels or more on either axis since the down.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview

import android.view.MotionEvent
import android.view.View

/**
 * Not support long click !
 */
internal class ViewClickFixHelper (private val view: View, private val onClickListener: View.OnClickListener) {
    private var mDownX: Float = 0.toFloat()
    private var mDownY: Float = 0.toFloat()
    /**
     * Reset to true on every down and cleared for the rest of the gesture once any move event
     * leaves the 20-pixel box.
     */
    private var mShouldClick: Boolean = true

    fun work() {
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mDownX = event.x
                        mDownY = event.y
                        mShouldClick = true
                    }
                    MotionEvent.ACTION_UP -> if (mShouldClick) {
                        onClickListener.onClick(v)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (mShouldClick) {
                            mShouldClick = canClick(event.x, event.y)
                        } else {
                            // After the finger has strayed, later move events are reported as
                            // unhandled.
                            return false
                        }
                    }
                }
                return true
            }
        })
    }

    private fun canClick(moveX: Float, moveY: Float): Boolean {
        // Down at (100,100) and a move to (115,125) gives dx 15 and dy 25, so this returns false
        // and the click is cancelled.
        return Math.abs(moveX - mDownX) < 20 && Math.abs(moveY - mDownY) < 20
    }
}
