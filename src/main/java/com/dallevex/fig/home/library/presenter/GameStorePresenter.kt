/*
 * Builds and caches the filter panel shown in the game store, and turns the tags the user picks
 * into query filters. The panel starts with a mode header that holds PC and, unless mobile is
 * filtered out, mobile. After it comes one foldable group per label category, cut into rows of
 * five, with every row past the second folded. Add, delete and clear change mSeletedData and can
 * ask the view to refresh. getTagFilter and getMode read that selection. parseLibraryTabs swaps
 * the label source and clears the cache only while nothing is selected, so the next getCategory
 * call rebuilds the panel.
 */
package com.dallevex.fig.home.library.presenter

import com.duowan.HUYA.CloudGameClassifiedGameLibLabelInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.home.R
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.library.IGameStoreFragment
import com.dallevex.fig.home.library.adapter.GameStoreAdapter.FigFoldStoreData
import com.dallevex.fig.home.library.adapter.GameStoreAdapter.FigStoreData
import com.dallevex.fig.home.library.adapter.GameStoreAdapter.FigStoreItemData
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.mtp.utils.FP

/**
 * 游戏商城filter model层实现
 */
class GameStorePresenter(iBaseListView: IGameStoreFragment) : FigGameListPresenter<IGameStoreFragment>(iBaseListView), IGameStorePresenter {
    private val TAG = "GameStorePresenter"

    //点击后的结果过滤的标签
    private val mSeletedData = ArrayList<FigStoreItemData>()

    //点击后的结果详情
    private val mTabShowData = ArrayList<FigStoreItemData>()

    //数据源
    private val mData: ArrayList<CloudGameClassifiedGameLibLabelInfo> = ArrayList<CloudGameClassifiedGameLibLabelInfo>()

    //处理后的数据
    private val mHandleData = ArrayList<FigFoldStoreData>()

    /**
     * 构建MOBILE和PC的筛选条件主header数据, 两者放在一起
     */
    private fun buildCommonStoreData(items: ArrayList<FigFoldStoreData>) {
        // Cleared first so that a rebuild never appends to stale entries.
        items.clear()

        //第一次pc游戏和mobile游戏放在最前面,排除mobile列表
        val headData = ArrayList<FigStoreData>()
        // Title row of the header with type 0; the items row that follows has type 1.
        headData += FigStoreData(BaseApp.gContext.resources.getString(R.string.fig_store_mode), 0)

        val headItem = ArrayList<FigStoreItemData>()
        // The PC item is always first in the row, and getMode reads index 0 as PC.
        headItem += FigStoreItemData(BaseApp.gContext.resources.getString(R.string.fig_store_mode),
                R.drawable.fig_game_store_choose_pc_selector, BaseApp.gContext.resources.getString(R.string.game_category_pc))

        //过滤MOBILE tab
        if (!FigMobileFilter.isNeedFilter) {
            // Mobile is added only when it is not filtered, so this row holds one or two items.
            headItem += FigStoreItemData(BaseApp.gContext.resources.getString(R.string.fig_store_mode),
                    R.drawable.fig_game_store_choose_mobile_selector, BaseApp.gContext.resources.getString(R.string.game_category_mobile))
        }
        // This row sits at index 1 of the header, which is where getMode looks for the selection.
        headData += FigStoreData(headItem, 1)

        //初始化,pc游戏位置在移动游戏上方
        items.add(FigFoldStoreData(headData, null, false))
    }

    /**
     * 构建tag标签的数据
     */
    private fun buildStoreData(datas: ArrayList<FigFoldStoreData>, labelInfo: CloudGameClassifiedGameLibLabelInfo,
                               type: Int, typeFold: Int, foldCount: Int) {
        val iLabelType = labelInfo.iLabelType
        val sLabelTypeName = labelInfo.sLabelTypeName
        val vLabel = labelInfo.vLabel
        val headList = ArrayList<FigStoreData>()
        val foldList = ArrayList<FigStoreData>()
        headList.clear()
        foldList.clear()
        // A category with an empty name or no labels adds no entry at all.
        if (!FP.empty(sLabelTypeName) && !FP.empty(vLabel)) {
            headList += FigStoreData(sLabelTypeName, 0)
            var i = 0
            var labelIndex = 0
            // Example: 12 labels give rows of 5, 5 and 2. With foldCount 2, rows 0 and 1 go to
            // headList with type, and row 2 goes to foldList with typeFold.
            val labelLine = 5 //每行标签的个数
            while (i < vLabel.size) {
                val item = ArrayList<FigStoreItemData>()
                var oneline = 0
                while (oneline < labelLine && i < vLabel.size) {
                    item += FigStoreItemData(sLabelTypeName, 0, vLabel[i], iLabelType)
                    i++
                    oneline++
                }
                // labelIndex counts rows, not labels.
                if (labelIndex >= foldCount) {
                    foldList += FigStoreData(item, typeFold)
                } else {
                    headList += FigStoreData(item, type)
                }
                labelIndex++
            }
            datas += FigFoldStoreData(headList, foldList, true)
        }
    }

    /**
     * 从缓存获取或构建筛选tab标签数据
     */
    override fun getCategory(callback: IGameStorePresenter.IGameStoreCategoryCallback?) {

        // Cached data is returned as the same list object, so the caller shares it with this
        // presenter.
        if (!FP.empty(mHandleData)) {
            callback?.onDataArrive(mHandleData)
            return
        }

        //构建第一次进入的头部数据
        buildCommonStoreData(mHandleData)

        //加入mData数据
        mData.forEach {
            // Rows get type 1 and folded rows type 2, and two rows stay unfolded per category.
            buildStoreData(mHandleData, it, 1, 2, 2)
        }

        //返回数据
        callback?.onDataArrive(mHandleData)
    }

    /**
     * 获取模式 : 0 不限 , 1 PC , 2 移动
     */
    override fun getMode(): Int {

        // When mobile is filtered out, the mode is PC whatever is selected.
        if (FigMobileFilter.isNeedFilter) {
            return 1
        }

        if (FP.empty(mHandleData)) {
            return 0
        }

        val foldData = mHandleData[0] as FigFoldStoreData
        val headData = foldData.headItems
        if (!FP.empty(headData) && headData.size >= 2) {
            val data = headData[1]
            val headItems = data.items
            if (!FP.empty(headItems) && headItems.size >= 2) {
                val pc = headItems[0].selected
                val mobile = headItems[1].selected
                // Only one of the two selected picks that mode; if both or neither are selected,
                // it falls through to 0 (any).
                if (pc && !mobile) {
                    return 1
                }
                if (mobile && !pc) {
                    return 2
                }
            }
        }

        return 0
    }

    /**
     * 分析用户选择了那些相关标签,用于查询游戏
     */
    override fun getTagFilter(): ArrayList<CloudGameClassifiedGameLibTagFilter>? {

        val tagFilterList = ArrayList<CloudGameClassifiedGameLibTagFilter>()

        val filterMap = HashMap<Int, ArrayList<Int>>()

        mSeletedData.forEach {
            // Items without a label, such as the PC and mobile mode items, are skipped, so the
            // mode never becomes a tag filter.
            val label = it.label ?: return@forEach
            // Labels are grouped by sortOrder. Example: selected labels with sortOrder 3, 3 and 5
            // give two filters, 3 to [id1, id2] and 5 to [id3].
            val key = it.sortOrder
            var value = filterMap[key]
            if (null == value) {
                value = ArrayList<Int>()
                filterMap[key] = value
            }
            value.add(label.iLabelId)
        }

        // HashMap gives the filters in no set order.
        for ((key, value) in filterMap) {
            tagFilterList.add(CloudGameClassifiedGameLibTagFilter(key, value))
            value.forEach {
                KLog.debug(TAG, "查询iLabelType=%s,vLabelId=%s", key, it)
            }
        }

        // The list is empty rather than null when nothing is selected.
        return tagFilterList
    }

    /**
     * 获取选中的标签数
     */
    override fun getTagNums(): Int {
        // Counts the snapshot taken by onStopPanelSelect, not the live selection, so it lags until
        // the panel stops.
        return mTabShowData.size
    }

    /**
     * 添加选中标签
     */
    override fun onAddSelectItem(data: FigStoreItemData?, needRefresh: Boolean) {
        data ?: return

        KLog.info(TAG, "添加搜索条件：" + data)

        //上报日志
        FigReportConst.reportClickLibraryItem(data.title, if (data.label != null) data.label?.sLabelName.toString() else if (FP.empty(data.content)) "wrong" else data.content)

        //添加数据
        mSeletedData += data
        if (needRefresh)
            mIBaseListView.onSelectItemsChange()
    }

    /**
     * 清空选中标签
     */
    override fun onClearSelectItem(needRefresh: Boolean) {
        mSeletedData.clear()
        if (needRefresh)
            mIBaseListView.onSelectItemsChange()
    }

    /**
     * 删除某个标签
     */
    override fun onDeleteSelectItem(data: FigStoreItemData?, needRefresh: Boolean) {
        data ?: return
        KLog.info(TAG, "删除搜索条件：" + data)
        // ArrayList.remove drops only the first equal item.
        mSeletedData.remove(data)
        if (needRefresh)
            mIBaseListView.onSelectItemsChange()
    }

    /**
     * 数据请求处理
     */
    override fun onRequestData() {
        mIBaseListView.onSelectItemsChange()
    }

    /**
     * 逆序移动面板得到的数据,返回用于操作的持久数据.
     */
    override fun onStopPanelSelect(): ArrayList<FigStoreItemData> {
        mTabShowData.clear()
        mTabShowData += mSeletedData
        // Reversed so that the most recently added tag comes first.
        mTabShowData.reverse()
        // Returns the internal list, and the next call overwrites its contents.
        return mTabShowData
    }

    override fun parseLibraryTabs(gameType: ArrayList<Int>, labelInfo: ArrayList<CloudGameClassifiedGameLibLabelInfo>?) {
        super.parseLibraryTabs(gameType, labelInfo)
        BaseApp.runOnMainThread {
            // While any tag is selected, new labels are ignored, so the panel the selection refers
            // to stays in place.
            if (null != labelInfo && FP.empty(mSeletedData)) {
                //数据变化时更新数据源
                if (mData.size != labelInfo.size || !mData.containsAll(labelInfo)) {
                    // The cache is cleared so the next getCategory builds the panel from the new
                    // labels.
                    mHandleData.clear()
                    mData.clear()
                    mData.addAll(labelInfo)
                }
            }
            //mSeletedData的变化也需要刷新标签的显示,在onRequestData()中处理
        }
    }
}
