package com.dallevex.fig.gamingroom.impl.interactive.touch

/**
 * Size, zoom and offset of the player view, saved by FigGamingRoomPlayerScaler so the zoom can be
 * put back on the player and the mouse later.
 */
data class FigPlayerViewState(
    val mWidth: Int,
    val mHeight: Int,
    val mScale: Float,
    val mTranslateX: Float,
    val mTranslateY: Float
)
