/*
 * Implements the gaming-room UI entry points: starting, suspending, resuming, recovering and
 * exiting a cloud game, and showing the confirmation alerts around those actions. Most exits go
 * through exitGamingRoom, which calls finishGamingRoom to end the room, stops the cloud game,
 * destroys the floating window, removes the service notification and clears the download
 * recommendations. The class reads shared state owned by FigGamingStatusManager,
 * GameConnectManager and FigGamingRoomProcessor, and keeps its own state in two fields: mIsActive,
 * which tracks whether the room was last seen as active, and mIsHandingUp, which changes the
 * wording of one exit dialog. Activity results come back through onActivityResult and are routed
 * by request code.
 */
package com.dallevex.fig.gamingroom.impl

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.IFigGamingRoomUI
import com.dallevex.fig.gamingroom.autologin.FigRememberPwdActivity
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomAbnormalRecovery
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.recommend.DownloadRecommendWrapper
import com.dallevex.fig.gamingroom.impl.service.FigGamingRoomService
import com.dallevex.fig.gamingroom.impl.startup.FigGamingRoomLauncher
import com.dallevex.fig.gamingroom.impl.startup.FigStartGamePreprocessor
import com.dallevex.fig.gamingroom.impl.startup.FigStartGameProcessor
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.suspend.FigGamingRoomSuspendManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomInputDialog
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.NetworkUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class FigGamingRoomUI : IFigGamingRoomUI {
    companion object {

        const val TAG = "FigGamingRoomUI"
        const val KEY_SHOW_FEEDBACK_COUNT = "key_show_feedback_count"

        /**
         * Process-wide reference to the current gaming-room activity, set by
         * registerGamingRoomContext and cleared by unRegisterGamingRoomActivity; it stays null
         * between those calls.
         */
        @JvmField
        var gamingRoomContext: FigGamingRoomActivity? = null

        fun registerGamingRoomContext(activity: FigGamingRoomActivity) {
            gamingRoomContext = activity
        }

        fun unRegisterGamingRoomActivity() {
            gamingRoomContext = null
        }
    }

    /**
     * Set only through setIsHandingUp and read only by exitGameWithString, where true swaps the
     * title, message and both button labels of the exit dialog.
     */
    @JvmField
    var mIsHandingUp = false
    /**
     * Starts true, so a first onActiveStateChanged(true) does not resume the game; only a change
     * from false to true removes the notification and resumes.
     */
    @JvmField
    val mIsActive = AtomicBoolean(true)

    /**
     * Ends the room through FigGamingRoomLauncher, passing the remaining time, its limit status
     * and a flag that asks for feedback.
     */
    private fun finishGamingRoom(resultCode: Int, exitInitiative: Boolean = false) {
        // Counts the user's own exits per day; feedback is only offered for short sessions while below three
        var feedbackCount = 3
        // Only a user-confirmed exit reads and increments the per-day, per-user counter. With a
        // stored value of 2, feedbackCount is 2 (below 3), the stored value becomes 3, and the
        // next confirmed exit that day reads 3. Any other exit keeps feedbackCount at 3, so no
        // feedback is offered.
        if (exitInitiative) {
            val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
            val uid = UserIdGenerator.getUid()
            feedbackCount = Config.getInstance(FigLifecycleManager.mContext).getInt(KEY_SHOW_FEEDBACK_COUNT + date + uid, 0)
            Config.getInstance(FigLifecycleManager.mContext).setInt(KEY_SHOW_FEEDBACK_COUNT + date + uid, feedbackCount + 1)
        }
        // The feedback flag is true only for a non-local game whose running time is below 60 and
        // whose counter was read as below 3.
        FigGamingRoomLauncher.finishGamingRoom(
            resultCode,
            FigGameTimeLimit.remainTime,
            !GameConnectManager.isLocalGame && FigGamingRoomProcessor.runningTime < 60 && feedbackCount < 3,
            FigGameTimeLimit.remainTimeLimitStatus
        )
    }

    /**
     * The queue-info callback always runs abnormal recovery with both flags false; callers use
     * this when a game may need to be restored.
     */
    private fun requestCurrentQueueInfo() {
        FigGamingRoomQueue.requestCurrentQueueInfo {
            FigGamingRoomAbnormalRecovery.recovery(
                false,
                false
            )
        }
    }

    /**
     * When the caller's context is the gaming-room activity, the module is only asked to pre-stop.
     * Any other context, including null, stops the cloud game immediately.
     */
    private fun stopCloudGame(context: Context?) {
        if (context is FigGamingRoomActivity) {
            FigGamingRoomComponent.getGamingRoomModule()?.preStopCloudGame()
        } else {
            FigGamingRoomComponent.getGamingRoomModule()?.stopCloudGame(false, false)
        }
    }

    override fun <V : Any> bindServerInfo(view: V, viewBinder: ViewBinder<V, String>) = FigGamingRoomServerInfo.bindServerInfo(view, viewBinder)

    override fun <V : Any> unbindServerInfo(view: V) = FigGamingRoomServerInfo.unbindServerInfo(view)

    /**
     * Opens the remember-password screen through FigActivityResultRegistry under request code
     * 1888.
     */
    override fun autoLoginSetting(activity: Activity) {
        val intent = Intent(activity, FigRememberPwdActivity::class.java)
        FigActivityResultRegistry.launch(activity, 1888, intent)
    }

    /**
     * Without a machine type, an empty string is passed on to the preprocessor.
     */
    override fun startGame(activity: Activity, gameId: String) {
        FigLogManager.info("HAIMA_GAME_FLOW", "click start  gameId:$gameId")
        FigStartGamePreprocessor.startGame(activity, gameId, "")
    }

    override fun startGame(activity: Activity, gameId: String, machineType: String) {
        FigLogManager.info("HAIMA_GAME_FLOW", "click start  gameId:$gameId")
        FigStartGamePreprocessor.startGame(activity, gameId, machineType)
    }

    override val gameId: String?
        get() = GameConnectManager.gameId

    /**
     * Ends the room with RESULT_OK before stopping the cloud game with both flags true; the
     * suspend path in onActiveStateChanged passes true and false instead.
     */
    override fun suspendGame() {
        FigLogManager.info(TAG, "suspendGame")
        finishGamingRoom(Activity.RESULT_OK)
        FigGamingRoomComponent.getGamingRoomModule()?.stopCloudGame(true, true)
    }

    override fun onLoginResult(isLogin: Boolean) = FigStartGamePreprocessor.onLoginResult(isLogin)

    override fun hideInputDialog() {
        FigLogManager.info(TAG, "hideInputDialog")
        FigGamingRoomInputDialog.dismiss()
    }

    /**
     * Does nothing if a game is already started. Recovery is on when the "fig_abnormal_recovery"
     * config is 1 (default 1); with no callback the comparison is null == 1, so recovery is off.
     * Queue info is requested only when startup args exist.
     */
    override fun resumeGame() {
        if (FigGamingStatusManager.isStarted()) {
            return
        }
        val recovery = FigGamingRoomComponent.mCallback?.getIntConfig("fig_abnormal_recovery", 1) == 1
        FigLogManager.info(TAG, "onTaskRemoved recovery=%s", recovery)
        if (recovery) {
            NetworkUtils.isNetworkAvailable()
            if (GameConnectManager.mStartUpArgs != null) {
                requestCurrentQueueInfo()
            }
        }
    }

    /**
     * Rebuilds the connection state from the given args before asking for the loading description,
     * resuming the game and marking the stream as ready.
     */
    override fun recoverGame(roomId: String?, startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "游戏异常崩溃恢复 args=%s", startUpArgs)
        GameConnectManager.initStartUpArgs(startUpArgs, null, true)
        FigLoadingGameDescModule.requestLoadingDesc(startUpArgs.mGameId)
        FigStartGameProcessor.resumeGame()
        FigGamingStatusManager.onStreamReady(true)
    }

    /**
     * Shows a non-cancelable alert on the top activity, skipped if that activity is absent or
     * finishing. The buy button is added only when buyUrl is non-null, and pressing it opens the
     * URL in the web router with the share and refresh buttons hidden.
     */
    fun exitForPermission(buyUrl: String?) {
        val topActivity = FigLifecycleManager.gStack.topActivity()
        val isShowing = FloatingWindowManager.getInstance().isShowing()
        if (topActivity is Activity && !topActivity.isFinishing) {
            val builder = FigKiwiAlert.Builder(topActivity)
            builder.setTitle(R.string.exit_for_permission_title)
            builder.setMessage(R.string.exit_for_permission_msg)
            builder.setNegative(R.string.other_device_confirm)
            builder.setCancelable(false)
            builder.setFloating(isShowing)
            builder.setClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE && buyUrl != null) {
                    val params = HYWebRouterParamBuilder().setShowShareButton(false).setShowRefreshButton(false).build()
                    HYWebRouter.openUrl(FigLifecycleManager.gStack.topActivity(), buyUrl, params)
                }
            }
            if (buyUrl != null) {
                builder.setPositive(R.string.fig_buy_game)
            }
            builder.show()
        }
    }

    /**
     * A null or empty cause falls back to the generic start-failure string. The room is torn down
     * at once, while the toast is posted 1000 ms later and shown only if the app is then in the
     * foreground.
     */
    fun startGameFail(cause: String?) {
        val realCause = if (cause.isNullOrEmpty()) {
            FigLifecycleManager.mContext.getString(R.string.starting_game_fail)
        } else {
            cause
        }
        FigLogManager.warn(TAG, "startGameFail fail $realCause")
        exitGamingRoom()
        FigLifecycleManager.runOnMainThread({
            if (FigLifecycleManager.isForeGround()) {
                ToastUtil.showShortToast(realCause)
            }
        }, 1000L)
    }

    /**
     * Falls back to the application context when no activity is on the stack.
     */
    override fun exitGame(directly: Boolean) {
        val topActivity = FigLifecycleManager.gStack.topActivity()
        exitGameWithContext(topActivity ?: FigLifecycleManager.mContext, directly)
    }

    /**
     * While queuing, exiting is handed to the queue. Otherwise, directly skips the dialog and
     * exits with RESULT_OK without counting an initiative exit. A confirmed dialog does count one.
     */
    override fun exitGameWithContext(context: Context, directly: Boolean) {
        if (FigGamingStatusManager.isQueuing()) {
            FigGamingRoomQueue.onAction(false)
        } else {
            if (directly) {
                exitGamingRoom(Activity.RESULT_OK)
            } else {
                val isShowing = FloatingWindowManager.getInstance().isShowing()
                val builder = FigKiwiAlert.Builder(context)
                builder.setTitle(R.string.exit_game_title)
                builder.setMessage(R.string.exit_game_msg)
                builder.setPositive(R.string.exit_game_confirm)
                builder.setNegative(R.string.exit_game_cancel)
                builder.setFloating(isShowing)
                builder.setClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The statistics event depends on whether the processor reports the game
                        // as running, 3010 if so and 2170 if not; local games report nothing.
                        if (!GameConnectManager.isLocalGame) {
                            if (FigGamingRoomProcessor.isRunning()) {
                                FigGamingRoomStatistics.reportGamingRoomEvent(
                                    FigGamingRoomLifeCircleEvent.LifeCircleEvent3010,
                                )
                            } else {
                                FigGamingRoomStatistics.reportGamingRoomEvent(
                                    FigGamingRoomLifeCircleEvent.LifeCircleEvent2170,
                                )
                            }
                        }
                        exitGamingRoom(Activity.RESULT_OK, exitInitiative = true)
                    }
                }
                builder.show()
            }
        }
    }

    /**
     * Same flow as the dialog branch of exitGameWithContext, but des supplies the message only
     * when mIsHandingUp is false.
     */
    override fun exitGameWithString(context: Context, des: Int) {
        if (FigGamingStatusManager.isQueuing()) {
            FigGamingRoomQueue.onAction(false)
        } else {
            val isShowing = FloatingWindowManager.getInstance().isShowing()
            val builder = FigKiwiAlert.Builder(context)
            builder.setTitle(
                if (mIsHandingUp) {
                    R.string.exit_game_with_handing_title
                } else {
                    R.string.exit_game_title
                }
            )
            builder.setMessage(
                if (mIsHandingUp) {
                    R.string.exit_game_with_handing_des
                } else {
                    des
                }
            )
            builder.setPositive(
                if (mIsHandingUp) {
                    R.string.exit_game_with_handing_confirm
                } else {
                    R.string.exit_game_confirm
                }
            )
            builder.setNegative(
                if (mIsHandingUp) {
                    R.string.exit_game_with_handing_cancel
                } else {
                    R.string.exit_game_cancel
                }
            )
            builder.setFloating(isShowing)
            builder.setClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (!GameConnectManager.isLocalGame) {
                        if (FigGamingRoomProcessor.isRunning()) {
                            FigGamingRoomStatistics.reportGamingRoomEvent(
                                FigGamingRoomLifeCircleEvent.LifeCircleEvent3010,
                            )
                        } else {
                            FigGamingRoomStatistics.reportGamingRoomEvent(
                                FigGamingRoomLifeCircleEvent.LifeCircleEvent2170,
                            )
                        }
                    }
                    KLog.info(TAG, "用户主动退出游戏")
                    exitGamingRoom(Activity.RESULT_OK, exitInitiative = true)
                }
            }
            builder.show()
        }
    }

    /**
     * The module reboots the game only after the user confirms; cancelling leaves the game
     * untouched.
     */
    override fun rebootGame(context: Context) {
        val isShowing = FloatingWindowManager.getInstance().isShowing()
        val builder = FigKiwiAlert.Builder(context)
        builder.setTitle(R.string.reboot_game_title)
        builder.setMessage(R.string.reboot_game_msg)
        builder.setPositive(R.string.reboot_game_confirm)
        builder.setNegative(R.string.reboot_game_cancel)
        builder.setFloating(isShowing)
        builder.setClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                FigGamingRoomComponent.getGamingRoomModule()?.rebootGame()
            }
        }
        builder.show()
    }

    /**
     * Stops the game, destroys the floating window and removes the notification before any dialog
     * appears. With a live top activity, the non-cancelable alert finishes the room with
     * RESULT_CANCELED on confirm; without one, only the cloud game is stopped and the room is not
     * finished.
     */
    fun exitOnIdle() {
        val topActivity = FigLifecycleManager.gStack.topActivity()
        stopCloudGame(topActivity)
        FloatingWindowManager.getInstance().destroyOnMainThread()
        FigGamingRoomService.removeNotification()
        if (topActivity is Activity && !topActivity.isFinishing) {
            val builder = FigKiwiAlert.Builder(topActivity)
            builder.setTitle(R.string.idle_time_title)
            builder.setMessage(R.string.idle_time_msg)
            builder.setPositive(R.string.idle_time_confirm)

            builder.setCancelable(false)
            builder.setClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finishGamingRoom(Activity.RESULT_CANCELED)
                    FigGamingRoomComponent.getGamingRoomModule()?.stopCloudGame(false, false)
                }
            }
            builder.show()
        } else {
            FigGamingRoomComponent.getGamingRoomModule()?.stopCloudGame(false, false)
        }
    }

    /**
     * The game is stopped before the alert. An empty or null msg falls back to the start-failure
     * string. Confirming exits with RESULT_CANCELED, and with no usable activity the room exits at
     * once.
     */
    fun exitOnOtherDevice(msg: String?) {
        val topActivity = FigLifecycleManager.gStack.topActivity()
        stopCloudGame(topActivity)
        val isShowing = FloatingWindowManager.getInstance().isShowing()
        if (topActivity is Activity && !topActivity.isFinishing) {
            val desc = if (msg.isNullOrEmpty()) FigLifecycleManager.mContext.getString(R.string.starting_game_fail) else msg
            val builder = FigKiwiAlert.Builder(topActivity)
            builder.setTitle(R.string.exit_on_other_device_title)
            builder.setMessage(desc)
            builder.setPositive(R.string.other_device_confirm)

            builder.setCancelable(false)
            builder.setFloating(isShowing)
            builder.setClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    exitGamingRoom(Activity.RESULT_CANCELED)
                }
            }
            builder.show()
        } else {
            exitGamingRoom()
        }
    }

    /**
     * Runs its transitions only when the gaming-room activity is on top: becoming active after
     * being inactive removes the notification and resumes a started game, while becoming inactive
     * hides the input dialog and suspends a started game.
     */
    internal fun onActiveStateChanged(active: Boolean) {
        FigLogManager.info(TAG, "onActiveStateChanged active=%s", active)
        val topActivity = FigLifecycleManager.gStack.topActivity()
        if (topActivity is FigGamingRoomActivity) {
            val started = FigGamingStatusManager.isStarted()
            if (active) {
                if (!mIsActive.get()) {
                    FigGamingRoomService.removeNotification()
                    if (started) {
                        FigStartGameProcessor.resumeGame()
                    }
                }
            } else {
                hideInputDialog()
                if (started) {
                    FigGamingRoomComponent.getGamingRoomModule()?.stopCloudGame(true, false)
                    FigGamingRoomSuspendManager.onSuspendGameResult()
                }
            }
            mIsActive.set(active)
        } else {
            // Any other top activity marks the room inactive, so a later return to the room counts
            // as a change to active; a queued session resumes here only while no floating window
            // is shown.
            mIsActive.set(false)
            if (active && FigGamingStatusManager.isInQueue() && !FloatingWindowManager.getInstance().isShowing()) {
                FigStartGameProcessor.resumeQueue()
            }
        }
    }

    /**
     * On login, a queued or started session is exited directly with RESULT_OK. Otherwise, if
     * nothing is starting and there are no startup args, queue info is requested, which can lead
     * into recovery. On logout, the preprocessor is stopped and then a started game is exited or
     * the queue is polled with 3.
     */
    fun onLoginStateChanged(isLogin: Boolean) {
        FigLogManager.info(TAG, "onLoginStateChanged isLogin=%s", isLogin)
        if (isLogin) {
            if (FigGamingStatusManager.isQueuing() || FigGamingStatusManager.isStarted()) {
                exitGame(directly = true)
            } else {
                if (GameConnectManager.mStartUpArgs == null && !FigStartGamePreprocessor.isStarting) {
                    requestCurrentQueueInfo()
                }
            }
            FigLivePlayerComponent.updateUserInfo()
        } else {
            FigStartGamePreprocessor.stopGame()
            if (FigGamingStatusManager.isStarted()) {
                exitGamingRoom()
            } else if (FigGamingStatusManager.isQueuing()) {
                FigGamingRoomQueue.pollDirectly(3)
            }
        }
    }

    /**
     * Ends the room with RESULT_CANCELED and clears the floating window and notification; unlike
     * exitGamingRoom, it does not call stopCloudGame or clear the recommendations.
     */
    fun onTaskRemoved() {
        FigLogManager.info(TAG, "onTaskRemoved")
        finishGamingRoom(Activity.RESULT_CANCELED)
        FloatingWindowManager.getInstance().destroyOnMainThread()
        FigGamingRoomService.removeNotification()
    }

    /**
     * The order is finish the room, stop the cloud game, then clean up the floating window,
     * notification and recommendations. With no arguments, it exits with RESULT_CANCELED and is
     * not counted as a user-initiated exit.
     */
    fun exitGamingRoom(
        resultCode: Int = Activity.RESULT_CANCELED,
        exitInitiative: Boolean = false
    ) {
        finishGamingRoom(resultCode, exitInitiative)
        FigGamingRoomComponent.getGamingRoomModule()?.stopCloudGame(
            false,
            false
        )
        FloatingWindowManager.getInstance().destroyOnMainThread()
        FigGamingRoomService.removeNotification()
        DownloadRecommendWrapper.clear()
    }

    /**
     * Nothing is shown when no activity is on the stack.
     */
    override fun showInputDialog(isPwdType: Boolean) {
        val context = FigLifecycleManager.gStack.topActivity()
        if (context != null) {
            FigLogManager.info(TAG, "showInputDialog context=%s", context)
            FigGamingRoomInputDialog.show(context, null, null, isPwdType)
        }
    }

    fun setIsHandingUp(isHandingUp: Boolean) {
        mIsHandingUp = isHandingUp
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Handled as the gaming room's return. A suspended game moves to the suspend manager,
            // and a queued session shows the floating window after a permission check. Otherwise,
            // only a RESULT_OK with data and the "auto_test" flag off reports the time as used up;
            // unparsable data returns early.
            9002 -> {
                val isSuspend = FigGamingStatusManager.isSuspend()
                FigLogManager.info(TAG, "onExitGamingRoom resultCode=%s, isSuspend=%s", resultCode, isSuspend)
                if (isSuspend) {
                    FigGamingRoomSuspendManager.onSuspendGame()
                } else {
                    if (FigGamingStatusManager.isQueuing()) {
                        FigGamingRoomSuspendManager.showFloatingWithCheckPermission()
                    } else if (resultCode == Activity.RESULT_OK && data != null && !Config.getInstance(
                            FigLifecycleManager.mContext
                        ).getBoolean(
                            "auto_test",
                            false
                        )
                    ) {
                        val args = FigGamingRoomLauncher.parseIntent(data) ?: return
                        FigGameTimeLimit.onRemainTimeUsedUp(args)
                    }
                }
            }
            9004 -> {
                FigStartGamePreprocessor.onVerifyLocationResult()
            }
            9005 -> {
                FigStartGamePreprocessor.onLocationServiceResult()
            }
            // This request code is deliberately ignored. Every code without its own branch is
            // passed to the suspend manager as a permission-grant result.
            9003 -> {
            }
            else -> {
                FigGamingRoomSuspendManager.onGrantPermissionResult(requestCode)
            }
        }
    }
}
