/*
 * Routes clicks on a three-game pre-release ranking card. Tapping a game item opens that game's
 * detail page. Tapping its vote button first asks the presenter whether voting may go ahead for
 * the activity, then disables that vote view, asks the list fragment to refresh the card's
 * position and sends the vote with the game's score. Each branch returns true even when its game
 * or activity is null, and unknown view keys return false.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.home.component.FigPreReleaseTop3Component

import kotlin.jvm.internal.Ref

/**
 * Scores are passed as IntRef, so each vote reads the value in the reference at click time, not a
 * copy taken when this handler was built. A null game leaves its slot with no effect.
 */
class PreReleaseTop3Event(private val presenter: FigPreReleaseGamePresenter,
                          private val game1: CloudGameViewCardGameSubModuleDataBase?,
                          private val viewObject: FigPreReleaseTop3Component.ViewObject,
                          private val score1: Ref.IntRef,
                          private val game2: CloudGameViewCardGameSubModuleDataBase?,
                          private val score2: Ref.IntRef,
                          private val game3: CloudGameViewCardGameSubModuleDataBase?,
                          private val score3: Ref.IntRef) : FigPreReleaseTop3Component.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigPreReleaseTop3Component-TOP_1_GAME_ITEM" -> {
                game1?.let { FigGameListPresenter.startGameDetail(it.sGameId) }
                return true
            }
            "FigPreReleaseTop3Component-TOP_2_GAME_ITEM" -> {
                game2?.let { FigGameListPresenter.startGameDetail(it.sGameId) }
                return true
            }
            "FigPreReleaseTop3Component-TOP_3_GAME_ITEM" -> {
                game3?.let { FigGameListPresenter.startGameDetail(it.sGameId) }
                return true
            }
            "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_VOTE" -> {
                // The vote needs both a game in slot one and an activity; if preVote returns
                // false, the flow stops before any view changes.
                game1?.let { game ->
                    activity?.let {
                        if (presenter.preVote(it)) {
                            // Block repeated votes until the item is refreshed
                            viewObject.top1VoteView.isClickable = false
                            (presenter.iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(componentPosition, 0)
                            // The score is read from score1 only now, so a change made to that
                            // IntRef after construction is what gets sent.
                            presenter.vote(game.sGameId, score1.element)
                        }
                    }
                }
                return true
            }
            "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_VOTE" -> {
                game2?.let { game ->
                    activity?.let {
                        if (presenter.preVote(it)) {
                            // Same flow as the first slot, using the second game, its vote view
                            // and its score reference.
                            viewObject.top2VoteView.isClickable = false
                            (presenter.iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(componentPosition, 0)
                            presenter.vote(game.sGameId, score2.element)
                        }
                    }
                }
                return true
            }
            "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_VOTE" -> {
                game3?.let { game ->
                    activity?.let {
                        if (presenter.preVote(it)) {
                            // Same flow for the third slot.
                            viewObject.top3VoteView.isClickable = false
                            (presenter.iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(componentPosition, 0)
                            presenter.vote(game.sGameId, score3.element)
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean = true

    override fun onBindViewHolder(componentPosition: Int) {

    }
}
