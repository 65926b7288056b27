/*
 * Handles a router action by checking the login service: a logged-in user is sent to the personal
 * home page route, and anyone else gets a short toast asking them to log in first.
 */
package com.dallevex.fig.userinfo.router

import android.content.Context
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class UserInfoRouterAction : IRouterAction{
    override fun doAction(context: Context?, info: RouterActionInfo?) {
        //已经登录
        if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            // Navigation starts from BaseApp's current top activity rather than the nullable
            // context argument; the info argument is not read.
            KRouter.build("figuserinfo/personalhomepage").navigate(BaseApp.gStack.currentActivity())
        } else {
            //没有登录
            ToastUtil.showShortToast("请先登陆账号")
        }
    }
}
