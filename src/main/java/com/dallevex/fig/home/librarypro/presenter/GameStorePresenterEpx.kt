/*
 * Keeps the game library's filter state (selected category labels plus a game-type mode) and
 * mirrors each selection as a removable chip in the view's filter list. Label taps arrive through
 * onToggleLabel, chip close taps through each chip's event, and mode changes through setMode. Each
 * path edits mSeletedData or mGameType, adds or deletes chips keyed by label id, then calls
 * onSelectItemsChange and FigLibraryTabsHelper.onUpdateState. parseLibraryTabs rebuilds the label
 * groups, and getTagFilter, getMode and getTagNums turn the state into query values. The presenter
 * is attached to FigLibraryTabsHelper in onCreate and detached with null in onDestroy.
 */
package com.dallevex.fig.home.librarypro.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameClassifiedGameLibLabel
import com.duowan.HUYA.CloudGameClassifiedGameLibLabelInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.home.component.FigGameFilterComponent
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.librarypro.IGameStoreFragmentEpx
import com.dallevex.fig.home.librarypro.epx.FigLibraryTabsHelper
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.mtp.utils.Config
import com.raldavex.collections.ListEx
import com.raldavex.collections.MapEx

class GameStorePresenterEpx(iBaseListView: IGameStoreFragmentEpx) :
    FigGameListPresenter<IGameStoreFragmentEpx>(iBaseListView), IGameStorePresenterEpx {
    val TAG = "GameStorePresenter"

    //分类标签的分组
    val mHandleData = ArrayList<FigLibraryTabsHelper.CloudGameClassifiedGameLibLabelInfosEpx>()

    /**
     * Labels currently selected. onToggleLabel, deleteFilterData and reset keep it in step with
     * the chips, and getTagFilter and getTagNums read it.
     */
    val mSeletedData = ArrayList<CloudGameClassifiedGameLibLabel>()

    /**
     * Replaced as a whole, on the main thread, each time parseLibraryTabs runs.
     */
    val mGameTypeArray = ArrayList<Int>()

    //0 所有  1PC 2 Mobile
    private var mGameType = 0
    /**
     * Raw label groups as last accepted by parseLibraryTabs; getTagFilter searches it to learn
     * which label type a selected label belongs to.
     */
    val mData = ArrayList<CloudGameClassifiedGameLibLabelInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FigLibraryTabsHelper.attachPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        FigLibraryTabsHelper.attachPresenter(null)
    }

    override fun getSelectedData(): ArrayList<CloudGameClassifiedGameLibLabel> {
        return mSeletedData
    }

    override fun getGameTypeArray(): ArrayList<Int> {
        return mGameTypeArray
    }

    /**
     * A non-null label is deselected if already selected, otherwise selected. In an EXCLUSIVE
     * group every label of that group is deselected first, so at most one stays selected there. A
     * null label clears the whole group. Both non-null branches report a click event, with type
     * "2" for removal and "1" for addition.
     */
    override fun onToggleLabel(
        group: FigLibraryTabsHelper.CloudGameClassifiedGameLibLabelInfosEpx,
        data: CloudGameClassifiedGameLibLabel?
    ) {
        if (data != null) {
            if (ListEx.contains(mSeletedData, data)) {
                KLog.debug(TAG, "删除 $data")
                ListEx.remove(mSeletedData, data)
                deleteFilterItem(data.iLabelId)
                FigReportEvent.newEvent(ReportHomeEventEnum.GAME_LIBRARY_OPTION_CLICK.figReportEntity)
                    .addProperty("category", group.wrap.sLabelTypeName)
                    .addProperty("option_name", data.sLabelName).addProperty("type", "2").reportEvent()

            } else {
                FigReportConst.reportClickLibraryItem("", data.sLabelName)
                KLog.debug(TAG, "添加 $data")
                // Example: group labels X and Y with X selected; tapping Y removes X and its chip,
                // then adds Y, leaving only Y.
                if (group.labelType == FigLibraryTabsHelper.LabelType.EXCLUSIVE) {
                    for (item in group.wrap.vLabel) {
                        ListEx.remove(mSeletedData, item)
                        deleteFilterItem(item.iLabelId)
                    }
                }
                ListEx.add(mSeletedData, data)
                addFilterItem(group.wrap.sLabelTypeName, data)
                FigReportEvent.newEvent(ReportHomeEventEnum.GAME_LIBRARY_OPTION_CLICK.figReportEntity)
                    .addProperty("category", group.wrap.sLabelTypeName)
                    .addProperty("option_name", data.sLabelName).addProperty("type", "1").reportEvent()
            }
        } else {
            // Becomes true once any group label is actually removed and then stays true. If
            // nothing was removed, the view is not told of a selection change and only the helper
            // state is refreshed.
            var remove = false
            out@ for (label in group.wrap.vLabel) {
                if (mSeletedData.contains(label)) {
                    deleteFilterItem(label.iLabelId)
                }
                if (ListEx.remove(mSeletedData, label) || remove) {
                    remove = true
                }
            }
            if (!remove) {
                FigLibraryTabsHelper.onUpdateState(this)
                return
            }
        }

        mIBaseListView?.onSelectItemsChange()

        FigLibraryTabsHelper.onUpdateState(this)
    }

    private fun addFilterItem(sLabelTypeName: String, data: CloudGameClassifiedGameLibLabel) {
        val lineItem = initSelectItemsComponent(sLabelTypeName, data)
        // Inserting at position 0 puts the newest chip first in the filter list.
        mIBaseListView.addFilterItem(lineItem, 0)
    }

    private fun initSelectItemsComponent(
        sLabelTypeName: String,
        data: CloudGameClassifiedGameLibLabel
    ): LineItem<*, *> {
        val viewObject = FigGameFilterComponent.ViewObject()
        viewObject.filterText.setText(data.sLabelName)
        viewObject.filterCloseIcon.setClickable(true)
        // deleteFilterItem later finds this chip by the label id stored here.
        viewObject.extraBundle.putInt("labelId", data.iLabelId)
        val event = object : FigGameFilterComponent.Event() {
            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                // Only the close icon removes the filter; every other tap is still consumed by
                // returning true.
                if (viewKey == "FigGameFilterComponent-TV_FIG_GAME_LIBRARY_FILTER_CLOSE_ICON") {
                    deleteFilterData(data)
                    FigReportConst.reportLibraryCategoryCancel(
                        sLabelTypeName,
                        data.sLabelName
                    )
                }
                return true
            }

            override fun longClickCallback(
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                return true
            }
        }
        val lineItem = LineItemBuilder<FigGameFilterComponent.ViewObject, FigGameFilterComponent.Event>()
            .apply {
                setViewType(FigGameFilterComponent::class.java)
                setViewObject(viewObject)
                setLineEvent(event)
            }.build()
        return lineItem
    }

    /**
     * Runs when a chip is closed. Ids 1 and 2 are the game-type chips made by setMode, so closing
     * one of them also resets mGameType to 0. Nothing is refreshed if neither case applied.
     */
    private fun deleteFilterData(data: CloudGameClassifiedGameLibLabel) {
        var update = false
        if (ListEx.contains(mSeletedData, data)) {
            ListEx.remove(mSeletedData, data)
            deleteFilterItem(data.iLabelId)
            update = true
        }
        if (data.iLabelId == 1 || data.iLabelId == 2) {
            mGameType = 0
            deleteFilterItem(data.iLabelId)
            update = true
        }
        if (update) {
            mIBaseListView?.onSelectItemsChange()
            FigLibraryTabsHelper.onUpdateState(this)
        }
    }

    /**
     * Because of the cast, every chip in the view's list must hold a FigGameFilterComponent view
     * object. The whole list is scanned and the index of the last chip with a matching labelId is
     * kept, then only that one chip is deleted. No match leaves the list unchanged.
     */
    private fun deleteFilterItem(iLabelId: Int) {
        val list = mIBaseListView!!.getSelectDataSource()
        var delete = false
        var deleteIndex = 0
        list?.forEach {
            val vo = it.viewObjectValue as FigGameFilterComponent.ViewObject
            if (vo.extraBundle.getInt("labelId") == iLabelId) {
                deleteIndex = ListEx.indexOf(list, it)
                delete = true
            }
        }
        if (delete) {
            mIBaseListView.deleteFilterItem(deleteIndex)
        }
    }

    /**
     * Clears the game-type mode with its chips (ids 1 and 2), then all selected labels with every
     * chip. Listeners are notified only if something was actually cleared.
     */
    override fun reset() {
        var update = false
        if (mGameType != 0) {
            mGameType = 0
            deleteFilterItem(1)
            deleteFilterItem(2)
            update = true
        }
        if (mSeletedData.size > 0) {
            ListEx.clear(mSeletedData)
            mIBaseListView.removeAll()
            update = true
        }
        if (update) {
            mIBaseListView?.onSelectItemsChange()
            FigLibraryTabsHelper.onUpdateState(this)
        }
    }

    override fun getSortType(): Int {
        return mIBaseListView!!.getSortType()
    }

    /**
     * When the "auto_test" config flag is set, the test flags override the mode: both mobile and
     * PC give 0, only mobile gives 2, only PC gives 1, and neither falls back to mGameType.
     * Otherwise FigMobileFilter.isNeedFilter() forces 1, and without it mGameType is returned.
     */
    override fun getMode(): Int {
        if (Config.getInstance(BaseApp.gContext).getBoolean("auto_test", false)) {
            val isMobile = Config.getInstance(BaseApp.gContext).getBoolean("auto_test_mobile", false)
            val isPC = Config.getInstance(BaseApp.gContext).getBoolean("auto_test_pc", false)
            if (isMobile and isPC) {
                return 0
            } else if (isMobile) {
                return 2
            } else if (isPC) {
                return 1
            } else {
                return mGameType
            }
        } else {
            if (FigMobileFilter.isNeedFilter()) {
                return 1
            } else {
                return mGameType
            }
        }
    }

    /**
     * Groups selected label ids by the iLabelType of the mData group that contains each label,
     * using 0 when no group contains it. Example: ids 5 and 7 in a type-3 group and id 9 in a
     * type-4 group give filters (3, [5, 7]) and (4, [9]), in HashMap iteration order. The result
     * is never null and is empty when nothing is selected.
     */
    override fun getTagFilter(): ArrayList<CloudGameClassifiedGameLibTagFilter>? {
        val tagFilterArray = ArrayList<CloudGameClassifiedGameLibTagFilter>()
        val tmpMap = HashMap<Int, ArrayList<Int>>()
        for (label in mSeletedData) {
            if (label == null) {
                continue
            }
            var labelType = 0
            for (sourceItem in mData) {
                if (ListEx.contains(sourceItem.vLabel, label)) {
                    labelType = sourceItem.iLabelType
                    break
                }
            }
            var list = MapEx.getOrDefault(tmpMap, labelType, null)
            if (list == null) {
                list = ArrayList()
                MapEx.put(tmpMap, labelType, list)
            }
            ListEx.add(list, label.iLabelId)
        }
        tmpMap.entries.forEach { entry ->
            ListEx.add(tagFilterArray, CloudGameClassifiedGameLibTagFilter(entry.key, entry.value))
            entry.value.forEach { labelId ->
                KLog.debug(TAG, "查询iLabelType=%s,vLabelId=%s", entry.key, labelId)
            }
        }
        return tagFilterArray
    }

    /**
     * A non-zero mode counts as one extra tag, so two selected labels with mode 1 give 3.
     */
    override fun getTagNums(): Int {
        return mSeletedData.size + if (getMode() != 0) 1 else 0
    }

    /**
     * 更新数据
     */
    override fun parseLibraryTabs(
        gameType: ArrayList<Int>,
        labelInfo: ArrayList<CloudGameClassifiedGameLibLabelInfo>?
    ) {
        super.parseLibraryTabs(gameType, labelInfo)
        // The game-type array is always replaced here. The label groups are replaced only while no
        // label is selected and either the mobile filter applies or the mode is 0.
        BaseApp.runOnMainThread(Runnable {
            ListEx.clear(mGameTypeArray)
            ListEx.addAll(mGameTypeArray, gameType, false)
            if (labelInfo != null) {

                val filterList = getTagFilter()

                if (filterList == null || filterList.isEmpty()) {

                    if (FigMobileFilter.isNeedFilter() || getMode() == 0) {

                        // Rebuilds when the sizes differ or ListEx.contains does not find
                        // labelInfo in mData. mData and mHandleData are both cleared and refilled
                        // so their indexes stay aligned.
                        if (mData.size != labelInfo.size || !ListEx.contains(mData, labelInfo)) {
                            ListEx.clear(mData)
                            ListEx.clear(mHandleData)
                            ListEx.addAll(mData, labelInfo, false)
                            //最后一组互斥，其余共存
                            labelInfo.forEachIndexed { index, cloudGameClassifiedGameLibLabelInfo ->
                                ListEx.add(
                                    mHandleData,
                                    FigLibraryTabsHelper.CloudGameClassifiedGameLibLabelInfosEpx(
                                        cloudGameClassifiedGameLibLabelInfo,
                                        if (index == labelInfo.size - 1) {
                                            FigLibraryTabsHelper.LabelType.EXCLUSIVE
                                        } else FigLibraryTabsHelper.LabelType.COEXIST
                                    )
                                )
                            }
                            // onUpdateData is called only after a rebuild; unchanged data triggers
                            // nothing.
                            FigLibraryTabsHelper.onUpdateData(this)
                        }
                    }
                }

            }
        })
    }

    /**
     * Setting the current non-zero mode again toggles it back to 0, and setting 0 while already 0
     * does nothing. Example: from mode 1, setMode(1) gives 0 and removes chips 1 and 2; from mode
     * 1, setMode(2) removes chip 1 and adds chip 2. deleteFilterData and reset depend on these
     * chips using label ids 1 and 2.
     */
    override fun setMode(mode: Int) {
        var gameType = mode
        if (mGameType == gameType) {
            if (mGameType == 0) {
                return
            } else {
                mGameType = 0
            }
        } else {
            mGameType = gameType
        }
        when (mGameType) {
            0 -> {
                deleteFilterItem(1)
                deleteFilterItem(2)
            }
            1 -> {
                deleteFilterItem(2)
                addFilterItem("游戏类型", CloudGameClassifiedGameLibLabel(1, "端游"))
            }
            2 -> {
                deleteFilterItem(1)
                addFilterItem("游戏类型", CloudGameClassifiedGameLibLabel(2, "手游"))
            }
        }
        mIBaseListView?.onSelectItemsChange()
        FigLibraryTabsHelper.onUpdateState(this)
    }

    override fun getHandleData(): ArrayList<FigLibraryTabsHelper.CloudGameClassifiedGameLibLabelInfosEpx> {
        return mHandleData
    }
}
