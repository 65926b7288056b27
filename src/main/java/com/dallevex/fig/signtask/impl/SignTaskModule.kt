/*
 * Runs the sign-in and task-center logic and drives the startup TaskChain. Server results for the
 * sign panel, the lottery award, the task list, buffer state and display texts are kept in
 * DependencyProperty holders that views bind to. Each network callback tied to a chained task ends
 * by calling TaskChain.done with success or failure, so the chain can move on. A change of login
 * state clears the cached data, and on login it starts the chain and fetches the task list.
 * Progress is sent through reportRate, and the newcomer buffer countdown is ticked once a second
 * on the main thread.
 */
package com.dallevex.fig.signtask.impl

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.duowan.HUYA.AcceptCGUserInviteReq
import com.duowan.HUYA.AcceptCGUserInviteRsp
import com.duowan.HUYA.CGSignAward
import com.duowan.HUYA.CGSignCommReq
import com.duowan.HUYA.CGSignPanel
import com.duowan.HUYA.CGSignRsp
import com.duowan.HUYA.CGTaskAwardReq
import com.duowan.HUYA.CGTaskAwardRsp
import com.duowan.HUYA.CGTaskCommReq
import com.duowan.HUYA.CGTaskInfo
import com.duowan.HUYA.CGTaskNewUserReq
import com.duowan.HUYA.CGTaskNewUserRsp
import com.duowan.HUYA.CGTaskPanel
import com.duowan.HUYA.CGTaskRateEvent
import com.duowan.HUYA.CGTaskRateEventRsp
import com.duowan.HUYA.CloudGameBuffPrivilegeDetail
import com.duowan.HUYA.GetActionByCloudGameWordReq
import com.duowan.HUYA.GetActionByCloudGameWordRsp
import com.duowan.HUYA.GetCGInviteRewardInfoReq
import com.duowan.HUYA.GetCGInviteRewardInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.BindUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.figbusiness.api.IFigBusinessComponent
import com.dallevex.fig.home.report.eventWithProps
import com.dallevex.fig.gamingroom.api.IControlConfigListener
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.share.FigShareManager
import com.dallevex.fig.signtask.R
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.abstask.impl.FigDailyLoginTask
import com.dallevex.fig.signtask.abstask.impl.FigDailyTask
import com.dallevex.fig.signtask.abstask.impl.FigHasBufferTask
import com.dallevex.fig.signtask.abstask.impl.FigLotteryTask
import com.dallevex.fig.signtask.abstask.impl.FigNewcomerBufferTask
import com.dallevex.fig.signtask.abstask.impl.FigStartGameTask
import com.dallevex.fig.signtask.api.IGetActionCallback
import com.dallevex.fig.signtask.api.ISignTaskCallback
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.signtask.api.ISignTaskModule
import com.dallevex.fig.signtask.api.ISignTaskModule.FigBufferInfo
import com.dallevex.fig.signtask.net.CloudGameUI
import com.dallevex.fig.signtask.net.WupUI
import com.dallevex.fig.signtask.report.FigTaskReport
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.util.SystemInfoUtils
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.raldavex.collections.MapEx
import com.raldavex.number.NumberEx
import com.draviria.krouter.KRouter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Several calls reach the module through ServiceCenter rather than `this`. The shared state below
 * lives in the fields, and reset returns it to its start values on each login-state change.
 */
class SignTaskModule : ISignTaskModule {

    val TAG = "SignTaskModule"
    /**
     * Dynamic-config key that checkClip reads to get the text it looks for in the clipboard.
     */
    val WEIXIN_SIGN_TEXT_CONFIG = "weixin_sign_text_config"

    /**
     * True until doSign starts a request, and set back to true by reset. isFirstDoSign reports it.
     */
    private var mFirstDoSign = true

    /**
     * Filled by doSign only when the sign award carries a non-empty argument map. getLotteryInfo
     * returns it.
     */
    private val mSignLotteryInfo = DependencyProperty<CGSignAward>(null)

    private val mSignPanelInfo = DependencyProperty<CGSignPanel>(null)

    /**
     * Always the same list instance, changed in place. Code that changes it calls notifyChanged so
     * bound views see the change. fetchTaskList clears and refills it on the main thread.
     */
    private val mTaskList = DependencyProperty<CopyOnWriteArrayList<CGTaskInfo>>(CopyOnWriteArrayList())

    /**
     * Written through setNewcomerBuffer only after mAfterReportNewComer is true.
     * mBufferRemainTimeRunnable then changes its fields in place every second.
     */
    private var mNewcomerBufferInfo = DependencyProperty<FigBufferInfo>(null)
    private var mFreeTimeBufferInfo = DependencyProperty<FigBufferInfo>(null)
    /**
     * Default texts that stay in place until getInviteUserSendTimeText or setNewUserSendTimeDetail
     * replace them with server values.
     */
    private val mInviteUserText = DependencyProperty<String>("邀请新用户免费送游戏时长")
    private val mNewUserSendTimeText = DependencyProperty<String>("无限次数排队优先特权！")
    /**
     * Set from the server's iNotify by setNewUserSendTimeDetail: any non-zero value means true.
     */
    private val mIsNewUserSendTimeDialogShow = DependencyProperty<Boolean>(false)
    /**
     * Supplied by setBufferRequest and run by bufferRequest after a successful login or newcomer
     * progress report. While it is null, bufferRequest does nothing beyond logging.
     */
    private var mBufferRequestRunnable: Runnable? = null
    /**
     * Becomes true once the template-16 request comes back in any way: cancelled, failed or
     * answered. Until then setNewcomerBuffer throws away buffer data and clears the newcomer
     * buffer.
     */
    private var mAfterReportNewComer = false
    /**
     * Makes sure reportBindPhone sends template 18 at most once between two login-state changes.
     * It is cleared only when a report is actually sent.
     */
    private var mFirstReportBindPhone = true

    init {
        // 提前初始化 TaskChain
        TaskChain

        // Both callbacks go through reportRate. A report is therefore dropped when the user is
        // logged out, or when the template is not in the current task list.
        FigGamingRoomComponent.registerTaskCallback(object : IControlConfigListener {
            override fun onCreateControlConfig() {
                // 上报键位编辑
                reportRate(15)
            }

            override fun onBindStreamAccount() {
                // 上报绑定steam账号
                reportRate(13)
            }

        })
        // The binder is called on a login-state change. Every state first clears the cached data
        // through reset, and only LoggedIn goes on to start the chain and load tasks.
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindLoginState(this, object : ViewBinder<SignTaskModule, EventLogin.LoginState>() {
            override fun bindView(view: SignTaskModule, vo: EventLogin.LoginState): Boolean {
                KLog.info(TAG, "bindLoginState state=%s", vo)
                reset()
                if (vo == EventLogin.LoginState.LoggedIn) {
                    // While a game is starting, the chain also gets FigStartGameTask and no
                    // filtered activities. Otherwise the chain runs without the game task and
                    // skips AdSplashActivity.
                    if (FigGamingRoomComponent.isStartingGame) {
                        executeTaskChain(true)
                    } else {
                        // AdSplashActivity 界面不执行队列
                        ServiceCenter.getService(ISignTaskComponent::class.java).module.executeTaskChain(false, arrayListOf("AdSplashActivity"))
                    }
                    // 登录后获取任务列表
                    ServiceCenter.getService(ISignTaskComponent::class.java).module.fetchTaskList()
                }
                // Returning true keeps the binding in place.
                return true
            }
        })
    }

    /**
     * Returns null when the template is not in the current task list, so progress is never sent
     * for a task the server did not list. Otherwise it builds a one-step increment for the current
     * user.
     */
    private fun buildTaskEvent(templateId: Int): CGTaskRateEvent? {
        val task = getTaskByTemplateId(templateId)
        val cgTaskRateEvent = CGTaskRateEvent()
        if (task == null)
            return null
        cgTaskRateEvent.tId = WupHelper.getUserId()
        cgTaskRateEvent.iTemplateId = templateId
        cgTaskRateEvent.iAddNum = 1
        return cgTaskRateEvent
    }

    /**
     * Linear search of the task list. If the same template appears more than once, the first match
     * wins.
     */
    private fun getTaskByTemplateId(templateId: Int): CGTaskInfo? {
        mTaskList.get().forEach {
            if (templateId == it.iTemplateId)
                return it
        }
        return null
    }

    /**
     * Returns the first detail whose iType matches. A null list, an empty list or no match all
     * give null.
     */
    private fun getTypeBuffer(vBuffDetail: ArrayList<CloudGameBuffPrivilegeDetail>?, buffType: Int): CloudGameBuffPrivilegeDetail? {
        if (vBuffDetail == null || vBuffDetail.isEmpty()) {
            return null
        }
        for (cloudGameBuffPrivilegeDetail in vBuffDetail) {
            if (cloudGameBuffPrivilegeDetail.iType == buffType) {
                return cloudGameBuffPrivilegeDetail
            }
        }
        return null
    }

    /**
     * Converts seconds into text and cuts off any remainder. For example, 5400 gives "1小时" (the
     * extra 30 minutes are dropped), 900 gives "15分钟", and anything under 60 gives "0分钟".
     */
    private fun parseTime(time: Int):String {
        var result: String
        if (time >= 3600) {
            result = (time/3600).toString() + "小时"

        }else {
           result = (time/60).toString() + "分钟"
        }
        return result
    }


    /**
     * Sends daily-login progress (template 23) and ends FigDailyLoginTask on every path, so the
     * chain never waits on this task. Only a response with iCode 0 counts as success.
     */
    private fun reportDailyLoginPresentationRate() {
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            KLog.info(TAG, "未登录，不能上报进度reportDailyLoginPresentationRate");
            TaskChain.done(FigDailyLoginTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            return
        }
        val req = CGTaskRateEvent()
        req.tId = WupHelper.getUserId()
        req.iTemplateId = 23
        req.iAddNum = 1
        NS.get(WupUI::class.java).onCGTaskRateEvent(req).enqueue(object : NSCallback<CGTaskRateEventRsp> {
            override fun onCancelled() {
                KLog.error(TAG, "onCancelled")
                TaskChain.done(FigDailyLoginTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }

            override fun onError(e: NSException?) {
                KLog.error(TAG, "reportDailyLoginPresentationRate " + e)
                TaskChain.done(FigDailyLoginTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
                // After an error the task list is fetched again, so local progress matches the
                // server.
                ServiceCenter.getService(ISignTaskComponent::class.java).module.fetchTaskList()
            }

            override fun onResponse(response: NSResponse<CGTaskRateEventRsp>?) {
                val data = response?.data ?: run {
                    TaskChain.done(FigDailyLoginTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
                    return
                }
                if (data.iCode == 0) {
                    KLog.info(TAG, "reportDailyLoginPresentationRate onResponse:%s", response)
                    // TaskDoneEvent and the list refresh run 400 ms later on the main thread.
                    // TaskChain.done, TaskReportDone and the buffer request below run right away.
                    BaseApp.runOnMainThreadDelayed({
                        ArkUtils.send(ISignTaskModule.TaskDoneEvent())
                        // 拉一下任务列表
                        ServiceCenter.getService(ISignTaskComponent::class.java).module.fetchTaskList()
                    }, 400)
                    TaskChain.done(FigDailyLoginTask::class.java, IAbsTask.AbsTaskState.EXECUTING_SUCCESS)
                    ArkUtils.send(ISignTaskModule.TaskReportDone())
                    ServiceCenter.getService(ISignTaskComponent::class.java).module.bufferRequest()
                } else {
                    KLog.info(TAG, "reportDailyLoginPresentationRate Failed");
                    TaskChain.done(FigDailyLoginTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
                }
            }
        })
    }

    /**
     * Sends newcomer progress (template 16). If the server accepts it, the newcomer details are
     * requested next. FigNewcomerBufferTask succeeds only when that second response carries data,
     * and every other path ends it as failed.
     */
    private fun reportPresentationRate() {
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            KLog.info(TAG, "未登录，不能上报进度reportPresentationRate");
            TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            return
        }
        val req = CGTaskRateEvent()
        req.tId = WupHelper.getUserId()
        req.iTemplateId = 16
        req.iAddNum = 1
        NS.get(WupUI::class.java).onCGTaskRateEvent(req).enqueue(object : NSCallback<CGTaskRateEventRsp> {
            override fun onCancelled() {
                // The flag is raised before the outcome is checked. Buffer data from setUerBuffer
                // is then accepted even when this report failed.
                mAfterReportNewComer = true
                TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }

            override fun onError(e: NSException?) {
                mAfterReportNewComer = true
                TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }

            override fun onResponse(response: NSResponse<CGTaskRateEventRsp>?) {
                mAfterReportNewComer = true
                val data = response?.data ?: run {
                    TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
                    return
                }
                if (data.iCode == 0) {
                    // Second step of the chain. It runs only after the progress report returned
                    // iCode 0.
                    val req = CGTaskNewUserReq(WupHelper.getUserId())
                    NS.get(CloudGameUI::class.java).getCGTaskNewUser(req).enqueue(object : NSCallback<CGTaskNewUserRsp> {
                        override fun onCancelled() {
                            KLog.info(TAG, "getNewUserBufferCardDetail onCancelled")
                            TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
                        }

                        override fun onError(e: NSException?) {
                            KLog.error(TAG, "getNewUserBufferCardDetail onError:%s", e)
                            TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
                        }

                        override fun onResponse(response: NSResponse<CGTaskNewUserRsp>?) {
                            KLog.info(TAG, "getNewUserBufferCardDetail onResponse:%s", response)
                            // Any null response or null data falls through to the failure call
                            // after this block. The return inside the block keeps the success path
                            // from reaching it.
                            response?.run {
                                this.data?.run {
                                    setNewUserSendTimeDetail(iNotify, lSendTimePerDay, lBuffDay)

                                    BaseApp.runOnMainThreadDelayed({
                                        ArkUtils.send(ISignTaskModule.TaskDoneEvent())
                                    }, 400)
                                    TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_SUCCESS)
                                    ArkUtils.send(ISignTaskModule.TaskReportDone())
                                    ServiceCenter.getService(ISignTaskComponent::class.java).module.bufferRequest()
                                    return
                                }
                            }
                            TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
                        }

                    })
                } else {
                    TaskChain.done(FigNewcomerBufferTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
                }
            }
        })
    }


    /**
     * Passes the server's iRetCode to the callback. If the response or its data is null, the
     * callback gets no call at all.
     */
    override fun acceptUserInvite(inviteUId: String, callback: ISignTaskCallback?) {
        val req = AcceptCGUserInviteReq(WupHelper.getUserId(), inviteUId)
        NS.get(CloudGameUI::class.java).acceptCGUserInvite(req).enqueue(object : NSCallback<AcceptCGUserInviteRsp> {
            override fun onCancelled() {
                KLog.info(TAG, "acceptUserInvite onCancelled")
                callback?.onCancelled()
            }

            override fun onError(e: NSException?) {
                KLog.error(TAG, "acceptUserInvite onError:%s", e)
                callback?.onError(e)
            }

            override fun onResponse(response: NSResponse<AcceptCGUserInviteRsp>?) {
                KLog.info(TAG, "acceptUserInvite onResponse:%s", response)
                response?.run {
                    data?.run {
                        callback?.onResponse(this.iRetCode)
                    }
                }
            }
        })
    }

    /**
     * Raises the local count of used ad chances for template 20, changing the task in place. No
     * server call and no notifyChanged happen here, so only readers such as hasAdCount see the new
     * value.
     */
    override fun addAdCount() {
        mTaskList.get().forEach {
            // 看广告机会加一次
            if (it.iTemplateId == 20) {
                it.iCurrent++
            }
        }
    }

    /**
     * Claims the award for taskId. A cancel is ignored and an error shows a toast. Any response,
     * whatever its content, updates the matching local task and sends TaskDoneEvent.
     */
    override fun award(taskId: String) {
        val req = CGTaskAwardReq()
        req.tId = WupHelper.getUserId()
        req.sTaskId = taskId
        NS.get(WupUI::class.java).getCGTaskAward(req).enqueue(object : NSCallback<CGTaskAwardRsp> {
            override fun onCancelled() {
            }

            override fun onError(e: NSException?) {
                // 领取失败,吐司提示
                ToastUtil.showShortToast(BaseApp.gContext.getString(R.string.fig_task_center_award_fail))
            }

            override fun onResponse(response: NSResponse<CGTaskAwardRsp>?) {
                BaseApp.runOnMainThread(Runnable {
                    mTaskList.get().forEach {
                        if (it.sTaskId == taskId) {
                            // A fully completed task becomes state 2, and any other task goes back
                            // to 0. For example, 3 of 3 gives 2 and 1 of 3 gives 0.
                            if (it.iCurrent == it.iTotal) {
                                it.iState = 2
                            } else {
                                it.iState = 0
                            }
                            //领取成功
                            ToastUtil.showShortToast("您的任务奖励已发放，祝您游戏愉快！")

                            // Templates 11 to 15 each send their own award statistic. A daily task
                            // (iTaskType 2) also sends the daily statistic, so one task can
                            // produce two reports.
                            when (it.iTemplateId) {
                                11 -> {
                                    FigTaskReport.reportAwardStartGame()
                                }
                                12 -> {
                                    FigTaskReport.reportAwardPlayGame()
                                }
                                13 -> {
                                    FigTaskReport.reportAwardSteamAccount()
                                }
                                14 -> {
                                    FigTaskReport.reportAwardFollowPub()
                                }
                                15 -> {
                                    FigTaskReport.reportAwardEditControls()
                                }
                            }
                            if (it.iTaskType == 2) { // 每日任务
                                FigTaskReport.reportAwardDailyTasks()
                            }

                        }
                    }
                    // Sent even when no task with taskId was found in the list.
                    ArkUtils.send(ISignTaskModule.TaskDoneEvent())
                })
            }
        })
    }

    /**
     * Each bind/unbind pair below connects or disconnects a view on one DependencyProperty through
     * BindUtil.
     */
    override fun <V> bindFreeTimeBufferInfo(v: V, viewBinder: ViewBinder<V, FigBufferInfo>) {
        BindUtil.bind(v, mFreeTimeBufferInfo, viewBinder)
    }

    override fun <V> unBindFreeTimeBufferInfo(v: V) {
        BindUtil.unbind(v, mFreeTimeBufferInfo)
    }

    override fun <V> bindInviteUserText(v: V, viewBinder: ViewBinder<V, String>) {
        BindUtil.bind(v, mInviteUserText, viewBinder)
    }

    override fun <V> unBindInviteUserText(v: V) {
        BindUtil.unbind(v, mInviteUserText)
    }

    override fun <V> bindNewUserSendTimeDetail(v: V, viewBinder: ViewBinder<V, String>) {
        BindUtil.bind(v, mNewUserSendTimeText, viewBinder)
    }

    override fun <V> unBindNewUserSendTimeDetail(v: V) {
        BindUtil.unbind(v, mNewUserSendTimeText)
    }

    override fun <V> bindNewcomerBufferInfo(v: V, viewBinder: ViewBinder<V, FigBufferInfo>) {
        BindUtil.bind(v, mNewcomerBufferInfo, viewBinder)
    }

    override fun <V> unBindNewcomerBufferInfo(v: V) {
        BindUtil.unbind(v, mNewcomerBufferInfo)
    }

    override fun <V> bindSignPanel(v: V, viewBinder: ViewBinder<V, CGSignPanel>) {
        BindUtil.bind(v, mSignPanelInfo, viewBinder)
    }

    override fun <V> unBindSignPanel(v: V) {
        BindUtil.unbind(v, mSignPanelInfo)
    }

    override fun <V> bindTaskList(v: V, viewBinder: ViewBinder<V, CopyOnWriteArrayList<CGTaskInfo>>) {
        BindUtil.bind(v, mTaskList, viewBinder)
    }

    override fun <V> unBindTaskList(v: V) {
        BindUtil.unbind(v, mTaskList)
    }

    /**
     * Runs the stored runnable on the calling thread. When none is set, it only logs.
     */
    override fun bufferRequest() {
        KLog.info(TAG, "bufferRequest " + mBufferRequestRunnable)
        mBufferRequestRunnable?.run()
    }


    /**
     * Looks at the clipboard 1 s later on the main thread, and only for a logged-in user. Any
     * exception while reading the first clip item counts as no text. If the text contains the
     * configured marker, the clipboard is cleared and template 14 is reported.
     */
    override fun checkClip() {
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            KLog.info(TAG, "未登录，不检测剪贴板");
            return
        }
        BaseApp.runOnMainThreadDelayed({
            val clipboard = BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val text = try {
                SystemInfoUtils.getPrimaryClip(clipboard)?.getItemAt(0)?.text?.toString()
            } catch (e: Exception) {
                null
            }
            text?.apply {
                val perferRepo = ServiceCenter.getService(IDynamicConfigModule::class.java).getString(WEIXIN_SIGN_TEXT_CONFIG, "终于等到你了，复制本消息打开YOWA可领取10分钟时长")
                if (contains(perferRepo)) {
                    KLog.info(TAG, "读取到关注了公众号")
                    // 清空剪贴板并上报关注公众号任务
                    SystemInfoUtils.setPrimaryClip(clipboard, ClipData.newPlainText("", ""))
                    reportRate(14)
                }
            }
        }, 1000)
    }

    /**
     * Clears mFirstDoSign before the request is sent, whatever the outcome. On success the sign
     * call does not end FigDailyTask itself. It calls fetchSignInfo, which ends the task on each
     * of its paths.
     */
    override fun doSign() {
        KLog.info(TAG, "执行签到")
        mFirstDoSign = false
        val cgSignCommReq = CGSignCommReq()
        cgSignCommReq.tId = WupHelper.getUserId()
        NS.get(WupUI::class.java).doCGSign(cgSignCommReq).enqueue(object : NSCallback<CGSignRsp> {
            override fun onCancelled() {
                TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }

            override fun onError(e: NSException?) {
                TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }

            override fun onResponse(response: NSResponse<CGSignRsp>?) {
                response?.run {
                    data?.run {
                        // A lottery step is added only for an award whose argument map exists and
                        // is not empty. It is placed right after the current task, so it runs
                        // before the rest of the chain.
                        if (tAward?.tItem?.mArgs != null && tAward?.tItem?.mArgs?.isEmpty() == false) {
                            mSignLotteryInfo.set(data.tAward)

                            TaskChain.addTaskAfterCurrent(FigLotteryTask())
                            data.tAward?.tItem?.iItemType?.let {
                                FigTaskReport.reportLotteryAchieve(it)
                            }
                        }
                        fetchSignInfo()

                        ArkUtils.send(ISignTaskModule.TaskDoneEvent())
                        val map = hashMapOf<String, Any>()
                        MapEx.put(map, "uid", WupHelper.getUserId().lUid)
                        MapEx.put(map, "game_platform", "Mobile")
                        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/sign-in/people", map)
                        return
                    }
                }
                // Reached when the response or its data is null.
                TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }
        })
    }

    override fun executeTaskChain(addGameTask: Boolean, filterActivity: ArrayList<String>) {
        KLog.info(TAG, "执行executeTaskChain")
        // A new chain is built only when isRunningAndSwap reports that none is running, so
        // repeated login events do not queue the tasks twice. Tasks run in the order added: daily
        // login, newcomer buffer, has-buffer, the day's sign-in, then start-game when asked.
        if (!TaskChain.isRunningAndSwap()) {
            KLog.info(TAG, "begin executeTaskChain")
            // Activity names passed in here are handed to TaskChain before any task is added.
            TaskChain.addFilterActivity(filterActivity)
            TaskChain.addTask(FigDailyLoginTask())
            TaskChain.addTask(FigNewcomerBufferTask())
            TaskChain.addTask(FigHasBufferTask())
            TaskChain.addTask(FigDailyTask())
            if (addGameTask) {
                TaskChain.addTask(FigStartGameTask())
            }
            TaskChain.execute()
        }
    }

    /**
     * Sends the clipboard text to the server and passes the returned sAction to the callback. As
     * with acceptUserInvite, missing data means no callback.
     */
    override fun getActionByCloudGameWord(clipboard: String, callback: IGetActionCallback?) {
        val req = GetActionByCloudGameWordReq(WupHelper.getUserId(), clipboard)
        NS.get(CloudGameUI::class.java).getActionByCloudGameWord(req).enqueue(object : NSCallback<GetActionByCloudGameWordRsp> {
            override fun onCancelled() {
                KLog.info(TAG, "getActionByCloudGameWord onCancelled")
                callback?.onCancelled()
            }

            override fun onError(e: NSException?) {
                KLog.error(TAG, "getActionByCloudGameWord onError:%s", e)
                callback?.onError(e)
            }

            override fun onResponse(response: NSResponse<GetActionByCloudGameWordRsp>?) {
                KLog.info(TAG, "getActionByCloudGameWord onResponse:%s", response)
                response?.run {
                    data?.run {
                        callback?.onResponse(this.sAction)
                    }
                }
            }
        })
    }

    /**
     * Loads the sign panel and ends FigDailyTask on every path, including when the user is not
     * logged in. That is why doSign can rely on it to close the daily task.
     */
    override fun fetchSignInfo() {
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            KLog.info(TAG, "未登录，不获取签到面板");
            TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            return
        }
        KLog.info(TAG, "获取签到面板")
        val cgSignCommReq = CGSignCommReq()
        cgSignCommReq.tId = WupHelper.getUserId()
        NS.get(WupUI::class.java).getCGSignPanel(cgSignCommReq).enqueue(object : NSCallback<CGSignPanel> {
            override fun onCancelled() {
                TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }

            override fun onError(e: NSException?) {
                TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }

            override fun onResponse(response: NSResponse<CGSignPanel>?) {
                response?.run {
                    data?.run {
                        mSignPanelInfo.set(this)
                        TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.EXECUTING_SUCCESS)
                        return
                    }
                }
                TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.EXECUTING_FAILED)
            }
        })
    }

    /**
     * Cancel and error leave the list as it was. Any response, even without data, clears the list
     * on the main thread, refills it from vTaskInfo and notifies binders.
     */
    override fun fetchTaskList() {
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            KLog.info(TAG, "未登录，不获取任务中心");
            return
        }
        KLog.info(TAG, "获取任务中心")
        val req = CGTaskCommReq()
        req.tId = WupHelper.getUserId()
        NS.get(WupUI::class.java).getCGTaskPanel(req).enqueue(object : NSCallback<CGTaskPanel> {
            override fun onCancelled() {
            }

            override fun onError(e: NSException?) {
            }

            override fun onResponse(response: NSResponse<CGTaskPanel>?) {
                BaseApp.runOnMainThread(Runnable {
                    ListEx.clear(mTaskList.get())
                    response?.run {
                        val data = getData();
                        if (data != null && data is CGTaskPanel) {
                            for (task in data.vTaskInfo) {
                                ListEx.add(mTaskList.get(), task)
                            }

                        }
                    }
                    mTaskList.notifyChanged()
                    // Called after the refill, because reportBindPhone only reports when template
                    // 18 is in the fresh list.
                    ServiceCenter.getService(ISignTaskComponent::class.java).module.reportBindPhone()
                })
            }
        })
    }

    /**
     * Reads "addtime" from the first award of template 20 and passes 15*60 to NumberEx.parseInt as
     * the fallback. For example, "1800" shows "30分钟" and "7200" shows "2小时". With no template-20
     * task the fixed "15分钟" is returned.
     */
    override fun getAdAwardDisplay(): String {
        mTaskList.get().forEach {
            if (it.iTemplateId == 20) {
                var s = it.vAward[0]?.mArgs?.get("addtime")
                return parseTime(NumberEx.parseInt(s, 15 * 60))
            }
        }
        return "15分钟"
    }

    /**
     * Prefers the tasks with template 21 or 22. When none are listed, it falls back to every task
     * whose iTaskType is 2. A new list is returned each time, but its elements are the cached task
     * objects.
     */
    override fun getDailyTasks(): ArrayList<CGTaskInfo> {
        val mDailyTasks = arrayListOf<CGTaskInfo>()
        val temps = arrayListOf<CGTaskInfo>()
        mTaskList.get().forEach {
            if (it.iTemplateId == 21 || it.iTemplateId == 22) {
                temps.add(it)
            }
        }
        ListEx.addAll(mDailyTasks, temps, true)

        if (mDailyTasks.isEmpty()) {
            temps.clear()
            // 找不到时取全部每日任务
            mTaskList.get().forEach {
                if (it.iTaskType == 2) {
                    temps.add(it)
                }
            }
            ListEx.addAll(mDailyTasks, temps, true)
        }

        KLog.info(TAG, mDailyTasks.toString())

        return mDailyTasks
    }

    /**
     * Turns iAddTime seconds into hours plus remaining minutes. For example, 5400 gives 1 and 30
     * and uses the combined text, 3600 uses the hours-only text, and 1800 the minutes-only text. A
     * value of 0 or less, or under 60, keeps the earlier text.
     */
    override fun getInviteUserSendTimeText() {
        val getCGInviteRewardInfoReq = GetCGInviteRewardInfoReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getCGInviteRewardInfo(getCGInviteRewardInfoReq).enqueue(object : NSCallback<GetCGInviteRewardInfoRsp> {
            override fun onCancelled() {
                KLog.info(TAG, "GetCGInviteRewardInfoReq onCancelled")
            }

            override fun onError(e: NSException?) {
                KLog.error(TAG, "GetCGInviteRewardInfoReq onError:%s", e)
            }

            override fun onResponse(response: NSResponse<GetCGInviteRewardInfoRsp>?) {
                KLog.info(TAG, "GetCGInviteRewardInfoReq onResponse:%s", response)
                response?.run {
                    data?.run {
                        val time = this.iAddTime
                        if (time > 0) {
                            val hour = time / 3600
                            val min = time % 3600 / 60
                            if (hour > 0 && min > 0) {
                                mInviteUserText.set("每邀请一个用户玩游戏，得 $hour 小时 $min 分钟时长")
                            } else if (hour > 0) {
                                mInviteUserText.set("每邀请一个用户玩游戏，得 $hour 小时时长")
                            } else if (min > 0) {
                                mInviteUserText.set("每邀请一个用户玩游戏，得 $min 分钟时长")
                            }
                        }
                    }
                }
            }
        })
    }

    override fun getLotteryInfo(): CGSignAward? {
        return mSignLotteryInfo.get()
    }

    /**
     * Same request as the second step of reportPresentationRate, but it only refreshes the texts
     * and does not touch the TaskChain.
     */
    override fun getNewUserBufferCardDetail() {
        val req = CGTaskNewUserReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getCGTaskNewUser(req).enqueue(object : NSCallback<CGTaskNewUserRsp> {
            override fun onCancelled() {
                KLog.info(TAG, "getNewUserBufferCardDetail onCancelled")
            }

            override fun onError(e: NSException?) {
                KLog.error(TAG, "getNewUserBufferCardDetail onError:%s", e)
            }

            override fun onResponse(response: NSResponse<CGTaskNewUserRsp>?) {
                KLog.info(TAG, "getNewUserBufferCardDetail onResponse:%s", response)
                response?.run {
                    data?.run {
                        setNewUserSendTimeDetail(iNotify, lSendTimePerDay, lBuffDay)
                    }
                }

            }

        })
    }

    /**
     * Used by both new-user responses. The dialog flag is always updated. The text changes only
     * when lBuffDay is positive and at least one of the two values computed below is above zero.
     */
    internal fun setNewUserSendTimeDetail(iNotify: Int, lSendTimePerDay: Long, lBuffDay: Long) {
        mIsNewUserSendTimeDialogShow.set(iNotify != 0)
        val min = lSendTimePerDay / 60
        // lSendTimePerDay is split into quotient and remainder by 60. For example, 90 gives 1 and
        // 30, both above zero, so the first format is used with both numbers.
        val sec = lSendTimePerDay % 60
        if (lBuffDay > 0) {
            if (min > 0 && sec > 0) {
                mNewUserSendTimeText.set("连续 $lBuffDay 日，每日赠送 $min 小时 $sec 分钟游戏时长\n无限次数排队优先特权！")
            } else if (min > 0) {
                mNewUserSendTimeText.set("连续 $lBuffDay 日，每日赠送 $min 小时游戏时长\n无限次数排队优先特权！")
            } else if (sec > 0) {
                mNewUserSendTimeText.set("连续 $lBuffDay 日，每日赠送 $sec 分钟游戏时长\n无限次数排队优先特权！")
            }
        }
    }

    override fun getNewUserSendTimeDetail(): String {
        return mNewUserSendTimeText.get()
    }

    /**
     * Null before the newcomer report has returned, or after reset cleared it.
     */
    override fun getNewcomerBuffer(): FigBufferInfo? {
        KLog.debug(TAG, "getNewcomerBuffer " + mNewcomerBufferInfo.get())
        return mNewcomerBufferInfo.get()
    }

    /**
     * 是否还有观看广告机会
     */
    override fun hasAdCount(): Boolean {
        // Logged out gives false. A list without template 20 gives true. Otherwise the result is
        // iCurrent below iTotal, for example 2 of 3 gives true and 3 of 3 gives false.
        val isLogin = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()
        if (!isLogin) {
            return false
        }
        mTaskList.get().forEach {
            if (it.iTemplateId == 20) {
                KLog.info(TAG, "已无看广告机会")
                return (it.iCurrent < it.iTotal)
            }
        }
        return true
    }

    override fun isFirstDoSign(): Boolean {
        return mFirstDoSign
    }

    override fun isNewUserSendTimeDialogShow(): Boolean {
        return mIsNewUserSendTimeDialogShow.get()
    }

    /**
     * Only the chain is reset here. The cached data is cleared by reset when the login binder sees
     * the new state.
     */
    override fun logoutReset() {
        KLog.info(TAG, "logoutReset");
        TaskChain.reset()
    }

    /**
     * Called at the start of every login-state callback. It puts every cached value and flag back
     * to its start value, so data from one account never carries over to the next.
     */
    private fun reset() {
        KLog.info(TAG, "reset");
        ListEx.clear(mTaskList.get())
        mTaskList.notifyChanged()
        mSignLotteryInfo.reset()
        mSignPanelInfo.reset()
        mFirstDoSign = true
        mNewcomerBufferInfo.reset()
        mFreeTimeBufferInfo.reset()
        mAfterReportNewComer = false
        mFirstReportBindPhone = true
    }

    /**
     * Sends template 18 only if it is in the current task list, no report has been sent since the
     * last reset, and the user profile shows bindphone 1.
     */
    override fun reportBindPhone() {
        val task = buildTaskEvent(18)
        if (task == null) {
            return
        }
        if (mFirstReportBindPhone) {
            if (ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.bindphone == 1) {
                mFirstReportBindPhone = false
                KLog.info(TAG, "已绑定手机号，上报一次进度");
                ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(18)
            }
        }
    }


    /**
     * Templates 16 and 23 go to their own methods before the login check, since those methods
     * check login themselves and must end their chained task. Other templates need a login and a
     * listed task.
     */
    override fun reportRate(templateId: Int) {
        KLog.info(TAG, "reportRate");
        if (templateId == 16) {
            // 新用户
            KLog.info(TAG, "reportRate first login");
            reportPresentationRate()
            return
        }
        if (templateId == 23) {
            KLog.info(TAG, "reportRate daily login");
            reportDailyLoginPresentationRate()
            return
        }
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            KLog.info(TAG, "reportRate 未登录，不能上报进度");
            return
        }
        KLog.info(TAG, "reportRate 完成任务 " + templateId);
        val event = buildTaskEvent(templateId)
        if (event != null) {
            KLog.info(TAG, "完成任务 " + event);
            NS.get(WupUI::class.java).onCGTaskRateEvent(event).enqueue(object : NSCallback<CGTaskRateEventRsp> {
                override fun onCancelled() {

                }

                override fun onError(e: NSException?) {
                    KLog.info(TAG, "任务完成失败 " + templateId + " " + e)
                }

                override fun onResponse(response: NSResponse<CGTaskRateEventRsp>?) {
                    KLog.info(TAG, "任务response " + response)
                    response?.run {
                        data?.run {
                            if (iCode == 0) {
                                KLog.info(TAG, "任务完成成功 " + templateId)
                                val newcomerBuffer = getNewcomerBuffer()
                                // The toasts appear only when the newcomer buffer is known and not
                                // active. When the buffer is unknown or active, a successful
                                // report just sends TaskReportDone.
                                if (newcomerBuffer != null && !newcomerBuffer.hasBuff) {
                                    if (templateId == 14) {
                                        ToastUtil.showShortToast("终于等到你关注公众号，快去任务中心领时长吧")
                                    } else if (templateId == 17) {
                                        ToastUtil.showShortToast("完善用户资料成功，快去任务中心领时长吧")
                                    } else if (templateId == 18) {
                                        KLog.info(TAG, "手机号绑定任务完成")
                                    }
                                }
                                ArkUtils.send(ISignTaskModule.TaskReportDone())
                            }
                        }
                    }
                }
            })
        }

    }

    /**
     * Replaces any runnable set earlier, so only the latest one runs on bufferRequest.
     */
    override fun setBufferRequest(runnable: Runnable) {
        KLog.info(TAG, "setBufferRequest " + mBufferRequestRunnable + " " + runnable)
        mBufferRequestRunnable = runnable
    }

    /**
     * Type 1 feeds the newcomer buffer and type 2 the free-time buffer. When an entry is missing,
     * remainTime is -1 and hasBuff is false. A present entry with lRemainTime 0 gives hasBuff
     * false and remainTime 0.
     */
    override fun setUerBuffer(buffers: ArrayList<CloudGameBuffPrivilegeDetail>?) {
        KLog.info(TAG, "buffers:" + buffers)

        var newcomerBufferInfo = getTypeBuffer(buffers, 1)
        if (newcomerBufferInfo != null) {
            this.setNewcomerBuffer(FigBufferInfo(hasBuff = (newcomerBufferInfo?.lRemainTime ?: 0) > 0, remainTime = newcomerBufferInfo?.lRemainTime ?: 0))
        } else {
            this.setNewcomerBuffer(FigBufferInfo(hasBuff = false, remainTime = -1))
        }

        var freeTimeBufferInfo = getTypeBuffer(buffers, 2)
        if (freeTimeBufferInfo != null) {
            BaseApp.runOnMainThread(Runnable {
                // A free-time entry counts only when iStatus is 1. Any other status is stored the
                // same way as a missing entry.
                if (freeTimeBufferInfo?.iStatus == 1) {
                    mFreeTimeBufferInfo.set(FigBufferInfo(hasBuff = (freeTimeBufferInfo?.lRemainTime ?: 0) > 0, remainTime = freeTimeBufferInfo?.lRemainTime ?: 0))
                }else {
                    mFreeTimeBufferInfo.set(FigBufferInfo(hasBuff = false, remainTime = -1))
                }

            })
        } else {
            BaseApp.runOnMainThread(Runnable {
                mFreeTimeBufferInfo.set(FigBufferInfo(hasBuff = false, remainTime = -1))
            })
        }
    }

    /**
     * Counts remainTime down by one each second while hasBuff is true. It first removes any
     * pending copy of itself, so only one countdown is ever queued. For example, 2 goes to 1 and
     * then 0, at which point hasBuff becomes false and no further tick is scheduled.
     */
    private var mBufferRemainTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            BaseApp.removeRunOnMainThread(this)
            if (mNewcomerBufferInfo.get()?.hasBuff == true) {
                mNewcomerBufferInfo.get()?.remainTime = mNewcomerBufferInfo.get()?.remainTime!! - 1
                if (mNewcomerBufferInfo.get()?.remainTime!! <= 0) {
                    mNewcomerBufferInfo.get()?.hasBuff = false
                }
                mNewcomerBufferInfo.notifyChanged()
                BaseApp.runOnMainThreadDelayed(this, 1000)
            }
        }
    }

    /**
     * Until the newcomer report has returned, the info is cleared and the countdown stopped. After
     * that, a null bufferInfo keeps the earlier value, and the countdown is always restarted 1 s
     * later.
     */
    private fun setNewcomerBuffer(bufferInfo: FigBufferInfo?) {
        if (!mAfterReportNewComer) {
            KLog.info(TAG, "请求新用户首次奖励之后才有效")
            mNewcomerBufferInfo.reset()
            BaseApp.removeRunOnMainThread(mBufferRemainTimeRunnable)
            return
        }
        KLog.info(TAG, "setNewcomerBuffer:" + bufferInfo)
        BaseApp.runOnMainThread(Runnable {
            bufferInfo?.let {
                mNewcomerBufferInfo.set(it)
            }
            // FigHasBufferTask is marked SHOW_UI_DONE only while it is the current task and not
            // already in that state. The same test is handed to TaskChain.done as needRun.
            if (TaskChain.getCurrentTask()?.javaClass == FigHasBufferTask::class.java
                    && TaskChain.getCurrentTask()?.mState != IAbsTask.AbsTaskState.SHOW_UI_DONE) {
                KLog.info(TAG, "setNewcomerBuffer FigHasBufferTask SHOW_UI_DONE")
                TaskChain.done(FigHasBufferTask::class.java, IAbsTask.AbsTaskState.SHOW_UI_DONE, object : TaskChain.TaskPrecondition {
                    override fun needRun(): Boolean {
                        return TaskChain.getCurrentTask()?.javaClass == FigHasBufferTask::class.java
                                && TaskChain.getCurrentTask()?.mState != IAbsTask.AbsTaskState.SHOW_UI_DONE
                    }

                })
            }
            BaseApp.removeRunOnMainThread(mBufferRemainTimeRunnable)
            BaseApp.runOnMainThreadDelayed(mBufferRemainTimeRunnable, 1000)
        })
    }

    /**
     * Opens the screen for a task template. Types 11, 12, 15 and 22 lead to the same homepage
     * library tab, 24 opens the cloud-game page without that tab, and 21 opens the recommend page.
     * Any type not listed does nothing.
     */
    override fun taskAction(type: Int) {
        FigLogManager.info(TAG, "taskAction type:" + type)
        when (type) {

            11 -> {
                KRouter.build("main/homepage").putBoolean("goto_cloud_game", true)
                        .putBoolean("recommend_library_tab", true).navigate(BaseApp.gStack.topActivity)
            }

            12 -> {
                KRouter.build("main/homepage").putBoolean("goto_cloud_game", true)
                        .putBoolean("recommend_library_tab", true).navigate(BaseApp.gStack.topActivity)

            }

            13 -> {
                if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
                    // The top activity is cast directly, so this branch expects the top of the
                    // stack to be an Activity.
                    FigGamingRoomComponent.gamingRoomUI.autoLoginSetting((BaseApp.gStack.topActivity as Activity))
                } else {
                    ToastUtil.showShortToast("请先登陆账号")
                }
            }

            20 -> {
                FigLogManager.info(TAG, "观看广告")
                ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().clearAd()
                ServiceCenter.getService(IFigBusinessComponent::class.java).getUI().gotoBusinessActivity()
            }

            21 -> {
                KRouter.build("main/homepage").putBoolean("goto_recommend", true).navigate(BaseApp.gStack.topActivity)
            }

            22 -> {
                KRouter.build("main/homepage").putBoolean("goto_cloud_game", true)
                        .putBoolean("recommend_library_tab", true).navigate(BaseApp.gStack.topActivity)
            }

            15 -> {
                KRouter.build("main/homepage").putBoolean("goto_cloud_game", true)
                        .putBoolean("recommend_library_tab", true).navigate(BaseApp.gStack.topActivity)
            }

            10 -> {
                val topActivity = BaseApp.gStack.topActivity
                // Sharing is skipped when the top entry is not an Activity or is already
                // finishing.
                if (topActivity is Activity) {
                    if (topActivity.isFinishing()) {
                        return
                    }
                    val map = hashMapOf<String, Any>()
                    MapEx.put(map, "uid", WupHelper.getUserId().lUid.toString())
                    MapEx.put(map, "game_platform", "Mobile")
                    ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/on-task-share/people", map)

                    // The share link is built from the current user's uid, and the test or release
                    // address is chosen by ArkValue.isTestEnv.
                    val TEST_URL = "http://test-share.cloudgame.example/share.html?shareuid=" + WupHelper.getUserId().lUid
                    val PUBLISH_URL = "https://share.cloudgame.example/share.html?shareuid=" + WupHelper.getUserId().lUid
                    FigShareManager.shareTask(topActivity, "Yowa云游戏",
                            "无需下载，畅玩大作，Yowa云游戏你值得拥有！",
                            if (ArkValue.isTestEnv()) TEST_URL else PUBLISH_URL,
                            "https://share.cloudgame.example/img/assets/img/logo-square.89f3b1b5b960ca15e99f1395a987b161.png", object : FigShareManager.OnSuccessShareListener {
                        override fun onShareToWX() {
                            val map = hashMapOf<String, Any>()
                            MapEx.put(map, "uid", WupHelper.getUserId().lUid)
                            ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/share-wechat/people", map)
                        }

                        override fun onShareToQQ() {
                            val map = hashMapOf<String, Any>()
                            MapEx.put(map, "uid", WupHelper.getUserId().lUid)
                            ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/share-QQ/people", map)
                        }

                        override fun onStart(shareType: String?) {
                        }

                        override fun onSuccess(shareType: String?) {
                            val map = hashMapOf<String, Any>()
                            MapEx.put(map, "uid", WupHelper.getUserId().lUid.toString())
                            MapEx.put(map, "game_platform", "Mobile")
                            ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/task-share-out/people", map)
                        }
                    })
                }
            }

            18 -> {
                if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
                    (BaseApp.gStack.topActivity as? Activity)?.let {
                        val builder = KRouter.build(ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindMobileUrl)
                        builder.addExtras(HYWebRouterParamBuilder()
                                .showShareButton(false)
                                .showRefreshButton(false)
                                .build())
                        builder.navigate(BaseApp.gContext)
                    }
                }else {
                    ToastUtil.showShortToast("请先登陆账号")
                }
            }

            // Like types 13 and 18, this branch needs a login and otherwise shows a toast asking
            // the user to log in.
            17 -> {
                if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
                    KRouter.build("figuserinfo/personalhomepage").navigate(BaseApp.gStack.topActivity)
                }else {
                    ToastUtil.showShortToast("请先登陆账号")
                }
            }

            24 -> {
                KRouter.build("main/homepage").putBoolean("goto_cloud_game", true).navigate(BaseApp.gStack.topActivity)
            }
        }
    }

}
