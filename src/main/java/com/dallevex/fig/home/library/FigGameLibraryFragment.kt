/*
 * Shows a paged, pull-to-refresh list of library games backed by a GameStorePresenter, with empty,
 * loading and network-error status views. Refresh and load-more requests reach refresh(), which
 * asks the presenter for the list using the presenter's current mode and tag filter. Results come
 * back through onDataArrived, which updates the list on the main thread. The presenter is
 * registered with FigLibraryStaticModel between onCreate and onDestroy and is also handed to the
 * store chooser view, while onSelectItemsChange restarts the list with a full replace.
 */
package com.dallevex.fig.home.library

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.RefreshViewConfigBuilder
import com.duowan.kiwi.listframe.StatusViewConfigBuilder
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.duowan.kiwi.listframe.feature.RefreshFeature
import com.duowan.kiwi.listframe.feature.ViewStatusFeature
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.game.FigGameListAdapter
import com.dallevex.fig.home.library.presenter.GameStorePresenter
import com.dallevex.fig.home.library.statics.FigLibraryStaticModel
import com.dallevex.fig.home.library.view.GameStoreChooseLayout
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.subject.FigTopGameItemDecoration
import com.dallevex.fig.home.widget.game.FigBannerViewPager
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader

class FigGameLibraryFragment : FigBaseListRecyclerFragment<GameStorePresenter, FigGameListAdapter>(),
        IGameStoreFragment {

    @JvmField
    val TAG = "FigGameLibraryFragment"

    override fun getContentViewId(): Int {
        return R.layout.fig_homepage_game_library_fragment
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return ControlSpeedLayoutManager(activity, RecyclerView.VERTICAL, false, 8)
    }

    override fun createPresenter(): GameStorePresenter {
        return GameStorePresenter(this)
    }

    /**
     * Builds refresh, load-more, status-view and network features into one config builder for the
     * list frame.
     */
    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        val figRefreshHeader = FigRefreshHeader(activity)
        val refreshBuilder: RefreshViewConfigBuilder = buildDefaultRefreshBuilder()
        refreshBuilder.setHeader(figRefreshHeader)
        refreshBuilder.setStyleId(80)
        val refreshFeature: RefreshFeature = refreshBuilder.build()
        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this)
        // Pull-to-refresh calls back into this fragment, which ends up in refresh() below.
        refreshFeature.setRefreshListener(this)

        val emptyView = FigListEmptyView()
        val figListLoadingView = FigListLoadingView()
        val figNetErrorView = FigNetErrorView()

        val statusBuilder: StatusViewConfigBuilder = buildDefaultStatusView()
        statusBuilder.setEmptyView(emptyView)
        statusBuilder.setLoadingView(figListLoadingView)
        statusBuilder.setErrorView(figNetErrorView)
        // The empty view is enabled so that endEmptyRefresh in onDataArrived has something to
        // show.
        statusBuilder.setShowEmptyView(true)
        val statusFeature: ViewStatusFeature = statusBuilder.build()

        val netFeature = NetFeature(this, this)

        val builder = FeatureConfig.Builder(this)
        builder.setRefreshFeature(refreshFeature)
        builder.setLoadMoreFeature(loadMoreFeature)
        builder.setViewStatusFeature(statusFeature)
        builder.setNetFeature(netFeature)
        return builder
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        mListView.addItemDecoration(
            FigTopGameItemDecoration(
                true,
                BaseApp.gContext.resources.getDimension(R.dimen.dp0_half),
                0,
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp94)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is published to static state for the fragment's lifetime and cleared in
        // onDestroy, so the static model does not keep a destroyed fragment's presenter.
        FigLibraryStaticModel.attachGameStorePresenter(mPresenter)
    }

    override fun onDestroy() {
        super.onDestroy()
        FigLibraryStaticModel.attachGameStorePresenter(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the content below the status bar.
        view.setPadding(0, SystemUiUtils.getStatusBarHeight(), 0, 0)
        val storeView = view.findViewById<GameStoreChooseLayout>(R.id.fig_store_layout)
        storeView.setPresenter(mPresenter)
    }

    override fun onDataArrived(data: List<LineItem<*, *>?>?, refresh: Boolean, hasMore: Boolean) {
        // All list and status changes are posted to the main thread, because the callback's
        // calling thread is not fixed here.
        BaseApp.runOnMainThread {
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            // Only an empty refresh is special. If the network is up, the empty view is shown;
            // otherwise the error view is shown, and load-more is turned off in both cases. An
            // empty load-more page takes the else branch, appends nothing and keeps the caller's
            // hasMore.
            if ((data == null || data.isEmpty()) && refresh) {
                if (ArkUtils.networkAvailable()) {
                    endEmptyRefresh(R.string.game_list_empty)
                } else {
                    errorRefresh(R.string.game_list_net_error)
                }
                setHasMore(false)
            } else {
                // A refresh replaces every item, and a load-more appends to the tail.
                this@FigGameLibraryFragment.endRefresh(data,
                        if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
            }
        }
    }

    override fun onSelectItemsChange() {
        startRefresh(RefreshListener.RefreshMode.REPLACE_ALL)
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // The callback may receive null, and the safe call then skips it.
        findItemChildViewByClass(FigBannerViewPager::class.java) { pager ->
            pager?.onVisible()
        }
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        findItemChildViewByClass(FigBannerViewPager::class.java) { pager ->
            pager?.onInvisible()
        }
    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        // With REPLACE_ALL, iPage is 0 and the last argument is false. Any other mode, including
        // null, gives iPage 1 and true. The third argument is always 0.
        val iPage = if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) 0 else 1
        mPresenter.fetchLibraryGameList(mPresenter.mode, mPresenter.tagFilter, 0, iPage != 0)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both the incoming flag and the fragment's own visibility check must hold before the
        // enter and show events are reported.
        if (isVisibleToUser && isVisibleToUser()) {
            FigReportConst.reportEnterLibraryFragment()
            FigReportConst.reportShowLibraryFragment()
        }
    }
}
