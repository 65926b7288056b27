/*
 * Decides whether the ad splash screen should be shown and, if so, opens it through KRouter with
 * its launch options. isNeedShowAdSplash runs its checks in a fixed order and stops at the first
 * one that fails: test switch, splash config, show strategy, and then the twice-splash condition.
 * tryStartAdSplashActivity calls it first and navigates only when it returns true.
 */
package com.duowan.kiwi.adsplash.controller

import android.content.Context
import android.content.Intent
import com.duowan.ark.util.KLog
import com.duowan.kiwi.adsplash.view.AdSplashFragment
import com.duowan.kiwi.adsplash.view.SplashShowStrategy
import com.dallevex.mtp.utils.Config
import com.draviria.krouter.KRouter
import kotlin.jvm.JvmOverloads

object AdRouter {

    // ads 测试开关
    var TEST_SWITCH_SHOW_AD_SPLASH = "test_show_ad_splash"
    private val TAG = "AdRouter"

    /**
     * Makes the trailing default parameters available to Java callers as separate overloads.
     */
    @JvmOverloads
    fun tryStartAdSplashActivity(context: Context, leftTime: Long = 0L, cptConfigOnly: Boolean = false,
                                 isFromTwiceSplash: Boolean = false): Boolean {
        KLog.debug(TAG, "tryStartAdSplashActivity")

        // The return value tells the caller whether the splash was launched; on false, nothing has
        // been navigated.
        if (!isNeedShowAdSplash(context, cptConfigOnly, isFromTwiceSplash)) {
            KLog.info(TAG, "tryStartAdSplashActivity failed")
            return false
        }
        KLog.info(TAG, "tryStartAdSplashActivity success")

        val builder = KRouter.build("adsplash/adSplash")
        builder.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // The extra keys passed to the splash page carry the fragment class, back-key suppression,
        // twice-splash mode, CPT-only mode and the remaining time.
        builder.putSerializable("fragment_class", AdSplashFragment::class.java)
        builder.putBoolean("show_back", false)//禁止响应返回键
        builder.putBoolean("key_ad_splash_is_twice_splash", isFromTwiceSplash)
        builder.putBoolean("key_ad_splash_is_cpt_only", cptConfigOnly)
        builder.putLong("key_ad_splash_left_time", leftTime)
        builder.navigate(context)
        return true
    }

    fun isNeedShowAdSplash(context: Context, cptConfigOnly: Boolean = false, isFromTwiceSplash: Boolean = false): Boolean {
        // 测试开关
        if (!Config.getInstance(context).getBoolean(TEST_SWITCH_SHOW_AD_SPLASH, true)) {
            KLog.info(TAG, "isNeedShowAdSplash fail cause test config is false")
            return false
        }

        // SplashConfig 是否为空
        val splashConfig = AdSplashService.getConfig(cptConfigOnly)
        if (splashConfig.isEmpty()) {
            KLog.info(TAG, "isNeedShowAdSplash fail cause config is empty")
            return false
        }

        // 是否需要显示闪屏页
        if (!SplashShowStrategy.isNeedShow(splashConfig)) {
            KLog.info(TAG, "isNeedShowAdSplash fail cause don't need show")
            return false
        }

        // 二次开屏 判断 RealTimeAd
        if (isFromTwiceSplash) {
            val adDisplayConfig = AdSplashService.getAdDisplayConfig(splashConfig)
            if (!adDisplayConfig.isEmpty && !adDisplayConfig.isRealTimeAd) {
                return true
            }
            KLog.info(TAG, "isNeedShowAdSplash fail cause ad config not right")
            return false
        }

        return true
    }
}
