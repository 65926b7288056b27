/*
 * Handles the message-notice route by opening figmessagelist/messagenoticelist only after
 * ILoginComponent, looked up through ServiceCenter, reports a logged-in user. A logged-out user
 * gets a long toast and nothing opens.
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
 * 消息通知列表页
 */
@RouterAction
class FigMessageNoticeListRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val login = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin
        // The login flag is read fresh on every call, so the check follows the current login
        // state.
        if (login.not()) {
            ToastUtil.showLongToast("请先登录")
            return
        }
        // Navigates with BaseApp.gContext, so the incoming context is ignored.
        KRouter.build("figmessagelist/messagenoticelist").navigate(BaseApp.gContext)
    }
}
