package com.dallevex.fig.gamingroom.impl.interactive.touch.api

/**
 * Callback for two-finger gestures: moving the midpoint between the fingers, and pinch scaling
 * around a centre point.
 */
interface DoubleTouchListener {
    /**
     * 缩放中点
     *
     * @param dx 中点x方向的移动距离
     * @param dy 中点y方向的移动距离
     */
    fun onPositionChange(dx: Float, dy: Float): Boolean

    /**
     * 返回当前的缩放级别
     *
     * @param scale 当前缩放因子,增大或缩小
     * @param centerX 缩放中心x坐标
     * @param centerY 缩放中心y坐标
     */
    fun onScaleChange(scale: Float, centerX: Float, centerY: Float): Float
}
