/*
 * Turns taps on a cloud game's library card into actions. The start key launches the game and the
 * card-body key opens the game's detail page. Report calls follow each action. The start and
 * detail requests carry a tag built from the current library selection and the card position.
 * Binding and long presses do nothing, and every callback returns true.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.librarypro.epx.FigLibraryTabsHelper
import com.dallevex.fig.home.report.FigReportConst

class CloudComputerEvent(private val game: CloudGameBaseInfo) : FigLibraryGameComponent.Event() {

    override fun onBindViewHolder(componentPosition: Int) {

    }

    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        // With no activity the tap ends here, so the detail key is also ignored and nothing is
        // reported.
        if (activity == null) {
            return true
        }
        // The position is used as given, so position 3 gives "<selection>/游戏区/index3". Other
        // handlers shift a zero-based index by one.
        val componentId = "${FigReportConst.getLibrarySelect()}/游戏区/index${componentPosition}"
        // Any key other than the two checked here makes no call and still returns true.
        if (viewKey == "FigLibraryGameComponent-START_GAME") {
            activity?.let {
                FigGameListPresenter.startGame(it, game, "game_library", componentId)
                FigReportConst.reportLibraryStartGame(game.sGamePackage, game.sGameName, game.iGameType == 2, FigLibraryTabsHelper.getTabsCount())
            }
            // The game is reported as true only when iGameType equals 2. Every other value is
            // reported as false, and the detail branch does the same.
            FigReportConst.reportLibraryStartGameNew(componentPosition, game.sGamePackage, game.sGameName, if (game.iGameType == 2) true else false)
        } else if (viewKey == "FigLibraryGameComponent-LIBRARY_GAME") {
            // The package name goes in as the game identifier, together with the tag built above.
            FigGameListPresenter.startGameDetail(game.sGamePackage, game.sGameName, componentId)
            FigReportConst.reportLibraryGotoDetail(game.sGamePackage, game.sGameName, game.iGameType == 2, FigLibraryTabsHelper.getTabsCount())
            FigReportConst.reportLibraryClickItemposition(componentPosition, game.sGamePackage, game.sGameName, if (game.iGameType == 2) true else false)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
