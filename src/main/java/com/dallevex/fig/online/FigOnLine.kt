/*
 * Sends a repeating online-time heartbeat for the current user on one shared Timer. start
 * schedules a task that first fires after one second and then every period seconds. The period
 * comes from dynamic config, with 60 as the default. stop cancels every recorded task and purges
 * them from the timer.
 */
package com.dallevex.fig.online

import com.duowan.HUYA.OnCloudGameCommReportActionReq
import com.duowan.HUYA.OnCloudGameCommReportActionRsp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.CloudGameUI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter

import java.util.Timer
import java.util.TimerTask

object FigOnLine {

    //tag
    private  const val TAG = "FigOnLine"

    //定时器
    @JvmField
    val timer: Timer = Timer()

    //已排定的心跳任务
    private val tasks = ArrayList<TimerTask>()

    private fun  keepOnline(){
        // All callbacks are empty, so responses and errors are ignored. The log line is written
        // once the request is queued.
        val reactApiBean = OnCloudGameCommReportActionReq(WupHelper.getUserId(), 1)
        //在线时间心跳
        NS.get(CloudGameUI::class.java).onCloudGameCommReportAction(reactApiBean).enqueue(
                object : NSCallback<OnCloudGameCommReportActionRsp> {
                    override fun onCancelled() { }

                    override fun onError(e: NSException) { }

                    override fun onResponse(nsResponse: NSResponse<OnCloudGameCommReportActionRsp>) {
                    }
                }
        )
        KLog.info(TAG, "keepOnline")
    }


    fun start(){
        // The period is in seconds: 60 gives 60000 ms between beats. Each call adds another task,
        // so calling start twice doubles the heartbeats until stop runs.
        val period = ServiceCenter.getService(IDynamicConfigModule::class.java).getInt("fig_app_heartbeat_period",60)
        timer.schedule(object : TimerTask() {
            override fun run() {
                keepOnline()
            }
        }.also { tasks.add(it) }, 1000L, 1000L * period)
        KLog.info(TAG, "start keepOnline period=" + period)
    }


    fun  stop(){
        tasks.forEach { it.cancel() }
        tasks.clear()
        timer.purge()
    }
}
