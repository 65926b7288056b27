/*
 * Watches switches between foreground and background. When the app returns after a long enough
 * absence with the home page on top, it reopens the splash ad activity and refreshes the splash
 * config through the second-splash path. The threshold is read once, in minutes, from dynamic
 * config when the object is first used. start must be called to subscribe to the foreground events
 * that drive onAppGround.
 */
package com.duowan.kiwi.adsplash.controller

import android.app.Activity
import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.mtp.utils.DecimalUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.concurrent.TimeUnit

/** 开屏页的时间监控器，只负责发送一个app回到后台或切回前台之类的事件<br></br>  */

object AdSplashTimeWatcher {
    private val TAG = "AdSplashTimeWatcher"
    const val DEFAULT_DURATION_IN_MINUTE = 30L
    const val DURATION_NOT_SHOW_AD = -1L
    private val DURATION_DEFAULT = TimeUnit.MINUTES.toMillis(DEFAULT_DURATION_IN_MINUTE)

    private var mBackgroundTime: Long = 0
    private var mForegroundTime: Long = 0
    /**
     * Held in milliseconds, or DURATION_NOT_SHOW_AD to turn off the second splash.
     */
    private var mDuration = DURATION_DEFAULT

    init {
        if (ArkValue.isTestEnv()) {
            //将时间改为3s便于测试
            mDuration = TimeUnit.SECONDS.toMillis(3)
        }
        //从动态配置拉取一下时间差
        val durationStr = ServiceCenter.getService(IDynamicConfigModule::class.java).getString(
                "hyadr_ad_splash_duration", "30")
        KLog.info(TAG, "duration from config:%s", durationStr)
        // An empty string gives the 30-minute default, and a value that fails to parse gives 30
        // through the fallback. A negative number turns the ad off; otherwise minutes become
        // milliseconds, so "10" gives 600000.
        val durationInMinute = when {
            TextUtils.isEmpty(durationStr) -> DURATION_DEFAULT
            else -> {
                val duration = DecimalUtils.safelyParseLong(durationStr, DEFAULT_DURATION_IN_MINUTE.toInt()).toLong()
                if (duration < 0) DURATION_NOT_SHOW_AD else TimeUnit.MINUTES.toMillis(duration)
            }
        }
        // In the test environment, the 3-second value set above is kept and the config is ignored.
        if (!ArkValue.isTestEnv()) {
            mDuration = durationInMinute
        }
        KLog.info(TAG, "ad duration=%d", mDuration)
    }

    private fun isHomepageOnTop(): Boolean {
        // Matched by exact class name, so subclasses or other home activities do not count.
        val topActivityInfo = BaseApp.gStack.topActivity ?: return false
        val topClassName = topActivityInfo.javaClass.name
        return topClassName == "com.dallevex.fig.home.FigHomePageActivity"
    }

    fun start() {
        KLog.info(TAG, "onStart called")
        ArkUtils.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAppGround(appForeGround: BaseApp.AppForeGround) {
        KLog.info(TAG, "onAppGround mIsForeGround = ${appForeGround.isForeGround}")
        if (appForeGround.isForeGround) {
            mForegroundTime = System.currentTimeMillis()
        } else {
            mBackgroundTime = System.currentTimeMillis()
        }
        // Meaningful on the foreground event: background at T and foreground at T plus 31 minutes
        // gives 31 minutes, above the 30-minute default. On the background event, the newer
        // background time makes this negative, so nothing is started.
        val duration = mForegroundTime - mBackgroundTime
        val isHomepageOnTop = isHomepageOnTop()
        KLog.debug(TAG, "onAppGround,duration is ${duration / 1000}s,is homepage on top:$isHomepageOnTop")
        // 配置为不展示广告时直接返回
        if (mDuration == DURATION_NOT_SHOW_AD) {
            return
        }
        if (duration > mDuration && isHomepageOnTop) {
            onAppHomeAfterDuration()
        }
    }

    private fun onAppHomeAfterDuration() {
        KLog.debug(TAG, "onAppHomeAfterDuration")
        // Prefers the top activity as context and falls back to the application context when the
        // stack is empty.
        val context = if (BaseApp.gStack.topActivity is Activity) BaseApp.gStack.topActivity!! else BaseApp.gContext
        AdRouter.tryStartAdSplashActivity(context, isFromTwiceSplash = true)
        AdSplashService.updateMSplashFromTwice()
    }
}
