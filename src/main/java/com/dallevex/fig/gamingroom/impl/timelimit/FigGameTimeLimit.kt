/*
 * Tracks how much play time a cloud gaming session has left and turns changes in it into toasts,
 * dialogs, a forced game exit and analytics events. The singleton keeps four observable properties
 * (limit status, remaining game time, remaining trial time and guide kind), and views subscribe to
 * them through the bind/unbind pairs. onRemainTimeInit seeds the properties before a game starts,
 * and onRemainTimeUpdated applies later updates: status 1 follows game time, 2 follows trial time,
 * 3 handles a teenager-limit switch and 0 clears the guide. onTrialRemainTimeTick counts trial
 * time down between updates, and clear resets all four properties.
 */
package com.dallevex.fig.gamingroom.impl.timelimit

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity

import com.duowan.HUYA.CloudGameNoticeToastInfo
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.trial.FigGamingRoomTrial
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastInfo
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager

import java.util.HashMap

object FigGameTimeLimit {
    const val TAG = "FigGameTimeLimit"

    //剩余时长提示阈值（游戏时长）
    var GAME_REMAIN_TIME = 10 * 60L //seconds
    /**
     * Used instead of GAME_REMAIN_TIME when the user is not logged in; both are mutable and are
     * read on each call through remainTimeToPrompt.
     */
    var TOURIST_GAME_REMAIN_TIME = 3 * 60L //seconds

    /**
     * Values held by mRemainTimeGuide; NONE is also its initial value.
     */
    const val REMAIN_TIME_GUIDE_NONE = 0
    const val REMAIN_TIME_GUIDE_GAME_TIME = 1
    const val REMAIN_TIME_GUIDE_TICK_TIME = 2
    const val REMAIN_TIME_GUIDE_TRIAL_TIME = 3

    /**
     * Checked before the prompt threshold in the private onRemainTimeUpdated, so under 60 s the
     * countdown guide wins over the game or trial guide.
     */
    private var REMAIN_TIME_TIMING = 1 * 60L //seconds  // 倒计时告警阈值
    /**
     * Compared for exact equality with runningTime, so the trial guide can only be set on the one
     * tick where runningTime is 600.
     */
    const val TRIAL_GUIDE_TIME = 10 * 60 //seconds

    /** 当前剩余时长的获取方式  */
    private val mRemainTimeLimitStatus: DependencyProperty<Int> = DependencyProperty(0)

    /** 剩余时长  */
    private val mRemainTime = DependencyProperty(0L)
    /**
     * Decremented by onTrialRemainTimeTick and overwritten at the end of every public
     * onRemainTimeUpdated call.
     */
    private val mTrialRemainTime = DependencyProperty(0L)

    /** 游戏时长剩余类型  */
    private val mRemainTimeGuide = DependencyProperty(REMAIN_TIME_GUIDE_NONE)

    /**
     * Every bind call should be matched by the unbind call for the same view and property.
     */
    fun <V> bindRemainTime(view: V, viewBinder: ViewBinder<V, Long>) {
        DependencyUtil.bind(view, mRemainTime, viewBinder)
    }

    fun <V> bindRemainTimeGuide(view: V, viewBinder: ViewBinder<V, Int>) {
        DependencyUtil.bind(view, mRemainTimeGuide, viewBinder)
    }

    fun <V> bindTrialRemainTime(view: V, viewBinder: ViewBinder<V, Long>) {
        DependencyUtil.bind(view, mTrialRemainTime, viewBinder)
    }

    fun <V> unbindRemainTime(view: V) {
        DependencyUtil.unbind(view, mRemainTime)
    }

    fun <V> unbindRemainTimeGuide(view: V) {
        DependencyUtil.unbind(view, mRemainTimeGuide)
    }

    fun <V> unbindTrialRemainTime(view: V) {
        DependencyUtil.unbind(view, mTrialRemainTime)
    }

    /**
     * Resets all four properties together, so status, times and guide never mix values from two
     * sessions.
     */
    fun clear() {
        mRemainTimeLimitStatus.reset()
        mRemainTimeGuide.reset()
        mRemainTime.reset()
        mTrialRemainTime.reset()
    }

    /**
     * Rounds seconds up to whole minutes: 61 gives 1 + 1 = 2, 120 gives 2 + 0 = 2 and 0 gives 0.
     */
    fun getRemainMinute(remainTime: Long): Long {
        return remainTime / 60 + if (remainTime % 60 == 0L) 0 else 1
    }

    val remainTime: Long
        get() = mRemainTime.get()

    /**
     * Picks a single exit prompt in priority order: trial status shows the trial-end page, game
     * status with zero time shows the used-up dialog, otherwise the feedback dialog appears if it
     * was requested.
     */
    fun onRemainTimeUsedUp(startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "正常退出试玩游戏，弹出试玩时长提示")
        if (startUpArgs.mRemainTimeLimitStatus == 2) {
            onTrialTimeUsedUp(startUpArgs, true)
        } else if (startUpArgs.mRemainTimeLimitStatus == 1 && startUpArgs.mRemainTime == 0L) {
            onRemainTimeUsedUp()
        } else if (startUpArgs.mNeedShowFeedBack) {
            showFeedBackDialog(startUpArgs.mGameId)
        }
    }

    /**
     * Returns true when the caller should not start play normally, which happens with status 1 and
     * no game time left, or status 2 with trial time at most GAME_REMAIN_TIME and start args
     * available.
     */
    fun onRemainTimeInit(
        remainTrialTime: Long,
        remainGameTime: Long,
        remainTimeLimitStatus: Int
    ): Boolean {
        //进入游戏前初始化游戏和剩余时长
        mRemainTime.set(remainGameTime)
        mTrialRemainTime.set(remainTrialTime)
        mRemainTimeLimitStatus.set(remainTimeLimitStatus)
        when (remainTimeLimitStatus) {
            1 -> {
                if (remainGameTime > 0) {
                    // Example: a logged-in user with 240 s gets 240 <= 600, so the toast shows 4
                    // minutes; a tourist with 150 s gets 150 <= 180, so it shows 3 minutes.
                    if (remainGameTime <= remainTimeToPrompt) {
                        val strRes =
                            if (FigGamingRoomComponent.isNotLogin()) R.string.fig_to_login_guide else R.string.fig_insufficient_game_time_left
                        ToastUtil.showWithStrategy(
                            FigGameTimeLimitStrategy::class.java, ToastInfo(
                                FigLifecycleManager.mContext.resources.getString(
                                    strRes,
                                    getRemainMinute(remainGameTime)
                                ), Gravity.CENTER, 0, 0
                            )
                        )
                        reportEventShowTip()
                    }
                } else {
                    //游戏时长提示
                    onRemainTimeUsedUp()
                    return true
                }
            }

            2 -> if (remainTrialTime <= GAME_REMAIN_TIME) {
                // The trial time is copied into the start args before the trial-end page is shown,
                // so that page sees the current value.
                val startUpArgs = GameConnectManager.mStartUpArgs
                if (startUpArgs != null) {
                    startUpArgs.mRemainTime = remainTrialTime
                    onTrialTimeUsedUp(startUpArgs)
                    return true
                }
            }
        }
        return false
    }

    fun onRemainTimeUpdated(
        remainTrialTime: Long,
        remainGameTime: Long,
        remainTimeLimitStatus: Int,
        toastInfo: CloudGameNoticeToastInfo?
    ) {
        FigLogManager.info(
            TAG, "可用时长变化, 试玩时长=" + remainTrialTime
                    + ", 游戏时长=" + remainGameTime
                    + ", 时长类型=" + remainTimeLimitStatus
        )
        // The status and trial time are written only after this switch, so the status-3 branch
        // still compares against the previous status.
        when (remainTimeLimitStatus) {
            0 -> {
                //重置时长可用提示
                resetRemainTimeGuide()
            }

            1 -> {
                onRemainTimeUpdated(remainGameTime, remainTimeLimitStatus)
            }

            2 -> {
                onRemainTimeUpdated(remainTrialTime, remainTimeLimitStatus)
            }

            3 -> {
                //时长类型切换为青少年限制时处理提示
                if (mRemainTimeLimitStatus.get() == null || mRemainTimeLimitStatus.get() != remainTimeLimitStatus) {
                    if (toastInfo != null && toastInfo.iType == 3) {
                        //青少年认证失败提示
                        FigTeenagerVerifiedManager.gamingVerifiedFail(
                            toastInfo.sTitle,
                            toastInfo.sDesc
                        )
                    } else {
                        // Passes the previous status with zero time. Example: previous status 1
                        // exits the game and reports the status-1 lifecycle event.
                        onRemainTimeUpdated(0, mRemainTimeLimitStatus.get()!!)
                    }
                }
            }

            else -> {}
        }
        mTrialRemainTime.set(remainTrialTime)
        mRemainTimeLimitStatus.set(remainTimeLimitStatus)
    }

    fun onRemainTimeUsedUp() {
        // Returns silently when there is no live top activity. Tourists get a login dialog, and
        // logged-in users get a buy-time dialog.
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity !is Activity || activity.isFinishing) {
            return
        }
        if (FigGamingRoomComponent.isNotLogin()) {
            //游客直接提示登录
            val show = FloatingWindowManager.getInstance().isShowing()
            val builder = FigKiwiAlert.Builder(
                activity
            )
            builder.setTitle(R.string.fig_experience_finish_title)
            builder.setMessage(R.string.fig_experience_finish_msg)
            builder.setPositive(R.string.queue_login)
            builder.setNegative(R.string.queue_login_cancel)
            builder.setCancelable(true)
            // This call overrides the one above it, so the dialog can only be dismissed outside
            // the gaming room activity.
            builder.setCancelable(activity !is FigGamingRoomActivity)
            // The dialog follows whether the floating window is currently showing.
            builder.setFloating(show)
            builder.setClickListener { dialog: DialogInterface?, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    FigGamingRoomComponent.mCallback?.validLogin()
                }
            }
            builder.show()
        } else {
            //已登录用户判断游戏时长
            val inGame = activity is FigGamingRoomActivity
            val title =
                if (inGame) R.string.fig_insufficient_game_time_in_game else R.string.fig_insufficient_game_time_over
            val desc = R.string.fig_gaming_go_buy_time
            val exit = R.string.fig_multi_exit
            val show = FloatingWindowManager.getInstance().isShowing()
            val builder = FigKiwiAlert.Builder(
                activity
            )
            builder.setTitle(title)
            builder.setMessage(desc)
            builder.setPositive(R.string.fig_buy_game)
            builder.setNegative(exit)
            builder.setFloating(show)
            // Inside the game the user must pick buy or exit; elsewhere the dialog can be
            // dismissed.
            builder.setCancelable(!inGame)
            builder.setClickListener { dialog: DialogInterface?, which: Int ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        FigGamingRoomComponent.mGamingEventCallback?.gotoPayActivity()
                        reportEventClickBuy("buy")
                    }

                    DialogInterface.BUTTON_NEGATIVE -> reportEventClickBuy("exit")
                    else -> {}
                }
            }
            builder.show()
            reportEventShowBuy()
        }
    }

    /**
     * Zero time clears the guide and time and exits the game. Otherwise a guide is set only on the
     * first crossing of a threshold, found by comparing with the stored previous time. Example
     * (logged in): going 700 → 590 sets the game or trial guide, 590 → 580 leaves it unchanged,
     * and 580 → 60 sets the countdown guide.
     */
    private fun onRemainTimeUpdated(remainTime: Long, remainTimeLimitStatus: Int) {
        if (remainTime == 0L) {
            //剩余时长已用完，下线处理
            resetRemainTimeGuide()
            mRemainTime.reset()
            onRemainTimeUsedUp(remainTimeLimitStatus)
            return
        }

        // A default stored time counts as "above threshold", so the first update after a reset can
        // set a guide.
        if (remainTime <= REMAIN_TIME_TIMING
            && (mRemainTime.isDefault() || mRemainTime.get()!! > REMAIN_TIME_TIMING)
        ) {
            // 首次进入倒计时告警阶段
            mRemainTimeGuide.set(REMAIN_TIME_GUIDE_TICK_TIME)
        } else if (remainTime <= remainTimeToPrompt
            && (mRemainTime.isDefault() || mRemainTime.get()!! > remainTimeToPrompt)
        ) { // 首次进入提示阈值以内
            if (1 == remainTimeLimitStatus) {
                //游戏时长提示
                mRemainTimeGuide.set(REMAIN_TIME_GUIDE_GAME_TIME)
            } else {
                //免费时长提示
                mRemainTimeGuide.set(REMAIN_TIME_GUIDE_TRIAL_TIME)
            }
        } else if (remainTime > remainTimeToPrompt) {
            //重置时长可用提示
            mRemainTimeGuide.set(REMAIN_TIME_GUIDE_NONE)
        }
        // The time is stored last because the threshold checks above need the previous value.
        mRemainTime.set(remainTime)
    }

    /** 剩余时长提示阈值，游客与注册用户不同  */
    private val remainTimeToPrompt: Long
        get() {
            // Read on every access, so a login during play switches the threshold right away.
            return if (FigGamingRoomComponent.isNotLogin()) TOURIST_GAME_REMAIN_TIME else GAME_REMAIN_TIME
        }

    /**
     * Asks whether the user wants to report a problem. Each button reports a click event with
     * button_name feedback or later, and showing the dialog reports a show event.
     */
    private fun showFeedBackDialog(gameId: String) {
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity !is Activity || activity.isFinishing) {
            return
        }
        val builder = FigKiwiAlert.Builder(
            activity
        )
        builder.setTitle("游戏有问题？")
        builder.setMessage("您在一分钟内退出游戏\n若游戏体验不佳，可以反馈给我们哦")
        builder.setPositive("反馈问题")
        builder.setNegative(R.string.queue_login_cancel)
        builder.setCancelable(true)
        // This call overrides the setCancelable above, as in the tourist dialog.
        builder.setCancelable(activity !is FigGamingRoomActivity)
        builder.setClickListener { dialog: DialogInterface?, which: Int ->
            val maps: HashMap<String, String> = HashMap()
            maps["button_name"] = if (which == DialogInterface.BUTTON_POSITIVE) {
                FigGamingRoomComponent.mGamingEventCallback?.feedback(gameId)
                "feedback" //反馈问题
            } else {
                "later" //稍后再说
            }
            FigGamingRoomReport.onEvent(
                FigGamingRoomEventEnum.EXIT_GAME_IN_ONE_MINUTE_CLICK,
                maps
            )
        }
        builder.show()
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.EXIT_GAME_IN_ONE_MINUTE_SHOW, null)
    }

    fun onTrialTimeUsedUp(startUpArgs: GameStartArgs?, isEnded: Boolean = false) {
        // Hands the start args to the trial module, which shows the trial-end page.
        FigGamingRoomTrial.showTrialEndFragment(startUpArgs, true)
    }

    fun resetRemainTimeGuide() {
        mRemainTimeGuide.reset()
    }

    /**
     * True only while the game-time guide is showing.
     */
    val isGameRemainTimeLimit: Boolean
        get() = mRemainTimeGuide.get() != null && mRemainTimeGuide.get() == REMAIN_TIME_GUIDE_GAME_TIME
    val isTickRemainTimeLimit: Boolean
        get() = mRemainTimeGuide.get() != null && mRemainTimeGuide.get() == REMAIN_TIME_GUIDE_TICK_TIME
    /**
     * True while the status still holds its default value, as after clear.
     */
    val isNotLimit: Boolean
        get() = mRemainTimeLimitStatus.isDefault()
    val remainTimeLimitStatus: Int
        get() = mRemainTimeLimitStatus.get()

    /**
     * True for every guide kind except NONE.
     */
    fun needShowRemainTimeGuide(): Boolean {
        return mRemainTimeGuide.get() == null || mRemainTimeGuide.get() != REMAIN_TIME_GUIDE_NONE
    }

    fun onTrialRemainTimeTick(runningTime: Int) {
        // Only under trial status 2; each call takes one second off the trial time.
        if (mRemainTimeLimitStatus.get() != null && mRemainTimeLimitStatus.get() == 2) {
            mTrialRemainTime.set(mTrialRemainTime.get()!! - 1)
            // Example (logged in): the trial guide is set at runningTime 600 only if game time is
            // above 601, so it does not replace a game-time prompt.
            if (runningTime == TRIAL_GUIDE_TIME && mRemainTime.get()!! > remainTimeToPrompt + 1) {
                //剩余游戏时长高于提示阈值时显示免费时长
                mRemainTimeGuide.set(REMAIN_TIME_GUIDE_TRIAL_TIME)
            }
        }
    }

    private fun onRemainTimeUsedUp(remainTimeLimitStatus: Int) {
        // Exits the game first and then reports the lifecycle event for status 1 or 2; any other
        // status only exits.
        FigGamingRoomComponent.gamingRoomUI.exitGame(true)
        when (remainTimeLimitStatus) {
            1 -> FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent3021
            )

            2 -> FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent3020
            )

            else -> {}
        }
    }

    /** 点击购买  */
    private fun reportEventClickBuy(buttonName: String) {
        // notice_type time_out marks the used-up dialog, and button_name is buy or exit.
        val maps: HashMap<String, String> = HashMap()
        maps["notice_type"] = "time_out"
        maps["button_name"] = buttonName
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BUY_TIME_TIP_CLICK, maps)
    }

    /** 剩余时长不足的弹窗  */
    private fun reportEventShowBuy() {
        // Reported each time the logged-in buy dialog is shown.
        val maps: HashMap<String, String> = HashMap()
        maps["notice_type"] = "time_out"
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BUY_TIME_TIP_SHOW, maps)
    }

    /** 剩余时长浮层提示  */
    private fun reportEventShowTip() {
        val maps: HashMap<String, String> = HashMap()
        // notice_type time_less marks the low-time toast from onRemainTimeInit.
        maps["notice_type"] = "time_less"
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_TIME_LIMIT_TIP_SHOW, maps)
    }
}
