/*
 * Wraps a view so that its click callback also receives where the touch went down and came up. A
 * touch listener records the coordinates, relative to the view or as raw screen values. A
 * DebouncingOnClickListener then passes them on with the clicked view.
 */
package com.duowan.kiwi.ui

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

/**
 * 控件点击代理 保存touch事件压下点和弹起点
 */
class ViewClickProxy @JvmOverloads constructor(val view: View, private val isRelateToSelf: Boolean = true, private val clickListener: OnClickListener) {

    /**
     * Coordinates are truncated to whole pixels and keep the latest gesture's values until the
     * next down or up event overwrites them.
     */
    private var mDownX: Int = 0
    private var mDownY: Int = 0
    private var mUpX: Int = 0
    private var mUpY: Int = 0

    interface OnClickListener {
        fun onClick(view: View, downPoint: Point, upPoint: Point)
    }

    init {
        view.setOnTouchListener { _, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (isRelateToSelf) {
                        mDownX = event.x.toInt()
                        mDownY = event.y.toInt()
                    } else {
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

            // Returning false leaves the event unconsumed, so the view still runs its normal click
            // handling, which reaches the listener below.
            false
        }

        view.setOnClickListener(object : DebouncingOnClickListener(300) {
            override fun doClick(v: View?) {
                v?.let {
                    clickListener.onClick(it, Point(mDownX, mDownY), Point(mUpX, mUpY))
                }
            }
        })
    }
}
