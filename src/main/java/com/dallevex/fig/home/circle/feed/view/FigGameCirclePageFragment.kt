package com.dallevex.fig.home.circle.feed.view

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CGMomentInfo
import com.duowan.HUYA.CGMonGameInfo
import com.duowan.HUYA.GetCGMomentAuthRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.event.PostedFromEditor
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.bean.DeletedFeedNotice
import com.dallevex.fig.home.bean.PraiseFeedNotice
import com.dallevex.fig.home.bean.PublishCommentEvent
import com.dallevex.fig.home.circle.FeedReportManager
import com.dallevex.fig.home.circle.FigBottomSheetDialogManager
import com.dallevex.fig.home.circle.feed.event.MomentLikeEvent
import com.dallevex.fig.home.circle.feed.presenter.FigGameCirclePresenter
import com.dallevex.fig.home.circle.inner.IFigGameCirclePresenter
import com.dallevex.fig.home.circle.inner.IGetPostMomentAuthCallback
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.game.module.FigMessageNoticeModule
import com.dallevex.fig.home.noisbn.view.FigNoISBNShareListAlert
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class FigGameCirclePageFragment : FigBaseListRecyclerFragment<FigGameCirclePresenter,
        HeaderFooterListLineAdapter>(), IFigGameCirclePresenter {
    companion object {
        const val TAG = "FigGameCirclePageFragment"
        /**
         * These are the badge cap and the text shown once the unread count exceeds it.
         */
        const val MAX_MSG_COUNT_INT = 99
        const val MAX_MSG_COUNT_STR = "99+"
    }

    /**
     * This is resolved once at construction from FigLifecycleManager.mContext, not the fragment's
     * own context, so it does not wait for attachment.
     */
    private val PADDING = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp16)
    private var mMessageIv: ImageView? = null
    private var mSearchIv: ImageView? = null
    private var mAddButton: ViewGroup? = null
    private var mRedPointTv: TextView? = null
    private var mMoments: ArrayList<CGMomentInfo>? = null

    /**
     * 绑定手机弹框
     */
    private fun bindPhoneH5(context:Activity){
        val builder = FigKiwiAlert.Builder(context)
        builder.setMessage("根据国家法律法规，发布动态需要绑定手机号")
        builder.setPositive("立即绑定")
        builder.setNegative("取消")
        builder.setClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                val currentActivity = BaseApp.gStack.currentActivity()
                // The router navigates with the application context, but only while the top of the
                // activity stack is an Activity.
                if (currentActivity is Activity) {
                    val routerBuilder = KRouter.build(ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindMobileUrl)
                    routerBuilder.addExtras(HYWebRouterParamBuilder()
                            .showShareButton(false)
                            .showRefreshButton(false)
                            .build())
                    routerBuilder.navigate(BaseApp.gContext)
                }
            }
        }
        builder.show()

    }

    /**
     * 启用实名验证
     */
    private fun startVerify(context: Activity) {
        val builder = FigKiwiAlert.Builder(context)
        builder.setMessage("根据国家法律法规，发布动态需要实名认证")
        builder.setPositive("立即实名")
        builder.setNegative("取消")
        builder.setClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                FigTeenagerVerifiedManager.startVerify(context)
            }
        }
        builder.show()
    }

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        //初始化刷新功能
        val mRefreshHeader = FigRefreshHeader(activity)
        val refreshBuilder = buildDefaultRefreshBuilder()
        refreshBuilder.setHeader(mRefreshHeader)
        refreshBuilder.setStyleId(Gravity.BOTTOM)
        //构建刷新功能
        val refreshFeature = refreshBuilder.build()

        // 初始化加载更多功能
        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this)

        // 给功能设置监听器
        refreshFeature.setRefreshListener(this)

        //初始化状态显示
        val emptyView = FigListEmptyView()
        val loadingView = FigListLoadingView()
        val errorView = FigNetErrorView()

        // 构建状态功能
        val statusViewBuilder = buildDefaultStatusView()
        statusViewBuilder.setEmptyView(emptyView)
        statusViewBuilder.setErrorView(errorView)
        statusViewBuilder.setLoadingView(loadingView)
        statusViewBuilder.setShowEmptyView(true)

        val viewStatusFeature = statusViewBuilder.build()

        // 构建网络功能
        val netFeature = NetFeature(this, this)

        val builder = FeatureConfig.Builder(this)
        builder.setRefreshFeature(refreshFeature)
        builder.setLoadMoreFeature(loadMoreFeature)
        builder.setViewStatusFeature(viewStatusFeature)
        builder.setNetFeature(netFeature)
        return builder
    }

    override fun getContentViewId(): Int {
        return R.layout.fig_game_circle_fragment
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return ControlSpeedLayoutManager(activity, RecyclerView.VERTICAL, false, 8)
    }

    override fun initView(view: View?) {
        super.initView(view)
        mMessageIv = view?.findViewById(R.id.tv_fig_homepage_message_icon)
        mSearchIv = view?.findViewById(R.id.fig_search_entrance)
        mAddButton = view?.findViewById(R.id.game_circle_add_btn)
        mRedPointTv = view?.findViewById(R.id.layout_fig_homepage_message_entrance_red_point)
        mMessageIv?.setOnClickListener{
            // Logged-out users are sent to the login page instead of the message list.
            if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin){
                KRouter.build("login/newLoginPage").navigate(activity)
                return@setOnClickListener
            }
            KRouter.build("figmessagelist/messagenoticelist")
                    .navigate(context)
        }
        mSearchIv?.setOnClickListener {
            val builder = KRouter.build("figsearch/search")
            builder.putString("hint_search", "")
            builder.navigate(activity)
            FigReportConst.reportSearch(true)
        }
        mAddButton?.setOnClickListener{
            //检查是否登录
            if (FigBindPhoneManager.validLogin(activity)) {
                FigGameModule.getCGPostMomentAuth(object : IGetPostMomentAuthCallback {
                    override fun onResult(rsp: GetCGMomentAuthRsp?) {
                        rsp?.run {
                            // Auth codes: 0 opens the editor, 1 asks for real-name verification, 4
                            // asks for phone binding. Any other code shows the server message. A
                            // null response shows the network-error toast.
                            when (iAuthCode) {
                                0 -> {
                                    KRouter.build("feed/feed_editor_url")
                                            .navigate(activity)
                                }
                                1 -> {
                                    // Both dialogs need a live Activity; if the fragment has
                                    // detached before the callback arrives, nothing is shown.
                                    activity?.run {
                                        startVerify(this)
                                    }
                                }
                                4 -> {
                                    activity?.run {
                                        bindPhoneH5(this)
                                    }
                                }
                                else -> {
                                    // A null or empty sMsg is replaced by a generic retry message
                                    // so the toast never shows blank.
                                    ToastUtil.showShortToast(rsp.sMsg?.takeUnless {
                                        it.isNullOrEmpty()
                                    } ?: "服务器开小差啦，请稍后再试")
                                }
                            }
                        } ?: ToastUtil.showStringResToast(R.string.no_isbn_network_error)
                    }
                })
            }
            // The post-entrance click is reported on every tap, whether or not the login check
            // passes.
            FeedReportManager.clickPostEntrance()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAddPraiseMomentEvent(praiseFeedNotice: PraiseFeedNotice) {
        KLog.info(TAG,"onLikeMomentEvent")
        // A PraiseFeedNotice that carries a comment is ignored. Only plain likes update the count,
        // and they are always applied as liked (true).
        if (!TextUtils.isEmpty(praiseFeedNotice.comment)) {
            KLog.info(TAG,"onLinkMomentEvent comment")
            return
        }
        mPresenter.updateLike(praiseFeedNotice.mMomentId,praiseFeedNotice.likeCount,true)

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDeletedFeedFromDetailActivity(deletedFeedNotice: DeletedFeedNotice) {
    }

    /**
     * 通知点赞
     *
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLikeMomentEvent(momentLikeEvent: MomentLikeEvent){
        KLog.info(TAG,"onLinkMomentEvent")
        // Unlike PraiseFeedNotice, this event carries its own isLiked flag, so it can also apply
        // an unlike.
        mPresenter.updateLike(momentLikeEvent.momentId,momentLikeEvent.likeCount,momentLikeEvent.isLiked)
    }

    /**
     * 通知评论
     *
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPublishCommentEvent(publishCommentEvent: PublishCommentEvent){
        KLog.info("FigFeedDetailFragment","onPublishCommentEvent")
        mPresenter.updateCommentCount(publishCommentEvent.momentId,publishCommentEvent.count)
    }

    override fun createPresenter(): FigGameCirclePresenter {
        return FigGameCirclePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps the @Subscribe handlers
        // live for the whole fragment lifetime, including while it is not visible.
        ArkUtils.register(this)
    }

    override fun onDataArrived(data: MutableList<LineItem<*, *>>?,
                               moments: ArrayList<CGMomentInfo>?,
                               refresh: Boolean,
                               hasMore: Boolean, page: Int?) {
        // The list and status views are only touched inside this main-thread block, and mMoments
        // is written here too, so onVisibleToUser on the main thread reads the same moments that
        // were just shown.
        BaseApp.runOnMainThread {
            mMoments = moments
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            // An empty result clears the list only on a refresh. An empty load-more page falls
            // through to the else branch, where a null or empty page appends nothing and hasMore
            // is taken as given.
            if ((data == null || data.isEmpty()) && refresh) {
                // This splits an empty first page from a failed one: with a network it shows the
                // game_list_empty text, without one the error state.
                if (ArkUtils.networkAvailable()) {
                    endEmptyRefresh(R.string.game_list_empty)
                } else {
                    errorRefresh(R.string.game_list_net_error)
                }
                // After an empty refresh, load-more stays off whatever hasMore said.
                setHasMore(false)
            } else {
                // A refresh replaces every row; any later page is appended after the existing
                // rows.
                endRefresh(data, if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(success: EventLogin.LoginSuccess) {
        // A login reloads the feed from its first page (more = false), the same as a
        // pull-to-refresh.
        mPresenter.getData(false)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLogout(logout: EventLogin.LoginOut) {
        // A logout also reloads from the first page, so the feed is not left in its logged-in
        // state.
        mPresenter.getData(false)
    }

    /**
     * 监听编辑界面返回
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPostBackFromEditorActivity(postedFromEditor: PostedFromEditor){
        postedFromEditor.fromEditor
    }

    override fun onShowBottomSheet(isSelf: Boolean
                                   , isAdmin: Boolean
                                   , momentId: String?
                                   , commentId: String?
                                   , index: Int
                                   , gameInfo: CGMonGameInfo?) {
        // The bottom sheet is built on the main thread and is skipped when the fragment no longer
        // has a context.
        FigLifecycleManager.runOnMainThread {
            context?.run {
                FigBottomSheetDialogManager(this, isSelf
                        , isAdmin
                        , momentId
                        , commentId
                        , index
                        , gameInfo, FigBottomSheetDialogManager.SourceType.CIRCLE_FEED)
                        .show()
            }
        }
    }

    override fun onShowSharedGames(shareCode: String) {
        FigNoISBNShareListAlert(context, shareCode, "").show(childFragmentManager, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //更新电池条高度
        view.setPadding(PADDING, SystemUiUtils.getStatusBarHeight(), PADDING, 0)
        //消息中心tips更新
        FigMessageNoticeModule.bindMsgUnReadCount(this, object : ViewBinder<FigGameCirclePageFragment, Int>() {
            override fun bindView(view: FigGameCirclePageFragment?, vo: Int): Boolean {
                // Badge text: 5 shows "5", 99 shows "99", 100 shows "99+". Zero or a negative
                // count hides the badge.
                if (vo > 0) {
                    val str: String = when {
                        vo <= MAX_MSG_COUNT_INT -> vo.toString()
                        else -> MAX_MSG_COUNT_STR
                    }
                    mRedPointTv?.text = str
                    mRedPointTv?.visibility = View.VISIBLE
                } else {
                    mRedPointTv?.visibility = View.GONE
                }
                return true
            }
        })
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        FeedReportManager.pageViewPageCircle()
        //IVF曝光上报
        if (mMoments?.isNotEmpty() == true){
            mMoments?.forEachIndexed { index, momentInfo ->
                FeedReportManager.showPostCard(momentInfo.sMomentId,index.toString(),momentInfo.vGameInfo?.firstOrNull()?.sGameId ?: "",momentInfo.vGameInfo?.firstOrNull()?.sGameName ?: "",momentInfo.lUid.toString())
            }
        }
    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        // Only REPLACE_ALL reloads from the start. Any other mode, including null, asks the
        // presenter for the next page (getData(true)).
        val more = refreshMode != RefreshListener.RefreshMode.REPLACE_ALL
        mPresenter.getData(more)
    }

}
