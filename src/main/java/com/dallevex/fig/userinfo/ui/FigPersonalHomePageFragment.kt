/*
 * Runs the list page for one user id. onCreate reads the id, the presenter fetches data with it,
 * and the results come back through onDataArrived, which updates the list on the main thread. The
 * feature config wires pull-to-refresh, load-more on content_view, the status views and the net
 * feature, each with this fragment as its listener. refresh chooses between a full reload and the
 * next page. The presenter stays registered with ArkUtils from onCreate until onDestroy.
 */
package com.dallevex.fig.userinfo.ui

import android.os.Bundle
import android.view.Gravity
import com.duowan.HUYA.CGMonGameInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.fig.userinfo.impl.R
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.home.circle.FigBottomSheetDialogManager
import com.dallevex.fig.home.noisbn.view.FigNoISBNShareListAlert
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.dallevex.fig.userinfo.presenter.FigPersonalHomePagePresenter

/**
 * The personal home page of the user whose "uid" argument it gets (the logged-in user by
 * default): the profile card, the game experience and the user's moments, paged by the presenter.
 */
class FigPersonalHomePageFragment :
    FigBaseListRecyclerFragment<FigPersonalHomePagePresenter<FigPersonalHomePageFragment>, HeaderFooterListLineAdapter>(),
    IFigPersonalHomePageFragment {

    /**
     * Stays 0 until onCreate sets it; every refresh passes it to the presenter.
     */
    private var mUid: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id falls back to the logged-in user's lUid both when there are no arguments and when
        // "uid" is absent. A "uid" of 0 that is explicitly stored is kept.
        mUid = arguments?.getLong("uid", WupHelper.getUserId().lUid) ?: WupHelper.getUserId().lUid
        super.onCreate(savedInstanceState)
        // This call is paired with the unregister in onDestroy: registration comes after
        // super.onCreate, and unregistration comes before super.onDestroy.
        ArkUtils.register(mPresenter)
    }

    override fun onDestroy() {
        ArkUtils.unregister(mPresenter)
        super.onDestroy()
    }

    override fun getContentViewId(): Int = R.layout.fig_personal_homepage_fragment

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        val refreshBuilder = buildDefaultRefreshBuilder()
        refreshBuilder.setHeader(FigRefreshHeader(activity))
        refreshBuilder.setStyleId(Gravity.BOTTOM)
        val refreshFeature = refreshBuilder.build()
        // Pull-to-refresh calls back into this fragment's refresh.
        refreshFeature.setRefreshListener(this)

        val statusViewBuilder = buildDefaultStatusView()
        statusViewBuilder.setEmptyView(FigListEmptyView())
        statusViewBuilder.setErrorView(FigNetErrorView())
        statusViewBuilder.setLoadingView(FigListLoadingView())
        statusViewBuilder.setShowEmptyView(true)

        val builder = FeatureConfig.Builder(this)
        builder.setRefreshFeature(refreshFeature)
        // Load-more watches the content_view list and reports to this fragment.
        builder.setLoadMoreFeature(LoadMoreFeature(R.id.content_view, this))
        builder.setViewStatusFeature(statusViewBuilder.build())
        builder.setNetFeature(NetFeature(this, this))
        return builder
    }

    override fun createPresenter(): FigPersonalHomePagePresenter<FigPersonalHomePageFragment> =
        FigPersonalHomePagePresenter(this)

    /**
     * A full refresh fetches everything again; any other mode loads the next page of moments.
     */
    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        // A null mode, like every mode other than REPLACE_ALL, takes the next-page branch.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mPresenter.fetchCategoryData(mUid)
        } else {
            mPresenter.fetchCloudGameUserMomentList(mUid)
        }
    }

    override fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean) {
        // endRefresh and setHasMore run inside the same posted block, in that order, whatever
        // thread onDataArrived is called from.
        BaseApp.runOnMainThread {
            endRefresh(data, if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
            setHasMore(hasMore)
        }
    }

    override fun onShowBottomSheet(isSelf: Boolean, isAdmin: Boolean, momentId: String?, commentId: String?, gameInfo: CGMonGameInfo?) {
        BaseApp.runOnMainThread {
            // If the fragment has no context by the time the block runs, no sheet is shown.
            context?.let {
                // The sheet's reports take a list position, which this page does not pass: 0 is sent.
                FigBottomSheetDialogManager(it, isSelf, isAdmin, momentId, commentId, 0, gameInfo,
                    FigBottomSheetDialogManager.SourceType.PERSON_INFO).show()
            }
        }
    }

    override fun onShowSharedGames(shareCode: String) {
        // An empty string is passed both as the alert's third argument and as its fragment tag.
        FigNoISBNShareListAlert(context, shareCode, "").show(childFragmentManager, "")
    }
}
