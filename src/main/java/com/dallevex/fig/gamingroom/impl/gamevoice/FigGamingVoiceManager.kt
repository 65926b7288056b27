/*
 * Runs one microphone voice stream for the gaming room through a single shared HYLivePublisher.
 * beginGameVoice checks the RECORD_AUDIO permission, then startRecordingAndUpload logs into VP and
 * starts audio publishing once the listener reports login success. An 8-second CountDownTimer
 * reports failure if publishing has not succeeded by then, and the stored
 * GameVoiceSessionStateCallback receives each outcome. Holding sets mic volume to 0 and resuming
 * restores 100; going to the background only stops publishing and leaves isRunning set, so
 * returning to the foreground restarts it. A separate prompt asks each game once to enable voice
 * and persists the prompted game IDs in Config as one delimited string.
 */
package com.dallevex.fig.gamingroom.impl.gamevoice

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.duowan.HUYA.CGVoicePushState
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.Config
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.api.HYLivePublishListenerAdapter
import com.dallevex.sdk.api.HYLivePublisher
import com.dallevex.sdk.api.HYLivePublisherConfig

@SuppressLint("StaticFieldLeak")
object FigGamingVoiceManager {

    /**
     * Created on the first startRecordingAndUpload and reused after that; stopGameVoiceIfNeeded
     * logs out and clears its listener but never sets this back to null.
     */
    private var mLivePublisher: HYLivePublisher? = null

    const val TAG = "FigGamingVoiceManager"

    /**
     * Config key under which the IDs of already prompted games are stored.
     */
    const val GAME_NAMES_DO_NOT_SHOW_TIP = "GAME_NAMES_DO_NOT_SHOW_TIP"

    /**
     * Joins the stored IDs and splits them again on load, so an ID that contains this text would
     * come back as two entries.
     */
    const val THE_DELIMITER = "THE_DELIMITER"

    interface GameVoiceSwitchPermissionCallback {
        fun onCallback(hasPermission: Boolean)
    }

    //开启语音 回调
    interface GameVoiceSessionStateCallback {
        /**
         * (false, true) means publishing failed or the VP login timed out; (false, false) means
         * the permission is missing or no Activity was available to request it.
         */
        fun onCallback(success: Boolean, micPermissionGranted: Boolean)
    }

    //委托 回调
    private var mBeginVoiceHandler: GameVoiceSessionStateCallback? = null

    /**
     * Request code for requestPermissions. This object handles no grant result, so the stream
     * starts only when a later beginGameVoice call finds the permission granted.
     */
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200

    /**
     * After the first request, every later call without the permission fails at once with (false,
     * false) and does not ask again for the life of the process.
     */
    private var hasRequestAudioPermission = false

    //游戏语音 登录 VP 超时计时
    lateinit var mConnectingVpTimer: CountDownTimer
    /**
     * Blocks a second login while one is pending; cleared by VP code 7 or when the timeout timer
     * finishes.
     */
    private var mIsConnectingVp = false


    //是否正在游戏语音
    private var isRunning = false

    //已提示过开关的游戏 ID，不再提示
    private var mGameIDsDoNotShowTip: MutableList<String> = mutableListOf()

    //恢复游戏声音
    private fun resumeGameVoice() {
        if (!isRunning) {
            return
        }
        mLivePublisher?.let {
            // After going to the background, stopPublishAudio was called but isRunning stayed
            // true, so publishing restarts here; volume 100 undoes holdOnGameVoiceIfNeeded.
            if (!it.isAudioPublishing) {
                it.startPublishAudio()
            }
            it.adjustMicVolume(100)
        }
    }

    //开始开启游戏声音
    private fun startRecordingAndUpload(streamName: String) {
        if (isRunning) {
            return
        }

        // A login already in progress is not started again, and the new caller's handler simply
        // replaces the old one.
        if (mIsConnectingVp) {
            return
        }
        mIsConnectingVp = true

        //是否登录VP 超时检测
        mConnectingVpTimer = object : CountDownTimer(8000, 1000) {
            override fun onTick(p0: Long) {
            }

            // Runs 8000 ms after start unless code 7 cancels it first; fails the session only if
            // no publish success has arrived, and always frees the connecting flag.
            override fun onFinish() {
                if (!isRunning) {
                    FigLogManager.info(TAG, "游戏语音登录 VP 超时")
                    mBeginVoiceHandler?.onCallback(false, true)
                }
                mIsConnectingVp = false
            }
        }
        mConnectingVpTimer.start()

        // Creates the publisher only when none exists yet.
        mLivePublisher?.let {
        } ?: let {
            mLivePublisher = HYLivePublisher.create()
        }
        var config = HYLivePublisherConfig()
        config.audioSource = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC
        mLivePublisher?.config = config
        // Replaces the listener on each new session, so callbacks from an earlier session's
        // listener no longer arrive.
        mLivePublisher?.setPublishListener(object : HYLivePublishListenerAdapter() {
            override fun onAudioPublishStatus(statusCode: Int) {
                super.onAudioPublishStatus(statusCode)
                // The isRunning check makes sure that repeated status 1 reports call the handler
                // only once.
                if (statusCode == 1) {
                    FigLogManager.info(TAG, "游戏语音 audio publish 成功")
                    if (!isRunning) {
                        isRunning = true
                        mBeginVoiceHandler?.onCallback(true, true)
                    }
                } else {
                    FigLogManager.info(TAG, "游戏语音 audio publish 失败")
                    // Any status other than 1 marks the session stopped and reports failure, but
                    // the handler and login stay in place.
                    isRunning = false
                    mBeginVoiceHandler?.onCallback(false, true)
                }
            }


            override fun onSetVpListResult(code: Int) {
                super.onSetVpListResult(code)
                when (code) {
                    // Publishing starts only after VP login succeeds. Cancelling the timer and
                    // clearing the flag lets a later session begin.
                    7 -> { //登录成功
                        FigLogManager.info(TAG, "游戏语音登录 VP 成功")
                        mLivePublisher?.startPublishAudio()
                        mConnectingVpTimer.cancel()
                        mIsConnectingVp = false
                    }
                    // Retries with the same arguments and no retry count; only the timer reports
                    // failure, and a timeout does not stop these retries.
                    8, 9 -> {
                        FigLogManager.info(TAG, "游戏语音登录 VP 重试")
                        mLivePublisher?.login(streamName, UserIdGenerator.getUid(), "", "yowa")
                    }
                }
            }
        })
        // Login starts the sequence, so the listener above must already be set before this call.
        mLivePublisher?.login(streamName, UserIdGenerator.getUid(), "", "yowa")
    }

    /**
     * 用来停止语音推流。
     */
    fun stopGameVoiceIfNeeded(isAppEnterBackground: Boolean = false) {
        if (!isRunning) {
            return
        }

        FigLogManager.info(TAG, "游戏语音终止")
        mLivePublisher?.stopPublishAudio()

        // The background path only stops audio. It keeps the login, listener, handler and
        // isRunning so that onAppGround(true) can resume. A full stop tells the gaming room module
        // that the push ended and resets everything.
        if (false == isAppEnterBackground) {
            FigGamingRoomComponent.getGamingRoomModule()
                ?.notifyGameVoiceOpenState(CGVoicePushState.PUSH_ENDED)
            mLivePublisher?.logOut()
            mLivePublisher?.setPublishListener(null)
            mBeginVoiceHandler = null
            isRunning = false
        }
    }


    /**
     * 开始语音。
     * 如果有语音权限，开始语音推流
     * 如果没有语音权限，申请语音权限；
     */
    fun beginGameVoice(streamName: String, handler: GameVoiceSessionStateCallback) {
        // A session that is already running is resumed instead. The new handler is neither stored
        // nor called.
        if (isRunning) {
            resumeGameVoice()
            return
        }
        mBeginVoiceHandler = handler

        // Falls back to the application context when no Activity is on top; that is enough for a
        // permission check.
        val context = FigLifecycleManager.gStack.topActivity() ?: FigLifecycleManager.mContext

        if (!(ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            if (hasRequestAudioPermission) {
                //无权限了
                mBeginVoiceHandler?.onCallback(false, false)
            } else {
                // requestPermissions needs an Activity, so the context fallback used above cannot
                // serve here.
                val activity = FigLifecycleManager.gStack.topActivity() as? Activity
                if (activity == null) {
                    mBeginVoiceHandler?.onCallback(false, false)
                    return
                }
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    REQUEST_RECORD_AUDIO_PERMISSION
                )
                // The handler is not called on this path; the caller gets no callback until it
                // calls beginGameVoice again.
                hasRequestAudioPermission = true
            }
        } else {
            startRecordingAndUpload(streamName)
        }
    }

    /**
     * 暂停语音采集（麦克风音量置 0）
     */
    fun holdOnGameVoiceIfNeeded() {
        if (!isRunning) {
            return
        }
        // The stream stays published with volume 0, so resumeGameVoice can restore the sound
        // without logging in again.
        mLivePublisher?.adjustMicVolume(0)
    }

    fun onAppGround(isForeGround:Boolean){
        if(!isRunning){
            return
        }
        if(isForeGround){
            FigLogManager.info(TAG, "游戏语音 App 进入前台，恢复语音上行")
            //App 进入前台了
            resumeGameVoice()
        } else {
            FigLogManager.info(TAG, "游戏语音 App 进入后台，停止采集")
            // Passes true so that only audio publishing stops and the session can resume.
            stopGameVoiceIfNeeded(true)
        }
    }

    /**
     * 游戏语音是否正在采集中。
     */
    fun isRunning(): Boolean {
        return isRunning
    }

    //请求打开游戏语音开关，每个游戏只提示一次
    fun requestGameVoiceSwitchPermission(callback: GameVoiceSwitchPermissionCallback) {
        // With no startup game ID the method returns and the callback is never called.
        val gameName = GameConnectManager.mStartUpArgs?.mGameId ?: ""

        if (gameName.isEmpty()) {
            return
        }

        // Loads the stored list only while the in-memory list is empty; for example,
        // "g1THE_DELIMITERg2" gives [g1, g2].
        if (0 == mGameIDsDoNotShowTip.size) {
            val gameNames = Config.getInstance(FigLifecycleManager.mContext)
                .getString(GAME_NAMES_DO_NOT_SHOW_TIP, "")
            var names = gameNames.split(THE_DELIMITER)
            mGameIDsDoNotShowTip = if (names.isNotEmpty()) {
                names.toMutableList()
            } else {
                mutableListOf()
            }
        }


        // A game that was already prompted returns without calling the callback.
        if (mGameIDsDoNotShowTip.indexOf(gameName) >= 0) {
            return
        }
        FigLogManager.info("游戏语音申请设置开关 %s", gameName)

        //存储
        if (mGameIDsDoNotShowTip.add(gameName)) {
            // Stores the whole list again, so the prompt stays suppressed after a restart.
            Config.getInstance(FigLifecycleManager.mContext).setString(
                GAME_NAMES_DO_NOT_SHOW_TIP,
                mGameIDsDoNotShowTip.joinToString(THE_DELIMITER)
            )
        }


        //提示
        val context = FigLifecycleManager.gStack.topActivity() ?: FigLifecycleManager.mContext
        // Passed to the alert so it is built according to whether the floating window is showing.
        val isFloating = FloatingWindowManager.getInstance().isShowing
        FigKiwiAlert.Builder(context).apply {
            setTitle("该游戏支持语音，是否开启\n游戏语音功能？")
            setMessage("开启后才能语音开黑哦")
            setPositive("立即开启")
            setNegative("以后再说")
            setFloating(isFloating)
            // Only the positive button grants; any other button reports false. Each click is
            // reported with button_name open or later.
            setClickListener { _, which ->
                val values = HashMap<String, String>()
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    callback.onCallback(true)
                    values["button_name"] = "open"
                } else {
                    callback.onCallback(false)
                    values["button_name"] = "later"
                }
                FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_VOICE_CLICK, values)
            }
        }.show()

        // The show event is reported as soon as the dialog is shown, before any click.
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_VOICE_SHOW, null)
    }

    /**
     * 开启语音成功后，提示“已开启游戏语音”
     */
    fun showGameVoiceSuccessTip() {
        val context = FigLifecycleManager.gStack.topActivity() ?: FigLifecycleManager.mContext
        val isFloating = FloatingWindowManager.getInstance().isShowing
        var showLayout = LayoutInflater.from(context).inflate(R.layout.fig_game_voice_on, null, false)

        // Only this long toast is shown; the inflated layout is not used.
        ToastUtil.showLongToast("已开启游戏语音")
    }

    /**
     * Shows a notice with an acknowledge label and an empty negative label; its click listener
     * does nothing.
     */
    fun showTurnOnSwitchTips() {
        val context = FigLifecycleManager.gStack.topActivity() ?: FigLifecycleManager.mContext
        val isFloating = FloatingWindowManager.getInstance().isShowing

        FigKiwiAlert.Builder(context).apply {
            setTitle("下次可在悬浮菜单的【设置】中开启")
            setMessage("开启后才能语音开黑哦")
            setPositive("我知道了")
            setNegative("")
            setFloating(isFloating)
            setClickListener { _, _ ->
            }
        }.show()
    }
}
