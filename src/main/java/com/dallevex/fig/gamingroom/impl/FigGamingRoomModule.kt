/*
 * Runs one cloud-game session from start to teardown by driving the socket, speed measurement,
 * player, statistics and many shared singleton helpers. startCloudGame is the entry point: when
 * the socket is destroyed it initialises the socket with mMsgListener, optionally measures speed,
 * then calls startGame; otherwise it calls resumeGame, which reconnects and restarts playback.
 * Socket messages reach onMessage through mMsgListener and are routed by command string and struct
 * type to ping, heartbeat or dispatchMessage handling. Player callbacks move the status to Gaming
 * and start the sig heartbeat, while stopCloudGame either suspends or calls exitGame, which tears
 * every helper down. linkUI must run before any path that touches mUI.
 */
package com.dallevex.fig.gamingroom.impl

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.MotionEvent
import com.duowan.CloudGame.LocalMachine
import com.duowan.HUYA.CloudGameHeartbeat
import com.duowan.HUYA.CloudGamePing
import com.duowan.HUYA.DisconnectNotify
import com.duowan.HUYA.ErrorMessage
import com.duowan.HUYA.GetUserOnlineMachineListReq
import com.duowan.HUYA.GetUserOnlineMachineListRsp
import com.duowan.HUYA.ProtocolPacket
import com.duowan.HUYA.ServerLogin
import com.duowan.HUYA.UserLogin
import com.duowan.HUYA.UserLoginNotify
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.FigLocalStreamApi
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.IFigGamingRoomModule
import com.dallevex.fig.gamingroom.api.IFigTouchActionListener
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomStreamPusher
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescConfig
import com.dallevex.fig.gamingroom.impl.interactive.touch.ITouchAction
import com.dallevex.fig.gamingroom.impl.interactive.touch.MouseInfoManager
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayer
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerParam
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerScaler
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomAbnormalRecovery
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomHeartBeat
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.socket.FigCloudProtocolManager
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomPing
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.speed.FigSpeedMeasurement
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.statistics.FigGamingRoomSignalDelayStatistics
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.utils.FP
import com.dallevex.sdk.live.HYMedia
import org.json.JSONObject

open class FigGamingRoomModule : IFigGamingRoomModule {

    companion object {
        const val TAG = "FigGamingRoomModule"
        /**
         * Lives in the companion object, so every instance shares it; bindSigHeartbeat and
         * unbindSigHeartbeat attach views to this one property, which starts at 0.
         */
        var mSigRtt = DependencyProperty(0L)
    }

    /**
     * lateinit, so reading it before linkUI throws UninitializedPropertyAccessException;
     * measureFail, resumeGame, onHeartBeat and startGameFail all read it.
     */
    lateinit var mUI: FigGamingRoomUI
    /**
     * While null, the touch and mouse handlers return false and setTouchActionListener does
     * nothing.
     */
    var mTouchAction: ITouchAction? = null

    /**
     * Set only by startGame on the non-mIsHaimaGame path: true when the cp_adapter_pcgames JSON
     * config has a key equal to the game id.
     */
    internal var mCPGame: Boolean = false

    private val mMsgListener = object : FigGamingRoomSocket.GamingRoomSocketCallback {
        override fun onResponse(command: String, jceStruct: JceStruct) {
            // "socket_connected" is treated as a connection signal that starts pinging, and it is
            // never passed on to onMessage.
            if (command == "socket_connected") {
                FigGamingRoomPing.startPing()
            } else {
                onMessage(command, jceStruct)
            }
        }
    }

    /**
     * Both branches connect, but only the non-mIsHaimaGame branch records the start and arms the
     * start timeout that startPlay and startGameFail later stop.
     */
    private fun connectGame(startUpArgs: GameStartArgs) {
        if (startUpArgs.mIsHaimaGame) {
            GameConnectManager.connect(startUpArgs)
        } else {
            FigGamingRoomStatistics.onStartGame()
            FigGamingRoomProcessor.startGameTimeout()
            GameConnectManager.connect(startUpArgs)
        }
    }

    /**
     * Runs when speed measurement reports failure. With a live top activity it shows a dialog that
     * cannot be dismissed by cancelling: the positive button starts the game anyway, and any other
     * button exits the room. With no usable activity it reports a start failure with a null
     * message.
     */
    private fun measureFail(startUpArgs: GameStartArgs) {
        val context = FigLifecycleManager.gStack.topActivity()
        if (context is Activity && !context.isFinishing) {
            FigKiwiAlert.Builder(context).apply {
                setMessage(R.string.speed_measurement_confirm_msg)
                setPositive(R.string.speed_measurement_confirm_keep)
                setNegative(R.string.speed_measurement_confirm_cancel)
                setCancelable(false)
                setClickListener(DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        startGame(startUpArgs)
                        FigGamingRoomReport.onSpeedFailClick("continue")
                    } else {
                        mUI.exitGamingRoom()
                        FigGamingRoomReport.onSpeedFailClick("wait")
                    }
                })
            }.show()
            FigGamingRoomReport.onSpeedFailShow()
        } else {
            mUI.startGameFail(null)
        }
    }

    /**
     * Example: sent at 1000, received at 1080, proxy send 1010 and proxy back 1050 give proxyDelay
     * 40, totalDelay 80, and 40 as the non-proxy part; the first argument tells the statistics
     * whether this is a FigMobileGamingRoomModule.
     */
    private fun receiveSignalDelayPackage(cloudGamePing: CloudGamePing) {
        val totalDelay = System.currentTimeMillis() - cloudGamePing.lClientSendTs
        val proxyDelay = cloudGamePing.lPorxyBackTs - cloudGamePing.lProxySendTs
        FigLogManager.debug(TAG, "totalDelay:" + totalDelay + " currentTS:" +
            System.currentTimeMillis() + "  receiveSignalDelayPackage " + cloudGamePing)

        FigGamingRoomSignalDelayStatistics.statisticsWholeDelay(this is FigMobileGamingRoomModule,
            totalDelay - proxyDelay, proxyDelay, totalDelay)
    }

    /**
     * Resume path, taken when startCloudGame finds the socket still alive.
     */
    private fun resumeGame() {
        val isSuspend = FigGamingStatusManager.isSuspend()
        FigLogManager.info(TAG, "resumeGame isSuspend=${isSuspend}")
        // Status becomes Starting before the room id check, so a null room id returns with the
        // status left at Starting and the suspend timer still running.
        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Starting)
        val roomId = GameConnectManager.getRoomId() ?:return
        FigGamingRoomSocket.getSocketItem().reConnect()
        // Playback restarts only when the stream was marked ready by onPlayPrepared; otherwise
        // resume just logs.
        if (FigGamingStatusManager.isStreamReady()) {
            // For local games the room must still appear in the user's online machine list before
            // playing; the check is asynchronous.
            if (GameConnectManager.isLocalGame) {
                val request = GetUserOnlineMachineListReq(UserIdGenerator.getUserId(), 0)
                NS.get(FigLocalStreamApi::class.java).getUserOnlineMachineList(request)
                    .enqueue(object : NSCallback<GetUserOnlineMachineListRsp> {
                        override fun onCancelled() {
                        }

                        override fun onError(error: NSException?) {
                            mUI.exitGamingRoom()
                            ToastUtil.showStringResToast(R.string.queue_error_gaming)
                            FigLogManager.info(TAG, "getUserOnlineMachineList onError")
                        }

                        override fun onResponse(response: NSResponse<GetUserOnlineMachineListRsp>?) {
                            var bStartPlay = false
                            // A response with no data returns without exiting the room or playing.
                            val machineList = response?.data?.vMachineList ?: return

                            for (userMachineList in machineList) {
                                // Entries whose biz data fails to parse are skipped.
                                val localMachine: LocalMachine =
                                    FigGamingProtocolUtil.parseJceResponse(
                                        userMachineList.vBizData,
                                        LocalMachine::class.java
                                    ) ?: continue
                                // Only entries with gameType 2 or 3 and an sRoomId equal to the
                                // current room id count; the first match ends the loop.
                                if (localMachine.gameType == 2
                                    || localMachine.gameType == 3
                                ) {
                                    if (localMachine.sRoomId == roomId) {
                                        bStartPlay = true
                                        break
                                    }
                                }
                            }

                            FigLogManager.info(TAG, "bStartPlay=${bStartPlay}")
                            if (bStartPlay) {
                                startPlay(roomId)
                            } else {
                                mUI.exitGamingRoom()
                                ToastUtil.showStringResToast(R.string.queue_error_gaming)
                            }
                        }

                    })
            } else {
                startPlay(roomId)
            }
        } else {
            FigLogManager.error(TAG, "resumeGame error for stream not ready");
        }
        // Runs right after the request is queued on the local-game path, so the suspend timer
        // stops before the machine-list answer arrives.
        FigGamingRoomProcessor.stopSuspendTimer()
    }

    /**
     * For non-mIsHaimaGame starts it also creates the player and resets the mouse position. For
     * the mCPGame check, a config of {"123":1} with game id "123" gives true; a missing callback
     * yields "", and parsing "" throws, so the catch returns false.
     */
    private fun startGame(startUpArgs: GameStartArgs) {
        if (startUpArgs.mIsHaimaGame) {
            connectGame(startUpArgs)
        } else {
            connectGame(startUpArgs)
            FigGamingRoomPlayer.createPlayer()
            MouseInfoManager.getInstance().resetMousePosition()

            mCPGame = try {
                JSONObject(
                    FigGamingRoomComponent.mCallback?.getStringConfig(
                        "cp_adapter_pcgames",
                        ""
                    ) ?: ""
                ).has(startUpArgs.mGameId)
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * release is true from stopCloudGame, which also resets the pull-stream progress;
     * preStopCloudGame passes false and keeps it.
     */
    private fun stopPlay(release: Boolean) {
        FigGamingRoomPlayer.stopPlay(release)
        FigGamingRoomProcessor.stopSigHeart()
        if (release) {
            FigGamingRoomStatusModule.reset2PullStreamProgress()
        }
    }

    /**
     * Only protocol ids 2035 and 2037 are forwarded, as raw packet bytes, to the component
     * listener; other ids are dropped unless a subclass overrides this, and command is not used
     * here.
     */
    open fun dispatchMessage(command: String, jceStruct: ProtocolPacket) {
        when (jceStruct.protocolId) {
            2035 -> {
                FigGamingRoomComponent.mMessageListener?.onMessage(jceStruct.protocolId,
                    jceStruct.packetBytes)
            }
            2037 -> {
                FigGamingRoomComponent.mMessageListener?.onMessage(jceStruct.protocolId,
                    jceStruct.packetBytes)
            }
        }
    }

    /**
     * Tears down every helper. The socket is destroyed here, and startCloudGame checks this
     * through isDestroyed when it picks a fresh start over resumeGame.
     */
    open fun exitGame() {
        FigLogManager.info(TAG, "退出游戏")

        FigSpeedMeasurement.stop()

        FigGamingRoomHeartBeat.stopHeartBeat()
        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Invalid)
        FigGamingRoomSocket.destroy()

        GameConnectManager.disconnect(true,null)

        FigGamingRoomPing.destroyPing()
        FigGamingRoomStreamPusher.destroyPush()

        FigGamingRoomProcessor.exitGame()
        FigGamingRoomAbnormalRecovery.clearRecoveryData()

        FigLoadingGameDescModule.clearLoadingDesc()

        FigGamingRoomPlayerScaler.clearPlayerViewState()
        FigGamingRoomPlayerParam.clear()

        FigGamingRoomAVCodec.clear()
        FigGamingRoomServerInfo.clear()

        FigGamingRoomStatistics.onStop()
        FigGamingRoomStatusModule.resetLoadingProgress()

        FigGameTimeLimit.clear()
        // The touch action is reset only when one is set.
        if (mTouchAction != null)
            mTouchAction!!.reset()

        FigGamingDescConfig.reset()
        FigCloudProtocolManager.quitGame()
    }

    /**
     * The base version only logs.
     */
    open fun forceIFrame() {
        FigLogManager.info(TAG, "forceIFrame")
    }

    /**
     * The base version only logs the sizes and always returns true.
     */
    override fun initTouchConfig(touchWidth: Int, touchHeight: Int, videoWidth: Int, videoHeight: Int): Boolean {
        FigLogManager.info(
            TAG, "初始化操控配置 touchWidth=${touchWidth}," +
                " touchHeight=${touchHeight}, videoWidth=${videoWidth}, videoHeight=${videoHeight}"
        )

        return true
    }

    override fun keepAlive() {
        FigLogManager.info(TAG, "keepAlive")
        // Restarting the processor's idle time is all keepAlive does.
        FigGamingRoomProcessor.resetIdleTime()
    }

    fun linkUI(ui: FigGamingRoomUI) {
        mUI = ui
    }

    override fun onHandleMouseEvent(event: MotionEvent?): Boolean {
         // With no touch action the event is reported as unhandled.
         mTouchAction?:let{return false}
        return mTouchAction!!.onMousePeripherals(event)
    }
    override fun onHandleMouseEventPro(event: KeyEvent?): Boolean {
        mTouchAction?:let{return false}
        return mTouchAction!!.onMousePeripheralsPro(event)
    }

    override fun onHandleTouchEvent(event: MotionEvent): Boolean {
        mTouchAction?:let{return false}
        return mTouchAction!!.onTouch(event)
    }

    /**
     * No module handles half-screen touches, so the event is left to the view.
     */
    override fun onHandleHalfTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Each heartbeat packet is counted, and it also checks for an emptied activity stack.
     */
    open fun onHeartBeat(packetBytes: ByteArray?) {
        FigGamingRoomHeartBeat.receiveHeartBeat()

        // No activity left in the stack: the task has been removed
        val stack = FigLifecycleManager.gStack.activities
        if (stack == null || stack.isEmpty()) {
            // The config default of 1 applies only when a callback exists; with no callback the
            // result is 0, so recovery is false.
            val recovery = (FigGamingRoomComponent.mCallback?.getIntConfig(
                "fig_abnormal_recovery", 1
            ) ?: 0) == 1
            FigLogManager.info(TAG, "onTaskRemoved recovery=%s", recovery)
            // Recovery stops the heartbeat and processor, clears recovery data, notifies the UI
            // and only disconnects the socket; without recovery the room is exited.
            if (recovery) {
                FigGamingRoomHeartBeat.stopHeartBeat()

                FigGamingRoomProcessor.exitGame()
                FigGamingRoomAbnormalRecovery.clearRecoveryData()

                mUI.onTaskRemoved()

                FigGamingRoomSocket.getSocketItem().disconnect()
            } else {
                mUI.exitGamingRoom()
            }
        }
    }

    /**
     * Routing needs both the command and the struct type to match, and the first match returns.
     * serverlogin, disconnectnotify, error and userloginnotify structs are accepted and ignored,
     * and "control" or "proxy" returns even when the struct is not a ProtocolPacket.
     */
    fun onMessage(command: String, jceStruct: JceStruct) {
        if (jceStruct is UserLogin && FP.eq(command, "userlogin")) {
            FigGamingRoomPing.pingSignalSuccess(jceStruct)
            return
        }
        if (command == "control" || command == "proxy") {
            if (jceStruct is ProtocolPacket) {
                dispatchMessage(command, jceStruct)
            }
            return
        }
        if (jceStruct is CloudGameHeartbeat && FP.eq(command, "heartbeat")) {
            FigGamingRoomHeartBeat.signalHeartBeatReceived(jceStruct)
            return
        }
        if (jceStruct is CloudGamePing && command == "ping") {
            receiveSignalDelayPackage(jceStruct)
            return
        }
        if (jceStruct is ServerLogin && FP.eq(command, "serverlogin")) {
            return
        }
        if (jceStruct is DisconnectNotify && FP.eq(command, "disconnectnotify")) {
            return
        }
        if (jceStruct is ErrorMessage && FP.eq(command, "error")) {
            return
        }
        if (jceStruct is UserLoginNotify && FP.eq(command, "userloginnotify")) {
            return
        }
        GameConnectManager.isLocalGame
    }

    fun onPlayBegin() {
        FigLogManager.info(TAG, "onPlayBegin")
        // Play begin is handled entirely by onPlaySuccess.
        onPlaySuccess()
    }

    fun onPlayEnd() {
        FigLogManager.info(TAG, "onPlayEnd")
        // Stops the sig heartbeat that onPlaySuccess started; onPlayLoading does the same.
        FigGamingRoomProcessor.stopSigHeart()
    }

    fun onPlayLoading() {
        FigLogManager.info(TAG, "onPlayLoading")
        FigGamingRoomProcessor.stopSigHeart()
    }

    open fun onPlayPrepared() {
        // This ready flag is what resumeGame and sendStreamParamsSuccess check before restarting
        // playback.
        FigGamingStatusManager.onStreamReady(true)
        FigGamingRoomStatistics.onPlayPrepared()

        FigGamingRoomStatistics.reportGamingRoomEvent(
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2140,
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2150)
    }

    /**
     * Starts the running timer and sig heartbeat. The status check runs before the status is set
     * to Gaming, so it sees the status from before this play began.
     */
    open fun onPlaySuccess() {
        FigGamingRoomStatistics.onPlayBegin()

        FigGamingRoomProcessor.startRunningTiming()
        FigGamingRoomProcessor.startSigHeart()

        // 重复拉流时不上报
        if (FigGamingStatusManager.getFigGamingStatus().key < FigGamingStatus.Suspend.key) {
            FigGamingRoomReport.reportStartGame()
            FigGamingRoomComponent.mMessageListener?.onLaunchSuccess()
        }

        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Gaming)

        FigCloudProtocolManager.startGame()
    }

    fun onRecvFrameStableInfo(duration: Int, avgRecvFrame: Int, stable: Int) {
        // A result of 0 or below means keep the current bitrate; a positive value is committed as
        // an automatic switch.
        val newBitrate = FigGamingRoomAVCodec.getAutoBitrate(duration, avgRecvFrame, stable)
        if (newBitrate > 0) {
            switchBitrate(newBitrate, true)
        }
    }

    open fun onServerInfoResponse(packetBytes: ByteArray?) {
    }

    /**
     * A successful cloud ping triggers the stream push, whose success is reported in
     * sendStreamParamsSuccess.
     */
    fun pingCloudSuccess() {
        FigGamingRoomPing.pingCloudSuccess()
        FigGamingRoomStreamPusher.startPush()
    }

    /**
     * Does nothing unless a game has started; then it stops the player without release and exits.
     */
    override fun preStopCloudGame() {
        FigLogManager.info(TAG, "preStopCloudGame gameId=%s", GameConnectManager.gameId)
        if (FigGamingStatusManager.isStarted()) {
            stopPlay(false)
            exitGame()
        }
    }

    /**
     * Sends a control packet carrying only protocol id 1012, then resets the touch state.
     */
    override fun rebootGame() {
        FigLogManager.info(TAG, "rebootGame")
        FigControlConfigManager.onRebootGame()

        val pReqReuse = ProtocolPacket()
        pReqReuse.setProtocolId(1012)
        val msg = pReqReuse.toByteArray()
        sendMsgPacket("control", msg)

        mTouchAction?.reset()

        FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent3000)
    }

    override fun requestArchiveState() {
        FigLogManager.info(TAG, "查询存档状态")
    }

    override fun saveArchiveByUser() {
        FigLogManager.info(TAG, "手动保存存档")
    }

    /**
     * The base version of this and sendControlEvent only restarts the idle time; subclasses add
     * the sending.
     */
    open fun sendClipboardParams(mimeType: String, data: String) {
        FigGamingRoomProcessor.resetIdleTime()
    }

    open fun sendControlEvent(event: Any) {
        FigGamingRoomProcessor.resetIdleTime()
    }

    /**
     * requestId defaults to an empty string when the caller has none.
     */
    fun sendMsgPacket(command: String, protocolPacket: ByteArray, requestId: String = "") {
        FigGamingRoomSocket.sendMsgPacket(command, protocolPacket, requestId)
    }

    open fun sendSIG(log: Boolean) {
    }

    /**
     * The send time stamped here comes back in the reply and is used by receiveSignalDelayPackage
     * to measure the round trip.
     */
    fun sendSignalDelayPackage(id: Long) {
        val cloudGamePing = CloudGamePing()
        cloudGamePing.lId = id

        cloudGamePing.lClientSendTs = System.currentTimeMillis() //发送时间

        val ping = cloudGamePing.toByteArray()
        sendMsgPacket("ping", ping)
        FigLogManager.debug(TAG, "sendSignalDelayPackage " + cloudGamePing)
    }

    open fun sendStreamParams() {
    }

    /**
     * When the stream is already ready (the recovery case in the log), onPlayPrepared is called at
     * once instead of waiting for the player.
     */
    open fun sendStreamParamsSuccess(packetBytes: ByteArray?) {
        FigGamingRoomStreamPusher.pushSuccess()

        if (FigGamingStatusManager.isStreamReady()) {
            FigLogManager.info(TAG, "游戏异常恢复直接拉流")
            onPlayPrepared()
        }
    }

    override fun sendTextParams(text: String) {
        FigGamingRoomProcessor.resetIdleTime()
    }

    override fun setTouchActionListener(listener: IFigTouchActionListener?) {
        mTouchAction?.setTouchActionListener(listener)
    }

    /**
     * mIsHaimaGame starts skip the socket and measurement steps entirely.
     */
    override fun startCloudGame(startUpArgs: GameStartArgs) {

        if (startUpArgs.mIsHaimaGame) {
            FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Starting)
            startGame(startUpArgs)
            return
        }

        FigLogManager.info(TAG, "startCloudGame gameId=%s", startUpArgs)
        val gamingID = GameConnectManager.gameId
        // A request for a different game id than the current one stops that game fully (no
        // suspend) first.
        if (gamingID != null && startUpArgs.mGameId != gamingID) {
            stopCloudGame(false, false)
        }

        val socketState = FigGamingRoomSocket.isDestroyed()
        if (socketState) {
            FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Starting)
            FigGamingRoomSocket.initCloudSocket(mMsgListener, startUpArgs.mSocketType)
            // Speed measurement runs only for a non-local socket when the measure module asks for
            // it; its callback then starts the game or calls measureFail.
            if (!FigGamingRoomSocket.isLocalSocket() && FigNetSpeedMeasureModule.isNeedMeasure()) {
                FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingMeasureStart)
                FigSpeedMeasurement.start(startUpArgs,
                    object : FigSpeedMeasurement.FigSpeedMeasurementCallback {
                        override fun onMeasureDone(startup: GameStartArgs, success: Boolean) {
                            FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingMeasureEnd)
                            if (success) startGame(startUpArgs) else measureFail(startUpArgs)
                        }

                        override fun onProgressUpdated(progress: Int) {
                        }
                    })
            } else {
                startGame(startUpArgs)
            }
        } else {
            resumeGame()
        }
    }

    /**
     * isLocalLAN is captured before the UI is told, and only local games send the link report,
     * with status "0".
     */
    fun startGameFail(code: Int, msg: String?) {
        FigGamingRoomStatistics.onFail()
        val isLocalLAN = GameConnectManager.isLocalGame &&
                (GameConnectManager.mStartUpArgs?.mSocketType == 2)
        mUI.startGameFail(msg)
        FigGamingRoomProcessor.stopGameTimeout()

        if (GameConnectManager.isLocalGame) {
            val reportParams: HashMap<String, String> = HashMap()
            reportParams["status"] = "0"
            reportParams["is_LAN"] = if (isLocalLAN) "1" else "0"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.STATE_DISTANCE_LINK, reportParams)
        }
    }

    override fun startPlay(streamName: String) {
        // Playback is skipped while the app is in the background and the game is suspended,
        // leaving the start timeout running.
        if (!FigLifecycleManager.isForeGround() && FigGamingStatusManager.isSuspend()) {
            FigLogManager.info(TAG, "startPlay return for background");
            return;
        }
        FigGamingRoomProcessor.stopGameTimeout()
        FigGamingRoomPlayer.startPlay(streamName)
    }

    /**
     * The player is always stopped with release, even if no game has started; suspend or exit
     * follows only for a started game.
     */
    override fun stopCloudGame(suspend: Boolean, savePlayerViewState: Boolean) {
        FigLogManager.info(TAG, "stopCloudGame suspend=%s, gameId=%s, savePlayerViewState=%s", suspend,
                GameConnectManager.gameId, savePlayerViewState)
        stopPlay(true)

        if (FigGamingStatusManager.isStarted()) {
            if (suspend) {
                suspendCloudGame()
            } else {
                    exitGame()
            }
        }
    }

    /**
     * The suspend timer started here is stopped again by resumeGame.
     */
    open fun suspendCloudGame(){
        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Suspend)
        FigGamingRoomProcessor.startSuspendTimer()
        FigLogManager.info(TAG, "pauseCloudGame")
    }

    /**
     * auto is true when the call comes from onRecvFrameStableInfo.
     */
    override fun switchBitrate(bitrate: Int, auto: Boolean) {
        FigLogManager.info(TAG, "switchBitrate bitrate=%s", bitrate)
        FigGamingRoomAVCodec.commitBitrate(bitrate, auto)
    }

    override fun switchGameArchive(archiveId: Long) {
        FigLogManager.info(TAG, "switchGameArchive archiveId=" + archiveId)
    }

    override fun switchResolution(width: Int, height: Int) {
        FigLogManager.info(TAG, "switchResolution $width*$height")
        FigGamingRoomAVCodec.switchResolution(width, height)
    }

    fun syncTime(): Long {
        return HYMedia.getTickCount()
    }

    override fun <V> unbindSigHeartbeat(v: V) {
        // Detaches v from the shared mSigRtt that bindSigHeartbeat attached it to.
        DependencyUtil.unbind(v, mSigRtt)
    }

    override fun <V> bindSigHeartbeat(v: V, viewBinder: ViewBinder<V, Long>) {
        DependencyUtil.bind(v, mSigRtt, viewBinder)
    }

    /**
     * This and the other empty members below do nothing in the base module.
     */
    override fun autoLogin() {
    }

    override fun back2Game() {
    }

    /**
     * The base module has no codec parameters and returns null.
     */
    open fun getAVCodecParams(): String? {
        return null
    }

    override fun getCommonSwitchList(callback: IFigGamingRoomModule.ICommonSwitchListCallback?) {
    }

    override fun notifyGameVoiceOpenState(state: Any) {
    }

    open fun onCloudHeatBeat(id: Long) {
    }

    override fun queryCloudGameVoiceState() {
    }

    override fun setCommonSwitch(switchType: Int, switchValue: Int, callback: IFigGamingRoomModule.ICommonSwitchCallback?) {
    }

    override fun setHostAlwaysKeepAlive(isKeep: Boolean, shouldRetry: Boolean, callback: IFigGamingRoomModule.IGameHandingCallback?) {

    }
}
