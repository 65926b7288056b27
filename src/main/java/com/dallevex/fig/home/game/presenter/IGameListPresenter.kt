/*
 * Declares two requests: a game list for an integer category with a loadMore flag, and a history
 * list.
 */
package com.dallevex.fig.home.game.presenter

interface IGameListPresenter {

    fun fetchGameList(category: Int, loadMore: Boolean)

    fun fetchGameHistoryList()

}
