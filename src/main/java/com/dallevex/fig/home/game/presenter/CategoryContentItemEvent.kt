/*
 * Handles taps on a game in a category card's content area. It opens the detail page with a
 * title/index source tag and reports a home card click with type 5.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.CategoryCardContentItemComponent
import com.dallevex.fig.home.report.FigReportConst

class CategoryContentItemEvent(val game: CloudGameViewCardGameSubModuleDataBase, private val title: String, private val index: Int) : CategoryCardContentItemComponent.Event() {
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        // index + 1 makes the tag one-based, so index 2 under title Action gives Action/index3.
        FigGameListPresenter.startGameDetail(game.sGameId, game.sGameName, "$title/index${index + 1}", "推荐页")
        // The reported position is also shifted by one, so position 0 is sent as 1. The tap always
        // returns true.
        FigReportConst.reportHomePageGameCardClick(
            5,
            position + 1,
            game.sGameId, game.sGameName
        )
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }
}
