/*
 * Opens the detail page for one game in a refresh group and reports the tap. The view key is never
 * checked, so every tap on the item does the same thing. The presenter is only read for its
 * category type, which both reports carry.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigFindFreshGameItemComponent
import com.dallevex.fig.home.report.FigReportConst

class FindFreshItemEvent(private val game: CloudGameViewCardGameSubModuleDataBase,
                         private val title: String,
                         private val index: Int,
                         private val presenter: FigGameListPresenter<*>) : FigFindFreshGameItemComponent.Event() {

    override fun clickCallback(
            activity: Activity?,
            view: View?,
            viewKey: String?,
            bundle: Bundle,
            componentPosition: Int
    ): Boolean {
        // The index is zero-based, so the first item (index 0) is tagged "<title>/index1". The
        // componentPosition argument is not used.
        val componentId = "$title/index${index + 1}"
        FigGameListPresenter.startGameDetail(game.sGameId, game.sGameName, componentId)
        FigReportConst.reportRefreshGroupItemClick(presenter.mCategoryType)
        // The "game_preview" label and the section title go with the game's id and name. The type
        // is sent as true only for an iGameType of 2.
        FigReportConst.reportRecommendGotoDetail(presenter.mCategoryType, "game_preview", title, game.sGameId, game.sGameName, game.iGameType == 2)
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
