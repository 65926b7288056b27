/*
 * Shows a vertically scrolling game library with two sort tabs, a filter dialog and a horizontal
 * strip of chosen filter items. An optional resource banner can sit at the top of the list. A tab
 * click or filter change leads to refresh, which asks GameStorePresenterEpx for a page using the
 * presenter's mode and tag filter plus this fragment's mSortType. The presenter answers through
 * onDataArrived and onResourceBannerArrived, and both switch to the main thread before touching
 * the list. The presenter is reachable from FigLibraryStaticModelEpx only between onCreate and
 * onDestroy.
 */
package com.dallevex.fig.home.librarypro

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.Interval
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.banner.FigResourceBannerView
import com.dallevex.fig.home.component.FigBannerResourceComponent
import com.dallevex.fig.home.game.FigGameListAdapter
import com.dallevex.fig.home.game.module.FigGameLibraryDuplication
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.library.view.FigHorizontalRecycleView
import com.dallevex.fig.home.librarypro.presenter.GameStorePresenterEpx
import com.dallevex.fig.home.librarypro.statics.FigLibraryStaticModelEpx
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.home.subject.FigTopGameItemDecoration
import com.dallevex.fig.home.widget.game.FigBannerViewPager
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.trace.FigStartGameReporter
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.raldavex.collections.ListEx

class FigGameLibraryFragmentEpx : FigBaseListRecyclerFragment<GameStorePresenterEpx, FigGameListAdapter>(), IGameStoreFragmentEpx, FigGameLibraryFilterDialogFragment.GameLibraryFilterListener {

    val TAG = "FigGameLibraryFragment"
    /**
     * Sort codes passed to the presenter and returned by getSortType: 0 means the hot tab and 1
     * means the new tab.
     */
    var HOT_GAME_LIBRARY_SORT = 0
    val NEW_GAME_LIBRARY_SORT = 1

    var mFilterTextView: TextView? = null
    private var mFilterSelectedRecyclerView: FigHorizontalRecycleView? = null

    private var mSelectItemLayoutOne: LinearLayout? = null
    private var mSelectItemLayoutTwo: LinearLayout? = null

    var mInterval: Interval = Interval(1000L, 257)

    /**
     * The current sort, which starts on the hot tab. refresh reads it, and the tab listeners
     * compare against it so that choosing the already active tab does not reload.
     */
    var mSortType: Int = HOT_GAME_LIBRARY_SORT

    override fun createPresenter(): GameStorePresenterEpx {
        return GameStorePresenterEpx(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes the presenter through the static model so other code can reach it; onDestroy
        // clears it again.
        FigLibraryStaticModelEpx.attachGameStorePresenter(mPresenter)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both the passed hint and the base class's isVisibleToUser() must be true before the
        // enter and show reports fire.
        if (isVisibleToUser && isVisibleToUser()) {
            FigReportConst.reportEnterLibraryFragment()
            FigReportConst.reportShowLibraryFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FigLibraryStaticModelEpx.attachGameStorePresenter(null)
    }


    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        val header = FigRefreshHeader(activity)
        val refresh = buildDefaultRefreshBuilder().apply {
            setHeader(header)
            styleId = 80
        }.build()
        val loadMore = LoadMoreFeature(R.id.content_view, this)
        // Pull to refresh calls back into refresh(mode) on this fragment.
        refresh.setRefreshListener(this)

        val emptyView = FigListEmptyView()
        val loadingView = FigListLoadingView()
        val errorView = FigNetErrorView()
        val viewStatus = buildDefaultStatusView().apply {
            setEmptyView(emptyView)
            setLoadingView(loadingView)
            setErrorView(errorView)
            setShowEmptyView(true)
        }.build()
        val netFeature = NetFeature(this, this)
        return FeatureConfig.Builder(this).apply {
            setRefreshFeature(refresh)
            setLoadMoreFeature(loadMore)
            setViewStatusFeature(viewStatus)
            setNetFeature(netFeature)
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Vertical and not reversed; the last argument goes to ControlSpeedLayoutManager as given.
        return ControlSpeedLayoutManager(activity, LinearLayoutManager.VERTICAL, false, 8)
    }

    override fun getContentViewId(): Int {
        return R.layout.fig_homepage_game_library_fragment_epx
    }

    override fun initView(view: View?) {
        super.initView(view)

        mListView.addItemDecoration(FigTopGameItemDecoration(true, BaseApp.gContext.resources.getDimension(R.dimen.dp0_half)
                , 0, BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp94)))

        val gameTabBottomOne = view?.findViewById<TextView>(R.id.tv_fig_game_library_tab_bottom_one)
        val gameTabBottomTwo = view?.findViewById<TextView>(R.id.tv_fig_game_library_tab_bottom_two)

        val gameTabOne = view?.findViewById<TextView>(R.id.tv_fig_game_library_tab_text_one)
        val gameTwo = view?.findViewById<TextView>(R.id.tv_fig_game_library_tab_text_two)

        mSelectItemLayoutTwo = view?.findViewById(R.id.layout_fig_game_library_tab_item_two)
        mSelectItemLayoutOne = view?.findViewById(R.id.layout_fig_game_library_tab_item_one)


        // Reports the hot selection up front because mSortType starts on the hot tab and no click
        // happens at startup.
        FigReportConst.setLibrarySelect("热门")
        FigStartGameReporter.setLibrarySelect(FigStartGameReporter.SELECT_HOT)

        // Every click scrolls to the top. The tab is restyled and reloaded only when the sort
        // actually changes and an activity is attached, because resources needs a context. The
        // selected tab gets 16sp text in black1 with its underline shown; the other gets 14sp in
        // black2 with its underline hidden.
        mSelectItemLayoutOne?.setOnClickListener {
            returnTop()
            if (mSortType != HOT_GAME_LIBRARY_SORT && null != getActivity()) {
                gameTabOne?.setTextColor(resources.getColor(R.color.text_black1_color))
                gameTabOne?.textSize = 16f
                gameTabBottomOne?.visibility = View.VISIBLE
                gameTabBottomTwo?.visibility = View.INVISIBLE
                gameTwo?.textSize = 14f
                gameTwo?.setTextColor(resources.getColor(R.color.text_black2_color))
                onFilterRequest(HOT_GAME_LIBRARY_SORT)
                FigReportConst.setLibrarySelect("热门")
                FigStartGameReporter.setLibrarySelect(FigStartGameReporter.SELECT_HOT)
            }
        }

        // Mirror of the hot tab listener, switching to sort 1 and reporting the new selection
        // instead.
        mSelectItemLayoutTwo?.setOnClickListener {
            returnTop()
            if (mSortType != NEW_GAME_LIBRARY_SORT && null != getActivity()) {
                gameTwo?.setTextColor(resources.getColor(R.color.text_black1_color))
                gameTwo?.textSize = 16f
                gameTabBottomTwo?.visibility = View.VISIBLE
                gameTabBottomOne?.visibility = View.INVISIBLE
                gameTabOne?.textSize = 14f
                gameTabOne?.setTextColor(resources.getColor(R.color.text_black2_color))
                onFilterRequest(NEW_GAME_LIBRARY_SORT)
                FigReportConst.setLibrarySelect("最新")
                FigStartGameReporter.setLibrarySelect(FigStartGameReporter.SELECT_NEW)
            }
        }

        mFilterTextView = view?.findViewById(R.id.tv_fig_game_library_header_select)
        // Opens the filter dialog with this fragment as its GameLibraryFilterListener, then
        // reports the click.
        view?.findViewById<View>(R.id.layout_fig_game_library_header_select)?.setOnClickListener {
            val dialogFragment = FigGameLibraryFilterDialogFragment()
            dialogFragment.show(activity?.supportFragmentManager, this)
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_LIBRARY_SELECT_CLICK.figReportEntity).reportEvent()
        }
        mFilterSelectedRecyclerView = view?.findViewById(R.id.view_fig_game_library_recycler_view)

    }

    /**
     * Position 0 selects the hot tab and any other value selects the new tab. Because performClick
     * runs the listeners above, picking the active tab only scrolls to the top. Before initView
     * both layouts are null and nothing happens.
     */
    fun setSelectTab(position: Int) {
        if (position == 0) {
            mSelectItemLayoutOne?.performClick()
        } else mSelectItemLayoutTwo?.performClick()
    }

    /**
     * mSortType must be stored first because refresh reads it when building the request.
     */
    fun onFilterRequest(sortType: Int) {
        mSortType = sortType
        refresh(RefreshListener.RefreshMode.REPLACE_ALL)
    }

    /**
     * Removes the entry at postion from the selected filter strip and notifies its adapter.
     */
    override fun deleteFilterItem(postion: Int) {
        mFilterSelectedRecyclerView?.removeAndNotify(postion)
    }

    /**
     * Null until initView has found the strip.
     */
    override fun getSelectDataSource(): List<LineItem<*, *>>? {
        return mFilterSelectedRecyclerView?.getListLineRecyclerViewAdapter()?.dataSource
    }

    override fun addFilterItem(item: LineItem<*, *>, postion: Int) {
        mFilterSelectedRecyclerView?.insertAndNotify(item, postion)
    }

    /**
     * Only REPLACE_ALL passes false as the last argument and asks for a fresh first page. Any
     * other mode, null included, passes true. The mode and tag filter come from the presenter;
     * only the sort comes from this fragment.
     */
    override fun refresh(mode: RefreshListener.RefreshMode?) {
        val isReplaceAll = mode == RefreshListener.RefreshMode.REPLACE_ALL
        mPresenter.fetchLibraryGameList(mPresenter.getMode(), mPresenter.getTagFilter(), mSortType, !isReplaceAll)
    }

    /**
     * A change in the selected filters restarts the list with a full replacement.
     */
    override fun onSelectItemsChange() {
        startRefresh(RefreshListener.RefreshMode.REPLACE_ALL)
    }

    override fun removeAll() {
        mFilterSelectedRecyclerView?.removeAll()
    }

    /**
     * Results are applied on the main thread. For a null or empty list with isReplaceAll, the list
     * is cleared and load more is turned off. An empty list with isReplaceAll false goes to the
     * else branch and keeps the given hasMore. For example, (empty, false, true) appends nothing
     * and still allows more loading.
     */
    override fun onDataArrived(list: MutableList<LineItem<*, *>>?, isReplaceAll: Boolean, hasMore: Boolean) {
        BaseApp.runOnMainThread {
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s", list, isReplaceAll, hasMore)
            if ((list == null || list.isEmpty()) && isReplaceAll) {
                endRefresh(list, RefreshListener.RefreshMode.REPLACE_ALL)
                setHasMore(false)
            } else {
                val mode = if (isReplaceAll) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL
                endRefresh(list, mode)
                setHasMore(hasMore)
                // Posted so the visibility pass runs after the new rows are laid out and any
                // banner pager inside them can be found.
                mListView.post {
                    onVisibleChanged(isVisibleToUser())
                }
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the content below the status bar.
        view.setPadding(0, SystemUiUtils.getStatusBarHeight(), 0, 0)
    }

    override fun getSortType(): Int {
        return mSortType
    }

    override fun onReset() {
        mPresenter.reset()
    }

    override fun gotoGameLibrary(areaId: Int) {
        // Calls the default implementation in IGameStoreFragmentEpx explicitly, as do the two
        // overrides that follow.
        super<IGameStoreFragmentEpx>.gotoGameLibrary(areaId)
    }

    override fun scrollToPosition(position: Int) {
        super<IGameStoreFragmentEpx>.scrollToPosition(position)
    }

    override fun onAnnouncementArrived(info: CloudGameNoticeInfo?) {
        super<IGameStoreFragmentEpx>.onAnnouncementArrived(info)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FigGameLibraryDuplication.unbindFirstCloudGame(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    // 插入、更新或移除列表顶部的banner模块
    override fun onResourceBannerArrived(data: ArrayList<CloudGameBannerResourceItem>?) {
        // Runs on the main thread and looks for the first row holding a banner view object.
        // Non-null data with no banner inserts a new banner row at index 0. Non-null data with an
        // existing banner hands the data to that row's bound view; if no view holder is bound, the
        // nullable chain skips the update. An empty but non-null list still counts as data.
        BaseApp.runOnMainThread {
            var newbannerComp: LineItem<*, *>? = null
            for (lineItem in getDataSource())
                if (lineItem?.viewObjectValue is FigBannerResourceComponent.ViewObject) {
                    newbannerComp = lineItem
                    break
                }
            // Stays null when data is null, so the elvis below can tell "no banner data" apart
            // from an update.
            var hasUpdate: Boolean? = null
            data?.let {
                if (newbannerComp == null) {
                    insertAndNotify(FigGameListPresenter.createBannerResourceComponent(data), 0)
                } else {
                    // 直接更新已有模块的数据
                    var oldBanner = (mListView?.adapter as ListLineRecyclerViewAdapter?)?.getListLineContext()
                            ?.getListLineComponent(newbannerComp,
                                    ListEx.indexOf(getDataSource(), newbannerComp)) as FigBannerResourceComponent?
                    (oldBanner?.getViewHolder() as FigBannerResourceComponent.ViewHolder?)?.mFigBannerResourceView?.setData(data)
                }
                mListView.post { onVisibleChanged(isVisibleToUser()) }
                hasUpdate = true
            }
            // When data was null, any existing banner row is removed; otherwise hasUpdate is true
            // and nothing is removed.
            hasUpdate ?: newbannerComp?.let { removeAndNotify(it) }
        }
    }


    /**
     * Starts or stops every banner pager in the list's child views. It calls FigBannerViewPager
     * directly and reaches FigResourceBannerView through its mFigPager.
     */
    private fun onVisibleChanged(visible: Boolean) {
        findItemChildViewByClass(FigBannerViewPager::class.java) { t ->
            if (visible) {
                t?.onVisible()
            } else {
                t?.onInvisible()
            }
        }
        findItemChildViewByClass(FigResourceBannerView::class.java) {
            it?.apply {
                if (visible) {
                    mFigPager?.onVisible()
                } else {
                    mFigPager?.onInvisible()
                }
            }
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Keeps the banner pagers running only while the fragment is visible to the user.
        onVisibleChanged(true)
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        onVisibleChanged(false)
    }
}
