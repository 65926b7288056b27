/*
 * Declares the requests a game-list presenter serves: game lists by category, top-list module,
 * subject, secondary tab and library tag filter, plus module detail, play history, notice info and
 * banners by location. Six of the fetch methods take a loadMore flag; fetchTopGameNewList and the
 * history, notice and banner calls do not. The top-list and subject fetches also take an
 * OnListItemAction, which the card events in this package call to report item clicks.
 */
package com.dallevex.fig.home.game.presenter

import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import java.util.ArrayList

interface IFigGameListPresenter {
    fun fetchGameList(category: Int, loadMore: Boolean)
    fun fetchTopGameList(
        moduleId: Int,
        loadMore: Boolean,
        action: OnListItemAction?
    )

    fun fetchTopGameNewList(
        gameTYpe: Int,
        action: OnListItemAction?
    )

    fun fetchGameModuleDetail(moduleId: Int, loadMore: Boolean)
    fun fetchSpecialSubjectGameList(
        subjectId: Int,
        loadMore: Boolean,
        action: OnListItemAction?
    )
    /**
     * 请求游戏历史列表
     */
    fun fetchGameHistoryList()

    /**
     * 请求次级tab数据
     */
    fun fetchGameListByType(tab: Int, loadMore: Boolean)

    /**
     * 更新游戏库数据
     */
    fun fetchLibraryGameList(
        gameType: Int,
        params: ArrayList<CloudGameClassifiedGameLibTagFilter>?,
        iSortType: Int,
        loadMore: Boolean
    )

    /**
     * 上报列表项的启动游戏与进入详情操作
     */
    interface OnListItemAction {
        // Callers in this package pass isMobile as iGameType == 2; reportGotoDetail below receives
        // the same flag.
        fun reportStartGame(gameId: String, gameName: String, isMobile: Boolean)
        fun reportGotoDetail(gameId: String, gameName: String, isMobile: Boolean)
    }

    fun getCloudGameNoticeInfo()
    fun getCloudGameBannerByLocation(location: Int)
}
