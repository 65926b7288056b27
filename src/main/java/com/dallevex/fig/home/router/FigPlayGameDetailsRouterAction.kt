/*
 * Handles the play-details route by checking login through ServiceCenter's ILoginComponent and
 * then opening the playdetail/ page. A logged-out user only sees a long toast.
 */
package com.dallevex.fig.home.router

import android.content.Context

import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

/**
 * 游玩详情
 */
@RouterAction
class FigPlayGameDetailsRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val login = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin
        // This early return is the only guard; no route parameters are read or checked.
        if (login.not()) {
            ToastUtil.showLongToast("请先登录")
            return
        }
        // Uses the application context BaseApp.gContext instead of the incoming context.
        KRouter.build("playdetail/").navigate(BaseApp.gContext)
    }
}
