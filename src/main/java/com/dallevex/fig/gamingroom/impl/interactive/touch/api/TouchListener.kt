/*
 * Combines the pinch-zoom and single-pointer callbacks into one listener, adding setup with the
 * touch area and video sizes and a switch between single and double touch modes.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch.api

/**
 * <p>
 * 统一的键鼠触屏事件监听
 */
interface TouchListener :
    DoubleTouchListener,
    SingleTouchListener {

    /**
     * 初始化信息：videoSurfaceView的显示大小和当前video的大小
     *
     */
    fun initTouchConfig(touchWidth: Int, touchHeight: Int, videoWidth: Int, videoHeight: Int)

    /**
     * 设置模式
     *
     */
    fun setTouchMode(mode: FigTouchMode)

    enum class FigTouchMode {
        SINGLE_MODE, DOUBLE_MODE
    }
}
