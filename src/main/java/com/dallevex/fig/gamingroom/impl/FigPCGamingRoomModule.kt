/*
 * Runs a PC-style cloud game session over one "control" channel. Each outgoing request is wrapped
 * in a ProtocolPacket with a numeric protocol id and sent through sendMsgPacket, and
 * dispatchMessage routes each reply by that id to its handler. This covers stream parameters,
 * input events, keep-alive, archives, voice and switch queries. Stream parameters are built lazily
 * into one cached CloudGameAVCodec, which several paths clear to force a rebuild. Touch and mouse
 * coordinates are scaled by cached stream-to-video ratios, so initTouchConfig must run before
 * sendControlEvent forwards anything. Host keep-alive requests share a timeout runnable, a retry
 * runnable and a retry counter, and the 1019 reply clears all three.
 */
package com.dallevex.fig.gamingroom.impl

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.duowan.CloudGame.GamePadEvent
import com.duowan.HUYA.AbnormalExitInfo
import com.duowan.HUYA.ArchiveStatus
import com.duowan.HUYA.CGServerStatus
import com.duowan.HUYA.CGVideoInfo
import com.duowan.HUYA.CGVoicePushState
import com.duowan.HUYA.ChooseArchive
import com.duowan.HUYA.ChooseArchiveResponse
import com.duowan.HUYA.CloudGameAVCodec
import com.duowan.HUYA.CloudGameCommonEvent
import com.duowan.HUYA.CloudGameHeartbeat
import com.duowan.HUYA.CloudGameVoicePushState
import com.duowan.HUYA.CloudGameVoiceState
import com.duowan.HUYA.CloudGamingEvent
import com.duowan.HUYA.CommonSwitchQueryList
import com.duowan.HUYA.CommonSwitchRequre
import com.duowan.HUYA.CommonSwitchResponse
import com.duowan.HUYA.ManualSaveArchiveResponse
import com.duowan.HUYA.MenuGameInfo
import com.duowan.HUYA.ProtocolPacket
import com.duowan.HUYA.ServiceKeepAliveInfo
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.IFigGamingRoomModule
import com.dallevex.fig.gamingroom.autologin.FigRememberPwdService
import com.dallevex.fig.gamingroom.impl.archive.FigGameArchiveManager
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.gamevoice.FigGamingVoiceManager
import com.dallevex.fig.gamingroom.impl.input.FigInputManager
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad
import com.dallevex.fig.gamingroom.impl.interactive.touch.FigCPGameAction
import com.dallevex.fig.gamingroom.impl.interactive.touch.MouseInfoManager
import com.dallevex.fig.gamingroom.impl.interactive.touch.PCTouchAction
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayer
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerParam
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerScaler
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomTips
import com.dallevex.fig.gamingroom.impl.protocol.pc.ChangeAvCodeRes
import com.dallevex.fig.gamingroom.impl.protocol.pc.ClipboardEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.CloudCursorData
import com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameServer
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.QueryCloudCursorDataReq
import com.dallevex.fig.gamingroom.impl.protocol.pc.ST_TSINFO
import com.dallevex.fig.gamingroom.impl.protocol.pc.ST_TSINFO_VEC
import com.dallevex.fig.gamingroom.impl.protocol.pc.TextEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.TouchEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.control.MobileAutoGameLogin
import com.dallevex.fig.gamingroom.impl.protocol.pc.control.MobileAutoGameLoginRes
import com.dallevex.fig.gamingroom.impl.protocol.pc.keyboard.MobileKeyBoardEvent
import com.dallevex.fig.gamingroom.impl.socket.FigCloudProtocolManager
import com.dallevex.fig.gamingroom.impl.speedup.InputLimitManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.statistics.FigGamingRoomSignalDelayStatistics
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.Base64
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

class FigPCGamingRoomModule : FigGamingRoomModule() {

    /**
     * Number of keep-alive sends made by the current retry loop. It is reset to 0 on a new
     * request, on the 1019 reply and when the loop stops after three sends; it is volatile because
     * the counter is read and written from both posted runnables and the reply path.
     */
    @Volatile
    private var mHandingRetryCount = 0

    /**
     * Cached stream parameters. packageStreamParam builds them only while this is null, so
     * exitGame, switchResolution and switchBitrate(bitrate, isAuto) set it back to null to force a
     * rebuild with new values.
     */
    private var mCloudGameAVCodec: CloudGameAVCodec? = null

    /**
     * Video size handed to initTouchConfig. sendControlEvent drops every event while either value
     * is 0 or less, and the ratio methods divide by these values.
     */
    private var mVideoWidth = 0
    private var mVideoHeight = 0

    /**
     * Cached stream-to-video scale factors; any value of 0 or less marks them stale so
     * calculateRatioX and calculateRatioY recompute on next use.
     */
    private var mRatioX = -1f
    private var mRatioY = -1f

    /**
     * Callback of the latest setCommonSwitch call; a newer call replaces it, and the 2042 reply
     * reports only to whichever callback is current.
     */
    private var mCommonSwitchCallback : IFigGamingRoomModule.ICommonSwitchCallback? = null

    /**
     * Callback of the latest getCommonSwitchList call; the 2044 reply reports to whichever
     * callback is current.
     */
    private var mCommonSwitchListCallback : IFigGamingRoomModule.ICommonSwitchListCallback? = null

    /**
     * Receives the keep-alive outcome: true from the 1019 reply, false from
     * mHandingTimeoutRunnable after 3000 ms; if the reply arrives after the timeout has run, both
     * results reach the same callback.
     */
    private var mHandingCallback : IFigGamingRoomModule.IGameHandingCallback? = null

    /**
     * Pending retry runnable of setHostAlwaysKeepAlive, kept so the 1019 reply and the loop itself
     * can cancel it.
     */
    private var mHandingRunnable: Runnable? = null

    /**
     * Sends the stored, already encrypted account and password, labelled "aes", as protocol 2013;
     * nothing is sent when no stored pair exists. The cloud answers with 2014, which
     * onAutoLoginRes only logs.
     */
    override fun autoLogin() {
        super.autoLogin()

        val accountPwdInfo = FigRememberPwdService.getAccountPwd()
        if (accountPwdInfo == null) {
            FigLogManager.info(TAG, "sendAccountPwdInfo 账号密码为空")
        } else {
            FigLogManager.info(TAG, "sendAccountPwdInfo 向云端发送账号密码")
            // 发送自动登录的账号密码
            val autoLogin = MobileAutoGameLogin(accountPwdInfo.encryptedAccount, accountPwdInfo.encryptedPwd, "aes")
            val packet = ProtocolPacket(2013, autoLogin.toByteArray())
            sendMsgPacket("control", packet.toByteArray())
        }

    }

    /**
     * Lets the base class see every packet first, then routes the reply by protocolId; ids not
     * listed are ignored here. Handlers run on the calling thread except where they post to the
     * main thread themselves, as cursor info and the gaming-event exit do.
     */
    override fun dispatchMessage(command: String, jceStruct: ProtocolPacket) {
        super.dispatchMessage(command, jceStruct)

        when (jceStruct.protocolId) {
            // 云端状态返回
            1002 -> {
                // pingCloudSuccess and requestServerInfo below run even when this parse fails, so
                // startup continues without the status data.
                val cgServerStatus = FigGamingProtocolUtil.parseJceResponse(jceStruct.packetBytes, CGServerStatus::class.java)
                if (cgServerStatus != null) {
                    if (GameConnectManager.isLocalGame) {
                        if (cgServerStatus.screen_pixels != null) {
                            FigGamingRoomAVCodec.initLocalStreamBitrateAndResolution(cgServerStatus.current_pixel, cgServerStatus.screen_pixels)
                        }
                        val supportSp = cgServerStatus.features?.get("support_private_screen")
                        FigLogManager.info(TAG, "主动探测回包 PC客户端是否支持隐私屏:$supportSp")
                        // For a local game, a missing features map or a missing
                        // support_private_screen key yields NEED_UPDATE_PC_CLIENT: the let block
                        // returns a non-null Unit whenever the value exists, so the == null test
                        // holds only for a missing value. "yes" gives SUPPORT; any other value
                        // gives NOT_SUPPORT.
                        if (supportSp?.let {
                                if (it == "yes") {
                                    FigGamingRoomConfig.setPCClientPrivacyScreenType(FigGamingRoomConfig.PCClientPrivacyScreenType.SUPPORT)
                                } else {
                                    FigGamingRoomConfig.setPCClientPrivacyScreenType(FigGamingRoomConfig.PCClientPrivacyScreenType.NOT_SUPPORT)
                                }
                            } == null) {
                            FigGamingRoomConfig.setPCClientPrivacyScreenType(FigGamingRoomConfig.PCClientPrivacyScreenType.NEED_UPDATE_PC_CLIENT)
                        }
                    }

                    // touch_mode_when_hide 为空或为 no 时使用指针模式
                    val un_hide_touch_mode = cgServerStatus.features?.get("touch_mode_when_hide")
                    // Example: a missing, empty or "no" value sets pointer mode to true; "yes"
                    // sets it to false.
                    FigControlConfigManager.isPointerMode = (if(TextUtils.isEmpty(un_hide_touch_mode) || "no" == un_hide_touch_mode){
                        true
                    }else false
                    )
                }
                pingCloudSuccess()
                requestServerInfo()
                FigLogManager.info(TAG, "云端状态:$cgServerStatus")
            }
            // 信号反馈回复
            1007 -> {
                onReceiveSIGEvent(jceStruct.packetBytes)
            }
            // 推流参数回包
            1004 -> {
                sendStreamParamsSuccess(jceStruct.packetBytes)
            }
            // 视频信息回包
            1005 -> {
                onPlayPrepared(jceStruct.packetBytes)
            }
            // 心跳回包
            998 -> onHeartBeat(jceStruct.packetBytes)

            1013 -> onRebootResponse()

            1015 -> onServerInfoResponse(jceStruct.packetBytes)

            // 插入游戏手柄
            1031 -> {
                FigGamingRoomGamePad.onPlugGamePadResponse(jceStruct.packetBytes)
            }
            // 拔出游戏手柄
            1040 -> {
                FigGamingRoomGamePad.onUnplugGamePadResponse(jceStruct.packetBytes)
            }
            // 云端鼠标信息
            2010 -> {
                onParseCursorInfo(jceStruct.packetBytes)
            }
            // 键盘事件
            2012 -> {
                onKeyBoardEvent(jceStruct.packetBytes)
            }
            //云端游戏自动登录回包
            2014 -> {
                onAutoLoginRes(jceStruct.packetBytes)
            }
            // 2016 answers the 2015 request sent by forceIFrame and is only logged.
            2016 -> {
                FigLogManager.info(TAG, "收到强制I帧回包")
            }
            2017 -> {
                onGamingAction(jceStruct.packetBytes)
            }
            // 云端异常主动退出
            1016 -> {
                FigLogManager.info(TAG, "_PROTOCOL_HOST_ABNORMAL_EXIT 云端异常主动退出")
                // The exit dialog or startup failure is handled first; the lifecycle report then
                // uses event 3999 while the processor is running and 2999 otherwise.
                onHostAbnormalExit(jceStruct.packetBytes)

                if (FigGamingRoomProcessor.isRunning()) {
                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent3999, null, -1)
                }else{
                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2999, null, -1)
                }

            }
            1019 -> {
                FigLogManager.info(TAG, "收到广播消息_PROTOCOL_HOST_KEEP_ALIVE_RES")
                // Keep-alive acknowledgment: cancels both the 3000 ms timeout and any pending
                // retry, resets the retry count and reports success, so a reply after the first
                // send stops further resends.
                FigLifecycleManager.removeOnMainThread(mHandingTimeoutRunnable)
                mHandingRunnable?.let {
                    FigLifecycleManager.removeOnMainThread(it)
                }
                mHandingRetryCount = 0
                mHandingCallback?.onResult(true)
            }
            // 游戏事件
            1011 -> {
                onGamingEvent(jceStruct.packetBytes)
            }

            2019 -> {
                onSwitchArchiveResponse(jceStruct.packetBytes)
            }

            2028 -> {
                // 2028 and 2029 share the same ArchiveStatus handler.
                handleArchiveStatus(jceStruct.packetBytes)
            }

            2029 -> {
                handleArchiveStatus(jceStruct.packetBytes)
            }
            2026 -> {
                onSaveArchiveByUserResponse(jceStruct.packetBytes)
            }
            // 游戏语音状态
            2022 -> {
                // 2022 and 2023 share the same voice-state handler.
                onGameVoiceStateChanged(jceStruct.packetBytes)
            }
            2023 -> {
                onGameVoiceStateChanged(jceStruct.packetBytes)
            }
            2038 -> {
                // Refreshes the control configs using the game id from MenuGameInfo, or an empty
                // id if parsing fails, and does so only while a current game id exists.
                jceStruct.packetBytes?.let {
                    val menuGameInfo = FigGamingProtocolUtil.parseJceResponse(it, MenuGameInfo::class.java)
                    GameConnectManager.gameId?.let { gameId ->
                        FigControlConfigManager.getControlConfigs(
                            gameId,
                            menuGameInfo?.gameId ?: "",
                            false
                        )
                    }
                }
                // The empty 2039 acknowledgment is sent even when packetBytes is null or parsing
                // fails.
                val notify = ProtocolPacket(2039, byteArrayOf())
                sendMsgPacket("control", notify.toByteArray())
            }
            2042 -> {
                FigLogManager.info(TAG, "收到消息_PROTOCOL_COMMON_SWITCH_RES")
                val response = FigGamingProtocolUtil.parseJceResponse(jceStruct.packetBytes, CommonSwitchResponse::class.java)
                response?.let { res ->
                    FigLogManager.info(TAG, "收到消息_PROTOCOL_COMMON_SWITCH_RES res:${res}")
                    // The current switch callback always hears the result; only a successful
                    // switchType 1 also updates the local privacy-screen flag, which is enabled
                    // when switchValue is 1.
                    mCommonSwitchCallback?.onResult(res.errorCode == 0,res.switchType,res.switchValue,res.message)
                    if (res.errorCode == 0 && res.switchType == 1){
                        FigGamingRoomConfig.enablePrivacyScreen(res.switchValue == 1)
                    }
                }
            }
            2044 -> {
                FigLogManager.info(TAG, "收到消息_PROTOCOL_COMMON_SWITCH_QUERY_RES")
                val response = FigGamingProtocolUtil.parseJceResponse(jceStruct.packetBytes, CommonSwitchQueryList::class.java)
                response?.let { res ->
                    FigLogManager.info(TAG, "收到消息_PROTOCOL_COMMON_SWITCH_QUERY_RES list:${res}")
                    mCommonSwitchListCallback?.onResult(res)
                    res.switchList?.let {
                        // Entry 1 of switchList drives the privacy-screen flag, enabled when it
                        // equals 1; an absent entry leaves the flag unchanged.
                        it[1]?.let { chatState ->
                            FigGamingRoomConfig.enablePrivacyScreen(chatState == 1)
                        }
                    }
                }
            }
        }
    }

    override fun exitGame() {
        // The codec cache, video size and ratios are cleared before the base exit, so the next
        // session rebuilds stream parameters and scale factors. Mouse position, control configs,
        // archive list and game voice are reset after it.
        mCloudGameAVCodec = null
        mVideoWidth = 0
        mVideoHeight = 0
        mRatioX = -1f
        mRatioY = -1f
        mLastVideoWidth = 0
        mLastVideoHeight = 0
        FigInputManager.stop()
        super.exitGame()
        MouseInfoManager.getInstance().resetMousePosition()
        FigControlConfigManager.exitGame()
        FigGameArchiveManager.resetArchiveList()
        FigGamingVoiceManager.stopGameVoiceIfNeeded()
    }

    override fun forceIFrame() {
        // Asks the cloud for a forced key frame with an empty 2015 packet.
        super.forceIFrame()
        // 请求强制I帧
        val packet = ProtocolPacket()
        packet.protocolId = 2015
        sendMsgPacket("control", packet.toByteArray())
    }

    override fun getAVCodecParams(): String? {
        // Builds stream parameters at the initial bitrate only if none are cached, then returns
        // them Base64-encoded; a cached codec is returned unchanged even if the initial bitrate
        // has changed since.
        packageStreamParam(FigGamingRoomAVCodec.getInitBitrate())
        return Base64.encodeToString(mCloudGameAVCodec?.toByteArray())
    }

    override fun getCommonSwitchList(callback: IFigGamingRoomModule.ICommonSwitchListCallback?) {
        // Stores the callback, then sends an empty 2043 query whose 2044 reply delivers the list.
        mCommonSwitchListCallback = callback
        FigLogManager.info(TAG,"getCommonSwitchList")
        val packet = ProtocolPacket(2043,byteArrayOf())
        sendMsgPacket("control", packet.toByteArray())
    }

    override fun initTouchConfig(
        touchWidth: Int,
        touchHeight: Int,
        videoWidth: Int,
        videoHeight: Int
    ): Boolean {
        // Stores the video size, makes sure the touch action matches mCPGame, passes the sizes to
        // a PCTouchAction, then marks both ratios stale and recomputes them from the new size. It
        // then queries cursor data (2011) and returns mCPGame.
        super.initTouchConfig(touchWidth, touchHeight, videoWidth, videoHeight)
        mVideoWidth = videoWidth
        mVideoHeight = videoHeight

        initTouchAction()

        (mTouchAction as? PCTouchAction)?.initTouchConfig(touchWidth, touchHeight, videoWidth, videoHeight)

        mRatioX = -1f
        mRatioY = -1f

        calculateRatioX()
        calculateRatioY()
        requestMouseInfo()
        return mCPGame
    }

    override fun keepAlive() {
        // Sends an empty 2020 packet as the session keep-alive.
        super.keepAlive()
        // 发送保活消息
        val packet = ProtocolPacket()
        packet.protocolId = 2020
        sendMsgPacket("control", packet.toByteArray())
    }

    override fun notifyGameVoiceOpenState(state: Any) {
        // Only CGVoicePushState values are forwarded, as protocol 2024; any other argument is
        // ignored.
        if (state is CGVoicePushState) {
            val cmd = CloudGameVoicePushState(state.value)
            val packet = ProtocolPacket(2024, cmd.toByteArray())
            sendMsgPacket("control", packet.toByteArray())
        }
    }

    override fun onCloudHeatBeat(lReqTs: Long) {
        // Answers a cloud heartbeat with a 999 packet carrying the cloud's request timestamp and
        // the local send time.
        super.onCloudHeatBeat(lReqTs)
        val beatReq = CloudGameHeartbeat(lReqTs, System.currentTimeMillis())
        val packet = ProtocolPacket(999, beatReq.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
    }

    override fun onHeartBeat(data: ByteArray?) {
        // RTT is the local time minus the reply's lTs. For example, lTs 1000 received at local
        // time 1045 gives 45 ms, which is stored in mSigRtt and reported as cloud delay. A null or
        // unparseable reply changes nothing.
        super.onHeartBeat(data)
        data?.let {
            val beatRes = FigGamingProtocolUtil.parseJceResponse(data, CloudGameHeartbeat::class.java)
            beatRes?.let {
                val rtt = System.currentTimeMillis() - beatRes.lTs
                mSigRtt.set(rtt)
                FigGamingRoomSignalDelayStatistics.statisticsCloudDelay(false, rtt)
            }
        }
    }

    override fun onPlayPrepared() {
        // Starts playback using the room id as stream name; nothing starts while there is no room
        // id.
        super.onPlayPrepared()
        val streamName = GameConnectManager.getRoomId()
        streamName?.let {
            startPlay(it)
        }
    }

    override fun onPlaySuccess() {
        // Order after playback starts: request server info, start input control, then fetch
        // control configs (only when mCPGame is false) and the archive list. Both fetches need
        // startup args. Archive state and voice state are queried in every case.
        super.onPlaySuccess()
        requestServerInfo()

        FigInputManager.start() //启动按键输入管控

        GameConnectManager.mStartUpArgs?.let {
            if (!mCPGame) {
                GameConnectManager.gameId?.let { gameId ->
                    FigControlConfigManager.getControlConfigs(
                        gameId,
                        it.mGameId
                    )
                }
            }
            FigGameArchiveManager.getArchiveList(it.mGameId)
        }

        requestArchiveState()
        queryCloudGameVoiceState()
    }

    override fun onServerInfoResponse(data: ByteArray?) {
        // Missing fields are passed as empty strings, and the second statistics argument is always
        // empty here; the full server string is also kept in FigGamingRoomServerInfo.
        data?.let {
            val serverInfo = FigGamingProtocolUtil.parseJceResponse(data, CloudGameServer::class.java)
            serverInfo?.let { server ->
                FigLogManager.info(TAG, "onServerInfoResponse %s", server.toString())
                FigGamingRoomStatistics.onServerInfo(
                    server.serverIp ?: "",
                    "",
                    server.version ?: "",
                    server.region ?: "",
                    server.hardware ?: "",
                    server.machine_type ?: ""
                )
                FigGamingRoomServerInfo.updateServerInfo(server.toString())
            }
        }
    }

    override fun queryCloudGameVoiceState() {
        // Sends an empty 2021 query; the answer arrives as 2022 or 2023.
        val packet = ProtocolPacket(2021, byteArrayOf())
        sendMsgPacket("control", packet.toByteArray())
    }

    override fun rebootGame() {
        // 请求重启游戏
        if (FigGameArchiveManager.rebootGame()) {
            super.rebootGame()
        }
    }

    override fun requestArchiveState() {
        FigLogManager.info(TAG, "ArchiveInfo:requestArchiveState")
        super.saveArchiveByUser()

        val packet = ProtocolPacket()
        // The archive state comes back through 2028 or 2029 and is handled by handleArchiveStatus.
        packet.protocolId = 2027

        sendMsgPacket("control", packet.toByteArray())
    }

    override fun saveArchiveByUser() {
        FigLogManager.info(TAG, "ArchiveInfo:saveArchiveByUser")
        super.saveArchiveByUser()
        // A 2025 request starts a manual save. A 2026 reply with success 0 reports failure, and
        // success is reported only through archive state 6.
        val packet = ProtocolPacket()
        packet.protocolId = 2025
        sendMsgPacket("control", packet.toByteArray())
    }

    override fun sendClipboardParams(mimeType: String, data: String) {
        // Sends clipboard content as 1103 before the base call; the content is written to the log
        // in full.
        FigLogManager.info(TAG, "sendClipboardParams mimeType=%s, data=%s", mimeType, data)
        val clipboardEvent = ClipboardEvent(mimeType, data)
        val packet = ProtocolPacket(1103, clipboardEvent.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
        super.sendClipboardParams(mimeType, data)
    }

    override fun sendControlEvent(event: Any) {
        super.sendControlEvent(event)
        // Every input event is dropped until initTouchConfig has set a positive video size, which
        // also keeps the ratios from dividing by zero.
        if (mVideoHeight <= 0 || mVideoWidth <= 0) {
            FigLogManager.info(TAG, "sendControlEvent error! mVideoHeight:$mVideoHeight mVideoWidth:$mVideoWidth")
            return
        }

        // Events of any other type are ignored.
        when (event) {
            is TouchEvent -> sendTouchEvent(event) // 触摸事件
            is MouseEvent -> sendMouseEvent(event) // 鼠标事件
            is KeyEvent -> sendKeyboardParams(event) // 键盘事件
            is GamePadEvent -> FigGamingRoomGamePad.sendEventByDeviceId(event) //游戏手柄事件
            else -> {
            }
        }
    }

    override fun sendSIG(isLog: Boolean) {
        super.sendSIG(isLog)
        // 如果超过3次没有收到服务器信号返回，那么rtt则给一个默认较大值
        if (mPingCount.get() >= 3) {
            mSigRtt.set(460L)
        }
        val ping = syncTime()
        // Both entries carry the same syncTime value cast to Int, and only entry 21 is read back
        // in onReceiveSIGEvent.
        val tsClient = ST_TSINFO(20, ping.toInt())
        val tsServer = ST_TSINFO(21, ping.toInt())
        val list = ArrayList<ST_TSINFO>()
        list.add(tsClient)
        list.add(tsServer)
        val tsVec = ST_TSINFO_VEC(list)
        val packet = ProtocolPacket(1006, tsVec.toByteArray())
        mPingCount.incrementAndGet()
        sendMsgPacket("control", packet.toByteArray())
        if (isLog) {
            FigLogManager.info(TAG, "sendSIG tsInfo=%s", tsVec)
        }
    }

    override fun sendStreamParams() {
        // Sends the 1003 stream parameters at the initial bitrate before the base step; a cached
        // codec is sent unchanged.
        switchBitrate(FigGamingRoomAVCodec.getInitBitrate())
        super.sendStreamParams()
    }

    override fun sendStreamParamsSuccess(data: ByteArray?) {
        super.sendStreamParamsSuccess(data)
        // A reply with rs 0 and a parseable codec commits the pending bitrate through pushBitrate.
        // Any other parsed reply reverts it, and an unparseable reply leaves the bitrate state
        // untouched.
        val res = FigGamingProtocolUtil.parseJceResponse(data, ChangeAvCodeRes::class.java)
        var changeSuccess = false
        res?.let {
            FigLogManager.info(TAG, "sendStreamParamsSuccess state=%s", it.rs)
            if (it.rs == 0) {
                res.avcode_data?.let { avcodeData ->
                    val cloudGameAVCodec =
                        FigGamingProtocolUtil.parseJceResponse(avcodeData, CloudGameAVCodec::class.java)

                    cloudGameAVCodec?.let { param ->
                        FigLogManager.info(TAG, "onStreamParamsResponse param=%s", param)
                        FigGamingRoomAVCodec.pushBitrate()
                        changeSuccess = true
                    }
                }
            }
            if (!changeSuccess) {
                FigGamingRoomAVCodec.revertBitrate()
            }
        }
    }

    override fun sendTextParams(text: String) {
        FigLogManager.info(TAG, "sendTextParams text=%s", text)
        val textEvent = TextEvent(text)
        val packet = ProtocolPacket(1104, textEvent.toByteArray())
        // When the config value is 1, the packet is registered with a fresh request id before
        // sending so its acknowledgment can be matched; text entries use key code 0 and pressed
        // false. Any other or missing value sends without tracking.
        val isNeedAck = FigGamingRoomComponent.mCallback?.getIntConfig("keyborad_control_response_enabled", 0)
        if (isNeedAck == 1) {
            val requestId = FigCloudProtocolManager.getRequestId()
            FigCloudProtocolManager.sendMsg(
                requestId, FigCloudProtocolManager.CloudProtocolEntity(
                    packet.protocolId,
                    0,
                    false,
                    System.currentTimeMillis()
                )
            )
            sendMsgPacket("control", packet.toByteArray(), requestId)
        } else {
            sendMsgPacket("control", packet.toByteArray())
        }
        super.sendTextParams(text)
    }
    override fun setCommonSwitch(switchType: Int, switchValue: Int, callback: IFigGamingRoomModule.ICommonSwitchCallback?) {
        // Stores the callback, then sends switchType and switchValue as 2041; the 2042 reply
        // reports the result.
        mCommonSwitchCallback = callback
        FigLogManager.info(TAG,"setCommonSwitch switchType:${switchType} switchValue:${switchValue}")
        val commonSwitchRequest = CommonSwitchRequre(switchType,switchValue)
        val packet = ProtocolPacket(2041,commonSwitchRequest.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
    }

    override fun setHostAlwaysKeepAlive(isKeep : Boolean, shouldRetry: Boolean,callback: IFigGamingRoomModule.IGameHandingCallback?) {

        FigLogManager.info(TAG, "setHostAlwaysKeepAlive isKeep:${isKeep} , shouldRetry:${shouldRetry}")
        // Clears any earlier timeout before posting a new 3000 ms one, so one request has at most
        // one pending timeout.
        mHandingCallback = callback
        mHandingRetryCount = 0
        FigLifecycleManager.removeOnMainThread(mHandingTimeoutRunnable)
        // 设置一个超时时间
        FigLifecycleManager.runOnMainThread(mHandingTimeoutRunnable, 3000L)
        // With shouldRetry the runnable runs at once and then every 400 ms. Sends at 0, 400 and
        // 800 ms raise the count to 3, and the run at 1200 ms stops the loop and resets the count,
        // so at most three 1018 packets go out. Without it a single packet is sent.
        if (shouldRetry) {
            // 每隔400ms重试发送数据
            // 最多重试3次
            val runnable = Runnable {
                if (mHandingRetryCount >= 3) {
                    mHandingRunnable?.let {
                        FigLifecycleManager.removeOnMainThread(it)
                    }
                    mHandingRetryCount = 0
                    return@Runnable
                }
                mHandingRetryCount++
                sendHostKeepAlive(isKeep)
                // Reschedules through the field rather than the local value, so removing the
                // runnable held in mHandingRunnable stops the loop.
                mHandingRunnable?.let {
                    FigLifecycleManager.runOnMainThread(it, 400)
                }
            }
            mHandingRunnable = runnable
            mHandingRunnable?.let {
                FigLifecycleManager.runOnMainThread(it)
            }
        } else {
            sendHostKeepAlive(isKeep)
        }
    }

    override fun suspendCloudGame() {
        // Saves the player view state after the base suspend.
        super.suspendCloudGame()
        FigGamingRoomPlayerScaler.savePlayerViewState()
    }

    override fun switchBitrate(bitrate: Int, isAuto: Boolean) {
        super.switchBitrate(bitrate, isAuto)
        // Clearing the cache forces the next send to rebuild parameters with the new bitrate; a
        // bitrate of 0 or less only clears the cache and sends nothing.
        mCloudGameAVCodec = null
        if (bitrate > 0) {
            switchBitrate(bitrate)
        }
    }

    override fun switchGameArchive(archiveId: Long) {
        super.switchGameArchive(archiveId)
        // The archive id is sent as its decimal string in a 2018 packet; the 2019 reply goes to
        // onSwitchArchiveResponse.
        val archiveInfo = ChooseArchive(archiveId.toString())
        val packet = ProtocolPacket(2018, archiveInfo.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
    }

    override fun switchResolution(width: Int, height: Int) {
        super.switchResolution(width, height)
        // The rebuilt parameters take width and height from FigGamingRoomAVCodec, not from this
        // method's arguments, and use the current real bitrate.
        mCloudGameAVCodec = null
        switchBitrate(FigGamingRoomAVCodec.getRealBitrate())
    }

    private fun adapterVideoSize(): IntArray {
        // 使用视频流回来的大小重新设值
        val array = FigGamingRoomPlayerParam.getStreamSize()
        return if (array == null || array.first() <= 0 || array.last() <= 0) {
            intArrayOf(FigGamingRoomAVCodec.getWidth(), FigGamingRoomAVCodec.getHeight())
        } else {
            (mTouchAction as? PCTouchAction)?.updateStreamSize(array)
            return array
        }
    }

    /**
     * 视频流宽度与原视频宽度之比
     */
    private fun calculateRatioX(): Float {
        // Example: a stream width of 1920 and a video width of 960 give 2.0, so a touch at x 300
        // is sent as 600.
        if (mRatioX <= 0) {
            mRatioX = adapterVideoSize().first() * 1.0f / mVideoWidth
        }
        return mRatioX
    }

    /**
     * 视频流高度与原视频高度之比
     */
    private fun calculateRatioY(): Float {
        // Example: a stream height of 1080 and a video height of 540 give 2.0.
        if (mRatioY <= 0) {
            mRatioY = adapterVideoSize().last() * 1.0f / mVideoHeight
        }
        return mRatioY
    }

    /**
     * 按是否为云游戏切换对应的触控处理
     */
    private fun initTouchAction() {
        // Creates the action matching mCPGame on first use. It resets and replaces an action of
        // the wrong type, so switching game kind mid-session keeps no stale touch state.
        if (mTouchAction == null) {
            mTouchAction = if (mCPGame) FigCPGameAction() else PCTouchAction()
        } else if (mCPGame && mTouchAction !is FigCPGameAction) {
            mTouchAction?.reset()
            mTouchAction = FigCPGameAction()
        } else if (!mCPGame && mTouchAction !is PCTouchAction) {
            mTouchAction?.reset()
            mTouchAction = PCTouchAction()
        }
    }

    private fun handleArchiveStatus(data: ByteArray) {
        FigLogManager.info(TAG, "ArchiveInfo:onArchiveStateNotify")
        // A null status or a state not listed below is ignored.
        val status = FigGamingProtocolUtil.parseJceResponse(data, ArchiveStatus::class.java)
        FigLogManager.info(TAG, "ArchiveInfo:onArchiveStateNotify %s", status)
        when (status?.state) {
            // 不支持存档
            STATE_NOT_SUPPORT -> {
                FigGameArchiveManager.onSupportArchiveRes(false)
                FigGameArchiveManager.onArchiveLoadingChange(false)
            }
            // 服务端开始拉取存档
            STATE_LOADING -> {
                // Loading implies support, so both flags are set together; load success and an
                // empty archive response both end loading.
                FigGameArchiveManager.onArchiveLoadingChange(true)
                FigGameArchiveManager.onSupportArchiveRes(true)
            }
            // 拉取完成
            STATE_LOAD_SUCCESS, STATE_ARCHIVE_RESPONSE_NULL -> {
                FigGameArchiveManager.onArchiveLoadingChange(false)
                FigGameArchiveManager.onSupportArchiveRes(true)
            }
            STATE_USER_SAVE_FAILED -> {
                FigGameArchiveManager.onUserSavingRes(false, -1)
            }
            STATE_USER_NOTIFY_SUCCESS -> {
                // A non-numeric archiveId is reported as -1.
                var archiveId: Long = -1
                try {
                    archiveId = status.archiveId.toLong()
                } catch (e: NumberFormatException) {

                }
                FigGameArchiveManager.onUserSavingRes(true, archiveId)
            }
        }
    }

    private fun beginGameVoice(streamName: String) {
        // Maps the voice session outcome to the push state sent to the cloud: success becomes
        // PUSH_SUCCEED, failure with mic permission granted becomes PUSH_FAILED, and failure
        // without permission becomes REFUSED. Each failure also shows a long toast.
        FigGamingVoiceManager.beginGameVoice(streamName, object : FigGamingVoiceManager.GameVoiceSessionStateCallback {
            override fun onCallback(isSuccess: Boolean, isGrantMicPermission: Boolean) {
                if (isSuccess) {
                    FigLogManager.info(TAG, "游戏语音开启成功")
                    FigGamingVoiceManager.showGameVoiceSuccessTip()
                    notifyGameVoiceOpenState(CGVoicePushState.PUSH_SUCCEED)
                } else {
                    if (isGrantMicPermission) {
                        FigLogManager.info(TAG, "游戏语音开启失败，未知错误")
                        notifyGameVoiceOpenState(CGVoicePushState.PUSH_FAILED)
                        // 有权限，推流失败
                        ToastUtil.showLongToast("发生未知错误")
                    } else {
                        FigLogManager.info(TAG, "游戏语音开启失败，麦克风权限未授予")
                        notifyGameVoiceOpenState(CGVoicePushState.REFUSED)
                        // 没有权限，弹个toast 提示一下
                        ToastUtil.showLongToast("开启游戏语音需要开启麦克风权限")
                    }
                }
            }
        })
    }

    /**
     * 查询鼠标信息
     */
    private fun requestMouseInfo() {
        FigLogManager.info(TAG, "requestMouseInfo")
        // The cursor data arrives as 2010 and is handled by onParseCursorInfo.
        val req = QueryCloudCursorDataReq()
        val packet = ProtocolPacket(2011, req.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
    }

    /**
     * 请求服务器信息
     */
    private fun requestServerInfo() {
        FigLogManager.info(TAG, "requestServerInfo")
        // The 1015 reply is handled by onServerInfoResponse.
        val packet = ProtocolPacket()
        packet.protocolId = 1014
        sendMsgPacket("control", packet.toByteArray())
    }

    private fun sendHostKeepAlive(isKeepAlive: Boolean) {
        FigLogManager.info(TAG, "sendHostKeepAlive isKeep:${isKeepAlive}")
        val cmd = ServiceKeepAliveInfo()
        // keep_alive is 1 to keep the host alive and 0 to release it; the 1018 request is
        // acknowledged by 1019.
        cmd.keep_alive = if (isKeepAlive){
             1
        } else{
            0
        }
        val packet = ProtocolPacket(1018, cmd.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
    }

    private fun sendKeyboardParams(event: KeyEvent) {
        // Keys rejected by InputLimitManager are dropped; accepted ones follow the same optional
        // acknowledgment tracking as text, with the real key code and pressed state.
        if (!InputLimitManager.getInstance().filterKey(event)) {
            FigLogManager.info(TAG, "not sendKeyboardParams event=$event")
            return
        }
        val packet = ProtocolPacket(1101, event.toByteArray())
        val isNeedAck = FigGamingRoomComponent.mCallback?.getIntConfig("keyborad_control_response_enabled", 0)
        if (isNeedAck == 1) {
            val requestId = FigCloudProtocolManager.getRequestId()
            FigCloudProtocolManager.sendMsg(
                requestId,
                FigCloudProtocolManager.CloudProtocolEntity(
                    packet.protocolId,
                    event.usb_keycode,
                    event.pressed,
                    System.currentTimeMillis()
                )
            )
            sendMsgPacket("control", packet.toByteArray(), requestId)
        } else {
            sendMsgPacket("control", packet.toByteArray())
        }
        FigLogManager.info(TAG, "sendKeyboardParams event=$event isNeedAck=$isNeedAck")
    }

    private fun sendMouseEvent(event: MouseEvent) {
        // Mouse events rejected by InputLimitManager are dropped before any scaling.
        if (!InputLimitManager.getInstance().filterMouse(event)) {
            FigLogManager.info(TAG, "not sendMouseEvent event=$event")
            return
        }

        val ratioX = calculateRatioX()
        val ratioY = calculateRatioY()

        // Position and deltas are scaled in place on the caller's event and rounded. Example: with
        // a ratio of 1.5, x 101 becomes 151.5 and is rounded to 152.
        event.x = (event.x * ratioX).roundToInt()
        event.y = (event.y * ratioY).roundToInt()

        event.delta_x = (event.delta_x * ratioX).roundToInt()
        event.delta_y = (event.delta_y * ratioY).roundToInt()

        val packet = ProtocolPacket(1100, event.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
        FigLogManager.info(TAG, "sendMouseEvent event=$event")
    }

    private fun sendTouchEvent(event: TouchEvent) {
        val ratioX = calculateRatioX()
        val ratioY = calculateRatioY()
        // Touch points are scaled in place as floats without rounding, and touch events skip the
        // InputLimitManager filter.
        event.touch_points.forEach {
            it.x *= ratioX
            it.y *= ratioY
        }
        val packet = ProtocolPacket(1102, event.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
        FigLogManager.info(TAG, "sendTouchEvent event=$event")
    }

    private fun switchBitrate(bitrate: Int) {
        // Reuses the cached codec if present, so callers that need a new bitrate must clear
        // mCloudGameAVCodec first.
        packageStreamParam(bitrate)
        val packet =
            ProtocolPacket(1003, mCloudGameAVCodec?.toByteArray())
        sendMsgPacket("control", packet.toByteArray())
    }

    private fun packageStreamParam(bitrate: Int) {
        // 设置推流码率
        if (mCloudGameAVCodec == null) {
            val param = CloudGameAVCodec()
            param.video_codec =  if (FigGamingRoomAVCodec.isH265()) 0xAE else 0x1C
            param.video_width = FigGamingRoomAVCodec.getWidth()
            param.video_height = FigGamingRoomAVCodec.getHeight()
            param.video_fps = FigGamingRoomAVCodec.getFPS()
            param.video_bitrate =  bitrate * 1000
            param.audio_codec = 0x15002
            param.audio_sampleFormat = 2
            param.audio_sampleRate = 44100
            param.audio_channels = 2
            param.audio_sampleBits = 16
            param.audio_channelLayout = 3
            param.audio_audio_bitrate = 128000
            param.audio_framesize = 0
            param.audio_compressLevel = 0
            param.audio_vbr = 0
            param.audio_timePerEncodedFrame = 0
            param.audio_complexity = 0
            param.audio_profile = 4
            param.cursor_type = 2
            // 屏幕宽高互换后上报
            param.display_width = FigSystemUiUtils.getDisplayHeight()
            param.display_height = FigSystemUiUtils.getDisplayWidth()
            param.bitrate_level = FigGamingRoomAVCodec.getInitBitrateLevel()
            KLog.info(TAG, "bitratelevel: %d " + param.bitrate_level)

            // With infinite GOP the gop field gets the large fixed value; otherwise it keeps its
            // default.
            if (FigGamingRoomAVCodec.isInfiniteGOP()) {
                param.video_gop = 0xFFFFFF
            }

            FigLogManager.info(TAG, "packageStreamParam param=%s", param)
            mCloudGameAVCodec = param
        }

    }

    private fun onAutoLoginRes(data: ByteArray?) {
        data?.let {
            // The auto-login reply is only logged; a failure code triggers no action.
            val autoLoginRes = FigGamingProtocolUtil.parseJceResponse(data, MobileAutoGameLoginRes::class.java)
            FigLogManager.info(TAG, "onAutoLoginRes auto res %s", autoLoginRes?.error_code)
        }
    }

    private fun onGameVoiceStateChanged(data: ByteArray?) {
        data?.let {
            val gameVoiceState = FigGamingProtocolUtil.parseJceResponse(data, CloudGameVoiceState::class.java)
            // State 0 holds the voice session. State 1 begins voice with the given stream id,
            // asking the user first when voice is disabled and enabling it on consent. Other
            // states and a null parse are ignored.
            when (gameVoiceState?.state) {
                0 -> {
                    FigLogManager.info(TAG, "游戏语音暂时关闭")
                    FigGamingVoiceManager.holdOnGameVoiceIfNeeded()
                }
                1 -> {
                    val streamName = gameVoiceState.streamId
                    FigLogManager.info("游戏语音打开回包 %s", streamName)
                    if (FigGamingRoomConfig.isEnableGameVoice()) {
                        beginGameVoice(streamName)
                    } else {
                        FigGamingVoiceManager.requestGameVoiceSwitchPermission(object :
                            FigGamingVoiceManager.GameVoiceSwitchPermissionCallback {
                            override fun onCallback(hasPermission: Boolean) {
                                if (hasPermission) {
                                    FigGamingRoomConfig.enableGameVoice(true)
                                    beginGameVoice(streamName)
                                } else {
                                    FigGamingVoiceManager.showTurnOnSwitchTips()
                                }
                            }
                        })
                    }
                }
            }

        }
    }

    /**
     * 视频信息回包
     */
    private fun onPlayPrepared(data: ByteArray?) {
        data?.let {
            val videoInfo = FigGamingProtocolUtil.parseJceResponse(data, CGVideoInfo::class.java)
            // Ports are updated even when parsing yields null, and playback then starts whether or
            // not data was present.
            FigGamingRoomPlayer.updatePorts(videoInfo?.streamPorts)
            FigLogManager.info(TAG, "onPlayPrepared videoInfo=$videoInfo")
        }
        onPlayPrepared()
    }

    /**
     * 游戏事件回包
     */
    private fun onGamingEvent(data: ByteArray?) {
        data?.let {
            val response = FigGamingProtocolUtil.parseJceResponse(data, CloudGamingEvent::class.java)
            FigLogManager.info(TAG, "onGamingEvent %s", response)
            // Event 0 with code 0 reports lifecycle event 3030 and exits on the main thread for
            // permission handling; event 5 notifies the control configs that the player left the
            // game.
            when(response?.ev) {
                0 -> {
                    if (response.code == 0) {
                        FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent3030)
                        FigLifecycleManager.runOnMainThread {
                            mUI.exitForPermission(GameConnectManager.getTrialAction())
                        }
                    }
                }
                //离开游戏
                5 -> {
                    FigControlConfigManager.onLeaveGame()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 云端通用事件：0 打开网页，1 显示云端卡顿提示
     */
    private fun onGamingAction(data: ByteArray?) {
        data?.let {
            val event = FigGamingProtocolUtil.parseJceResponse(data, CloudGameCommonEvent::class.java)
            FigLogManager.info(TAG, "onGamingAction %s", event)
            if (event != null) {
                when (event.event) {
                    0 -> {
                        event.content?.let { url ->
                            val bundle = HYWebRouterParamBuilder().setShowShareButton(false).setShowRefreshButton(false).build()
                            HYWebRouter.openUrl(FigLifecycleManager.mContext, url, bundle)
                        }
                    }
                    1 -> {
                        // 显示卡顿提示，2秒后隐藏
                        FigLifecycleManager.removeOnMainThread(hideCloudBadVideoRunnable)
                        FigGamingRoomTips.updateTips(CMD_SHOW_CLOUD_BAD_VIDEO, event.content)
                        FigLifecycleManager.runOnMainThread(hideCloudBadVideoRunnable, 2000L)
                    }
                }
            }
        }
    }

    /**
     * 挂机请求超时处理
     */
    private val mHandingTimeoutRunnable = Runnable {
        // Runs 3000 ms after setHostAlwaysKeepAlive unless the 1019 reply removes it first; it
        // does not stop the retry loop.
        FigLogManager.info(TAG, "请求挂机超时")
        mHandingCallback?.onResult(false)
    }


    private fun onHostAbnormalExit(data: ByteArray?) {
        // Shows a non-cancelable dialog only when a top activity exists and is not finishing, and
        // only if the exit info parsed. Otherwise startup fails with the reported exit code, or 0
        // when parsing failed.
        val resumed: Context? = FigLifecycleManager.gStack.topActivity()
        val abnormalExitInfo = FigGamingProtocolUtil.parseJceResponse(data, AbnormalExitInfo::class.java)
        if (resumed is Activity && !resumed.isFinishing) {
            abnormalExitInfo?.let { exitInfo ->
                val builder = FigKiwiAlert.Builder(resumed)
                builder.setTitle(exitInfo.message)
                builder.setMessage(R.string.feedback_on_error)
                builder.setPositive(R.string.fig_gaming_queue_task_dialog_button)
                builder.setNegative("反馈问题")
                builder.setCancelable(false)
                // Either button leaves the gaming room; the negative button first sends feedback
                // for the current game with type 8.
                builder.setClickListener { _ :DialogInterface,which :Int ->
                    if (which == DialogInterface.BUTTON_NEGATIVE){
                        FigGamingRoomComponent.mGamingEventCallback?.feedback(GameConnectManager.mStartUpArgs?.mGameId,8)
                    }
                    mUI.exitGamingRoom()
                }.show()
            }
        } else {
            startGameFail(abnormalExitInfo?.exitCode ?: 0, abnormalExitInfo?.message)
        }
    }

    private fun onKeyBoardEvent(data: ByteArray?) {
        data?.let {
            val event = FigGamingProtocolUtil.parseJceResponse(data, MobileKeyBoardEvent::class.java)
            FigLogManager.info(TAG, "onKeyBoardEvent event=%s", event)
            // 0、2 显示输入框，1 隐藏输入框
            when (event?.ev ?: 1) {
                0, 2 -> mUI.showInputDialog(event?.context == 1)
                1 -> mUI.hideInputDialog()
            }
        }
    }

    private fun onRebootResponse() {
        FigLogManager.info(TAG, "onRebootResponse")
    }

    private fun onParseCursorInfo(data: ByteArray?) {
        data?.let {
            // 跳转到主线程中去处理鼠标消息
            FigLifecycleManager.runOnMainThread {
                // Parsing and handling run on the main thread, and cursor data is ignored until
                // the gaming status is started.
                val cursorInfo = FigGamingProtocolUtil.parseJceResponse(data, CloudCursorData::class.java)
                FigLogManager.info(
                    TAG, "mouse info: " +
                            "x=${cursorInfo?.x}, " +
                            "y=${cursorInfo?.y}, " +
                            "spot_x=${cursorInfo?.spot_x}, " +
                            "spot_y=${cursorInfo?.spot_y}, " +
                            "width=${cursorInfo?.width}, " +
                            "height=${cursorInfo?.height}, " +
                            "visible=${cursorInfo?.visable}"
                )
                if (!FigGamingStatusManager.isStarted()) return@runOnMainThread
                initTouchAction()
                // Visibility is pushed to the control configs only when the PCTouchAction accepts
                // the cursor data; a CP game action skips this entirely.
                if ((mTouchAction as? PCTouchAction)?.saveCursorInfo(cursorInfo) == true) {
                    FigControlConfigManager.onMouseVisibleChanged(cursorInfo?.visable == 1)
                    FigControlConfigManager.isCursorVisible = cursorInfo?.visable == 1
                }
            }
        }
    }

    private fun onReceiveSIGEvent(data: ByteArray?) {
        data?.let {
            val tsInfo = FigGamingProtocolUtil.parseJceResponse(data, ST_TSINFO_VEC::class.java)
            tsInfo?.let {
                // 解析rtt
                it.infos.forEach { server ->
                    if (server.id == 21) {
                        // This RTT is only logged and leaves mSigRtt unchanged; any entry with id
                        // 21 resets the unanswered-probe count used by sendSIG.
                        val rtt = (syncTime().toInt() - server.ts)
                        FigLogManager.info(TAG, "onReceiveSIGEvent rtt=%s", rtt)
                        mPingCount.set(0)
                    }
                }
            }
        }
    }

    private fun onSaveArchiveByUserResponse(data: ByteArray) {
        FigLogManager.info(TAG, "ArchiveInfo:onSaveArchiveByUserResponse")
        val response = FigGamingProtocolUtil.parseJceResponse(data, ManualSaveArchiveResponse::class.java)
        // success 为 0 表示存档失败
        val saveFailed = response?.success == 0
        if (saveFailed) {
            FigGameArchiveManager.onUserSavingRes(false, -1)
        }
    }

    private fun onSwitchArchiveResponse(data: ByteArray) {
        // A null parse is ignored; a parsed reply is passed on whole to the archive manager.
        val respone = FigGamingProtocolUtil.parseJceResponse(data, ChooseArchiveResponse::class.java)
        respone?.let {
            FigLogManager.info(TAG, "onSwitchArchiveResponse %s", respone.toString())
            FigGameArchiveManager.onSwitchArchiveResponse(it)
        }
    }

    companion object {
        private const val TAG = "FigGamingRoomModule"

        /**
         * Values match ArchiveStatus.state; state 5 has no constant here, so handleArchiveStatus
         * ignores it.
         */
        const val STATE_NOT_SUPPORT = 1 // 不支持存档
        const val STATE_LOADING = 2 // 服务端下载存档中
        const val STATE_LOAD_SUCCESS = 3 // 服务端下载存档成功
        const val STATE_ARCHIVE_RESPONSE_NULL = 4
        const val STATE_USER_NOTIFY_SUCCESS = 6 // 用户存档成功
        const val STATE_USER_SAVE_FAILED = 7 // 用户存档失败

        /**
         * Tip commands passed to FigGamingRoomTips.updateTips; the hide value is the negative of
         * the show value.
         */
        private const val CMD_SHOW_CLOUD_BAD_VIDEO = 9 // 显示云端卡顿
        private const val CMD_HIDE_CLOUD_BAD_VIDEO = -9 // 隐藏云端卡顿
    }

    private val hideCloudBadVideoRunnable = Runnable {
        // Posted 2000 ms after a stutter tip is shown, and removed and re-posted each time a new
        // one arrives.
        FigGamingRoomTips.updateTips(CMD_HIDE_CLOUD_BAD_VIDEO)
    }
    private var mLastVideoWidth = -1
    private var mLastVideoHeight = -1

    /**
     * Count of SIG probes sent without an id 21 reply; incremented in sendSIG and reset in
     * onReceiveSIGEvent.
     */
    private var mPingCount = AtomicInteger(0)
}
