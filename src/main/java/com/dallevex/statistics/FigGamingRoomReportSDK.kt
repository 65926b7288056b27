/*
 * Tracks page views and forwards statistics events to LiveStaticsicsSdk, keeping all state in this
 * singleton's fields. init must run first to store the option; the other entry points call
 * checkSDKInit, which only logs when init has not run and lets the call go on. onPageStart records
 * the current page and a start time, and onPagePause turns the elapsed time into a "pageview"
 * event. That event goes through reportAllEvent, which fills missing "pro" and "dty" values from
 * the stored option. registerActivityLifecycleMonitor connects start and pause to every Activity's
 * resume and pause.
 */
package com.dallevex.statistics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.statistics.core.StatisticsContent
import com.dallevex.statistics.core.StatisticsOption
import com.dallevex.statistics.log.IL
import com.dallevex.statistics.log.SLog

internal object FigGamingRoomReportSDK {
    const val TAG = "FigGamingRoomReportSDK"
    /**
     * Name of the last paused page, sent as "furl" in the next pageview; null until the first
     * pause.
     */
    private var mPrePage: String? = null
    private var mCurPage: String? = null
    /**
     * Wall-clock milliseconds set by onPageStart, used as the base for the pageview duration.
     */
    private var mOnResumeTime: Long? = null
    private var option: StatisticsOption? = null
    /**
     * Volatile so callers outside init's lock see the flag once init sets it.
     */
    @Volatile
    private var sInited = false
    @Volatile
    private var isInActivity = false
    val context: Context
        get() = FigLifecycleManager.mContext

    /**
     * 初始化统计SDK，请在app启动的时候初始化
     *
     */
    @Synchronized
    fun init(statisticsOption: StatisticsOption?) {
        // Repeated calls return here, so the first accepted option is kept.
        if (sInited) {
            return
        }
        var statisticsOptionInCall = statisticsOption
        if (statisticsOptionInCall == null) {
            statisticsOptionInCall = StatisticsOption("")
        }
        // dty is required; throwing here leaves sInited false, so init can be called again.
        if (TextUtils.isEmpty(statisticsOptionInCall.dty)) { // 必传dty
            throw IllegalStateException("You have Dty")
        }
        option = statisticsOptionInCall
        sInited = true
    }

    /**
     * 在Activity OnResume 回调中配置
     */
    fun onPageStart(pageName: String?) {
        // Only logs when init has not run; the page is still recorded.
        checkSDKInit()
        try {
            mCurPage = pageName
            mOnResumeTime = System.currentTimeMillis()
            isInActivity = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在Activity OnPause 回调中配置
     */
    fun onPagePause(pageName: String) {
        checkSDKInit()
        try {
            var duration: Long? = null
            if (mOnResumeTime != null) {
                // Example: resume at 1000 and pause at 4500 give a duration of 3500 ms.
                duration = System.currentTimeMillis() - mOnResumeTime!!
            }
            // Read before mPrePage is overwritten. After page A pauses and then page B pauses, B's
            // pageview has curl B and furl A.
            val prePage = mPrePage
            pageView(pageName, prePage, duration!!)
            mPrePage = pageName
            isInActivity = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pauseReport(delayMillis: Long) {
        checkSDKInit()
        LiveStaticsicsSdk.pauseReport(delayMillis)
    }

    /**
     * 监听所有Activity的Resume和Pause，自动上报页面浏览(PV)
     */
    fun registerActivityLifecycleMonitor() {
        checkSDKInit()
        (context as Application?)!!.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            // Each resumed Activity's class name becomes the current page.
            override fun onActivityResumed(activity: Activity) {
                onPageStart(activity.javaClass.name)
            }

            override fun onActivityPaused(activity: Activity) {
                // 上报一下上一个页面
                onPagePause(activity.javaClass.name)
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * 更改报数规则，isOpen 为True：实时上报; 为False：延迟上报
     *
     * @param isOpen
     */
    fun realTimeReport(isOpen: Boolean) {
        // Exceptions are swallowed, and no init check is made.
        try {
            LiveStaticsicsSdk.realTimeReport(isOpen)
        } catch (e: Exception) {
        }
    }

    /**
     * 被动上报事件
     */
    fun reportAllEvent(eid: String, eidDesc: String?, dur: Long?, sc: StatisticsContent?) {
        // eid is added to the log message, e.g. "You have to initialize it. message:pageview".
        checkSDKInit(eid)
        // Supplied content is changed in place; a null content is replaced by a new, empty one.
        val content = sc ?: StatisticsContent()
        // Fills the key only when it is absent or empty; option?.pro is null if init never stored
        // an option.
        if (!containsValue(content, "pro")) {
            content.put("pro", option?.pro)
        }
        if (!containsValue(content, "dty")) {
            content.put("dty", option?.dty)
        }
        LiveStaticsicsSdk.reportEvent(eid, eidDesc, dur, content)
    }

    private fun pageView(curl: String, furl: String?, dur: Long) {
        val staticsicsContent = StatisticsContent()
        staticsicsContent.put("curl", curl)
        staticsicsContent.put("furl", furl)
        reportAllEvent("pageview", "页面浏览", dur, staticsicsContent)
    }

    private fun checkSDKInit() {
        checkSDKInit(null)
    }

    private fun checkSDKInit(message: String?) {
        if (!sInited) {
            FigLogManager.error(TAG, "You have to initialize it.".let {
                if (TextUtils.isEmpty(message)) it else "$it message:$message"
            })
        }
    }

    private fun containsValue(sc: StatisticsContent, key: String): Boolean {
        // True only when the key exists and its value is non-empty.
        return sc.containsKey(key) && !TextUtils.isEmpty(sc[key])
    }

    fun setLogImp(logImp: IL?) {
        // A null logger is ignored, so the current one stays set.
        if (logImp != null) {
            SLog.setLogger(logImp)
        }
    }
}
