/*
 * Shows one comment's detail page as a refreshable, pageable list, with a bottom bar for replying
 * to it. buildFragmentConfig wires refresh, load-more, status views and network watching to this
 * fragment, so pulls and page loads reach refresh(). refresh() sends a full reload to the
 * presenter's detail-page request and other modes to its comment-list request. The presenter
 * answers through onDataArrived and onMomentData, which both post to the main thread. The ids must
 * already have been read in onAttach, or refresh() only shows an empty state.
 */
package com.dallevex.fig.gamedetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.presenter.FigGameDetailCommentPresenter
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader

class FigGameDetailCommentFragment : FigBaseListRecyclerFragment<FigGameDetailCommentPresenter, HeaderFooterListLineAdapter>(), IFigGameDetailCommentFragment {
    companion object {
        const val TAG = "FigGameDetailCommentFragment"

    }
    private var mFirstReport = true
    private var mGameId: String? = null
    /**
     * Set from the fragment arguments in onAttach; the reply id and the show-reply flag are handed
     * to the presenter on the first full reload only.
     */
    private var mCommentId: String? = null
    private var mCommenReplytId: String? = null
    private var mShowReply: Boolean = false
    private var mReplyTextView: TextView? = null
    private var mReplyButton: RelativeLayout? = null

    /**
     * Kept as a field so onDestroyView can detach this same header from whatever parent holds it.
     */
    private var mHeader: FigRefreshHeader? = null


    override fun getContentViewId(): Int {
        return R.layout.fig_game_detail_comment_fragment;
    }


    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        mHeader = FigRefreshHeader(activity)
        val refreshFeatureBuilder = buildDefaultRefreshBuilder()
        refreshFeatureBuilder.setHeader(mHeader)
        // The header and the style id are set on the builder before build(), so the built feature
        // has them.
        refreshFeatureBuilder.setStyleId(80)

        val refreshFeature = refreshFeatureBuilder.build()

        // Load-more works on the R.id.content_view list and reports back to this fragment.
        val loadFeature = LoadMoreFeature(R.id.content_view, this)


        // Pull-to-refresh calls this fragment's refresh().
        refreshFeature.setRefreshListener(this)
        //初始化statusview
        val emptyView = FigListEmptyView()
        val errorView = FigListLoadingView()
        val netErrorView = FigNetErrorView()


        val viewStatusFeatureBuilder = buildDefaultStatusView()
        viewStatusFeatureBuilder.setEmptyView(emptyView)
        // The error slot gets the network-error view, and the loading slot gets
        // FigListLoadingView.
        viewStatusFeatureBuilder.setErrorView(netErrorView)
        viewStatusFeatureBuilder.setLoadingView(errorView)
        viewStatusFeatureBuilder.setShowEmptyView(true)

        val viewStatusFeature = viewStatusFeatureBuilder.build()


        //初始化网络监听
        val netFeature = NetFeature(this, this)

        //初始化config,将feature注册进config
        val builder = FeatureConfig.Builder(this)
        builder.setRefreshFeature(refreshFeature)
        builder.setLoadMoreFeature(loadFeature)
        builder.setViewStatusFeature(viewStatusFeature)
        builder.setNetFeature(netFeature)
        return builder
    }

    /**
     * The last visible position, but never below 2: a last visible 0 gives 2, and 5 gives 5.
     */
    val insertPostion: Int
        get() {
            val postion = lastVisiblePosition
            return if (postion < 2) 2 else postion
        }

    override fun initView(view: View?) {
        super.initView(view)
        mReplyButton = view?.findViewById<RelativeLayout>(R.id.relayout_comment_detail_reply_bottom_layout)
        mReplyTextView = view?.findViewById<TextView>(R.id.tv_comment_detail_reply_bottom)

        // mListView may be null here, so the layout manager and divider are set only when it
        // exists.
        mListView?.let{
            val layoutManager = LinearLayoutManager(activity)
            it.layoutManager = layoutManager
            //set divider
            it.addItemDecoration(
                    FigGameDetailListItemDecoration(0, BaseApp.gContext.resources.getDimension(R.dimen.dp32).toInt(),
                            BaseApp.gContext.resources.getDimension(R.dimen.dp32).toInt())
            )
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
    }

    /**
     * REPLACE_ALL asks for the whole detail page; any other mode asks for more comments with that
     * mode and no reply id.
     */
    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        KLog.info(TAG, "refresh=%s", refreshMode)
        if(mCommentId != null && mGameId != null) {
            if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
                mPresenter.getCloudGameMomentDetailPage(mGameId!!, mCommentId!!, mCommenReplytId, mShowReply)
                // Cleared after the first full reload, so later reloads do not reopen the same
                // reply.
                mCommenReplytId = ""
                mShowReply = false
            } else {
                mPresenter.getCloudGameCommentList(mGameId!!, mCommentId!!, null, false, refreshMode)
            }
        }else{
            // Without both ids nothing is requested, and an empty full refresh is reported so a
            // status view shows.
            onDataArrived(null, true, false)
        }
    }

    /**
     * Turns an adapter position into a child index: with first visible 10 and position 12, child 2
     * is scrolled by its top so it reaches the list top. Positions not on screen are ignored.
     */
    override fun scrollRecycleview(position: Int) {
        val childIndex = position - firstVisiblePosition

        if (childIndex >= 0 && childIndex < mListView.childCount) {
            val child = mListView.getChildAt(childIndex)
            mListView.smoothScrollBy(0, child.top)
        }
    }

    override fun scrollToPosition(position: Int) {
        mListView?.smoothScrollToPosition(position)
    }

    override fun createPresenter(): FigGameDetailCommentPresenter {
        return FigGameDetailCommentPresenter(this)
    }

    /**
     * Fills the reply bar with the author's nickname and binds its click to the presenter's
     * replyComment, on the main thread.
     */
    override fun onMomentData(gameId: String, momentDetail: CloudGameMomentDetail) {
        BaseApp.runOnMainThread(Runnable {
            mReplyTextView?.setText(BaseApp.gContext.resources.getString(R.string.fig_game_detail_comment_reply_bottom_button,
                    momentDetail.sNickName))

            mReplyButton?.setOnClickListener {
                // With no activity (fragment detached), the click does nothing.
                val activity: FragmentActivity = getActivity() ?: return@setOnClickListener
                mPresenter?.replyComment(activity, gameId, momentDetail)
            }
        })
    }

    /**
     * Presenter callback; refresh says whether the data replaces the list or is appended at its
     * tail.
     */
    override fun onDataArrived(data: List<LineItem<*,*>>?, refresh : Boolean, hasMore : Boolean){
        //主线程执行，不用postuitask
        BaseApp.runOnMainThread(Runnable {
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s",
                    data,
                    refresh,
                    hasMore
            )
            // An empty full refresh shows the empty view when the network is up and the network
            // error otherwise, and stops load-more. An empty page load falls through and appends
            // nothing.
            if ((data == null || data.isEmpty()) && refresh) {
                if (ArkUtils.networkAvailable()) {
                    endEmptyRefresh(R.string.game_list_empty)
                } else {
                    errorRefresh(R.string.game_list_net_error)
                }
                setHasMore(false)
            } else {
                endRefresh(data, if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
            }
        })
    }

    /**
     * Reads the ids before the first refresh; a missing key leaves the field null, and a missing
     * show_reply gives false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        if(arguments != null) {
            mGameId = arguments.getString("game_id") ?: null
            mCommentId = arguments.getString("comment_id") ?: null
            mCommenReplytId = arguments.getString("comment_reply_id")
            mShowReply = arguments.getBoolean("show_reply")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape is logged as fullscreen.
        KLog.info(TAG, "onConfigurationChanged fullscreen=%s", Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation)
    }

    /**
     * Removes the header view from its parent ViewGroup once the view hierarchy is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHeader?.let {
            val parent : ViewParent? = mHeader?.parent
            if(parent != null && parent is ViewGroup){
                parent.removeView(mHeader)
            }
        }
    }
}
