/*
 * Handles the tag-games route by opening the shared figgamelist/commongamelist page. A tag id and
 * name, read under key names held by TagGames, are sent on as module_id and module_title. A
 * module_fragment header selects the fig/tag_game content.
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
class FigTagGamesRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val games = TagGames()
        val module_id = info.getInt(games.tag_id)
        // A tag id of 0 or below is logged through KLog and dropped without navigation.
        if (module_id <= 0) {
            KLog.info("FigTagGamesRouterAction", "跳转标签游戏列表参数异常")
            return
        }
        val module_title = info.getString(games.tag_name)
        val builder = KRouter.build("figgamelist/commongamelist")
        // This header is the only difference from the top-games route, which opens the same page
        // with fig/top_game.
        builder.putHeader("module_fragment", "fig/tag_game")
        builder.putInt("module_id", module_id)
        builder.putString("module_title", module_title)
        // Uses BaseApp.gContext and passes 1001 as the second argument.
        builder.navigate(BaseApp.gContext, 1001)
    }
}
