/*
 * Opens login-related screens, either as native pages routed through KRouter paths from
 * LoginRouterConst or as web pages through HYWebRouter with share and refresh buttons hidden. Some
 * navigations pass a request code, which is LOGIN, WEB or one chosen by the caller. The object
 * keeps no state.
 */
package com.duowan.kiwi.base.login.util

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

    /**
     * LOGIN is the request code passed by both login overloads, and WEB is the one passed by
     * verification.
     */
    const val LOGIN = 5

    const val LICENSE = 22

    const val WEB = 38

    const val TAG = "LoginRouter"

    /**
     * JvmOverloads lets Java callers leave out the trailing arguments, which then default to page
     * 0 and an empty reportType. This variant navigates without a request code.
     */
    @JvmOverloads
    fun toLoginPage(activity: Activity, pageNum: Int = 0, reportType: String = "") {

        KRouter.build(LoginRouterConst.Login.LOGIN_NEW_URL)
            .putInt(LoginRouterConst.Login.Params.PAGE_NUM, pageNum)
            .putString(LoginRouterConst.Login.Params.REPORT_TYPE, reportType)
            .navigate(activity)

    }




    fun toSmsNotReceivePage(activity: Activity) {
        // The appeal page is chosen between the test and production addresses by
        // ArkValue.isTestEnv() at each call.
        if (ArkValue.isTestEnv()) {
            HYWebRouter.openUrl(activity, "http://aq-test.portal.example/m/appeal/appeal.html", HYWebRouterParamBuilder().setShowShareButton(false).setShowRefreshButton(false).build())
        } else {
            HYWebRouter.openUrl(activity, "http://aq.portal.example/m/appeal/appeal.html", HYWebRouterParamBuilder().setShowShareButton(false).setShowRefreshButton(false).build())

        }
    }

    @JvmStatic
    fun findLoginPwd(context: Context) {
        val bundle = HYWebRouterParamBuilder().setShowShareButton(false).setShowRefreshButton(false).build()
        // The password-recovery address is read from the login component's module at call time
        // rather than taken from a constant.
        val url = ServiceCenter.getService(ILoginComponent::class.java).loginModule.h5UrlFindPassword
        HYWebRouter.openUrl(context, url, bundle)
    }


    fun loginTransfer(context: Context?, intent: Intent?) {
        // The intent travels as a parcelable extra under KEY_POST_INTENT, and both context and
        // intent are passed on even when null.
        KRouter.build(LoginRouterConst.Login.LOGIN_TRANSFER).putParcelable(LoginRouterConst.Login.Params.KEY_POST_INTENT, intent).navigate(context)
    }


    fun verification(context: Context?, url: String?) {
        // The literal key "url" matches WebParams.URL. The page opens as a non-activity page with
        // sharing turned off.
        KRouter.build(LoginRouterConst.VerificationWeb.VERIFICATION_URL)
                .putString("url", url)
                .putBoolean(LoginRouterConst.WebParams.IS_ACTIVITY, false)
                .putBoolean(LoginRouterConst.WebParams.ALLOW_SHARE, false)
                .navigate(context, WEB)
    }

    fun login(context: Context, reportType: String?) {
        KRouter.build(LoginRouterConst.Login.LOGIN_NEW_URL)
                .putString(LoginRouterConst.Login.Params.REPORT_TYPE, reportType)
                .navigate(context, LOGIN)
    }

    fun login(context: Context?) {
        // A null context is logged and ignored, so no page opens.
        if (context == null) {
            KLog.error(TAG, "[login] context is null !")
            return
        }

        KLog.debug(TAG, "start form ${context.javaClass.simpleName}")

        KRouter.build(LoginRouterConst.Login.LOGIN_NEW_URL).navigate(context, LOGIN)
    }


    /**
     * This Fragment variant sends no reportType, and its default requestCode is
     * Activity.RESULT_CANCELED, which is 0. The navigate callback only logs whether the route was
     * found.
     */
    fun toLoginPage(fragment: Fragment, pageNum: Int = 0, requestCode: Int = Activity.RESULT_CANCELED) {
        KRouter.build(LoginRouterConst.Login.LOGIN_NEW_URL)
            .putInt(LoginRouterConst.Login.Params.PAGE_NUM, pageNum)
            .navigate(fragment, requestCode, object : INavigateCallback {
                override fun onFoundUrl() {
                    KLog.debug(TAG, "onFoundUrl")
                }

                override fun onError() {
                    KLog.error(TAG, "onError")
                }

            })
    }

}
