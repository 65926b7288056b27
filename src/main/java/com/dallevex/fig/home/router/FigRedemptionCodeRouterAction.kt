/*
 * Handles the redemption-code route for logged-in users only. Login is checked through
 * ServiceCenter's ILoginComponent. The target is a web address picked by ArkValue.isTestEnv(),
 * test or production, and both carry showShareButton=0 in the query.
 */
package com.dallevex.fig.home.router

import android.content.Context

import com.duowan.ark.ArkValue
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

/**
 * 兑换码页面
 */
@RouterAction
class FigRedemptionCodeRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val login = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin
        // A logged-out user gets a long toast and the method returns before any address is built.
        if (login.not()) {
            ToastUtil.showLongToast("请先登录")
            return
        }
        // Both addresses use the same query, so the share-button setting does not depend on the
        // environment.
        val builder =  KRouter.build(if (ArkValue.isTestEnv()) "http://test-m.portal.example/coupon.html?showShareButton=0" else "https://m.portal.example/coupon.html?showShareButton=0")
        // Uses the caller's context, not BaseApp.gContext.
        builder.navigate(context)
    }
}
