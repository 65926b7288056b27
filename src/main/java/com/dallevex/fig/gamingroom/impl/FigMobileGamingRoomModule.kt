/*
 * Runs the mobile flavour of the cloud gaming room: it turns room actions (heartbeats, touch
 * input, bitrate changes, stream start and stop, returning to the game) into protocol packets sent
 * to the "proxy" channel, and it handles the replies that the base module passes to
 * dispatchMessage. Push state, bitrate and server-info replies feed back into the AV codec, the
 * processor status, the statistics and the room id in GameConnectManager. Stream and capture
 * parameters are rebuilt from the current codec settings each time packageStreamParam is called.
 * The retry counter is shared between onPlayPrepared(ByteArray) and exitGame.
 */
package com.dallevex.fig.gamingroom.impl

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.MotionEvent
import com.duowan.HUYA.CloudGameHeartbeat
import com.duowan.HUYA.ProtocolPacket
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.interactive.touch.MobileTouchAction
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayer
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameCaptureParam
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameKeyEvent
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameProcessState
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameTouchConfig
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameTouchEventList
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameTsInfo
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameUpstreamParam
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameUpstreamSuccessRsp
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudSeverRouterInvok
import com.dallevex.fig.gamingroom.impl.protocol.mobile.PhoneCloudGameState
import com.dallevex.fig.gamingroom.impl.protocol.mobile.UpdateCloudGameUpStreamParam
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.statistics.FigGamingRoomSignalDelayStatistics
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.impl.utils.IsInstallApp
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.utils.TouchEventUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator

open class FigMobileGamingRoomModule : FigGamingRoomModule() {

    /**
     * Counts replies with push state 7 in onPlayPrepared(ByteArray). It is reset only by exitGame,
     * so it carries over between attempts within one session.
     */
    @JvmField
    var mRetryCount = 0
    /**
     * The count of state-7 replies that ends the start with failure code 7. It is an instance
     * field, not a constant, so Java callers read it per object.
     */
    @JvmField
    val MAX_RETRY_COUNT = 3
    /**
     * The base class handles the packet first, then the protocol id picks a local handler. Ids not
     * listed here are dropped without any action.
     */
    override fun dispatchMessage(command: String, jceStruct: ProtocolPacket) {
        super.dispatchMessage(command, jceStruct)
        // Several branches pass packetBytes straight to handlers that parse it themselves. Parse
        // failures are handled inside each handler, not here.
        when (jceStruct.protocolId) {
            //推流状态回包
            42 -> onPlayPrepared(jceStruct.packetBytes)
            //强制IFrame回包
            47 -> FigLogManager.info(TAG, "\u6536\u5230\u5f3a\u5236I\u5e27\u7684\u56de\u5305")
            //航标回包
            55 -> onKeyEventResponse(jceStruct.packetBytes)
            //推流码率更新回包
            44 -> onStreamUpdated(jceStruct.packetBytes)
            //控制配置回包
            53 -> onControlConfigSuccess()
            //推流配置回包
            45 -> {
                sendStreamParamsSuccess(jceStruct.packetBytes)
                FigLogManager.info(TAG, "\u6536\u5230\u63a8\u6d41\u914d\u7f6e41\u7684\u56de\u5305")
            }
            //跳转外部App
            14 -> onRouteInvoke(jceStruct.packetBytes)
            //心跳回包
            13 -> onHeartBeat(jceStruct.packetBytes)
            //服务器信息回包
            12 -> {
                // The ping is marked successful before the payload is parsed, so it still counts
                // as a success when onServerInfoResponse later finds no usable message.
                pingCloudSuccess()
                onServerInfoResponse(jceStruct.packetBytes)
            }
            else -> {}
        }
    }

    /**
     * Sends a bare packet with id 46 and no payload. Its reply, id 47, is only logged in
     * dispatchMessage.
     */
    override fun forceIFrame() {
        super.forceIFrame()
        FigLogManager.info(TAG, "forceIFrame")
        val packetSetI = ProtocolPacket()
        packetSetI.protocolId = 46
        val dataBytes = packetSetI.toByteArray();
        sendMsgPacket("proxy", dataBytes)
    }

    /**
     * Wraps the caller's id and the current wall-clock time in a heartbeat with protocol id 13.
     * dispatchMessage routes replies with that id to onHeartBeat, which subtracts a returned
     * timestamp from the local clock.
     */
    override fun onCloudHeatBeat(id: Long) {
        super.onCloudHeatBeat(id)
        val heatBeat = CloudGameHeartbeat(id, System.currentTimeMillis())
        val jcePacket = ProtocolPacket(
            13,
            heatBeat.toByteArray()
        )
        val msgBytes = jcePacket.toByteArray()
        sendMsgPacket("proxy", msgBytes)
    }

    /**
     * 提前设置touchConfig给航标
     */
    override fun initTouchConfig(
        touchWidth: Int,
        touchHeight: Int,
        videoWidth: Int,
        videoHeight: Int
    ): Boolean {
        super.initTouchConfig(touchWidth, touchHeight, videoWidth, videoHeight)
        // The control config uses the video size, not the touch size, and always passes rotation
        // 0. The method returns true whatever the base call returns.
        sendControlConfig(videoWidth, videoHeight, 0)
        initTouchAction()
        return true
    }

    /**
     * The reply is nested three layers deep: PhoneCloudGameState, then CloudGameProcessState in
     * its vBytes, then CloudGameHeartbeat in that object's vBytes. A null at either of the outer
     * two layers stops the method before the processor status is updated.
     */
    override fun onHeartBeat(packetBytes: ByteArray?) {
        super.onHeartBeat(packetBytes)
        packetBytes ?: return
        val phoneCloudGameState = FigGamingProtocolUtil.parseJceResponse(packetBytes, PhoneCloudGameState::class.java)
        phoneCloudGameState ?: return
        val processStateBytes = phoneCloudGameState.vBytes ?: return
        val processState = FigGamingProtocolUtil.parseJceResponse(processStateBytes, CloudGameProcessState::class.java)
        processState ?: return
        val processStateInfo =
            FigGamingProtocolUtil.parseJceResponse(processState.vBytes, CloudGameHeartbeat::class.java)
        if (processStateInfo != null) {
            // The delay is the local time minus the timestamp in the reply, e.g. lTs 1000 with a
            // current time of 1180 gives 180. It is recorded as cloud delay and as the shared
            // signal RTT.
            val delay = System.currentTimeMillis() - processStateInfo.lTs
            FigGamingRoomSignalDelayStatistics.statisticsCloudDelay(true, delay)
            FigGamingRoomModule.mSigRtt.set(delay)
            FigLogManager.info(TAG, "\u63a5\u6536\u4e91\u7aef\u5fc3\u8df3 lTs=" + processStateInfo.lTs + " rtt=$delay")
        }
        // Runs even when the innermost heartbeat cannot be parsed, so the status keeps updating
        // without an RTT sample. back2Game reads this status later.
        FigGamingRoomProcessor.updateProcessorStatus(processState.processState)
    }

    /**
     * After the base handling, this starts playback with the stored room id and does nothing when
     * there is none.
     */
    override fun onPlayPrepared() {
        super.onPlayPrepared()
        GameConnectManager.getRoomId()?.let { startPlay(it) }
    }

    /**
     *  上报航标数据
     */
    override fun sendControlEvent(event: Any) {
        // Only MotionEvents are encoded and sent with protocol id 52. Every event, of any type,
        // still goes to the base class afterwards.
        if (event is MotionEvent) {
            val touchEventUp = CloudGameTouchEventList()
            // The touch time is taken before the event is converted and the send time after, so
            // the gap between them covers the conversion cost.
            touchEventUp.lTouchTime = syncTime()
            touchEventUp.vEvent = TouchEventUtil.convertTouchEvents(event)
            touchEventUp.lSendTime = syncTime()
            val jcePacket = ProtocolPacket(
                52,
                touchEventUp.toByteArray()
            )
            val bytes = jcePacket.toByteArray()
            sendMsgPacket("proxy", bytes)
        }
        super.sendControlEvent(event)
    }

    /**
     * Sends the capture and send timestamps as protocol 1006. Both come from syncTime calls made
     * one after the other, so they differ only by the time between those two calls.
     */
    override fun sendSIG(isLog:Boolean) {
        super.sendSIG(isLog)
        val sigCap = syncTime()
        val sigSend = syncTime()
        val tsInfo = CloudGameTsInfo()
        tsInfo.lSigCap = sigCap
        tsInfo.lSigSend = sigSend
        val protocol = ProtocolPacket(1006, tsInfo.toByteArray())
        val sendBuffer = protocol.toByteArray()
        sendMsgPacket("proxy", sendBuffer)
        if (isLog) {
            FigLogManager.info(TAG, "sendSIG tsInfo=%s", tsInfo)
        }
    }

    /**
     * 发送推流参数
     */
    override fun sendStreamParams() {
        // Id 41 sends the full upstream parameters built from the initial bitrate. dispatchMessage
        // routes the reply, id 45, to sendStreamParamsSuccess.
        switchBitrate(41, FigGamingRoomAVCodec.getInitBitrate())
        super.sendStreamParams()
    }

    /**
     * On confirmation the codec is told to push its bitrate, which onStreamUpdated also does on
     * state 0.
     */
    override fun sendStreamParamsSuccess(packetBytes: ByteArray?) {
        super.sendStreamParamsSuccess(packetBytes)
        FigGamingRoomAVCodec.pushBitrate()
    }

    override fun switchBitrate(newBitrate: Int, isChange: Boolean) {
        super.switchBitrate(newBitrate, isChange)
        // A zero or negative bitrate stops here after the base call, so no update packet (id 43)
        // is sent.
        if (newBitrate <= 0) {
            return
        }
        switchBitrate(43, newBitrate)
    }

    /**
     * Builds fresh parameters for the bitrate and sends them on the proxy channel. The protocol id
     * decides how the parameters are wrapped.
     */
    private fun switchBitrate(protocolId: Int, newBitrate: Int) {
        val upstreamParams = packageStreamParam(newBitrate)
        // Id 41 carries the bare CloudGameUpstreamParam. Any other id, in practice 43, wraps it in
        // UpdateCloudGameUpStreamParam first.
        val bytes = if (protocolId == 41) {
            val jcePacket = ProtocolPacket(
                protocolId,
                upstreamParams.toByteArray()
            )
            jcePacket.toByteArray()
        } else {
            val updateParam = UpdateCloudGameUpStreamParam(upstreamParams)
            val jcePacketupdate = ProtocolPacket(
                protocolId,
                updateParam.toByteArray()
            )
            jcePacketupdate.toByteArray()
        }
        sendMsgPacket("proxy", bytes)
    }

    override fun back2Game() {
        super.back2Game()
        // The key event action depends on the processor status last set by onHeartBeat: status 3
        // gives action 2, and any other status gives action 1. It is sent as protocol 54, whose
        // reply goes to onKeyEventResponse.
        val action = if (3 == FigGamingRoomProcessor.processorStatus) {
            2
        } else {
            1
        }
        FigLogManager.info(TAG, "back2Game action=%s", action)
        val keyEvent = CloudGameKeyEvent(action)
        val jcePacket = ProtocolPacket(54, keyEvent.toByteArray())
        sendMsgPacket("proxy", jcePacket.toByteArray())
    }

    override fun exitGame() {
        // The stop packet is sent before the base exit runs, and the retry counter is cleared so a
        // later start gets the full number of state-7 retries.
        stopPush()
        mRetryCount = 0
        super.exitGame()
    }

    /**
     * Builds the same upstream parameters that sendStreamParams sends, using the initial bitrate,
     * but returns them as a Base64 string instead of sending them.
     */
    override fun getAVCodecParams(): String? {
        val streamParam =
            packageStreamParam(FigGamingRoomAVCodec.getInitBitrate())
        // Base64.DEFAULT inserts line breaks into long output, so callers receive a multi-line
        // string.
        return Base64.encodeToString(
            streamParam.toByteArray(),
            Base64.DEFAULT
        )
    }

    /**
     * 通知开始推流
     */
    private fun startPushStream() {
        // Records the push in statistics, then sends push state 1 with protocol id 42, the same id
        // that stopPush uses with state 4.
        FigGamingRoomStatistics.onPushStream()
        val startParam = PhoneCloudGameState()
        startParam.iState = 1
        FigLogManager.info(TAG, "startPushStream param=%s", startParam)
        val packet = ProtocolPacket(42, startParam.toByteArray())
        val sendBuffer = packet.toByteArray()
        sendMsgPacket("proxy", sendBuffer)
    }

    /**
     * Sends push state 4 on protocol 42, the id whose replies go to onPlayPrepared(ByteArray).
     */
    private fun stopPush() {
        val stopParam = PhoneCloudGameState()
        stopParam.iState = 4
        FigLogManager.info(TAG, "stopPush param=%s", stopParam)
        val requestPacket = ProtocolPacket(42, stopParam.toByteArray())
        val sendBuffer = requestPacket.toByteArray()
        sendMsgPacket("proxy", sendBuffer)
    }

    /**
     * Reads ip and port from a space-separated sMsg. It stops early when the reply or its message
     * is null, so no statistics are recorded in that case.
     */
    override fun onServerInfoResponse(packetBytes: ByteArray?) {
        val packet = FigGamingProtocolUtil.parseJceResponse(packetBytes, PhoneCloudGameState::class.java)
        packet ?: return
        packet.sMsg ?: return
        FigLogManager.info(TAG, "onServerInfoResponse param=" + packet.sMsg)
        // Each token is checked for "serverIp" first, then for "phone". For example "serverIp:abc
        // phone:123" gives ip "abc" and port "123". A later matching token overwrites an earlier
        // one.
        val res = packet.sMsg.split(" ")
        var ip = ""
        var port = ""
        res.forEach {
            when {
                it.contains("serverIp") -> {
                    val ss = it.split(":")
                    // Only a token with exactly one colon gives a value, so "serverIp:a:b" is
                    // ignored and the ip stays empty.
                    if (ss.size == 2) {
                        ip = ss.last()
                    }
                }
                it.contains("phone") -> {
                    val ss = it.split(":")
                    if (ss.size == 2) {
                        port = ss.last()
                    }
                }
            }
        }
        // Only ip and port are known here, so the other statistics fields are passed as empty
        // strings. The raw message is also stored whole in the server info.
        FigGamingRoomStatistics.onServerInfo(ip, port, "", "", "", "")
        FigGamingRoomServerInfo.updateServerInfo(packet.sMsg)
    }

    private fun sendControlConfig(width: Int, height: Int, rotation: Int) {
        FigLogManager.info(
            TAG,
            "sendControlConfig, width=%s, height=%s, rotation=%s",
            width,
            height,
            rotation
        )
        // Rotation is sent as a count of quarter turns, using integer division: 0 gives 0, 90
        // gives 1 and 270 gives 3.
        val config = CloudGameTouchConfig(width, height, rotation / 90)
        val configPacket =
            ProtocolPacket(51, config.toByteArray())
        val bytes = configPacket.toByteArray()
        sendMsgPacket("proxy", bytes)
    }

    private fun packageCaptureParam(newBitrate: Int): CloudGameCaptureParam {
        val param = CloudGameCaptureParam()
        param.encoderType = 0
        param.channel = 0
        // Frame type 3 is chosen for H.265 and 0 for any other codec. packageStreamParam sets its
        // H.265 flag from the same isH265 check.
        param.videoFrameType = if (FigGamingRoomAVCodec.isH265()) 3 else 0
        param.frameRate = FigGamingRoomAVCodec.getFPS()
        // The bitrate is multiplied by 1000, e.g. 4000 becomes 4,000,000. Inputs above 2,147,483
        // overflow Int.
        param.bitrate = newBitrate * 1000
        param.gopSize =
            if (FigGamingRoomAVCodec.isInfiniteGOP()) -1 else 300
        param.profile = 1
        param.rcMode = 2
        // Landscape is assumed when there are no start-up arguments. This flag picks both the
        // device and the capture frame sizes.
        val isLandGame = GameConnectManager.mStartUpArgs?.mLandscape ?: true
        param.physicalResolution = FigGamingRoomResolution.getDeviceFrameSize(isLandGame)
        param.virtualResolution = FigGamingRoomResolution.getCaptureFrameSize(isLandGame)
        param.audioType = 1
        // Only mobile games that are not Haima games read the mobile sample-rate config, which
        // falls back to 44100. All other games use the PC config, which falls back to 48000.
        if (GameConnectManager.isMobile() && !GameConnectManager.isHaimaGame()) {
            val mobileAudioSample =
                FigGamingRoomComponent.mCallback?.getIntConfig(
                    "huya_mobile_audio_sample",
                    0
                )
            mobileAudioSample?.let {
                // A config value of 0 means no override and is replaced by 44100. A missing
                // callback (null) reaches the same default through the run block.
                if (mobileAudioSample == 0) {
                    FigLogManager.info(TAG, "packageCaptureParam dyn mobile sample 0")
                    param.audioSampleRate = 44100
                } else {
                    FigLogManager.info(TAG, "packageCaptureParam dyn sample=%d", mobileAudioSample)
                    param.audioSampleRate = mobileAudioSample
                }
            } ?: run {
                param.audioSampleRate = 44100
                FigLogManager.info(TAG, "packageCaptureParam default sample=%d", 44100)
            }
        } else {

            // Same rule as the mobile branch, except that 0 or a missing callback gives 48000.
            val pcAudioSample =
                FigGamingRoomComponent.mCallback?.getIntConfig(
                    "pc_audio_sample",
                    0
                )
            pcAudioSample?.let {

                if (pcAudioSample == 0) {
                    param.audioSampleRate = 48000
                    FigLogManager.info(TAG, "packageCaptureParam pc dyn sample 0")
                } else {
                    FigLogManager.info(TAG, "packageCaptureParam pc dyn  sample=%d", pcAudioSample)
                    param.audioSampleRate = pcAudioSample
                }
            } ?: run {
                param.audioSampleRate = 48000
                FigLogManager.info(TAG, "packageCaptureParam  default pcAudioSample=%d", 48000)
            }

        }
        // The sample interval is fixed at 10, whichever sample rate was chosen.
        param.audioSampleInterval = 10
        FigLogManager.info(TAG, "packageCaptureParam param=%s", param)
        return param
    }

    /**
     * Wraps a freshly built capture parameter, so the resolution, frame rate and codec flag in
     * both objects come from the same codec reads.
     */
    private fun packageStreamParam(newBitrate: Int): CloudGameUpstreamParam {
        val captureParam = packageCaptureParam(newBitrate)
        val upstreamParams = CloudGameUpstreamParam()
        val virtualResolution = captureParam.virtualResolution
        upstreamParams.sStreamName = GameConnectManager.getRoomId()
        upstreamParams.iWidth = virtualResolution.iWidth
        upstreamParams.iHeight = virtualResolution.iHeight
        // The current, maximum and minimum bitrates are all set to the same value, e.g. 3000 gives
        // 3,000,000 for all three.
        upstreamParams.iVideoBitRate = newBitrate * 1000
        upstreamParams.iMaxVideoBitrate = newBitrate * 1000
        upstreamParams.iMinVideoBitrate = newBitrate * 1000
        upstreamParams.iVideoFrameRate = FigGamingRoomAVCodec.getFPS()
        upstreamParams.iEnableH265 = if (FigGamingRoomAVCodec.isH265()) 1 else 0
        upstreamParams.lSid = 0
        upstreamParams.lUid = UserIdGenerator.getUid()
        upstreamParams.lSeqNum = 0
        upstreamParams.captureParam = captureParam
        upstreamParams.upStreamType = 0
        // Orientation here comes from the capture resolution, not the start-up flag. 1280x720
        // gives 1, while a square or portrait size gives 0.
        upstreamParams.isLandGame = if (virtualResolution.iWidth > virtualResolution.iHeight) 1 else 0
        upstreamParams.iAppId = FigLivePlayerComponent.appKey
        upstreamParams.iAudioQuality = 7
        FigLogManager.info(TAG, "packageStreamParam param=%s", upstreamParams)
        return upstreamParams
    }

    /**
     * Parses the key-event reply and logs its state and message. Nothing else is done with the
     * result.
     */
    private fun onKeyEventResponse(packetBytes: ByteArray) {
        val keyEventRsp = FigGamingProtocolUtil.parseJceResponse(packetBytes, PhoneCloudGameState::class.java)
        keyEventRsp ?: return
        FigLogManager.info(
            TAG,
            "onKeyEventResponse state=%s\uff0c msg=%s",
            keyEventRsp.iState,
            keyEventRsp.sMsg
        )
        when (keyEventRsp.iState) {
        }

    }

    /**
     * Opens a URL sent by the cloud side through an ACTION_VIEW intent. A missing reply or an
     * empty URL only writes a log line.
     */
    private fun onRouteInvoke(packetBytes: ByteArray) {
        val routerInvoke = FigGamingProtocolUtil.parseJceResponse(packetBytes, CloudSeverRouterInvok::class.java)
        routerInvoke ?: run {
            FigLogManager.info(TAG, "onRouteInvoke routerUrl is empty")
            return
        }
        if (routerInvoke.routerUrl.isNullOrEmpty()) {
            FigLogManager.info(TAG, "onRouteInvoke routerUrl is empty")
            return
        }
        FigLogManager.info(TAG, "onRouteInvoke routerUrl=${routerInvoke.routerUrl}")
        val uri = Uri.parse(routerInvoke.routerUrl)
        // Only the three checked schemes need an installed app. Any other scheme goes straight to
        // the intent.
        if (canJumpRoute(uri)) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and selector lets the system resolve the intent only from its
            // action, its BROWSABLE category and its data.
            intent.component = null
            intent.selector = null
            try {
                FigLifecycleManager.mContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                FigLogManager.info(TAG, "onRouteInvoke no activity for routerUrl=${routerInvoke.routerUrl}")
            }
        }
    }

    /**
     * Returns false, after showing a toast, only when the scheme needs a known app that is not
     * installed. Every other case, including a null scheme, returns true.
     */
    private fun canJumpRoute(uri: Uri): Boolean {
        when (uri.scheme) {
            "weixin" -> {
                if (!IsInstallApp.isWeixinInstalled(FigLifecycleManager.mContext)) {
                    ToastUtil.showShortToast("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1")
                    FigLogManager.info(TAG, "onRouteInvoke \u672a\u5b89\u88c5\u5fae\u4fe1")
                    return false
                }
            }
            "alipays" -> {
                if (!IsInstallApp.isAlipayInstalled(FigLifecycleManager.mContext)) {
                    ToastUtil.showShortToast("\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8\u5b9d")
                    FigLogManager.info(TAG, "onRouteInvoke \u672a\u5b89\u88c5\u652f\u4ed8\u5b9d")
                    return false
                }
            }
            "mqqapi" -> {
                if (!IsInstallApp.isQQInstalled(FigLifecycleManager.mContext)) {
                    ToastUtil.showShortToast("\u8bf7\u5148\u5b89\u88c5QQ")
                    FigLogManager.info(TAG, "onRouteInvoke \u672a\u5b89\u88c5QQ")
                    return false
                }
            }
        }
        return true

    }

    /**
     * Confirms or rolls back a bitrate change. A reply that cannot be parsed counts as a failure
     * and reverts the bitrate.
     */
    private fun onStreamUpdated(packetBytes: ByteArray) {
        val streamUpdated = FigGamingProtocolUtil.parseJceResponse(packetBytes, PhoneCloudGameState::class.java)
        if (streamUpdated == null) {
            FigGamingRoomAVCodec.revertBitrate()
            return
        }
        FigLogManager.info(
            TAG,
            "onStreamUpdated state=%s\uff0c msg=%s",
            streamUpdated.iState,
            streamUpdated.sMsg
        )
        // State 0 keeps the new bitrate and state 1 reverts it. Any other state leaves the codec
        // unchanged.
        when (streamUpdated.iState) {
            0 -> {
                if (streamUpdated.vBytes != null) {
                    val data = FigGamingProtocolUtil.parseJceResponse(
                        streamUpdated.vBytes,
                        CloudGameUpstreamSuccessRsp::class.java
                    )
                    FigLogManager.info(TAG, "onStreamUpdated data=%s", data.toString())
                }
                FigGamingRoomAVCodec.pushBitrate()
            }
            1 -> {
                FigGamingRoomAVCodec.revertBitrate()
            }
        }
    }

    /**
     * Handles push-state replies. Failure codes passed to startGameFail are 8 for a reply that
     * cannot be parsed, 6 for a missing or unusable payload or state 3, and 7 after repeated
     * state-7 replies.
     */
    private fun onPlayPrepared(packetBytes: ByteArray) {
        val playPrepared = FigGamingProtocolUtil.parseJceResponse(packetBytes, PhoneCloudGameState::class.java)
        // A reply that cannot be parsed is reported with code 8, not with its own state, because
        // no state can be read.
        playPrepared ?: run {
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                null,
                8
            )
            startGameFail(8, "")
            return
        }
        FigLogManager.info(
            TAG,
            "onPlayPrepared state=%s\uff0c msg=%s",
            playPrepared.iState,
            playPrepared.sMsg
        )
        // Any state other than 2, 3 and 7 only causes the log line above.
        when (playPrepared.iState) {
            2 -> {
                val vBytes = playPrepared.vBytes
                if (vBytes == null) {
                    FigGamingRoomStatistics.reportGamingRoomEvent(
                        FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                        null,
                        playPrepared.iState
                    )
                    startGameFail(6, "")
                } else {
                    val data = FigGamingProtocolUtil.parseJceResponse(
                        vBytes,
                        CloudGameUpstreamSuccessRsp::class.java
                    )
                    FigLogManager.info(TAG, "onPlayPrepared data=%s", data.toString())
                    // This calls the base class version directly, not this class's
                    // onPlayPrepared(), so playback starts only through the check below, not from
                    // the stored room id.
                    super.onPlayPrepared()
                    if (data != null) {
                        val isPlaying = FigGamingRoomPlayer.isPlaying()
                        // Playback starts only for a non-empty stream name that differs from the
                        // stored room id, or when the player is not playing. The room id is
                        // updated before playing, so a repeat of the same reply while playing does
                        // nothing.
                        if (data.sStreamName.isNullOrEmpty()
                            .not() && (GameConnectManager.getRoomId() != data.sStreamName || !isPlaying)
                        ) {
                            GameConnectManager.updateRoomId(data.sStreamName)
                            startPlay(data.sStreamName)
                        } else {
                            FigLogManager.info(
                                TAG,
                                "onPlayPrepared no need play isPlaying=%s, mRoomId=%s, sStreamName=%s",
                                isPlaying,
                                GameConnectManager.getRoomId(),
                                data.sStreamName
                            )
                        }
                    } else {
                        FigGamingRoomStatistics.reportGamingRoomEvent(
                            FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                            null,
                            playPrepared.iState
                        )
                        startGameFail(6, "")
                    }
                }
            }
            // State 3 ends the start at once with code 6, with no retry.
            3 -> {
                FigGamingRoomStatistics.reportGamingRoomEvent(
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                    null,
                    playPrepared.iState
                )
                startGameFail(6, "")
            }
            7 -> {
                // The failure is raised only when the count equals the limit exactly, i.e. on the
                // third state-7 reply since the last exitGame. The earlier ones only increase the
                // count.
                mRetryCount++
                if (mRetryCount == MAX_RETRY_COUNT) {
                    FigGamingRoomStatistics.reportGamingRoomEvent(
                        FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                        null,
                        playPrepared.iState
                    )
                    startGameFail(7, "")
                }
            }
        }
    }

    private fun onControlConfigSuccess() {
        FigLogManager.info(TAG, "onControlConfigSuccess")
    }

    private fun initTouchAction() {
        // An existing MobileTouchAction is kept. An action of any other type is reset before it is
        // replaced, and a missing one is created.
        if (null == mTouchAction) {
            mTouchAction = MobileTouchAction()
        } else if (mTouchAction !is MobileTouchAction) {
            mTouchAction?.reset()
            mTouchAction = MobileTouchAction()
        }
    }
    companion object {
        /**
         * Log tag shared by every log call in this module.
         */
        const val TAG = "FigMobileGamingRoomModule"
    }

}
