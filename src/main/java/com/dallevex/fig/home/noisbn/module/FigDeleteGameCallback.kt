/*
 * Listener told which game package a deletion concerned and whether it succeeded.
 */
package com.dallevex.fig.home.noisbn.module

/**
 * description : 删除游戏回调
 */
interface FigDeleteGameCallback {
    fun onDeleteGame(gamePackage: String, result: Boolean)
}
