/*
 * Captures where a press starts and ends on a view and reports both points when the view is
 * clicked. The touch listener stores the down and up positions, either view-local or screen
 * coordinates depending on the flag, and the debounced click listener passes those stored points
 * to the callback.
 */
package com.dallevex.fig.utils

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

/**
 * 获取view的点击事件的xy坐标
 * view的点击事件的xy坐标；
 * 1、相对自身；
 * 2、相对全屏幕
 */


class ViewClickProxy @JvmOverloads constructor(val view: View, private val isRelateToSelf: Boolean = true, private val clickListener: OnClickListener) {
    /**
     * Written only by the touch listener and read by the click callback; each is zero until the
     * first touch.
     */
    private var mDownX = 0
    private var mDownY = 0
    private var mUpX = 0
    private var mUpY = 0
    init {
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //这里获取相对自身的点击坐标
                    if (isRelateToSelf) {
                        mDownX = event.x.toInt()
                        mDownY = event.y.toInt()
                    } else {
                        //只能获取相对于屏幕的坐标
                        mDownX = event.rawX.toInt()
                        mDownY = event.rawY.toInt()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isRelateToSelf) {
                        mUpX = event.x.toInt()
                        mUpY = event.y.toInt()
                    } else {
                        mUpX = event.rawX.toInt()
                        mUpY = event.rawY.toInt()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own handling still runs
            // and can fire the click listener below.
            false
        }
        // The click fires after ACTION_UP has been handled, so both stored points come from the
        // same gesture.
        view.setOnClickListener(object: DebouncingOnClickListener(300) {
            override fun doClick(view: View?) {

                // If the view is null, the callback is skipped.
                view?.apply {
                    clickListener.onClick(this, Point(mDownX, mDownY), Point(mUpX, mUpY))
                }
            }
        })
    }

    fun interface OnClickListener {
        fun onClick(view: View, downPoint: Point, upPoint: Point)
    }
}
