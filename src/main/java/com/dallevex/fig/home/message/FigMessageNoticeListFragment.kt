/*
 * Displays the message notice list through the list framework. buildFragmentConfig wires
 * pull-to-refresh with a custom header, load-more on content_view, empty, error and loading status
 * views, and a network feature. Every refresh, whatever its mode, asks the presenter to fetch the
 * list. The presenter answers through onDataArrived, which moves to the main thread and either
 * shows an empty or network-error state or adds the items and updates whether more can be loaded.
 * The remaining methods let callers scroll the list to a position.
 */
package com.dallevex.fig.home.message

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.recyclerview.widget.LinearLayoutManager

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.duowan.kiwi.listframe.feature.RefreshFeature
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.home.R
import com.dallevex.fig.home.message.presenter.FigMessageNoticeListPresenter
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader

/**
 * @File FigMessageNoticeListFragment.kt
 */
class FigMessageNoticeListFragment : FigBaseListRecyclerFragment<FigMessageNoticeListPresenter, HeaderFooterListLineAdapter>(), IFigMessageNoticeListFragment {

    companion object {
        const val TAG = "FigGameDetailCommentFragment"
    }

    /**
     * Kept as a field so onDestroyView can detach it; it is created with the activity as its
     * context.
     */
    private var mHeader: FigRefreshHeader? = null

    override fun getContentViewId(): Int {
        return R.layout.fig_message_notice_list_fragment
    }

    override fun createPresenter(): FigMessageNoticeListPresenter {
        return FigMessageNoticeListPresenter(this)
    }

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        mHeader = FigRefreshHeader(activity)
        val refreshBuilder = buildDefaultRefreshBuilder()
        refreshBuilder.apply {
            header = mHeader
            styleId = 80
        }
        val refreshFeature: RefreshFeature  = refreshBuilder.build()
        val loadMoreFeature: LoadMoreFeature = LoadMoreFeature(R.id.content_view, this)
        // Routes pull-to-refresh gestures to this fragment's refresh method.
        refreshFeature.setRefreshListener(this)

        val emptyView = FigListEmptyView()
        val errorView = FigNetErrorView()
        val loadingView = FigListLoadingView()
        val ssBuilder = buildDefaultStatusView()
        ssBuilder.setEmptyView(emptyView)
        ssBuilder.setErrorView(errorView)
        ssBuilder.setLoadingView(loadingView)
        ssBuilder.setShowEmptyView(true)
        val stateFeature = ssBuilder.build()
        val netFeature = NetFeature(this, this)

        val configBuilder = FeatureConfig.Builder(this)
        configBuilder.setRefreshFeature(refreshFeature)
        configBuilder.setLoadMoreFeature(loadMoreFeature)
        configBuilder.setViewStatusFeature(stateFeature)
        configBuilder.setNetFeature(netFeature)
        return configBuilder
    }

    override fun initView(view: View?) {
        super.initView(view)
        if (mListView != null) {
            val layoutManger = LinearLayoutManager(activity)
            mListView.layoutManager = layoutManger
            mListView.addItemDecoration(FigMessageNoticeListItemDecoration(0, 0, 0));
        }
        // Reports a page-show event each time the view is initialised.
        FigReportEvent.newEvent(ReportHomeEventEnum.MESSAGE_NOTICE_PAGE_SHOW.figReportEntity).reportEvent();
    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        KLog.info(TAG, "refresh=%s", refreshMode);
        // refreshMode is only logged, so every mode triggers the same full fetch; the non-null
        // assertion throws if the presenter has not been created.
        mPresenter!!.fetchMessageNoticeList();
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDataArrived(data: MutableList<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean) {
        // Posting to the main thread means views are only touched there, whichever thread calls
        // this.
        BaseApp.runOnMainThread(Runnable {
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            // Only an empty refresh counts as empty. With refresh=true and no items, the empty
            // text shows when online or the network error when offline, and load-more stops. With
            // refresh=false and no items, the else branch runs, appends nothing and keeps the
            // caller's hasMore.
            if ((data == null || data.isEmpty()) && refresh) {
                if (ArkUtils.networkAvailable()) {
                    endEmptyRefresh(R.string.game_list_empty)
                } else {
                    errorRefresh(R.string.game_list_net_error)
                }
                setHasMore(false)
            } else {
                // A refresh replaces every item, while a load-more page is appended to the tail.
                endRefresh(data, if(refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mHeader != null) {
            // A View can have only one parent, so the header is removed from whichever ViewGroup
            // holds it once this view is destroyed.
            val parent: ViewParent? = mHeader!!.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(mHeader)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig);
        // Only logs whether the new orientation is landscape; nothing is re-laid out here.
        val full = Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation
        KLog.info(TAG, "onConfigurationChanged fullscreen=%s", full)
    }

    fun getInsertPostion(): Int {
        // Returns the last visible position but never less than 2; for example, 0 becomes 2 and 7
        // stays 7.
        var position = getLastVisiblePosition()
        if (position < 2) {
            position = 2;
        }
        return position;
    }

    override fun scrollRecycleview(position: Int) {
        // Turns an adapter position into a child index among the visible rows; for example, first
        // visible 3 and position 5 give index 2. Positions that are off screen return without
        // scrolling.
        val childIndex = position - getFirstVisiblePosition()
        if (childIndex < 0 || childIndex >= mListView.getChildCount()) {
            return
        }
        val child = mListView.getChildAt(childIndex)
        // Scrolling by the child's top moves that row to the top edge of the list.
        mListView.smoothScrollBy(0, child.getTop())
    }

    override fun scrollToPosition(position: Int) {
        // Does nothing while the list view is null.
        mListView?.smoothScrollToPosition(position)
    }
}
