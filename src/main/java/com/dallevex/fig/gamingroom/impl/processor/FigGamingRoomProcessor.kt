/*
 * Drives a cloud gaming room session from one shared singleton: it starts and stops the repeating
 * timers and countdowns and turns server push events into listener calls, statistics reports and
 * start-failure handling. The elapsed play time, idle time, suspend countdown and background flag
 * are held in observable properties that views attach to through the bind and unbind pairs. A
 * one-second running tick advances the play time and idle time, sends the signal delay package and
 * moves through the idle tip, countdown and exit stages. init must set the listener and register
 * the push classes before events arrive, and exitGame stops every timer and resets the shared
 * state.
 */
package com.dallevex.fig.gamingroom.impl.processor

import android.os.CountDownTimer
import com.duowan.HUYA.CloudGameDrawNotice
import com.duowan.HUYA.CloudGameEventNotify
import com.duowan.HUYA.CloudGameFirstChargeToastInfo
import com.duowan.HUYA.CloudGameInteractDataNotify
import com.duowan.HUYA.CloudGameTimeLimitNotice
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.api.IFigGamingRoomCallback
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.permission.FigGamingRoomSetting
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomTips
import com.dallevex.fig.gamingroom.impl.push.FigGamingRoomPushReceive
import com.dallevex.fig.gamingroom.impl.service.FigGamingRoomService
import com.dallevex.fig.gamingroom.impl.startup.FigStartGamePreprocessor
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The object keeps one set of timers and properties for the whole process, so only one game
 * session can be tracked at a time.
 */
object FigGamingRoomProcessor {
    const val TAG = "FigGamingRoomProcessor"

    // 启动游戏超时时间
    const val START_GAME_TIME_OUT = 20 * 1000L

    // 暂停超时时间
    const val SUSPEND_TIME = 600000

    // 无操作多久后开始空闲提示（秒）
    var IDLE_TIME = 480

    // 超出IDLE_TIME，再经过多久关闭游戏
    var IDLE_BUFFER_TIME = 60

    // 游戏信令定时器
    private val mSigHeartTimer = FigControlTimer(0)

    /**
     * Created lazily by startGameTimeout and set back to null by stopGameTimeout, so each timeout
     * after a stop uses a new timer.
     */
    private var mStartGameTimer: CountDownTimer? = null

    // 暂停倒计时定时器
    private var mSuspendTimer: CountDownTimer? = null

    // 暂停剩余时间
    private val mSuspendTime = DependencyProperty<Int>(SUSPEND_TIME)

    // 游戏时长计时器，每秒刷新试玩时长，每2秒发送一次信令延迟包
    private val mRunningTimer = FigControlTimer(-2)

    // 游戏已试玩时间
    private val mRunningTime = DependencyProperty<Int>(0)

    // 游戏空闲时间
    private val mIdleTime = DependencyProperty<Int>(0)

    // 游戏空闲时间是否自动关闭应用
    private var mIdleExitGame = AtomicBoolean(true)

    // 游戏状态
    private var mProcessorStatus = 1

    // 游戏是否不在前台
    private val mProcessorStatusProperty = DependencyProperty<Boolean>(false)

    // 游戏房间Model
    internal lateinit var mFigGamingRoomModule: FigGamingRoomModule

    /**
     * Stays null until init and is cleared by unInit; every call site uses a safe call, so events
     * that arrive with no listener are dropped.
     */
    private var mListener: FigGamingRoomProcessorListener? = null

    // 游戏已试玩时长
    val runningTime: Int
        get() = mRunningTime.get()

    // 游戏状态
    val processorStatus: Int
        get() = mProcessorStatus

    /**
     * Each push id is linked to the notify class it is decoded into; onGameEvent handles the
     * CloudGameEventNotify payloads.
     */
    fun init(listener: FigGamingRoomProcessorListener?) {
        mListener = listener
        FigGamingRoomPushReceive.register(1032001, CloudGameEventNotify::class.java)
        FigGamingRoomPushReceive.register(1032004, CloudGameTimeLimitNotice::class.java)
        FigGamingRoomPushReceive.register(1032006, CloudGameDrawNotice::class.java)
        FigGamingRoomPushReceive.register(1032008, CloudGameInteractDataNotify::class.java)
        FigGamingRoomPushReceive.register(1032011, CloudGameFirstChargeToastInfo::class.java)
    }

    /**
     * Views attached here receive the idle second count that the running tick raises; detach them
     * with unbindIdleTime.
     */
    fun <V> bindIdleTime(v: V, viewBinder: ViewBinder<V, Int>) {
        DependencyUtil.bind(v, mIdleTime, viewBinder)
    }

    fun <V> bindProcessorStatus(v: V, viewBinder: ViewBinder<V, Boolean>) {
        DependencyUtil.bind(v, mProcessorStatusProperty, viewBinder)
    }

    fun <V> bindRunningTime(v: V, viewBinder: ViewBinder<V, Int>) {
        DependencyUtil.bind(v, mRunningTime, viewBinder)
    }

    fun <V> bindSuspendTime(v: V, viewBinder: ViewBinder<V, Int>) {
        DependencyUtil.bind(v, mSuspendTime, viewBinder)
    }

    /**
     * 退出游戏
     */
    fun exitGame() {
        // Every timer is stopped before the idle exit flag is turned back on, so the next session
        // counts idle time again by default.
        stopSigHeart()
        stopGameTimeout()
        stopRunningTiming()
        stopSuspendTimer()
        setIdleExitGame(true)
    }

    /**
     * 游戏是否正在运行
     */
    fun isRunning(): Boolean {
        // The running time starts at 0 and the first tick sets it to 1, so this stays false from
        // startRunningTiming until the first second has passed, and after stopRunningTiming resets
        // it.
        return !mRunningTime.isDefault()
    }

    /**
     * 游戏是否在前台
     */
    fun isGameInForeground(): Boolean {
        return mProcessorStatus == 1
    }

    /**
     * 处理云游戏事件，启动失败事件仅在房间号与当前房间一致时处理
     */
    fun onGameEvent(data: CloudGameEventNotify) {
        FigLogManager.info(TAG, "onGameEvent data=%s", data.toString())
        // Events 2 and 3 are ignored unless they belong to the current room; event 6 always sets
        // needNotifyUserExitGame, even when onGameExitOnOtherDevice finds the room differs; any
        // other event is only logged.
        when (data.iEvent) {
            2, 3 -> {
                if (data.sRoomId == GameConnectManager.getRoomId()) {
                    onStartGameFail(data)
                    FigGamingRoomAbnormalRecovery.onCancel()
                }
            }
            6 -> {
                onGameExitOnOtherDevice(data)
                needNotifyUserExitGame = true
            }
            else -> {
            }
        }
    }

    fun resetIdleTime() {
        // Sets the idle count back to its initial 0, which restarts the whole idle tip, countdown
        // and exit sequence.
        mIdleTime.reset()
        // 更新提示
        FigGamingRoomTips.updateTips(-1)
    }

    /**
     * 设置游戏空闲后是否直接退出游戏
     * @param idleExit true表示退出 false表示不退出
     */
    fun setIdleExitGame(idleExit: Boolean) {
        // While this is false the running tick leaves the idle count alone, so neither the idle
        // tips nor the automatic exit can happen.
        mIdleExitGame.set(idleExit)
        FigLogManager.info(TAG, "setIdleExitGame $idleExit")
    }

    fun showExitNotification() {
        // Shown only while the app is in the background and notification permission is granted;
        // otherwise nothing is posted.
        if (!FigLifecycleManager.isForeGround() && FigGamingRoomSetting.checkNotificationPermission(FigLifecycleManager.mContext)) {
            val contentTitle = FigLifecycleManager.mContext.resources.getString(R.string.idle_time_title)
            val contentText = FigLifecycleManager.mContext.resources.getString(R.string.idle_time_msg)
            FigGamingRoomService.showNotification(contentTitle, contentText, null)
        }
    }

    fun showGamingNotification() {
        val contentTitle = FigLifecycleManager.mContext.resources.getString(R.string.gaming_notification_title)
        val contentText = FigLifecycleManager.mContext.resources.getString(R.string.gaming_notification_content)
        FigGamingRoomService.showNotification(contentTitle, contentText, null)
    }

    /**
     * 开始游戏超时
     */
    fun startGameTimeout() {
        // A timer that already exists is started again instead of being rebuilt;
        // CountDownTimer.start counts the full 20 seconds again from the moment of the call.
        if (mStartGameTimer == null) {
            mStartGameTimer = object : CountDownTimer(START_GAME_TIME_OUT, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                // If nothing calls stopGameTimeout within 20 seconds, this reports the timeout to
                // statistics and sends the module down its start-failure path with code 1.
                override fun onFinish() {
                    FigLogManager.info(TAG, "startGame timeout")
                    FigGamingRoomStatistics.reportGamingRoomEvent(
                        FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                        null,
                        2
                    )
                    mFigGamingRoomModule.startGameFail(1, null)
                }
            }
        }
        FigLogManager.info(TAG, "startGameTimeout")
        mStartGameTimer?.start()
    }

    /**
     * 开始计时
     */
    fun startRunningTiming() {
        // Acts only when no session is being timed, so a second call during play does not set the
        // counters back to zero.
        if (mRunningTime.isDefault()) {
            // This local counter, held by the tick closure, is the true source of the elapsed
            // seconds; the property only mirrors it for observers.
            var iRemainTime = 0
            val callback: IFigGamingRoomCallback? = FigGamingRoomComponent.mCallback
            if (callback != null) {
                // The idle thresholds are read again from remote config at the start of each
                // session, and the current values are used as fallbacks.
                IDLE_TIME = callback.getIntConfig("max_second_exit_to_noaction", IDLE_TIME)
                IDLE_BUFFER_TIME =
                    callback.getIntConfig("waiting_max_second_exit_to_noaction", IDLE_BUFFER_TIME)
            }
            mRunningTime.reset()
            mRunningTimer.resetAndStart(0, 1000 * 1L) {
                val newRemainTime = ++iRemainTime
                mRunningTime.set(newRemainTime)

                // 试玩倒计时
                FigGameTimeLimit.onTrialRemainTimeTick(newRemainTime)

                // Fires on every second tick with half the elapsed time, so tick 10 sends 5; it is
                // skipped while the module is not yet initialized.
                if (newRemainTime % 2 == 0 && this::mFigGamingRoomModule.isInitialized) {
                    mFigGamingRoomModule.sendSignalDelayPackage((newRemainTime / 2).toLong())
                }

                if (mIdleExitGame.get()) {
                    val newIdleTime = mIdleTime.get() + 1
                    mIdleTime.set(newIdleTime)

                    // With the defaults 480 and 60: second 480 shows the idle tip, seconds 481 to
                    // 539 refresh the countdown notification, and second 540 exits. Because this
                    // uses equality, the exit fires only once per count.
                    if (newIdleTime == IDLE_TIME + IDLE_BUFFER_TIME) {
                        FigLogManager.info(TAG, "endIdleTime")
                        // The tick does not run on the main thread here, so the exit callback and
                        // the notification are posted to it.
                        FigLifecycleManager.runOnMainThread {
                            // 用户长时未操作 退出云游戏 显示退出通知
                            mListener?.exitOnIdle()
                            showExitNotification()
                        }
                    } else if (newIdleTime > IDLE_TIME && newIdleTime < IDLE_TIME + IDLE_BUFFER_TIME) {
                        updateIdleNotification()
                    } else if (newIdleTime == IDLE_TIME) {
                        FigLogManager.info(TAG, "startIdleTime")
                        // 显示空闲提示
                        FigGamingRoomTips.updateTips(1)
                        // 显示空闲提示通知
                        showIdleNotification()
                    }
                }
            }
            FigLogManager.info(TAG, "startRunningTiming")
        }
    }

    /**
     * 开始游戏信令
     */
    fun startSigHeart() {
        // The beat counter is local and starts at 0 on each call, so after a restart the flag
        // passed to sendSIG is true again only on beats 15, 30 and so on.
        var beat = 0
        mSigHeartTimer.resetAndStart(0, 1000) {
            beat++
            mFigGamingRoomModule.sendSIG(beat % 15 == 0)
        }
        FigLogManager.info(TAG, "startSigHeart")
    }

    fun startSuspendTimer() {
        FigLogManager.info(TAG, "startSuspendTimer")
        // Once the game is suspended, the start timeout is cancelled so that it cannot report a
        // failure.
        stopGameTimeout()
        if (mSuspendTimer == null) {
            // The observed value is given in seconds, so it starts at 600, the 600000 ms suspend
            // time divided by 1000.
            mSuspendTime.set(SUSPEND_TIME / 1000)
            mSuspendTimer = object : CountDownTimer(SUSPEND_TIME.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mSuspendTime.set((millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {}
            }
        }
        mSuspendTimer?.start()

        // 延迟1秒检查是否处于空闲提示区间
        FigLifecycleManager.runOnMainThread({
            val idleTime = mIdleTime.get()
            // The window includes IDLE_TIME and excludes IDLE_TIME + IDLE_BUFFER_TIME, so with the
            // defaults an idle count of 480 to 539 brings the tip back.
            if (IDLE_TIME <= idleTime && idleTime < (IDLE_TIME + IDLE_BUFFER_TIME)) {
                // 更新提示
                FigGamingRoomTips.updateTips(1)
                // 显示空闲提示通知
                showIdleNotification()
            }
        }, 1000)
    }

    fun stopGameTimeout() {
        FigLogManager.info(TAG, "stopGameTimeout")
        // The timer is cancelled and then set to null, so the next startGameTimeout builds a new
        // one.
        mStartGameTimer?.cancel()
        mStartGameTimer = null
    }

    /**
     * 停止Sig Heart timer
     */
    fun stopSigHeart() {
        mSigHeartTimer.stop()
        FigLogManager.info(TAG, "stopSigHeart")
    }

    fun stopSuspendTimer() {
        FigLogManager.info(TAG, "stopSuspendTimer")
        mSuspendTimer?.cancel()
        // Like the timeout timer, the suspend timer is set to null so that startSuspendTimer
        // builds a new one with a full 600-second countdown.
        mSuspendTimer = null
        // 延迟1秒检查游戏房间页面是否处于空闲提示区间
        FigLifecycleManager.runOnMainThread({
            val topActivity = FigLifecycleManager.gStack.topActivity()
            // The idle tip is shown again only when the gaming room activity is on top and is not
            // finishing.
            if (topActivity is FigGamingRoomActivity && !topActivity.isFinishing) {
                val idleTime = mIdleTime.get()
                if (IDLE_TIME <= idleTime && idleTime < (IDLE_TIME + IDLE_BUFFER_TIME)) {
                    // 更新提示
                    FigGamingRoomTips.updateTips(1)
                    // 显示空闲提示通知
                    showIdleNotification()
                }
            }
        }, 1000)
    }

    fun unInit() {
        // Only the listener is cleared here; the push registrations made in init are not undone.
        mListener = null
    }

    fun <V> unbindIdleTime(v: V) {
        DependencyUtil.unbind(v, mIdleTime)
    }

    fun <V> unbindProcessorStatus(v: V) {
        DependencyUtil.unbind(v, mProcessorStatusProperty)
    }

    fun <V> unbindRunningTime(v: V) {
        DependencyUtil.unbind(v, mRunningTime)
    }

    fun <V> unbindSuspendTime(v: V) {
        DependencyUtil.unbind(v, mSuspendTime)
    }

    fun updateProcessorStatus(status: Int) {
        mProcessorStatus = status
        // Status 1 counts as foreground in isGameInForeground, so observers receive true for any
        // other status.
        mProcessorStatusProperty.set(status != 1)
        FigLogManager.info(TAG, "updateProcessorStatus status=%s", status)
    }

    /**
     * Only event 6 in onGameEvent sets this, and exitGame leaves it unchanged.
     */
    var needNotifyUserExitGame = false

    private fun onGameExitOnOtherDevice(notify: CloudGameEventNotify) {
        // Without extra data the notice is ignored entirely; the room check, recovery cancel and
        // listener call are all skipped.
        val extraData = notify.mpExtraData ?: return
        val sEndGuid: String? = extraData["sGuid"]

        if (notify.sRoomId == GameConnectManager.getRoomId()) {
            FigGamingRoomAbnormalRecovery.onCancel()
            // A missing guid, or one equal to this device's own guid, means no other device is
            // involved, so the listener is not told; the recovery is still cancelled.
            if (sEndGuid.isNullOrEmpty() || sEndGuid == UserIdGenerator.getGuid()) {
                return
            }
            if (this::mFigGamingRoomModule.isInitialized) {
                FigLifecycleManager.runOnMainThread {
                    mListener?.exitOnOtherDevice(notify.sMessage)
                }
            }
        }
    }

    private fun onStartGameFail(notify: CloudGameEventNotify) {
        val gameExtra = notify.mpExtraData
        // game_crash_type 为 "2" 时在主线程切换云确认，否则按启动失败处理
        if (gameExtra == null || gameExtra["game_crash_type"] != "2") {
            // The running state chooses the event to report: 3999 for a game that was already
            // playing and 2999 for one still starting. The final argument marks the path taken, -1
            // here and -2 below.
            if (isRunning()) {
                FigGamingRoomStatistics.reportGamingRoomEvent(
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent3999,
                    null,
                    -1
                )
            } else {
                FigGamingRoomStatistics.reportGamingRoomEvent(
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                    null,
                    -1
                )
            }
            if (this::mFigGamingRoomModule.isInitialized) {
                // The raw event code, 2 or 3, is passed on as the failure code, unlike the fixed 1
                // used by the timeout.
                mFigGamingRoomModule.startGameFail(notify.iEvent, notify.sMessage)
            }
        } else {
            FigLifecycleManager.runOnMainThread {
                FigStartGamePreprocessor.switchCloudConfirm()
                if (isRunning()) {
                    FigGamingRoomStatistics.reportGamingRoomEvent(
                        FigGamingRoomLifeCircleEvent.LifeCircleEvent3999,
                        null,
                        -2
                    )
                } else {
                    FigGamingRoomStatistics.reportGamingRoomEvent(
                        FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                        null,
                        -2
                    )
                }
            }
        }
    }

    fun showIdleNotification() {
        if (!FigLifecycleManager.isForeGround() && FigGamingRoomSetting.checkNotificationPermission(FigLifecycleManager.mContext)) {
            val contentTitle = FigLifecycleManager.mContext.resources.getString(R.string.idle_time_prompt_title)
            // The number of seconds left is the buffer minus the seconds past IDLE_TIME; with the
            // defaults, an idle count of 500 gives 60 - 20 = 40.
            val contentText = FigLifecycleManager.mContext.resources.getString(R.string.idle_time_prompt, IDLE_BUFFER_TIME - (mIdleTime.get() - IDLE_TIME))
            FigGamingRoomService.showNotification(contentTitle, contentText, null)
        }
    }

    private fun stopRunningTiming() {
        // Resetting the running time here is what lets the next startRunningTiming pass its
        // default check and start again.
        mRunningTimer.stop()
        mRunningTime.reset()
        mIdleTime.reset()
        mProcessorStatusProperty.reset()
        // Both the foreground status and its observable flag are set back to their initial values,
        // so a new session starts as foreground.
        mProcessorStatus = 1
        // 更新提示
        FigGamingRoomTips.updateTips(7)
        FigLogManager.info(TAG, "stopRunningTiming")
    }

    private fun updateIdleNotification() {
        // Unlike the show methods, this checks only the background state and not notification
        // permission; it updates the notification that was already posted instead of posting a new
        // one.
        if (!FigLifecycleManager.isForeGround()) {
            val remainTime = IDLE_BUFFER_TIME - (mIdleTime.get() - IDLE_TIME)
            val contentTitle = FigLifecycleManager.mContext.resources.getString(R.string.idle_time_prompt_title)
            val contentText = FigLifecycleManager.mContext.resources.getString(R.string.idle_time_prompt, remainTime)
            FigGamingRoomService.updateNotification(contentTitle, contentText)
        }
    }

    /**
     * Both callbacks are invoked on the main thread: exitOnIdle when the idle count reaches
     * IDLE_TIME + IDLE_BUFFER_TIME, and exitOnOtherDevice with the server's message when the room
     * is taken over by a different guid.
     */
    interface FigGamingRoomProcessorListener {
        fun exitOnIdle()

        fun exitOnOtherDevice(msg: String?)
    }

}
