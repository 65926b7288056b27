/*
 * Displays the signed-in user's shareable cloud games as a selectable list and shares the chosen
 * games through external apps. Refresh asks the presenter for data, which comes back through
 * onDataArrived; that callback switches every game row into checkbox mode and pre-checks the row
 * named in the arguments. It keeps requesting pages until the page given in the arguments has
 * arrived. Selection state lives only in each row's checkGameParams.checked inside dataSource, and
 * every helper rescans that list. The share button sends the checked packages to the presenter.
 * The answer arrives in onGameShared, which copies the text, opens a platform picker and finishes
 * the activity.
 */
package com.dallevex.fig.home.noisbn.share

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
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
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.game.FigGameListAdapter
import com.dallevex.fig.home.noisbn.NoISBNClipboardManager
import com.dallevex.fig.home.noisbn.view.FigNoISBNAlert
import com.dallevex.fig.home.noisbn.view.FigNoISBNShareListAlert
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
import com.brisaria.social.share.listener.OnShareListener

/**
 * Acts as the view for FigGameSharePresenter. The callbacks it implements (onDataArrived,
 * onItemSelected, onGameShared) each move their work onto the main thread through
 * BaseApp.runOnMainThread before touching views or dataSource.
 */
class FigGameShareFragment : FigBaseListRecyclerFragment<FigGameSharePresenter, FigGameListAdapter>(), IFigGameSharePresenter {
    private val TAG = "FigGameShareFragment"
    private var mBtnBottomShare: Button? = null
    private var mFLBottomShare: FrameLayout? = null
    private var mFigNoISBNAlert: FigNoISBNAlert? = null
    /**
     * Tried in this order by shareTo(Array, String) until one package accepts the send intent.
     */
    private val QQ_PACKAGES = arrayOf("com.tencent.mobileqq", "com.tencent.tim")
    private var mHasMore: Boolean = false
    private var mIvAdd: ImageView? = null
    private var mTvSelectAll: TextView? = null
    private var mTvSelectCancel: TextView? = null
    private var mTvSelectTitle: TextView? = null

    /**
     * Package of the game to pre-check when data arrives, read from the GAME_PACKAGE argument in
     * onCreate; null when that argument is missing.
     */
    private var mGamePackage: String? = ""
    /**
     * Page number that setCheckGamePackageList keeps loading toward. It is read from GAME_PAGE in
     * onCreate, where getInt gives 0 if the key is absent.
     */
    private var mPage: Int? = 0

    /**
     * Argument keys read in onCreate; callers put the target package and page under them.
     */
    companion object {
        val GAME_PACKAGE: String = "fig_game_package"
        val GAME_PAGE: String = "fig_game_page"
    }

    /**
     * Requests data only while logged in; otherwise the list is left unchanged. REPLACE_ALL passes
     * false to the presenter, and every other mode passes true, the same value
     * setCheckGamePackageList uses to fetch the next page.
     */
    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            val openMore = refreshMode == RefreshListener.RefreshMode.REPLACE_ALL
            mPresenter.getUserShareCloudGameList(!openMore)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the content below the status bar by exactly its height.
        view.setPadding(0, SystemUiUtils.getStatusBarHeight(), 0, 0)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Enters selection mode only if the list holds at least one game row; otherwise it shows a
     * toast. The button starts disabled because cancelShareState has just cleared every check, and
     * setCheckGamePackageList may enable it after its delay. The click is reported in both
     * branches.
     */
    private fun showShare(page: Int) {
        if (hasGameItem()) {
            showGameItemCheckBox(page)
            mFLBottomShare?.visibility = View.VISIBLE
            disableShareButton()
        } else {
            ToastUtil.showStringResToast(R.string.no_isbn_no_game_share)
        }
        FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_SWITCH_ENTRANCE.figReportEntity).reportEventWithBasic()
    }

    override fun createPresenter(): FigGameSharePresenter {
        return FigGameSharePresenter(this)
    }

    /**
     * Combines a pull-to-refresh header, load-more on R.id.content_view, empty/loading/error views
     * and a network watcher into one FeatureConfig.
     */
    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        //下拉刷新样式
        val config = FigRefreshHeader(activity).run {
            buildDefaultRefreshBuilder().apply {
                setHeader(this@run)
                setStyleId(80)
            }.build()
        }

        //上啦加载更多
        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this)
        // Pull gestures route to refresh() above.
        config.setRefreshListener(this)

        val emptyView = FigListEmptyView()
        val loadingView = FigListLoadingView()
        val netErrView = FigNetErrorView()
        val statusFeature = buildDefaultStatusView().apply {
            setEmptyView(emptyView)
            setLoadingView(loadingView)
            setErrorView(netErrView)
            // An empty result shows FigListEmptyView instead of a blank list.
            setShowEmptyView(true)
        }.build()

        // 网络监听配置
        val netFeature = NetFeature(this, this)

        //总配置
        return FeatureConfig.Builder(this).apply {
            setRefreshFeature(config)
            setLoadMoreFeature(loadMoreFeature)
            setViewStatusFeature(statusFeature)
            setNetFeature(netFeature)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fig_share_game_fragment
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return ControlSpeedLayoutManager(activity, RecyclerView.VERTICAL, false, 8)
    }

    override fun initView(view: View?) {
        super.initView(view)
        mIvAdd = view?.findViewById(R.id.iv_no_isbn_add)
        // Hidden from the start; the click handler below is still attached.
        mIvAdd?.visibility= View.GONE
        mTvSelectAll = view?.findViewById(R.id.tv_select_all)
        mTvSelectTitle = view?.findViewById(R.id.tv_select_title)
        mTvSelectCancel = view?.findViewById(R.id.tv_select_cancel)
        mFLBottomShare = view?.findViewById(R.id.fl_bottom_share)
        mBtnBottomShare = view?.findViewById(R.id.btn_bottom_share)

        // Does nothing when the alert was not built in onCreate. Otherwise it closes any open
        // instance, clears its text, attaches a fresh callback and shows it again, so only the
        // latest callback is live.
        mIvAdd?.setOnClickListener {
            if (mFigNoISBNAlert != null) {
                if (mFigNoISBNAlert!!.isShowing) {
                    mFigNoISBNAlert!!.dismiss()
                }

                mFigNoISBNAlert!!.setContentText("")
                mFigNoISBNAlert!!.setAlertListener(object : FigNoISBNAlert.INoISBNAlertCallback {
                    override fun onDismiss() {

                    }

                    // Fails with a toast when offline. When online it opens the share-list dialog,
                    // whose callback reloads the list if the network is still up.
                    override fun onConfirm(dialog: Dialog, contentUrl: String, contentText: String) {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            ToastUtil.showStringResToast(R.string.no_isbn_network_error)
                        } else {
                            val shareAlert = FigNoISBNShareListAlert(context, contentUrl, contentText)
                            shareAlert.setCallback {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    //点击分享之后，刷新列表
                                    mPresenter.getUserShareCloudGameList(false)
                                }
                            }
                            // childFragmentManager throws once the fragment is detached, so the
                            // dialog is shown only while attached.
                            if (isAdded) {
                                shareAlert.show(childFragmentManager, "")
                            }
                        }
                    }

                })
                mFigNoISBNAlert!!.show()
                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_ADD_GAME_ENTRANCE.figReportEntity).reportEventWithBasic()
            }
        }

        // Toggles between checking and unchecking all rows, and the label then names the opposite
        // action. Example: 3 games with 1 checked gives hasAllGameItemSelected false, so all 3 get
        // checked and the label becomes "unselect all". With no game rows, hasAllGameItemSelected
        // is true, so a tap clears the rows and disables the button.
        mTvSelectAll?.setOnClickListener {
            val bool = hasAllGameItemSelected()
            if (bool) {
                mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_select_all)
                clearSelectAllGameItem()
                disableShareButton()
                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SWITCH_SHARE_PANEL.figReportEntity)
                    .addProperty("button_name", "全不选")
                    .reportEventWithBasic()
            } else {
                mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_unselect_all)
                selectAllGameItem()
                enableShareButton()
                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SWITCH_SHARE_PANEL.figReportEntity)
                    .addProperty("button_name", "全选")
                    .reportEventWithBasic()
            }
        }

        // Cancel finishes the whole host activity; it does not just leave selection mode.
        mTvSelectCancel?.setOnClickListener {
            FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SWITCH_SHARE_PANEL.figReportEntity)
                .addProperty("button_name", "取消")
                .reportEventWithBasic()
            activity?.finish()
        }

        // Acts only when at least one row is checked. The nickname is replaced whenever FP.empty
        // reports it empty, so the later !! has a value. The presenter's answer comes back through
        // onGameShared, and game_ids is reported as the packages joined with ", ".
        mBtnBottomShare?.setOnClickListener {
            if (hasSelectedGameItem()) {
                val list = getSelectedGamePackageList()
                val userInfoComponent = ServiceCenter.getService(IFigUserInfoComponent::class.java)
                var userName = userInfoComponent.module.userInfo.nickName
                if (FP.empty(userName)) {
                    userName = ""
                }
                mPresenter.getSelectShareCloudGameUrl(userName!!, list)

                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SWITCH_SHARE_PANEL.figReportEntity)
                    .addProperty("button_name", "分享给好友")
                    .addProperty("game_ids", list.joinToString())
                    .reportEventWithBasic()
            }
        }
    }

    /**
     * Turns off clicks and swaps in the disabled background. Each selection change chooses between
     * this and enableShareButton using hasSelectedGameItem.
     */
    private fun disableShareButton() {
        mBtnBottomShare?.isEnabled = false
        mBtnBottomShare?.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape_disabled)
        mBtnBottomShare?.setTextColor(-0x1)
    }

    private fun enableShareButton() {
        mBtnBottomShare?.isEnabled = true
        mBtnBottomShare?.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
        mBtnBottomShare?.setTextColor(Color.parseColor("#1E0A00"))
    }

    /**
     * Reads the arguments before any data can arrive. It also builds the alert here so the add
     * button's handler finds it non-null. ArkUtils registration is undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGamePackage = arguments?.getString(GAME_PACKAGE)
        mPage = arguments?.getInt(GAME_PAGE)

        mFigNoISBNAlert = FigNoISBNAlert(context)

        ArkUtils.register(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Every arrival first clears all checks and hides the bottom bar. An empty refresh replaces
     * the list, stops load-more and leaves selection mode off. Any other result, including an
     * empty later page, replaces the list (refresh) or appends to it, then re-enters selection
     * mode and re-applies the pre-check. Example: refresh=false on page 2 appends with
     * ADD_TO_TAIL.
     */
    override fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean, page: Int) {
        BaseApp.runOnMainThread {
            KLog.info(TAG, "FigGameShareFragment.onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            cancelShareState()
            if ((data == null || data.isEmpty()) && refresh) {
                endRefresh(data, RefreshListener.RefreshMode.REPLACE_ALL)
                setHasMore(false)
                mHasMore = false
            } else {
                endRefresh(data, if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
                mHasMore = hasMore
                showShare(page)
                setCheckGamePackageList(page)
            }
        }
    }

    /**
     * Unchecks every game row and hides the share bar; this runs before each new batch is shown.
     */
    private fun cancelShareState() {
        clearSelectAllGameItem()
        mFLBottomShare?.visibility = View.GONE
    }

    /**
     * Scans the whole list, not just the new page. So the target row is checked again after
     * cancelShareState cleared it, however many pages ago it loaded.
     */
    private fun setCheckGamePackageList(page: Int) {
        KLog.info(TAG, "setCheckGamePackageList page $page")
        for (lineItem in dataSource) {
            val viewObjectValue = lineItem.viewObjectValue

            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {
                val vo = viewObjectValue
                val gamePackage = vo.extraBundle.getString("sGamePackage")
                if (gamePackage == mGamePackage) {
                    //设置选中状态
                    vo.checkGameParams.checked = true
                    KLog.info(TAG, "setCheckGamePackageList position ${dataSource.indexOf(lineItem)}")
                    //滑动到指定位置,加延迟
                    BaseApp.runOnMainThreadDelayed({
                        val position = dataSource.indexOf(lineItem)
                        // Stops 3 rows above the target so earlier rows stay in view. For example,
                        // position 10 scrolls to 7, while positions 0 to 3 scroll to themselves.
                        if (position >= 4) {
                            smoothScrollToPosition(position - 3)
                        } else {
                            smoothScrollToPosition(position)
                        }
                        enableShareButton()
                    }, 300)
                }
            }
        }
        //未到目标页时继续加载
        if (page < mPage!!) {
            mPresenter.getUserShareCloudGameList(true)
        }
    }

    /**
     * Recomputes the button state and the toggle label from every row, not only the row that
     * changed, so the result does not depend on the parameters.
     */
    override fun onItemSelected(isSelect: Boolean, position: Int) {
        BaseApp.runOnMainThread {
            //分享按钮
            if (hasSelectedGameItem()) {
                enableShareButton()
            } else {
                disableShareButton()
            }

            //切换全选/全不选
            val bool = hasAllGameItemSelected()
            if (bool) {
                mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_unselect_all)
            } else {
                mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_select_all)
            }
        }
    }

    //显示checkbox
    private fun showGameItemCheckBox(page: Int) {
        mTvSelectAll?.text = context?.getString(R.string.no_isbn_share_select_all)
        //禁止刷新
        setEnableRefresh(false)
        setHasMore(false)
        for (lineItem in dataSource) {
            val viewObjectValue = lineItem.viewObjectValue

            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {

                viewObjectValue.checkGameParams.setVisibility(View.VISIBLE)
                val density = BaseApp.gContext.resources.displayMetrics.density
                val margin = 16 * density

                viewObjectValue.gameIconParams.setMargins(margin.toInt(), 0, 0, 0)
                viewObjectValue.startGameParams.setVisibility(View.GONE)
                viewObjectValue.libraryGameParams.setClickable(true)
                val padding = BaseApp.gContext.resources.getDimension(R.dimen.dp16).toInt()
                // Only the last game row on the target page gets the extra dp90 of bottom padding,
                // so the share bar does not cover it. Every other row gets dp16 on all sides.
                if (mPage != null && page == mPage && isLastFigLibraryGameComponent(viewObjectValue)) {
                    //底部多点一点padding
                    val paddingBottom = BaseApp.gContext.resources.getDimension(R.dimen.dp90).toInt() + padding

                    viewObjectValue.libraryGameParams.setPadding(padding,
                            padding, padding, paddingBottom)
                } else {
                    viewObjectValue.libraryGameParams.setPadding(padding,
                            padding, padding, padding)
                }
            } else if (viewObjectValue is FigGameLibraryNoMoreComponent.ViewObject) {

                // The "no more" footer is hidden and given zero height so it leaves no gap under
                // the rows.
                viewObjectValue.noMoreContentParams.setVisibility(View.GONE)
                viewObjectValue.noMoreContentParams.mHeight = 0
            }
        }

        // The view objects were changed in place, so the adapter must rebind to show the changes.
        notifyDataSetChanged()
    }

    /**
     * Walks backward to the first game row found; only that row counts as last, and equality goes
     * through ==. Returns false when the list has no game rows.
     */
    private fun isLastFigLibraryGameComponent(viewObject: FigLibraryGameComponent.ViewObject): Boolean {
        val dataSource = dataSource
        val size = dataSource.size
        for (i in size - 1 downTo 0) {
            val lineItem = dataSource[i]
            val viewObjectValue = lineItem.viewObjectValue
            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {
                return viewObject == viewObjectValue
            }
        }
        return false
    }

    //判断是否有选中项
    private fun hasSelectedGameItem(): Boolean {
        for (lineItem in dataSource) {
            val viewObjectValue = lineItem.viewObjectValue

            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {
                if (viewObjectValue.checkGameParams.checked) {
                    return true
                }
            }
        }
        return false
    }

    //判断是否是所有游戏item选中状态
    private fun hasAllGameItemSelected(): Boolean {
        for (lineItem in dataSource) {
            val viewObjectValue = lineItem.viewObjectValue

            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {
                if (!viewObjectValue.checkGameParams.checked) {
                    return false
                }
            }
        }
        return true
    }

    //判断是否有游戏项
    private fun hasGameItem(): Boolean {
        var gameNum = 0
        for (lineItem in dataSource) {
            val viewObjectValue = lineItem.viewObjectValue

            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {
                gameNum++
            }
        }
        return gameNum > 0
    }

    //选择所有游戏项
    private fun selectAllGameItem() {
        for (lineItem in dataSource) {
            val viewObjectValue = lineItem.viewObjectValue

            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {
                viewObjectValue.checkGameParams.checked = true
            }
        }
        notifyDataSetChanged()
    }

    //清理所有游戏项
    private fun clearSelectAllGameItem() {
        for (lineItem in dataSource) {
            val viewObjectValue = lineItem.viewObjectValue

            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {
                viewObjectValue.checkGameParams.checked = false
            }
        }
        notifyDataSetChanged()
    }

    //获取选中游戏包名
    private fun getSelectedGamePackageList(): ArrayList<String> {
        val list = ArrayList<String>()
        for (lineItem in dataSource) {
            val viewObjectValue = lineItem.viewObjectValue
            if (viewObjectValue is FigLibraryGameComponent.ViewObject) {
                if (viewObjectValue.checkGameParams.checked) {
                    list.add(viewObjectValue.extraBundle.getString("sGamePackage") ?: continue)
                }
            }
        }
        return list
    }

    /**
     * On failure only a toast appears. On success the text is copied first, so the Copy option
     * below needs no further work. The picker opens only when the context is an Activity. Any
     * handled platform finishes the activity afterwards, except QQ with empty content.
     */
    override fun onGameShared(result: Boolean, shareCode: String?, shareUrl: String?, shareContent: String?) {
        BaseApp.runOnMainThread {
            if (!result) {
                ToastUtil.showStringResToast(R.string.no_isbn_get_share_code_failed)
            } else {
                ToastUtil.showStringResToast(R.string.no_isbn_share_content_copied_toast)
                NoISBNClipboardManager.setSelfClipboardText(shareContent)
                //分享给选中的好友
                if (context is Activity) {
                    val types = listOf(KiwiShareType.WeiXin, KiwiShareType.QQ, KiwiShareType.SinaWeibo, KiwiShareType.Copy)
                    val config = ShareConfig2.Builder().setPlatforms(types).build()
                    ServiceCenter.getService(IKiwiShareUI::class.java).showShareDialog((context as Activity).fragmentManager, config
                            , object : OnShareBoardListener2 {
                        override fun onDismiss() {

                        }

                        override fun onClick(type: KiwiShareType) {
                            // Built only to supply a url for the reports.
                            val shareParams = KiwiShareParams(type)
                            when (type) {
                                KiwiShareType.WeiXin -> {
                                    // The result of shareTo is ignored, so the click is reported
                                    // even when the app is missing.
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
                                KiwiShareType.QQ -> {
                                    // Empty content returns from onClick, which skips the reports
                                    // and the finish() call below.
                                    if (!TextUtils.isEmpty(shareContent)) {
                                        shareTo(QQ_PACKAGES, shareContent!!)
                                    } else {
                                        return
                                    }
                                    ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(24)
                                    FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.figReportEntity)
                                        .addProperty("url", shareParams.url)
                                        .addProperty("platform", "qq")
                                        .reportEventWithBasic()
                                }
                                KiwiShareType.Copy -> {
                                    // The text is already on the clipboard from the success
                                    // branch, so only the toast is needed.
                                    ToastUtil.showStringResToast(R.string.no_isbn_share_content_copied_toast)
                                    ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(24)
                                    FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.figReportEntity)
                                        .addProperty("url", shareParams.url)
                                        .addProperty("platform", "copy")
                                        .reportEventWithBasic()
                                }
                                else -> {
                                }
                            }
                            // Runs after any platform choice, including ones the else branch
                            // ignores.
                            activity?.finish()
                        }
                    })
                }
            }
        }
    }

    //通过分享组件分享到指定平台
    private fun share(shareParams: KiwiShareParams) {
        val context = BaseApp.gStack.currentActivity()
        if (context is Activity) {
            ServiceCenter.getService(IKiwiShareUI::class.java).shareToPlatform(context, shareParams, object : KiwiShareListener {
                override fun onSuccess(shareParams: KiwiShareParams) {
                    KLog.info(TAG, "sharesuccess \uff1a" + shareParams.type.value)
                    if (shareParams.type == KiwiShareType.WeiXin) {
                        FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.figReportEntity)
                            .addProperty("url", shareParams.url)
                            .addProperty("platform", "weixin")
                            .reportEventWithBasic()
                        ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(24)
                    }
                }

                override fun onCancel(shareParams: KiwiShareParams) {

                }

                override fun onFailed(shareParams: KiwiShareParams, shareErrorType: OnShareListener.ShareErrorType) {

                }

                override fun onStart(shareParams: KiwiShareParams) {

                }
            })
        }
    }

    /**
     * Stops at the first package that starts. Example: if the first QQ package is not installed it
     * returns false, and the second is tried.
     */
    private fun shareTo(packageNames: Array<String>, contentText: String) {
        for (packageName in packageNames) {
            if (shareTo(packageName, contentText)) {
                break
            }
        }
    }

    /**
     * Sends a plain-text ACTION_SEND aimed at one package. A missing target throws
     * ActivityNotFoundException, which is caught and turned into false; true means startActivity
     * returned.
     */
    fun shareTo(packageName: String?, contentText: String?): Boolean {
        try {
            val intent = Intent()
            intent.setPackage(packageName)
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, contentText)
            intent.type = "text/plain"
            context?.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {

        }

        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Balances the ArkUtils.register call in onCreate before the base teardown runs.
     */
    override fun onDestroy() {
        ArkUtils.unregister(this)
        super.onDestroy()
    }

}
