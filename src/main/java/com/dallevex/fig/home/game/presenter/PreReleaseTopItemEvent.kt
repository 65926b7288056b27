/*
 * Handles clicks on one pre-release ranking row. The vote key runs the presenter's vote flow, and
 * any other key, including null, opens the game's detail page. Unlike the three-game card, every
 * click is reported as handled, and the vote carries the module id and a false flag.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.home.component.FigPreReleaseTopItemComponent

class PreReleaseTopItemEvent(private val presenter: FigPreReleaseGamePresenter, private val viewObject: FigPreReleaseTopItemComponent.ViewObject, private val game: CloudGameViewCardGameSubModuleDataBase, private val score: Int, private val moduleId: Int) : FigPreReleaseTopItemComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        if (viewKey == "FigPreReleaseTopItemComponent-VOTE") {
            // With no activity, the vote key does nothing but still returns true.
            if (activity != null) {
                if (presenter.preVote(activity)) {
                    // Block repeated votes until the item is refreshed
                    viewObject.voteView.isClickable = false
                    (presenter.iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(componentPosition, 0)
                    // The score is the fixed value given at construction, not a value re-read at
                    // click time.
                    presenter.vote(game.sGameId, score, moduleId, false)
                }
            }
        } else {
            FigGameListPresenter.startGameDetail(game.sGameId)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(componentPosition: Int) {

    }
}
