/*
 * Coordinates the splash-ad request with app launch, so that listeners hear one outcome only after
 * both have happened. init starts the clock and schedules a timeout, and updateSplashConfig asks
 * AdSplashService for the config and maps the result to SUCCESS or ERROR. Whichever of these or
 * TIMEOUT arrives first fixes mRequestStatus. onAppLaunchDown sets isLaunchDown, and tryCallPage
 * dispatches only when that flag is set and the status has left REQUESTING, so either side may
 * come first. Listeners are called on the main thread, and each dispatched outcome is reported as
 * an event.
 */
package com.duowan.kiwi.adsplash.controller

import android.content.Context
import android.os.Looper
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.adsplash.api.AdSplashLaunchListener
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 广告请求工具类,主要功能为处理逻辑时序问题,使少出现奇怪的Bug<br></br>
 */
object AdSplashLauncher {

    /** 请求结果状态  */
    enum class RequestStatus {
        REQUESTING,
        SUCCESS,
        ERROR,
        TIMEOUT
    }

    /** 广告信息请求的超时时间,单位为毫秒  */
    private var mTimeOut = 800L

    val timeOut: Long get() = mTimeOut

    private val TAG = "AdSplashLauncher"
    /**
     * Copy-on-write, so listeners can be added or removed from any thread without disturbing a
     * dispatch loop that is iterating.
     */
    private val mListenerList = CopyOnWriteArrayList<AdSplashLaunchListener>()
    private var isLaunchDown = false

    fun updateSplashConfig() {
        KLog.info(TAG, "updateSplashConfig")
        AdSplashService.updateMSplashFromLaunch {
            if (it) {
                changeStatusAndCallPage(RequestStatus.SUCCESS)
            } else {
                changeStatusAndCallPage(RequestStatus.ERROR)
            }
            dumStatus("updateSplashConfig done")
        }
    }

    /** 设置当前页面的状态为给定状态,并且将状态改变引发处理处理  */
    private fun changeStatusAndCallPage(target: RequestStatus) {
        // Only the first outcome is kept: once the status leaves REQUESTING, a late success, error
        // or timeout is ignored.
        if (mRequestStatus != RequestStatus.REQUESTING) {
            return
        }
        KLog.info(TAG, "changeStatusAndCallPage to " + target.name)
        mRequestStatus = target
        tryCallPage()
    }

    /** 当前请求状态,为适应多线程,此处用volatile  */
    @Volatile
    private var mRequestStatus = RequestStatus.REQUESTING

    /**
     * Set by init and used as the start point for mCostTime; without init the cost would be
     * measured from zero.
     */
    private  var mInitTimeStamp = 0L
    /** 当广告信息请求成功时,表示请求广告信息返回的时间<br></br>  */
    private var mCostTime = 0L

    val constTime get() = mCostTime
    private fun dumStatus(tag: String) {
        KLog.debug(TAG, tag + ",isLaunchDown:" + isLaunchDown + ",current request status:" + mRequestStatus.name)
    }

    /** 触发回调,回调编号通过requestStatus */
    private fun tryCallPage() {
        KLog.debug(TAG, "tryCallPage,isLaunchDown:" + isLaunchDown + ",request status:" + mRequestStatus.name)

        //当前页面没有显示过,先不处理
        if (!isLaunchDown) {
            return
        }

        when (mRequestStatus) {
            RequestStatus.SUCCESS -> {
                // Cost is measured at dispatch time, not when the request finished, so waiting for
                // launch counts too. With timeout 800 and success plus launch both at 300 ms, cost
                // is 300 and listeners get 500; with launch at 1000 ms after a success at 300 ms,
                // cost is 1000, delta is -200, and listeners get 0.
                mCostTime = System.currentTimeMillis() - mInitTimeStamp
                val delta = mTimeOut - mCostTime
                for (t in mListenerList) {
                    // Listeners run directly when already on the main looper; otherwise the call
                    // is posted to the main thread.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        t.onAdRequestDone(if (delta > 0) delta else 0)
                    } else {
                        KHandlerThread.runOnMainThread { t.onAdRequestDone(if (delta > 0) delta else 0) }
                    }
                }
                // Reports "1" for success; the timeout and error branches both report "0".
                ServiceCenter.getService(IReportModule::class.java).event("req/splashscreen", "1")
                KLog.info(TAG, "tryCallPage request status to success cost:$mCostTime")
            }
            RequestStatus.TIMEOUT -> {
                for (t in mListenerList) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        t.onAdRequestDone(0)
                    } else {
                        KHandlerThread.runOnMainThread { t.onAdRequestDone(0) }
                    }
                }
                ServiceCenter.getService(IReportModule::class.java).event("req/splashscreen", "0")
                ToastUtil.showDebugToast("获取广告信息超时,配置超时为$mTimeOut")
                KLog.info(TAG, "tryCallPage request status to timeout")
            }
            RequestStatus.ERROR -> {
                for (t in mListenerList) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        t.onAdRequestError()
                    } else {
                        KHandlerThread.runOnMainThread { t.onAdRequestError() }
                    }
                }
                ServiceCenter.getService(IReportModule::class.java).event("req/splashscreen", "0")
            }
            else -> KLog.info(TAG, "tryCallPage else,isLaunchDown:" + isLaunchDown + ",requst status:" + mRequestStatus.name)
        }
    }

    fun addListener(t: AdSplashLaunchListener?) {
        if (t != null) {
            mListenerList.add(t)
        }
    }

    fun init() {
        val time = AdConst.mRequestTime
        // Only a configured time in 0..2000 ms is used: 1500 is kept, while 3000 or -1 both give
        // 800.
        mTimeOut = if (time >= 0 && time <= 2000) time else 800L
        KLog.info(TAG, "max time out config:" + time + ",real time out:" + mTimeOut)
        mInitTimeStamp = System.currentTimeMillis()
        //超时后若仍在请求中,则按超时处理
        KHandlerThread.runAsync({
            changeStatusAndCallPage(RequestStatus.TIMEOUT)
            dumStatus("AD_WAITE_TIME_OUT")
        }, mTimeOut)
    }

    /**
     * If the outcome has already arrived, this call dispatches it at once; otherwise the later
     * status change does.
     */
    fun onAppLaunchDown(context: Context) {
        KLog.info(TAG, "onAppLaunchDown")
        isLaunchDown = true
        dumStatus("onAppLaunchDown")
        tryCallPage()
    }

    fun onLaunchDestroy(listener: AdSplashLaunchListener) {
        mListenerList.remove(listener)
    }

}
