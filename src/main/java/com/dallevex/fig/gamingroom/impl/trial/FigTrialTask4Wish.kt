/*
 * Holds the current wish and gift draw packages and runs their lottery draws for the trial-time
 * feature. parseTrialTasks and parseNoticeTask fill the wish and gift properties by draw type, and
 * makeWish and openGiftPackage send the held package to drawCloudGameLottery through doTask. Each
 * response goes to onDoTaskResult: a wish result opens the wish dialog straight away, while a gift
 * result is stored in mGiftPackageLottery for bound views and shown by a later openGiftPackage
 * call.
 */
package com.dallevex.fig.gamingroom.impl.trial

import com.duowan.HUYA.CloudGameDrawInfo
import com.duowan.HUYA.CloudGameDrawNotice
import com.duowan.HUYA.DrawCloudGameLotteryReq
import com.duowan.HUYA.DrawCloudGameLotteryRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

object FigTrialTask4Wish {

    const val TAG = "FigTrialTask4Wish"

    /**
     * 许愿包
     */
    private val mWishPackage = DependencyProperty<CloudGameDrawInfo>(null)

    /**
     * 奖励包
     */
    private val mGiftPackage = DependencyProperty<CloudGameDrawInfo>(null)
    /**
     * Trial time won by the last gift draw; it stays positive until openGiftPackage shows it or
     * clear resets it.
     */
    private val mGiftPackageLottery = DependencyProperty<Int>(0)

    /**
     * 任务
     */
    private var mTasks: List<CloudGameDrawInfo>? = null

    /**
     * The type is sent as the lottery type, and the same value picks the result branch and which
     * package property is reset.
     */
    private fun doTask(gameId: String, type: Int, wishId: String) {
        NS.get(CloudGameUI::class.java).drawCloudGameLottery(
            DrawCloudGameLotteryReq(
                UserIdGenerator.getUserId(),
                type,
                gameId,
                wishId
            )
        ).enqueue(object : NSCallback<DrawCloudGameLotteryRsp> {
            override fun onResponse(response: NSResponse<DrawCloudGameLotteryRsp>?) {
                // Uses plain let, not ?.let, so a missing response or list still reaches the else
                // branch and reports a result of 0.
                response?.data?.vLottery.let {
                    if (!it.isNullOrEmpty()) {
                        val content = it.firstOrNull { info ->
                            info.iLotteryType == 1
                        }
                        // no lottery of type 1: no result is reported
                        content?.let {
                            val addTime = content.mpLotteryData?.get("addtime")
                            // A matching entry with no "addtime" value gives -1; "30" gives 30.
                            val drawTrialTime = if (addTime.isNullOrEmpty()) -1 else addTime.toInt()
                            onDoTaskResult(type, drawTrialTime)
                        }
                    } else {
                        onDoTaskResult(type, 0)
                    }
                }
                // Runs after every response, whatever its result, so the same package is not drawn
                // again through makeWish or openGiftPackage.
                when (type) {
                    1 -> mWishPackage.reset()
                    2 -> mGiftPackage.reset()
                }
            }

            // Only wish failures show a toast; gift failures and cancellation are silent and leave
            // the package set.
            override fun onError(e: NSException?) {
                if (type == 1) {
                    ToastUtil.showShortToast("许愿失败")
                }
            }

            override fun onCancelled() {

            }
        })
    }

    /**
     * Type 1 shows the dialog even for 0 or -1, which the dialog shows as a failure; only a
     * positive time reports the wish event.
     */
    private fun onDoTaskResult(type: Int, trialTime: Int) {
        when (type) {
            1 -> {
                GameConnectManager.mStartUpArgs?.let {
                    FigGamingRoomTrial.showTrialTaskWishFragment(trialTime, it.mGameName)
                }
                if (trialTime > 0) {
                    FigGamingRoomReport.onEvent("usr/click/Madewish/people")
                }
            }
            2 -> {
                // The bound views receive the new value; no dialog is shown here.
                mGiftPackageLottery.set(trialTime)
            }
        }
    }

    fun <V> bindGiftPackage(v: V, viewBinder: ViewBinder<V, CloudGameDrawInfo>) {
        DependencyUtil.bind(v, mGiftPackage, viewBinder)
    }

    fun <V> bindGiftPackageLottery(v: V, viewBinder: ViewBinder<V, Int>) {
        DependencyUtil.bind(v, mGiftPackageLottery, viewBinder)
    }

    fun <V> unbindGiftPackage(v: V) {
        DependencyUtil.unbind(v, mGiftPackage)
    }

    fun <V> unbindGiftPackageLottery(v: V) {
        DependencyUtil.unbind(v, mGiftPackageLottery)
    }

    /**
     * Drops every held package and any gift trial time not yet shown.
     */
    fun clear() {
        mTasks = null
        mGiftPackageLottery.reset()
        mGiftPackage.reset()
        mWishPackage.reset()
    }

    /**
     *  许愿
     */
    fun makeWish() {
        // Does nothing unless both a wish package and a game id exist; the click event is reported
        // before the response arrives.
        mWishPackage.get()?.let { wishPackage ->
            GameConnectManager.gameId?.let {
                FigLogManager.info(TAG, "开始许愿 id=${wishPackage.sDrawId}")
                doTask(it, wishPackage.iDrawType, wishPackage.sDrawId)
                FigGamingRoomReport.onEvent("usr/click/Makewish/people")
            }
        }
    }

    /**
     * 拆礼包
     */
    fun openGiftPackage() {
        // If a gift package is held, the draw runs and the method returns, so the stored trial
        // time below waits for a later call.
        mGiftPackage.get()?.let { giftPackage ->
            GameConnectManager.gameId?.let {
                FigLogManager.info(TAG, "开始拆礼包 id=${giftPackage.sDrawId}")
                doTask(it, giftPackage.iDrawType, giftPackage.sDrawId)
                return
            }
        }
        // Reached only when no gift package or no game id is held, for example on a call made
        // after a gift draw's response has reset the package.
        if (mGiftPackageLottery.get() > 0) {
            GameConnectManager.mStartUpArgs?.let {
                FigGamingRoomTrial.showTrialTaskWishFragment(
                    mGiftPackageLottery.get(),
                    it.mGameName
                )
                // Reset only once the dialog has been shown; without start-up args the time stays
                // stored for another try.
                mGiftPackageLottery.reset()
            }
        }
    }

    /**
     * 任务列表
     */
    fun parseTrialTasks(tasks: List<CloudGameDrawInfo>) {
        mTasks = tasks
        // Types other than 1 and 2 are ignored, and a later entry of the same type replaces an
        // earlier one.
        tasks.forEach {
            FigLogManager.info(TAG, "礼包列表： $it")
            when (it.iDrawType) {
                1 -> mWishPackage.set(it)
                2 -> mGiftPackage.set(it)
            }
        }
    }

    /**
     * 某个任务下发
     */
    fun parseNoticeTask(task: CloudGameDrawNotice) {
        FigLogManager.info(TAG, "礼包下发列表： $task")
        when (task.iDrawType) {
            1 -> mWishPackage.set(CloudGameDrawInfo(task.iDrawType, task.sDrawId))
            2 -> {
                mGiftPackage.set(CloudGameDrawInfo(task.iDrawType, task.sDrawId))
                // A gift pushed by notice is drawn at once.
                openGiftPackage()
            }
        }
    }

    fun getWish(): CloudGameDrawInfo? {
        return mWishPackage.get()
    }
}
