/*
 * Declares the presenter calls that the game library screen and FigLibraryTabsHelper rely on:
 * reading and changing the game-type mode and the label selection, and building query values from
 * them.
 */
package com.dallevex.fig.home.librarypro.presenter

import com.duowan.HUYA.CloudGameClassifiedGameLibLabel
import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import com.dallevex.fig.home.librarypro.epx.FigLibraryTabsHelper

interface IGameStorePresenterEpx {

    fun getSortType(): Int
    /**
     * In GameStorePresenterEpx, 0 means all games, 1 PC and 2 mobile.
     */
    fun getMode(): Int
    fun setMode(mode: Int)

    fun getGameTypeArray(): ArrayList<Int>

    fun reset()

    fun getTagFilter(): ArrayList<CloudGameClassifiedGameLibTagFilter>?

    /**
     * 得到分类标签的分组
     * @return
     */
    fun getHandleData(): ArrayList<FigLibraryTabsHelper.CloudGameClassifiedGameLibLabelInfosEpx>

    /**
     * 回调 添加/删除 分类标签
     * @param data null (互斥选一个情况下)
     * @param group
     */
    fun onToggleLabel(
        group: FigLibraryTabsHelper.CloudGameClassifiedGameLibLabelInfosEpx,
        data: CloudGameClassifiedGameLibLabel?
    )

    fun getTagNums(): Int

    fun getSelectedData(): ArrayList<CloudGameClassifiedGameLibLabel>
}
