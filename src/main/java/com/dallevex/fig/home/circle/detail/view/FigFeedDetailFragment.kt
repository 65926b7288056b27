/*
 * Shows one moment and its comments in a refreshable list loaded by FigFeedDetailPresenter.
 * onAttach reads the moment id and the open-reply flag from the arguments. A full refresh asks the
 * presenter for the moment, and the rows come back through onDataArrived, which updates the list
 * on the main thread. Between onCreate and onDestroy the fragment is registered with ArkUtils, so
 * new-comment and comment-like events change rows in place. The IFigFeedDetailFragment callbacks
 * open bottom sheets, reply dialogs, image previews and shared-game lists, or close the page once
 * the moment is gone.
 */
package com.dallevex.fig.home.circle.detail.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.duowan.HUYA.CGCommentInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.circle.FigBottomSheetDialogManager
import com.dallevex.fig.home.circle.FigFeedDetailActivity
import com.dallevex.fig.home.circle.detail.CommentType
import com.dallevex.fig.home.circle.detail.event.CommentLikeEvent
import com.dallevex.fig.home.circle.detail.event.NewCommentEvent
import com.dallevex.fig.home.circle.detail.presenter.FigFeedDetailPresenter
import com.dallevex.fig.home.circle.inner.IFigFeedDetailFragment
import com.dallevex.fig.home.component.FigMomentDetailComponent
import com.dallevex.fig.home.noisbn.view.FigNoISBNShareListAlert
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.draviria.krouter.KRouter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * A moment's detail page: the moment itself, then its comments with their replies. The moment id
 * and whether to open the reply box at once come from the arguments that FigFeedDetailActivity
 * sets.
 */
class FigFeedDetailFragment : FigBaseListRecyclerFragment<FigFeedDetailPresenter, HeaderFooterListLineAdapter>(), IFigFeedDetailFragment {

    companion object {
        const val TAG = "FigFeedDetailFragment"
    }

    /**
     * If the argument is missing this stays empty, and that empty id is what the presenter is
     * asked to load.
     */
    private var mMomentId: String = ""
    /**
     * Cleared the first time the reply box opens, so later refreshes do not open it again.
     */
    private var mShowComment: Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.fig_feed_detail_fragment
    }

    override fun createPresenter(): FigFeedDetailPresenter {
        return FigFeedDetailPresenter(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach, which runs before onCreate and the first refresh, so the presenter
        // already has the id when it is first asked.
        arguments?.let {
            mMomentId = it.getString(FigFeedDetailActivity.PARAM_MOMENT_ID) ?: ""
            mShowComment = it.getBoolean(FigFeedDetailActivity.PARAM_SHOW_COMMENT, false)
        }
    }

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        val refreshBuilder = buildDefaultRefreshBuilder()
        refreshBuilder.setHeader(FigRefreshHeader(activity))
        val refreshFeature = refreshBuilder.build()
        // With this fragment as the refresh listener, pull-to-refresh calls refresh with
        // REPLACE_ALL.
        refreshFeature.setRefreshListener(this)

        val viewStatusBuilder = buildDefaultStatusView()
        viewStatusBuilder.setEmptyView(FigListEmptyView())
        viewStatusBuilder.setErrorView(FigNetErrorView())
        viewStatusBuilder.setLoadingView(FigListLoadingView())
        // This lets endEmptyRefresh in onDataArrived show FigListEmptyView when a full refresh has
        // no rows.
        viewStatusBuilder.setShowEmptyView(true)

        val builder = FeatureConfig.Builder(this)
        builder.setRefreshFeature(refreshFeature)
        builder.setLoadMoreFeature(LoadMoreFeature(R.id.content_view, this))
        builder.setViewStatusFeature(viewStatusBuilder.build())
        builder.setNetFeature(NetFeature(this, this))
        return builder
    }

    override fun initView(view: View?) {
        super.initView(view)
        mListView?.layoutManager = LinearLayoutManager(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this registration the @Subscribe methods below never receive events. It is
        // paired with unregister in onDestroy.
        ArkUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    /**
     * The presenter loads the moment with its first page of comments; it has no later pages, so
     * a load-more ends with nothing added.
     */
    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mPresenter.getMomentContent(mMomentId)
        } else {
            // Here data is null and refresh is false, so onDataArrived takes its else branch:
            // endRefresh(null, ADD_TO_TAIL) adds nothing, and setHasMore(false) turns load-more
            // off.
            onDataArrived(null, false, false, null)
        }
    }

    override fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean, page: Int?) {
        // All list and view-status changes are posted to the main thread, so this may be called
        // from any thread.
        BaseApp.runOnMainThread {
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            // Only an empty full refresh shows a status view: the empty view while the network is
            // up, the error view when it is down. An empty load-more goes to the else branch.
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
                // When the page was opened with the show-comment flag, the first refresh that has
                // rows opens the reply box. The moment id fills the moment, parent and reply-to
                // comment slots, so the reply goes to the moment itself. The flag is cleared first
                // so this happens once.
                if (refresh && mShowComment) {
                    mShowComment = false
                    onShowCommentDialog(null, mMomentId, mMomentId, mMomentId, 0, null, CommentType.MOMENT_TYPE, false)
                }
            }
        }
    }

    override fun onShowBottomSheet(isSelf: Boolean, isAdmin: Boolean, momentId: String?, commentId: String?) {
        FigLifecycleManager.runOnMainThread {
            // context is null once the fragment is detached, and then no sheet is shown.
            context?.run {
                FigBottomSheetDialogManager(this, isSelf, isAdmin, momentId, commentId, 0, null,
                        FigBottomSheetDialogManager.SourceType.FEED_DETAIL).show()
            }
        }
    }

    /**
     * The moment was deleted: the page says so and closes.
     */
    override fun onMomentDoesNotExist() {
        BaseApp.runOnMainThread {
            // The toast uses the app context so it works even when the fragment has no activity.
            // In that case the finish call below does nothing.
            ToastUtil.showShortToast(BaseApp.gContext.getString(R.string.fig_feed_not_exist))
            activity?.finish()
        }
    }

    override fun onShowCommentDialog(comment: CGCommentInfo?, momentId: String?, parentId: String?, replyToComId: String?, replyToUid: Long, replyToNickname: String?, commentType: CommentType, isShowMore: Boolean) {
        // A new reply dialog is made on each call and shown in childFragmentManager, so it belongs
        // to this fragment.
        val dialog = FigReplyDialogFragment()
        dialog.setReplyInfo(null, comment, momentId, parentId, replyToComId, replyToUid, replyToNickname, commentType, isShowMore)
        dialog.show(childFragmentManager, FigReplyDialogFragment.TAG)
    }

    override fun onShowImagePreview(imageIndex: Int, picsList: java.util.ArrayList<String>) {
        // The preview route reads the start index, whether GIFs may play, and the list of image
        // URLs from these keys.
        val builder = KRouter.build("gamedetail/gamepreviews")
        builder.putInt("current_position", imageIndex)
        builder.putBoolean("preview_gif_enable", true)
        builder.putStringArrayList("image_url", picsList)
        builder.navigate(activity)
    }

    override fun onShowSharedGames(shareCode: String) {
        FigNoISBNShareListAlert(context, shareCode, "").show(childFragmentManager, "")
    }

    /**
     * A new comment on the moment goes in below the moment; a reply to a comment has already been
     * added to that comment, whose row is drawn again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNewComment(event: NewCommentEvent) {
        if (event.commentType == CommentType.MOMENT_TYPE) {
            // Index 1 relies on the moment row being at position 0.
            insertAndNotify(mPresenter.createCommentItem(event.commentInfo), 1)
            return
        }
        // Only the first row whose extra-bundle comment id matches is redrawn. Payload 0 asks for
        // a partial rebind, not a full one.
        dataSource.forEachIndexed { index, item ->
            val viewObject = item.viewObjectValue
            if (viewObject is FigMomentDetailComponent.ViewObject &&
                    viewObject.extraBundle.getString(FigFeedDetailPresenter.EXTRA_BUNDLE_KEY) == event.commentInfo.sCommentId) {
                notifyItemChanged(index, 0)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onCommentLike(event: CommentLikeEvent) {
        // The presenter finds and updates the matching comment. The fragment changes no rows here
        // itself.
        mPresenter.updateLike(event.commentId, event.likeCount, event.isLiked)
    }
}
