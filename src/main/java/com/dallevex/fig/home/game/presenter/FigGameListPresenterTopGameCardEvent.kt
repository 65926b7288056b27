/*
 * Handles clicks on one ranked popularity-game row, where the game may be null but the rank detail
 * is always supplied. The start key launches the game when both the game and the Activity exist,
 * and the item key opens the detail page. Each branch reports to the optional listener afterwards.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameRankSubModuleDetail
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigPopularityGameComponent

class FigGameListPresenterTopGameCardEvent(
        private val game: CloudGameViewCardGameSubModuleDataBase?,
        private val detail: CloudGameRankSubModuleDetail,
        private val action: IFigGameListPresenter.OnListItemAction?
) : FigPopularityGameComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigPopularityGameComponent-START_GAME" -> {
                game?.let {
                    activity?.let {
                        // The label carries the rank from detail in both branches, so iRank 4
                        // gives "index4".
                        FigGameListPresenter.startGame(activity, game, "index${detail.iRank}")
                        action?.reportStartGame(game.sGameId, game.sGameName, game.iGameType == 2)
                    }
                }
            }
            "FigPopularityGameComponent-TOP_GAME" -> {
                game?.let {
                    FigGameListPresenter.startGameDetail(it.sGameId, "index${detail.iRank}")
                    action?.reportGotoDetail(it.sGameId, it.sGameName, it.iGameType == 2)
                }
            }
        }
        // Any other key is ignored but still reported as consumed.
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(componentPosition: Int) {

    }
}
