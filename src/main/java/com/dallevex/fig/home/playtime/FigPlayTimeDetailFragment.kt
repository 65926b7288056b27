/*
 * Shows play-time records as a recycler list with pull-to-refresh, load-more, empty and error
 * status views and network handling, all set up in buildFragmentConfig. A gesture reaches
 * refresh(), which asks the presenter for page zero or for the next page. The presenter answers
 * through onDataArrived. That method switches to the main thread, then either shows the empty
 * state or gives the rows to endRefresh, which replaces the list or appends to it.
 */
package com.dallevex.fig.home.playtime

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.RefreshViewConfigBuilder
import com.duowan.kiwi.listframe.StatusViewConfigBuilder
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.duowan.kiwi.listframe.feature.RefreshFeature
import com.duowan.kiwi.listframe.feature.ViewStatusFeature
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.playtime.presenter.FigPlayTimeDetailPresenter
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.dallevex.mtp.logwrapper.KLog

class FigPlayTimeDetailFragment : FigBaseListRecyclerFragment<FigPlayTimeDetailPresenter, HeaderFooterListLineAdapter>(), IFigPlayTimeDetailView {

    companion object {
        const val TAG = "FigPlayTimeDetailFragment"
    }

    /**
     * Created in buildFragmentConfig and set as the refresh header; kept so the instance stays
     * reachable.
     */
    var mHeader: FigRefreshHeader? = null

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        mHeader = FigRefreshHeader(activity)
        val refreshBuilder = buildDefaultRefreshBuilder()
        refreshBuilder.setHeader(mHeader)
        refreshBuilder.setStyleId(80)
        val refreshFeature = refreshBuilder.build()
        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this)
        // This fragment is the refresh listener, so refresh gestures arrive in refresh() below.
        refreshFeature.setRefreshListener(this)

        val emptyView = FigListEmptyView()
        val errorView = FigListLoadingView()
        val builder = buildDefaultStatusView()
        builder.setEmptyView(emptyView)
        builder.setErrorView(errorView)
        builder.setShowEmptyView(true)
        val statusFeature = builder.build()
        val netFeature = NetFeature(this, this)

        val featureBuilder = FeatureConfig.Builder(this)
        featureBuilder.setRefreshFeature(refreshFeature)
        featureBuilder.setLoadMoreFeature(loadMoreFeature)
        featureBuilder.setViewStatusFeature(statusFeature)
        featureBuilder.setNetFeature(netFeature)
        return featureBuilder
    }

    override fun getContentViewId(): Int {
        return R.layout.fig_play_time_detail_fragment
    }

    override fun createPresenter(): FigPlayTimeDetailPresenter {
        return FigPlayTimeDetailPresenter(this)
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // mListView is set up by super.initView; the layout manager is swapped only if that
        // produced a list.
        if (null != mListView) {
            mListView.layoutManager = ControlSpeedLayoutManager(activity, RecyclerView.VERTICAL, false, 3)
        }
    }

    override fun onDataArrived(data: MutableList<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean) {
        // View updates from the presenter's callback are posted to the main thread whatever thread
        // delivers them.
        BaseApp.runOnMainThread {
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            // A first page with no rows shows the empty message and turns off load-more. An empty
            // load-more page still goes through endRefresh with ADD_TO_TAIL and the server's
            // hasMore.
            if (data.isNullOrEmpty() && refresh) {
                endEmptyRefresh(R.string.game_list_empty)
                setHasMore(false)
            } else {
                endRefresh(data, if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
            }
        }
    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode) {
        KLog.info(TAG, "refresh=%s", refreshMode)
        // Every mode other than REPLACE_ALL counts as load-more, so ADD_TO_TAIL makes the
        // presenter move to the next page.
        val isLoadMore = refreshMode != RefreshListener.RefreshMode.REPLACE_ALL
        mPresenter.fetchPlayTimeList(isLoadMore)
    }

}
