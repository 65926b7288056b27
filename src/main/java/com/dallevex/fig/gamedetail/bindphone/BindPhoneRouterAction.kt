/*
 * Handles a router action by opening the login module's bind-mobile web page, with the web
 * container's share and refresh buttons hidden.
 */
package com.dallevex.fig.gamedetail.bindphone

import android.content.Context

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class BindPhoneRouterAction: IRouterAction {

    override fun doAction(context: Context?, info: RouterActionInfo?) {
        // The target URL comes from the ILoginComponent service's login module, which is looked up
        // in ServiceCenter on each call.
        val builder: KRBuilder = KRouter.build(ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindMobileUrl)
        builder.addExtras(
            HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build()
        )
        // Navigation starts from the application-wide BaseApp.gContext.
        builder.navigate(BaseApp.gContext)
    }

}
