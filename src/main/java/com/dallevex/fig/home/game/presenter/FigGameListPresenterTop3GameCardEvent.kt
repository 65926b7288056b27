/*
 * Routes clicks on a three-slot top-games card to the game in the matching slot. Each slot has two
 * keys: the item key opens the detail page, and the start key launches the game, which also needs
 * a non-null Activity. A slot whose game is null ignores both keys. The action listener is
 * notified only after the FigGameListPresenter call it belongs to. Source labels are fixed per
 * slot, "index1" to "index3", and do not depend on componentPosition.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigTop3GameComponent

/**
 * game1 to game3 fill the first, second and third slots, and any of them may be null when the card
 * has fewer games.
 */
class FigGameListPresenterTop3GameCardEvent(
        private val game1: CloudGameViewCardGameSubModuleDataBase?,
        private val game2: CloudGameViewCardGameSubModuleDataBase?,
        private val game3: CloudGameViewCardGameSubModuleDataBase?,
        private val action: IFigGameListPresenter.OnListItemAction?
) : FigTop3GameComponent.Event() {
    override fun onBindViewHolder(componentPosition: Int) {

    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigTop3GameComponent-TOP_1_GAME_ITEM" -> {
                game1?.let {
                    FigGameListPresenter.startGameDetail(it.sGameId, "index1")
                    action?.reportGotoDetail(it.sGameId, it.sGameName, it.iGameType == 2)
                }
            }
            "FigTop3GameComponent-TOP_1_GAME_ITEM_START_GAME" -> {
                // Both the game and the Activity must be present. If either is null, nothing is
                // launched or reported.
                game1?.let {
                    activity?.let {
                        FigGameListPresenter.startGame(activity, game1, "index1")
                        action?.reportStartGame(game1.sGameId, game1.sGameName, game1.iGameType == 2)
                    }
                }
            }
            "FigTop3GameComponent-TOP_2_GAME_ITEM" -> {
                game2?.let {
                    FigGameListPresenter.startGameDetail(it.sGameId, "index2")
                    action?.reportGotoDetail(it.sGameId, it.sGameName, it.iGameType == 2)
                }
            }
            "FigTop3GameComponent-TOP_2_GAME_ITEM_START_GAME" -> {
                game2?.let {
                    activity?.let {
                        FigGameListPresenter.startGame(activity, game2, "index2")
                        action?.reportStartGame(game2.sGameId, game2.sGameName, game2.iGameType == 2)
                    }
                }
            }
            "FigTop3GameComponent-TOP_3_GAME_ITEM" -> {
                game3?.let {
                    FigGameListPresenter.startGameDetail(it.sGameId, "index3")
                    action?.reportGotoDetail(it.sGameId, it.sGameName, it.iGameType == 2)
                }
            }
            "FigTop3GameComponent-TOP_3_GAME_ITEM_START_GAME" -> {
                game3?.let {
                    activity?.let {
                        FigGameListPresenter.startGame(activity, game3, "index3")
                        action?.reportStartGame(game3.sGameId, game3.sGameName, game3.iGameType == 2)
                    }
                }
            }
        }
        // Returns true for every key, including unknown ones, so the click is always treated as
        // consumed.
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
