/*
 * Handles the game-time route by asking ServiceCenter's ILoginComponent whether the user is logged
 * in. If not, it shows a long toast and stops; otherwise it opens the figgametime/gametime page.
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
 * 玩家时长统计
 */
@RouterAction
class FigGameTimeRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val login = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin
        // Returning here means a logged-out user gets nothing opened, and the toast is the only
        // feedback.
        if (login.not()) {
            ToastUtil.showLongToast("请先登录")
            return
        }
        // Navigates with the application context BaseApp.gContext, so the incoming context is
        // never used.
        KRouter.build("figgametime/gametime").navigate(BaseApp.gContext)
    }
}
