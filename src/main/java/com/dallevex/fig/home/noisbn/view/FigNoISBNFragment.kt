/*
 * Shows the signed-in user's shared-game list in a refreshable, paged RecyclerView and runs a
 * multi-select share mode over it. The presenter fetches pages and answers through the view
 * callbacks here (onDataArrived, onGameShared, onSetSortType and others), most of which move to
 * the main thread before touching views. Share mode is held in mIsShowCheckBox:
 * showGameItemCheckBox and hideGameItemCheckBox rewrite the item view objects in dataSource, swap
 * the headers, and turn refresh and load-more off and back on, with mHasMore keeping the last
 * load-more answer. One alert, mFigNoISBNAlert, is reused for adding games, for friends' games and
 * for share text found on the clipboard, which is checked a second after this fragment or any
 * activity resumes.
 */
package com.dallevex.fig.home.noisbn.view

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.share.api2.KiwiShareParams
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI
import com.duowan.kiwi.base.share.api2.config.ShareConfig2
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.home.FigHomePageActivity
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.game.FigGameListAdapter
import com.dallevex.fig.home.noisbn.NoISBNClipboardManager
import com.dallevex.fig.home.noisbn.bean.DismissNoISBNAlert
import com.dallevex.fig.home.noisbn.module.DialogClickCallBack
import com.dallevex.fig.home.noisbn.module.FigDeleteGameCallback
import com.dallevex.fig.home.noisbn.module.SortType
import com.dallevex.fig.home.noisbn.presenter.FigNoISBNPresenter
import com.dallevex.fig.home.noisbn.presenter.IFigNoISBNPresenter
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.brisaria.social.share.listener.OnShareListener
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.KRouter

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.util.Arrays

/**
 * Serves both as the list fragment and as the view interface IFigNoISBNPresenter, so the presenter
 * built in createPresenter with this fragment calls straight back into the overrides below.
 */
class FigNoISBNFragment : FigBaseListRecyclerFragment<FigNoISBNPresenter, FigGameListAdapter>(), IFigNoISBNPresenter {
    private val TAG = "FigNoISBNFragment"
    /**
     * 分享至QQ 本地存在的包名
     */
    private val QQ_PACKAGES = arrayOf(
        "com.tencent.mobileqq",
        "com.tencent.tim"
    )
    /**
     * Created once in onCreate and reused by every alert flow. Each flow first dismisses it if
     * showing, then resets its text and listener, then shows it again, so only the latest flow's
     * listener is ever active.
     */
    private var mFigNoISBNAlert: FigNoISBNAlert? = null
    /**
     * True only while share mode is on. Only showGameItemCheckBox sets it and only
     * hideGameItemCheckBox clears it; the select, clear and cancel helpers do nothing while it is
     * false.
     */
    private var mIsShowCheckBox = false
    /**
     * Guards registerActivityLifeCycle so the callbacks are registered at most once; onDestroy
     * unregisters them and clears this flag.
     */
    private var mIsRegisterLifeCycle = false
    private var mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Last page number reported by onDataArrived; a null page keeps the old value. openShareUi
     * passes it on to the share page.
     */
    private var mPage = 0

    private var mLLTopHeader: LinearLayout? = null
    private var mIvShare: ImageView? = null
    private var mIvAdd: ImageView? = null
    private var mLLShareHeader: LinearLayout? = null
    private var mTvSelectAll: TextView? = null
    private var mTvSelectTitle: TextView? = null
    private var mTvSelectCancel: TextView? = null
    private var mSortNameTv: TextView? = null
    private var mSortNameLl: LinearLayout? = null
    private var mFLBottomShare: FrameLayout? = null
    private var mBtnBottomShare: Button? = null

    /**
     * Load-more state from the last data delivery. Share mode forces load-more off, and
     * hideGameItemCheckBox restores it from here when share mode ends.
     */
    private var mHasMore = false

    /**
     * Builds the features the base list fragment uses. The refresh feature gets this fragment as
     * its refresh listener, so pull-to-refresh lands in refresh(). Load-more and net features are
     * also handed this fragment, and the status view is set to show the empty, loading and error
     * views.
     */
    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        val header = FigRefreshHeader(activity)
        val refreshFeature = buildDefaultRefreshBuilder().apply {
            setHeader(header)
        }.setStyleId(80).build().apply {
            setRefreshListener(this@FigNoISBNFragment)
        }
        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this)
        val viewStatusFeature = buildDefaultStatusView()
            .setEmptyView(FigListEmptyView())
            .setLoadingView(FigListLoadingView())
            .setErrorView(FigNetErrorView())
            .setShowEmptyView(true)
            .build()

        val netFeature = NetFeature(this, this)
        return FeatureConfig.Builder(this).apply {
            setRefreshFeature(refreshFeature)
            setLoadMoreFeature(loadMoreFeature)
            setViewStatusFeature(viewStatusFeature)
            setNetFeature(netFeature)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fig_no_isbn_fragment
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Also stored in mLayoutManager because showEditPopupWindow uses it to find the on-screen
        // view of a row to anchor the popup.
        mLayoutManager = ControlSpeedLayoutManager(activity, RecyclerView.VERTICAL, false, 8)
        return mLayoutManager!!
    }

    /**
     * Does nothing unless the host activity is a FigHomePageActivity.
     */
    override fun gotoGameLibrary(tabIndex: Int) {

        val activity = activity
        if(activity is FigHomePageActivity) {
            activity.openGameLibrary(tabIndex)
        }
    }

    /**
     * Hides the sort label container; showSelectView and onSetSortType show it again.
     */
    override fun hideSelectView() {
        mSortNameLl?.visibility = View.GONE
    }

    /**
     * Binds the header, share-bar and sort views after super.initView, then wires the share-mode
     * buttons. Each lookup and listener uses a safe call, so a view missing from the layout just
     * leaves that button without a listener.
     */
    override fun initView(view: View?) {
        super.initView(view)
        mLLTopHeader = view?.findViewById(R.id.ll_top_header)
        mIvShare = view?.findViewById(R.id.iv_no_isbn_share)
        mIvAdd = view?.findViewById(R.id.iv_no_isbn_add)
        // The top header starts visible. cancelShareState shows it again when share mode ends.
        mLLTopHeader?.visibility = View.VISIBLE
        mLLShareHeader = view?.findViewById(R.id.ll_share_header)
        mTvSelectAll = view?.findViewById(R.id.tv_select_all)
        mTvSelectTitle = view?.findViewById(R.id.tv_select_title)
        mTvSelectCancel = view?.findViewById(R.id.tv_select_cancel)
        mSortNameTv = view?.findViewById(R.id.sort_name)
        mSortNameLl = view?.findViewById(R.id.sort_name_container)
        mFLBottomShare = view?.findViewById(R.id.fl_bottom_share)
        mBtnBottomShare = view?.findViewById(R.id.btn_bottom_share)

        // Enters share mode only if the list holds at least one game row; otherwise it shows a
        // toast. The bottom share button starts disabled because nothing is checked yet, and the
        // home tabs are hidden for the duration. The click is reported in both cases.
        mIvShare?.setOnClickListener {
            if (hasGameItem()) {
                mLLTopHeader?.visibility = View.GONE
                mLLShareHeader?.visibility = View.VISIBLE
                showGameItemCheckBox()
                mFLBottomShare?.visibility = View.VISIBLE
                disableShareButton()
                (activity as FigHomePageActivity).setTabVisibility(View.GONE)
            } else {
                ToastUtil.showStringResToast(R.string.no_isbn_no_game_share)
            }
            FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_SWITCH_ENTRANCE.figReportEntity).reportEventWithBasic()
        }

        mIvAdd?.setOnClickListener { showShareAlert() }

        // Toggles all or none. The label shows the action the next tap will take: after selecting
        // all it reads the unselect-all string, after clearing it reads select-all. Ignored
        // outside share mode.
        mTvSelectAll?.setOnClickListener {
            if (mIsShowCheckBox) {
                if (hasAllGameItemSelected()) {
                    mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_select_all)
                    clearSelectAllGameItem()
                    disableShareButton()
                    FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SWITCH_SHARE_PANEL.figReportEntity)
                        .addProperty("button_name", "全不选").reportEventWithBasic()
                } else {
                    mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_unselect_all)
                    selectAllGameItem()
                    enableShareButton()
                    FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SWITCH_SHARE_PANEL.figReportEntity)
                        .addProperty("button_name", "全选").reportEventWithBasic()
                }
            }
        }
        // Leaves share mode without sharing; the report records which button was tapped.
        mTvSelectCancel?.setOnClickListener {
            if (mIsShowCheckBox) {
                cancelShareState()
                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SWITCH_SHARE_PANEL.figReportEntity)
                    .addProperty("button_name", "取消").reportEventWithBasic()
            }
        }
        // Sends the checked packages and the user's nickname to the presenter, which replies
        // through onGameShared. With nothing checked the tap does nothing.
        mBtnBottomShare?.setOnClickListener {
            if (hasSelectedGameItem()) {
                val gamePackageList = getSelectedGamePackageList()
                var nickName = ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName
                if (FP.empty(nickName)) {
                    nickName = ""
                }
                // The selected list is built once and used both for the request and for the
                // game_ids report, so both name the same games.
                mPresenter.getSelectShareCloudGameUrl(nickName!!, gamePackageList)
                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SWITCH_SHARE_PANEL.figReportEntity)
                    .addProperty("button_name", "分享给好友").addProperty("game_ids", gamePackageList.joinToString())
                    .reportEventWithBasic()
            }
        }


    }

    /**
     * Read-only access to the share-mode flag for code outside this fragment.
     */
    fun isShowCheckBox(): Boolean {
        return mIsShowCheckBox
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFigNoISBNAlert = FigNoISBNAlert(context)
        registerActivityLifeCycle()
        ArkUtils.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Every delivery first ends share mode, so selections and the check-box layout never carry
     * over onto newly delivered rows. An empty or null result on refresh replaces the list and
     * turns load-more off whatever hasMore says. Otherwise refresh replaces and a later page
     * appends: for example refresh=false, ten items, hasMore=true adds them to the tail and keeps
     * load-more on.
     */
    override fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean, page: Int?) {
        BaseApp.runOnMainThread {
            if(page != null) {
                mPage = page
            }
            KLog.info(TAG, "FigNoISBNFragment.onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            cancelShareState()
            if ((data == null || data.isEmpty()) && refresh) {
                this@FigNoISBNFragment.endRefresh(data, RefreshListener.RefreshMode.REPLACE_ALL)
                setHasMore(false)
                // mHasMore mirrors what was just passed to setHasMore so that leaving share mode
                // restores the same state.
                mHasMore = false
            } else {
                this@FigNoISBNFragment.endRefresh(data, if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
                mHasMore = hasMore
            }
        }
    }

    /**
     * Unregisters what onCreate registered. Resetting mIsRegisterLifeCycle lets a later onCreate
     * register the callbacks again.
     */
    override fun onDestroy() {
        ArkUtils.unregister(this)
        mActivityLifecycleCallbacks?.let { BaseApp.gContext.unregisterActivityLifecycleCallbacks(it) }
        mActivityLifecycleCallbacks = null
        mIsRegisterLifeCycle = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Main-thread event handler that closes the shared alert only if it is currently showing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public fun onDismissNoISBNAlert(dismiss: DismissNoISBNAlert) {
        val figNoISBNAlert = mFigNoISBNAlert
        if (figNoISBNAlert != null && figNoISBNAlert.isShowing) {
            figNoISBNAlert.dismiss()
        }
    }

    /**
     * Presenter's answer to the share request. On failure only a toast appears. On success the
     * share text is put on the app clipboard first, so the Copy choice below needs no further
     * work, and then a share board with four targets opens, but only when the fragment's context
     * is an Activity.
     */
    override fun onGameShared(result: Boolean, shareCode: String?, shareUrl: String?, shareContent: String?) {
        BaseApp.runOnMainThread {
            if (!result) {
                ToastUtil.showStringResToast(R.string.no_isbn_get_share_code_failed)
                return@runOnMainThread
            }
            ToastUtil.showStringResToast(R.string.no_isbn_share_content_copied_toast)
            NoISBNClipboardManager.setSelfClipboardText(shareContent)
            if (context is Activity) {
                // The order of this list is the order passed to the share board config.
                val types = Arrays.asList(KiwiShareType.WeiXin, KiwiShareType.QQ, KiwiShareType.SinaWeibo, KiwiShareType.Copy)
                val shareConfig = ShareConfig2.Builder().setPlatforms(types).build()
                val iKiwiShareUI = ServiceCenter.getService(IKiwiShareUI::class.java)
                iKiwiShareUI.showShareDialog((context as Activity).fragmentManager, shareConfig, object : OnShareBoardListener2 {
                    // Each choice sends the text as plain text to that platform's app, calls
                    // reportRate(24) on the sign-task module and reports the platform. shareParams
                    // is built from the type alone and is read only for its url in the report.
                    override fun onClick(shareType: KiwiShareType) {
                        val shareParams = KiwiShareParams(shareType)
                        when (shareType) {
                            KiwiShareType.WeiXin -> {
                                shareTo("com.tencent.mm", shareContent)
                                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.figReportEntity)
                                    .addProperty("url", shareParams.url)
                                    .addProperty("platform", "weixin")
                                    .reportEventWithBasic()
                                ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(24)
                            }
                            KiwiShareType.SinaWeibo -> {
                                shareTo("com.sina.weibo", shareContent)
                                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.figReportEntity)
                                    .addProperty("url", shareParams.url)
                                    .addProperty("platform", "weibo")
                                    .reportEventWithBasic()
                                ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(24)
                            }
                            // With no text the QQ choice returns early, so nothing is sent, rated
                            // or reported; the other choices go ahead even with empty text.
                            KiwiShareType.QQ -> {
                                if (TextUtils.isEmpty(shareContent)) {
                                    return
                                }
                                shareTo(QQ_PACKAGES, shareContent)
                                ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(24)
                                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.figReportEntity)
                                    .addProperty("url", shareParams.url)
                                    .addProperty("platform", "qq")
                                    .reportEventWithBasic()

                            }
                            // Launches nothing: the text is already on the clipboard from above,
                            // so this only repeats the toast, rates and reports.
                            KiwiShareType.Copy -> {
                                ToastUtil.showStringResToast(R.string.no_isbn_share_content_copied_toast)
                                ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(24)
                                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.figReportEntity)
                                    .addProperty("url", shareParams.url)
                                    .addProperty("platform", "copy")
                                    .reportEventWithBasic()
                            }
                            else -> {}
                        }
                    }

                    override fun onDismiss() {}
                })
            }
        }
    }

    /**
     * Called when a row's check changes. It recomputes from the whole list rather than from
     * isSelect, so the button and the select-all label always match what is checked. For example,
     * with three games all checked the button is enabled and the label reads unselect-all;
     * unchecking one keeps the button enabled but sets the label back to select-all.
     */
    override fun onItemSelected(isSelect: Boolean, position: Int) {
        BaseApp.runOnMainThread {
            if (mIsShowCheckBox) {
                if (hasSelectedGameItem()) {
                    enableShareButton()
                } else {
                    disableShareButton()
                }
                if (hasAllGameItemSelected()) {
                    mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_unselect_all)
                } else {
                    mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_select_all)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public fun onLoginSuccess(success: EventLogin.LoginSuccess) {
        // false asks for a fresh list, the same value refresh() passes for REPLACE_ALL.
        mPresenter.getUserShareCloudGameList(false)
    }

    /**
     * Both the clipboard check and the reload run only for a logged-in user; doAnalyticsClipboard
     * checks login itself.
     */
    override fun onResume() {
        super.onResume()
        doAnalyticsClipboard()
        if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            mPresenter.onResumeGetUserShareCloudGameList()
        }
    }

    /**
     * Shows the current sort with a leading down arrow and makes the label open the sort dialog
     * with this type ticked. Each call replaces the click listener, so the dialog always starts
     * from the latest type and callback.
     */
    override fun onSetSortType(sortType: SortType, clickCallBack: DialogClickCallBack?) {
        mSortNameLl?.visibility = View.VISIBLE
        mSortNameTv?.text = "\u2193 ${sortType.typeDes}"
        mSortNameTv?.setOnClickListener {
            onShowSortTypeDialog(clickCallBack, sortType)
        }
    }

    /**
     * Opens a bottom sheet with three sort rows, full width and wrapped height. It is skipped
     * while the host activity is finishing or destroyed.
     */
    override fun onShowSortTypeDialog(clickCallBack: DialogClickCallBack?, sortType: SortType) {
        if (activity?.isFinishing != true && activity?.isDestroyed != true) {
            val dialog = Dialog(activity as Context, R.style.DialogTheme)
            dialog.setContentView(View.inflate(activity as Context, R.layout.fig_my_game_sort_dialog, null))
            val window = dialog.window
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.main_menu_animStyle)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val playedImageView = dialog.findViewById<ImageView>(R.id.game_sort_played_select_img)
            val timeImageView = dialog.findViewById<ImageView>(R.id.game_sort_game_time_select_img)
            val nameImageView = dialog.findViewById<ImageView>(R.id.game_sort_time_select_img)
            val game_sort_played_ll = dialog.findViewById<LinearLayout>(R.id.game_sort_played_ll)
            // Each row passes its SortType to the callback, moves the tick to itself and closes
            // the dialog. The callback does the actual resorting.
            game_sort_played_ll.setOnClickListener {
                clickCallBack?.onClickCallBack(SortType.RecentlyPlayed)
                playedImageView.visibility = View.VISIBLE
                timeImageView.visibility = View.GONE
                nameImageView.visibility = View.GONE
                dialog.dismiss()
            }
            val game_sort_game_time_ll = dialog.findViewById<LinearLayout>(R.id.game_sort_game_time_ll)
            game_sort_game_time_ll.setOnClickListener {
                clickCallBack?.onClickCallBack(SortType.PlayedTime)
                playedImageView.visibility = View.GONE
                timeImageView.visibility = View.VISIBLE
                nameImageView.visibility = View.GONE
                dialog.dismiss()

            }
            val game_sort_time_ll = dialog.findViewById<LinearLayout>(R.id.game_sort_time_ll)
            game_sort_time_ll.setOnClickListener {
                clickCallBack?.onClickCallBack(SortType.GameName)
                playedImageView.visibility = View.GONE
                timeImageView.visibility = View.GONE
                nameImageView.visibility = View.VISIBLE
                dialog.dismiss()

            }
            // Pre-ticks from the numeric type, matching the rows above: 0 ticks the RecentlyPlayed
            // row, 1 the PlayedTime row, 2 the GameName row. Any other value leaves no tick.
            when (sortType.type) {
                0 -> playedImageView.visibility = View.VISIBLE
                1 -> timeImageView.visibility = View.VISIBLE
                2 -> nameImageView.visibility = View.VISIBLE
                else -> {
                }
            }
            dialog.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the header below the status bar.
        view.setPadding(0,SystemUiUtils.getStatusBarHeight(),0,0)
    }

    /**
     * Routes to the share page with the package, possibly null, and the last page number from
     * mPage.
     */
    fun openShareUi(gamePackage: String?) {
        val builder: KRBuilder = KRouter.build("figshare/share_game_page")
        builder.putString("share_game", gamePackage)
        builder.putInt("share_game_list", mPage)
        builder.navigate(activity)
    }

    /**
     * Entry point for list refresh and load-more. REPLACE_ALL maps to false, and any other mode,
     * including null, maps to true. Logged-out users trigger no request.
     */
    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            val isRefresh = refreshMode == RefreshListener.RefreshMode.REPLACE_ALL
            mPresenter.getUserShareCloudGameList(!isRefresh)
        }
    }

    /**
     * Finds the row whose bundle sGamePackage equals gamePackage and anchors the edit popup on it.
     * It uses that row's index in dataSource; the position argument is only logged. The popup sits
     * a quarter of the screen width to the right and one row height up. If the row is off screen,
     * findViewByPosition gives null and the vertical offset becomes 0.
     */
    override fun showEditPopupWindow(xOffset: Int, yOffset: Int, position: Int, gamePackage: String) {
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            KLog.info(TAG, "showEditPopupWindow activity error")
            return
        }

        KLog.info(TAG, "showEditPopupWindow  componentPosition: $position")
        val dataSource = dataSource
        for (lineItem in dataSource) {
            val viewObject = lineItem.viewObjectValue
            if (viewObject is FigLibraryGameComponent.ViewObject) {
                val gamePackageInner = viewObject.extraBundle.get("sGamePackage")
                if (gamePackageInner == gamePackage) {
                    val index = ListEx.indexOf(dataSource, lineItem)
                    KLog.info(TAG, "showEditPopupWindow index  $index")
                    val anchorView: View? = mLayoutManager?.findViewByPosition(index)
                    val popup = FigGameEditPopup(activity).apply {
                        setClickListener(object : FigGameEditPopup.PopUpSubViewClickListener {
                            override fun deleteGame() {
                                // Deletion goes through the presenter. On success the row at the
                                // index captured when the popup opened is removed. The failure
                                // toast appears only while the activity is still alive.
                                mPresenter.deleteGame(gamePackage, object : FigDeleteGameCallback {
                                    override fun onDeleteGame(gamePackage: String, result: Boolean) {
                                        BaseApp.runOnMainThread {
                                            if (result) {
                                                removeAndNotify(index)
                                                ToastUtil.showShortToast("移除成功")
                                            } else {
                                                if (activity?.isFinishing != false || activity?.isDestroyed != false) {
                                                    return@runOnMainThread
                                                }
                                                ToastUtil.showShortToast("删除游戏失败")
                                            }
                                        }

                                    }
                                })
                            }

                            // Share opens the share page for this one game, outside share mode.
                            override fun shareGame() {
                                openShareUi(gamePackage)
                            }
                        })
                    }
                    popup.showPopup(anchorView, SystemUiUtils.getScreenWidth() / 4, 0 - (anchorView?.height ?: 0))
                }
            }
        }
    }

    /**
     * Shows the sort label container again after hideSelectView.
     */
    override fun showSelectView() {
        mSortNameLl?.visibility = View.VISIBLE
    }

    /**
     * Reopens the shared alert with empty text. On confirm with network, a share-list sheet opens
     * for the entered url and text. When that sheet calls back and the network is still up, the
     * list reloads from the first page. The sheet is shown only while the fragment is added,
     * because the child fragment manager is only usable then.
     */
    override fun showShareAlert() {
        mFigNoISBNAlert?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            it.setContentText("")
            it.setAlertListener(object : FigNoISBNAlert.INoISBNAlertCallback {
                override fun onConfirm(dialog: Dialog, contentUrl: String, contentText: String) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        val shareListAlert = FigNoISBNShareListAlert(context, contentUrl, contentText)
                        shareListAlert.setCallback(FigNoISBNShareListAlert.INoISBNShareListAlertCallback {
                            if (NetworkUtils.isNetworkAvailable()) {
                                mPresenter.getUserShareCloudGameList(false)
                            }
                        })
                        if (isAdded) {
                            shareListAlert.show(childFragmentManager, "")
                        }
                    } else {
                        ToastUtil.showStringResToast(R.string.no_isbn_network_error)
                    }
                }

                override fun onDismiss() {

                }
            })
            it.show()
            FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_ADD_GAME_ENTRANCE.figReportEntity).reportEventWithBasic()
        }
    }

    /**
     * Runs the same flow as showShareAlert, including the same report event.
     */
    fun viewGamesSharedByFriends() {
        mFigNoISBNAlert?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            it.setContentText("")
            it.setAlertListener(object : FigNoISBNAlert.INoISBNAlertCallback {
                override fun onConfirm(dialog: Dialog, contentUrl: String, contentText: String) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        val shareListAlert = FigNoISBNShareListAlert(context, contentUrl, contentText)
                        shareListAlert.setCallback(FigNoISBNShareListAlert.INoISBNShareListAlertCallback {
                            if (NetworkUtils.isNetworkAvailable()) {
                                mPresenter.getUserShareCloudGameList(false)
                            }
                        })

                        if (isAdded) {
                            shareListAlert.show(childFragmentManager, "")
                        }

                    } else {
                        ToastUtil.showStringResToast(R.string.no_isbn_network_error)
                    }
                }

                override fun onDismiss() {

                }
            })
            it.show()
            FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_ADD_GAME_ENTRANCE.figReportEntity).reportEventWithBasic()
        }
    }

    override fun createPresenter(): FigNoISBNPresenter {
        // The presenter keeps this fragment as its view and calls the overrides above.
        return FigNoISBNPresenter(this)
    }

    /**
     * Undoes the steps of the share click. Checks are cleared before hideGameItemCheckBox because
     * clearSelectAllGameItem only acts while mIsShowCheckBox is still true; in the reverse order
     * the old checks would remain on the rows.
     */
    private fun cancelShareState() {
        if (mIsShowCheckBox) {
            mLLTopHeader?.visibility = View.VISIBLE
            mLLShareHeader?.visibility = View.GONE
            clearSelectAllGameItem()
            hideGameItemCheckBox()
            mFLBottomShare?.visibility = View.GONE
            (activity as FigHomePageActivity).setTabVisibility(View.VISIBLE)
        }
    }

    /**
     * Unchecks every game row in place and rebinds; other rows are untouched.
     */
    private fun clearSelectAllGameItem() {
        if (mIsShowCheckBox) {
            for (item in dataSource) {
                val viewObject = item.viewObjectValue
                if (viewObject is FigLibraryGameComponent.ViewObject) {
                    viewObject.checkGameParams.setChecked(false)
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Disabled look: disabled background shape with white text.
     */
    private fun disableShareButton() {
        mBtnBottomShare?.isEnabled = false
        mBtnBottomShare?.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape_disabled)
        mBtnBottomShare?.setTextColor(Color.WHITE)
    }

    /**
     * Called from this fragment's onResume and from every activity resume while the callbacks are
     * registered. After one second it asks NoISBNClipboardManager whether the clipboard holds
     * share text. If it does, the shared alert opens prefilled with clipboardContentText, and
     * confirming it follows the same share-list flow as showShareAlert.
     */
    private fun doAnalyticsClipboard() {
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            return
        }
        // Handler() uses the calling thread's looper, which is the main thread for these lifecycle
        // calls, so the alert is shown on the main thread.
        Handler().postDelayed({
            if (!NoISBNClipboardManager.analyticsClipboardText()) {
                return@postDelayed
            }
            mFigNoISBNAlert?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                it.setContentText(NoISBNClipboardManager.clipboardContentText)
                it.setAlertListener(object : FigNoISBNAlert.INoISBNAlertCallback {
                    override fun onConfirm(dialog: Dialog, contentUrl: String, contentText: String) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            val shareListAlert = FigNoISBNShareListAlert(context, contentUrl, contentText)
                            shareListAlert.setCallback(FigNoISBNShareListAlert.INoISBNShareListAlertCallback {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    mPresenter.getUserShareCloudGameList(false)
                                }
                            })
                            if (isAdded) {
                                shareListAlert.show(childFragmentManager, "")
                            }
                        } else {
                            ToastUtil.showStringResToast(R.string.no_isbn_network_error)
                        }
                    }

                    override fun onDismiss() {}
                })
                it.show()
            }

        }, 1000)
    }

    /**
     * Enabled look: normal background shape with dark text.
     */
    private fun enableShareButton() {
        mBtnBottomShare?.isEnabled = true
        mBtnBottomShare?.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
        mBtnBottomShare?.setTextColor(Color.parseColor("#1E0A00"))
    }

    /**
     * Collects the packages of checked game rows in list order. A row whose bundle has no
     * sGamePackage is skipped by the continue instead of being added as null.
     */
    private fun getSelectedGamePackageList(): ArrayList<String> {
        val gamePackageList = ArrayList<String>()
        for (item in dataSource) {
            val viewObject = item.viewObjectValue
            if (viewObject is FigLibraryGameComponent.ViewObject) {
                if (viewObject.checkGameParams.checked) {
                    gamePackageList.add(viewObject.extraBundle.getString("sGamePackage") ?: continue)
                }
            }
        }
        return gamePackageList
    }

    /**
     * Only game rows count; any unchecked one returns false. With no game rows at all it returns
     * true.
     */
    private fun hasAllGameItemSelected(): Boolean {
        for (item in dataSource) {
            val viewObject = item.viewObjectValue
            if (viewObject is FigLibraryGameComponent.ViewObject) {
                if (!viewObject.checkGameParams.checked) return false
            }
        }
        return true
    }

    /**
     * True when at least one row is a game row; footers and other rows are not counted.
     */
    private fun hasGameItem(): Boolean {
        var count = 0
        for (item in dataSource) {
            if (item.viewObjectValue is FigLibraryGameComponent.ViewObject) count++
        }
        return count > 0
    }

    /**
     * Stops at the first checked game row.
     */
    private fun hasSelectedGameItem(): Boolean {
        for (item in dataSource) {
            val viewObject = item.viewObjectValue
            if (viewObject is FigLibraryGameComponent.ViewObject && viewObject.checkGameParams.checked) {
                return true
            }
        }
        return false
    }

    /**
     * Undoes showGameItemCheckBox. It turns refresh back on and restores load-more from mHasMore.
     * The start-game view is shown again, and the no-more footer returns to its 70 dp height.
     */
    private fun hideGameItemCheckBox() {
        if (mIsShowCheckBox) {
            mIsShowCheckBox = false
            super.setEnableRefresh(true)
            setHasMore(mHasMore)
            for (item in dataSource) {
                val viewObject = item.viewObjectValue
                if (viewObject is FigLibraryGameComponent.ViewObject) {
                    val checkGameParams = viewObject.checkGameParams
                    checkGameParams.visibility = View.GONE
                    viewObject.gameIconParams.setMargins(0, 0, 0, 0)
                    viewObject.startGameParams.visibility = View.VISIBLE
                    // Restores 16 dp padding on all four sides, which also removes the extra
                    // bottom padding showGameItemCheckBox gave the last game row.
                    val dp16 = BaseApp.gContext.resources.getDimension(R.dimen.dp16).toInt()
                    viewObject.libraryGameParams.setPadding(dp16, dp16, dp16, dp16)
                } else if (viewObject is FigGameLibraryNoMoreComponent.ViewObject) {
                    viewObject.noMoreContentParams.visibility = View.VISIBLE
                    // The footer gets back a 70 dp height after share mode set it to 0.
                    viewObject.noMoreContentParams.mHeight = BaseApp.gContext.resources.getDimension(R.dimen.dp70).toInt()
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Walks the list from the end and compares with the first game row it meets, so trailing
     * non-game rows such as the no-more footer are passed over. With no game rows it returns
     * false.
     */
    private fun isLastFigLibraryGameComponent(viewObject: FigLibraryGameComponent.ViewObject): Boolean {
        val dataSource = dataSource
        for (item in dataSource.reversed()) {
            val vO = item.viewObjectValue
            if (vO is FigLibraryGameComponent.ViewObject) {
                return viewObject == vO
            }
        }
        return false
    }

    /**
     * Registers app-wide callbacks on BaseApp.gContext, so any activity's resume, not only this
     * fragment's, triggers doAnalyticsClipboard. The callbacks object is kept so onDestroy can
     * unregister exactly the same instance.
     */
    private fun registerActivityLifeCycle() {
        if (!mIsRegisterLifeCycle) {
            mIsRegisterLifeCycle = true
            val callbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityDestroyed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {
                    doAnalyticsClipboard()
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
            }
            mActivityLifecycleCallbacks = callbacks
            BaseApp.gContext.registerActivityLifecycleCallbacks(callbacks)
        }
    }

    /**
     * Checks every game row in place and rebinds; it does nothing outside share mode.
     */
    private fun selectAllGameItem() {
        if (mIsShowCheckBox) {
            for (item in dataSource) {
                val viewObject = item.viewObjectValue
                if (viewObject is FigLibraryGameComponent.ViewObject) {
                    viewObject.checkGameParams.setChecked(true)
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Tries each package in order and stops at the first one that starts. If none is installed,
     * nothing happens and no message is shown.
     */
    private fun shareTo(packageNames: Array<String>, contentText: String?) {
        for (packageName in packageNames) {
            if (shareTo(packageName, contentText)) {
                break
            }
        }
    }

    private fun share(shareParams: KiwiShareParams) {
        val topActivity = BaseApp.gStack.getTopActivity()
        if (topActivity is Activity) {
            val shareUI = ServiceCenter.getService(IKiwiShareUI::class.java)
            shareUI.shareToPlatform(topActivity, shareParams, object : KiwiShareListener {
                override fun onSuccess(shareParams: KiwiShareParams) {
                    KLog.info(TAG, "sharesuccess ：" + shareParams.type.value)
                    if (shareParams.type == KiwiShareType.WeiXin) {
                        FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.figReportEntity)
                            .addProperty("url", shareParams.url)
                            .addProperty("platform", "weixin")
                            .reportEventWithBasic()

                        ServiceCenter.getService(ISignTaskComponent::class.java)
                                .module
                                .reportRate(24)
                    }

                }

                override fun onFailed(shareParams: KiwiShareParams, shareErrorType: OnShareListener.ShareErrorType) {
                }

                override fun onCancel(shareParams: KiwiShareParams) {

                }

                override fun onStart(shareParams: KiwiShareParams) {
                }
            })
        }
    }

    /**
     * Sends an ACTION_SEND plain-text intent aimed at one package. It returns false only when the
     * system finds no matching activity, which lets the array overload move on to the next
     * package.
     */
    fun shareTo(packageName: String?, contentText: String?): Boolean {
        try {
            val intent = Intent()
            intent.`package` = packageName
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, contentText)
            intent.type = "text/plain"
            context?.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            return false
        }
    }

    /**
     * Enters share mode. Refresh and load-more are switched off so the list stays fixed while
     * items are checked. Each game row shows its check box, hides its start-game view, indents its
     * icon and becomes clickable, and the no-more footer is hidden with zero height. The last game
     * row gets 92 dp more bottom padding than the rest: for example 16 dp on the sides and top and
     * 108 dp (92 + 16) at the bottom.
     */
    private fun showGameItemCheckBox() {
        if (!mIsShowCheckBox) {
            mIsShowCheckBox = true
            // The label starts at select-all because entering share mode leaves every row
            // unchecked.
            mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_select_all)
            super.setEnableRefresh(false)
            setHasMore(false)
            for (item in dataSource) {
                val viewObject = item.viewObjectValue
                if (viewObject is FigLibraryGameComponent.ViewObject) {
                    val checkGameParams = viewObject.checkGameParams
                    checkGameParams.visibility = View.VISIBLE
                    // The icon margin is 16 times the display density in pixels, for example 48 px
                    // at density 3.0, while the padding below comes from the dp16 dimension
                    // resource.
                    val dp16 = (16 * BaseApp.gContext.resources.displayMetrics.density).toInt()
                    viewObject.gameIconParams.setMargins(dp16, 0, 0, 0)
                    viewObject.startGameParams.visibility = View.GONE
                    viewObject.libraryGameParams.isClickable = true
                    val dp16Padding = BaseApp.gContext.resources.getDimension(R.dimen.dp16).toInt()
                    if (isLastFigLibraryGameComponent(viewObject)) {
                        val dp92Padding = BaseApp.gContext.resources.getDimension(R.dimen.dp92).toInt() + dp16Padding
                        viewObject.libraryGameParams.setPadding(dp16Padding, dp16Padding, dp16Padding, dp92Padding)
                    } else {
                        viewObject.libraryGameParams.setPadding(dp16Padding, dp16Padding, dp16Padding, dp16Padding)
                    }
                } else if (viewObject is FigGameLibraryNoMoreComponent.ViewObject) {
                    viewObject.noMoreContentParams.visibility = View.GONE
                    viewObject.noMoreContentParams.mHeight = 0
                }
            }
            // The view objects were changed in place, so the whole list is rebound to apply the
            // new visibility, margins and padding.
            notifyDataSetChanged()
        }
    }
}
