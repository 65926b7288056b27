/*
 * Handles clicks on one special-subject game card. Each view key launches the game, opens its
 * detail page, or starts inline video. The launch and detail branches pass the same source label,
 * built from the subject title and the card's one-based position, and notify the optional action
 * listener after the FigGameListPresenter call. Video playback goes to the presenter instance the
 * card holds.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigSpecialSubjectGameCardComponent

class FigGameListPresenterSpecialSubjectGameCardEvent(
        private val game: CloudGameViewCardGameSubModuleDataBase,
        private val title: String,
        private val index: Int,
        private val action: IFigGameListPresenter.OnListItemAction?,
        private val presenter: FigGameListPresenter<*>
) : FigSpecialSubjectGameCardComponent.Event() {
    override fun onBindViewHolder(componentPosition: Int) {

    }

    override fun clickCallback(activity: Activity?, view: View, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigSpecialSubjectGameCardComponent-START_GAME", "FigSpecialSubjectGameCardComponent-GAME_COVER" -> {
                activity?.let {
                    // Source label example: title "Hot" with index 0 gives "Hot/index1". With no
                    // Activity, nothing is launched or reported.
                    FigGameListPresenter.startGame(it, game, "$title/index${index + 1}")
                    action?.reportStartGame(game.sGameId, game.sGameName, game.iGameType == 2)
                }
            }
            "FigSpecialSubjectGameCardComponent-SUBJECT_GAME" -> {
                FigGameListPresenter.startGameDetail(game.sGameId, "$title/index${index + 1}")
                action?.reportGotoDetail(game.sGameId, game.sGameName, game.iGameType == 2)
            }
            "FigSpecialSubjectGameCardComponent-START_PLAY" -> {
                // The clicked view's parent must be a ViewGroup or the cast throws. The presenter
                // gets that parent, the card position and the game's video URL.
                val parent: ViewGroup = (view.parent as ViewGroup)
                presenter.startPlayVideo(parent, componentPosition, game.sVideoUrl)
            }
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
