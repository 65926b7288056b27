/*
 * Routes a logged-in user to figsign/signtask with the given context and shows a short
 * please-log-in toast to anyone else. Login state is read through ILoginComponent on each call, so
 * the check follows the current session.
 */
package com.dallevex.fig.signtask.router

import android.content.Context
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigSignTaskRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo?) {
        if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            KRouter.build("figsign/signtask").navigate(context)
        } else {
            ToastUtil.showShortToast("请先登录")
        }
    }
}
