/*
 * A contract for sign-task data and actions: sign-in, lottery, task lists, newcomer and free-time
 * buffers, invites and reporting. State is exposed through bind and unBind pairs that attach a
 * ViewBinder to a view key, so each bind should be matched by an unBind for the same key. The
 * chain tasks read isFirstDoSign, getNewcomerBuffer and bufferRequest from here.
 */
package com.dallevex.fig.signtask.api

import com.duowan.HUYA.CGSignAward
import com.duowan.HUYA.CGSignPanel
import com.duowan.HUYA.CGTaskInfo
import com.duowan.HUYA.CloudGameBuffPrivilegeDetail
import com.duowan.ark.bind.ViewBinder
import java.util.concurrent.CopyOnWriteArrayList

interface ISignTaskModule {

    /**
     * These are the award states: cannot claim, can claim, and already claimed.
     */
    companion object {
        const val NONE_AWARD = 0 //不能领取
        const val CAN_AWARD = 1 //可以领取
        const val AWARD_READY = 2 //已领取
    }

    /**
     * The chain tasks read only hasBuff; remainTime is carried alongside it. Both fields are
     * mutable.
     */
    data class FigBufferInfo(var hasBuff: Boolean, var remainTime: Long)
    class TaskDoneEvent
    class TaskReportDone

    fun fetchSignInfo()

    fun doSign()

    fun getLotteryInfo(): CGSignAward?

    fun award(taskId: String)

    fun addAdCount()

    fun <V> bindSignPanel(v: V, viewBinder: ViewBinder<V, CGSignPanel>)

    fun <V> unBindSignPanel(v: V)

    fun isFirstDoSign(): Boolean

    fun hasAdCount(): Boolean

    fun getAdAwardDisplay(): String

    fun fetchTaskList()

    fun <V> bindTaskList(v: V, viewBinder: ViewBinder<V, CopyOnWriteArrayList<CGTaskInfo>>)

    fun <V> unBindTaskList(v: V)

    //根据云游口令获取action
    fun getActionByCloudGameWord(clipboard: String, callback: IGetActionCallback?)

    //执行action
    fun taskAction(type: Int)

    /**
     * filterActivity defaults to a new empty list on each call that leaves it out.
     */
    fun executeTaskChain(addGameTask: Boolean, filterActivity: ArrayList<String> = arrayListOf())

    fun reportBindPhone()

    fun bufferRequest()

    /**
     * Null means no buffer info is held, and FigHasBufferTask then requests it if the user is
     * logged in.
     */
    fun getNewcomerBuffer(): FigBufferInfo?

    fun <V> bindNewcomerBufferInfo(v: V, viewBinder: ViewBinder<V, FigBufferInfo>)

    fun <V> unBindNewcomerBufferInfo(v: V)

    fun <V> bindFreeTimeBufferInfo(v: V, viewBinder: ViewBinder<V, FigBufferInfo>)

    fun <V> unBindFreeTimeBufferInfo(v: V)

    fun reportRate(type: Int)

    fun getDailyTasks(): ArrayList<CGTaskInfo>

    fun setBufferRequest(runnable: Runnable)

    fun checkClip() //检测剪切板

    fun acceptUserInvite(inviteUId: String, callback: ISignTaskCallback?)

    fun setUerBuffer(buffers: ArrayList<CloudGameBuffPrivilegeDetail>?)


    fun <V> bindInviteUserText(v: V, viewBinder: ViewBinder<V, String>)
    fun <V> unBindInviteUserText(v: V)
    fun <V> bindNewUserSendTimeDetail(v: V, viewBinder: ViewBinder<V, String>)
    fun <V> unBindNewUserSendTimeDetail(v: V)
    fun getInviteUserSendTimeText()
    fun getNewUserBufferCardDetail()
    fun getNewUserSendTimeDetail(): String
    fun isNewUserSendTimeDialogShow(): Boolean
    fun logoutReset()
}
