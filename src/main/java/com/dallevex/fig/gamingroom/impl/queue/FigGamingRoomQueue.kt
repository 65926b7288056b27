/*
 * Runs the single client-side cloud-game queue as a state machine: enqueue or
 * requestCurrentQueueInfo claim it (mQueueState from -1 to 0), onQueueInfoChanged applies server
 * pushes by status, and exitQueue, pollDirectly, offerFail and queueTimeout return it to idle.
 * Rank, wait time, remaining entry time and room id live in shared fields that feed notifications
 * and the registered FigGamingRoomQueueCallback and privilege listeners. Phase changes go through
 * FigGamingStatusManager. The clear methods reset mQueueState to idle, so a new enqueue or peek is
 * possible only after them.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.app.Activity
import android.content.DialogInterface
import android.os.CountDownTimer
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.duowan.HUYA.CloudGameNoticeToastInfo
import com.duowan.HUYA.CloudGameQueueNotice
import com.duowan.HUYA.CloudGameQueuePushInfo
import com.duowan.HUYA.CloudGameQueueTaskNotice
import com.duowan.HUYA.GetCloudGameEnterQueueInfoRsp
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.FigLoadingGameDescModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomAbnormalRecovery
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomTips
import com.dallevex.fig.gamingroom.impl.push.FigGamingRoomPushReceive
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.service.FigGamingRoomService
import com.dallevex.fig.gamingroom.impl.startup.FigGamingRoomLauncher
import com.dallevex.fig.gamingroom.impl.startup.FigStartGamePreprocessor
import com.dallevex.fig.gamingroom.impl.startup.FigStartGameProcessor
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.suspend.FigGamingRoomSuspendManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.trial.FigTrialTask4Wish
import com.dallevex.fig.gamingroom.impl.utils.FigAutoFeedback
import com.dallevex.fig.gamingroom.impl.utils.FigSoundPoolUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import com.dallevex.mtp.utils.Config
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min

object FigGamingRoomQueue {

    private const val TAG = "FigGamingRoomQueue"
    /**
     * Ranks are capped to this value with min before reaching callbacks, so rank 1500 is shown as
     * 999.
     */
    const val MAX_QUEUE_SIZE = 999  //最大队列的长度是999
    /**
     * Sentinel for mQueueState; any other value (0 while a request is pending, or a pushed
     * iStatus) blocks enqueue and requestCurrentQueueInfo.
     */
    const val _CGQMS_IDLE = -1 //排队空闲
    /**
     * 当前的排队队列 sessionId
     */
    internal var mQueueSessionId: String? = null

    /**
     * 当前排队状态，_CGQMS_IDLE 表示空闲
     */
    private val mQueueState = AtomicInteger(_CGQMS_IDLE)
    /**
     * -1 means no rank yet or the ranking phase is over; onAction treats a positive rank as still
     * waiting in line.
     */
    val mQueueRank = AtomicInteger(-1)
    private val mQueueWaitTime = AtomicLong(0)
    /**
     * Set from the push's lEnterGameTimeStamp when the queue reaches its end, and handed to
     * GameConnectManager in startGame.
     */
    internal val mEnterGameTime = AtomicLong(0)
    /**
     * Seconds left to enter the game once the queue has ended; also shown in the timing
     * notification.
     */
    private val mRemainTime = AtomicLong(0)
    val mRemainAdvTime = AtomicLong(0)

    /**
     * Guarded by synchronizing on the list itself whenever it is iterated or changed.
     */
    internal val mCallbacks = ArrayList<FigGamingRoomQueueCallback>()
    internal val mPrivilegeListeners = mutableListOf<IFigQueuePrivilegeListener>()
    /**
     * Holds the open give-up dialog so poll never stacks a second one; the dismiss listener resets
     * it to null.
     */
    private var mPollQueueAlert: FigKiwiAlert? = null

    private var mQueueTimeoutTimer: CountDownTimer? = null


    /**
     * Room id from the latest push, used only to disconnect the game.
     */
    private var mRoomId: String = ""

    /**
     * Full reset: marks the gaming status Invalid, clears all queue fields, then drops the stored
     * startup args.
     */
    fun clearQueueInfo() {
        FigLogManager.info(TAG, "resetQueueInfo")
        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Invalid)
        clearQueueState()
        GameConnectManager.clearStartUpArgs()
    }

    /**
     * Resets queue fields without touching the gaming status or startup args. It stops the entry
     * timer and heartbeat, removes the notification and tells every callback the user is out of
     * the queue.
     */
    internal fun clearQueueState() {
        FigLogManager.info(TAG, "resetQueueState")
        FigGamingRoomTips.updateTips(-5)
        stopQueueTimeout()
        FigGamingRoomQueueHeartBeat.stop()
        mQueueState.set(_CGQMS_IDLE)
        mQueueSessionId = null
        mQueueRank.set(-1)
        mQueueWaitTime.set(0)
        mRemainTime.set(0)
        mEnterGameTime.set(0)
        FigGamingRoomService.removeNotification()
        synchronized(mCallbacks) { mCallbacks.forEach { it.outQueue() } }
    }


    /**
     * 断开游戏连接
     */
    private fun disConnectGame() {
        GameConnectManager.disconnect(mRoomId, true, null)
    }


    /**
     * Reads the startup args before invalidQueue, which can clear them through clearQueueInfo, so
     * the exit request still gets the game id. With no args, only local state is reset.
     */
    private fun exitQueue(isStarted:Boolean = false){
        FigLogManager.info(TAG, "pollQueue")
        val gameSate = GameConnectManager.mStartUpArgs
        invalidQueue(isStarted)
        if (gameSate != null) {
            FigQueueRequestManager.exitCloudGameQueue(gameSate.mGameId,isStarted,null)
        }
    }

    /**
     * Stores the rank, wait time and session on every call. Side effects run only on the first
     * entry into InQueue: status change, heartbeat start, closing the room page, privilege UI,
     * notification, stats and task fetch. Later calls only refresh the notification text.
     */
    fun inQueue(rank: Int, waitTime: Long, queueSessionId: String) {
        //排队
        mQueueRank.set(rank)
        mQueueWaitTime.set(waitTime)
        mQueueSessionId = queueSessionId
        //ui刷新放在这里真的ok吗？?!
        if (!FigGamingStatusManager.isInQueue()) {
            FigLogManager.info(TAG, "inQueue")
            FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.InQueue)
            FigGamingRoomQueueHeartBeat.start(queueSessionId)
            //关闭排队或者游玩页面
            FigGamingRoomLauncher.finishGamingRoom(0, 0, false)
            mPrivilegeListeners.forEach { it.onQueueUIShow(GameConnectManager.mStartUpArgs) }
            showQueueNotification()
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent1070,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent1090
            )

            FigQueueTaskManager.getTask(InQueueTaskCallback(queueSessionId))
        } else {
            // 已开始排队，需要刷新排队推送通知
            updateQueueNotification()
        }
        // Callbacks hear every update, with the rank capped at MAX_QUEUE_SIZE.
        synchronized(mCallbacks) { mCallbacks.forEach { it.inQueue(min(MAX_QUEUE_SIZE, rank), waitTime) } }
    }

    /**
     * Read from Config on each access. When true, dialogs are skipped or replaced by toasts, and
     * queueTiming enters the game at once.
     */
    private val isInAutoTest: Boolean
        get() {
            return Config.getInstance(FigLifecycleManager.mContext).getBoolean("auto_test", false)
        }


    //排队失败
    fun offerFail(retcode: Int, msg: String? = null) {
        FigLogManager.info(TAG, "offerFail retcode= $retcode  msg= $msg")
        // Captured before clearQueueInfo, which may clear the startup args that the branches below
        // still need.
        val game = GameConnectManager.mStartUpArgs

        with(FigGamingRoomStatistics) { onOfferQueueEnd(false, retcode) }

        clearQueueInfo()
        //关闭排队或者游玩页面
        FigGamingRoomLauncher.finishGamingRoom(0, 0, false)
        FigGamingRoomStatistics.reportGamingRoomEvent(
            FigGamingRoomLifeCircleEvent.LifeCircleEvent1999,
            null,
            retcode
        )
        when (retcode) {
            1 -> {
                // Works because clearQueueInfo has just reset mQueueState to idle, which passes
                // requestCurrentQueueInfo's guard.
                requestCurrentQueueInfo(null)
            }
            2 -> {
                FigGamingRoomAbnormalRecovery.recovery(recoveryDirectly = true, offerFail = true)
            }
            3 -> {
                ToastUtil.showStringResToast(R.string.queue_error_privilege)
            }
            5, 7 -> {
                if (game != null) {
                    // 未上报位置信息时先校验位置
                    if (game.mLatitude <= 0 || game.mLongitude <= 0) {
                        FigStartGamePreprocessor.verifyLocation(game)
                    } else if (!isInAutoTest) {
                        showNoResourceDialog(msg)
                    }
                }
            }
            11 -> {
                if (!isInAutoTest) {
                    FigLifecycleManager.runOnMainThread(OfferFailInterruptAction)
                } else {
                    ToastUtil.showShortToast(msg)
                }
            }
            6 -> {
                if (!isInAutoTest) {
                    if (game != null) {
                        // Zeroes the game's remaining time before the time-limit dialog runs.
                        game.mRemainTime = 0L
                    }
                    FigLifecycleManager.runOnMainThread(OfferFailTrialTimeAction(game))
                }
            }
            9 -> {
                if (!isInAutoTest) {
                    if (game != null) {
                        game.mRemainTime = 0L
                    }
                    FigLifecycleManager.runOnMainThread(OfferFailRemainTimeAction)
                }
            }
            8 -> {
                if (!isInAutoTest) {
                    FigLifecycleManager.runOnMainThread(OfferFailVerifiedAction)
                }
            }
            12 -> {
                if (!isInAutoTest) {
                    FigLifecycleManager.runOnMainThread(OfferFailTeenagerAction(game))
                }else{
                    ToastUtil.showShortToast(msg)
                }
            }

            else -> {
                // Falls back to a generic error string when the server message is null or empty.
                val newMsg = if (msg.isNullOrEmpty()) {FigLifecycleManager.mContext.resources.getString(R.string.queue_error_exception)} else msg
                ToastUtil.showShortToast(newMsg)
                FigAutoFeedback.autoFeedback("排队", "code=$retcode, msg=$newMsg")
            }
        }
    }

    fun onQueueInterrupted() {
        // Shows the alert only on a live, non-finishing activity; otherwise nothing happens.
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is Activity && !activity.isFinishing) {
            val dlgView: View = LayoutInflater.from(activity).inflate(R.layout.fig_signal_error_alert_view, null)
            FigKiwiAlert.Builder(activity)
                .setCustomView(dlgView)
                .setPositive(R.string.other_device_confirm)
                .show()
        }
    }

    /**
     *  解析返回结果，并根据结果进行流程处理
     */
    fun parseEnterQueueInfo(startUpArgs: GameStartArgs, data: GetCloudGameEnterQueueInfoRsp) {
        FigTrialTask4Wish.parseTrialTasks(data.vDrawInfo)
        if (FigGameTimeLimit.onRemainTimeInit(data.lTrialTime, data.lAvailableTime, data.iLimitStatus)) {
            FigLogManager.info(TAG, "排队前置信息，有时长限制中断")
            clearQueueState()
        } else {
            offerInner(startUpArgs)
        }
    }


    /**
     * Asks the user to confirm leaving. The wording depends on whether the queue has already
     * ended. The negative button reports the event and calls pollDirectly with 1 (give up
     * entering) or 2 (leave the queue). It returns early with no activity or when a dialog is
     * already open.
     */
    private fun poll() {
        FigLogManager.info(TAG, "poll game=%s", GameConnectManager.mStartUpArgs)
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity == null || mPollQueueAlert != null) {
            return
        }
        val floating: Boolean = FloatingWindowManager.getInstance().isShowing
        // Captured once, so the click handler uses the phase shown in the dialog even if the
        // status changes while it is open.
        val queueEnd = FigGamingStatusManager.isQueueEnd()
        val builder = FigKiwiAlert.Builder(activity)
        builder.setTitle(if (queueEnd) R.string.queue_give_up_title else R.string.queue_poll_title)
        builder.setMessage(if (queueEnd) R.string.queue_give_up_content else R.string.queue_poll_content)
        builder.setPositive(R.string.queue_poll_wait)
        builder.setNegative(R.string.queue_poll_confirm)
        builder.setFloating(floating)
        builder.setDismissListener(DialogInterface.OnDismissListener {
            mPollQueueAlert = null
        })
        builder.setClickListener { _, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                if (queueEnd) {
                    FigGamingRoomReport.onGiveUpEnterGame()
                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1120)
                } else {
                    FigGamingRoomReport.onExitQueue()
                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1080)
                }
                pollDirectly(if (queueEnd) 1 else 2)
            }
        }
        mPollQueueAlert = builder.show()
    }

    /**
     * Server error push (status 3): disconnects and exits the queue. It then sends type 2 to the
     * teenager verification flow or otherwise toasts the title, with a fixed fallback when the
     * title is empty.
     */
    private fun queueError(toastInfo: CloudGameNoticeToastInfo?) {
        disConnectGame()
        exitQueue()
        if (toastInfo?.iType == 2) {
            FigTeenagerVerifiedManager.queuingVerifiedFail(toastInfo.sTitle, toastInfo.sDesc)
        } else {
            ToastUtil.showShortToast(
                if (toastInfo?.sTitle.isNullOrEmpty()) {
                    "排队异常"
                } else {
                    toastInfo?.sTitle ?: ""
                }
            )
        }
    }

    /**
     * Ends a queue that missed its entry window. With no activity it only clears startup args. If
     * the state is already idle it does nothing, so repeated timeouts are harmless. Otherwise it
     * exits via pollDirectly(6), offers a re-queue dialog and closes any open give-up dialog.
     */
    fun queueTimeout() {
        FigLogManager.info(TAG, "queueTimeout")
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity == null) {
            GameConnectManager.clearStartUpArgs()
            return
        }
        //队列已经重置，忽略
        if (mQueueState.get() == _CGQMS_IDLE) {
            return
        }
        // Captured before pollDirectly clears the args, so the positive button can still
        // re-enqueue. enqueue succeeds because pollDirectly has already returned the state to
        // idle.
        val game = GameConnectManager.mStartUpArgs
        pollDirectly(6)
        val builder = FigKiwiAlert.Builder(activity)
        builder.setTitle(R.string.queue_timeout_title)
        builder.setMessage(R.string.abnormal_queue_msg)
        builder.setPositive(R.string.queue_timeout_confirm)
        builder.setNegative(R.string.queue_timeout_cancel)
        builder.setClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                FigLogManager.info(TAG, "reOfferQueue")
                if (game != null) {
                    FigGamingRoomStatistics.onStop()
                    enqueue(game)
                }
            }
        }
        builder.show()
        if (mPollQueueAlert != null) {
            mPollQueueAlert?.dismiss()
        }
        FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1110)
    }

    /**
     * Switches to the entry countdown. The first call changes the status to QueueEnd and starts
     * the notification, timer, privilege UI and optional ring. Later calls only refresh the
     * notification. Rank and wait time are then reset, so onAction treats the user as ready to
     * enter.
     */
    fun queueTiming(remainTime: Long) {
        mRemainTime.set(remainTime)
        if (FigGamingStatusManager.isQueuing()) {
            FigGamingRoomQueueHeartBeat.stop()
        }
        if (!FigGamingStatusManager.isQueueEnd()) {
            FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.QueueEnd)
            FigGamingRoomStatistics.onQueueEnd()
            FigLogManager.info(TAG, "queueTiming")
            // Auto test enters at once: with rank -1 and mRemainTime already set, onAction(true)
            // takes its start-game branch.
            if (isInAutoTest) {
                mQueueRank.set(-1)
                onAction(true)
            } else {
                showQueueNotification()
                startQueueTimeout(remainTime)
                mPrivilegeListeners.forEach { it.onQueueUIShow(GameConnectManager.mStartUpArgs) }

                if (FigGamingRoomConfig.isEnableQueueVoice()) {
                    FigSoundPoolUtil.startRing()
                }
                FigGamingRoomReport.onShowRemainTimePanel()
            }
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent1090,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent1100
            )
        } else {
            updateQueueNotification()
        }
        mQueueRank.set(-1)
        mQueueWaitTime.set(0)
        synchronized(mCallbacks) { mCallbacks.forEach { it.queueTiming(remainTime) } }
    }

    /**
     * A null or empty server message falls back to a default string; no dialog appears without a
     * live activity.
     */
    private fun showNoResourceDialog(msg: String?) {
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is Activity && !activity.isFinishing) {
            var dlgMsg = msg
            if (dlgMsg.isNullOrEmpty()) {
                dlgMsg = FigLifecycleManager.mContext.resources.getString(R.string.queue_error_no_resource)
            }
            val builder = FigKiwiAlert.Builder(activity)
            builder.setTitle(R.string.queue_error_no_resource_title)
                .setMessage(dlgMsg)
                .setPositive(R.string.queue_error_no_resource_confirm)
                .show()
        }

    }


    /**
     * Passes the entry time on before exitQueue(true). exitQueue(true) clears only queue state and
     * keeps the startup args for resumeGame.
     */
    fun startGame() {
        FigLogManager.info(TAG, "startGame")
        //完成排队
        GameConnectManager.updateEnterGameTime(mEnterGameTime.get())
        exitQueue(true)
        FigStartGameProcessor.resumeGame()
    }

    /**
     * The timer is built only if none exists, so a repeat call restarts the same timer with its
     * original duration. remainTime 40 gives 41000 ms, one second of slack.
     */
    private fun startQueueTimeout(remainTime: Long) {
        if (mQueueTimeoutTimer == null) {
            val timeout: Long = 1000 * (remainTime + 1) // 添加一秒的缓冲时间

            mQueueTimeoutTimer = QueueStartTimeoutTimer(remainTime, timeout)
        }
        FigLogManager.info(TAG, "startQueueTimeout")
        mQueueTimeoutTimer?.start()
    }

    /**
     * Nulls the field after cancel so the next startQueueTimeout builds a fresh timer.
     */
    private fun stopQueueTimeout() {
        mQueueTimeoutTimer?.let {
            FigLogManager.info(TAG, "stopQueueTimeout")
            it.cancel()
            mQueueTimeoutTimer = null
        }
    }

    /**
     * Rewrites the existing notification. The InQueue phase shows the rank; any other phase shows
     * the remaining entry seconds.
     */
    private fun updateQueueNotification() {
        if (FigGamingStatusManager.isInQueue()) {
            val title = FigLifecycleManager.mContext.resources.getString(R.string.queuing_notification_title)
            val message = FigLifecycleManager.mContext.resources.getString(R.string.queuing_notification_content, mQueueRank.get())
            FigGamingRoomService.updateNotification(title, message)
        } else {
            val title = FigLifecycleManager.mContext.resources.getString(R.string.queue_timing_notification_title)
            val message = FigLifecycleManager.mContext.resources.getString(R.string.queue_timing_notification_content, mRemainTime.get())
            FigGamingRoomService.updateNotification(title, message)
        }
    }

    /**
     * Synchronized and de-duplicated, so adding the same listener twice has no effect.
     */
    fun addPrivilegeListener(listener: IFigQueuePrivilegeListener) {
        FigLogManager.info(TAG, "addPrivilegeListener $listener")
        synchronized(mPrivilegeListeners) {
            if (!mPrivilegeListeners.contains(listener)) {
                mPrivilegeListeners.add(listener)
            }
        }
    }

    /**
     * Starts a new queue attempt unless one is already running (state not idle). The order
     * matters: clearQueueInfo resets the state to -1 and clears the args, so the state is set to 0
     * and the new args stored only afterwards.
     */
    fun enqueue(startUpArgs: GameStartArgs) {
        if (mQueueState.get() != _CGQMS_IDLE) {
            //正在offer
            FigLogManager.info(TAG, "offer running, game=%s, state=%s", GameConnectManager.mStartUpArgs, mQueueState.get())
            return
        } else {
            clearQueueInfo()
            mQueueState.set(0)
        }
        //排队游戏
        GameConnectManager.initStartUpArgs(startUpArgs)
        FigLogManager.info(TAG, "offer game=%s", startUpArgs)
        // The queue entry info is fetched first; parseEnterQueueInfo then decides between offering
        // and stopping.
        FigQueueRequestManager.getCloudGameEnterQueueInfo(startUpArgs.mGameId, EnqueuePreEnterCallback(startUpArgs))
    }

    /**
     * Maps three push ids to their message classes; two ids share CloudGameQueueNotice.
     */
    fun init() {
        FigGamingRoomPushReceive.register(1032002, CloudGameQueueNotice::class.java)
        FigGamingRoomPushReceive.register(1032005, CloudGameQueueTaskNotice::class.java)
        FigGamingRoomPushReceive.register(1032010, CloudGameQueueNotice::class.java)
    }

    /**
     * isStarted keeps the gaming status and startup args for a game that is starting; otherwise
     * everything is cleared. Hiding the privilege and permission UI must run on the main thread,
     * so off-main calls post InvalidQueueAction instead.
     */
    fun invalidQueue(isStarted:Boolean = false) {
        if(isStarted){
            clearQueueState()
        }else{
            clearQueueInfo()
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FigLifecycleManager.runOnMainThread(InvalidQueueAction)
        } else {
            FigGamingRoomSuspendManager.hideGrantPermissionFragment()
            mPrivilegeListeners.forEach(IFigQueuePrivilegeListener::onQueueUIHide)
        }
    }

    /**
     * Sends the queue request with the serialized startup args, location, cost rate and machine
     * type. It first marks the status StartQueue and logs the offer start, then prefetches the
     * loading text and live entry for the game.
     */
    fun offerInner(startUpArgs: GameStartArgs) {
        val args: String = GameConnectManager.startupArgToJsonString(startUpArgs)
        //排队打点
        FigGamingRoomStatistics.onOfferQueueStart()
        FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1050)
        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.StartQueue)
        FigQueueRequestManager.enterCloudGameQueue(startUpArgs.mGameId, startUpArgs.mLatitude, startUpArgs.mLongitude, args, startUpArgs.mTimeCostRate,startUpArgs.mMachineType, OfferInnerEnterCallback(startUpArgs))
        FigLoadingGameDescModule.requestLoadingDesc(startUpArgs.mGameId)
        FigLoadingGameDescModule.requestLiveEntranceItem(startUpArgs.mGameId)
    }

    /**
     * Handles the user's choice while queuing. On confirm, a positive rank means keep waiting in a
     * floating window. Rank -1 with entry time left means enter the game. Rank -1 with no time
     * left does nothing. Declining opens the give-up dialog, or in auto test exits directly with
     * code 1.
     */
    fun onAction(confirm: Boolean) {
        FigLogManager.info(TAG, "onQueueAction confirm=$confirm")
        if (FigGamingStatusManager.isQueuing()) {
            if (confirm == true) {
                if (mQueueRank.get() > 0) {
                    FigLogManager.info(TAG, "keepQueuing")
                    mPrivilegeListeners.forEach(IFigQueuePrivilegeListener::onQueueUIHide)
                    FigGamingRoomSuspendManager.showFloatingWithCheckPermission()
                } else if (mRemainTime.get() > 0) {

                    FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1100,
                        FigGamingRoomLifeCircleEvent.LifeCircleEvent2010)
                    startGame()
                    FigGamingRoomReport.onQueueSuccessEnter()
                }
            } else {
                if (isInAutoTest) {
                    pollDirectly(1)
                } else {
                    poll()
                }
            }
        } else {
            FigLogManager.info(TAG, "onQueueAction 不在排队状态")
        }
    }

    /**
     * Applies a queue push after filtering it. Pushes are dropped when no request is active, when
     * they belong to another uid or guid (which also resets everything), on a session mismatch, or
     * once the game has started. They are also dropped when they arrive out of order.
     */
    fun onQueueInfoChanged(queueInfo: CloudGameQueuePushInfo) {
        if (mQueueState.get() == _CGQMS_IDLE) {
            FigLogManager.info(TAG, "onQueueChanged 排队状态异常， 忽略")
            return
        }
        if (queueInfo.lUid != UserIdGenerator.getUid() || queueInfo.sGuid != UserIdGenerator.getGuid()) {
            clearQueueInfo()
            FigLogManager.info(TAG, "onQueueChanged 排队数据是跨设备的， 忽略")
            return
        }
        if (queueInfo.sQueueSessionId != mQueueSessionId) {
            FigLogManager.info(TAG, "onQueueChanged sessionId不一致")
            return
        }

        if (FigGamingStatusManager.isStarted()) {
            FigLogManager.info(TAG, "onQueueChanged isGaming")
            return
        }


        if (mQueueState.get() != queueInfo.iStatus || queueInfo.iRank < mQueueRank.get()){
            FigLogManager.info(TAG, "onQueueChanged data=%s", queueInfo.toString())
        }

        // A non-zero status lower than the current one is stale. For example, a status 1 push
        // after status 2 is ignored, so rank updates can't undo the countdown. Status 0 always
        // passes.
        if (queueInfo.iStatus != 0 && queueInfo.iStatus < mQueueState.get()) {
            FigLogManager.warn(TAG, "onQueueChanged 排队消息时序问题")
            return
        }

        // 统一 处理排队保活心跳
        FigGamingRoomQueueHeartBeat.receiveHeartBeat()
        mRoomId = queueInfo.sRoomId
        // Stored before the switch so the handlers below, and any later push, compare against the
        // new status.
        mQueueState.set(queueInfo.iStatus)
        when (queueInfo.iStatus) {
            0 -> {
                invalidQueue()
            }
            1 -> {
                //排队是不到离开排队之前，不管是倒计时还是名次，都只会更新
                //只有从倒计时回到排队状态是属于异常状态，忽略即可
                if (!FigGamingStatusManager.isQueueEnd() && (mQueueRank.get() == -1 || queueInfo.iRank < mQueueRank.get())) {
                    inQueue(queueInfo.iRank, queueInfo.lExpectedWaitTime, queueInfo.sQueueSessionId)
                }
            }
            2 -> {
                if (!FigGamingStatusManager.isQueueEnd()) {
                    // 排队完成，计算剩余的进入游戏时间
                    mEnterGameTime.set(queueInfo.lEnterGameTimeStamp)
                    // Server time is divided by 1000 before being compared with
                    // lEnterGameTimeStamp. The entry window comes from the host config and
                    // defaults to 60.
                    val epochTime: Long = NS.get(NSTimeSyncApi::class.java).epochTime / 1000
                    var limitEnterTimes = 60L
                    val callback = FigGamingRoomComponent.mCallback
                    if (callback != null) {
                        limitEnterTimes = callback.getIntConfig("enter_game_remain_time", 60).toLong()
                    }
                    val sinceEnterGameTime = epochTime - queueInfo.lEnterGameTimeStamp
                    if(sinceEnterGameTime >= limitEnterTimes) {
                        FigLogManager.info(TAG, "距离进入游戏时间超过1分钟， 直接结束排队")
                        queueTimeout()
                    } else {
                        FigLogManager.info(
                            TAG, "排队到了 enterGameTime=" + queueInfo.lEnterGameTimeStamp +
                                    ", epochTime=" + epochTime + ", sinceEnterGameTime=" +
                                    sinceEnterGameTime + ", remainTime=" + queueInfo.lRemainTime
                        )
                        // The countdown is the smaller of what is left of the window and the
                        // server's remaining time. Example: window 60, timestamp 1000, now 1020
                        // gives 20 elapsed, so min(40, lRemainTime 50) = 40. Three seconds or less
                        // is treated as too late.
                        val remainTime = min(limitEnterTimes - sinceEnterGameTime, queueInfo.lRemainTime)
                        if (remainTime > 3) {
                            queueTiming(remainTime)
                        } else {
                            queueTimeout()
                        }
                    }
                }
            }
            4 -> {
                queueTimeout()
            }
            3 -> {
                queueError(queueInfo.tToastInfo)
            }
        }


        // With no visible activity after handling, the host config decides: recovery (the default
        // when the config is 1) only stops the heartbeat, otherwise the queue is left with code 4.
        if (FigLifecycleManager.gStack.topActivity() == null) {
            val callback = FigGamingRoomComponent.mCallback
            val recovery = callback != null && callback.getIntConfig("fig_abnormal_recovery", 1) == 1
            FigLogManager.info(TAG, "onTaskRemoved recovery=%s", recovery)
            if (recovery) {
                FigGamingRoomQueueHeartBeat.stop()
            } else {
                pollDirectly(4)
            }
        }
    }

    /**
     * Leaves the queue and reports code as the exit reason. isQueueEnd is read before exitQueue
     * resets the status, so the game connection is closed only when the queue had already reached
     * the countdown.
     */
    fun pollDirectly(code: Int) {
        FigLogManager.info(TAG, "pollDirectly")
        FigGamingRoomStatistics.onPollQueue(code)
        val isQueueEnd = FigGamingStatusManager.isQueueEnd()
        exitQueue(false)
        if (isQueueEnd) {
            disConnectGame()
        }
    }

    fun removeCallback(callback: FigGamingRoomQueueCallback) {
        FigLogManager.info(TAG, "removeCallback $callback")
        synchronized(mCallbacks) { mCallbacks.remove(callback) }
    }

    /**
     * Asks the server whether this uid is already queued. Like enqueue, it claims the state with 0
     * and returns at once if anything else is running. The optional action goes to the response
     * callback.
     */
    fun requestCurrentQueueInfo(requestQueueInfoAction: (() -> Unit)?) {
        if (mQueueState.get() != _CGQMS_IDLE) {
            FigLogManager.info(TAG, "peek running")
            return
        }
        mQueueState.set(0)
        FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1010)
        FigQueueRequestManager.getUserCloudGameQueueInfo(UserIdGenerator.getUid(), RequestCurrentQueueInfoCallback(requestQueueInfoAction))
    }

    /**
     * Restarts the heartbeat only when a session id is still stored, and shows the privilege UI
     * again only in the foreground.
     */
    fun resumeQueue() {
        // 恢复发送心跳
        mQueueSessionId?.let {
            FigGamingRoomQueueHeartBeat.start(it)
        }

        // 前台恢复 特权UI
        if (FigLifecycleManager.isForeGround()) {
            mPrivilegeListeners.forEach { it.onQueueUIShow(GameConnectManager.mStartUpArgs) }
        }
    }

    /**
     * Stores the value so setCallback can replay it to late subscribers.
     */
    fun setAdRemainTimes(remainAdvTime: Long){
        FigLogManager.info(TAG, "setAdRemainTimes")
        mRemainAdvTime.set(remainAdvTime)
        synchronized(mCallbacks) { mCallbacks.forEach { it.adRemainTime(remainAdvTime) } }
    }

    /**
     * Adds the callback once, then replays the current phase to it right away. InQueue gets the
     * capped rank, wait time and ad time. QueueEnd gets the remaining seconds. Anything else gets
     * outQueue.
     */
    fun setCallback(callback: FigGamingRoomQueueCallback) {
        FigLogManager.info(TAG, "setCallback $callback")
        synchronized(mCallbacks) {
            if (!mCallbacks.contains(callback))
                mCallbacks.add(callback)
        }
        when {
            FigGamingStatusManager.isInQueue() -> {
                callback.inQueue(minOf(MAX_QUEUE_SIZE, mQueueRank.get()), mQueueWaitTime.get())
                callback.adRemainTime(mRemainAdvTime.get())
            }
            FigGamingStatusManager.isQueueEnd() -> {
                callback.queueTiming(mRemainTime.get())
            }
            else -> {
                callback.outQueue()
            }
        }
    }

    /**
     * Same text choice as updateQueueNotification. The countdown phase asks for a full-screen
     * intent when queue voice is enabled, while ranking never does.
     */
    internal fun showQueueNotification() {
        var fullScreenIntent = false
        val title: String
        val message: String
        if (FigGamingStatusManager.isInQueue()) {
            title = FigLifecycleManager.mContext.resources.getString(R.string.queuing_notification_title)
            message = FigLifecycleManager.mContext.resources.getString(R.string.queuing_notification_content, mQueueRank.get())
        } else {
            fullScreenIntent = FigGamingRoomConfig.isEnableQueueVoice()
            title = FigLifecycleManager.mContext.resources.getString(R.string.queue_timing_notification_title)
            message = FigLifecycleManager.mContext.resources.getString(R.string.queue_timing_notification_content, mRemainTime.get())
        }
        FigGamingRoomService.showNotification(title, message, GameConnectManager.mStartUpArgs?.mGameIcon, fullScreenIntent)
    }
}
