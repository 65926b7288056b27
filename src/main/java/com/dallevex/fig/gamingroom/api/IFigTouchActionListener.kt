/*
 * Receives cursor and touch updates: mouse visibility, position, image bytes and size, scale and
 * translation, long clicks, right-joystick movement and scale changes.
 */
package com.dallevex.fig.gamingroom.api

interface IFigTouchActionListener {

    fun onMouseVisibleChange(visible: Boolean)

    fun onMousePositionChange(x: Int, y: Int)

    /**
     * The image bytes may be null.
     */
    fun onMousePNGChange(png: ByteArray?)
    fun onMouseScaleAndTranslation(
        translateX: Float,
        translateY: Float,
        scale: Float)

    fun onMouseSizeChange(w: Int, h: Int)

    fun onLongClick(offsetX: Float, offsetY: Float)

    /**
     * Passes both the remaining deltas and the velocities for each axis.
     */
    fun onRightJoyStickDelta(deltaXRemained: Float, deltaYRemained: Float, xVelocity: Float, yVelocity: Float)

    fun onScaleChange(scale: Float)
}
