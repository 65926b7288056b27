/*
 * Records timing and connection details of one cloud game launch in a shared statistics model, and
 * reports lifecycle events, heartbeats and control delays through the monitor SDK. Callers invoke
 * the stage methods in launch order: onStart, queue and connect steps, stream setup, then play
 * begin, with onStop or a terminal event clearing the model. Some methods post their work to a
 * dedicated handler thread, while others write the model or send metrics directly on the caller's
 * thread. Lifecycle reporting remembers the last announced next stage so that a later error event
 * can encode where the launch failed.
 */
package com.dallevex.fig.gamingroom.impl.processor

import android.os.Handler

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.core.UserInfoProvider
import com.duowan.monitor.jce.UserId
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomStatusModule
import com.dallevex.fig.gamingroom.impl.FigNetSpeedMeasureModule
import com.dallevex.fig.gamingroom.impl.utils.FigAutoFeedback
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator

object FigGamingRoomStatistics {

    const val TAG = "FigGamingRoomStatistics"

    const val APP_ID = "YOUR_APP_ID"
    const val CONFIG_URL = "https://configapi.example"
    const val SERVICE_URL = "https://statwup.example"

    /**
     * Posted blocks run one at a time in posting order, so a change posted by onStart is applied
     * before a clear posted later by onStop.
     */
    private val mStatisticsThread: Handler = FigThreadManager.newThreadHandler("FigGamingRoomStatistics")

    private val mStatisticsModel: FigGamingRoomStatisticsModel = FigGamingRoomStatisticsModel()

    /**
     * Last stage announced as the next event; 0 means none is known yet. Error events read it when
     * they carry no stage of their own.
     */
    private var mNextEvent: Int = 0
    private var mNextEventDesc: String? = null

    fun changeGameType(gameType: Int) {
        mStatisticsThread.post {
            mStatisticsModel.mGameType = gameType
        }
    }

    fun initSessionId(sessionId: String) {
        mStatisticsThread.post {
            mStatisticsModel.setSessionId(sessionId)
        }
    }

    fun init() {
        // The SDK calls this lambda when it needs user identity. A missing generated id yields
        // null rather than a partial identity.
        val userInfoProvider = UserInfoProvider {
            val userId: com.duowan.HUYA.UserId? = UserIdGenerator.getUserId()
            if (null == userId) {
                null
            } else {
                var sTestHuYaUA = userId.sHuYaUA
                if (!sTestHuYaUA.isNullOrEmpty()) {
                    // 调试包使用测试 UA
                    if (FigLifecycleManager.mDebuggable) {
                        // Only debuggable builds get the substring rewritten; release builds send
                        // the user agent unchanged.
                        sTestHuYaUA = sTestHuYaUA.replace("adr_fig", "adr_fig_test")
                    }
                }

                UserId(userId.lUid, userId.sGuid, userId.sToken, sTestHuYaUA)
            }
        }
        // The context is read from the lifecycle manager at the moment init runs.
        MonitorSDK.init(MonitorSDK.MonitorConfig(
            FigLifecycleManager.mContext,
            APP_ID,
            CONFIG_URL,
            SERVICE_URL,
            userInfoProvider
        ))
    }

    /**
     * 开始启动
     */
    fun onStart(game: String, gameName: String, mobile: Boolean, gameType: Int, recovery: Boolean) {
        mStatisticsThread.post {
            FigLogManager.info(TAG, "onStart gameId=$game, gameType=$gameType, mobile=$mobile")

            // The time is taken inside the posted block, so it marks when the handler runs the
            // task, not when onStart was called.
            mStatisticsModel.mStartTime = System.currentTimeMillis()
            mStatisticsModel.mGame = game
            mStatisticsModel.mGameName = gameName
            mStatisticsModel.mIsMobileGame = mobile
            mStatisticsModel.mGameType = gameType
            mStatisticsModel.mRecovery = recovery

            // A recovered session skips queueing, so queue success is set here because no
            // queue-end callback will report it.
            if (recovery) {
                /*
                 * 恢复游戏时视为排队成功
                 */
                mStatisticsModel.mOfferQueueSuccess = true
            }
        }
    }

    fun onQueueEnd(){
        mStatisticsModel.mQueueEndTime = System.currentTimeMillis()
    }

    /**
     * 游戏启动界面
     */
    fun onStartGame() {
        mStatisticsModel.mStartGameTime = System.currentTimeMillis()
        updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingInit)
    }

    /**
     * 申请连接
     */
    fun onConnectStart() {
        // The time is captured before posting, so it keeps the caller's moment even if the handler
        // thread is busy.
        val connectStartTime = System.currentTimeMillis()
        mStatisticsThread.post {
            mStatisticsModel.mConnectStartTime = connectStartTime
        }
        updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingConnecting)
        // Reporting the connect-start event also stores its next event as the current stage, ready
        // for error-code attribution.
        reportGamingRoomEvent(
            event = FigGamingRoomLifeCircleEvent.LifeCircleEvent2010,
            nextEvent = FigGamingRoomLifeCircleEvent.LifeCircleEvent2020
        )
    }

    /**
     * 连接云端
     */
    fun onConnectCloud() {
        // Only the first call after a reset sets the time and advances progress. Later calls leave
        // the first timestamp untouched.
        if (mStatisticsModel.mConnectCloudTime == 0L) {
            mStatisticsModel.mConnectCloudTime = System.currentTimeMillis()
            updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingUserLogin)
        }
    }

    /**
     * 用户登录成功
     */
    fun onConnectCloudSuccess() {
        mStatisticsModel.mConnectCloudSuccessTime = System.currentTimeMillis()
    }

    /**
     * 数据校验通过
     */
    fun onLoginSig() {
        mStatisticsModel.mLoginSigSuccessTime = System.currentTimeMillis()
    }

    fun onServerInfo(serverIp: String, phoneId: String, serverVersion: String, region: String, hardware: String, machineType: String) {
        mStatisticsModel.mServerIp = serverIp
        mStatisticsModel.mRegion = region
        mStatisticsModel.mHardware = hardware
        mStatisticsModel.mMachineType = machineType
        mStatisticsModel.mPhoneId = phoneId
        mStatisticsModel.mServerVersion = serverVersion
    }

    /**
     * 排队请求
     */
    fun onOfferQueueStart() {
        mStatisticsModel.mOfferQueueStartTime = System.currentTimeMillis()
    }

    /**
     * 排队结束
     */
    fun onOfferQueueEnd(success: Boolean, code: Int) {
        mStatisticsModel.mOfferQueueEndTime = System.currentTimeMillis()
        mStatisticsModel.mOfferQueueSuccess = success

    }

    /**
     * 轮询排队
     */
    fun onPollQueue(code: Int) {
        mStatisticsModel.mPollQueueTime = System.currentTimeMillis()
    }

    fun onPushStream() {
        mStatisticsModel.mPushStreamTime = System.currentTimeMillis()
        updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingPushStream)
    }

    fun onSendStreamParams() {
        mStatisticsModel.mSendStreamParamsTime = System.currentTimeMillis()
        updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingSendCodecParams)
    }

    fun onSendStreamParamsSuccess() {
        mStatisticsModel.mSendStreamParamsSuccessTime = System.currentTimeMillis()
    }

    fun onConnectEnd(success: Boolean, roomId: String, code: Int) {
        mStatisticsModel.mConnectEndTime = System.currentTimeMillis()
        mStatisticsModel.mConnectSuccess = success
        mStatisticsModel.mRoomId = roomId
        updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingConnected)

        // On success the reported next event becomes the current stage. On failure no next event
        // is passed, so the error code falls back to the stage remembered earlier.
        if (success) {
            reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2020,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2070
            )
        } else {
            reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                null,
                code
            )
        }
    }

    /**
     * 串流通道连接
     */
    fun onSocketCompleted(success: Boolean) {
        // Keeps the first completion time even if the socket reports again.
        if (mStatisticsModel.mSocketCompletedTime == 0L) {
            mStatisticsModel.mSocketCompletedTime = System.currentTimeMillis()
        }
        // Progress advances only when success flips from false to true, not on each repeated
        // success.
        if (success && !mStatisticsModel.mSocketSuccess) {
            updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingSocketConnected)
        }
        mStatisticsModel.mSocketSuccess = success
    }

    fun onStartPlay() {
        // The start-play time is rewritten on every call until playback begins. After that it
        // stays fixed.
        if (mStatisticsModel.mPlayBeginTime == 0L) {
            mStatisticsModel.mStartPlayTime = System.currentTimeMillis()
        }
        updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingPullStream)
    }

    /**
     * 开始播放
     */
    fun onPlayBegin() {
        // The first play-begin both stamps the time and marks the launch successful. Repeats only
        // re-send the Done progress.
        if (mStatisticsModel.mPlayBeginTime == 0L) {
            mStatisticsModel.mPlayBeginTime = System.currentTimeMillis()
            mStatisticsModel.mStartSuccess = true
        }
        updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingDone)
    }

    fun onPlayPrepared() {
        // Prepared callbacks that arrive after playback has begun are ignored entirely.
        if (mStatisticsModel.mPlayBeginTime == 0L) {
            mStatisticsModel.mPlayPreparedTime = System.currentTimeMillis()
            updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingStreamReady)
        }
    }

    /**
     * 启动失败
     */
    fun onFail() {
        mStatisticsModel.mFailTime = System.currentTimeMillis()
        mStatisticsModel.mStartSuccess = false
    }

    /**
     * 结束启动
     */
    fun onStop() {
        // Clearing is posted, so it runs after every task already queued on the statistics thread.
        mStatisticsThread.post {
            FigLogManager.info(TAG, "onStop")
            mStatisticsModel.clear()
        }
    }

    /**
     * 上报心跳数据
     */
    fun reportHeartbeatMetric(
        signalHeart: Int,
        cloudHeart: Int,
        lossSignalDuration: Int,
        lossCloudDuration: Int
    ) {
        // Built and sent on the caller's thread, from the model's current fields.
        val metric = mStatisticsModel.createHeartbeatMetric(
            signalHeart,
            cloudHeart,
            lossSignalDuration,
            lossCloudDuration
        )
        MonitorSDK.request(metric)
    }

    /**
     * 上报业务心跳
     * */
    fun createBusinessHeartbeatMetric(
        delay: Long,
        sendTime: Long
    ){
        val metric = mStatisticsModel.createBusinessHeartbeatMetric(delay, sendTime)
        MonitorSDK.request(metric)
    }

    /**
     * 云控指令
     */
    fun reportCloudControlMetric(isPacketLoss: Boolean,
        protocolId: Int,
        requestId: String,
        keyCode: Int,
        pressed: Boolean,
        sendTime: Long,
        clientProxyDelay: Long,
        proxyCloudDelay: Long,
        totalDelay: Long) {
        val metric = mStatisticsModel.createCloudControlMetric(
            isPacketLoss,
            protocolId,
            requestId,
            keyCode,
            pressed,
            sendTime,
            clientProxyDelay,
            proxyCloudDelay,
            totalDelay
        )
        MonitorSDK.request(metric)
    }

    /**
     * 云游戏生命周期事件
     */
    fun reportGamingRoomEvent(
        event: FigGamingRoomLifeCircleEvent,
        nextEvent: FigGamingRoomLifeCircleEvent? = null,
        errorCode: Int = 0,
        timestamp: Long = 0
    ) {
        // A null next event becomes 0, which the Int overload treats as having no stage.
        val tmpEvent = event.event
        val tmpNextEvent = nextEvent?.event ?: 0
        reportGamingRoomEvent(tmpEvent, event.desc, tmpNextEvent, nextEvent?.desc, errorCode, timestamp)
    }

    fun reportGamingRoomEvent(
        event: Int,
        eventDesc: String? = null,
        nextEvent: Int = 0,
        nextEventDesc: String? = null,
        errorCode: Int = 0,
        timestamp: Long = 0
    ) {
        // A zero or negative timestamp means "now", taken on the caller's thread before posting.
        val lastEventTime = if (timestamp > 0) timestamp else System.currentTimeMillis()
        /*
         * 投递前读取云端心跳丢失次数
         */
        val lostHeartBeatCount = FigGamingRoomHeartBeat.getCloudHeartBeatLostCount()
        // The lost-heartbeat count is read before posting, so it reflects the moment of the call
        // rather than when the task runs.
        mStatisticsThread.post {
            var finalErrorCode = errorCode

            /*
             * 启动异常错误
             */
            var autoFeedback = false
            // These two events are treated as launch errors. Their codes are tagged with a stage,
            // and they trigger automatic feedback.
            if (event == FigGamingRoomLifeCircleEvent.LifeCircleEvent2999.event || event == FigGamingRoomLifeCircleEvent.LifeCircleEvent3999.event) {
                // With errorCode 5 and a stage of 20, the final code is 5 + 20 * 100 = 2005. An
                // explicit next event is used first, then the remembered one, then the error event
                // itself. A code of 0 stays 0.
                if (errorCode > 0) {
                    // 错误码附加所处阶段：errorCode += 阶段事件 * 100
                    if (nextEvent > 0) {
                        finalErrorCode += nextEvent * 100
                        mNextEvent = nextEvent
                        mNextEventDesc = nextEventDesc
                    } else if (mNextEvent > 0) {
                        finalErrorCode += mNextEvent * 100
                    } else {
                        finalErrorCode += event * 100
                    }
                }
                // Feedback is requested even when errorCode is 0.
                autoFeedback = true
            } else {
                // Non-error events always replace the remembered stage, including with 0 when they
                // name no next event.
                mNextEvent = nextEvent
                mNextEventDesc = nextEventDesc
            }

            FigLogManager.info(TAG, "reportGamingRoomEvent event=$event($eventDesc), nextEvent=$mNextEvent(${nextEventDesc ?: mNextEventDesc}), errorCode=$finalErrorCode")
            // The report is sent before any clearing below, so it still carries this session's
            // fields.
            doGamingRoomEventReport(event, finalErrorCode, lastEventTime, lostHeartBeatCount)
            // These events end the session, so the model is reset after their report has been
            // built.
            if (event == FigGamingRoomLifeCircleEvent.LifeCircleEvent1080.event
                || event == FigGamingRoomLifeCircleEvent.LifeCircleEvent1110.event
                || event == FigGamingRoomLifeCircleEvent.LifeCircleEvent1120.event
                || event == FigGamingRoomLifeCircleEvent.LifeCircleEvent1041.event
                || event == FigGamingRoomLifeCircleEvent.LifeCircleEvent1999.event) {
                /*
                 * 清除当前数据统计
                 */
                mStatisticsModel.clear()
            }

            /*
             * 自动反馈启动失败信息
             */
            if (autoFeedback && !FigGamingRoomProcessor.isRunning()) {
                /*
                 * 启动失败
                 */
                val gameType = if (mStatisticsModel.mGameType == 0) {
                    // Type 0 is split into mobile or PC game by the mobile flag. Type 1 means
                    // streaming over the public network, and any other value means LAN streaming.
                    if (mStatisticsModel.mIsMobileGame) "手游" else "端游"
                } else if (mStatisticsModel.mGameType == 1) {
                    "串流公网"
                } else {
                    "串流局域网"
                }
                // Describes the speed test result for the feedback text.
                val netSpeed = if (FigNetSpeedMeasureModule.isMeasureSuccess()) "测速成功" else "测速失败"
                // Three or fewer lost cloud heartbeats counts as ping success. Four or more counts
                // as failure.
                val network = if (lostHeartBeatCount <= 3) "ping成功" else "ping失败"

                // The room id is read from the model after any clearing above.
                val message = StringBuilder()
                    .append("启动失败（$netSpeed, $network）")
                    .append("，event=$eventDesc")
                    .append(", nextEvent=${nextEventDesc ?: mNextEventDesc}")
                    .append(", errorCode=$finalErrorCode")
                    .append(", roomID=${mStatisticsModel.mRoomId}")
                    .toString()
                // Sent only when the processor is not running, so failures during an active
                // session produce no automatic feedback.
                FigAutoFeedback.autoFeedback(gameType, message)
            }
        }
    }

    /**
     * 上报事件
     */
    private fun doGamingRoomEventReport(event: Int, errorCode: Int, lastEventTime: Long, lostHeartBeatCount: Int) {
        // Event and error code are passed to the metric as doubles.
        val metric = mStatisticsModel.createGameLoadLifeCircleMetric(event.toDouble(), errorCode.toDouble(), lastEventTime, lostHeartBeatCount)
        MonitorSDK.request(metric)
    }

    /**
     * 更新加载进度
     */
    private fun updateProgress(progress: FigGamingRoomStatusModule.FigLoadingProgress) {
        // Progress is forwarded on the calling thread. When it is called from a posted block, it
        // runs on the statistics thread.
        FigGamingRoomStatusModule.updateProgress(progress)
    }

    /**
     * 更新转发IP
     */
    fun updateTransferIp(transferIp: String) {
        // Written directly on the caller's thread, not posted.
        mStatisticsModel.mTransferIp = transferIp
    }
}
