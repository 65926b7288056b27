/*
 * Handles taps on a small game card. It opens the detail page through FigGameListPresenter with a
 * one-based title/index source tag and reports a home card click with type 1.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.SmallCardItemComponent
import com.dallevex.fig.home.report.FigReportConst

class SmallGameCardItemEvent(val game: CloudGameViewCardGameSubModuleDataBase, val title: String, private val index: Int) : SmallCardItemComponent.Event() {
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        FigGameListPresenter.startGameDetail(game.sGameId, game.sGameName, "$title/index${index + 1}", "推荐页")
        // position + 1 sends the slot one-based, so position 0 is reported as 1.
        FigReportConst.reportHomePageGameCardClick(
            1,
            position + 1,
            game.sGameId, game.sGameName
        )
        // Returns true whatever happened above, so no tap on this card is passed on unhandled.
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }
}
