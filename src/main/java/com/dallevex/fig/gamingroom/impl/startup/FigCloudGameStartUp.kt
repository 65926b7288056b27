/*
 * Singleton that keeps the current cloud game's start arguments and room id, asks the server for a
 * game host through CloudGameUI, and tears the session down again. The expected order is
 * initStartUpArgs (optionally updateEnterGameTime), then connect. A successful reply goes to
 * onConnectSuccess, which stores the room id and opens the game socket, and it also starts a
 * self-reposting heartbeat on the shared FigThreadManager handler. disconnect or disconnectSuccess
 * clears that state and stops the heartbeat. Room ids whose forced disconnect has not yet been
 * confirmed are kept in a set so retryDisconnect can send them again.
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
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.gamingroom.autologin.FigRememberPwdService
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
import com.dallevex.fig.gamingroom.impl.statistics.FigGamingRoomSignalDelayStatistics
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

/**
 * 游戏启动和退出管理
 *      1. 建立 wup连接
 *      2. 发送业务心跳
 **/
internal object FigCloudGameStartUp {

    const val TAG = "FigGamingRoomStartUp"

    /**
     * Replaced by initStartUpArgs and connect, and set to null by forced disconnects, a matching
     * disconnectSuccess and clearStartUpArgs; the getters below read it and fall back to defaults
     * while it is null.
     */
    var mStartUpArgs: GameStartArgs? = null
    /**
     * Set only by onConnectSuccess or updateRoomId; the heartbeat keeps running only while it is
     * non-null.
     */
    private var mRoomId: String? = null

    // 进入游戏的时间
    private var mEnterGameTime = 0L

    // 业务心跳
    private var mHeartBeatInterval = 60

    /**
     * When set by initStartUpArgs, connect and disconnect hand control to it instead of sending
     * any CloudGameUI request.
     */
    private var mCallback: IFigCloudGameStartUp? = null

    /**
     * Rooms sent a forced disconnect that has not yet been acknowledged; an entry is removed on
     * success or on error code 913.
     */
    private var mDisConnectGameFailList: MutableSet<String> = mutableSetOf()

    val trialAction: String?
        get() = mStartUpArgs?.mTrialURLAction

    val gameId: String?
        get() = mStartUpArgs?.mGameId

    val gameName: String?
        get() = mStartUpArgs?.mGameName

    val gameIcon: String?
        get() = mStartUpArgs?.mGameIcon

    val aIUI: ArrayList<Int>?
        get() = mStartUpArgs?.mAIUIInfo

    val gameQuality: Int
        get() = mStartUpArgs?.mGameQuality ?: 0

    /**
     * Defaults to true when no start arguments are held.
     */
    val isMobile: Boolean
        get() = mStartUpArgs?.mMobileGame ?: true

    /**
     * Any socket type other than 0 counts as local; with no start arguments the null compares
     * unequal to 0, so this is also true.
     */
    val isLocalGame: Boolean
        get() = mStartUpArgs?.mSocketType != 0

    val isAIType: Boolean
        get() = mStartUpArgs?.mAIType == 1

    val isTrial: Boolean
        get() = FigGamingParamsUtil.isLimitTrialGame(mStartUpArgs?.mTrialType)

    val roomId: String?
        get() = mRoomId

    /**
     * A null room id empties the whole set; otherwise only that one entry is removed.
     */
    private fun clearDisconnectFail(roomId: String?) {
        roomId?.run { mDisConnectGameFailList.remove(this) } ?: mDisConnectGameFailList.clear()
    }

    private fun disconnectFail(roomId: String) {
        mDisConnectGameFailList.add(roomId)
    }

    /**
     * 重试断开游戏
     */
    fun retryDisconnect(): Boolean {
        // Each recorded room is resent as a forced disconnect without a callback, and the recorded
        // ids are left in place until disconnectSuccess removes them.
        mDisConnectGameFailList.forEach {
            disconnect(it, true, null)
        }

        // Reports whether the set still holds any room after every retry has been issued.
        return mDisConnectGameFailList.isNotEmpty()
    }

    val isSupportGamePadMode: Boolean
        get() = mStartUpArgs?.run { FigGamingParamsUtil.isSupportGamePad(this.mOPTypes) }
            ?: false

    /**
     * The interval is in seconds; zero or a negative value stores the interval but never posts the
     * task.
     */
    private fun startHeartBeat(heartBeatInterval: Int) {
        mHeartBeatInterval = heartBeatInterval
        if (mHeartBeatInterval > 0) {
            FigLogManager.info(TAG, "开始业务心跳")
            FigThreadManager.getThreadHandler().post(mHeartTask)
        }
    }

    private fun stopHeartBeat() {
        FigLogManager.info(TAG, "停止业务心跳")
        // Drops the pending repost, so the task stops even though mRoomId may still be set.
        FigThreadManager.getThreadHandler().removeCallbacks(mHeartTask)
    }

    /**
     * 业务心跳
     */
    private val mHeartTask: Runnable = object : Runnable {
        override fun run() {
            val roomId = mRoomId
            // Checked on every run, so clearing mRoomId or the interval ends the loop at the next
            // tick without an explicit stop.
            if (roomId != null && mHeartBeatInterval > 0) {
                NS.get<CloudGameUI>(CloudGameUI::class.java)
                    .sendCloudGameHeartbeat(
                        SendCloudGameHeartbeatReq(
                            UserIdGenerator.getUserId(),
                            FigLivePlayerComponent.appKey.toString(),
                            roomId
                        )
                    )
                    .enqueue(object : NSCallback<SendCloudGameHeartbeatRsp> {
                        override fun onResponse(response: NSResponse<SendCloudGameHeartbeatRsp>) {
                            FigLogManager.info(TAG, "sendCloudGameHeartbeat success")
                        }

                        override fun onError(nsException: NSException) {
                            FigLogManager.info(TAG, "sendCloudGameHeartbeat fail")
                        }

                        override fun onCancelled() {}
                    })

                // Reposts itself regardless of the reply; for example an interval of 60 schedules
                // the next beat after 60 * 1000 = 60000 ms.
                FigThreadManager.getThreadHandler()
                    .postDelayed(this, mHeartBeatInterval * 1000L)
            }
        }
    }

    /**
     * 连接WUP获取 game server信息
     */
    fun connect(startUpArgs: GameStartArgs) {
        // The recorded queue time is read and reset at once, so the timeout check applies only to
        // the first connect after updateEnterGameTime.
        val enterGameTime = mEnterGameTime
        mEnterGameTime = 0L

        // 进入排队开始到启动游戏超过限定时间，不进行startGame操作
        val callback = FigGamingRoomComponent.mCallback
        val validTime = callback?.getIntConfig("enter_game_remain_time", 60) ?: 60
        // With validTime 60 and an entry time of 1000, a current epochTime / 1000 of 1060 gives 60
        // >= 60 and fails the connect; a time of 0 skips the check.
        if (enterGameTime > 0
            && (NS.get(NSTimeSyncApi::class.java)
                .epochTime / 1000) - enterGameTime >= validTime
        ) {
            FigLogManager.info(TAG, "connect game time out: $enterGameTime")
            onConnectFail("", 1, null)
            return
        }
        // Stored only after the timeout check, so a timed-out connect keeps the previous
        // arguments.
        mStartUpArgs = startUpArgs

        FigGamingRoomStatistics.onConnectStart()

        // 如果自定义了 callback，走自定义处理
        if (mCallback != null) {
            (mCallback as IFigCloudGameStartUp).onConnect()
            return
        }
        // The startup JSON from buildStartupArgs is built here, after mStartUpArgs has been
        // replaced, so it reflects the new arguments.
        val req = ConnectCloudGameHostReq(
            UserIdGenerator.getUserId(),
            FigLivePlayerComponent.appKey.toString(),
            buildStartupArgs(),
            ""
        )

        // 这里只获取server ip 和 端口，连接逻辑在onConnectSuccess执行
        val builder = NSSettings.newBuilder()
        builder.setEncrypted(false)
        val settings = builder.build()
        FigLogManager.info(TAG, "connectCloudGameHost req=$req")
        NS.get<CloudGameUI>(CloudGameUI::class.java)
            .connectCloudGameHost(req)
            .enqueue(object : NSCallback<ConnectCloudGameHostRsp?> {
                override fun onResponse(response: NSResponse<ConnectCloudGameHostRsp?>) {
                    // A reply that arrives after the game has stopped is not used to connect; the
                    // allocated room is released instead.
                    if (FigGamingStatusManager.isStarted()) {
                        val data: ConnectCloudGameHostRsp? = response.data
                        if (data != null) {
                            FigLogManager.info(TAG, "connectCloudGameHost success $data")

                            FigGamingRoomServerInfo.updateServerInfo("")

                            // 解析 extraData
                            try {
                                val extraObj =
                                    Gson().fromJson(data.sExtraData, JsonObject::class.java)
                                // Keys are read in order and any missing or mistyped one throws,
                                // so later settings are skipped; for example a missing
                                // heartbeatExpired leaves the idle-exit flag set but the provinces
                                // unchanged.
                                val noLimit = extraObj["no_limit_account"].asInt
                                FigGamingRoomProcessor.setIdleExitGame(noLimit != 1)
                                FigGamingRoomHeartBeat.updateHeartbeatExpired(extraObj["heartbeatExpired"].asInt)
                                FigGamingRoomSignalDelayStatistics.updateProvince(
                                    extraObj["user_province"].asString,
                                    extraObj["proxy_province"].asString,
                                    extraObj["cloud_province"].asString
                                )
                            } catch (e: Exception) {
                                FigLogManager.error(
                                    TAG,
                                    "connectCloudGameHost parse extraData error ",
                                    e
                                )
                            }

                            // Runs even when extraData parsing failed, so a bad extraData never
                            // blocks the connection.
                            onConnectSuccess(
                                data.sRoomId, data.sServerIP, data.iPort,
                                data.vSignalInfo
                            )
                            // Started after onConnectSuccess so that mRoomId is already set when
                            // the first beat runs.
                            startHeartBeat(data.iHeartBeatInterval)
                        } else {
                            FigLogManager.error(TAG, "connectCloudGameHost parse response error ")
                            onConnectFail("", 1)
                        }
                    } else {
                        // 已经停止游戏，此时关闭wup连接
                        val data: ConnectCloudGameHostRsp? = response.data
                        if (data != null) {
                            // A forced disconnect: it clears the local state and records the room
                            // for retry until the server confirms.
                            disconnect(data.sRoomId, true, null)
                        }
                    }
                }

                override fun onError(nsException: NSException) {
                    FigLogManager.error(TAG, "connectCloudGameHost error ", nsException)
                    if (FigGamingStatusManager.isStarted()) {
                        val wupError = FigGamingProtocolUtil.parseError(nsException)
                        // Code 11 is used when the exception cannot be parsed into a WupError.
                        onConnectFail("", wupError?.code ?: 11, wupError?.message)
                    }
                }

                override fun onCancelled() {
                    FigLogManager.error(TAG, "connectCloudGameHost cancel")
                }
            }, settings)
    }

    /**
     * 连接成功
     */
    fun onConnectSuccess(
        roomId: String, serverIP: String, serverPort: Int,
        signalInfo: ArrayList<CloudGameSignalInfo>?, token: String? = null
    ) {
        FigLogManager.info(
            TAG,
            "启动游戏成功 $roomId, [$serverIP:$serverPort], $signalInfo"
        )
        // Must be set before the socket connect and before the heartbeat starts, since both rely
        // on the current room id.
        mRoomId = roomId
        FigGamingRoomStatistics.onConnectEnd(true, roomId, 0)
        FigGamingRoomSocket.updateToken(token)
        FigGamingRoomSocket.getSocketItem().connect(roomId, serverIP, serverPort, signalInfo)
        FigGamingRoomKeyboard.init()

        // 本地游戏不需要处理超时退出问题
        if (isLocalGame) {
            // Runs after connect has applied no_limit_account, so for local games it overrides
            // that server value.
            FigGamingRoomProcessor.setIdleExitGame(false)
        }
    }

    /**
     * 连接失败
     */
    fun onConnectFail(roomId: String, code: Int, errorMsg: String? = null) {
        // The given code goes only to statistics; the module is always told to fail with code 5
        // and the message.
        FigGamingRoomStatistics.onConnectEnd(false, roomId, code)
        val module = FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?
        module?.startGameFail(5, errorMsg)
    }

    /**
     * 构造 startupArgs
     */
    fun buildStartupArgs(): String {
        val startUpArgs = mStartUpArgs
        val rootObj = JsonObject()
        // With no start arguments the JSON holds at most the multi-signal flag.
        if (startUpArgs != null) {
            // AV Codec 参数
            var avCodecParams: String? = null
            val module = FigGamingRoomComponent.getGamingRoomModule(
                startUpArgs.mMobileGame
            ) as FigGamingRoomModule?
            if (module != null) {
                avCodecParams = module.getAVCodecParams()
            }

            // 游戏id
            rootObj.addProperty("gameid", startUpArgs.mGameId)

            // 鉴权信息
            val callback = FigGamingRoomComponent.mCallback
            rootObj.addProperty("app_common_data", callback?.getH5AuthInfoEx())

            // 调试参数
            // 测试机器ip
            rootObj.addProperty(
                "test_machine_ip",
                Config.getInstance(FigLifecycleManager.mContext).getString("test_ip", "")
            )
            rootObj.addProperty(
                "test_phone",
                Config.getInstance(FigLifecycleManager.mContext).getString("test_phone", "")
            )

            // 账号密码
            val gameAccount = FigRememberPwdService.getEncryptedAccountKey()
            // Stored credentials are added only when present; encrypt_method is still always sent
            // as aes.
            if (gameAccount != null) {
                rootObj.addProperty("game_account", gameAccount)
            }
            val gamePassword = FigRememberPwdService.getEncryptedPwdKey()
            if (gamePassword != null) {
                rootObj.addProperty("game_password", gamePassword)
            }
            rootObj.addProperty("encrypt_method", "aes")

            // 游客登录
            val isVisitor =
                callback != null && !callback.isLogin()
            rootObj.addProperty("anonymous", if (isVisitor) "1" else "0")

            // An empty codec string is treated like a missing one and the key is omitted.
            if (avCodecParams != null && avCodecParams.isNotEmpty()) {
                rootObj.addProperty(
                    "av_codec", avCodecParams
                )
            }
        }

        // 是否支持新的信令
        try {
            // A failure while reading the signal flag is only logged and the JSON built so far is
            // still returned.
            if (FigGamingRoomSocket.isNewSignal) {
                rootObj.addProperty("sdk_with_multi_signal", "1")
            }
        } catch (t: Exception) {
            FigLogManager.error(TAG, "buildStartupArgs error ", t)
        }
        return rootObj.toString()
    }

    /**
     * 断开游戏
     */
    fun disconnect(force: Boolean, callback: OnDisconnectCallback?) {
        // Uses the current room id, so calling this before a room is assigned completes at once as
        // a success.
        disconnect(mRoomId, force, callback)
    }

    fun disconnect(roomId: String?, force: Boolean, callback: OnDisconnectCallback?) {
        // A forced disconnect clears local state immediately rather than waiting for the server
        // reply.
        if (force) {
            stopHeartBeat()
            mStartUpArgs = null
            mRoomId = null
        }

        FigLogManager.info(TAG, "断开游戏 force=$force, roomId=$roomId")

        // 如果自定义了 callback，走自定义处理
        if (mCallback != null) {
            (mCallback as IFigCloudGameStartUp).onDisconnect(roomId)
            return
        }
        if (roomId == null) {
            FigLogManager.info(TAG, "disconnect game not start")
            callback?.onDisConnectSuccess()
            return
        }

        // 发送wup消息
        val req = DisconnectCloudGameHostReq(
            UserIdGenerator.getUserId(),
            FigLivePlayerComponent.appKey.toString(), roomId
        )
        // Recorded before sending so that retryDisconnect can resend if the request never
        // succeeds; non-forced requests are not recorded.
        if (force) {
            disconnectFail(roomId)
        }

        NS.get<CloudGameUI>(CloudGameUI::class.java)
            .disconnectCloudGameHost(req)
            .enqueue(object : NSCallback<DisconnectCloudGameHostRsp?> {
                override fun onResponse(response: NSResponse<DisconnectCloudGameHostRsp?>) {
                    FigLogManager.info(TAG, "disconnectCloudGameHost success roomId=$roomId")
                    // disconnectSuccess clears the local state only if the room still matches;
                    // after a forced call mRoomId is already null, so only the retry entry is
                    // removed.
                    disconnectSuccess(roomId)

                    callback?.onDisConnectSuccess()
                }

                override fun onError(nsException: NSException) {
                    FigLogManager.error(
                        TAG,
                        "disconnectCloudGameHost fail ",
                        nsException
                    )
                    // Set inside the parse listener so that code 913 reports success and
                    // suppresses onDisConnectFail.
                    var handled = false
                    FigGamingProtocolUtil.parseError(
                        nsException,
                        object : FigGamingProtocolUtil.OnWupErrorParseListener {
                            override fun onWupCodeParse(wupError: WupError?) {
                                if (wupError != null) {
                                    // Code 913 is handled as a successful disconnect, and the
                                    // failure callback is skipped.
                                    if (wupError.code == 913) {
                                        // 该错误码视为断开成功
                                        handled = true
                                        disconnectSuccess(roomId)
                                        callback?.onDisConnectSuccess()
                                        return
                                    }
                                }
                            }
                        })
                    if (!handled) {
                        callback?.onDisConnectFail()
                    }
                }

                override fun onCancelled() {
                    FigLogManager.error(TAG, "disconnectCloudGameHost canceled")
                    callback?.onDisConnectFail()
                }
            })
    }

    /**
     * 断开游戏成功
     */
    fun disconnectSuccess(roomId: String?) {
        // For a forced disconnect of room A, the state is already null and the set is {A}; success
        // removes A, and because A no longer equals mRoomId nothing else changes.
        clearDisconnectFail(roomId)

        if (roomId == mRoomId) {
            stopHeartBeat()
            mStartUpArgs = null
            mRoomId = null
        }
    }

    fun clearStartUpArgs() {
        FigLogManager.info(TAG, "clearStartUpArgs")
        mStartUpArgs = null
        mEnterGameTime = 0
    }

    fun initStartUpArgs(
        startUpArgs: GameStartArgs,
        callback: IFigCloudGameStartUp? = null,
        recovery: Boolean = false
    ) {
        FigLogManager.info(TAG, "initStartUpArgs gameId=%s", startUpArgs.mGameId)

        // While a game is already running with the same game id, the start statistics, report and
        // loading progress are not reset again.
        if (FigGamingStatusManager.isStarted()) {
            if (startUpArgs.mGameId != mStartUpArgs?.mGameId) {
                FigGamingRoomStatistics.onStart(
                    startUpArgs.mGameId, startUpArgs.mGameName,
                    startUpArgs.mMobileGame, startUpArgs.mSocketType,
                    recovery
                )
                FigGamingRoomReport.onStart(
                    startUpArgs.mGameId, startUpArgs.mGameName, startUpArgs.mMobileGame,
                    startUpArgs.mSource
                )
                FigGamingRoomStatusModule.resetLoadingProgress()
            }
        } else {
            FigGamingRoomStatistics.onStart(
                startUpArgs.mGameId, startUpArgs.mGameName,
                startUpArgs.mMobileGame, startUpArgs.mSocketType, recovery
            )
            FigGamingRoomReport.onStart(
                startUpArgs.mGameId, startUpArgs.mGameName, startUpArgs.mMobileGame,
                startUpArgs.mSource
            )
            FigGamingRoomStatusModule.resetLoadingProgress()
        }
        // The arguments and callback are always replaced; passing no callback restores the default
        // CloudGameUI request path.
        mStartUpArgs = startUpArgs
        mCallback = callback
    }

    fun updateRoomId(roomId: String) {
        mRoomId = roomId
    }

    /**
     * 更新排队时间
     */
    fun updateEnterGameTime(time: Long) {
        // The value is compared with NSTimeSyncApi epochTime / 1000 in connect, and a nonzero
        // value enables that timeout check once.
        mEnterGameTime = time
    }

    interface OnDisconnectCallback {
        fun onDisConnectSuccess()
        fun onDisConnectFail()
    }
}
