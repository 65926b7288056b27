/*
 * Shows a refreshable, pageable list of game line items for one category, with the data supplied
 * by a FigGameListPresenter. onAttach reads the category and title from the arguments, and
 * buildFragmentConfig wires together the refresh header, load-more, the empty and error views and
 * the network feature. initView then sizes the status-bar shadow views. The presenter calls back
 * through onDataArrived, onAnnouncementArrived and onResourceBannerArrived, which replace or
 * append list data, or insert, update or remove special items near the top. Visibility and scroll
 * callbacks start and stop video autoplay, banner pagers and the marquee, and fade the status
 * shadows according to the first item's top. The login observer is subscribed in onViewCreated and
 * unsubscribed in onDestroyView.
 */
package com.dallevex.fig.home.game

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.home.FigHomePageActivity
import com.dallevex.fig.home.R
import com.dallevex.fig.home.banner.FigResourceBannerView
import com.dallevex.fig.home.component.FigAnnouncementComponent
import com.dallevex.fig.home.component.FigBannerGameComponent
import com.dallevex.fig.home.component.FigBannerResourceComponent
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.widget.FigListMarqueeTextView
import com.dallevex.fig.home.widget.game.FigBannerViewPager
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.dallevex.fig.video.FigListPlayerHelper
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx

import com.dallevex.mtp.utils.FP
import com.draviria.krouter.KRouter

/**
 * 游戏列表
 */
open class FigGameListFragment : FigBaseListRecyclerFragment<FigGameListPresenter<IFigGameListFragment>, FigGameListAdapter>(), IFigGameListFragment {

    /**
     * Read from the arguments under CATEGORY_ID and passed to every fetch in refresh; stays 0 when
     * no arguments are set.
     */
    var mCategory = 0//栏目分类
    var mHeader: FigRefreshHeader? = null
    var mStatusShadow: View? = null
    var mTopStatusShadow: View? = null
    /**
     * Thresholds are negative pixel tops of the first list item: once it is more than 50px above
     * the top, the status shadow starts fading in.
     */
    private var MIN_SCROLL_SHADOW_SHOW = -50
    /**
     * Replaced in initView by minus a quarter of the screen height, so the -200 value only holds
     * before the view exists.
     */
    private var MAX_SCROLL_SHADOW_SHOW = -200
    var mTitle = ""

    /**
     * Called last in initView; empty here so subclasses can set up the list after the shadows are
     * sized.
     */
    open fun initRecycleView() {
    }

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        // Kept in a field so onDestroyView can detach this header from its parent.
        mHeader = FigRefreshHeader(activity)
        val builder = buildDefaultRefreshBuilder()

        builder.setHeader(mHeader)
                .setStyleId(80)
        val refreshFeature = builder.build()


        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this)


        // Pull-to-refresh ends up in refresh(mode) on this fragment.
        refreshFeature.setRefreshListener(this)

        val empty = FigListEmptyView()
        val loading = FigListLoadingView()
        val statusBuilder = buildDefaultStatusView()
        // The loading view is reused as the error view.
        statusBuilder.setEmptyView(empty)
                .setErrorView(loading)
                .setShowEmptyView(true)
        val statusViewFeature = statusBuilder.build()

        val netFeature = NetFeature(this, this)


        val configBuilder = FeatureConfig.Builder(this)
        configBuilder.setRefreshFeature(refreshFeature)
                .setLoadMoreFeature(loadMoreFeature)
                .setViewStatusFeature(statusViewFeature)
                .setNetFeature(netFeature)
        return configBuilder
    }

    /**
     * 返回当前界面的布局
     *
     * @return 布局id
     */
    override fun getContentViewId(): Int {
        return R.layout.fig_game_list_fragment
    }

    override fun gotoGameLibrary(tabIndex: Int) {
        // The tab only opens when the host activity is a FigHomePageActivity; otherwise the call
        // does nothing.
        val gameLibraryFragment = activity
        if (gameLibraryFragment is FigHomePageActivity) {
            gameLibraryFragment.openGameLibrary(tabIndex)
        }
    }

    override fun initView(contentView: View) {
        super.initView(contentView)

        mStatusShadow = contentView.findViewById(R.id.fig_status_shadow_view)
        // When the shadow view is missing, params stays null and the safe call below skips
        // setLayoutParams.
        val params = if (mStatusShadow == null) null else mStatusShadow!!.getLayoutParams()
        if (params != null) {
            // Height is the status bar plus the dp44 dimension, so the shadow covers both the
            // status bar and a 44dp bar below it.
            params.height = (SystemUiUtils.getStatusBarHeight() + BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp44))
        }
        mStatusShadow?.setLayoutParams(params)
        // For example, a 2000px screen gives -500, so the fade runs while the first item's top
        // goes from -50 to -500.
        MAX_SCROLL_SHADOW_SHOW = -SystemUiUtils.getScreenHeight() / 4

        mTopStatusShadow = contentView.findViewById(R.id.fig_status_top_shadow_view)

        // A top of 0 is above -50, so the list starts with the status shadow gone and the top
        // shadow fully opaque.
        onFirstViewTopChange(0)

        // Assumes the layout contains fig_status_shadow; it is sized to exactly the status bar
        // height.
        var statusBar = contentView.findViewById<View>(R.id.fig_status_shadow)
        var layoutParams = statusBar.getLayoutParams()
        layoutParams.height = SystemUiUtils.getStatusBarHeight()
        statusBar.setLayoutParams(layoutParams)

        initRecycleView()
    }

    /**
     * Runs on the caller's thread, unlike the other arrival callbacks. The insert position is 1 if
     * a game banner item exists anywhere in the list and 0 otherwise, clamped to the list size. A
     * null announcement removes an existing announcement item, and a non-null one either inserts a
     * new item or updates the existing one in place.
     */
    override fun onAnnouncementArrived(announcement: CloudGameNoticeInfo?) {
        val dataSource = getDataSource()
        var annoucementEvent: LineItem<*, *>? = null
        var bannerEvent: LineItem<*, *>? = null
        for (item in dataSource) {
            val viewObj: Any? = item?.getViewObjectValue()
            if (viewObj is FigAnnouncementComponent.ViewObject) {
                annoucementEvent = item
                break
            }
        }

        for (item in dataSource) {
            val viewObj: Any? = item?.getViewObjectValue()
            if (viewObj is FigBannerGameComponent.ViewObject) {
                bannerEvent = item
                break
            }
        }
        val insertPosition = Math.min(dataSource.size, if (bannerEvent == null) 0 else 1)
        if (announcement != null) {
            if (annoucementEvent == null) {
                insertAndNotify(FigGameListPresenter.createAnnouncementComponent(announcement), insertPosition)
            } else {


                (annoucementEvent as LineItem<*, in FigAnnouncementComponent.Event>).setLineEvent(object : FigAnnouncementComponent.Event() {

                    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                        if (!FP.empty(announcement.sAction)) {
                            KRouter.build(announcement.sAction).navigate(BaseApp.gContext)
                        }
                        return true
                    }

                    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                        return true
                    }
                })

                // The text is pushed straight into the bound view holder instead of notifying the
                // adapter; this is skipped when the lookup does not return a
                // FigAnnouncementComponent.
                val listLineComponent = (mListView?.adapter as ListLineRecyclerViewAdapter?)?.getListLineContext()?.getListLineComponent(annoucementEvent, ListEx.indexOf(dataSource, annoucementEvent))
                if (listLineComponent is FigAnnouncementComponent) {
                    var holder: FigAnnouncementComponent.ViewHolder? = listLineComponent?.getViewHolder() as FigAnnouncementComponent.ViewHolder?
                    var textView: TextView? = holder?.mFigAnnouncementContent
                    // Only the title is written to the view here.
                    if (textView != null) textView.setText(announcement?.sTitle)
                }
            }
        } else if (annoucementEvent != null) {
            removeAndNotify(annoucementEvent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            mCategory = arguments!!.getInt(CATEGORY_ID)
            // Defaults to an empty title when the key is absent.
            mTitle = arguments!!.getString(MODULE_TITLE, "")
        }
    }

    /**
     * Posted to the main thread. A null or empty result on a refresh shows the game_list_empty
     * status and stops load-more. Any other result replaces the list on a refresh or appends on
     * load-more, and hasMore is forwarded unchanged.
     */
    override fun onDataArrived(data: MutableList<LineItem<*, *>>?, isRefresh: Boolean, hasMore: Boolean) {
        BaseApp.runOnMainThread({
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s", data, isRefresh, hasMore)
            if ((data == null || data!!.isEmpty()) && isRefresh) {
                endEmptyRefresh(R.string.game_list_empty)
                setHasMore(false)
            } else {
                endRefresh(data, if (isRefresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
            }
            if (null != mListView) {
                // Posted so the visibility updates run after the RecyclerView has laid out the new
                // items, when banner and player views can be found.
                mListView!!.post {
                    onBannerVisibleChanged(isVisibleToUser)
                    onResourceBannerVisibleChanged(isVisibleToUser)
                    if (isVisibleToUser) {
                        FigListPlayerHelper.autoPlay(mListView)
                    }
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the header from whatever parent still holds it once the view is destroyed.
        if (mHeader != null) {
            val parent = mHeader!!.getParent()
            if (parent != null && parent is ViewGroup) {
                parent.removeView(mHeader)
            }
        }
        // Pairs with the subscribe in onViewCreated.
        ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().getLoginStateEntity().unsubscribe(mLoginObserver)
    }

    private fun onBannerVisibleChanged(visible: Boolean) {
        // Only matching child views found in the list's items are touched; null children are
        // skipped.
        findItemChildViewByClass(FigBannerViewPager::class.java) { child ->
            if (child != null) {
                if (visible) {
                    child.onVisible()
                } else {
                    child.onInvisible()
                }
            }
        }
    }

    private fun onMarqueeVisibleChanged(visible: Boolean) {
        findItemChildViewByClass(FigListMarqueeTextView::class.java) { child ->
            if (child != null) {
                if (visible) {
                    // Invalidated before onVisible so the marquee is redrawn when it resumes.
                    child.invalidate()
                    child.onVisible()
                } else {
                    child.onInvisible()
                }
            }
        }
    }

    /**
     * With MIN -50 and MAX -500, a top of -275 gives alpha (−50+275)/(−50+500) = 225/450 = 0.5, so
     * both shadows sit at 0.5. A top of -1000 gives 2.1, which is clamped to 1, leaving the status
     * shadow opaque and the top shadow transparent.
     */
    open fun onFirstViewTopChange(top: Int) {

        // The top shadow is made visible on every call; only its alpha changes with scrolling.
        mTopStatusShadow?.setVisibility(View.VISIBLE)
        if (top > MIN_SCROLL_SHADOW_SHOW) {
            if (mStatusShadow != null) mStatusShadow!!.visibility = View.GONE
            mTopStatusShadow?.setAlpha(1f)
        } else {

            if (mStatusShadow != null) mStatusShadow!!.visibility = View.VISIBLE
            var alpha = (MIN_SCROLL_SHADOW_SHOW - top).toFloat() / (MIN_SCROLL_SHADOW_SHOW - MAX_SCROLL_SHADOW_SHOW)
            if (alpha > 1) alpha = 1f
            if (alpha < 0) alpha = 0f
            if (mStatusShadow != null) mStatusShadow!!.setAlpha(alpha)
            if (mTopStatusShadow != null) mTopStatusShadow!!.setAlpha(1 - alpha)
        }

    }


    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        // Leaving view stops playback and pauses the banner pagers and the marquee.
        FigListPlayerHelper.stopPlay(true)
        onBannerVisibleChanged(false)
        onResourceBannerVisibleChanged(false)
        onMarqueeVisibleChanged(false)
    }

    /**
     * Open hook that only logs here; subclasses can react to login changes.
     */
    open fun onLoginStatusChanged() {
        KLog.info(TAG, "onLoginStatusChanged refresh")
    }

    /**
     * Posted to the main thread. The existing resource banner item is located first, then the
     * insert position is chosen so the new banner follows the leading game banner and
     * announcement.
     */
    override fun onResourceBannerArrived(bannerItem: java.util.ArrayList<CloudGameBannerResourceItem>?) {
        BaseApp.runOnMainThread({
            var resourceBannerPosition = -1
            val dataSource = getDataSource()
            var bannerEvent: LineItem<*, *>? = null

            for (item in dataSource) {
                val viewObj: Any? = item?.getViewObjectValue()
                if (viewObj is FigBannerResourceComponent.ViewObject) {
                    bannerEvent = item
                    break
                }
            }

            // Indices 0 through 3 are checked, because the break comes after the check. Since &&
            // binds tighter than ||, a game banner counts only at index 0, while an announcement
            // counts at any checked index.
            for ((index, item) in dataSource.withIndex()) {
                val viewObj: Any? = item?.getViewObjectValue()
                if (index == 0 && viewObj is FigBannerGameComponent.ViewObject || viewObj is FigAnnouncementComponent.ViewObject) {
                    resourceBannerPosition++
                }
                if (index > 2) {
                    break;
                }
            }

            // For example, a game banner at 0 and an announcement at 1 leave the counter at 1, so
            // the new banner is inserted at 2; with neither present it goes to 0.
            val insertPosition = Math.min(dataSource.size, if (resourceBannerPosition == -1) 0 else resourceBannerPosition + 1)
            // ret is the value of the branch below, and null whenever bannerItem is null; the
            // removal further down runs whenever ret is null and a banner item exists.
            val ret = if (bannerItem != null) {
                if (bannerEvent == null) {
                    insertAndNotify(FigGameListPresenter.createBannerResourceComponent(bannerItem), insertPosition)
                } else {
                    val listLineComponent = (mListView?.adapter as ListLineRecyclerViewAdapter?)?.getListLineContext()?.getListLineComponent(bannerEvent, ListEx.indexOf(dataSource, bannerEvent))
                    if (listLineComponent is FigBannerResourceComponent) {
                        var holder = listLineComponent.getViewHolder() as FigBannerResourceComponent.ViewHolder?
                        var index = holder?.mFigBannerResourceView
                        if (index != null) {
                            // The existing item is refreshed in place through its bound view's
                            // setData; the list entry itself is not replaced.
                            index.setData(bannerItem);
                        }
                    }
                }
                mListView?.post {
                    // Re-syncs the pager's play state with the fragment's visibility after layout.
                    onResourceBannerVisibleChanged(isVisibleToUser)
                }
            } else {
                null
            }

            if (ret == null && bannerEvent != null) {
                removeAndNotify(bannerEvent)
            }

        })
    }

    private fun onResourceBannerVisibleChanged(visible: Boolean) {
        // Visibility is forwarded to the inner pager of each resource banner view, if it has one.
        findItemChildViewByClass(FigResourceBannerView::class.java) { child ->
            if (child != null) {
                if (visible) {
                    child.mFigPager?.onVisible()
                } else {
                    child.mFigPager?.onInvisible()
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Autoplay is retried only when scrolling settles.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            FigListPlayerHelper.autoPlay(recyclerView)
        }
    }

    /**
     * The player helper is told about scrolls only while visible. Shadow fading is driven by the
     * first item's top while position 0 is the first visible item; otherwise -10000 is passed,
     * which clamps alpha to 1.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isVisibleToUser) {
            FigListPlayerHelper.onScrolled(recyclerView)
        }
        var manager = recyclerView.layoutManager


        // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
        var layoutManager = manager as LinearLayoutManager
        val pos = layoutManager.findFirstVisibleItemPosition()
        if (pos == 0) {
            val firstVisibleView = layoutManager.findViewByPosition(pos)
            // If position 0 has no laid-out view, the shadows keep their last state.
            if (firstVisibleView != null) {
                onFirstViewTopChange(firstVisibleView.top)
            }
        } else {
            onFirstViewTopChange(-10000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().getLoginStateEntity().subscribe(mLoginObserver)
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Becoming visible resumes autoplay and restarts the banners and the marquee.
        FigListPlayerHelper.autoPlay(mListView)
        onBannerVisibleChanged(true)
        onResourceBannerVisibleChanged(true)
        onMarqueeVisibleChanged(true)

    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode) {
        KLog.info(TAG, "refresh=%s", refreshMode)
        // The flag is true for every mode except REPLACE_ALL (an identity comparison), so
        // load-more fetches the next page while a refresh reloads.
        mPresenter.fetchGameListByType(mCategory, refreshMode !== RefreshListener.RefreshMode.REPLACE_ALL)
    }

    /**
     * 移动到指定的位置
     */
    override fun scrollToPosition(position: Int) {
        mListView.smoothScrollToPosition(position)
    }

    /**
     * 创建Presenter
     *
     * @return IPresenter实现类
     */
    override fun createPresenter(): FigGameListPresenter<IFigGameListFragment> {
        // Unchecked cast to match the fragment's generic presenter type.
        return FigGameListPresenter(this) as FigGameListPresenter<IFigGameListFragment>
    }

    private val mLoginObserver = object : DependencyProperty.Observer<EventLogin.LoginState>() {
        override fun onPropChange(loginState: EventLogin.LoginState) {
            // Only the LoggedIn and NoLogin states reach the hook; all other login states are
            // ignored.
            if (loginState == EventLogin.LoginState.LoggedIn || loginState == EventLogin.LoginState.NoLogin) {
                onLoginStatusChanged()
            }
        }
    }

    /**
     * The argument keys read in onAttach and the log tag.
     */
    companion object {
        const val TAG = "FigGameListFragment"
        const val CATEGORY_ID = "category_id"
        const val MODULE_TITLE = "module_title"
    }

}
