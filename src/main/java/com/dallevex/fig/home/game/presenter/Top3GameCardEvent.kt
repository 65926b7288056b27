/*
 * Handles clicks on a card that shows three top-ranked games, one per slot. clickCallback maps the
 * clicked view key to a slot and then either opens that game's detail page or launches it through
 * FigGameListPresenter, tagging the call with the slot's position label "index1" to "index3".
 * After each opening or launch it reports the same game to the optional OnListItemAction, so the
 * report follows the navigation. An empty slot (null game) makes its keys do nothing, so the card
 * can be shown with fewer than three games.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigTop3GameComponent

/**
 * Each game slot may be null; action may be null, in which case clicks still navigate but nothing
 * is reported.
 */
class Top3GameCardEvent(val game1: CloudGameViewCardGameSubModuleDataBase?,
                        val game2: CloudGameViewCardGameSubModuleDataBase?,
                        val game3: CloudGameViewCardGameSubModuleDataBase?,
                        val action: IFigGameListPresenter.OnListItemAction?
) : FigTop3GameComponent.Event() {
    /**
     * Long clicks are consumed (true) without doing anything.
     */
    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        // Each slot has two keys: the item key opens the detail page and the _START_GAME key
        // launches the game. Any other key falls through and is still consumed.
        when (viewKey) {
            "FigTop3GameComponent-TOP_1_GAME_ITEM" -> {
                // A null slot skips both the detail call and the report.
                game1?.let {
                    FigGameListPresenter.startGameDetail(it.sGameId, it.sGameName, "index1")
                    // The mobile flag is true only when iGameType equals 2; any other value is
                    // reported as false.
                    action?.reportGotoDetail(it.sGameId, it.sGameName, it.iGameType == 2)
                }
            }
            "FigTop3GameComponent-TOP_2_GAME_ITEM" -> {
                game2?.let {
                    FigGameListPresenter.startGameDetail(it.sGameId, it.sGameName, "index2")
                    action?.reportGotoDetail(it.sGameId, it.sGameName, it.iGameType == 2)
                }
            }
            "FigTop3GameComponent-TOP_3_GAME_ITEM" -> {
                game3?.let {
                    FigGameListPresenter.startGameDetail(it.sGameId, it.sGameName, "index3")
                    action?.reportGotoDetail(it.sGameId, it.sGameName, it.iGameType == 2)
                }
            }
            "FigTop3GameComponent-TOP_1_GAME_ITEM_START_GAME" -> {
                // Launching needs an Activity, so a null activity skips both the launch and its
                // report.
                activity?.let {
                    game1?.let {
                        // Inside the inner let, it refers to the game, so the outer activity is
                        // passed by name.
                        FigGameListPresenter.startGame(activity, it, "index1")
                        action?.reportStartGame(it.sGameId, it.sGameName, it.iGameType == 2)
                    }
                }
            }
            "FigTop3GameComponent-TOP_2_GAME_ITEM_START_GAME" -> {
                activity?.let {
                    game2?.let {
                        FigGameListPresenter.startGame(activity, it, "index2")
                        action?.reportStartGame(it.sGameId, it.sGameName, it.iGameType == 2)
                    }
                }
            }
            "FigTop3GameComponent-TOP_3_GAME_ITEM_START_GAME" -> {
                activity?.let {
                    game3?.let {
                        FigGameListPresenter.startGame(activity, it, "index3")
                        action?.reportStartGame(it.sGameId, it.sGameName, it.iGameType == 2)
                    }
                }
            }
        }
        // Returns true for every key, handled or not.
        return true
    }

    /**
     * Binding needs no extra work for this card.
     */
    override fun onBindViewHolder(componentPosition: Int) {

    }
}
