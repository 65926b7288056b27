/*
 * Extends IFigCloudGame with default methods that forward initSDK, registerLogApi and
 * getGameStatus to FigCloudGame. It adds a startGame overload taking GameStartArgs that each
 * implementation must supply.
 */
package com.dallevex.fig.cgsupport

import android.app.Activity
import android.app.Application
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.IFigInitCallback
import com.dallevex.fig.gamingroom.log.IFigLogApi
import com.dallevex.fig.gamingroom.outlet.FigCloudGame
import com.dallevex.fig.gamingroom.outlet.IFigCloudGame

interface IFigCloudGameWrapper: IFigCloudGame {

    override fun initSDK(context: Application, isTestEnv: Boolean, debuggable: Boolean, hotFixVersionCode: Int, callback: IFigInitCallback) {
        FigCloudGame.initSDK(context, isTestEnv, debuggable, hotFixVersionCode, callback)
    }

    override fun registerLogApi(api: IFigLogApi) {
        FigCloudGame.registerLogApi(api)
    }

    /**
     * Has no default body, so each implementer decides how GameStartArgs maps to a game start.
     */
    fun startGame(activity: Activity, startUpArgs: GameStartArgs)

    override fun getGameStatus(): FigGamingStatus {
        return FigCloudGame.getGameStatus()
    }

}
