/*
 * Handles clicks on a single game entry in the game library list, either starting the game or
 * opening its detail page. clickCallback builds one position string from the current library
 * selection, a fixed segment and the component position, then dispatches on the view key, and both
 * branches use that string and send report events.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.librarypro.epx.FigLibraryTabsHelper
import com.dallevex.fig.home.report.FigReportConst

/**
 * Bound to one game; sGamePackage is used as the identifier for both starting the game and opening
 * its detail page.
 */
class LibraryGameEvent(val game: CloudGameBaseInfo): FigLibraryGameComponent.Event() {
    override fun onBindViewHolder(componentPosition: Int) {
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        // For componentPosition 3 the string ends in "/index3", so the index here is the raw
        // adapter position, not one-based.
        val position = "${FigReportConst.getLibrarySelect()}/游戏区/index$componentPosition"

        when (viewKey) {
            "FigLibraryGameComponent-START_GAME" -> {
                // Starting the game and the first report need an Activity, so both are skipped
                // when activity is null.
                activity?.let {
                    FigGameListPresenter.startGame(it, game, "game_library", position)
                    FigReportConst.reportLibraryStartGame(
                            game.sGamePackage,
                            game.sGameName,
                            game.iGameType == 2,
                            FigLibraryTabsHelper.getTabsCount()
                    )
                }

                // Sent even when activity was null and the game was not started.
                FigReportConst.reportLibraryStartGameNew(
                        componentPosition,
                        game.sGamePackage,
                        game.sGameName,
                        game.iGameType == 2
                )
            }
            "FigLibraryGameComponent-LIBRARY_GAME" -> {
                // Needs no Activity, so this branch runs with a null activity too.
                FigGameListPresenter.startGameDetail(game.sGamePackage, position)
                FigReportConst.reportLibraryGotoDetail(
                        game.sGamePackage,
                        game.sGameName,
                        game.iGameType == 2,
                        FigLibraryTabsHelper.getTabsCount()
                )
                FigReportConst.reportLibraryClickItemposition(
                        componentPosition,
                        game.sGamePackage,
                        game.sGameName,
                        game.iGameType == 2
                )
            }
        }
        // Any other key falls through with no action and the click still counts as handled.
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
