/*
 * Handles clicks on a card for a single ranked game. The view key selects between opening the
 * game's detail page and launching the game through FigGameListPresenter. The position label comes
 * from the rank in data. Each action is then reported to the optional OnListItemAction.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameRankSubModuleDetail
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigPopularityGameComponent

/**
 * data is required for its iRank, but game may be null, and then clicks do nothing.
 */
class TopGameCardEvent(
    val game: CloudGameViewCardGameSubModuleDataBase?,
    val data: CloudGameRankSubModuleDetail,
    val action: IFigGameListPresenter.OnListItemAction?
) : FigPopularityGameComponent.Event() {
    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigPopularityGameComponent-TOP_GAME" -> {
                game?.let {
                    // The label is built from the rank: with data.iRank = 4 the detail call gets
                    // "index4".
                    FigGameListPresenter.startGameDetail(it.sGameId, it.sGameName, "index${data.iRank}")
                    action?.reportGotoDetail(it.sGameId, it.sGameName, it.iGameType == 2)
                }
            }
            "FigPopularityGameComponent-START_GAME" -> {
                // A null activity skips both the launch and the report. The launch gets the same
                // rank-based label as the detail call.
                activity?.let {
                    game?.let {
                        FigGameListPresenter.startGame(activity, it, "index${data.iRank}")
                        action?.reportStartGame(it.sGameId, it.sGameName, it.iGameType == 2)
                    }
                }
            }
        }
        // Every click is consumed, including unknown keys.
        return true
    }

    override fun onBindViewHolder(componentPosition: Int) {

    }
}
