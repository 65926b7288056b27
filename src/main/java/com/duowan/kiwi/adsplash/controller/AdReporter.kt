/*
 * Reports splash screen timings and download results to IReportModule. Launch times are measured
 * from the timestamp set in onAppCreate, so that method must run before onAdSplashStart or
 * onHomePageStart.
 */
package com.duowan.kiwi.adsplash.controller

import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.oak.componentkit.service.ServiceCenter

object AdReporter {

    const val RTB = "RTB"
    const val CPT = "CPT"
    const val NULL = "null"
    const val EMPTY = "empty"
    const val SPLIT = ";"
    /**
     * Stays 0 until onAppCreate runs.
     */
    private var mStartTimeStamp:Long = 0 //应用启动的初始时间

    fun onAppCreate() {
        mStartTimeStamp = System.currentTimeMillis()
    }

    /**
     * 广告出现的时间，有三种情况：
     * 1. 收到了广告数据，广告闪屏页正确地展示了广告，此时 type 是广告类型（cpt/rtb）。
     * 2. 收到广告数据，由于各种原因，开屏页退出，此时 type 固定为 null。
     * 3. 由于没有广告数据（网络错误 or 服务器未下发），直接进入首页，此时 type：empty
     */
    fun onAdSplashStart(type: String) {
        val costTime = System.currentTimeMillis() - mStartTimeStamp
        ServiceCenter.getService(IReportModule::class.java).value("time/splashscreen", type, costTime.toInt())
    }

    /**
     * 没有广告的情况下，进入主页，主页启动的上报。
     * 这时广告的 type 认为是 empty
     */
    fun onHomePageStart() {
        val costTime = System.currentTimeMillis() - mStartTimeStamp
        // Reported under its own key with an empty type, not through onAdSplashStart with EMPTY.
        ServiceCenter.getService(IReportModule::class.java).value("time/splashscreen/empty", "", costTime.toInt())
    }

    /**
     * 下载广告耗时
     */
    fun reportDownloadCost(type: String, cost: Long) {
        ServiceCenter.getService(IReportModule::class.java).value("time/download/splashscreen", type, cost.toInt())
    }

    //广告下载成功与失败的状态上报
    fun reportDownloadSplashState(type: String, success: Boolean) {
        // The payload joins type and result with SPLIT, so a successful RTB download is sent as
        // "RTB;1".
        ServiceCenter.getService(IReportModule::class.java).event("download/splashscreen/state", type + SPLIT + (if (success) 1 else 0));
    }
}
