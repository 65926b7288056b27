/*
 * Handles taps on a big game card and branches on viewKey. The start button launches the game
 * directly through startGameRecommend. Any other part of the card opens the detail page and
 * reports a home card click with type 4.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.BigCardItemComponent
import com.dallevex.fig.home.report.FigReportConst

/**
 * 大卡片点击事件：点开始游戏按钮直接启动游戏，否则进入游戏详情
 */
class BigCardGameItemEvent(val game: CloudGameViewCardGameSubModuleDataBase, val title: String, private val index: Int) : BigCardItemComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        // viewKey must equal this exact string; a start-button tap sent under any other key falls
        // through to the detail branch.
        if (viewKey == "com.dallevex.fig.home.component.BigCardItemComponent-START_GAME") {
            // startGameRecommend needs an Activity, so a null activity drops the start tap, and
            // this branch sends no report.
            if (activity != null) {
                FigGameListPresenter.startGameRecommend(activity, game.sGameId, game.sGameName, game.iGameType)
            }
        } else {
            FigGameListPresenter.startGameDetail(game.sGameId, game.sGameName, "$title/index${index + 1}", "推荐页")
            // Only the detail path reports, and position is shifted by one, so position 0 is sent
            // as 1.
            FigReportConst.reportHomePageGameCardClick(
                4,
                position + 1,
                game.sGameId, game.sGameName
            )
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }
}
