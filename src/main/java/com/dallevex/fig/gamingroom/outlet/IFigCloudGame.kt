/*
 * Declares the public surface for the cloud game: set up the SDK and logging, start, resume and
 * end a game, and read its status.
 */
package com.dallevex.fig.gamingroom.outlet

import android.app.Activity
import android.app.Application

import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.IFigInitCallback
import com.dallevex.fig.gamingroom.log.IFigLogApi

interface IFigCloudGame {

    /**
     * FigCloudGame's version forwards the callback's config lookups only if it also implements
     * IFigGamingRoomCallback.
     */
    fun initSDK(
        context: Application,
        isTestEnv: Boolean,
        debuggable: Boolean,
        hotFixVersionCode: Int,
        callback: IFigInitCallback
    )

    fun registerLogApi(api: IFigLogApi)

    fun startGame(activity: Activity, gameId: String)

    fun resumeGame()

    fun endGame()

    fun getGameStatus(): FigGamingStatus

}
