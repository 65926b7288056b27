/*
 * Tracks the current cloud game session and drives its connection to the game host.
 * initStartUpArgs stores the launch arguments and starts the statistics and report records.
 * connect either hands local games to a listener or sends a host-connect request; the reply
 * launches a Haima activity or passes the server address to the socket via onConnectSuccess, and
 * then starts a periodic heartbeat. disconnect can clear the session state at once when forced,
 * then asks the host to release the room; room ids from forced disconnects stay in a set until a
 * disconnect for that room succeeds, and retryDisconnect sends them again. The many getters read
 * mStartUpArgs, so they return defaults once it is cleared.
 */
package com.dallevex.fig.gamingroom.impl.startup

import com.duowan.HUYA.CloudGameSignalInfo
import com.duowan.HUYA.ConnectCloudGameHostReq
import com.duowan.HUYA.ConnectCloudGameHostRsp
import com.duowan.HUYA.DisconnectCloudGameHostReq
import com.duowan.HUYA.DisconnectCloudGameHostRsp
import com.duowan.HUYA.SendCloudGameHeartbeatReq
import com.duowan.HUYA.SendCloudGameHeartbeatRsp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.gamingroom.autologin.FigRememberPwdService
import com.dallevex.fig.gamingroom.haimacloudgame.HaimaGameActivity
import com.dallevex.fig.gamingroom.haimacloudgame.HaimaGameStartParam
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomModule
import com.dallevex.fig.gamingroom.impl.FigGamingRoomServerInfo
import com.dallevex.fig.gamingroom.impl.FigGamingRoomStatusModule
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.input.keyboard.FigGamingRoomKeyboard
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomHeartBeat
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.speedup.PingManager
import com.dallevex.fig.gamingroom.impl.statistics.FigGamingRoomSignalDelayStatistics
import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.mtp.utils.Config

object GameConnectManager {

    const val TAG = "GameConnectManager"

    /**
     * Set by the Haima branch of connect, by onConnectSuccess and by updateRoomId; cleared by a
     * forced disconnect or by disconnectSuccess for the same room. The heartbeat task sends
     * nothing while this is null.
     */
    private var mRoomId: String? = null
    /**
     * Used only once: connect reads it and then resets it to 0, so a stored time limits just the
     * next connect attempt.
     */
    private var mEnterGameTime: Long = 0 // 进入游戏时间。   时间戳单位为秒
    /**
     * Only updateEnterGameTime writes this, so neither connect nor clearStartUpArgs resets it.
     */
    private var mLastEnterGameTime: Long = 0 // 进入游戏时间。   时间戳单位为秒
    /**
     * Most getters below derive from this, and they fall back to defaults while it is null.
     */
    var mStartUpArgs: GameStartArgs? = null
    /**
     * When set, connect calls its onConnect for local games, and disconnect hands the room to it
     * instead of sending a host request.
     */
    private var mLocalStreamSeverConnectListener: ILocalStreamSeverConnectListener? = null
    /**
     * Replaced by each startHeartBeat call; the heartbeat task sends only while this value is
     * positive.
     */
    private var mHeartBeatInterval = 60 * 1000L //单位毫秒
    /**
     * Room ids whose forced disconnect request was sent but has not yet been confirmed;
     * retryDisconnect sends them again.
     */
    private var mDisConnectGameFailList: MutableSet<String> = mutableSetOf()

    /**
     * remove returns a Boolean for any non-null id, even when the id was absent, so a non-null id
     * removes just that entry. A null id makes the let yield null, and the whole set is cleared.
     */
    private fun clearDisconnectFail(roomId: String?) {
        val remove = roomId?.let {
            mDisConnectGameFailList.remove(roomId)
        }
        if (remove == null) {
            mDisConnectGameFailList.clear()
        }
    }

    /**
     * The set ignores duplicates, so forcing the same room twice keeps one entry.
     */
    private fun disconnectFail(roomId: String) {
        mDisConnectGameFailList.add(roomId)
    }

    /**
     * The statistics start, the report start and the loading-progress reset run when no game is
     * started, or when a game is started but the new game id differs from the stored one.
     * Relaunching the same game while playing skips them. The args and the listener are always
     * replaced, and because the listener defaults to null, a caller that omits it clears any
     * previous listener.
     */
    fun initStartUpArgs(
        startUpArgs: GameStartArgs,
        localStreamSeverConnectListener: ILocalStreamSeverConnectListener? = null,
        recovery: Boolean = false
    ) {
        FigLogManager.info(TAG, "initStartUpArgs gameId=%s", startUpArgs.mGameId)

        if (FigGamingStatusManager.isStarted()) {
            // 如果正在游戏，不应该应为唤起了一次游戏而重置数据
            if (startUpArgs.mGameId != mStartUpArgs?.mGameId) {
                FigGamingRoomStatistics.onStart(
                    startUpArgs.mGameId,
                    startUpArgs.mGameName,
                    startUpArgs.mMobileGame,
                    startUpArgs.mSocketType,
                    recovery
                )
                FigGamingRoomReport.onStart(
                    startUpArgs.mGameId,
                    startUpArgs.mGameName,
                    startUpArgs.mMobileGame,
                    startUpArgs.mSource
                )
                FigGamingRoomStatusModule.resetLoadingProgress()
            }
        } else {
            FigGamingRoomStatistics.onStart(
                startUpArgs.mGameId,
                startUpArgs.mGameName,
                startUpArgs.mMobileGame,
                startUpArgs.mSocketType,
                recovery
            )
            FigGamingRoomReport.onStart(
                startUpArgs.mGameId,
                startUpArgs.mGameName,
                startUpArgs.mMobileGame,
                startUpArgs.mSource
            )
            FigGamingRoomStatusModule.resetLoadingProgress()
        }
        // Assigned only after the checks, because the game id comparison above must read the
        // previous arguments.
        mStartUpArgs = startUpArgs
        mLocalStreamSeverConnectListener = localStreamSeverConnectListener
    }

    /**
     * Created idle; startHeartBeat starts it and stopHeartBeat stops it.
     */
    private val mHeartBeatTimer = FigControlTimer(0, "ServerHeartBeatTimer")
    /**
     * Each tick needs a room id and a positive interval before it sends. A failed send is only
     * logged, and the next tick simply sends again.
     */
    private val mHeartTask = object : Runnable {
        override fun run() {
            FigLogManager.info(TAG, "sendCloudGameHeartbeat run")
            mRoomId?.let {
                FigLogManager.info(TAG, "sendCloudGameHeartbeat roomId=$it")
                if (mHeartBeatInterval > 0) {
                    FigLogManager.info(
                        TAG,
                        "sendCloudGameHeartbeat mHeartBeatInterval=$mHeartBeatInterval"
                    )
                    val req = SendCloudGameHeartbeatReq(
                        UserIdGenerator.getUserId(),
                        FigLivePlayerComponent.appKey.toString(),
                        it
                    )
                    // Captured before enqueue, so the delay covers the full round trip. For
                    // example, a request sent at 1000 ms and answered at 1085 ms reports a delay
                    // of 85.
                    val sendTime = System.currentTimeMillis()
                    NS.get(CloudGameUI::class.java).sendCloudGameHeartbeat(req).enqueue(object : NSCallback<SendCloudGameHeartbeatRsp> {
                        override fun onCancelled() {
                        }

                        override fun onError(e: NSException) {
                            FigLogManager.info(TAG, "sendCloudGameHeartbeat fail")
                        }

                        override fun onResponse(response: NSResponse<SendCloudGameHeartbeatRsp>) {
                            //统计上报
                            val delay = System.currentTimeMillis() - sendTime
                            FigGamingRoomStatistics.createBusinessHeartbeatMetric(delay, sendTime)
                            FigLogManager.info(TAG, "sendCloudGameHeartbeat success sendTime:${sendTime} delay:${delay}")
                        }
                    })
                }
            }
        }
    }

    /**
     * The interval is stored even when it is zero or negative; in that case the timer is not
     * restarted, and an already running timer's ticks send nothing. Otherwise the first tick fires
     * at once (delay 0) and then repeats every interval. For example, a server value of 30 arrives
     * here as 30000 ms.
     */
    private fun startHeartBeat(heartBeatInterval: Long) {
        mHeartBeatInterval = heartBeatInterval
        if (heartBeatInterval > 0) {
            FigLogManager.info(TAG, "开始业务心跳")
            mHeartBeatTimer.resetAndStart(0, mHeartBeatInterval, mHeartTask)
        }
    }

    private fun stopHeartBeat() {
        FigLogManager.info(TAG, "停止业务心跳")
        mHeartBeatTimer.stop()
    }

    /**
     * Clears the args and any pending enter time, but leaves the room id, the heartbeat and
     * mLastEnterGameTime as they are.
     */
    fun clearStartUpArgs() {
        FigLogManager.info(TAG, "clearStartUpArgs")
        mStartUpArgs = null
        mEnterGameTime = 0
    }

    fun connect(startUpArgs: GameStartArgs) {
        // The value is read and reset first, so any later exit from this method still consumes it.
        val enterGameTime = mEnterGameTime
        mEnterGameTime = 0
        // 进入游戏后超过配置的时长（秒）则放弃连接
        val time = FigGamingRoomComponent.mCallback?.getIntConfig("enter_game_remain_time",60)?:60
        // Epoch milliseconds are turned into seconds to match the stored time. With an enter time
        // of 1000, a current time of 1065 and a limit of 60, the gap is 65, which is at least 60,
        // so the connect fails with code 1. An enter time of 0 skips this check.
        if (enterGameTime > 0 && NS.get(NSTimeSyncApi::class.java).getEpochTime() / 1000 - enterGameTime >= time) {
            FigLogManager.info(TAG, "connect game time out: $enterGameTime")
            onConnectFail("", 1)
            return
        }

        // The new args are stored before the local check so that isLocalGame reads them.
        mStartUpArgs = startUpArgs
        if (!startUpArgs.mIsHaimaGame) {
            FigGamingRoomStatistics.onConnectStart()
        }

        // Local games skip the host request, and their connection is left to the listener. If no
        // listener is set, nothing further happens.
        if (isLocalGame) {
            mLocalStreamSeverConnectListener?.onConnect()
            return
        }

        val connectCloudGameHostReq = ConnectCloudGameHostReq(
            UserIdGenerator.getUserId(),
            FigLivePlayerComponent.appKey.toString(),
            startupArgToJsonString(startUpArgs),
            ""
        )

        // These unencrypted settings are passed to enqueue for this request only.
        val builder = NSSettings.newBuilder()
        builder.setEncrypted(false)
        val settings = builder.build()

        FigLogManager.info(TAG, "connectCloudGameHost gameId=${startUpArgs.mGameId}")

        NS.get(CloudGameUI::class.java).connectCloudGameHost(connectCloudGameHostReq).enqueue(object : NSCallback<ConnectCloudGameHostRsp?> {
            override fun onError(e: NSException) {
                FigLogManager.error(TAG, "connectCloudGameHost error ", e)

                // Errors that arrive after the game has stopped are dropped without reporting a
                // failure. An error that cannot be parsed is reported with code 11.
                if (!FigGamingStatusManager.isStarted()) return

                val wupError = FigGamingProtocolUtil.parseError(e)
                val errorMsg = wupError?.message
                val errorCode = wupError?.code ?: 11

                onConnectFail("", errorCode, errorMsg)
            }

            override fun onResponse(response: NSResponse<ConnectCloudGameHostRsp?>) {
                // 已不在游戏中：断开刚分配的房间
                if (!FigGamingStatusManager.isStarted()) {
                    response.data?.let {
                        // A forced disconnect also stops the heartbeat and clears mStartUpArgs and
                        // mRoomId before the request is sent.
                        disconnect(it.sRoomId, true, null)
                    }
                    return
                }

                val rsp = response.data

                if (rsp != null) {
                    // The keys in the Haima branch are read outside any try block. The other
                    // branch catches exceptions while reading its keys and still goes on to
                    // onConnectSuccess.
                    val extraData = Gson().fromJson(rsp.sExtraData, JsonObject::class.java)
                    // This branch launches the Haima activity, sets the Gaming status directly and
                    // records the room id. It does not call onConnectSuccess, so no socket connect
                    // and no onConnectEnd statistic happen here.
                    if (startUpArgs.mIsHaimaGame) { //海马游戏无法走原来的逻辑，需要额外处理
                        val param = HaimaGameStartParam(
                            gameId = startUpArgs.mGameId,
                            gamePackageName = extraData["pkg_name"].asString,
                            cToken = extraData["ctoken"].asString,
                            userId = extraData["uid"].asString,
                            userToken = extraData["user_token"].asString,
                            channelId = extraData["channel_id"].asString,
                            bId = extraData["access_key_id"].asString,
                            isPortrait = !startUpArgs.mLandscape,
                            protoData = extraData["proto_data"].asString,
                            roomId = rsp.sRoomId
                        )

                        FigLogManager.debug(TAG, "ConnectCloudGameHostRsp haimaParam roomId=${rsp.sRoomId}")

                        HaimaGameActivity.startHaimaGame(param)
                        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Gaming)
                        FigGamingRoomHeartBeat.updateHeartbeatExpired(extraData["heartbeatExpired"].asInt)
                        mRoomId = rsp.sRoomId
                    } else {
                        FigLogManager.info(TAG, "connectCloudGameHost success $rsp")
                        FigGamingRoomServerInfo.updateServerInfo("")
                        val hanging = rsp.mpGameSetting["server_machine_hanging"]
                        // The flag is true only for the exact string "1"; a missing key or any
                        // other value gives false.
                        if (hanging != null && hanging == "1") {
                            mStartUpArgs?.updateHandingState(true)
                        } else {
                            mStartUpArgs?.updateHandingState(false)
                        }
                        try {
                            // 是否无限时长（无限时长不限制闲置退出）
                            FigGamingRoomProcessor.setIdleExitGame(extraData["no_limit_account"].asInt != 1)
                            FigGamingRoomHeartBeat.updateHeartbeatExpired(extraData["heartbeatExpired"].asInt)
                            FigGamingRoomSignalDelayStatistics.updateProvince(
                                extraData["user_province"].asString,
                                extraData["proxy_province"].asString,
                                extraData["cloud_province"].asString
                            )
                        } catch (e: Exception) {
                            FigLogManager.error(TAG, "connectCloudGameHost parse extraData error ", e)
                        }
                        // A null token is passed, and it reaches FigGamingRoomSocket.updateToken.
                        onConnectSuccess(rsp.sRoomId, rsp.sServerIP, rsp.iPort, rsp.vSignalInfo, null)
                    }
                    // Runs for both branches and turns the server's seconds into milliseconds.
                    startHeartBeat(rsp.iHeartBeatInterval * 1000L)
                } else {
                    FigLogManager.error(TAG, "connectCloudGameHost parse response error ")
                    // A reply with no data is treated as a failure with code 1.
                    onConnectFail("", 1)
                }
            }

            // A cancelled request is only logged, with no failure statistic and no startGameFail
            // call.
            override fun onCancelled() {
                FigLogManager.error(TAG, "connectCloudGameHost cancel")
            }
        }, settings)
    }

    /**
     * Records the failed connect with its code, then reports startGameFail to the room module with
     * the fixed value 5 and the message. Every call in this object passes an empty room id.
     */
    fun onConnectFail(roomId: String, code: Int, errorMsg: String? = null) {
        //统计上报
        FigGamingRoomStatistics.onConnectEnd(false, roomId, code)
        val gamingRoomModule = FigGamingRoomComponent.getGamingRoomModule() as? FigGamingRoomModule
        gamingRoomModule?.startGameFail(5, errorMsg)
    }

    /**
     * Sets the room id before anything else, so the heartbeat can send for it. It then records the
     * statistic, and updates the token before the socket connect is called with the host address
     * and signal info.
     */
    fun onConnectSuccess(
        roomId: String,
        serverIP: String,
        serverPort: Int,
        signalInfo: ArrayList<CloudGameSignalInfo>?,
        token: String? = null
    ) {
        FigLogManager.info(
            TAG,
            "启动游戏成功 roomid: ${roomId}, ip:port [${serverIP}:${serverPort}], $signalInfo"
        )
        mRoomId = roomId
        //统计上报
        FigGamingRoomStatistics.onConnectEnd(true, roomId, 0)
        FigGamingRoomSocket.updateToken(token)
        FigGamingRoomSocket.getSocketItem().connect(roomId, serverIP, serverPort, signalInfo)
        FigGamingRoomKeyboard.init()
        PingManager.getInstance().speedUp()

        // isLocalGame reads whatever args are stored at the time of this call.
        if (isLocalGame) {
            FigGamingRoomProcessor.setIdleExitGame(false)
        }
    }

    fun disconnectSuccess(roomId: String?) {
        FigLogManager.info(
            TAG,
            "断开游戏成功 roomid: ${roomId}"
        )
        // When roomId is null, this clears every pending forced disconnect, not just one.
        clearDisconnectFail(roomId)

        PingManager.getInstance().stop()
        // The heartbeat, args and room are stopped and cleared only when the finished disconnect
        // is for the current room, so a late reply for an old room does not end a newer session.
        // The ping is stopped in either case.
        if (roomId == mRoomId) {
            stopHeartBeat()
            mStartUpArgs = null
            mRoomId = null
        }

    }

    /**
     * 是否本地游戏
     */
    val isLocalGame: Boolean
        get() = mStartUpArgs?.mSocketType == 1 || mStartUpArgs?.mSocketType == 2

    fun getTrialAction(): String? {
        return mStartUpArgs?.mTrialURLAction
    }

    /**
     * 是否试玩
     */
    val isTrial: Boolean
        get() {
            return FigGamingParamsUtil.isLimitTrialGame(mStartUpArgs?.mTrialType)
        }

    /**
     * 是否是 AI 类型
     */
    fun isAIType(): Boolean {
        return (mStartUpArgs?.mAIType == 1)
    }

    /**
     * 获取 AIUI
     */
    fun getAIUI(): ArrayList<Int>? {
        return mStartUpArgs?.mAIUIInfo
    }

    /**
     * 是否是手机模拟器
     */
    fun isMobile(): Boolean {
        // Returns true when no args are stored.
        return mStartUpArgs?.mMobileGame ?: true
    }

    /**
     * 是否支持手柄模式
     */
    fun isSupportGamePadMode(): Boolean {
        // Returns false when no args are stored, which also keeps the !! below from running on
        // null.
        return (mStartUpArgs != null) && (FigGamingParamsUtil.isSupportGamePad(mStartUpArgs!!.mOPTypes))
    }

    /**
     * 是否是海马游戏
     */
    fun isHaimaGame(): Boolean {
        return mStartUpArgs?.mIsHaimaGame ?: false
    }

    /**
     * 获取游戏 ID
     */
    val gameId: String?
        get() = mStartUpArgs?.mGameId

    /**
     * 获取游戏名称
     */
    val gameName: String?
        get() = mStartUpArgs?.mGameName

    /**
     * 获取游戏图标
     */
    val gameIcon: String?
        get() = mStartUpArgs?.mGameIcon

    /**
     * 获取游戏画质
     */
    val gameQuality: Int
        get() = mStartUpArgs?.mGameQuality ?: 0

    /**
     * 获取房间 ID
     */
    fun getRoomId(): String? {
        return mRoomId
    }

    /**
     * 获取最后一次进入房间的时间
     */
    fun getLastEnterGameTime(): Long {
        return mLastEnterGameTime
    }

    /**
     * 更新进入房间的时间
     */
    fun updateEnterGameTime(enterGameTime: Long) {
        // Sets both fields, but only mEnterGameTime is consumed and reset by the next connect.
        mEnterGameTime = enterGameTime
        mLastEnterGameTime = enterGameTime
    }

    /**
     * This only records the id; it does not start the heartbeat.
     */
    fun updateRoomId(roomId: String) {
        mRoomId = roomId
    }

    interface OnDisconnectCallback {
        fun onDisConnectSuccess()
        fun onDisConnectFail()
    }

    /**
     * Uses the current room id. If that id is null and no listener is set, no request is sent and
     * the callback gets success.
     */
    fun disconnect(force: Boolean, callback: OnDisconnectCallback?) {
        disconnect(mRoomId, force, callback)
    }

    /**
     * A forced call clears the local session before the request, so the session ends even if the
     * host call fails. If a listener is set and its onDisconnect result is non-null, no host
     * request is sent and the callback is not called here. With no listener and a null room id,
     * the final branch reports success.
     */
    fun disconnect(roomId: String?, force: Boolean, callback: OnDisconnectCallback?) {
        if (force) {
            stopHeartBeat()
            mStartUpArgs = null
            mRoomId = null
        }
        FigLogManager.info(TAG, "断开游戏 force=$force, roomId=$roomId")

        mLocalStreamSeverConnectListener?.onDisconnect(roomId) ?: run {
            roomId?.let {
                val disconnectCloudGameHostReq =
                    DisconnectCloudGameHostReq(
                        UserIdGenerator.getUserId(),
                        FigLivePlayerComponent.appKey.toString(),
                        it
                    )
                // Only forced disconnects are remembered for retryDisconnect; a non-forced failure
                // is not retried.
                if (force) disconnectFail(roomId)
                NS.get(CloudGameUI::class.java).disconnectCloudGameHost(disconnectCloudGameHostReq)
                    .enqueue(object : NSCallback<DisconnectCloudGameHostRsp?> {
                        override fun onError(e: NSException) {
                            FigLogManager.error(TAG, "disconnectCloudGameHost fail ", e)
                            // An error with code 913 counts as a completed disconnect: the state
                            // is cleared and the callback gets success.
                            FigGamingProtocolUtil.parseError(e,
                                object : FigGamingProtocolUtil.OnWupErrorParseListener {
                                    override fun onWupCodeParse(wupError: WupError?) {
                                        if (wupError != null) {
                                            if (wupError.code == 913) {
                                                disconnectSuccess(roomId)
                                                callback?.onDisConnectSuccess()
                                            }
                                        }
                                    }
                                })
                            // The error is parsed a second time, so every other code, or an error
                            // that cannot be parsed, reports failure instead.
                            if (FigGamingProtocolUtil.parseError(e)?.code != 913) {
                                callback?.onDisConnectFail()
                            }
                        }

                        override fun onResponse(response: NSResponse<DisconnectCloudGameHostRsp?>) {
                            FigLogManager.info(
                                TAG,
                                "disconnectCloudGameHost success roomId=$roomId"
                            )
                            disconnectSuccess(roomId)
                            callback?.onDisConnectSuccess()
                        }

                        // A cancelled request is reported to the callback as a failure, and the
                        // room stays in the retry set.
                        override fun onCancelled() {
                            FigLogManager.error(TAG, "disconnectCloudGameHost canceled")
                            callback?.onDisConnectFail()
                        }
                    })
            }

        } ?: run {
            FigLogManager.info(TAG, "disconnect game not start")
            callback?.onDisConnectSuccess()
        }

    }

    /**
     * With null args, the JSON holds at most the multi-signal flag, so the result is either {} or
     * {"sdk_with_multi_signal":"1"}. The account and password are added only when they are
     * non-null, and av_codec only when it is non-null and non-empty.
     */
    fun startupArgToJsonString(startUpArgs: GameStartArgs?): String {
        val mStartupJsonObject = JsonObject()
        startUpArgs?.let {
            val gamingRoomModule =
                FigGamingRoomComponent.getGamingRoomModule(it.mMobileGame) as? FigGamingRoomModule
            val avCodecParams = gamingRoomModule?.getAVCodecParams()
            mStartupJsonObject.addProperty("gameid", it.mGameId)
            mStartupJsonObject.addProperty(
                "app_common_data",
                FigGamingRoomComponent.mCallback?.getH5AuthInfoEx()
            )
            mStartupJsonObject.addProperty("test_machine_ip", Config.getInstance(FigLifecycleManager.mContext).getString("test_ip", ""))
            mStartupJsonObject.addProperty("test_phone", Config.getInstance(FigLifecycleManager.mContext).getString("test_phone", ""))

            FigRememberPwdService.getEncryptedAccountKey()?.let { account ->
                mStartupJsonObject.addProperty("game_account", account)
            }
            FigRememberPwdService.getEncryptedPwdKey()?.let { password ->
                mStartupJsonObject.addProperty("game_password", password)
            }

            mStartupJsonObject.addProperty("encrypt_method", "aes")
            // "1" is sent only when isLogin returns false. A true result, or a missing callback,
            // gives "0".
            mStartupJsonObject.addProperty("anonymous", if (FigGamingRoomComponent.mCallback?.isLogin() != false) "0" else "1")
            if (avCodecParams != null && avCodecParams.isNotEmpty()) {
                mStartupJsonObject.addProperty("av_codec", avCodecParams)
            }

            mStartupJsonObject.addProperty("channel_id", "android")
        }

        // If isNewSignal throws, the error is logged and the JSON is returned without the flag.
        try {
            if (FigGamingRoomSocket.isNewSignal) {
                mStartupJsonObject.addProperty("sdk_with_multi_signal", "1")
            }
        } catch (e: Exception) {
            FigLogManager.error(TAG, "buildStartupArgs error ", e)
        }

        return mStartupJsonObject.toString()
    }

    /**
     * Each retry is forced, so it also stops the heartbeat and clears the current args and room
     * id. The result is true whenever any id was pending, because ids leave the set only when a
     * disconnect for them completes later.
     */
    fun retryDisconnect(): Boolean {
        for (roomId in mDisConnectGameFailList) {
            disconnect(roomId = roomId, force = true, callback = null)
        }
        return mDisConnectGameFailList.isNotEmpty()
    }
}
