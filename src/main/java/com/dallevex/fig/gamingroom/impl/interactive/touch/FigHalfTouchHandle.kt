/*
 * Forwards touch events to a single shared listener, keeping its own copy of the latest down event
 * so that move and up or cancel callbacks can measure against where the touch began; all state
 * lives in this object and is shared by every caller.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch

import android.view.MotionEvent

/**
 * 触摸事件分发，将按下、移动、抬起事件回调给监听器
 */
object FigHalfTouchHandle {

    /**
     * 回调Listener
     */
    @JvmField
    var mListener: OnFigHalfTouchHandleListener? = null

    /**
     * 点击事件记录
     */
    @JvmField
    var mDownMotionEvent: MotionEvent? = null

    fun motionEventChange(event: MotionEvent?) {
        // A null event, and any action besides down, move, up and cancel, matches no branch and is
        // ignored.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The previous copy is recycled before it is replaced; the copy is needed because
                // the framework may reuse the incoming event object.
                mDownMotionEvent?.recycle()
                mDownMotionEvent = MotionEvent.obtain(event)
                mListener?.onActionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // The down event is null if no down has been seen yet.
                mListener?.onActionMove(mDownMotionEvent, event)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                mListener?.onActionUP(mDownMotionEvent, event)
            }
        }
    }

    fun setHalfTouchHandleListener(listener: OnFigHalfTouchHandleListener?) {
        mListener = listener
    }

    /**
     * 触屏事件监听器
     */
    interface OnFigHalfTouchHandleListener {

        /**
         * 触摸按下
         * @param downEvent 按下事件
         */
        fun onActionDown(downEvent: MotionEvent?)

        /**
         * 触摸移动
         * @param downEvent 按下事件
         * @param currentEvent 当前触摸事件
         */
        fun onActionMove(downEvent: MotionEvent?, currentEvent: MotionEvent?)

        /**
         * 触摸抬起
         * @param downEvent 按下事件
         * @param upEvent 抬起事件
         */
        fun onActionUP(downEvent: MotionEvent?, upEvent: MotionEvent?)
    }

}
