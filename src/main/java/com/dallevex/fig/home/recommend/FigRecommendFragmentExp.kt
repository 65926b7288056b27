/*
 * Shows the recommended game list under a header that holds a search button and a message button
 * with an unread badge. onCreate registers with ArkUtils and watches login state, reporting a
 * client login event at most once per calendar day. onViewCreated wires the header through
 * initView, then binds two data sources: the first cloud game, whose name becomes the search hint,
 * and the unread message count, shown on the badge. onDestroyView releases those two bindings, and
 * onDestroy releases the login binding and the ArkUtils registration, so each bind has a matching
 * unbind at the same lifecycle depth.
 */
package com.dallevex.fig.home.recommend

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.duowan.HUYA.CloudGameClassifiedGameLibInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.Interval
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.wup.model.api.IReportModule
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.game.FigGameListFragment
import com.dallevex.fig.home.game.FigGameListItemDecoration
import com.dallevex.fig.home.game.ILightThemeStatusBarColorListener
import com.dallevex.fig.home.game.module.FigGameLibraryDuplication
import com.dallevex.fig.home.game.module.FigMessageNoticeModule
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.home.report.eventWithProps
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.mtp.deviceid.utils.DeviceUtils
import com.dallevex.mtp.utils.Config
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import com.draviria.krouter.KRouter

import java.text.SimpleDateFormat
import java.util.Date

class FigRecommendFragmentExp : FigGameListFragment(), ILightThemeStatusBarColorListener {
    /**
     * Config key holding the day string of the last reported login; the login binder compares it
     * with today so the report fires once per day.
     */
    @JvmField val LOGIN_TIME = "fig_login_time_record"
    @JvmField var ivMessageEntrance : ImageView? = null
    @JvmField var messageRed : TextView? = null
    @JvmField var searchEntrance : ImageView ? =null
    /**
     * Search hint text, filled from the first cloud game's name; it stays null until that binding
     * fires, and while null the search page gets an empty hint.
     */
    @JvmField var mSearchEntranceDisplay : String ? = null
    @JvmField var mInterval = Interval(1000, 0x101) // 搜索点击时间间隔



    override fun getContentViewId() = R.layout.fig_homepage_recommend_fragment_exp

    override fun initRecycleView() {
        mListView?.let {
            // orientation 1 = vertical
            val layoutManager = ControlSpeedLayoutManager(activity, 1, false, 3)
            it.layoutManager = layoutManager
            // Spacing comes from the dp8 and dp2 resources; FigRecommendGameListFragment uses dp3
            // in place of dp8.
            it.addItemDecoration(FigGameListItemDecoration(BaseApp.gContext.resources.getDimension(R.dimen.dp8), BaseApp.gContext.resources.getDimension(R.dimen.dp2).toInt()))
            // The base setup runs only after the layout manager and decoration are set, and only
            // when mListView exists.
            super.initRecycleView()
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        mCategory = 1
        view.findViewById<View>(R.id.fig_recommend_header).apply {
            (layoutParams as LinearLayout.LayoutParams).apply{
                // Pushes the header below the status bar; reassigning layoutParams on the view
                // makes it pick up the new margin.
                topMargin = SystemUiUtils.getStatusBarHeight()
                layoutParams = this
            }
        }
        searchEntrance = view.findViewById(R.id.fig_search_entrance)
        ivMessageEntrance = view.findViewById(R.id.iv_fig_homepage_message_icon)
        var layoutMessageEntrance: View = view.findViewById(R.id.layout_fig_homepage_message_entrance)
        messageRed = view.findViewById(R.id.layout_fig_homepage_message_entrance_red_point)
        layoutMessageEntrance.setOnClickListener {
            // Logged-out taps go to the login page and return early, so no click event is reported
            // for them.
            if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
                KRouter.build("login/newLoginPage").navigate(activity)
                return@setOnClickListener
            }
            KRouter.build("figmessagelist/messagenoticelist").navigate(context)
            FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_INDEX_MESSAGE_ENTRANCE_CLICK.figReportEntity)
                    .addProperty("is_reddot", if (messageRed != null && messageRed!!.visibility == View.VISIBLE) "1" else "0")
                    .reportEvent()
        }

        searchEntrance?.run {
            setOnClickListener {
                // Taps that shouldFire rejects are ignored, which throttles repeated navigation to
                // search.
                if(mInterval.shouldFire()) {
                    KRouter.build("figsearch/search").apply {
                        putString("hint_search", mSearchEntranceDisplay ?: "")
                        navigate(activity)
                        FigReportConst.reportSearch(true)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FigReportConst.reportEnterRecommendFragment()
        ArkUtils.register(this)
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindLoginState(this, object : ViewBinder<FigRecommendFragmentExp, EventLogin.LoginState>() {
            override fun bindView(viewHolder: FigRecommendFragmentExp?, loginState: EventLogin.LoginState): Boolean {
                KLog.info("FigGameListFragment", "login state change")
                if (loginState == EventLogin.LoginState.LoggedIn) {
                    // Today is formatted with the same pattern as the stored value, so a second
                    // LoggedIn event on the same day matches it and skips the report; the stored
                    // day is written before the report is sent.
                    val loginTime = Config.getInstance(BaseApp.gContext).getString(LOGIN_TIME, "")
                    val sdf = SimpleDateFormat("yyyy--MM--dd")
                    val ct = System.currentTimeMillis()
                    val now = sdf.format(Date(ct))
                    if(now != loginTime) {
                        Config.getInstance(BaseApp.gContext).setString(LOGIN_TIME, now)
                        val mapExt = HashMap<String, Any>()
                        MapEx.put(mapExt, "platform", "android")
                        // login_time carries second precision, unlike the day-only string used for
                        // deduplication.
                        MapEx.put(mapExt, "login_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())))
                        MapEx.put(mapExt, "uid", WupHelper.getUserId().lUid)
                        MapEx.put(mapExt, "mid", DeviceUtils.getAndroidId(context))
                        ServiceCenter.getService(IReportModule::class.java).eventWithProps("sys/login/acount/login_client", mapExt)
                        KLog.info("FigGameListFragment", "report login info $loginTime  $now")
                    }
                }

                return true
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindLoginState and ArkUtils.register calls made in onCreate.
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.unBindLoginState(this)
        ArkUtils.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the two binds made in onViewCreated.
        FigGameLibraryDuplication.unbindFirstCloudGame(this)
        FigMessageNoticeModule.unbindMsgUnReadCount(this)
    }

    override fun onLoginStatusChanged() {
        super.onLoginStatusChanged()
        // After a login change, the whole list is reloaded rather than appended to.
        refresh(RefreshListener.RefreshMode.REPLACE_ALL)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here to find the header views and set their click listeners before the
        // binders below can update them.
        initView(view)
        FigGameLibraryDuplication.bindFirstCloudGame(this, object: ViewBinder<FigRecommendFragmentExp, CloudGameClassifiedGameLibInfo>() {
            override fun bindView(viewHolder: FigRecommendFragmentExp?, assemblyInfo: CloudGameClassifiedGameLibInfo?): Boolean {
                // A missing game or a missing name gives an empty hint.
                mSearchEntranceDisplay= assemblyInfo?.tGameInfo?.sGameName ?: ""
                return true
            }
        })

        FigMessageNoticeModule.bindMsgUnReadCount(this, object: ViewBinder<FigRecommendFragmentExp, Int>() {
            override fun bindView(viewHolder: FigRecommendFragmentExp?, count: Int): Boolean {
                if (count > 0) {
                    // Counts above 99 are capped: 5 shows "5" and 120 shows "99+"; zero or a
                    // negative count hides the badge instead.
                    val formatMsgCount: String = if (count > 99) {
                        "99+"
                    } else {
                        count.toString()
                    }
                    messageRed?.run {
                        text = formatMsgCount
                    }
                    messageRed?.run{
                        visibility = View.VISIBLE
                    }
                } else {
                    messageRed?.run {
                        visibility = View.GONE
                    }
                }
                return true
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reports entering the page only when the new hint says visible and isVisibleToUser()
        // agrees.
        if (isVisibleToUser && isVisibleToUser()) {
            FigReportConst.reportEnterRecommendFragment()
        }
    }

    /**
     * Required by ILightThemeStatusBarColorListener; this page ignores status bar color changes.
     */
    override fun onColorChange(whiteColor: Boolean) {

    }

    override fun resetColor() {

    }
}
