/*
 * Handles outcomes of an SMS code request: a failure with error code 10030, or a verify event with
 * a JumpUrl strategy, yields a URL. That URL opens in the hybrid web view on the top activity when
 * figCloudGame() is true, and otherwise goes through KRouter from mActivity with a fixed title.
 * The other callbacks are empty open hooks for subclasses.
 */
package com.duowan.kiwi.loginui.impl.widget

import android.app.Activity

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.data.VerifyStrategy
import com.duowan.kiwi.base.login.event.EventLogin
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.Base64
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter

import java.nio.charset.Charset

import javax.annotation.OverridingMethodsMustInvokeSuper

/**
 * 短信验证码发送事件接收器
 */
open class SmsCodeEventReceiver(val mActivity: Activity) {

    open fun onRequestSmsSuccess() {

    }

    /**
     * Subclasses must call super. Error codes other than 10030 do nothing here, and for 10030
     * event.message is used directly as the URL.
     */
    @OverridingMethodsMustInvokeSuper
    open fun onRequestSmsFailed(event: EventLogin.SendSmsFail) {
        when (event.errorCode) {
            10030 -> {
                if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                    HYWebRouter.openUrl(
                        BaseApp.gStack.getTopActivity(),
                        event.message,
                        HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build()
                    )
                } else {
                    KRouter.build(event.message).putString("krouter_title_string_key", "安全验证")
                        .navigate(mActivity)
                }
            }
        }
    }

    open fun onRequestSmsNeedVerify(verify: EventLogin.SendSmsVerify) {
        val strategy = verify.strategy
        // Strategies other than JumpUrl are ignored.
        if (strategy is VerifyStrategy.JumpUrl) {
            // mData is Base64 text, and its decoded bytes are read as UTF-8 to form the URL.
            val url = String(Base64.decodeString(strategy.mData),Charset.forName("UTF-8"))
            if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                HYWebRouter.openUrl(BaseApp.gStack.getTopActivity(), url,
                    HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
            } else {
                KRouter.build(url).putString("krouter_title_string_key", "安全验证")
                    .navigate(mActivity)
            }
        }
    }

    open fun onRequestClicked() {

    }

    open fun onRequestSmsAfterWebVerify() {

    }
}
