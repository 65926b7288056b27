/*
 * Keeps the player's last running cloud game and drives the prompt that lets them resume it or
 * drop it after an abnormal exit. recovery asks the server for the user's running game and caches
 * its info and room id. It then either resumes at once or tells the registered
 * IFigAbnormalRecoveryCallback which prompt action to show. onRecovery either resumes the room
 * through the gaming room UI or disconnects it, and both it and onCancel clear the cached data.
 * startRecoveryTimer runs a per-second countdown in mRemainTime, reports it to the
 * RecoveryCallback and disconnects the room when it runs out.
 */
package com.dallevex.fig.gamingroom.impl.processor

import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.GetUserRunningGameReq
import com.duowan.HUYA.GetUserRunningGameRsp
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.utils.Config
import com.dallevex.fig.gamingroom.impl.speed.FigSpeedMeasurement
import com.dallevex.fig.gamingroom.impl.startup.FigStartGamePreprocessor

import java.util.concurrent.atomic.AtomicInteger

/**
 * A single shared instance, so the cached game, both callbacks and the countdown are process-wide
 * state used by the network callback, the timer and UI callers.
 */
internal object FigGamingRoomAbnormalRecovery {
    private const val TAG = "FigGamingRoomAbnormalRecovery"

    //消除异常的UI
    const val RECOVERY_ACTION = 1
    /**
     * Shown when the game runs on another device and cannot be played here, offerFail is false and
     * the game does not use PAAS.
     */
    const val PLATFORM_NOT_SUPPORT_ACTION = 2
    /**
     * Shown instead of PLATFORM_NOT_SUPPORT_ACTION when the cross-device game is unplayable here
     * and recovery was called with offerFail true.
     */
    const val PLATFORM_NOT_SUPPORT_SWITCH_ACTION = 3
    /**
     * Shown when the game runs on another device but the server marks it available here
     * (iIsAvailable == 1).
     */
    const val MULTI_PLATFORM_ACTION = 4

    /**
     * 历史最近一次游玩的游戏信息
     */
    private var mGameInfo: CloudGameBaseInfo? = null
    private var mServerIP = ""
    private var mServerPort = 0
    /**
     * Room of the cached game. It goes to recoverGame on resume and to
     * GameConnectManager.disconnect otherwise, so it must be read before clearRecoveryData empties
     * it.
     */
    private var mRoomId = ""

    /**
     * 判断下线之后是否在60s内重连的相关逻辑
     */
    private const val TIME: Int = 60
    /**
     * Seconds left on the countdown. A resume continues the running countdown; stopRecoveryTimer
     * puts it back to TIME, so the next countdown starts from the full time.
     */
    private val mRemainTime = AtomicInteger(TIME)
    /**
     * Receives the remaining seconds once on registration and again after each later timer tick,
     * posted to the main thread.
     */
    private var mCallback: RecoveryCallback? = null
    /**
     * Shows or hides the prompt; setting it to null first hides the prompt through the previous
     * callback.
     */
    private var mRecoveryCallback: IFigAbnormalRecoveryCallback? = null
    /**
     * Created on the first countdown and reused afterwards; it is only restarted when it is not
     * already running.
     */
    private var mTimer: FigControlTimer? = null


    interface IFigAbnormalRecoveryCallback {
        /**
         * 显示恢复游戏UI
         */
        fun onShowRecoveryUI(action: Int, gameInfo: CloudGameBaseInfo?)

        /**
         * 隐藏恢复游戏UI
         */
        fun onHideRecoveryUI()
    }

    private fun hideRecoveryFragment() {
        mRecoveryCallback?.onHideRecoveryUI()
    }

    /**
     * The game info passed on may be null when nothing is cached, for example after
     * clearRecoveryData.
     */
    fun showRecoveryFragment(action: Int) {
        mRecoveryCallback?.onShowRecoveryUI(action, mGameInfo)
    }

    /**
     * Stopping also refills the countdown to TIME, so every path through onCancel or onRecovery
     * leaves the next countdown starting at 60.
     */
    private fun stopRecoveryTimer() {
        mTimer?.let {
            FigLogManager.info(TAG, "stopRecoveryTimer")
            it.stop()
        }
        mRemainTime.set(TIME)
    }


    /**
     * After this, onRecovery only stops the timer and hides the prompt until recovery caches a
     * game again.
     */
    fun clearRecoveryData() {
        mGameInfo = null
        mServerIP = ""
        mServerPort = 0
        mRoomId = ""
    }

    /**
     * The user declined: the countdown stops, the prompt hides and the game UI exits before the
     * cached game is forgotten.
     */
    fun onCancel() {
        FigLogManager.info(TAG, "onCancel")
        stopRecoveryTimer()
        hideRecoveryFragment()
        FigGamingRoomComponent.gamingRoomUI!!.exitGame(true)
        clearRecoveryData()

    }

    /**
     * With recovery true, the start arguments are rebuilt from the cached game and mRoomId is
     * resumed. With false, event 1041 is reported and the room is disconnected. The timer and
     * prompt are stopped first in both cases. The cache is cleared at the end whether or not the
     * disconnect later succeeds.
     */
    fun onRecovery(recovery: Boolean, source: FigGamingRoomSourceEnum = FigGamingRoomSourceEnum.YOWA_DEFAULT) {
        FigLogManager.info(TAG, "onRecovery recovery=%s", recovery)
        stopRecoveryTimer()
        hideRecoveryFragment()
        mGameInfo?.let {
            // iGameType 2 marks a mobile game; the orientation flag is passed as the inverse of
            // bIsVertical.
            val isMobileGame = it.iGameType == 2
            if (recovery) {
                val args = GameStartArgs(
                    it.sGamePackage,
                    it.sGameName,
                    it.sMainCover,
                    it.sMobilePic,
                    it.sWebPic,
                    isMobileGame,
                    it.bIsVertical.not(),
                    it.vOpType,
                    it.vLoginType,
                    source.source,
                    it.iCodeRateType,
                    it.iTrialType,
                    it.sTrialGuideAction,
                    it.iAIType,
                    it.vAIUIInfo,
                    it.tHaiMaInfo
                )
                // A null gaming room UI skips the resume, but the click report below is still
                // sent.
                FigGamingRoomComponent.gamingRoomUI?.recoverGame(mRoomId, args)

                //上报点击游戏的kvid
                FigGamingRoomReport.reportClickStartGame(
                    args.mGameId,
                    args.mGameName,
                    args.mMobileGame,
                    args.mSource,
                )
            } else {
                FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1041)
                // mRoomId is read here, before the clearRecoveryData after this block empties it;
                // the success callback clears once more.
                GameConnectManager.disconnect(mRoomId, true, object : GameConnectManager.OnDisconnectCallback {
                    override fun onDisConnectSuccess() {
                        clearRecoveryData()
                    }

                    override fun onDisConnectFail() {
                        FigLogManager.info(TAG, "onDisConnectFail")
                    }
                })

            }
        }
        clearRecoveryData()
    }

    /**
     * 尝试恢复游戏
     * @param recoveryDirectly： true 如果有正在玩的游戏，直接重连, false 进行入口判断是否弹出异常的UI
     */
    fun recovery(recoveryDirectly: Boolean, offerFail: Boolean) {
        // Nothing happens while a disconnect is being retried or a game is starting: no request is
        // sent and no UI is shown.
        if (GameConnectManager.retryDisconnect() || FigGamingStatusManager.isStarted()) {
            FigLogManager.info(TAG, "recovery 游戏正在退出或者游戏正在启动")
            return
        }
        // Asks the server for this user's running game; the answer arrives later in the callbacks
        // below.
        val reportReq = GetUserRunningGameReq()
        reportReq.tId = UserIdGenerator.getUserId()
        FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1030)
        NS.get(CloudGameUI::class.java)
            .getUserRunningGame(reportReq)
            .enqueue(object : NSCallback<GetUserRunningGameRsp?> {
                override fun onResponse(event: NSResponse<GetUserRunningGameRsp?>?) {
                    event?.data?.let { getUserRunningGameRsp ->
                        if (getUserRunningGameRsp.sGameId.isNullOrEmpty() || getUserRunningGameRsp.tId == null) {
                            // Without a game id or user id there is nothing to resume, so the game
                            // UI exits and return@let falls through to resetStatistics.
                            FigLogManager.info(TAG, "getUserRunningGame 没有历史游戏， 忽略")
                            FigGamingRoomComponent.gamingRoomUI?.exitGame(true)
                            return@let
                        }

                        // The non-local returns below leave onResponse. The trailing
                        // resetStatistics therefore only runs when the response data, its ids or
                        // tGameInfo is missing.
                        getUserRunningGameRsp.tGameInfo?.let {
                            mGameInfo = it
                            mServerIP = getUserRunningGameRsp.sServerIP
                            mServerPort = getUserRunningGameRsp.iServerPort
                            mRoomId = getUserRunningGameRsp.sRoomId

                            //区分同设备、跨设备 ( 如果是跨设备需要区分不同平台，是否支持跨平台时候 ）
                            when {
                                // A matching GUID means the game runs on this device. It is
                                // resumed at once when recoveryDirectly or the auto_test config
                                // flag is set; otherwise the recovery prompt is shown.
                                getUserRunningGameRsp.tId.sGuid == UserIdGenerator.getGuid() -> {
                                    FigLogManager.info(TAG, "getUserRunningGame 历史游戏是同设备")
                                    //同设备重连, 停止测速
                                    FigSpeedMeasurement.stop()
                                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1040)
                                    if (recoveryDirectly
                                        || Config.getInstance(FigLifecycleManager.mContext)
                                            .getBoolean("auto_test", false)
                                    ) {
                                        onRecovery(
                                            true,
                                            FigGamingRoomSourceEnum.CRASH_RECONNECT
                                        )
                                    } else {
                                        showRecoveryFragment(
                                            RECOVERY_ACTION
                                        )
                                    }

                                }
                                // The game runs on another device but is playable here, so the
                                // prompt lets the user take it over.
                                getUserRunningGameRsp.iIsAvailable == 1 -> {
                                    FigLogManager.info(TAG, "getUserRunningGame 历史游戏是跨设备可玩的游戏")
                                    //是当前平台可玩的游戏,
                                    FigSpeedMeasurement.stop()
                                    showRecoveryFragment(
                                        MULTI_PLATFORM_ACTION
                                    )
                                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1040)

                                }
                                else -> {
                                    // With offerFail the switch prompt is shown. Otherwise a PAAS
                                    // game is disconnected without any prompt, and every other
                                    // game gets the plain not-supported prompt.
                                    FigLogManager.info(TAG, "getUserRunningGame 历史游戏是跨设备不可玩的游戏")

                                    //使用PAAS的海马云游戏直接断开
                                    if (offerFail) {
                                        showRecoveryFragment(
                                            PLATFORM_NOT_SUPPORT_SWITCH_ACTION
                                        )
                                    } else {
                                        it.tHaiMaInfo?.let { haiMaCloudInfo ->
                                            if (haiMaCloudInfo.iUsePAAS != 0) {
                                                GameConnectManager.disconnect(mRoomId, true, null)
                                                // Leaves onResponse, skipping both resetStatistics
                                                // calls and keeping the cached data just stored.
                                                return
                                            }
                                        }
                                        showRecoveryFragment(
                                            PLATFORM_NOT_SUPPORT_ACTION
                                        )
                                    }

                                    FigStartGamePreprocessor.resetStatistics()
                                }
                            }
                            // Skips the trailing resetStatistics, so the same-device and playable
                            // cross-device branches do not reset statistics.
                            return
                        }
                        FigLogManager.info(TAG, "getUserRunningGame 历史游戏数据异常， 忽略")

                        FigGamingRoomComponent.gamingRoomUI?.exitGame(true)
                    }
                    FigStartGamePreprocessor.resetStatistics()
                }

                // A network failure exits the game UI but does not reset the start statistics,
                // unlike the cancelled path.
                override fun onError(error: NSException) {
                    FigLogManager.error(TAG, "recovery onError ", error)
                    FigGamingRoomComponent.gamingRoomUI?.exitGame(true)
                }

                override fun onCancelled() {
                    FigLogManager.info(TAG, "recovery onCancelled")
                    FigStartGamePreprocessor.resetStatistics()
                }
            })
    }

    /**
     * Pushes the current remaining seconds at once, so a newly attached view shows the countdown
     * without waiting for a tick.
     */
    fun setCallback(callback: RecoveryCallback?) {
        mCallback = callback
        callback?.onRemainTime(mRemainTime.get())
    }

    fun setRecoveryCallback(callback: IFigAbnormalRecoveryCallback?) {
        if (callback == null) {
            mRecoveryCallback?.onHideRecoveryUI()
        }
        mRecoveryCallback = callback
    }


    interface RecoveryCallback {
        fun onRemainTime(remainTime: Int)
    }

    /**
     * Each call consumes one second, even when the timer is already running. From a full 60 the
     * first call leaves 59, and the runnable's first run is skipped because that second was just
     * taken. Each later run decrements, so the decrement that sees 1 calls onRecovery(false) and
     * disconnects. A call that sees 1 or less disconnects at once.
     */
    fun startRecoveryTimer() {
        val count = mRemainTime.getAndDecrement()
        if (count <= 1) {
            //到该onRecovery
            onRecovery(false)
        } else {
            // Belongs to this call's runnable and makes it skip its first invocation.
            var isFirst = true
            if (mTimer == null) {
                mTimer = FigControlTimer(0)
            }
            FigLogManager.info(TAG, "startRecoveryTimer")
            mTimer?.run {
                if (!isRunning()) {
                    resetAndStart(0L, 1000L, runnable = {
                        if (isFirst.not()) {
                            val count = mRemainTime.getAndDecrement()
                            // onRecovery stops the timer and refills mRemainTime to TIME.
                            if (count == 1) {
                                //到该时间退出游戏
                                onRecovery(false)
                            } else {
                                // The value is read again when the posted block runs on the main
                                // thread, not when it is posted.
                                FigLifecycleManager.runOnMainThread {
                                    mCallback?.onRemainTime(mRemainTime.get())
                                }
                            }
                        }
                        isFirst = false
                    })
                }
            }
        }
    }
}
