/*
 * Shows one cloud game's detail page: a collapsing header with a banner, info and tips, a paged
 * list of comments, and a footer whose start-game and comment buttons change with the game's
 * status and the player's queue state. The presenter loads data and calls back through the
 * IFigGameDetailFragment methods, and most of those callbacks post to the main thread before
 * binding views. Game status comes from FigGamingRoomComponent bindings made in onResume and
 * dropped in onPause, and every status path ends in resetGameStatus. resetGameStatus picks either
 * the old single button or the new high/low machine buttons, based on a dynamic-config flag and
 * the presenter's high-config info. Click handlers start the game through the presenter and save
 * the player's machine choice in Config.
 */
package com.dallevex.fig.gamedetail

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameDetailPageGameInfo
import com.duowan.HUYA.CloudGameDetailPageTrialGameInfo
import com.duowan.HUYA.CloudGameMarqueeItem
import com.duowan.HUYA.CloudGamePreviewInfo
import com.duowan.HUYA.gamedetail.GetCGMomentAuthRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.duowan.system.SystemUiUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dallevex.fig.detail.impl.banner.FigDetailBanner
import com.dallevex.fig.event.PostedFromEditor
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.home.bean.DeletedFeedNotice
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.comment.CommentFilterView
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.gamedetail.component.FigGameDetailCommentHeaderComponent
import com.dallevex.fig.gamedetail.component.FigGameDetailInfoComponent
import com.dallevex.fig.gamedetail.component.FigGameDetailTipsComponent
import com.dallevex.fig.gamedetail.component.FigGameDetailTitleComponent
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.module.FigGameDetailModule
import com.dallevex.fig.gamedetail.presenter.FigGameDetailPresenter
import com.dallevex.fig.gamedetail.presenter.IFigGameDetailPresenter
import com.dallevex.fig.gamedetail.presenter.IGetPostMomentAuthCallback
import com.dallevex.fig.gamedetail.view.FigBottomSheetDialogManager
import com.dallevex.fig.gamedetail.view.PlayConfigDialogFragment
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.router.StartGameAction
import com.dallevex.fig.gamingroom.impl.ui.widget.FigAnimationView
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.report.FigReportConst
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportGameDetailEventEnum
import com.dallevex.fig.share.FigShareManager
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.dallevex.fig.video.FigListPlayerHelper
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.WeakRefHandler
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter
import com.scwang.smartrefresh.layout.util.SmartUtil

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.abs

/**
 * Serves as the view for FigGameDetailPresenter, as queue listener for the gaming room, as
 * sort-filter listener for the comment header, and as Handler.Callback for hiding the first-time
 * tip after a delay.
 */
class FigGameDetailFragment : FigBaseListRecyclerFragment<FigGameDetailPresenter, HeaderFooterListLineAdapter>(),
    IFigGameDetailFragment, FigGamingRoomQueueCallback,
    CommentFilterView.OnFilterClickListener, Handler.Callback {
    private var mCommentRecyclerView: RecyclerView? = null
    private var mGameFooter: View? = null
    private var mAppBarLayout: AppBarLayout? = null
    private var mCollapsingToolbarLayout: CollapsingToolbarLayout? = null
    private var mToolBar: Toolbar? = null
    private var mTipsLayout: ConstraintLayout? = null
    private var mFigGameDetailCommentHeaderCompont: FigGameDetailCommentHeaderComponent? = null
    private var mDetailBanner: FigDetailBanner? = null
    private var mFigGameDetailCompont: FigGameDetailInfoComponent? = null
    private var mFigGameDetailTitleCompont: FigGameDetailTitleComponent? = null
    private var mFigGameDetailTipsComponent: FigGameDetailTipsComponent? = null
    private var mCommentBtn: View? = null

    private var mCommentLl: LinearLayout? = null

    private var mStartGame: View? = null
    private var mGameStatus: TextView? = null
    private var mFirstTimeTipView: View? = null
    private var mHighConfigButtonContainer: View? = null
    private var mHighConfigButtonTv: TextView? = null
    private var mGameMachineNameTv: TextView? = null
    private var mOriginPriceTv: TextView? = null
    private var mRealPriceTv: TextView? = null
    private var mDiscountTv: TextView? = null
    private var mDiscountIvBg: ImageView? = null
    /**
     * Read from the fragment arguments in onAttach; while mGameId is null, refresh reports an
     * empty page instead of loading anything.
     */
    private var mGameId: String? = null
    private var mGameName: String? = null
    /**
     * Passed through unchanged to every presenter startGame call made from this fragment.
     */
    private var mFromSource: String? = null
    private var mShareView: ImageView? = null
    /**
     * Dynamic-config flag read once in onCreate; while it is false the new high/low machine
     * buttons are never shown and every status path uses the old single button.
     */
    private var mShowHighMachineSwitch: Boolean = false

    // high machine or low machine chance
    private var mHighMachineStart: LinearLayout? = null
    private var mLowMachineStart: LinearLayout? = null
    private var mStartGameHighMachineOnly: LinearLayout? = null

    // low machine content
    private var mStartGameLowMachineContent: TextView? = null
    private var mStartGameLowMachineDes: TextView? = null

    private var mStartGameMachineParent: ConstraintLayout? = null

    // high machine content
    private var mStartGameHighMachineContent: TextView? = null
    private var mStartGameHighMachineDes: TextView? = null

    private var mStartGameNewLl: LinearLayout? = null
    private var mStartGameTextNew: TextView? = null
    private var mHighMachineOnlyContent: TextView? = null
    private var mHighMachineOnlyDes: TextView? = null

    private var mQueueStatus: TextView? = null
    private var mHeader: FigRefreshHeader? = null

    private var mGameCommentHeaderLayout: RelativeLayout? = null
    private var mGameTitleLayout: RelativeLayout? = null
    private var mComponentBarView: ConstraintLayout? = null
    /**
     * Comment sort order sent to the presenter: 1 for the hot option and 3 for the new option, as
     * set in onFilterClick.
     */
    private var iSortType = 1
    private var mAnimationView: FigAnimationView? = null
    private var mExpectedQueueLength: Int = 0

    /**
     * Created only when the first-time high-config tip is shown; its one delayed message lands in
     * handleMessage, and onDestroyView clears anything still pending.
     */
    private var mWeakRefHandler: WeakRefHandler? = null

    /**
     * Config keys and values. PLAY_GAME_CONFIG holds the old button's saved play type, compared
     * with HIGH_CONFIG_TYPE. PLAY_GAME_CONFIG_TIP is compared with FORMAL_GAME to skip the choice
     * dialog. PLAY_GAME_CONFIG_NEW is written as 1 by a high-machine click and as 0 by a
     * low-machine click. FIRST_TIME_HIGH_CONFIG_PLAY defaults to true and is cleared once the tip
     * has been shown.
     */
    companion object {
        const val TAG = "FigGameDetailFragment"
        const val FORMAL_GAME = 1
        const val HIGH_CONFIG_TYPE = 2
        const val NORMAL_CONFIG_TYPE = 1
        const val PLAY_GAME_CONFIG = "play_game_config"
        const val PLAY_GAME_CONFIG_NEW = "play_game_config_new"
        const val PLAY_GAME_CONFIG_TIP = "play_game_config_tip"
        const val FIRST_TIME_HIGH_CONFIG_PLAY = "first_time_high_config_play"
        const val HIGH_CONFIG_TYPE_NEW = 1
    }

    /**
     * Assembles the list-frame features: a refresh feature using this fragment's own
     * FigRefreshHeader, load-more on the content_view list, status views for empty, loading and
     * network error, and a net feature. This fragment is registered as refresh listener, and
     * refresh() handles the modes it receives.
     */
    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        // Kept in a field so onDestroyView can detach it from its parent view.
        mHeader = FigRefreshHeader(activity)

        val refreshViewConfigBuilder = buildDefaultRefreshBuilder()
        refreshViewConfigBuilder.setHeader(mHeader)
        refreshViewConfigBuilder.setStyleId(80)
        val refreshFeature = refreshViewConfigBuilder.build()
        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this)
        refreshFeature.setRefreshListener(this)


        val emptyView = FigListEmptyView()
        val loadingView = FigListLoadingView()
        val netErrorView = FigNetErrorView()

        val statusViewConfigBuilder = buildDefaultStatusView()
        statusViewConfigBuilder.setEmptyView(emptyView)
        statusViewConfigBuilder.setErrorView(netErrorView)
        statusViewConfigBuilder.setLoadingView(loadingView)
        statusViewConfigBuilder.setShowEmptyView(true)
        val viewStatusFeature = statusViewConfigBuilder.build()

        val netFeature = NetFeature(this, this)
        val builder = FeatureConfig.Builder(this)
        builder.setRefreshFeature(refreshFeature).setLoadMoreFeature(loadMoreFeature)
            .setViewStatusFeature(viewStatusFeature).setNetFeature(netFeature)

        return builder
    }
    override fun getContentViewId(): Int {
        return R.layout.fig_game_detail_fragment
    }
    override fun createPresenter(): FigGameDetailPresenter {
        return FigGameDetailPresenter(this)
    }
    fun getInsertPostion(): Int {
        return getLastVisiblePosition()
    }
    /**
     * Binds every view, wires the click handlers and the app bar scroll effect, then registers
     * with the event bus; onDestroyView undoes that registration.
     */
    override fun initView(view: View?) {
        super.initView(view)
        // The comment list gets a vertical linear layout and an item decoration built with
        // all-zero spacing.
        if (mListView != null) {
            val figLayoutManager = LinearLayoutManager(activity)
            mListView!!.layoutManager = figLayoutManager
            mListView!!.addItemDecoration(FigGameDetailListItemDecoration(0, 0, 0))
        }

        mShareView = view?.findViewById(R.id.share_btn)
        mShareView?.setOnClickListener { share() }

        mDetailBanner = view?.findViewById<FigDetailBanner>(R.id.game_detail_banner)
        // Sets the banner to exactly the screen width before its height is measured below.
        val lp = mDetailBanner?.layoutParams
        lp?.width = SystemUiUtils.getScreenWidth()
        mDetailBanner?.layoutParams = lp
        mStartGame = view?.findViewById(R.id.start_game)
        mGameStatus = view?.findViewById(R.id.tv_game_detail_game_status)
        mHighConfigButtonContainer = view?.findViewById(R.id.high_config_container)
        mHighConfigButtonTv = view?.findViewById(R.id.tv_button_content)
        mGameMachineNameTv = view?.findViewById(R.id.tv_machine_name)
        mOriginPriceTv = view?.findViewById(R.id.tv_origin_price)
        mRealPriceTv = view?.findViewById(R.id.tv_real_price)
        mDiscountTv = view?.findViewById(R.id.tv_discount_content)
        mDiscountIvBg = view?.findViewById(R.id.iv_discount_conner_bg)

        mQueueStatus = view?.findViewById(R.id.queue_status)

        mAnimationView = view?.findViewById(R.id.lottie_fig_game_detail_comment_btn)
        mGameFooter = view?.findViewById<View>(R.id.game_footer)
        mGameCommentHeaderLayout = view?.findViewById(R.id.layout_fl_comment_header)
        mGameTitleLayout = view?.findViewById(R.id.layout_game_detail_title)
        mComponentBarView = view?.findViewById(R.id.layout_game_detail_component_bar)
        mAppBarLayout = view?.findViewById(R.id.app_bar_layout_game_detail)
        mCollapsingToolbarLayout = view?.findViewById(R.id.collapsing_toolbar_game_detail)
        mToolBar = view?.findViewById(R.id.toolbar_game_detail)
        mTipsLayout = view?.findViewById(R.id.fig_game_detail_tips_layout)
        mFirstTimeTipView = view?.findViewById(R.id.fig_first_time_high_config_tip_layout)
        mFigGameDetailCompont = FigGameDetailInfoComponent(mGameTitleLayout)
        mFigGameDetailTitleCompont = FigGameDetailTitleComponent(mComponentBarView)
        mFigGameDetailTipsComponent = FigGameDetailTipsComponent(mTipsLayout)
        mCommentRecyclerView = view?.findViewById(R.id.content_view)
        mFigGameDetailCommentHeaderCompont = FigGameDetailCommentHeaderComponent(
            mGameCommentHeaderLayout,
            CommentHeaderCallback()
        )
        // Measures the app bar up front so the banner height read next is known before any scroll
        // happens; width is capped at the screen width and height is left unconstrained.
        mAppBarLayout!!.measure(
            View.MeasureSpec.makeMeasureSpec(
                SystemUiUtils.getScreenWidth(),
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(SystemUiUtils.getScreenWidth(), View.MeasureSpec.UNSPECIFIED)
        )
        // t is the banner height in pixels and serves as the scroll threshold: while the app bar
        // has scrolled by no more than t, the page keeps its expanded look.
        val t = SmartUtil.measureViewHeight(mDetailBanner)
        // Runs on every app bar offset change; verticalOffset is 0 when fully expanded and turns
        // negative as the bar collapses, so its absolute value is the distance scrolled.
        mAppBarLayout!!.addOnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            val absOffset = abs(verticalOffset)
            val offset = appBarLayout?.totalScrollRange
            // Skips the work when the scroll range is unknown or the fragment has no context,
            // because resources and the activity window are used below.
            if (offset != null && getContext() != null) {
                if (absOffset <= t) {
                    // Expanded look: sticky title bar hidden, toolbar fully transparent, white
                    // back and share icons.
                    mComponentBarView?.visibility = View.GONE
                    mToolBar?.setBackgroundColor(Color.argb(0, 0, 0, 0))
                    mToolBar?.setNavigationIcon(R.drawable.fig_detail_back_icon_white)
                    mShareView?.setImageBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.drawable_fig_detail_btn_share
                        )
                    )
                    val window: Window? = activity?.window
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window?.statusBarColor = BaseApp.gContext.resources.getColor(
                        com.dallevex.fig.ui.R.color.fig_page_bg_white_color_night
                    )
                    // Replaces the system UI flags with layout-stable plus layout-fullscreen so
                    // content draws under the status bar; any light-status-bar bit set before is
                    // dropped.
                    val option = window?.decorView?.systemUiVisibility
                    if (option != null) {
                        val dark = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        window?.decorView?.systemUiVisibility = dark or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                } else {
                    mComponentBarView?.visibility = View.VISIBLE
                    // Fraction of the remaining range scrolled past the banner. Example: t = 600,
                    // totalScrollRange = 900 and offset -750 give (750 - 600) / (900 - 600) = 0.5,
                    // so the toolbar alpha is 127. Because absOffset never exceeds the range, this
                    // branch only runs when the range is larger than t.
                    val alphaFactor = (absOffset - t).toFloat() / (offset - t)
                    val alpha = (255 * alphaFactor).toInt()
                    mToolBar?.setNavigationIcon(R.drawable.fig_base_back_icon)
                    mShareView?.setImageBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.btn_share
                        )
                    )
                    // The toolbar fades from transparent to a solid dark color as the header
                    // collapses.
                    mToolBar?.setBackgroundColor(Color.argb(alpha, 14, 26, 32))

                    val window: Window? = activity?.window
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window?.statusBarColor = BaseApp.gContext.resources.getColor(
                        com.dallevex.fig.ui.R.color.fig_page_bg_white_color_night
                    )
                    val option = window?.decorView?.systemUiVisibility
                    if (option != null) {
                        // Clears only the light-status-bar bit and keeps every other flag, so the
                        // status bar icons are drawn light over the dark toolbar.
                        val darkBit = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        window?.decorView?.systemUiVisibility = option and darkBit
                    }
                    // Cross-fade: the sticky title bar fades in by alphaFactor while the in-header
                    // title layout fades out by the same amount.
                    mFigGameDetailTitleCompont?.setAlpha(alphaFactor)
                    mGameTitleLayout?.alpha = 1 - alphaFactor
                }
            }
        }

        // The old comment button and the comment row of the new layout both open the editor path.
        mCommentBtn = view?.findViewById(R.id.write_comment)
        mCommentBtn?.setOnClickListener { toEditorActivity() }
        mCommentLl = view?.findViewById(R.id.write_comment_ll)
        mCommentLl?.setOnClickListener { toEditorActivity() }
        // Old single start button; handleStartGameClickEvent branches on the saved play type.
        mStartGame?.setOnClickListener {
            handleStartGameClickEvent()
        }
        // high machine or low machine chance
        mHighMachineStart = view?.findViewById(R.id.start_game_high_machine_container)
        mLowMachineStart = view?.findViewById(R.id.start_game_low_machine_container)
        mStartGameMachineParent = view?.findViewById(R.id.start_game_machine_container)
        mStartGameNewLl = view?.findViewById(R.id.fig_new_start_game_ll)
        mStartGameTextNew = view?.findViewById(R.id.fig_game_detail_game_status_new)

        // low machine content
        mStartGameLowMachineContent = view?.findViewById(R.id.tv_low_machine_start)
        mStartGameLowMachineDes = view?.findViewById(R.id.tv_low_machine_des)

        // high machine content
        mStartGameHighMachineContent = view?.findViewById(R.id.tv_start_game_high_machine)
        mStartGameHighMachineDes = view?.findViewById(R.id.tv_start_game_high_machine_des)
        mStartGameHighMachineOnly =
            view?.findViewById(R.id.start_game_high_machine_only_container)
        mHighMachineOnlyContent = view?.findViewById(R.id.tv_high_machine_des)
        mHighMachineOnlyDes = view?.findViewById(R.id.tv_high_machine_only)

        // The high-only container and the high choice in the two-machine layout both start on the
        // high-config machine. The low choice starts on the normal machine. The new single row
        // replays the last saved choice.
        mStartGameHighMachineOnly?.setOnClickListener{
            handleStartGameClickEventHighConfigMachine()
        }
        mHighMachineStart?.setOnClickListener {
            handleStartGameClickEventHighConfigMachine()
        }
        mLowMachineStart?.setOnClickListener {
            handleStartGameClickEventLowConfigMachine()
        }
        mStartGameNewLl?.setOnClickListener {
            handleStartGameClickEventNew()
        }

        // Tapping the sticky title bar scrolls the comments back to the top and re-expands the
        // header.
        mFigGameDetailTitleCompont?.setViewOnClick(object :
            FigGameDetailTitleComponent.IFigGameDetailToolBarListener {
            override fun onClick(view: View) {
                scrollToTop()
            }
        })
        // Back is handed to the host only when it is a FigGameDetailActivity; in any other host
        // the tap does nothing.
        mToolBar?.setNavigationOnClickListener {
            if (activity is FigGameDetailActivity) {
                (activity as FigGameDetailActivity).onBackClick(it)
            }
        }
        // Registers the @Subscribe handlers below, which receive deleted-feed and
        // posted-from-editor events.
        ArkUtils.register(this)
    }

    /**
     * Stops any fling first so it does not fight the smooth scroll to position 0, then expands the
     * app bar with animation.
     */
    fun scrollToTop() {
        mListView!!.stopScroll()
        scrollToPosition(0)
        mAppBarLayout?.setExpanded(true, true)
    }

    /**
     * Shares only after the presenter has game info; before it loads the tap does nothing. The
     * report event is sent after the share call.
     */
    fun share() {
        activity?.let {
            mPresenter.gameInfo?.let {gameInfo->
                FigShareManager.shareGame(it,gameInfo.sGamePackage,gameInfo.sGameName,
                    gameInfo.sMobilePic)
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_CLICK_CLICK_FOLLOW.figReportEntity)
                )
            }
        }
    }

    /**
     * Reads the game id, name and source from the arguments before any view or presenter work;
     * with no arguments all three stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = this.arguments
        if (arguments != null) {
            mGameId = arguments.getString("game_id")
            mGameName = arguments.getString("game_name")
            mFromSource = arguments.getString("from_source")
        }
    }

    /**
     * Landscape hides the footer and the toolbar; any other orientation shows both again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val fullscreen = Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation
        KLog.info(TAG, "onConfigurationChanged fullscreen=%s", fullscreen)
        mGameFooter?.visibility = if (fullscreen) View.GONE else View.VISIBLE
        if (fullscreen) {
            mToolBar?.visibility = View.GONE
        } else {
            mToolBar?.visibility = View.VISIBLE
        }
    }

    /**
     * Read once per fragment instance, so a later change to this dynamic config only applies to a
     * new instance of the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mShowHighMachineSwitch = ServiceCenter.getService(IDynamicConfigModule::class.java)
            .getBoolean("key_show_high_machine_selection", false)
    }

    /**
     * Presenter callback carrying list items; it posts to the main thread and rebuilds the footer
     * through resetGameStatus on every arrival.
     */
    override fun onDataArrived(data: List<LineItem<*, *>?>?, refresh: Boolean, hasMore: Boolean) {
        BaseApp.runOnMainThread {
            KLog.info(
                TAG,
                "onDataArrived data=%s, refresh=%s, hasMore=%s",
                data,
                refresh,
                hasMore
            )
            resetGameStatus()
            // An empty first page shows the empty view when the network is up and the error view
            // otherwise, then turns off load-more. An empty page that is not a refresh takes the
            // else branch and appends nothing.
            if ((data == null || data.isEmpty()) && refresh) {
                if (ArkUtils.networkAvailable()) {
                    endEmptyRefresh(R.string.game_list_empty)
                } else {
                    errorRefresh(R.string.game_list_net_error)
                }
                setHasMore(false)
            } else {
                // A refresh replaces the whole list; any later page is appended to the tail.
                endRefresh(data, if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
            }
        }
    }

    /**
     * On a load failure the banner is told that it has no data.
     */
    override fun onDataError() {
        BaseApp.runOnMainThread{
            mDetailBanner?.setData(false,null)
        }

    }

    /**
     * Event-bus handler on the main thread; the presenter removes the deleted moment from its
     * comment list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDeletedFeedFrom(deletedFeedNotice: DeletedFeedNotice) {
        mPresenter.delCloudGameCommentInner(deletedFeedNotice.momentId)
    }

    /**
     * Detaches the header created in buildFragmentConfig from its parent, hides the tip, drops any
     * pending tip-hiding message, and unregisters from the event bus joined in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (mHeader != null) {
            val parent = mHeader?.parent
            if (parent is ViewGroup) {
                parent.removeView(mHeader)
            }
        }

        mFirstTimeTipView?.visibility = View.GONE
        mWeakRefHandler?.removeCallbacksAndMessages(null)
        ArkUtils.unregister(this)
    }

    /**
     * Position 1 selects sort type 1 and position 2 selects sort type 3. Reloading and scrolling
     * to the top happen only when the sort actually changes. The header text and the report event
     * update on every tap. Example: tapping position 2 twice loads once and reports twice.
     */
    override fun onFilterClick(position: Int, text: String, view: View?) {
        mFigGameDetailCommentHeaderCompont?.setCommentHeaderText(text)
        when (position) {
            1 -> {
                if (iSortType != 1) {
                    iSortType = 1
                    // With no game id nothing reloads, although iSortType has already been
                    // updated.
                    mGameId?.let {
                        mPresenter.getCloudGameCommentList(
                            it, 1,
                            RefreshListener.RefreshMode.REPLACE_ALL
                        )
                        scrollToPosition(0)
                    }
                }
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_CLICK_SORTING_OPTION.figReportEntity)
                        .addProperty("option", "hot")
                )
            }
            2 -> {
                if (iSortType != 3) {
                    iSortType = 3
                    mGameId?.let {
                        mPresenter.getCloudGameCommentList(
                            it, 3,
                            RefreshListener.RefreshMode.REPLACE_ALL
                        )
                        scrollToPosition(0)
                    }
                }
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_CLICK_SORTING_OPTION.figReportEntity)
                        .addProperty("option", "new")
                )
            }
            else -> {
            }
        }
    }

    /**
     * When the switch is on and the plus info has a non-empty machine type, the new buttons cover
     * this state and only a log line is written; otherwise the normal path runs.
     */
    override fun onGameActionInfo(
        gameInfo: CloudGameDetailPageGameInfo,
        trialGameInfo: CloudGameDetailPageTrialGameInfo?
    ) {
        BaseApp.runOnMainThread {
            if (mShowHighMachineSwitch) {
                val realGameStatus =
                    mPresenter.highConfigPlusPlayInfo?.sMachineType
                if (realGameStatus != null && realGameStatus.isNotEmpty()) {
                    KLog.info(TAG, "onGameActionInfo showNew")
                } else {
                    onGameNormalAction(gameInfo, trialGameInfo)
                    KLog.info(TAG, "onGameActionInfo showOld1")
                }
            } else {
                onGameNormalAction(gameInfo, trialGameInfo)
                KLog.info(TAG, "onGameActionInfo showOld2")
            }
        }
    }

    /**
     * Shows the first-time high-config tip when the high-config cost rate is above 1.0 and the
     * Config flag is still true, and schedules it to hide after 5000 ms through mWeakRefHandler.
     * Then it consumes the one-shot next_action argument.
     */
    private fun onGameNormalAction(gameInfo: CloudGameDetailPageGameInfo, trialGameInfo: CloudGameDetailPageTrialGameInfo?) {
        if (mPresenter.highConfigPlayInfo != null && mPresenter.highConfigPlayInfo!!.dTimeCostRate > 1.0) {
            if (Config.getInstance(context)
                    .getBoolean(FIRST_TIME_HIGH_CONFIG_PLAY, true)
            ) {
                mFirstTimeTipView?.visibility = View.VISIBLE
                // Cleared right after showing, so the tip does not appear again while this Config
                // value persists.
                Config.getInstance(context).setBoolean(FIRST_TIME_HIGH_CONFIG_PLAY, false)
                mWeakRefHandler = WeakRefHandler(this)
                mWeakRefHandler?.sendMessageDelayed(Message(), 5000)
            }
        }
        val guideAction = gameInfo.tBaseInfo?.sTrialGuideAction
        if (guideAction.isNullOrEmpty() && trialGameInfo != null) {
            trialGameInfo.sTrialGuideAction
        } else {
            ""
        }

        val gameId = gameInfo.tBaseInfo.iGameType
        val gameLoginType = gameInfo.tBaseInfo.iGameLoginType
        val args = arguments
        // next_action is removed before it is acted on, so a later call of this method does not
        // repeat it.
        if (args != null) {
            val nextAction = args.getString("next_action")
            args.remove("next_action")
            // The start action simulates a tap on the old start button, which runs
            // handleStartGameClickEvent. The comment action opens the publish dialog with the
            // content argument, and that argument is removed afterwards.
            if (StartGameAction().action == nextAction) {
                mStartGame?.let {
                    it.performClick()
                }
            } else if ("comment" == nextAction) {
                activity?.let {
                    showInputDialog(it)
                }
                args.remove("content")
            }
        }
    }

    /**
     * The comment count is bound to the comment header on the main thread.
     */
    override fun onGameCommentHeader(count: Int) {
        BaseApp.runOnMainThread {
            mFigGameDetailCommentHeaderCompont?.bindViewHolder(count)
        }

    }

    /**
     * The same base info binds both the in-header info block and the sticky title bar.
     */
    override fun onGameDetailInfo(baseInfo: CloudGameBaseInfo) {
        BaseApp.runOnMainThread {
            mFigGameDetailCompont?.bindViewHolder(baseInfo)
            mFigGameDetailTitleCompont?.bindViewHolder(baseInfo)
        }
    }

    override fun onGameDetailMarqueeItem(marqueeItem: CloudGameMarqueeItem?) {
        BaseApp.runOnMainThread {
            mFigGameDetailTipsComponent?.bindViewHolder(marqueeItem)
        }
    }

    /**
     * Loaded preview items fill the banner; true marks that data exists, in contrast to the false
     * passed from onDataError.
     */
    override fun onGamePreviewInfo(previewInfoList: List<CloudGamePreviewInfo>) {
        BaseApp.runOnMainThread{
            mDetailBanner?.setData(true,previewInfoList)
        }

    }

    /**
     * Shows the comment action sheet; it is skipped when the fragment has no context.
     */
    override fun onShowBottomSheet(
        isSelf: Boolean,
        isAdmin: Boolean,
        momentId: String?,
        commentId: String?
    ) {
        BaseApp.runOnMainThread {
            getContext()?.let {
                FigBottomSheetDialogManager(
                    it,
                    isSelf, isAdmin, momentId, commentId
                ).show()
            }
        }
    }

    /**
     * Old-button queue state: shows the status text and hides the discount and high-config price
     * views.
     */
    private fun setQueueState(text: String) {
        mStartGame?.visibility = View.VISIBLE
        mGameStatus?.visibility = View.VISIBLE
        mDiscountTv?.visibility = View.GONE
        mDiscountIvBg?.visibility = View.GONE
        mHighConfigButtonContainer?.visibility = View.GONE
        mGameStatus?.text = text
    }

    /**
     * New-button queue state: hides the machine choices and shows the single row with the text. It
     * hides the two-choice container when iSupportLow is 1 and the high-only container otherwise.
     * Nothing changes before game info has loaded.
     */
    private fun setNewQueueState(text: String) {
        mPresenter.gameInfo?.let {
            if (it.iSupportLow == 1) {
                mStartGameMachineParent?.visibility = View.GONE
                mStartGameNewLl?.visibility = View.VISIBLE
                mStartGameTextNew?.text = text
            } else {
                mStartGameHighMachineOnly?.visibility = View.GONE
                mStartGameNewLl?.visibility = View.VISIBLE
                mStartGameTextNew?.text = text
            }
        }
    }

    /**
     * Uses the new layout only when the switch is on and the plus info carries a non-empty machine
     * type; onGameActionInfo and resetGameStatus use the same test.
     */
    private fun changeStartGameButtonStatus(text: String) {
        if (mShowHighMachineSwitch) {
            val realGameStatus =
                mPresenter.highConfigPlusPlayInfo?.sMachineType
            if (realGameStatus != null && realGameStatus.isNotEmpty()) {
                KLog.info(TAG, "changeStartGameButtonStatus showNew")
                setNewQueueState(text)
            } else {
                KLog.info(TAG, "getHighConfigPlusPlayInfo null")
                setQueueState(text)
            }
        } else {
            setQueueState(text)
        }
    }

    /**
     * Old footer: comment button and single start button visible, machine choices and comment row
     * hidden.
     */
    private fun showGameStartOldBtn() {
        KLog.info(TAG, "showGameStartOldBtn")
        mCommentBtn?.visibility = View.VISIBLE
        mStartGame?.visibility = View.VISIBLE
        mStartGameMachineParent?.visibility = View.GONE
        mCommentLl?.visibility = View.GONE
    }

    /**
     * Returns early while the single queue row is visible, so a status refresh during queuing does
     * not put the choice buttons back over the queue text. Each label keeps its layout text when
     * the matching server field is empty.
     */
    private fun showGameStartNewButton() {
        KLog.info(TAG, "showGameStartNewButton2 " + FigGamingStatusManager.getFigGamingStatus())
        if (mStartGameNewLl?.visibility == View.VISIBLE) {
            return
        }
        mPresenter.gameInfo?.let {
            // When iSupportLow is 1, both choices are shown: the plus info labels the high choice
            // and the regular high-config info labels the low choice.
            if (it.iSupportLow == 1) {
                mStartGameMachineParent?.visibility = View.VISIBLE
                mPresenter.highConfigPlusPlayInfo?.let {
                    if (!it.sNewButtonDesc.isNullOrEmpty()) {
                        mStartGameHighMachineDes?.text = it.sNewButtonDesc
                    }
                    if (!it.sNewButtonContent.isNullOrEmpty()) {
                        mStartGameHighMachineContent?.text = it.sNewButtonContent
                    }
                }
                mPresenter.highConfigPlayInfo?.let {
                    if (!it.sNewButtonContent.isNullOrEmpty()) {
                        mStartGameLowMachineContent?.text = it.sNewButtonContent
                    }
                    if (!it.sNewButtonDesc.isNullOrEmpty()) {
                        mStartGameLowMachineDes?.text = it.sNewButtonDesc
                    }
                }
            } else {
                // Otherwise only the high-machine container is shown, labelled from the plus info.
                mStartGameHighMachineOnly?.visibility = View.VISIBLE
                mPresenter.highConfigPlusPlayInfo?.let {
                    if (!it.sNewButtonDesc.isNullOrEmpty()) {
                        mHighMachineOnlyContent?.text = it.sNewButtonDesc
                    }
                    if (it.sNewButtonContent.isNullOrEmpty()) {

                    } else {
                        mHighMachineOnlyDes?.text = it.sNewButtonContent
                    }
                }
            }
        }
        // The new footer replaces the old comment button with the comment row and hides the old
        // start button.
        mCommentLl?.visibility = View.VISIBLE
        mCommentBtn?.visibility = View.GONE
        mStartGame?.visibility = View.GONE
    }

    /**
     * Stops list video playback when the page is hidden; onVisibleToUser restarts autoplay.
     */
    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        FigListPlayerHelper.stopPlay(true)
    }

    /**
     * Undoes the three bindings made in onResume, so status updates stop reaching this fragment
     * while it is paused.
     */
    override fun onPause() {
        super.onPause()
        FigGamingRoomComponent.unbindFigGamingStatus(this)
        FigGamingRoomComponent.unbindTrialRemainTime(this)
        mPresenter.unBindRealGameId(this)
    }

    /**
     * Reloads the comments with the current sort after a post from the editor; PostedFromEditor
     * events with fromEditor false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPostBackFromEditorActivity(postedFromEditor: PostedFromEditor) {
        if (postedFromEditor.fromEditor) {
            mGameId?.let {
                mPresenter.getCloudGameCommentList(it, iSortType, RefreshListener.RefreshMode.REPLACE_ALL)
            }
        }
    }

    override fun onQueueLength(length: Int) {
        mExpectedQueueLength = length
    }

    /**
     * Restarts the comment-button animation and binds the status sources. The gaming-status
     * binding and the real-game-id binding both go through updateGameStatus, which ignores status
     * that belongs to a different game.
     */
    override fun onResume() {
        super.onResume()
        mAnimationView?.setAnimation("anim/fig_game_detail_comment_lottie_night.json")
        mAnimationView?.playAnimation()
        FigGamingRoomComponent.bindFigGamingStatus(this, object : ViewBinder<FigGameDetailFragment, FigGamingStatus>() {
            override fun bindView(view: FigGameDetailFragment?, vo: FigGamingStatus?): Boolean {
                updateGameStatus(vo)
                return true

            }

        })

        mPresenter.bindRealGameId(this, object : ViewBinder<FigGameDetailFragment, IFigGameDetailPresenter.GameIdInfo>() {
            override fun bindView(view: FigGameDetailFragment?, vo: IFigGameDetailPresenter.GameIdInfo): Boolean {
                updateGameStatus(FigGamingRoomComponent.getFigGamingStatus())

                return true

            }
        })
        KLog.info(TAG, FigGamingStatusManager.getFigGamingStatus().toString()+" ")
        // If the new layout applies but the status manager reports an invalid state, this clears
        // any queue text and rebuilds the footer from the game's base status.
        if (mShowHighMachineSwitch && mPresenter.highConfigPlusPlayInfo != null) {
            val realGameStatus = mPresenter.highConfigPlusPlayInfo?.sMachineType
            if (realGameStatus!=null && realGameStatus.isNotEmpty() && FigGamingStatusManager.isInvalid()) {
                hideNewQueueState()
                resetGameStatus()
            }
        }
    }

    /**
     * Resumes list autoplay and tells the banner it is visible; mListView is expected to be
     * non-null by this point.
     */
    override fun onVisibleToUser() {
        super.onVisibleToUser()
        FigListPlayerHelper.autoPlay(mListView!!)
        mDetailBanner?.onVisible()
    }

    /**
     * Normal-machine start. The play source comes from the start button's tag and defaults to 1
     * when the tag is not an Int. The report sends play_type 0 for source 1 and 1 for any other
     * source. The cost rate is 1.0 with no machine type.
     */
    private fun normalStyleCenterButtonEvent(activity: Activity) {

        val fromSource = mStartGame?.tag as? Int ?: 1
        mPresenter.startGame(activity, fromSource, 1.0, "", mFromSource)
        FigReportConst.reportDetailGoPlay()

        FigReportManager.reportEvent(
            FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PLAY.figReportEntity)
                .addProperty("play_type", if (fromSource == 1) "0" else "1")
        )
    }

    /**
     * Lets the player choose: high starts with the given cost rate and machine type, normal starts
     * with rate 1.0 and no machine type. Neither choice is saved to Config here.
     */
    private fun showPlayConfigDialog(activity: Activity, dTimeCostRate: Double, machineType: String) {
        PlayConfigDialogFragment.showPlayConfigDialog(dTimeCostRate, object : PlayConfigDialogFragment.PlayConfigListener{
            override fun highConfigPlay() {
                mPresenter.startGame(activity, 1, dTimeCostRate, machineType, mFromSource)
                FigReportConst.reportDetailGoPlay()
            }

            override fun normalConfigPlay() {
                mPresenter.startGame(activity, 1, 1.0, "", mFromSource)
                FigReportConst.reportDetailGoPlay()
            }
        })

    }

    /**
     * Acts only when the gaming room's game matches the first real game id; then, on the main
     * thread, it clears the queue row, rebuilds the footer and sets the plain start text.
     */
    override fun outQueue() {
        this.let {
            if (FigGamingRoomComponent.gamingRoomUI.gameId != mPresenter.realGameId.ids[0]) {
                return
            }
            BaseApp.runOnMainThread {
                hideNewQueueState()
                resetGameStatus()
                mGameStatus?.setText(R.string.fig_game_detail_start_game_text)
            }
        }
    }

    override fun inQueue(rank: Int, waitTime: Long) {

        this.let {
            if (FigGamingRoomComponent.gamingRoomUI.gameId != mPresenter.realGameId.ids[0]) {
                return
            }
        }
    }

    /**
     * A countdown at zero or below rebuilds the footer on the main thread; positive remaining time
     * changes nothing.
     */
    override fun queueTiming(remainTime: Long) {
        if (FigGamingRoomComponent.gamingRoomUI?.gameId != mPresenter.realGameId.ids[0]) {
            return
        }
        BaseApp.runOnMainThread{
            if (remainTime <= 0) {
                resetGameStatus()
            }
        }
    }

    override fun adRemainTime(remainAdvTime: Long) {
    }

    /**
     * A full refresh reloads the base info through the presenter; any other mode loads the next
     * comments with the current sort. Without a game id, an empty refresh is reported so the empty
     * or error view is shown.
     */
    override fun refresh(refreshMode: RefreshListener.RefreshMode) {
        mGameId?.apply {
            KLog.info(TAG, "refresh=%s", refreshMode)
            if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
                mPresenter.getCloudGameBaseInfoById(this)
            } else {
                mPresenter.getCloudGameCommentList(this, iSortType, refreshMode)
            }
        } ?: let {
            onDataArrived(null, true, false)
        }

    }


    /**
     * Overridden to scroll smoothly, so every scrollToPosition call in this fragment animates.
     */
    override fun scrollToPosition(position: Int) {
        mListView?.smoothScrollToPosition(position)
    }

    /**
     * Requires a valid login through FigBindPhoneManager, then asks for posting permission. A null
     * reply shows a network-error toast, and auth code 0 opens the feed editor with this game
     * preselected. Any other code shows the server message, or a fixed fallback when that message
     * is empty. The click is reported even when the login check fails.
     */
    private fun toEditorActivity() {
        activity?.let { activity ->
            if (FigBindPhoneManager.validLogin(activity)) {
                FigGameDetailModule.getCGPostMomentAuth(object : IGetPostMomentAuthCallback {
                    override fun onResult(getCGMomentAuthRsp: GetCGMomentAuthRsp?) {
                        if (getCGMomentAuthRsp == null) {
                            ToastUtil.showStringResToast(R.string.fig_network_error)
                        } else if (getCGMomentAuthRsp.iAuthCode == 0) {
                            val builder = KRouter.build("feed/feed_editor_url")
                            builder.putString("choose_game_id", mGameId)
                            builder.putString("choose_game_name", mGameName)
                            builder.navigate(this@FigGameDetailFragment.activity)
                        } else {
                            ToastUtil.showShortToast(
                                if (getCGMomentAuthRsp.sMsg.isNullOrEmpty()) "服务器开小差啦，请稍后再试" else getCGMomentAuthRsp.sMsg
                            )
                        }
                    }
                })
            }
            FigReportConst.reportDetailClickDiscuss()
            FigReportManager.reportEvent(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_COMMENT.figReportEntity))
        }
    }

    /**
     * Opens the publish dialog prefilled with the content argument; does nothing before game info
     * has loaded.
     */
    private fun showInputDialog(activity: Activity) {
        KLog.info(TAG, "showInputDialog")
        val gameInfo = mPresenter.gameInfo ?: return
        val gameNames = arrayListOf(gameInfo.sGameName)
        val inputContent = arguments?.getString("content")
        FigCommentOperationManager.publish(activity, gameInfo.sGamePackage, gameNames, inputContent)
    }

    /**
     * The only message sent to this handler is the delayed one from onGameNormalAction, so every
     * message hides the tip.
     */
    override fun handleMessage(msg: Message): Boolean {
        mFirstTimeTipView?.visibility = View.GONE
        return true
    }

    /**
     * Old start-button logic. With high-config info whose cost rate is above 1 and a saved play
     * type of HIGH_CONFIG_TYPE, the game starts on the high machine directly when
     * PLAY_GAME_CONFIG_TIP equals FORMAL_GAME, and the choice dialog opens otherwise. Every other
     * case, including missing info, takes the normal path.
     */
    private fun handleStartGameClickEvent() {
        this.getActivity()?.let { it ->
            mPresenter.highConfigPlayInfo?.let { highConfigPlayInfo ->
                if (highConfigPlayInfo.dTimeCostRate > 1) {
                    val type =
                        Config.getInstance(it).getInt(PLAY_GAME_CONFIG, 0)
                    if (type == HIGH_CONFIG_TYPE) {
                        if (Config.getInstance(it)
                                .getInt(PLAY_GAME_CONFIG_TIP, 0) == FORMAL_GAME
                        ) {
                            val dTimeCostRate = highConfigPlayInfo.dTimeCostRate
                            val machineType = highConfigPlayInfo.sMachineType
                            mPresenter.startGame(it, 1, dTimeCostRate, machineType, mFromSource)
                            FigReportConst.reportDetailGoPlay()
                        } else {
                            val dTimeCostRate = highConfigPlayInfo.dTimeCostRate
                            val machineType = highConfigPlayInfo.sMachineType
                            showPlayConfigDialog(it, dTimeCostRate, machineType)
                        }
                    } else {
                        normalStyleCenterButtonEvent(it)
                    }
                } else {
                    normalStyleCenterButtonEvent(it)
                }
            } ?: normalStyleCenterButtonEvent(it)
        }
    }
    /**
     * Replays the saved choice: PLAY_GAME_CONFIG_NEW equal to 1 starts high, and any other value
     * goes through the low handler, which also writes 0. Without plus info the tap does nothing.
     */
    private fun handleStartGameClickEventNew() {
        this.getActivity()?.let { it ->
            mPresenter.highConfigPlusPlayInfo?.let { highConfigPlayInfo ->
                val playGameConfig =
                    Config.getInstance(it).getInt(PLAY_GAME_CONFIG_NEW, 0)
                if (playGameConfig == 1) {
                    val dTimeCostRate = highConfigPlayInfo.dTimeCostRate
                    val machineType = highConfigPlayInfo.sMachineType
                    mPresenter.startGame(it, 1, dTimeCostRate, machineType, mFromSource)
                    FigReportConst.reportDetailGoPlay()
                } else {
                    handleStartGameClickEventLowConfigMachine()
                }
            }
        }
    }

    /**
     * Starts on the high machine using the plus info and saves 1, so the single row repeats this
     * choice; nothing happens without plus info.
     */
    private fun handleStartGameClickEventHighConfigMachine() {
        KLog.info(TAG, "handleStartGameClickEventHighConfigMachine")
        this.getActivity()?.let { it->
            mPresenter.highConfigPlusPlayInfo?.let { highConfigPlayInfo ->
                val dTimeCostRate = highConfigPlayInfo.dTimeCostRate
                val machineType = highConfigPlayInfo.sMachineType
                mPresenter.startGame(it, 1, dTimeCostRate, machineType, mFromSource)
                Config.getInstance(context)
                    .setInt(PLAY_GAME_CONFIG_NEW, 1)
                FigReportConst.reportDetailGoPlay()

                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PLAY.figReportEntity)
                        .addProperty("play_type", "0")
                )
            }
        }
    }

    /**
     * Starts on the normal machine with rate 1.0 and saves 0 for the single row.
     */
    private fun handleStartGameClickEventLowConfigMachine() {
        KLog.info(TAG, "handleStartGameClickEventLowConfigMachine")
        this.getActivity()?.let { it ->
            mPresenter.startGame(it, 1, 1.0, "", mFromSource)
            Config.getInstance(context)
                .setInt(PLAY_GAME_CONFIG_NEW, 0)
            FigReportConst.reportDetailGoPlay()

            FigReportManager.reportEvent(
                FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PLAY.figReportEntity)
                    .addProperty("play_type", "0")
            )
        }
    }

    /**
     * Drops status that belongs to another game: the gaming room's game id must equal the first
     * real game id.
     */
    private fun updateGameStatus(vo: FigGamingStatus?) {
        if (FigGamingRoomComponent.gamingRoomUI?.gameId == mPresenter.realGameId.ids[0]) {
            updateGameStatusRealGameId(vo)
        }
    }

    /**
     * Rebuilds the footer from the base game status. It first hides the price and discount views,
     * unless the switch is on and the machine type is non-empty. Status 1 shows a disabled old
     * button with coming-soon text, and status 3 the same with maintenance text. Any other status
     * enables the button and chooses the new buttons or changeGameStatus. With the switch on and
     * no plus info, neither the hiding nor the available-game setup runs.
     */
    private fun resetGameStatus() {
        if (mShowHighMachineSwitch) {
            mPresenter.highConfigPlusPlayInfo?.let {
                val machineType = it.sMachineType
                if (machineType.isNullOrEmpty()) {
                    mGameStatus?.visibility = View.VISIBLE
                    mDiscountTv?.visibility = View.GONE
                    mDiscountIvBg?.visibility = View.GONE
                    mHighConfigButtonContainer?.visibility = View.GONE
                }
            }
        } else {
            mGameStatus?.visibility = View.VISIBLE
            mDiscountTv?.visibility = View.GONE
            mDiscountIvBg?.visibility = View.GONE
            mHighConfigButtonContainer?.visibility = View.GONE
        }
        mPresenter.pageGameInfo?.tBaseInfo?.let {
            when (it.iGameStatus) {
                1 -> {
                    KLog.info(TAG, "resetGameStatus show old _ECGGAME_FUTURE")
                    showGameStartOldBtn()
                    mStartGame?.isEnabled = false
                    mGameStatus?.setText(R.string.fig_game_status_coming_soon_button)
                    mGameStatus?.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
                }
                3 -> {
                    KLog.info(TAG, "resetGameStatus show old _ECGGAME_MAINTAIN")
                    showGameStartOldBtn()
                    mStartGame?.isEnabled = false
                    mGameStatus?.setText(R.string.fig_game_status_in_maintenance_button)
                    mGameStatus?.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
                }
                else -> {
                    KLog.info(TAG, "resetGameStatus show old _ECGGAME_AVAILABLE")
                    mStartGame?.isEnabled = true

                    if (mShowHighMachineSwitch) {
                        mPresenter.highConfigPlusPlayInfo?.let {
                            KLog.info(TAG, "resetGameStatus getHighConfigPlusPlayInfo is not NULL")
                            val machineType = it.sMachineType
                            if (machineType.isNullOrEmpty()) {
                                KLog.info(TAG, "resetGameStatus sMachineType is empty")
                                changeGameStatus()
                            } else {
                                KLog.info(TAG, "resetGameStatus showNew")
                                showGameStartNewButton()
                            }
                        }
                    } else {
                        changeGameStatus()
                    }
                }
            }
        }
    }

    /**
     * Hides the single queue row and clears its text; this needs game info to be loaded.
     */
    private fun hideNewQueueState() {
        mPresenter.gameInfo?.let {
            if (it.iSupportLow == 1) {
                mStartGameNewLl?.visibility = View.GONE
                mStartGameTextNew?.text = ""
            } else {
                mStartGameNewLl?.visibility = View.GONE
                mStartGameTextNew?.text = ""
            }
        }
    }

    /**
     * Maps the status order to a footer state by key: below InQueue is idle, from InQueue up to
     * just below Starting is queuing, and Starting or higher shows back-to-game. Only queuing
     * keeps the screen on and registers for queue callbacks. The queuing and back-to-game states
     * also close the floating window.
     */
    private fun updateGameStatusRealGameId(figGamingStatus: FigGamingStatus?) {
        when {
            // A null status is handled the same as idle.
            figGamingStatus == null -> {
                resetGameStatus()
                view?.keepScreenOn = false
                FigGamingRoomComponent.removeQueueCallback(this)
            }
            figGamingStatus.key < FigGamingStatus.InQueue.key -> {
                resetGameStatus()
                view?.keepScreenOn = false
                FigGamingRoomComponent.removeQueueCallback(this)
            }
            figGamingStatus.key < FigGamingStatus.Starting.key -> {
                resetGameStatus()
                getContext()?.let {
                    val string = it.getString(R.string.fig_game_detail_queuing)
                    changeStartGameButtonStatus(string)
                }

                FloatingWindowManager.getInstance().destroyOnMainThread()
                view?.keepScreenOn = true
                FigGamingRoomComponent.addQueueCallback(this)
            }
            else -> {
                resetGameStatus()

                getContext()?.let {
                    val string = it.getString(R.string.fig_game_detail_back_to_game)
                    changeStartGameButtonStatus(string)
                }
                FloatingWindowManager.getInstance().destroyOnMainThread()
                view?.keepScreenOn = false
                FigGamingRoomComponent.removeQueueCallback(this)
            }
        }
    }

    /**
     * Clicks reported through this header callback do nothing; sorting arrives through
     * onFilterClick.
     */
    private class CommentHeaderCallback : FigGameDetailCommentHeaderComponent.IFigGameDetailFilterListener {
        override fun onClick(view: View) {}
    }

    /**
     * Old button with optional high-config pricing. Without high-config info, it tags the button
     * with source 1 and shows the plain start text. With no positive base price and no machine
     * label, it keeps the plain status text. Otherwise it shows the machine label and price. A
     * positive discount adds a discount badge, and the original price text is always set and
     * struck through.
     */
    private fun changeGameStatus() {
        KLog.info(TAG, "changeGameStatus show old")
        showGameStartOldBtn()
        mPresenter.highConfigPlayInfo?.apply {
            KLog.info(
                "getHighConfigPlayInfo",
                "getSButtonMachineContent: " + this.sButtonMachineContent + " basePrice: " + this.iBasePrice + "  iDiscount: " + this.iTimeDiscountRate
            );
            // Example: base price 0 with an empty label keeps the plain status; base price 1200 or
            // any non-empty label shows the price block.
            if (this.iBasePrice <= 0 && this.sButtonMachineContent.isNullOrEmpty()) {
                mGameStatus?.visibility = View.VISIBLE
                mHighConfigButtonContainer?.visibility = View.GONE
                return
            }
            mGameStatus?.visibility = View.GONE
            mHighConfigButtonContainer?.visibility = View.VISIBLE
            mGameMachineNameTv?.text = this.sButtonMachineContent
            if (this.iBasePrice > 0) {
                mRealPriceTv?.visibility = View.VISIBLE
            } else {
                mRealPriceTv?.visibility = View.GONE
                mOriginPriceTv?.visibility = View.GONE
            }
            // The rate is ten times the displayed discount figure: 80 displays as 8.0 before the
            // discount suffix.
            if (this.iTimeDiscountRate > 0) {
                mDiscountIvBg?.visibility = View.VISIBLE
                mDiscountTv?.visibility = View.VISIBLE
                mDiscountTv?.text = "限时\n" + (this.iTimeDiscountRate / 10.0f).toString() + "折"
                // FLOOR keeps at most two decimals and rounds down. Example: base 1200 and rate 80
                // give 1200 * 80 / 10000 = 9.6, and base 999 and rate 75 give 7.4925, shown as
                // 7.49.
                val df = DecimalFormat("0.##")
                df.roundingMode = RoundingMode.FLOOR
                handlePriceSpan(
                    mRealPriceTv,
                    "￥" + df.format((this.iBasePrice * this.iTimeDiscountRate / 1.0f) / 10000.0f).toString() + "/小时"
                )
            } else {
                mOriginPriceTv?.visibility = View.GONE
                // The base price is in hundredths, so 1200 shows as 12.0.
                handlePriceSpan(mRealPriceTv, "￥" + this.iBasePrice / 100.0f + "/小时")

            }
            mOriginPriceTv?.text = "￥" + this.iBasePrice / 100.0f + "/小时";
            mOriginPriceTv?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        } ?: run {
            // Tag 1 is read back by normalStyleCenterButtonEvent as the play source.
            mStartGame?.tag = 1
            mGameStatus?.setText(R.string.fig_game_detail_start_game_text)
        }
    }

    /**
     * Enlarges the digits between the currency sign and the per-hour suffix. A string shorter than
     * 5 characters returns before setText, so the view keeps its previous text. Example: the
     * 7-character string for 9.6 gets the span from index 1 to 4, covering 9.6.
     */
    private fun handlePriceSpan(textView: TextView?, priceStr: String) {
        context?.let { context ->
            val spanText = SpannableString(priceStr)
            if (spanText.isEmpty() || spanText.length < 5) {
                return
            }
            spanText.setSpan(
                TextAppearanceSpan(context, R.style.tv_price_style_number), 1, spanText.length - 3/*3是/小时汉字的长度*/,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView?.setText(spanText, TextView.BufferType.SPANNABLE)
        }
    }
}
