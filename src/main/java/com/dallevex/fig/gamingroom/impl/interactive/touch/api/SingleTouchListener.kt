package com.dallevex.fig.gamingroom.impl.interactive.touch.api

/**
 * <p>
 * 键鼠触屏通知，触屏事件主要分为两大类，一个是针对整个video的转向，另一个是针对整个video的click和long click
 */
interface SingleTouchListener {

    /**
     * video转向通知
     *
     * @param posX x坐标
     * @param posY y坐标
     */
    fun onWhole(posX: Float, posY: Float, over: Boolean)

    /**
     * 屏幕点击通知
     */
    fun onWholeClick(posX: Float, posY: Float)

    /**
     * 只是FIRST_DOWN事件，坐标更新用的
     *
     * @param posX x坐标
     * @param posY y坐标
     */
    fun onFirstDown(posX: Float, posY: Float)

    /**
     * 速度计算专用，只计算视角模式
     *
     * @param x         x坐标
     * @param y         y坐标
     * @param xVelocity x轴方向的速度
     * @param yVelocity y轴方向的速度
     */
    fun onCalculateVelocity(x: Float, y: Float, xVelocity: Float, yVelocity: Float)

    /**
     * 只是move或者fling事件(且是视角模式)
     *
     * @param posX x坐标
     * @param posY y坐标
     */
    fun onlyFling(posX: Float, posY: Float)

    /**
     * 触摸起来，主要用于视角模式
     *
     * @param posX 抬起来的x坐标
     * @param posY 抬起来的y坐标
     */
    fun stopShortClick(posX: Float, posY: Float)

    /**
     * 长按事件,主要用于开始移动屏幕
     */
    fun startLongClick(posX: Float, posY: Float)

    /**
     * 停止长按或者结束视角模式移动
     */
    fun stopLongClick(posX: Float, posY: Float)

    /**
     * 长按过程中触摸屏暂未抬起，移动鼠标，实际是移动手机屏幕，用于视角模式
     *
     * @param posX      x坐标
     * @param posY      y坐标
     * @param xVelocity x轴方向的速度
     * @param yVelocity y轴方向的速度
     */
    fun onlyMoveMouse(
        posX: Float,
        posY: Float,
        distanceX: Float,
        distanceY: Float,
        xVelocity: Float,
        yVelocity: Float
    )

    /**
     * 只游戏手柄用的
     *
     */
    fun onlyMoveMouseOnGamepad(
        posX: Float,
        posY: Float,
        distanceX: Float,
        distanceY: Float,
        xVelocity: Float,
        yVelocity: Float
    )

    /**
     * 鼠标lock状态的坐标变化
     *
     */
    fun longClickMoveMouse(
        posX: Float,
        posY: Float,
        distanceX: Float,
        distanceY: Float,
        xVelocity: Float,
        yVelocity: Float
    )

    /**
     * 鼠标的移动
     *
     */
    fun moveByMousePeripherals(
        distanceX: Float,
        distanceY: Float,
        buttonState: Int
    )

    /**
     * Reports a button press or release from a mouse peripheral. isDown tells the two apart, and
     * actionState identifies the button or action involved. Motion from the same device arrives
     * separately through moveByMousePeripherals, together with the current buttonState.
     */
    fun actionByMousePeripherals(
        isDown: Boolean,
        actionState: Int
    )
}
