/*
 * Starts a game from a router call. The game id is read from the route params under the key held
 * by a new StartGameAction, and the start is handed to the gaming room UI on the current top
 * activity. A helper that turns a separated string into a list of Ints sits alongside.
 */
package com.dallevex.fig.router

import android.app.Activity
import android.content.Context
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.router.StartGameAction
import com.raldavex.collections.ListEx
import com.raldavex.number.NumberEx
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigGamingRoomRouterAction : IRouterAction {

    /**
     * A null input gives an empty list. Otherwise each split piece adds one Int, in order.
     */
    private fun stringParseToIntArray(keyMapOut: String?): ArrayList<Int> {
        val ret = ArrayList<Int>()
        keyMapOut?.split("[，,]")?.forEach {
            // 解析失败时取默认值 27
            ListEx.add(ret, NumberEx.parseInt(it, 27))
        }
        return ret
    }

    override fun doAction(context: Context?, info: RouterActionInfo) {
        // The key is the game_package field of a freshly built StartGameAction, and the value
        // found under it is used as the game id.
        val game_id = info.getString(StartGameAction().game_package)
        if (game_id.isNullOrEmpty()) {
            KLog.info("FigGamingRoomRouterAction", "启动游戏参数异常")
            return
        }

        val act = BaseApp.gStack.topActivity
        // A missing or finishing top activity means the game is not started, and nothing is
        // logged.
        if (act is Activity && !act.isFinishing) {
            FigGamingRoomComponent.gamingRoomUI
                .startGame(act, game_id)
        }
    }
}
