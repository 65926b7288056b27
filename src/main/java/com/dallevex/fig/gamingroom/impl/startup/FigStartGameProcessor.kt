/*
 * Moves a cloud game session between queuing and playing, based on FigGamingStatusManager state
 * and the arguments held in GameConnectManager.mStartUpArgs. The resume paths pick queue or game,
 * remove the floating window and bring the matching screen forward. The switch paths first leave
 * the current queue or disconnect the current game asynchronously. Only in the success callback do
 * they replace the start arguments with initStartUpArgs and re-enter startQueuing. On failure a
 * toast is shown, and the current arguments stay in place.
 */
package com.dallevex.fig.gamingroom.impl.startup

import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomPrompt
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.queue.FigGamingRoomQueueUI
import com.dallevex.fig.gamingroom.impl.queue.FigQueueRequestManager
import com.dallevex.fig.gamingroom.impl.service.FigGamingRoomService
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigStartGameProcessor {

    private const val TAG = "FigStartGameProcessor"

    /**
     * 恢复排队或游戏
     */
    fun resumeQueueOrGame() {
        // A started game takes precedence over queuing; if the state is neither, nothing happens.
        if (FigGamingStatusManager.isStarted()) {
            // 恢复游戏
            resumeGame()
        } else if (FigGamingStatusManager.isQueuing()) {
            // 恢复排队
            resumeQueue()
        }
    }

    /**
     * 校验成功
     */
    fun startQueuing(startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "校验成功，开始排队")
        // Enqueueing is skipped while a game is marked started; the switch paths call this only
        // after their exit or disconnect succeeds.
        if (!FigGamingStatusManager.isStarted()) {
            FigGamingRoomQueue.enqueue(startUpArgs)
        }
    }

    /**
     *恢复排队
     */
    fun resumeQueue() {
        FigLogManager.info(TAG, "恢复排队")
        FigGamingRoomQueue.resumeQueue()
        // In the foreground the floating window is replaced by the queue dialog; in the background
        // the app is brought forward instead.
        if (FigLifecycleManager.isForeGround()) {
            FloatingWindowManager.getInstance().destroyOnMainThread()
            // 显示Fragment
            FigGamingRoomQueueUI.showQueuingFragment(GameConnectManager.mStartUpArgs)
        } else {
            // 返回app
            FigGamingRoomLauncher.returnToApp()
        }
    }

    /**
     * 切换正在排队的游戏
     */
    fun switchQueue(startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "排队中切换游戏")
        // With no current arguments the method returns before leaving the queue, so nothing is
        // switched.
        val gameId = GameConnectManager.mStartUpArgs?.mGameId ?: return
        FigQueueRequestManager.exitCloudGameQueue(
            gameId,
            false,
            object : FigQueueRequestManager.OnExitQueueCallback {
                // Statistics are stopped and the old queue invalidated before the new arguments
                // replace the old ones, so the new enqueue starts from clean state.
                override fun onSuccess() {
                    // 关闭统计
                    FigGamingRoomStatistics.onStop()
                    // 移除队列
                    FigGamingRoomQueue.invalidQueue()
                    // 新的启动参数从头开始执行
                    GameConnectManager.initStartUpArgs(startUpArgs)
                    startQueuing(startUpArgs)
                }

                override fun onError(msg: String?) {
                    ToastUtil.showStringResToast(R.string.switch_game_fail)
                }
            })
    }

    /**
     * 恢复游戏
     */
    fun resumeGame() {
        FloatingWindowManager.getInstance().destroyOnMainThread()
        // The floating window is removed before the null check, so it goes even when there are no
        // arguments to resume.
        val startUpArgs = GameConnectManager.mStartUpArgs ?: return
        FigLogManager.info(TAG, "恢复游戏 startUpArgs=$startUpArgs")
        FigGamingRoomPrompt.updatePrompt(7)
        //启动游戏界面
        FigGamingRoomLauncher.returnToGamingRoom(startUpArgs)
        //重新拉流
        val gamingRoomModule =
            FigGamingRoomComponent.getGamingRoomModule() ?: FigGamingRoomComponent.getGamingRoomModule(
                startUpArgs.mMobileGame
            )
        gamingRoomModule.startCloudGame(startUpArgs)
        //移除通知
        FigGamingRoomService.removeNotification()
    }

    /**
     * 切换游戏
     */
    fun switchGame(startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "切换游戏 startUpArgs=$startUpArgs")
        // The game id is captured before disconnecting. A different game closes the room activity
        // with result code 0, remaining time 0 and no feedback; the same game keeps the room open
        // and only stops the stream.
        val originGameId = GameConnectManager.gameId
        GameConnectManager.disconnect(false, object : GameConnectManager.OnDisconnectCallback {
            override fun onDisConnectSuccess() {
                if (originGameId != startUpArgs.mGameId) {
                    FigGamingRoomLauncher.finishGamingRoom(0, 0, false)
                }
                FigGamingRoomComponent.getGamingRoomModule()?.stopCloudGame(false, false)
                FloatingWindowManager.getInstance().destroyOnMainThread()
                // 移除通知
                FigGamingRoomService.removeNotification()

                // 新的启动参数从头开始执行
                GameConnectManager.initStartUpArgs(startUpArgs)
                startQueuing(startUpArgs)
            }

            override fun onDisConnectFail() {
                // The disconnect failed, so the current game and its arguments stay unchanged.
                ToastUtil.showStringResToast(R.string.switch_game_fail)
            }
        })
    }
}
