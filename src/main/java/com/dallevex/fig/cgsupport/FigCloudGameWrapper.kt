/*
 * Singleton entry point for the cloud-game SDK. initSDK runs the interface default, which forwards
 * to FigCloudGame, and then hooks up the FigGamingRoomWrapper listeners. Start and resume requests
 * go to FigGamingRoomComponent.gamingRoomUI. Ending a game never exits directly: it shows a
 * confirmation alert on the top activity, or on the stored context. Only the positive button
 * reports a lifecycle event and then calls exitGame. Log registration and status queries pass
 * through to the interface defaults.
 */
package com.dallevex.fig.cgsupport

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.IFigInitCallback
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.IFigLogApi

object FigCloudGameWrapper: IFigCloudGameWrapper {

    override fun initSDK(context: Application, isTestEnv: Boolean, debuggable: Boolean, hotFixVersionCode: Int, callback: IFigInitCallback) {
        // The super call first forwards to FigCloudGame.initSDK; FigGamingRoomWrapper.init then
        // registers the queue-privilege and recovery callbacks.
        super.initSDK(context, isTestEnv, debuggable, hotFixVersionCode, callback)
        FigGamingRoomWrapper.init()
    }

    override fun registerLogApi(api: IFigLogApi) {
        super.registerLogApi(api)
    }

    override fun startGame(activity: Activity, gameId: String) {
        FigGamingRoomComponent.gamingRoomUI.startGame(activity, gameId)
    }

    override fun startGame(activity: Activity, startUpArgs: GameStartArgs) {
        // Starts by game id alone, the same path as startGame(activity, gameId).
        FigGamingRoomComponent.gamingRoomUI.startGame(activity, startUpArgs.mGameId)
    }

    override fun getGameStatus(): FigGamingStatus {
        return super.getGameStatus()
    }

    override fun resumeGame() {
        FigGamingRoomComponent.gamingRoomUI.resumeGame()
    }

    override fun endGame() {
        // Falls back to the context stored in FigLifecycleManager when no activity is on the
        // stack.
        var context = FigLifecycleManager.gStack.topActivity() ?: FigLifecycleManager.mContext
        // The alert's floating flag copies whether the floating window is showing at this moment.
        var enableFloating = FloatingWindowManager.getInstance().isShowing
        val builder = FigKiwiAlert.Builder(context)
        builder.setTitle(R.string.exit_game_title)
        builder.setMessage(R.string.exit_game_msg)
        builder.setPositiveButton(R.string.exit_game_confirm)
        builder.setNegativeButton(R.string.exit_game_cancel)
        builder.setFloating(enableFloating)
        // The negative button and any other button do nothing; only BUTTON_POSITIVE reports and
        // exits.
        builder.setClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Reports event 3010 when the processor is running and 2170 otherwise, always
                // before exitGame is called.
                if (FigGamingRoomProcessor.isRunning()) {
                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent3010)
                } else {
                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2170)
                }
                FigGamingRoomComponent.gamingRoomUI.exitGame()
            }
        }
        builder.show()
    }

}
