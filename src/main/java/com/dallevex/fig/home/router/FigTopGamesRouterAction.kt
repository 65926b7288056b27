/*
 * Handles the top-games route by opening the shared figgamelist/commongamelist page with the
 * module_fragment header set to fig/top_game. A module id and title, read under key names held by
 * TopGames, are forwarded only when the id is positive.
 */
package com.dallevex.fig.home.router

import android.content.Context

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigTopGamesRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val games = TopGames()
        val module_id = info.getInt(games.module_id)
        // An id such as 0 or -1 only logs a parameter-error message through KLog and returns.
        if (module_id <= 0) {
            KLog.info("FigTopGamesRouterAction", "跳转热度榜单页参数异常")
            return
        }
        val module_title = info.getString(games.module_title)
        val builder = KRouter.build("figgamelist/commongamelist")
        // This header is the only difference from the tag-games route, which targets the same page
        // with fig/tag_game.
        builder.putHeader("module_fragment", "fig/top_game")
        builder.putInt("module_id", module_id)
        builder.putString("module_title", module_title)
        // Navigates with BaseApp.gContext and 1001 as the second argument, ignoring the incoming
        // context.
        builder.navigate(BaseApp.gContext, 1001)
    }
}
