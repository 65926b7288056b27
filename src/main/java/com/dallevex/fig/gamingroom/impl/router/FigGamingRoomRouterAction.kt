/*
 * Handles a router action that starts a game in the gaming room. It reads parameters from
 * RouterActionInfo under the keys held by StartGameAction and stops early if the game package is
 * empty. It also stops if the activity taken from BaseApp.gStack is missing or finishing.
 * Otherwise it turns the values into typed arguments: dash-separated lists, an inverted vertical
 * flag and comma-separated integers. These are packed into FigGamingRoomStartUpArgs and passed
 * with that activity to the gaming room UI's startGame, so the context parameter is not used.
 */
package com.dallevex.fig.gamingroom.impl.router

import android.app.Activity
import android.content.Context

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.raldavex.collections.ListEx
import com.raldavex.number.NumberEx
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigGamingRoomRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val startGameAction = StartGameAction()
        val gamePackage = info.getString(startGameAction.game_package)

        if (gamePackage.isNullOrEmpty()) {//无效参数
            KLog.info("FigGamingRoomRouterAction", "启动游戏参数异常")
            return
        }

        val topActivity = BaseApp.gStack.getTopActivity()
        // The game is started on this activity, so a finishing or non-Activity result ends the
        // action without starting anything.
        if (topActivity !is Activity || topActivity.isFinishing) {
            return
        }

        val gameName = info.getString(startGameAction.game_name)
        val gameIcon = info.getString(startGameAction.mobile_pic)
        // Only the value 2 makes this true; any other value gives false.
        val isGameTypeBest = info.getInt(startGameAction.game_type) == 2
        val isLandscape = !info.getBoolean(startGameAction.is_vertical, false)//传过来的是isVertical 这里isLandscape的值取反
        // A value such as "a-b" becomes ["a", "b"]; an empty value becomes a list holding one
        // empty string.
        val guessPrivileges = ArrayList(
            info.getString(startGameAction.op_type).split("-")
        )
        val loginType = ArrayList(
            info.getString(startGameAction.login_type).split("-")
        )
        val graphicsLevel = info.getInt(startGameAction.game_quality)
        val isTrialGame = info.getInt(startGameAction.trial_game)
        val trialUrl = info.getString(startGameAction.trial_url_action)
        val aiType = info.getInt(startGameAction.ai_type, 0)
        val aiUiInfo = stringParseToIntArray(info.getString(startGameAction.ai_ui_info))
        // The arguments are positional, so their order must follow the FigGamingRoomStartUpArgs
        // constructor. The two empty strings and "game_hyaction" are the same for every launch
        // from this action.
        val startUpArgs = GameStartArgs(gamePackage,
            gameName,
            "",
            gameIcon,
            "",
            isGameTypeBest,
            isLandscape,
            guessPrivileges,
            loginType,
            "game_hyaction",
            graphicsLevel,
            isTrialGame,
            trialUrl,
            aiType,
            aiUiInfo,
            null)
        FigGamingRoomComponent.gamingRoomUI.startGame(topActivity, startUpArgs.mGameId)
    }

    /**
     * Splits on both the ASCII comma and the full-width comma, so "1,2，3" gives three pieces. A
     * null input returns an empty list.
     */
    private fun stringParseToIntArray(str: String?): ArrayList<Int> {
        val aiUiInfo = ArrayList<Int>()
        str?.split(Regex("[，,]"))?.apply {
            forEach {
                ListEx.add(aiUiInfo, NumberEx.parseInt(it, 27))
            }
        }
        return aiUiInfo
    }
}
