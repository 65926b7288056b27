/*
 * Drives one live-stream player slot (index 0) for a cloud gaming room: startPlay builds a stream
 * config, registers the listener objects and starts playback, and stopPlay undoes each of those
 * steps. Player events return through mListener, which forwards frame stability and forced I-frame
 * requests to the callback given to init, reports lifecycle stage times, passes play begin, end
 * and loading to the gaming room module, and restarts the stream after a decoder switch or a
 * confirmed reload. mStreamName is the shared state: startPlay returns early when asked for the
 * name already set, and stopPlay clears it so the same stream can start again. Audio focus is
 * requested when playback begins and cancelled on stop, while the fragment helpers attach or
 * detach the player view, keyed by container id.
 */
package com.dallevex.fig.gamingroom.impl.player

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomModule
import com.dallevex.fig.gamingroom.impl.audiofocus.AudioFocusHelper
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.api.HYSDK

object FigGamingRoomPlayer {

    private const val TAG = "FigGamingRoomPlayer"

    /**
     * Name of the running stream, or null when stopped; startPlay compares against it, and audio
     * focus gain reports whether it is set.
     */
    private var mStreamName: String? = null
    /**
     * Filled, together with mServerTime, from onHYStreamServerTimeSync.
     */
    private var mLocalTime: Long = 0
    private var mServerTime: Long = 0
    /**
     * Ports used only in local socket mode; null until updatePorts is first called.
     */
    private var mStreamPorts: IntArray? = null

    /**
     * Receives forwarded player events; every use is a safe call, so events arriving before init
     * are dropped.
     */
    private var mCallback: PlayerCallback? = null

    interface PlayerCallback {
        fun onForceIFrame()
        fun onReceiveFrameStableInfo(duration: Int, avgRecvFrame: Int, stable: Int)
        fun onTimeout(code: Int, msg: String?)
    }

    fun init(callback: PlayerCallback) {
        mCallback = callback
    }

    /**
     * 处理音频焦点变化
     */
    private val mAudioFocusChangedCallback = object : AudioFocusHelper.AudioFocusChangedCallback {
        override fun onAudioFocusGain(): Boolean {
            FigLivePlayerComponent.setSpeakerStatus(FigLivePlayerConstant.AudioSpeakerStatus.STATUS_ON_IF_BUILD_IN_DEVICE)
            return mStreamName != null
        }

        override fun onAudioFocusLoss(lossTransient: Boolean): Boolean {
            FigLivePlayerComponent.setSpeakerStatus(FigLivePlayerConstant.AudioSpeakerStatus.STATUS_DEFAULT)
            if (FigLifecycleManager.isForeGround()) {
                FigLogManager.info(TAG, "onAudioFocusLoss jump")
                return false
            }
            return true
        }
    }

    private val mListener: IFigLivePlayerListener = object : IFigLivePlayerListener() {

        override fun onRecvFrameStableInfo(duration: Int, avgRecvFrame: Int, stable: Int) {
            mCallback?.onReceiveFrameStableInfo(duration, avgRecvFrame, stable)
        }

        override fun onForceIFrame() {
            FigLogManager.info(TAG, "强制编I帧")
            mCallback?.onForceIFrame()
        }

        // Each entry with a positive time is mapped to a lifecycle event (unknown keys are
        // skipped) and reported with its successor; entries with time 0 are ignored entirely.
        override fun onPrivateVideoStageTime(stageTimeMap: Map<Int, Long>?) {
            FigLogManager.info(TAG, "拉流阶段打点数据 " + stageTimeMap)
            stageTimeMap?.let {
                var eventToSet: FigGamingRoomLifeCircleEvent? = null
                it.forEach { (key, time) ->
                    if (time > 0) {
                        val event = FigGamingRoomLifeCircleEvent.fromEvent(key) ?: return@forEach
                        // eventToSet is set from each entry's own next(), which may be null.
                        eventToSet = event.next()
                        FigGamingRoomStatistics.reportGamingRoomEvent(event, eventToSet, 0, time)
                        // Event 13120 also closes stage 2160, the successor that startPlay named
                        // when it reported 2150.
                        if (event == FigGamingRoomLifeCircleEvent.LifeCircleEvent13120) {
                            FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2160, null, 0, time)
                        } else if(event == FigGamingRoomLifeCircleEvent.LifeCircleEvent14010) {
                            // 拉流超时
                            FigLogManager.info(TAG, "拉流超时")
                            // A timeout is reported as event 2999 with code 2, and the raw map key
                            // is passed to onTimeout as the code.
                            FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                                    null,
                                    2,
                                    time)
                            mCallback?.onTimeout(key, null)
                        }
                    }
                }
            }
        }

        override fun onPlayBegin() {
            // startPlay always starts muted, so the configured mute state is applied only once
            // playback has actually begun.
            FigLivePlayerManager.setMute(0, FigGamingRoomConfig.isMute)
            FigLogManager.info(TAG, "拉流成功")
            val gamingRoomModule = FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?
            gamingRoomModule?.onPlayBegin()
            AudioFocusHelper.getInstance().requestFocus(mAudioFocusChangedCallback)

        }

        override fun onPlayEnd() {
            val gamingRoomModule = FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?
            gamingRoomModule?.onPlayEnd()
        }

        override fun onPlayLoading() {
            val gamingRoomModule = FigGamingRoomComponent.getGamingRoomModule() as FigGamingRoomModule?
            gamingRoomModule?.onPlayLoading()
        }

        override fun onNetworkStatus(isBad: Boolean, rtt: Int, lossRate: Int) {
            // which == -1 is DialogInterface.BUTTON_POSITIVE; the stream is stopped without
            // release, then restarted 300 ms later on the thread handler, and only if a room id is
            // available.
            FigGamingRoomPlayerParam.onRTTChanged(isBad, rtt, lossRate) { _: DialogInterface, which: Int ->
                if (which == -1) {
                    // 重新拉流
                    stopPlay(false)
                    FigThreadManager.getThreadHandler().postDelayed({
                        GameConnectManager.getRoomId()?.let {
                            startPlay(it)
                            FigGamingRoomReport.onEvent("sys/pageshow/detention-reload/gaming")
                        }
                    }, 300)
                }
            }
        }

        override fun onStreamDelay(delay: Int) {
            FigGamingRoomPlayerParam.updateBuffer(delay.toLong())
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            // Negative dimensions are ignored, while zero passes through.
            if (width >= 0 && height >= 0) {
                FigGamingRoomPlayerParam.onStreamSizeChanged(intArrayOf(width, height), GameConnectManager.mStartUpArgs)
            }
        }

        override fun onVideoDecodeSlowNotify(bitRate: Int) {
            // no-op
        }

        override fun onHevcDecodeError() {
            // no-op
        }

        // Restarts the current stream whatever the arguments are; mStreamName must be cleared
        // first, or startPlay would treat the same name as a duplicate and return.
        override fun onSwitchDecoder(hardDecode: Boolean, autoSwitch: Boolean, force: Boolean) {
            val streamName = mStreamName
            if (streamName != null) {
                mStreamName = null
                startPlay(streamName)
            }
        }
    }

    /**
     * 拉流SDK初始化回调
     */
    private var mIPlayerInitListener: IFigPlayerInitListener = object : IFigPlayerInitListener {

        override fun onNoAvailableVPInfo(appid: Int, uid: Long, sid: Long, vpType: Int) {
            // no-op
        }

        override fun onAudioPlaybackData(channelCount: Int, sampleRate: Long, data: ByteArray) {
            // no-op
        }

        override fun onHYStreamServerTimeSync(localTime: Long, serverTime: Long) {
            mLocalTime = localTime
            mServerTime = serverTime
        }

        override fun onLoginVerify(resCode: Int) {
            // no-op
        }

        override fun onMediaSdkReady(sid: Long, subSid: Long, state: Int) {
            // no-op
        }
    }

    /**
     * Global SDK settings applied before every start; they are keyed by number.
     */
    private fun setConfigs() {
        HYSDK.getInstance().setGlobalConfig(404, HYConstant.PRODUCT_TYPE.HUYA.value)
        HYSDK.getInstance().setGlobalConfig(403, 0)
        HYSDK.getInstance().setGlobalConfig(337, 1)
    }

    /**
     * Creates slot 0 with its own config; startPlay builds a separate, fuller config for the same
     * slot.
     */
    fun createPlayer() {
        val config = FigLivePlayerConfig()
            .apply {
                setEnableDecoderLowDelayMode(true)
                setEnablePluginFilter(false)
                setIsOBStream(false)
                setVrStyle(0)
                setUseTextureView(true)
            }
        FigLivePlayerManager.createPlayer(0, config)
    }

    fun startPlay(streamName: String) {
        FigLogManager.info(TAG, "开始拉流 streamName=%s", streamName)

        // A repeated request for the running stream does nothing, so callers wanting a restart
        // must clear mStreamName or call stopPlay first.
        if (mStreamName == streamName) {
            return
        }

        mStreamName = streamName
        // Listeners are registered on every start that gets past the duplicate check, and stopPlay
        // removes them.
        FigLivePlayerComponent.registerIPlayerInitListener(mIPlayerInitListener)
        FigLivePlayerManager.addLivePlayerStateChangedListener(0, mListener)
        setConfigs()

        val config = FigLivePlayerConfig().apply {
            setUseTextureView(false)
            // When several setters touch the same option inside this block, the last call is the
            // one that holds.
            lineId = 4
            coderate = 0
            anchorUid = UserIdGenerator.getUid()
            subSid = 0
            codecType = if (FigGamingRoomAVCodec.isH265()) HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 else HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264
            streamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE
            linkMicType = HYConstant.LINK_MIC_TYPE.LINK_MIC_CLOUDGAME_LIVE
            setResetDecoderIfSizeChanged(false)
            setEnableDecoderLowDelayMode(true)
            setLoginModel(3)
            setAudioMinBuffer(4000)
            setVideoMinBuffer(4000)
            setVrStyle(0)
            setUrl(streamName)
            setEnablePluginFilter(false)
            setUseTextureView(true)

            // In local socket mode the server IP comes from the socket item, and the ports come
            // from updatePorts (possibly null or empty).
            if (FigGamingRoomSocket.isLocalSocket()) {
                setLocalPattern(true)
                setIp(FigGamingRoomSocket.getSocketItem().getServerIp())
                setPorts(mStreamPorts)
            }
        }
        // Attaches the game id, the real bitrate and the FPS from the codec settings.
        config.setCloudGameInfo(GameConnectManager.gameId, "", FigGamingRoomAVCodec.getRealBitrate(), FigGamingRoomAVCodec.getFPS())
        FigGamingRoomStatistics.onStartPlay()
        // Opens lifecycle stage 2150, with 2160 expected next; 2160 is reported when event 13120
        // arrives.
        FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2150, FigGamingRoomLifeCircleEvent.LifeCircleEvent2160)
        // Muted until onPlayBegin restores the configured mute state.
        FigLivePlayerManager.setMute(0, true)
        FigLivePlayerManager.startPlay(0, config)

        KLog.info(TAG, "开始拉流 config=" + config.toString())
    }

    /**
     * The listeners are removed even when release is false, so any later events for slot 0 go
     * unhandled until startPlay runs again.
     */
    fun stopPlay(release: Boolean) {
        FigLogManager.info(TAG, "停止拉流 release=" + release)
        FigLivePlayerManager.stopPlay(0, release)
        FigLivePlayerComponent.unregisterIPlayerInitListener(mIPlayerInitListener)
        FigLivePlayerManager.releaseLivePlayerStateChangedListener(0, mListener)
        AudioFocusHelper.getInstance().cancelFocusRequest(mAudioFocusChangedCallback)
        // Cleared last, so that a following startPlay with the same name is not skipped.
        mStreamName = null
    }

    fun isPlaying(): Boolean {
        return FigLivePlayerManager.isVideoPlaying(0)
    }

    fun setMute(mute: Boolean) {
        FigLivePlayerManager.setMute(0, mute)
    }

    fun switchDecoder(hardCodec: Boolean) {
        FigLivePlayerManager.switchDecoder(0, hardCodec)
    }

    fun updatePorts(streamPorts: ArrayList<Int>?) {
        // A null list becomes an empty array, so once this has been called mStreamPorts is never
        // null.
        mStreamPorts = streamPorts?.toIntArray() ?: IntArray(0)
    }

    /**
     * The tag is the container id as a string, which allows one player fragment per container; a
     * second call for the same id does nothing.
     */
    fun addPlayerFragment(fragmentManager: FragmentManager?, layoutId: Int, scaleMode: Int) {
        val tag = layoutId.toString()
        FigLogManager.info(TAG, "addPlayerFragment tag=%s, scaleMode=%d", tag, scaleMode)

        // A null manager is logged and then ignored.
        fragmentManager ?: return
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val playerView = FigPlayerFragment()
            val args = Bundle().apply {
                putInt("scale_mode", scaleMode)
            }
            playerView.arguments = args

            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            fragmentManager.beginTransaction().add(layoutId, playerView, tag).commitAllowingStateLoss()

            FigLogManager.info(TAG, "addPlayerFragment finish")

        }
    }

    /**
     * Removes the fragment tagged with the container id, if present; any exception, such as a
     * failed cast when the tag holds another fragment type, is logged rather than thrown.
     */
    fun removePlayerFragment(fragmentManager: FragmentManager?, layoutId: Int) {
        val tag = layoutId.toString()
        FigLogManager.info(TAG, "removePlayerFragment tag=%s", tag)

        try {
            if (fragmentManager?.findFragmentByTag(tag) != null) {
                val playerFragment = fragmentManager.findFragmentByTag(tag) as FigPlayerFragment
                fragmentManager.beginTransaction()
                    .remove(playerFragment)
                    .commitAllowingStateLoss()

                FigLogManager.info(TAG, "removePlayerFragment finish")
            }
        } catch (e: Exception) {
            FigLogManager.error(TAG, "removePlayerFragment error ", e)
        }

    }
}
