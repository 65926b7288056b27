/*
 * Singleton Runnable that tells the gaming room UI to exit the game, passing true.
 */
package com.dallevex.fig.home.game.presenter

import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent

internal object ExitGameRunnable : Runnable {
    override fun run() {
        FigGamingRoomComponent.gamingRoomUI.exitGame(true)
    }
}
