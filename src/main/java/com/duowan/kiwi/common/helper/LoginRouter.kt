/*
 * Sends the user from login flows to the login screen or to web pages for SMS codes that never
 * arrive and for password recovery. The object holds no state, and each call looks up the login
 * component afresh. When that component's figCloudGame() returns true, pages open through
 * HYWebRouter with the share and refresh buttons hidden; otherwise a KRouter request is built for
 * a native route or the web container with the same two buttons turned off.
 */
package com.duowan.kiwi.common.helper

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.INavigateCallback
import com.draviria.krouter.KRouter

object LoginRouter {
    const val TAG = "LoginRouter"

    @JvmOverloads
    fun toLoginPage(activity: Activity, pageNum: Int = 0, reportType: String = "") {
        KRouter.build("login/newLoginPage")
            .putInt("intent_key_page_num", pageNum)
            .navigate(activity)

    }

    fun toLoginPage(fragment: Fragment, pageNum: Int = 0, requestCode: Int = 0) {
        KRouter.build("login/newLoginPage")
            .putInt("intent_key_page_num", pageNum)
            .navigate(fragment, requestCode, object : INavigateCallback {
                override fun onFoundUrl() {
                    KLog.debug(TAG, "onFoundUrl")
                }

                override fun onError() {
                    KLog.error(TAG, "onError")
                }
            })
    }

    fun toSmsNotReceivePage(activity: Activity) {
        // Four branches: the test environment decides which of the two appeal addresses is used,
        // and figCloudGame() decides which router opens it.
        if (ArkValue.isTestEnv()) {
            if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                val bundle = HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build()
                HYWebRouter.openUrl(activity, "http://appeal-test.example/m/appeal/appeal.html", bundle)
            } else {
                KRouter.build("web/web_container")
                    .putBoolean("allowShare", false)
                    .putBoolean("allowRefresh", false)
                    .putString("url", "http://appeal-test.example/m/appeal/appeal.html")
                    .navigate(activity)
            }

        } else {
            if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                val bundle = HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build()
                HYWebRouter.openUrl(activity, "http://appeal.example/m/appeal/appeal.html", bundle)
            } else {
                KRouter.build("web/web_container")
                    .putBoolean("allowShare", false)
                    .putBoolean("allowRefresh", false)
                    .putString("url", "http://appeal.example/m/appeal/appeal.html")
                    .navigate(activity)
            }

        }
    }


    @JvmStatic
    fun findLoginPwd(context: Context) {
        if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
            val bundle = HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build()
            val loginModule = ServiceCenter.getService(ILoginComponent::class.java).loginModule
            HYWebRouter.openUrl(context, loginModule.h5UrlFindPassword, bundle)
        } else {
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and Android
            // refuses to start an activity from such a context without it.
            KRouter.build("web/web_container")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .apply {
                    val loginModule = ServiceCenter.getService(ILoginComponent::class.java).loginModule
                    putString("url", loginModule.h5UrlFindPassword)
                    putBoolean("allowShare", false)
                    putBoolean("need_login", false)
                    putBoolean("allowRefresh", false)
                    putInt("cacheMode", 2)
                }
                .navigate(context)
        }
    }
}
