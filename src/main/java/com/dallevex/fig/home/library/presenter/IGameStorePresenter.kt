/*
 * Contract between the store filter view and its presenter. Callers get the panel data through a
 * callback, then change the selected tags with add, delete and clear calls, and a flag on each
 * decides whether the view refreshes. After that they read the mode, the tag filters and the tag
 * count.
 */
package com.dallevex.fig.home.library.presenter

import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import com.dallevex.fig.home.library.adapter.GameStoreAdapter

interface IGameStorePresenter {
    fun getCategory(callback: IGameStoreCategoryCallback?)

    /**
     * 获取模式 : 0 不限 , 1 PC , 2 移动
     */
    fun getMode(): Int

    /**
     * 分析用户选择了那些相关标签,用于查询游戏
     */
    fun getTagFilter(): ArrayList<CloudGameClassifiedGameLibTagFilter>?

    /**
     * 获取选中的标签数
     */
    fun getTagNums(): Int

    /**
     * 添加选中标签
     */
    fun onAddSelectItem(data: GameStoreAdapter.FigStoreItemData?, needRefresh: Boolean)

    /**
     * 清空选中标签
     */
    fun onClearSelectItem(needRefresh: Boolean)

    /**
     * 删除某个标签
     */
    fun onDeleteSelectItem(data: GameStoreAdapter.FigStoreItemData?, needRefresh: Boolean)

    /**
     * 数据请求处理
     */
    fun onRequestData()

    /**
     * 逆序移动面板得到的数据,返回用于操作的持久数据.
     */
    fun onStopPanelSelect(): ArrayList<GameStoreAdapter.FigStoreItemData>


    /**
     * GameStorePresenter calls this before getCategory returns, and passes its own cached list.
     */
    interface IGameStoreCategoryCallback {
        fun onDataArrive(data: ArrayList<GameStoreAdapter.FigFoldStoreData>)
    }
}
