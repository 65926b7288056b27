/*
 * Router action that opens the game detail page. It requires a non-empty game id from the route
 * parameters. It then starts the page from the current top activity and passes along the optional
 * next action and content values.
 */
package com.dallevex.fig.gamedetail.router

import android.app.Activity
import android.content.Context
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.gamedetail.FigGameDetailComponent
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigGameDetailRouterAction : IRouterAction {
    override fun doAction(context: Context?, routerActionInfo: RouterActionInfo) {
        val gameDetail = GameDetail()
        val gameId = routerActionInfo.getString(gameDetail.game_id)
        if (gameId.isNullOrEmpty()) {
            KLog.info("FigGameDetailRouterAction", "跳转详情页参数异常")
            return
        }
        val activity = BaseApp.gStack.topActivity()
        // If no unfinished activity is on top, the request is dropped without a log entry.
        if (activity is Activity && !activity.isFinishing) {
            val nextAction = routerActionInfo.getString(gameDetail.next_action)
            val content = routerActionInfo.getString(gameDetail.content)
            FigGameDetailComponent.startGameDetailInner(activity, gameId, "", nextAction, content)
        }
    }
}
