/*
 * Handles taps on an entry of a horizontal bar card. It opens the game's detail page through
 * FigGameListPresenter and reports a home card click with type 2. Both index and position get one
 * added before use.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.HorizontalBarCardItemComponent
import com.dallevex.fig.home.report.FigReportConst

/**
 * 横条卡片子项点击事件
 */
class BarCardItemEvent(val game: CloudGameViewCardGameSubModuleDataBase, val title: String, private val index: Int) : HorizontalBarCardItemComponent.Event() {
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        // The source tag joins the module title with index + 1, so title Hot and index 0 give
        // Hot/index1.
        FigGameListPresenter.startGameDetail(game.sGameId, game.sGameName, "$title/index${index + 1}", "推荐页")
        // The first argument 2 tells this card kind apart from the other item events, which pass
        // 1, 4, 5 or 6.
        FigReportConst.reportHomePageGameCardClick(
            2,
            position + 1,
            game.sGameId, game.sGameName
        )
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }


}
