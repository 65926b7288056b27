/*
 * Handles the common-problems route by opening a fixed web page through KRouter, with extras from
 * HYWebRouterParamBuilder that hide the web container's share and refresh buttons.
 */
package com.dallevex.fig.home.router

import android.content.Context

import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

/**
 * 常见问题页面
 */
@RouterAction
class FigCommonProblemRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val builder = KRouter.build("https://portal.example/faq.html")
        builder.addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
        // Navigates with the caller's context rather than BaseApp.gContext.
        builder.navigate(context)
    }
}
