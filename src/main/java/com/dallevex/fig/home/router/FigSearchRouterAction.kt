/*
 * Handles the search route by copying two strings from the incoming RouterActionInfo into the
 * figsearch/search page. The strings are read under key names held by a Search object and sent on
 * as keyword and hint_search.
 */
package com.dallevex.fig.home.router

import android.content.Context

import com.duowan.ark.app.BaseApp
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigSearchRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val search = Search()
        // The key names come from the Search instance, while the outgoing names are fixed
        // literals.
        val keyword = info.getString(search.keyword)
        val placeHolder = info.getString(search.placeholder)
        val builder = KRouter.build("figsearch/search")
        builder.putString("keyword", keyword)
        builder.putString("hint_search", placeHolder)
        // Uses BaseApp.gContext and passes 1001 as the second argument to navigate.
        builder.navigate(BaseApp.gContext, 1001)
    }
}
