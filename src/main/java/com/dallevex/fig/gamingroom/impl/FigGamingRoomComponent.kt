/*
 * Sets up the gaming room subsystem once and forwards most calls to helper singletons such as the
 * queue, status manager, time limit, input manager and player. init guards on mIsInited, then
 * initInner creates the shared UI and wires the processor, heartbeat, stream pusher and player
 * callbacks into that UI or into the current module. getGamingRoomModule(isMobile) lazily builds a
 * mobile or PC module, links it to the shared UI, and makes it current for this object,
 * FigGamingRoomProcessor and FigControlConfigManager. Login and foreground changes are fanned out
 * to the UI, player, voice and account managers.
 */
package com.dallevex.fig.gamingroom.impl

import android.app.Application

import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.FigEnvManager
import com.dallevex.fig.gamingroom.IFigGamingRoomMessageListener
import com.dallevex.fig.gamingroom.IFigLocalStreamBroadcastListener
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.FigInputDevice
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.IControlConfigListener
import com.dallevex.fig.gamingroom.api.IFigGamingEnvApi
import com.dallevex.fig.gamingroom.api.IFigGamingEventCallback
import com.dallevex.fig.gamingroom.api.IFigGamingRoomCallback
import com.dallevex.fig.gamingroom.api.IFigGamingRoomComponent
import com.dallevex.fig.gamingroom.api.IFigGamingRoomModule
import com.dallevex.fig.gamingroom.api.IFigGamingRoomUI
import com.dallevex.fig.gamingroom.api.IFigNetSpeedMeasureModule
import com.dallevex.fig.gamingroom.autologin.FigRememberPwdService
import com.dallevex.fig.gamingroom.haimacloudgame.HaimaGameActivity
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomStreamPusher
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.gamevoice.FigGamingVoiceManager
import com.dallevex.fig.gamingroom.impl.input.FigInputManager
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayer
import com.dallevex.fig.gamingroom.impl.player.FigLiveOMXConfig
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomHeartBeat
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.push.FigGamingRoomPushReceive
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.startup.FigStartGamePreprocessor
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.utils.FigLocationUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.log.IFigLogApi
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.hysignal.HyCloudGameImpl
import com.dallevex.mtp.hyns.protocol.NSCloudGameProtocol
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.statistics.FigGamingRoomReportProxy
import com.dallevex.oak.componentkit.service.AbsXService

object FigGamingRoomComponent : AbsXService(), IFigGamingRoomComponent {

    const val TAG = "FigGamingRoomComponent"

    /**
     * Re-read from the "pc_game_background_play_opt_enable" config on each onAppGround call that
     * passes the top-activity check, with 0 as the default; any nonzero value means going to the
     * background during a game does not notify the UI, player or voice manager.
     */
    var mBackgroundPcGamePullStreamEnable = 0

    /**
     * The mobile and PC modules are each built at most once and kept, so switching back and forth
     * reuses the same instances.
     */
    private var mMobileModule: IFigGamingRoomModule? = null

    private var mPCModule: IFigGamingRoomModule? = null

    /**
     * Whichever module getGamingRoomModule(isMobile) returned last; the stream pusher and player
     * callbacks cast it, so one must be selected before those callbacks fire.
     */
    private var mCurrentModule: IFigGamingRoomModule? = null

    /**
     * Volatile so a flag set by init on one thread is seen by onLoginStateChanged on another.
     */
    @Volatile
    private var mIsInited = false

    /**
     * One UI instance shared by both modules, created lazily by the gamingRoomUI getter.
     */
    private var mUI: IFigGamingRoomUI? = null

    var mCallback: IFigGamingRoomCallback? = null

    var mGamingEventCallback: IFigGamingEventCallback? = null

    var mControlConfigListener: IControlConfigListener? = null

    var mMessageListener: IFigGamingRoomMessageListener? = null

    var mLocalStreamBroadcastListener: IFigLocalStreamBroadcastListener? = null

    /**
     * Only one listener is held; registering again replaces the previous one, and the same holds
     * for the other register methods below.
     */
    fun registerTaskCallback(callback: IControlConfigListener) {
        mControlConfigListener = callback
    }

    fun registerGamingMessageListener(listener: IFigGamingRoomMessageListener) {
        mMessageListener = listener
    }

    fun registerLocalStreamBroadcastListener(listener: IFigLocalStreamBroadcastListener) {
        mLocalStreamBroadcastListener = listener
    }

    override fun addQueueCallback(callback: FigGamingRoomQueueCallback) {
        FigGamingRoomQueue.setCallback(callback)
    }

    override fun removeQueueCallback(callback: FigGamingRoomQueueCallback) {
        FigGamingRoomQueue.removeCallback(callback)
    }

    override fun getFigGamingStatus(): FigGamingStatus {
        return FigGamingStatusManager.getFigGamingStatus()
    }

    override fun <V : Any> bindFigGamingStatus(v: V, viewBinder: ViewBinder<V, FigGamingStatus>) {
        FigGamingStatusManager.bindFigGamingStatus(v, viewBinder)
    }

    override fun <V : Any> unbindFigGamingStatus(v: V) {
        FigGamingStatusManager.unbindFigGamingStatus(v)
    }

    override fun <V : Any> bindTrialRemainTime(v: V, viewBinder: ViewBinder<V, Long>) {
        FigGameTimeLimit.bindTrialRemainTime(v, viewBinder)
    }

    override fun <V : Any> unbindTrialRemainTime(v: V) {
        FigGameTimeLimit.unbindTrialRemainTime(v)
    }

    fun registerGamingEventCallback(callback: IFigGamingEventCallback?) {
        mGamingEventCallback = callback
    }

    /**
     * Later calls return at once, so the first call's context, flags and callback win. The
     * independent flag decides whether local statistics are started and is passed on to the player
     * component and report proxy.
     */
    fun init(context: Application, independent: Boolean, debuggable: Boolean, testEvn: Boolean, callback: IFigGamingRoomCallback) {

        if (mIsInited) {
            return
        }

        mCallback = callback

        FigLifecycleManager.init(context, debuggable, testEvn)
        FigLivePlayerComponent.onStart(independent)

        if (independent) {
            FigGamingRoomStatistics.init()
        }

        FigGamingRoomReportProxy.init(context, independent)

        FloatingWindowManager.getInstance().init(context, { activity, intent, requestCode ->
            FigActivityResultRegistry.launch(activity, requestCode, intent)
        }, FigLogManager.mFloatingLogApi)

        // Set before initInner because initInner may call onLoginStateChanged, which does nothing
        // while this flag is false.
        mIsInited = true


        initInner()
    }

    /**
     * Builds the mobile module only when none exists yet and links it to the shared UI.
     */
    private fun getMobileModule() {
        mMobileModule ?: let {
            mMobileModule = FigMobileGamingRoomModule()
            // The result is discarded; reading gamingRoomUI is for its side effect of filling mUI,
            // so the cast on the next line finds an instance.
            mUI ?: gamingRoomUI
            (mMobileModule as FigGamingRoomModule).linkUI(mUI as FigGamingRoomUI)
        }
    }

    private fun getPCModule() {
        mPCModule ?: let {
            mPCModule = FigPCGamingRoomModule()
            mUI ?: gamingRoomUI
            (mPCModule as FigGamingRoomModule).linkUI(mUI as FigGamingRoomUI)
        }
    }

    /**
     * True only when a callback is registered and reports not logged in; with no callback this
     * returns false, not true.
     */
    fun isNotLogin(): Boolean {
        return mCallback?.isLogin()?.not() == true
    }

    /**
     * Creates the UI on first read and caches it in mUI, so every later read returns the same
     * object.
     */
    override val gamingRoomUI: IFigGamingRoomUI
        get() = mUI ?: FigGamingRoomUI().also {
            mUI = it
        }

    fun registerLogApi(api: IFigLogApi) {
        FigLogManager.registerLogApi(api)
    }

    private fun initInner() {
        FigLiveOMXConfig.initConfig()

        // Read only to force creation of mUI, which the listeners below cast without a null check.
        gamingRoomUI

        FigGamingRoomQueue.init()

        FigGamingRoomPushReceive.start()

        FigGamingRoomProcessor.init(object : FigGamingRoomProcessor.FigGamingRoomProcessorListener {
            override fun exitOnIdle() {
                (mUI as FigGamingRoomUI).exitOnIdle()
            }

            override fun exitOnOtherDevice(msg: String?) {
                (mUI as FigGamingRoomUI).exitOnOtherDevice(msg)
            }
        })

        FigGamingRoomHeartBeat.init(object : FigGamingRoomHeartBeat.HeartBeatAction {
            override fun onIdle() {
                (mUI as FigGamingRoomUI).exitOnIdle()
            }
        })

        // Both this and the player callbacks act on whichever module is current at the moment they
        // fire, not at init time.
        FigGamingRoomStreamPusher.init(object : FigGamingRoomStreamPusher.StreamPusherCallback {
            override fun push() {
                (mCurrentModule as FigGamingRoomModule).sendStreamParams()
            }
        })

        FigGamingRoomPlayer.init(object : FigGamingRoomPlayer.PlayerCallback {
            override fun onForceIFrame() {
                FigLogManager.info(TAG, "onForceIFrame")
                (mCurrentModule as FigGamingRoomModule).forceIFrame()
            }

            override fun onReceiveFrameStableInfo(duration: Int, avgRecvFrame: Int, stable: Int) {
                (mCurrentModule as FigGamingRoomModule).onRecvFrameStableInfo(duration, avgRecvFrame, stable)
            }

            override fun onTimeout(code: Int, msg: String?) {
                (mCurrentModule as FigGamingRoomModule).startGameFail(code, msg)
            }
        })

        // Installs HyCloudGameImpl as the implementation behind the NS cloud game protocol.
        NS.getProtocol(NSCloudGameProtocol::class.java).setImpl(HyCloudGameImpl())

        FigNetworkChangeReceiver.initNetworkListener()

        FigLocationUtil.getLocation(true)

        FigInputManager.init()

        // If the host is already logged in at init, the login state is replayed with the current
        // uid so the dependent managers start in the right state.
        if (mCallback?.isLogin() == true) {
            onLoginStateChanged(true, UserIdGenerator.getUid())
        }

    }

    /**
     * On foreground, the pending idle-exit toast is shown once and its flag cleared, so it does
     * not repeat on the next switch.
     */
    fun onAppGround(isForeGround: Boolean) {
        //切换到前台时 通知用户空闲状态
        if (isForeGround && FigGamingRoomProcessor.needNotifyUserExitGame) {
            ToastUtil.showShortToast("您长时间未操作，已结束游戏")
            FigGamingRoomProcessor.needNotifyUserExitGame = false
        }

        // While HaimaGameActivity is on top, this method stops after the toast step and none of
        // the notifications below are sent.
        if (FigLifecycleManager.gStack.topActivity() is HaimaGameActivity) {
            return
        }

        mCallback?.let {
            mBackgroundPcGamePullStreamEnable = it.getIntConfig("pc_game_background_play_opt_enable", 0)
        }
        KLog.info(TAG, "isForeGround onAppGround $isForeGround mBackgroundPcGamePullStreamEnable:" +
                " ${mBackgroundPcGamePullStreamEnable} isGaming: ${FigGamingStatusManager.isGaming()}")

        // For example, with the config at 1 and a game running, going to the background only logs;
        // coming to the foreground always takes the else branch and notifies the UI, player and
        // voice manager.
        if (!isForeGround && mBackgroundPcGamePullStreamEnable != 0 && FigGamingStatusManager.isGaming()) {
            KLog.info(TAG, "onAppGroundNotCalled")
        } else {
            (gamingRoomUI as FigGamingRoomUI).onActiveStateChanged(isForeGround)
            FigLivePlayerComponent.onAppGround(isForeGround)

            FigGamingVoiceManager.onAppGround(isForeGround)
            KLog.info(TAG, "onAppGroundCalled")
        }
    }

    /**
     * After the env api is registered, the report proxy is initialised again with the context
     * stored by the lifecycle manager.
     */
    fun registerEnvApi(api: IFigGamingEnvApi) {
        FigEnvManager.registerEvnApi(api)
        FigGamingRoomReportProxy.init(FigLifecycleManager.mContext)
    }

    fun registerActivityLifecycleCallbacks(context: Application) {
        FigLifecycleManager.registerActivityLifecycleCallbacks(context)
    }

    /**
     * Startup arguments held by GameConnectManager, which may be null.
     */
    override fun getGamingInfo(): GameStartArgs? {
        return GameConnectManager.mStartUpArgs
    }

    /**
     * True only when "fig_tourist_mode" is exactly 1; the inner return leaves the method directly,
     * and a missing callback gives false.
     */
    fun isExperienceMode(): Boolean {
        return mCallback?.let {
            return it.getIntConfig("fig_tourist_mode", 0) == 1
        } ?: false
    }

    /**
     * Ignored until init has run. The uid is updated last, after the teenager, UI and
     * remember-password managers have seen the new state.
     */
    override fun onLoginStateChanged(isLogin: Boolean, uid: Long) {
        if (mIsInited) {
            FigTeenagerVerifiedManager.onLoginStateChanged(isLogin)
            (mUI as FigGamingRoomUI).onLoginStateChanged(isLogin)

            FigRememberPwdService.onLoginStateChanged(isLogin)

            UserIdGenerator.updateUid(uid)
        }
    }

    override val isHardCodec: Boolean
        get() = FigLiveOMXConfig.isSwitchOn()

    override fun isEnableQueueVoice(): Boolean {
        return FigGamingRoomConfig.isEnableQueueVoice()
    }

    override fun enableQueueVoice(open: Boolean) {
        FigGamingRoomConfig.enableQueueVoice(open)
    }

    override fun switchCodec(isHardCodec: Boolean) {
        FigGamingRoomPlayer.switchDecoder(isHardCodec)
    }

    override fun <V : Any> bindInputDevices(v: V, viewBinder: ViewBinder<V, List<FigInputDevice>>) {
        FigInputManager.bindInputDevices(v, viewBinder)
    }

    override fun <V : Any> unbindInputDevices(v: V) {
        FigInputManager.unbindInputDevices(v)
    }

    override val isStartingGame: Boolean
        get() = FigStartGamePreprocessor.isStarting

    /**
     * Selecting a type points this object, the processor and the control-config manager at the
     * same module; the other type's module stays cached but unused until selected again.
     */
    override fun getGamingRoomModule(isMobile: Boolean): IFigGamingRoomModule {

        FigLogManager.info(TAG, "getGamingRoomModule isMobile=%s", isMobile)

        if (isMobile) {
            getMobileModule()
            FigGamingRoomProcessor.let {
                it.mFigGamingRoomModule = mMobileModule as FigGamingRoomModule
            }
            FigControlConfigManager.let {
                it.mFigGamingRoomModule = mMobileModule as FigGamingRoomModule
            }
            mCurrentModule = mMobileModule
        } else {
            getPCModule()
            FigGamingRoomProcessor.let {
                it.mFigGamingRoomModule = mPCModule as FigGamingRoomModule
            }
            FigControlConfigManager.let {
                it.mFigGamingRoomModule = mPCModule as FigGamingRoomModule
            }
            mCurrentModule = mPCModule
        }
        // Non-null here because the getter call above fills whichever field was chosen.
        return mCurrentModule!!
    }

    /**
     * Null until getGamingRoomModule(isMobile) has been called at least once.
     */
    override fun getGamingRoomModule(): IFigGamingRoomModule? {
        return mCurrentModule ?: run {
            return null
        }
    }

    /**
     * Returns the FigNetSpeedMeasureModule object on every read.
     */
    override val measureModule: IFigNetSpeedMeasureModule
        get() = FigNetSpeedMeasureModule
}
