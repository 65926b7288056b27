/*
 * View callbacks for the choose-game presenter: built rows with refresh, has-more and page flags,
 * and the package and name of a tapped game.
 */
package com.dallevex.fig.home.circle.choose.presenter

import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.component.LineItem

/**
 * 描述:选择游戏
 */
interface IFigChooseGamePresenter : IBaseListView {
    fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean, page: Int)

    /**
     * 游戏被选中
     */
    fun onGameSelected(gameId: String, gameName: String)
}
