/*
 * Builds the personal tab of the home activity: a profile header, the recent games row, play time
 * and VIP state, privilege buttons, the daily task list, an unread message badge and a settings
 * grid. Most views are not filled directly from requests. onViewCreated and onResume register
 * ViewBinder callbacks with several modules, and the fetch calls in fetchDatas, onResume and
 * setUserVisibleHint make those modules push new values into the binders, which then redraw the
 * views. Bindings made in onViewCreated, plus the two VIP bindings made in onResume, are released
 * in onDestroyView; the other onResume bindings are released in onPause. Bus subscriptions last
 * from onCreate to onDestroy, and login, logout and login-failure events each start a new fetch
 * round.
 */
package com.dallevex.fig.home.host

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener
import com.duowan.HUYA.CGTaskInfo
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameBuffPrivilegeDetail
import com.duowan.HUYA.CloudGameVipPopupWindowInfo
import com.duowan.HUYA.UserCloudGameHistoryRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.wup.model.api.IReportModule
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.gamedetail.IFigGameDetailComponent
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.push.FigGamingRoomPushReceive
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.home.FigGuidePopWindow
import com.dallevex.fig.home.FigHomePageActivity
import com.dallevex.fig.home.FigHomePageFragment
import com.dallevex.fig.home.R
import com.dallevex.fig.home.filter.FigExchangeCodeConfig
import com.dallevex.fig.home.filter.FigShareUserConfig
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.game.module.FigMessageNoticeModule
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.gametime.FigGameTimeModule
import com.dallevex.fig.home.host.adapter.FigMultiPanelAdapter
import com.dallevex.fig.home.host.adapter.FigMultiPanelAdapter.MyMultiData
import com.dallevex.fig.home.host.adapter.FigTaskAdapter
import com.dallevex.fig.home.host.adapter.RecentlyGameAdapter
import com.dallevex.fig.home.host.inter.GuideClickEvent
import com.dallevex.fig.home.host.inter.GuidePopWindowClickEvent
import com.dallevex.fig.home.host.view.BuffDialogFragment
import com.dallevex.fig.home.host.view.MySettingPanelNestView
import com.dallevex.fig.home.host.view.SimpleComponent
import com.dallevex.fig.home.host.view.VipWeeklyDialogFragment
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.payorder.IPayOrderModule
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.signtask.api.ISignTaskModule
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.FigVipPopupWindow
import com.dallevex.fig.userinfo.FigVipUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.IFigVipUserInfoComponent
import com.dallevex.fig.utils.getRemainMinute
import com.dallevex.fig.utils.CustomTypefaceSpan
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.KRouter

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every view field is lateinit and is assigned only in initView, which onViewCreated calls. Any
 * binder or bus handler that writes to these fields expects the view to already exist.
 */
class HostFragment : FigHomePageFragment() {

    /**
     * Only onActivityResult sets this to false, when a page opened with HOST_FRAGMENT_LOGIN
     * returns RESULT_OK. The next onResume that runs with the user-visible hint then skips its
     * fetch round once and sets it back to true. setUserVisibleHint also sets it to true on every
     * call.
     */
    private var mAfterLoginStateMaintain = true

    private lateinit var mSettingIv:ImageView
    /**
     * UI
     */
    private lateinit var mEmptyPanel: FrameLayout
    /**
     * recentlyGameResultArrive sets this to either the logged-out text or the empty-history text.
     */
    private lateinit var mEmptyText: TextView
    /**
     * Shown in place of mEmptyPanel only when a user is logged in and has at least one recent
     * game.
     */
    private lateinit var mDataPanel: FrameLayout
    private lateinit var mNickName: TextView
    private lateinit var mSign: TextView
    private lateinit var mAvatarImage: CircleImageView
    /**
     * Target view that showGuideView highlights.
     */
    private lateinit var mGotoDetail: FrameLayout
    /**
     * Assigned only by showGuideView. onGuideClickEvent dismisses it, so that event is expected
     * only after the guide has been created.
     */
    private lateinit var mGuide: Guide
    private lateinit var mQQContact: TextView
    /**
     * setupTaskPanelView hides both this entrance and mHostPlayTimeLayout while logged out, and
     * shows them once logged in.
     */
    private lateinit var mTotalTimeEntrance: View
    private lateinit var mHostPlayTimeLayout: View
    /**
     * The hour, hour-suffix and minute views are written by setupTimeTv from the game time binder.
     * The hour and its suffix are hidden when fewer than 60 minutes remain.
     */
    private lateinit var mHourTv: TextView
    private lateinit var mHourSuffix: TextView
    private lateinit var mMinuteTv: TextView
    private lateinit var mTaskCenter: View
    /**
     * Its selected state mirrors bit 0 of the pay privilege value pushed to the bindPayPrivilege
     * binder.
     */
    private lateinit var mQueuePayStatus: TextView
    /**
     * The same view as the yo_vip_layout click target. setUpVipView decides whether it is visible.
     */
    private lateinit var mVipRl:RelativeLayout
    private lateinit var mVipLogoIv: ImageView
    private lateinit var mVipTitleIv:ImageView
    private lateinit var mVipDetailTv:TextView
    private lateinit var mVipDecorationIv: ImageView

    /**
     * initView always sets the night toolbar background here.
     */
    private lateinit var mImageViewBg: ImageView
    private lateinit var mRecentlyGameRv: RecyclerView
    /**
     * Created with no data. It is filled only by recentlyGameResultArrive.
     */
    private lateinit var mAdapter: RecentlyGameAdapter

    /**
     * 嵌套进来的设置面板
     */
    private lateinit var mNestView: MySettingPanelNestView
    /**
     * A spacer sized to the status bar height in initView, which starts fully transparent.
     */
    private lateinit var mHostToolbar: View

    /**
     * 新人任务
     */
    private lateinit var mNewcomerTitle: View
    /**
     * setupTaskPanelView keeps the newcomer title, content and background GONE in both its
     * logged-out and logged-in branches.
     */
    private lateinit var mNewcomerContent: View
    private lateinit var mNewcomerHourTv:TextView
    private lateinit var mNewcomerHourSuffix:TextView
    private lateinit var mNewcomerMinuteTv:TextView
    private lateinit var mNewcomerSecondTv: TextView
    private lateinit var mNewcomerPanelBg: View

    /**
     * 任务日常
     */
    private lateinit var mTaskCenterAdapter:FigTaskAdapter
    /**
     * Nested scrolling is turned off in initView so that the outer nest view does all the
     * scrolling.
     */
    private lateinit var mTaskCenterContent: RecyclerView

    /**
     * Shows the unread count, capped at MAX_MSG_COUNT_STR by the unread binder.
     */
    private lateinit var mMessageRedPoint: TextView
    private lateinit var mMessageEntrance: RelativeLayout

    /**
     * After initView this holds exactly the three buff buttons; it is cleared before they are
     * added, so re-creating the view does not make it grow. setupPrivilegeIcon shows at most this
     * many privileges.
     */
    private var mBufferIcons = ArrayList<Button>(3)
    /**
     * setupFreeTimeUI keeps exactly one of mRemainTimeBuffer and mFreeTimeBuffer visible.
     */
    private lateinit var mRemainTimeBuffer:View
    private lateinit var mFreeTimeBuffer:View

    /**
     * Visible only when FigShareUserConfig enables sharing at the time the view is created.
     */
    private lateinit var mInviteContainer:View
    private lateinit var mInviteTextView:TextView

    /**
     * Non-null while the profile guide popup exists. showGuidePopWindow creates a popup only when
     * this is null, so repeated tab selections do not stack popups. dismissGuidePopWindow clears
     * it.
     */
    private var mGuidePopWindow:FigGuidePopWindow? = null

    /********************* data logic *******************************/

    private fun createCommonSizeSpan(): RelativeSizeSpan {
        return RelativeSizeSpan(1.18f)
    }

    /**
     * Loads the DIN font from assets on every call, so every getTimeSpan call reads the asset
     * again. It wraps the font in CustomTypefaceSpan with an empty family name, and
     * Typeface.createFromAsset throws if the asset is missing.
     */
    private fun createTypefaceSpan(): TypefaceSpan {
        var type = Typeface.createFromAsset(BaseApp.gContext.assets, "fonts/DINAlternateBold.ttf")
        return CustomTypefaceSpan("", type)
    }

    /**
     * When no popup exists this only clears the field. Clearing it lets a later tab selection
     * create a new popup.
     */
    private fun dismissGuidePopWindow() {
        mGuidePopWindow?.dismiss()
        mGuidePopWindow = null
    }

    /**
     * The refresh round shared by login, logout, login failure, becoming visible and a normal
     * resume. Recent games come back through a callback. Play time, pay privilege, first-pay gifts
     * and the sign-task texts come back through module binders. The task panel is redrawn right
     * away from the sign-task module's current daily tasks.
     */
    private fun fetchDatas() {
        this.fetchGameHistoryList()
        this.fetchPlayTotalTime()
        this.setupTaskPanelView()
        ServiceCenter.getService(IPayOrderModule::class.java).queryPayPrivilege()
        ServiceCenter.getService(IPayOrderModule::class.java).fetchFirstPayGifts()
        ServiceCenter.getService(ISignTaskComponent::class.java).module.getInviteUserSendTimeText()
        ServiceCenter.getService(ISignTaskComponent::class.java).module.getNewUserBufferCardDetail()
    }

    /**
     * The callback can run off the main thread, so the result is posted to the main thread before
     * any view is touched.
     */
    private fun fetchGameHistoryList() {
        FigGameModule.fetchGameHistoryList(object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                val result = data.data
                // Any other payload type leaves the recent games panel as it was.
                if (result is UserCloudGameHistoryRsp) {
                    BaseApp.runOnMainThread {
                        recentlyGameResultArrive(result.vGameInfo)
                    }
                }
            }
        })
    }

    /**
     * Only starts the request. The count reaches the view through the bindMsgUnReadCount binder
     * registered in onViewCreated.
     */
    private fun fetchMessageUnread() {
        FigMessageNoticeModule.fetchMsgUnReadCount()
    }

    /**
     * Only starts the request and returns nothing. This fragment reads game time and privileges
     * only through its bindGameTime and bindGameBuffPrivilege binders.
     */
    private fun fetchPlayTotalTime() {
        FigGameTimeModule.getCloudGameUserGamePrivilege()
    }

    /**
     * Builds the settings grid entries in a fixed order: FAQ, feedback, the optional exchange code
     * entry, then device connection. Each entry is a title, an icon and a click action. With the
     * exchange code entry off, three entries fill the four-column grid.
     */
    private fun getFigMultiPanelAdapter(): FigMultiPanelAdapter {
        val datas = ArrayList<MyMultiData>()
        datas.add(MyMultiData(this.getString(R.string.faq_text), R.drawable.homepage_host_setting_list_faq){
            // Opens the FAQ web page with the share and refresh buttons hidden.
            val builder: KRBuilder = KRouter.build(HostFragment.FAQ_URL)
            builder.addExtras(
                HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build()
            )
            builder.navigate(this.context)
        })
        datas.add(MyMultiData(this.getString(R.string.faq_feedback_text), R.drawable.homepage_host_setting_list_feedback){
            KRouter.build("figsetting/feedback").navigate(this.context)
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_FEEDBACK_CLICK.figReportEntity)
                .reportEvent()
        })
        // Checked once, when the view is created. A config change shows up only the next time the
        // view is built.
        if (FigExchangeCodeConfig.isNeedOpenExchangeCode()) {
            datas.add(MyMultiData(this.getString(R.string.exchange_code), R.drawable.homepage_host_list_redemption_code) {
                FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_EXCHANGE_CODE_CLICK.figReportEntity)
                    .reportEvent()
                // The test environment opens the test coupon page, and any other environment opens
                // COUPON_URL.
                KRouter.build(
                    if (ArkValue.isTestEnv()) TEST_COUPON_URL else COUPON_URL
                ).navigate(this.context)
            })
        }

        datas.add(MyMultiData(this.getString(R.string.device_connect), R.drawable.homepage_host_setting_list_peripherals){
            KRouter.build("figsetting/peripherals").navigate(this.context)
            // The device click event carries the logged-in user's id under "uid".
            val propertyMap: MutableMap<String, String> = HashMap()
            MapEx.put(propertyMap, "uid", ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().getUserId())
            ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/ex-device/mine",propertyMap)
        })

        return FigMultiPanelAdapter(datas)
    }

    /**
     * Applies both the size span and the font span across the whole string with
     * SPAN_INCLUSIVE_INCLUSIVE. For example, "12" is drawn 18% larger in the DIN font. An empty
     * string gets spans of zero length.
     */
    private fun getTimeSpan(time: String): SpannableString {
        val spanString = SpannableString(time)
        spanString.setSpan(
            this.createCommonSizeSpan(),
            0,
            spanString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanString.setSpan(
            this.createTypefaceSpan(),
            0,
            spanString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spanString
    }


    /**
     * Returns a rough profile completeness: 20, 50 or 100. The checks run in order and the first
     * miss returns. A missing avatar, nickname or sign gives 20. If those three are set but the
     * birthday is 0 or the area is empty, the result is 50; otherwise it is 100. For example,
     * avatar, nickname and sign set with birthday 0 gives 50. onTabSelectEvent and
     * FigGuidePopWindow use this value.
     */
    private fun getUserInfoPercent(): Int {
        val userInfo =
            ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo

        // 取出profile的所有字段，获取相关信息
        val avatar = userInfo.avatar
        if (avatar.isNullOrEmpty()) {
            return 20
        }
        val nickName = userInfo.nickName
        if (nickName.isNullOrEmpty()) {
            return 20
        }
        val sign = userInfo.sign
        if (sign.isNullOrEmpty()) {
            return 20
        }

        var birth = userInfo.birthday
        if (birth == 0) {
            return 50
        }
        var area = userInfo.area
        if (area.isNullOrEmpty()) {
            return 50
        }

        return 100
    }

    /**
     * Status 2 keeps the stored VIP_EXPIRED_DAY_OF_YEAR. Status 1, any other status and null all
     * remove it. That key holds the day of year that showVipExpiredDialog compares against.
     */
    private fun handleDialogShowLogic(status: Int?) {
        when (status) {
            2 -> {
            }
            1 -> {
                Config.getInstance(this.context).remove(VIP_EXPIRED_DAY_OF_YEAR)
            }
            else -> {
                Config.getInstance(this.context).remove(VIP_EXPIRED_DAY_OF_YEAR)
            }
        }
    }

    /**
     * Assigns every lateinit view field and wires the click handlers. It runs only from
     * onViewCreated, before any binder is registered there.
     */
    private fun initView(view: View) {
        mEmptyPanel = view.findViewById(R.id.homepage_host_game_list_empty_panel)
        mEmptyText = view.findViewById(R.id.homepage_host_game_list_empty_panel_tv)
        mDataPanel = view.findViewById(R.id.homepage_host_game_list_panel)
        mAvatarImage = view.findViewById(R.id.host_toolbar_avatar)
        mRecentlyGameRv = view.findViewById(R.id.homepage_host_game_list_rv)
        mImageViewBg = view.findViewById(R.id.host_toolbar_background)
        mImageViewBg.setImageResource(R.drawable.homepage_host_toolbar_bg_night)
        // The recent games list scrolls horizontally.
        mRecentlyGameRv.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mRecentlyGameRv.addItemDecoration(HostItemDecoration())
        mAdapter = RecentlyGameAdapter(null, object : RecentlyGameAdapter.OnRecentlyGameOnClickListener{
            override fun onClickDetail(position: Int, gameBaseInfo: CloudGameBaseInfo) {
                // The trace location uses a 1-based index, so position 0 is reported as index1.
                FigReportTrace.updateCustomLocation("最近游戏/index${(position + 1)}")
                // context!! throws if the fragment is detached when the click arrives.
                ServiceCenter.getService(IFigGameDetailComponent::class.java).startGameDetail(context!!, gameBaseInfo.sGamePackage, gameBaseInfo.sGameName, "我的页")
            }

            override fun onClickGame(position: Int, gameBaseInfo: CloudGameBaseInfo) {
                // When the fragment has no activity, the click is ignored.
                activity?.apply {
                    FigGameListPresenter.startGameRecommend(this, gameBaseInfo.sGamePackage, gameBaseInfo.sGameName, gameBaseInfo.iGameType)
                }
            }
        })
        mRecentlyGameRv.adapter = mAdapter

        // multi
        val multiRecyclerView = view.findViewById<RecyclerView>(R.id.fig_host_multi_panel)
        // The settings grid uses four columns.
        val layoutManager = GridLayoutManager(context,4)
        multiRecyclerView.layoutManager = layoutManager
        multiRecyclerView.adapter = getFigMultiPanelAdapter()

        mAvatarImage.setOnClickListener {
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_PERSONAL_HEAD_CLICK.figReportEntity)
                    .reportEvent()
        }
        // Tapping the header area opens the login page with request code HOST_FRAGMENT_LOGIN when
        // logged out, so that a successful login can reach onActivityResult.
        view.findViewById<View>(R.id.host_toolbar_user_layout).setOnClickListener {
            // 已登录进入个人主页，否则进入登录页
            val isLogin =
                ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin()
            if (isLogin) {
                KRouter.build("figuserinfo/personalhomepage").navigate(this.context)
                FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_PERSONAL_INFO_CLICK.figReportEntity)
                    .reportEvent()
            } else {
                KRouter.build("login/newLoginPage").navigate(this.context, HOST_FRAGMENT_LOGIN)
            }
        }
        mNickName = view.findViewById(R.id.host_toolbar_nickname)
        mSign = view.findViewById(R.id.host_toolbar_user_id)
        mGotoDetail = view.findViewById(R.id.host_toolbar_goto_detail)
        mQQContact = view.findViewById(R.id.fig_contact_qq)

        // 联系QQ
        mQQContact.text = BaseApp.gContext.resources.getString(R.string.contact_qq_text) + ServiceCenter.getService(
            IDynamicConfigModule::class.java).getString("contact_qq_for_fig", "123456789")


        mTotalTimeEntrance = view.findViewById(R.id.homepage_host_goto_play_total_time_entrance)
        mHostPlayTimeLayout = view.findViewById(R.id.game_time_layout)
        mHostPlayTimeLayout.findViewById<View>(R.id.game_time).setOnClickListener {
            KRouter.build("figgametime/gametime").navigate(context)
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_GAME_TIME_CLICK.figReportEntity)
                    .reportEvent()
        }
        // Opens the pay activity on its play-time page.
        mHostPlayTimeLayout.findViewById<View>(R.id.yo_mall).setOnClickListener {
            ServiceCenter.getService(IPayOrderModule::class.java).gotoPayActivity(IPayOrderModule.PAY_ACTIVITY_GOTO_PLAYTIME, "/game_time")
        }
        // The member tile reports the click and then only shows a fixed notice. The notice uses
        // the top activity of the app stack as its context, not this fragment's activity.
        mHostPlayTimeLayout.findViewById<View>(R.id.yo_vip_layout).setOnClickListener {
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_MEMBER_CLICK.figReportEntity)
                    .reportEvent()

            // 弹框告诉充值服务已经关闭
            val builder = KiwiAlert.Builder(BaseApp.gStack.topActivity())
            builder.setTitle("充值已关闭")
            builder.setMessage("很抱歉，目前相关充值服务已关闭")
            builder.setPositiveButton("我知道了")
            builder.show()
        }

        // The same view the member click handler above is attached to.
        mVipRl = mHostPlayTimeLayout.findViewById(R.id.yo_vip_layout)
        mHourTv = view.findViewById(R.id.game_time_hour)
        mHourSuffix = view.findViewById(R.id.game_time_hour_suffix)
        mMinuteTv = view.findViewById(R.id.game_time_minute)
        mQueuePayStatus = view.findViewById(R.id.queue_pay_status)

        // 新人buff奖励
        mNewcomerTitle = view.findViewById(R.id.fig_newcomer_award_title)
        mNewcomerContent = view.findViewById(R.id.fig_newcomer_award_detail)
        mNewcomerHourTv = view.findViewById(R.id.newcomer_game_time_hour)
        mNewcomerHourSuffix = view.findViewById(R.id.newcomer_game_time_hour_suffix)
        mNewcomerMinuteTv = view.findViewById(R.id.newcomer_game_time_minute)
        mNewcomerSecondTv = view.findViewById(R.id.newcomer_game_time_second)

        mNewcomerPanelBg = view.findViewById(R.id.fig_newcomer_panel_bg)

        mVipTitleIv = view.findViewById(R.id.yo_vip_title_iv)
        mVipDetailTv = view.findViewById(R.id.yo_vip_detail_title_tv)
        mVipDecorationIv = view.findViewById(R.id.yo_vip_decoration_iv)
        mVipLogoIv = view.findViewById(R.id.yo_vip_logo)

        // The entrance and its text both open the same play detail page and report the same event.
        mTotalTimeEntrance.setOnClickListener {
            KRouter.build("playdetail/").navigate(context)
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_RECENT_GAME_LIST_CLICK.figReportEntity)
                    .reportEvent()
        }
        view.findViewById<TextView>(R.id.homepage_host_goto_play_total_time_tv).setOnClickListener {
            KRouter.build("playdetail/").navigate(context)
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_RECENT_GAME_LIST_CLICK.figReportEntity)
                    .reportEvent()
        }

        mTaskCenterAdapter = FigTaskAdapter()
        mTaskCenterContent = view.findViewById(R.id.fig_homepage_task_center_detail)
        // A vertical, non-reversed list of daily tasks.
        mTaskCenterContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mTaskCenterContent.adapter = mTaskCenterAdapter
        mTaskCenterContent.isNestedScrollingEnabled = false

        mTaskCenter = view.findViewById(R.id.fig_task_center)
        mTaskCenter.setOnClickListener {
            KRouter.build("figsign/signtask").navigate(context)
            val map  = HashMap<String,String>()
            MapEx.put(map,"uid",WupHelper.getUserId().lUid)
            MapEx.put(map,"game_platform","Mobile")
            ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/Mytask/people",map)
        }

        mHostToolbar = view.findViewById(R.id.host_status_bar)
        val params = mHostToolbar.layoutParams
        // The spacer's height equals the status bar height, and it starts fully transparent.
        params.height = SystemUiUtils.getStatusBarHeight()
        mHostToolbar.layoutParams = params
        mHostToolbar.alpha = 0.0f

        mNestView = view.findViewById(R.id.host_nest)
        // HostScrollChangeListener has an empty body, so scrolling does not change the toolbar's
        // alpha.
        mNestView.setOnScrollChangeListener(HostScrollChangeListener())


        mRemainTimeBuffer = view.findViewById(R.id.host_game_remain_time)
        mFreeTimeBuffer = view.findViewById(R.id.game_free_time_buffer)

        // 消息中心
        mMessageRedPoint = view.findViewById(R.id.layout_fig_homepage_message_entrance_red_point)
        mMessageEntrance = view.findViewById(R.id.layout_fig_homepage_message_entrance)
        // Only when the status bar height is known: the message entrance is then placed 7dp below
        // the status bar and 15dp from the right edge.
        if (SystemUiUtils.getStatusBarHeight() != -1) {
            var lp = mMessageEntrance.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(
                0,
                SystemUiUtils.getStatusBarHeight() + DensityUtil.dip2px(context, 7.0f),
                DensityUtil.dip2px(context, 15.0f),
                0
            )
        }
        // When logged out, this opens the login page without a request code, so it never causes
        // the resume skip. When logged in, it opens the message list and reports is_reddot as "1"
        // or "0", depending on whether the badge is currently visible.
        mMessageEntrance.setOnClickListener {
            val isLogin =
                ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()
            if (!isLogin) {
                KRouter.build("login/newLoginPage").navigate(activity)
            } else {
                KRouter.build("figmessagelist/messagenoticelist").navigate(context)
                val isReddot =
                    if (mMessageRedPoint.visibility == View.VISIBLE) "1" else "0"
                FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_MINE_MESSAGE_ENTRANCE_CLICK.figReportEntity)
                    .addProperty("is_reddot", isReddot)
                    .reportEvent()
            }
        }

        // setting
        mSettingIv = view.findViewById(R.id.fig_homepage_setting_iv)
        // Settings is opened with HOST_FRAGMENT_LOGIN, so a RESULT_OK from settings also makes the
        // next visible resume skip its fetch round.
        mSettingIv.setOnClickListener{
            KRouter.build("figsetting/setting").navigate(this.context, HOST_FRAGMENT_LOGIN)
        }

        // buffer icon
        mBufferIcons.clear()
        mBufferIcons.add(view.findViewById(R.id.fig_buff_btn_0))
        mBufferIcons.add(view.findViewById(R.id.fig_buff_btn_1))
        mBufferIcons.add(view.findViewById(R.id.fig_buff_btn_2))
        //邀请好友
        mInviteContainer = view.findViewById(R.id.invite_container)
        mInviteTextView = view.findViewById(R.id.invite_text)
        // Checked once per view creation. The banner exposure event is reported immediately, with
        // the page address chosen by environment as material_id, and the click reports the same
        // address.
        if(FigShareUserConfig.isNeedOpenShareUser()){
            mInviteContainer.visibility = View.VISIBLE
            var url = when(ArkValue.isTestEnv()) {
                true -> "http://test-m.app.example/invite.html"
                else -> "https://m.app.example/invite.html"
            }

            FigReportEvent.newEvent(ReportHomeEventEnum.SHOW_INVITE_BANNER.figReportEntity).addProperty("material_id", url).reportEvent()
            mInviteContainer.setOnClickListener {
                KRouter.build("figsign/invite").navigate(context)
                FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_INVITE_BANNER.figReportEntity).addProperty("material_id", url).reportEvent()
            }
        }else{
            mInviteContainer.visibility = View.GONE
        }

    }

    /**
     * Hides all three buttons. Their old click listeners stay attached, but hidden views receive
     * no clicks.
     */
    private fun resetBuffIcon(){
        mBufferIcons.forEach {
            it.visibility = View.GONE
        }
    }

    private fun setTaskTips(dailyTask: ArrayList<CGTaskInfo>) {
        for (item in dailyTask) {
            when (item.iState) {
                1 -> {
                    break
                }
                else -> {
                }
            }
        }
    }

    /**
     * Status 1 shows the member tile. Status 2 shows the expiring tile with the days left. Any
     * other status, null included, hides the tile. Each branch sets the background or visibility,
     * title, detail text and colour, decoration and logo, so the result does not depend on earlier
     * calls.
     */
    private fun setUpVipView(status: Int?, expireTime: Long?) {
        when (status) {
            1 -> {
                mVipRl.visibility = View.VISIBLE
                mVipRl.setBackgroundResource(R.drawable.homepage_host_yo_vip_bg)
                mVipTitleIv.setImageResource(R.drawable.homepage_host_yo_vip_title)
                mVipDetailTv.text = BaseApp.gContext.resources.getString(R.string.fig_not_yo_vip_status_text)
                mVipDetailTv.setTextColor(Color.parseColor("#cc38240c"))
                mVipDecorationIv.setImageResource(R.drawable.homepage_host_yo_vip_btn)
                mVipLogoIv.setImageResource(R.drawable.homepage_host_yo_vip_logo)
            }
            2 -> {
                // 剩余天数，expireTime 以秒计
                val leftDay = if (expireTime == null) 0 else (expireTime / 86400).toInt()
                mVipRl.visibility = View.VISIBLE
                mVipRl.setBackgroundResource(R.drawable.homepage_host_yo_expire_vip_bg)
                mVipTitleIv.setImageResource(R.drawable.homepage_host_yo_vip_title)
                mVipDetailTv.text = BaseApp.gContext.resources.getString(R.string.fig_not_yo_expire_vip_status_text, leftDay)
                mVipDetailTv.setTextColor(Color.parseColor("#cc38240c"))
                mVipDecorationIv.setImageResource(R.drawable.homepage_host_yo_vip_btn)
                mVipLogoIv.setImageResource(R.drawable.homepage_host_yo_no_vip_logo)
            }
            else -> {
                // The tile is hidden, but its children are still switched to the non-member images
                // and text.
                mVipRl.visibility = View.GONE
                //显示不是会员的UI
                mVipTitleIv.setImageResource(R.drawable.homepage_host_yo_no_vip_title)
                mVipDetailTv.text = BaseApp.gContext.resources.getString(R.string.fig_not_yo_no_vip_status_text)
                mVipDetailTv.setTextColor(Color.parseColor("#fff0e5cf"))
                mVipDecorationIv.setImageResource(R.drawable.homepage_host_yo_no_vip_btn)
                mVipLogoIv.setImageResource(R.drawable.homepage_host_yo_no_vip_logo)
            }
        }
    }

    /**
     * Exactly one of the free-time view and the remaining-time view is visible after each call.
     */
    private fun setupFreeTimeUI(hasBuff: Boolean) {
        if(hasBuff){
            mFreeTimeBuffer.visibility = View.VISIBLE
            mRemainTimeBuffer.visibility = View.GONE
        }else{
            mFreeTimeBuffer.visibility = View.GONE
            mRemainTimeBuffer.visibility = View.VISIBLE
        }

    }

    /**
     * Hides every button first, so a null or shorter list clears the ones shown before. It then
     * fills the buttons in the list's order, up to three.
     */
    private fun setupPrivilegeIcon(buffers: ArrayList<CloudGameBuffPrivilegeDetail>?){
        KLog.info(TAG, "setupPrivilegeIcon buffers:$buffers")
        resetBuffIcon()
        if(buffers == null){
            return
        }
        // Indexed by iType - 1. For example, type 1 maps to the newcomer drawable and type 6 to
        // the last one.
        var icons = listOf<Int>(
            R.drawable.fig_me_new_comer_buff, // 新人buff
            R.drawable.fig_me_play_all_nigh, // 一夜流量buff
            R.drawable.fig_me_acceleration_privilege, // 加速权益
            R.drawable.fig_me_play_on_phone, // 手游免抢
            R.drawable.fig_me_mobile_game_reduced_time, // 手游六折
            R.drawable.fig_me_specifiled_time_limitless // 指定时段畅玩
        )

        // For example, 5 buffers give min 2, so slots 0 to 2 are used; 2 buffers give 0 to 1; an
        // empty list gives -1, so the loop does not run.
        var min = Math.min(buffers.size -1, mBufferIcons.size -1)
        for (i in 0..min){
            val info = buffers[i]
            // A type above 6 is skipped. Its button stays hidden, and the slot is not passed to a
            // later buffer.
            if(info.iType > icons.size){
                continue
            }
            // Only types 1, 3, 5 and 6 have report names. Other types still show their button but
            // report nothing.
            var name = convertBuffName(info.iType)
            if(name.isNotEmpty()){
                FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_RIGHTS_SHOW.figReportEntity)
                    .addProperty("rights", name).reportEvent()
            }
            mBufferIcons[i].visibility = View.VISIBLE
            mBufferIcons[i].setBackgroundResource(icons[info.iType - 1])
            // The listener captures this buffer's info, so the dialog gets the type, remaining
            // time and expiry it had when drawn.
            mBufferIcons[i].setOnClickListener {
                BuffDialogFragment.showBuffDialog(info.iType, info.lRemainTime, info.lExpireTime)
                if(name.isNotEmpty()){
                    FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_RIGHTS_CLICK.figReportEntity)
                        .addProperty("rights", name).reportEvent()
                }
            }
        }
    }

    /**
     * An empty result tells setupPrivilegeIcon not to report show or click events.
     */
    private fun convertBuffName(type: Int): String {
        return when(type){
            1 -> "newuser"
            3 -> "fastcard"
            5 -> "mobilehalfprice"
            6 -> "nobusy"
            else -> ""
        }
    }

    /**
     * While logged out, this hides the task center, the newcomer views, the total time entrance
     * and the play time layout. While logged in, it shows all of them except the newcomer views.
     * The binders for task lists and newcomer buffs ignore the values pushed to them and call
     * this, so the tasks are always read again from the module.
     */
    private fun setupTaskPanelView() {
        val isLogin =
            ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        if (!isLogin) {
            mTaskCenter.visibility = View.GONE
            mNewcomerTitle.visibility = View.GONE // 新人福利
            mNewcomerContent.visibility = View.GONE
            mNewcomerPanelBg.visibility = View.GONE
            mTotalTimeEntrance.visibility = View.GONE
            mHostPlayTimeLayout.visibility = View.GONE
            return
        }
        mNewcomerPanelBg.visibility = View.GONE
        mTotalTimeEntrance.visibility = View.VISIBLE
        mTaskCenter.visibility = View.VISIBLE

        mNewcomerTitle.visibility = View.GONE
        mNewcomerContent.visibility = View.GONE

        // The daily tasks are read from the sign-task module on each call and replace the
        // adapter's data.
        val tasks = ServiceCenter.getService(ISignTaskComponent::class.java).module.getDailyTasks()
        mTaskCenterAdapter.setDatas(tasks)
        // 设置任务红点
        setTaskTips(tasks)

        mHostPlayTimeLayout.visibility = View.VISIBLE
    }

    /**
     * getRemainMinute turns the value into whole minutes, which are split into hours and the
     * remainder. For example, 125 minutes shows 2 hours and "5", while 45 minutes hides the hour
     * and shows "45".
     */
    private fun setupTimeTv(time: Long, hourTv: TextView, suffix:View, minuteTv: TextView) {
        val min = getRemainMinute(time)
        val hour = min / 60
        val minute = min % 60
        if (hour > 0) {
            hourTv.visibility = View.VISIBLE
            suffix.visibility = View.VISIBLE
            hourTv.text = this.getTimeSpan(hour.toString())
        } else {
            hourTv.visibility = View.GONE
            suffix.visibility = View.GONE
        }
        minuteTv.text = this.getTimeSpan(minute.toString())
    }

    //显示 首次充值到账的奖励
    private fun showFirstPayGiftDialog(){
        // The info is taken and cleared in one call, so each pushed item is shown at most once. A
        // null result shows nothing, and the dialog uses FigLifecycleManager's top activity.
        val data = FigGamingRoomPushReceive.getThenClearCurrentFirstChargeToastInfo()
        if(data != null){
            val dialog = FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
            dialog.setPositive("知道了")
            dialog.setTitle(data.sTitle)
            dialog.setMessage(data.sDesc)
            dialog.show()
        }
    }

    /**
     * The y offset is the popup's height plus the tab layout's height, applied upward from the
     * anchor's bottom. For example, a 120px popup over a 150px tab layout is offset by -270, which
     * puts the popup's bottom edge at the top of the tab layout. It is posted from
     * onTabSelectEvent so the tab layout has been measured.
     */
    private fun showGuidePopWindow(tabLayout: View) {
        if (mGuidePopWindow == null) {
            mGuidePopWindow = FigGuidePopWindow(context!!, getUserInfoPercent())
            val yOff = mGuidePopWindow!!.height + tabLayout.measuredHeight
            mGuidePopWindow!!.showAsDropDown(tabLayout, 0, -yOff, Gravity.NO_GRAVITY)
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_GUIDE_SHOW.figReportEntity)
                .reportEvent()
        }
    }

    /**
     * Each call builds a new guide that highlights mGotoDetail over an overlay with alpha 150 of
     * 255, then replaces mGuide with it. It is posted from mAvatarImage so that it runs after the
     * current layout pass.
     */
    private fun showGuideView() {
        mGuide = GuideBuilder().apply {
            setTargetView(mGotoDetail)
            setAlpha(150)
            setHighTargetGraphStyle(1)
            setOverlayTarget(true)
            setOnVisibilityChangedListener(HostGuideListener())
            addComponent(SimpleComponent())
        }.createGuide()
        mGuide.show(activity)
    }

    /**
     * Shows at most once per day of year. The stored value defaults to -1, and today's day is
     * saved before the dialog appears. For example, stored 45 and today 46 shows the dialog and
     * saves 46, and a second call on day 46 shows nothing.
     */
    private fun showVipExpiredDialog() {
        val format = Config.getInstance(this.context).getInt(VIP_EXPIRED_DAY_OF_YEAR, -1)
        val current = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if (format != current) {
            Config.getInstance(this.context).setInt(VIP_EXPIRED_DAY_OF_YEAR, current)
            val dialog = FigKiwiAlert.Builder(activity)
            dialog.setMessage(context?.getString(R.string.fig_vip_expired_content))
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            dialog.setCancelable(false)
            dialog.setPositive(context?.getString(R.string.fig_vip_expired_go_to_pay))
            dialog.setNegative(context?.getString(R.string.fig_vip_expired_cancel))
            dialog.setClickListener { p0, p1 ->
                when (p1) {
                    // The positive button shows the fixed notice. The negative button only closes
                    // the dialog.
                    DialogInterface.BUTTON_POSITIVE -> {
                        // 弹框告诉充值服务已经关闭
                        val builder = KiwiAlert.Builder(BaseApp.gStack.topActivity())
                        builder.setTitle("充值已关闭")
                        builder.setMessage("很抱歉，目前相关充值服务已关闭")
                        builder.setPositiveButton("我知道了")
                        builder.show()

                    }
                    else -> {

                    }
                }
            }
            dialog.show()
        }
    }

    /**
     * Nothing happens for a null value or an empty list. Only the first entry is read, and only
     * type 1 is parsed and shown; other types are dropped. A failed parse (null) also shows
     * nothing.
     */
    private fun showVipWeeklyPopupWindows(vo:FigVipPopupWindow?) {
        vo?.apply {
            vo.vPopupWindow?.let {
                if(it.isEmpty()) return
                // the held gift is consumed here, so the bind on the next resume doesn't show it again
                vo.vPopupWindow = null
                // Type 1 carries its text and picture as encoded bytes, which are parsed into
                // CloudGameVipPopupWindowInfo.
                if (it[0].tInfo.iPopupWindowType == 1) {
                    FigGamingProtocolUtil.parseJceResponse(it[0].tInfo.vData,
                        CloudGameVipPopupWindowInfo::class.java)?.let {
                        BaseApp.runOnMainThread {
                            VipWeeklyDialogFragment.showVipWeeklyDialog(
                                activity,
                                it.sDesc,
                                it.sTitle,
                                it.sPicUrl
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the profile straight from the user info module rather than from the value pushed to
     * the binder. While logged out, the nickname, ID line and avatar all fall back: the avatar is
     * given an empty address.
     */
    private fun updateLoginUserInfoView() {
        val isLogin =
            ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        val profile = ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo
        val nickName = profile.nickName
        KLog.debug(TAG, nickName)
        mNickName.text = if (!isLogin || TextUtils.isEmpty(nickName)) {
            BaseApp.gContext.resources.getString(R.string.user_login_fig)
        } else {
            nickName
        }
        // The ID line always carries its prefix, so it is replaced by the fallback text only while
        // logged out.
        val signature = "ID：" + profile.passport
        KLog.debug(TAG, signature)
        mSign.text = if (!isLogin || TextUtils.isEmpty(signature)) {
            BaseApp.gContext.resources.getString(R.string.fig_fly_game)
        } else {
            signature
        }
        if (isLogin) {
            ImageLoader.getInstance().displayImage(profile.avatar, mAvatarImage)
        } else {
            ImageLoader.getInstance().displayImage("", mAvatarImage)
        }
        // After the view is destroyed, view is null and the snapshot panel setup is skipped.
        view?.findViewById<View>(R.id.fig_snapshot_panel)?.let {
            HostFragmentDebug.setupSnapShotPanel(it)
        }
    }

    /******************** override methods *********************/

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.debug(TAG, "onActivityResult:" + requestCode)
        // A successful return from a page opened with HOST_FRAGMENT_LOGIN (the login page or
        // settings) makes the next visible resume skip one fetch round.
        if (requestCode == HOST_FRAGMENT_LOGIN && resultCode == Activity.RESULT_OK) {
            mAfterLoginStateMaintain = false
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus subscription lasts until onDestroy, which is longer than the view's life.
        ArkUtils.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned view to its
        // container.
        return inflater.inflate(R.layout.fig_homepage_host_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    /**
     * Releases every binding keyed to this fragment that the view depends on, including the two
     * VIP bindings that onResume registers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ServiceCenter.getService(IFigVipUserInfoComponent::class.java)
            .module.unbindVipUserInfo(this)
        ServiceCenter.getService(IFigVipUserInfoComponent::class.java)
            .module.unbindVipWeeklyPopup(this)
        FigGameTimeModule.unbindGameTime(this)
        ServiceCenter.getService(ISignTaskComponent::class.java)
            .module.unBindTaskList(this)
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.unbindUserInfo(this)
        ServiceCenter.getService(IPayOrderModule::class.java).unbindPayPrivilege(this)
        HostFragmentDebug.onDestroyView()
        FigMessageNoticeModule.unbindMsgUnReadCount(this)
    }

    /***************** ark event engine ********************/

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGuideClickEvent(selectEvent: GuideClickEvent) {
        // Marks the guide as handled, so onTabSelectEvent stops offering it. Index 0 opens the
        // personal homepage and any other index opens the profile editor, both with the app
        // context.
        mGuide.dismiss()
        Config.getInstance(BaseApp.gContext).setBoolean(IS_SHOW_GUIDE_KEY, true)
        if (selectEvent.index == 0) {
            KRouter.build("figuserinfo/personalhomepage").navigate(BaseApp.gContext)
        } else {
            KRouter.build("figuserinfo/userinfo").navigate(BaseApp.gContext)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGuidePopWindowClickEvent(selectEvent: GuidePopWindowClickEvent) {
        // Either button marks the guide as handled. Index 0 only reports "close", and any other
        // index opens the profile editor and reports "go".
        Config.getInstance(BaseApp.gContext).setBoolean(IS_SHOW_GUIDE_KEY, true)
        if (selectEvent.index == 0) {
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_GUIDE_CLICK.figReportEntity)
                .addProperty("button_name", "close").reportEvent()
        } else {
            KRouter.build("figuserinfo/userinfo").navigate(BaseApp.gContext)
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_GUIDE_CLICK.figReportEntity)
                .addProperty("button_name", "go").reportEvent()
        }
    }

    /**
     * On logout, this refetches everything in the logged-out state and drops the guide popup.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLogOut(loginOut: EventLogin.LoginOut) {
        // 刷新数据
        this.fetchDatas()
        this.dismissGuidePopWindow()
        // A count of 0 is what the unread binder treats as hiding the badge.
        FigMessageNoticeModule.setMsgUnReadCount(0)
    }

    /**
     * On login success, this refetches everything in the logged-in state.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(loginSuccess: EventLogin.LoginSuccess) {
        // 刷新数据
        this.fetchDatas()
    }

    override fun onPause() {
        super.onPause()
        // Releases the four bindings made in onResume for the newcomer buff, free time buff,
        // invite text and buff privileges. The VIP bindings from onResume are kept until
        // onDestroyView.
        ServiceCenter.getService(ISignTaskComponent::class.java)
                .module.unBindNewcomerBufferInfo(this)

        ServiceCenter.getService(ISignTaskComponent::class.java)
            .module.unBindFreeTimeBufferInfo(this)

        ServiceCenter.getService(ISignTaskComponent::class.java)
            .module.unBindInviteUserText(this)

        FigGameTimeModule.unbindGameBuffPrivilege(this)
    }

    override fun onResume() {
        super.onResume()
        // The unread count is fetched on every resume, whatever the visibility hint.
        this.fetchMessageUnread()

        // 刷新持久化数据
        if (userVisibleHint) {
            // When visible, a normal resume fetches user info, VIP info, the VIP popup, the
            // background and the task list, then runs fetchDatas. A resume right after a
            // successful return from HOST_FRAGMENT_LOGIN only resets the flag.
            if (mAfterLoginStateMaintain) {
                ServiceCenter.getService(IFigUserInfoComponent::class.java)
                    .module.fetchUserInfo()
                ServiceCenter.getService(IFigVipUserInfoComponent::class.java)
                    .module.fetchVipUserInfo()
                ServiceCenter.getService(IFigVipUserInfoComponent::class.java)
                    .module.fetchVipWindowsPopup()
                ServiceCenter.getService(IFigUserInfoComponent::class.java)
                    .module.fetchBackgroundUrl()
                ServiceCenter.getService(ISignTaskComponent::class.java)
                    .module.fetchTaskList()
                this.fetchDatas()
            } else {
                mAfterLoginStateMaintain = true
            }
        }

        // Redraws the VIP tile on every push. The stored expiry day is handled only while
        // isVisibleToUser() holds and the activity is not finishing.
        ServiceCenter.getService(IFigVipUserInfoComponent::class.java).module.bindVipUserInfo(this, object : ViewBinder<HostFragment, FigVipUserInfo>() {
            override fun bindView(view: HostFragment?, vo: FigVipUserInfo?): Boolean {
                setUpVipView(vo?.status, vo?.expireTime)

                if (isVisibleToUser()) {
                    activity?.let {
                        if (!it.isFinishing) {
                            handleDialogShowLogic(vo?.status)
                        }
                    }
                }
                return true
            }
        })

        // Each push offers the weekly popup. showVipWeeklyPopupWindows clears the held list, so a
        // later push of the same object shows nothing.
        ServiceCenter.getService(IFigVipUserInfoComponent::class.java).module.bindVipWeeklyPopup(this, object : ViewBinder<HostFragment, FigVipPopupWindow>() {
            override fun bindView(view: HostFragment?, vo: FigVipPopupWindow?): Boolean {

                showVipWeeklyPopupWindows(vo)

                return true
            }
        })

        // 新人福利
        ServiceCenter.getService(ISignTaskComponent::class.java).module.bindNewcomerBufferInfo(this, object : ViewBinder<HostFragment, ISignTaskModule.FigBufferInfo>() {
            // The newcomer buff value is ignored, and the task panel is redrawn from module state.
            override fun bindView(view: HostFragment?, vo: ISignTaskModule.FigBufferInfo?): Boolean {
                setupTaskPanelView()
                return true
            }
        })


        ServiceCenter.getService(ISignTaskComponent::class.java).module.bindFreeTimeBufferInfo(this, object : ViewBinder<HostFragment, ISignTaskModule.FigBufferInfo>() {
            override fun bindView(view: HostFragment?, vo: ISignTaskModule.FigBufferInfo?): Boolean {
                // A null value counts as having no free time buff.
                setupFreeTimeUI(vo != null && vo.hasBuff)
                return true
            }
        })

        // Redraws the privilege buttons on each push. A null list just hides them.
        FigGameTimeModule.bindGameBuffPrivilege(this, object : ViewBinder<HostFragment, ArrayList<CloudGameBuffPrivilegeDetail>>() {
            override fun bindView(view: HostFragment?, vo: ArrayList<CloudGameBuffPrivilegeDetail>?): Boolean {
                // 展示权益按钮
                setupPrivilegeIcon(vo)

                return true
            }
        })

        ServiceCenter.getService(ISignTaskComponent::class.java).module.bindInviteUserText(this, object: ViewBinder<HostFragment, String>() {
            override fun bindView(view: HostFragment?, vo: String?): Boolean {
                // A null text clears the invite label.
                mInviteTextView.text = vo
                return true
            }
        })

        // 延迟弹出首充奖励提示
        BaseApp.runOnMainThreadDelayed({
            showFirstPayGiftDialog()
        }, 800L)
    }

    /**
     * Ignored while logged out and for any tab index other than 2. The guide is offered only if it
     * has not been handled and the profile is below 100%. The dynamic config value
     * "personal_profile_guide" then picks the highlight guide (1), the popup (2) or nothing (any
     * other value).
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTabSelectEvent(selectEvent: FigHomePageActivity.TabSelectEvent) {
        val isLogin =
            ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        if (!isLogin) {
            return
        }
        if (selectEvent.index == 2) {
                val isShowGuide = Config.getInstance(BaseApp.gContext).getBoolean(IS_SHOW_GUIDE_KEY, false)
                val userInfoPercent = getUserInfoPercent()
                if (isShowGuide || userInfoPercent == 100) {
                } else {
                    val guideType = ServiceCenter.getService(IDynamicConfigModule::class.java).getInt("personal_profile_guide", 0)
                    when(guideType){
                        1 -> mAvatarImage.post {showGuideView()}
                        2 -> selectEvent.tabLayout.post {showGuidePopWindow(selectEvent.tabLayout)}
                        else -> {}
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because every binder registered below writes to the fields it
        // assigns. All of these bindings are released in onDestroyView.
        this.initView(view)
        FigGameTimeModule.bindGameTime(this, object : ViewBinder<HostFragment, Long>() {
            override fun bindView(view: HostFragment?, vo: Long): Boolean {
                // The pushed value is never null here, and setupTimeTv turns it into hours and
                // minutes.
                setupTimeTv(vo,mHourTv, mHourSuffix, mMinuteTv)
                return true
            }
        })
        ServiceCenter.getService(IPayOrderModule::class.java).bindPayPrivilege(this, object: ViewBinder<HostFragment, Int>() {
            override fun bindView(view: HostFragment?, vo: Int): Boolean {
                // Tests bit 0 only. For example, 3 gives 1 (selected, in progress), while 2 gives
                // 0 (initial text).
                mQueuePayStatus.isSelected = vo and 0x1 == 0x1
                if (mQueuePayStatus.isSelected) {
                    mQueuePayStatus.text = BaseApp.gContext.resources.getString(R.string.fig_queue_pay_status_ing)
                } else {
                    mQueuePayStatus.text = BaseApp.gContext.resources.getString(R.string.fig_queue_pay_status_init)
                }
                return true
            }
        })
        ServiceCenter.getService(ISignTaskComponent::class.java).module.bindTaskList(this, object : ViewBinder<HostFragment, CopyOnWriteArrayList<CGTaskInfo>>() {
            override fun bindView(view: HostFragment?, vo: CopyOnWriteArrayList<CGTaskInfo>): Boolean {
                // The pushed list is ignored, and setupTaskPanelView reads the tasks from the
                // module again.
                setupTaskPanelView()
                return true
            }
        })
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.bindUserInfo(this, object : ViewBinder<HostFragment, FigUserInfo>() {
            override fun bindView(view: HostFragment?, vo: FigUserInfo?): Boolean {
                // The pushed info is ignored, and updateLoginUserInfoView reads the module's
                // current profile.
                updateLoginUserInfoView()
                return true
            }
        })
        FigMessageNoticeModule.bindMsgUnReadCount(this, object : ViewBinder<HostFragment, Int>() {
            override fun bindView(view: HostFragment?, vo: Int): Boolean {
                if (vo > 0) {
                    // For example, 150 shows "99+", 99 shows "99", and 0 or a negative count hides
                    // the badge.
                    mMessageRedPoint.text = if (vo > MAX_MSG_COUNT_INT) MAX_MSG_COUNT_STR else vo.toString()
                    mMessageRedPoint.visibility = View.VISIBLE
                } else {
                    mMessageRedPoint.visibility = View.GONE
                }
                return true
            }
        })
        // The debug snapshot helper gets the panel when the layout has one, or null otherwise.
        val snapshotPanel = view.findViewById<View>(R.id.fig_snapshot_panel)
        HostFragmentDebug.onViewCreated(snapshotPanel)
    }

    /**
     * Login state is read when the result arrives, so a result that lands after logout shows the
     * logged-out text. In the logged-out and empty branches the adapter keeps its old data, but
     * the data panel is hidden.
     */
    fun recentlyGameResultArrive(result: ArrayList<CloudGameBaseInfo>?) {
        val isLogin =
            ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        if (!isLogin) {
            mDataPanel.visibility = View.GONE
            mEmptyPanel.visibility = View.VISIBLE
            mEmptyText.setText(R.string.homepage_host_game_list_unlogin)
        } else if (result != null && result.size > 0) {
            mDataPanel.visibility = View.VISIBLE
            mEmptyPanel.visibility = View.GONE
            mAdapter.setDatas(result)
            // Each game is reported with its 0-based position, so the first game is sent with
            // indexpos "0".
            var index = 0
            result.forEach {
                FigReportEvent.newEvent(ReportHomeEventEnum.GAME_HOST_INFO_GAME_LIST_CONTENT_SHOW.figReportEntity, index)
                    .addProperty("game_id", it.sGamePackage)
                    .addProperty("game_name", it.sGameName)
                    .addProperty("indexpos", index.toString())
                    .reportEventWithBasic()
                index += 1
            }
        } else {
            mDataPanel.visibility = View.GONE
            mEmptyPanel.visibility = View.VISIBLE
            mEmptyText.setText(R.string.homepage_host_game_list_empty)
        }
    }

    /**
     * Each time the fragment becomes visible, it fetches user info, background, VIP info and
     * tasks, then runs fetchDatas. The flag is set back to true whether visible or not.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            ServiceCenter.getService(IFigUserInfoComponent::class.java).module.fetchUserInfo()
            ServiceCenter.getService(IFigUserInfoComponent::class.java).module.fetchBackgroundUrl()
            ServiceCenter.getService(IFigVipUserInfoComponent::class.java).module.fetchVipUserInfo()
            ServiceCenter.getService(ISignTaskComponent::class.java)
                .module.fetchTaskList()
            this.fetchDatas()
            // The debug fields are filled from stored Config values only when they exist in the
            // layout; otherwise findViewById returns null and they are skipped.
            view?.findViewById<EditText>(R.id.test_ip)?.setText(Config.getInstance(BaseApp.gContext).getString("test_ip", ""))
            view?.findViewById<EditText>(R.id.test_signal_ip)?.setText(Config.getInstance(BaseApp.gContext).getString("test_signal_ip", ""))
            view?.findViewById<EditText>(R.id.test_phone)?.setText(Config.getInstance(BaseApp.gContext).getString("test_phone", ""))
            view?.findViewById<EditText>(R.id.test_channel)?.setText(Config.getInstance(BaseApp.gContext).getString("define_channel", ""))
        }
        this.mAfterLoginStateMaintain = true
    }

    /**
     * 任务完成监听
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun taskDone(taskDoneEvent: ISignTaskModule.TaskDoneEvent) {
        // 刷新数据
        fetchPlayTotalTime()
        // When a task is done, play time is fetched again, the daily tasks are scanned again, and
        // the adapter refreshes its task states.
        setTaskTips(ServiceCenter.getService(ISignTaskComponent::class.java)
            .module.getDailyTasks())
        mTaskCenterAdapter.updateTaskState()
    }

    /**
     * A login failure runs the same three steps as logout: refetch, drop the guide popup and zero
     * the unread count.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLogOut(loginFail: EventLogin.LoginFail) {
        KLog.debug(TAG, loginFail.toString())
        // 刷新数据
        this.fetchDatas()
        this.dismissGuidePopWindow()
        FigMessageNoticeModule.setMsgUnReadCount(0)
    }

    /******************** companion object ********************/

    companion object {
        /**
         * The request code used for both the login page and settings. onActivityResult checks it.
         */
        const val HOST_FRAGMENT_LOGIN = 10024
        /**
         * The production coupon page. The test environment uses TEST_COUPON_URL instead.
         */
        const val COUPON_URL = "https://m.app.example/coupon.html?showShareButton=0"
        const val TEST_COUPON_URL = "http://test-m.app.example/coupon.html?showShareButton=0"
        // faq webview 地址
        const val FAQ_URL = "https://www.app.example/faq.html"
        /**
         * Counts above this are shown as MAX_MSG_COUNT_STR.
         */
        const val MAX_MSG_COUNT_INT = 99
        const val MAX_MSG_COUNT_STR = "99+"
        /**
         * A Config flag set once the user acts on either guide, after which onTabSelectEvent
         * offers no guide.
         */
        const val IS_SHOW_GUIDE_KEY = "is_show_personal_guide"
        /**
         * A Config key that holds the day of year on which the VIP expiry dialog was last shown.
         */
        const val VIP_EXPIRED_DAY_OF_YEAR = "expired_day_of_year"
    }

}

/**
 * Both callbacks are empty, so showing or dismissing the guide triggers nothing here.
 */
class HostGuideListener: OnVisibilityChangedListener{
    override fun onShown() {

    }

    override fun onDismiss() {

    }
}

/**
 * Adds no offsets and draws nothing, so recent game items sit with no extra spacing.
 */
class HostItemDecoration : RecyclerView.ItemDecoration()

/**
 * The callback is empty, so scroll changes leave every view unchanged.
 */
class HostScrollChangeListener: View.OnScrollChangeListener{
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

    }
}
