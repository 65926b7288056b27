/*
 * Handles taps on a library game card. Both the launch path and the detail path branch on the
 * library selection held by FigStartGameReporter. The hot selection uses the hot launch call and
 * the 游戏库热门 source label. Any other selection uses the new launch call and 游戏库最新. A start tap
 * launches only when an activity is present, while a detail tap needs none. Reports follow each
 * action, and all callbacks return true.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.librarypro.epx.FigLibraryTabsHelper
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.trace.FigStartGameReporter

class LibraryGameItemEvent(private val game: CloudGameBaseInfo) : FigLibraryGameComponent.Event() {

    override fun onBindViewHolder(componentPosition: Int) {

    }

    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        // The tag is built on every tap, but only the detail branch passes it on. The launch calls
        // receive package, name and type instead.
        val componentId = "${FigReportConst.getLibrarySelect()}/游戏区/index${componentPosition}"
        if (viewKey == "FigLibraryGameComponent-START_GAME") {
            // A null activity skips the launch and the first report, but the report after this
            // block still runs.
            activity?.let {
                // The selection is read at tap time, so switching tabs after the card was bound
                // changes which launch call is used.
                if (FigStartGameReporter.getLibrarySelect() == FigStartGameReporter.SELECT_HOT) {
                    FigGameListPresenter.startGameLibraryHot(it, game.sGamePackage, game.sGameName, game.iGameType)
                } else {
                    FigGameListPresenter.startGameLibraryNew(it, game.sGamePackage, game.sGameName, game.iGameType)
                }
                FigReportConst.reportLibraryStartGame(game.sGamePackage, game.sGameName, game.iGameType == 2, FigLibraryTabsHelper.getTabsCount())
            }
            // The position-based start report runs whether or not an activity was present.
            FigReportConst.reportLibraryStartGameNew(componentPosition, game.sGamePackage, game.sGameName, if (game.iGameType == 2) true else false)
        } else if (viewKey == "FigLibraryGameComponent-LIBRARY_GAME") {
            // The same selection check picks the source label that travels with the tag to the
            // detail page.
            if (FigStartGameReporter.getLibrarySelect() == FigStartGameReporter.SELECT_HOT) {
                FigGameListPresenter.startGameDetail(game.sGamePackage, game.sGameName, componentId, "游戏库热门")
            } else {
                FigGameListPresenter.startGameDetail(game.sGamePackage, game.sGameName, componentId, "游戏库最新")
            }
            FigReportConst.reportLibraryGotoDetail(game.sGamePackage, game.sGameName, game.iGameType == 2, FigLibraryTabsHelper.getTabsCount())
            FigReportConst.reportLibraryClickItemposition(componentPosition, game.sGamePackage, game.sGameName, if (game.iGameType == 2) true else false)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
