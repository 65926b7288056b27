/*
 * Handles taps on a game card inside a special-subject section, choosing one of three actions by
 * view key. The start button and the cover launch the game. The card body opens the detail page.
 * The play key asks the presenter to play the card's video. Reporting goes through the optional
 * action listener, so without one the actions still run but nothing is reported.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigSpecialSubjectGameCardComponent

class SpecialSubjectGameCardEvent(private val game: CloudGameViewCardGameSubModuleDataBase,
                                  private val title: String,
                                  private val index: Int,
                                  private val action: IFigGameListPresenter.OnListItemAction?,
                                  private val presenter: FigGameListPresenter<*>) : FigSpecialSubjectGameCardComponent.Event() {

    override fun clickCallback(
            activity: Activity?,
            view: View,
            viewKey: String?,
            bundle: Bundle,
            componentPosition: Int
    ): Boolean {
        // The index is zero-based, so the first card (index 0) is tagged "<title>/index1". Launch
        // and detail share this tag.
        val componentId = "$title/index${index + 1}"
        // An unmatched key falls through with no action and still returns true.
        when (viewKey) {
            "FigSpecialSubjectGameCardComponent-START_GAME", "FigSpecialSubjectGameCardComponent-GAME_COVER"  -> {//启动游戏
                activity?.let {
                    FigGameListPresenter.startGame(it, game, componentId)
                    // This report runs only when an activity was present and a listener was given.
                    // The type is true only for iGameType 2.
                    action?.reportStartGame(game.sGameId, game.sGameName, if (game.iGameType == 2) true else false)
                }
            }
            "FigSpecialSubjectGameCardComponent-SUBJECT_GAME" -> {
                // The detail page is opened whether or not an activity is present.
                FigGameListPresenter.startGameDetail(game.sGameId, game.sGameName, componentId)
                action?.reportGotoDetail(game.sGameId, game.sGameName, if (game.iGameType == 2) true else false)

            }
            "FigSpecialSubjectGameCardComponent-START_PLAY" -> {
                // The tapped view's parent is handed over as the container for the player, along
                // with the component position and the card's video URL.
                presenter.startPlayVideo(view.parent as ViewGroup, componentPosition, game.sVideoUrl)
            }
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(componentPosition: Int) {

    }

}
