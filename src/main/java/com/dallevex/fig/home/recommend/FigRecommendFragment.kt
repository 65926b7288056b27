package com.dallevex.fig.home.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import com.astuetz.PagerSlidingTabStrip
import com.duowan.HUYA.CloudGameClassifiedGameLibInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.Interval
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.ui.widget.ViewPager
import com.duowan.kiwi.wup.model.api.IReportModule
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.home.FigHomePageFragment
import com.dallevex.fig.home.R
import com.dallevex.fig.home.game.GameFragmentPageAdapter
import com.dallevex.fig.home.game.ILightThemeStatusBarColorListener
import com.dallevex.fig.home.game.module.FigGameLibraryDuplication
import com.dallevex.fig.home.game.module.FigMessageNoticeModule
import com.dallevex.fig.home.librarypro.FigGameLibraryFragmentEpx
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.mtp.deviceid.utils.DeviceUtils
import com.dallevex.mtp.utils.Config
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.KRouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class FigRecommendFragment : FigHomePageFragment() {

    private val LOGIN_TIME="fig_login_time_record"

    private var searchEntrance: ImageView? = null
    private var ivMessageEntrance: ImageView? = null
    private var messageRed: TextView? = null

    private var tabScrip: PagerSlidingTabStrip? = null
    private var mViewPager: ViewPager? = null
    private var mSearchEntranceDisplay: String? = null
    private var mInterval: Interval = Interval(1000, 1 shl 8 or 1)


    private fun initView(view: View) {
        //头部顶边距设为状态栏高度
        view.findViewById<View>(R.id.fig_recommend_header).run {
            // The header's parent must be a LinearLayout or this cast throws. The top margin
            // pushes the header below the status bar.
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = SystemUiUtils.getStatusBarHeight()
            this.layoutParams = layoutParams
        }
        searchEntrance = view.findViewById(R.id.fig_search_entrance)
        ivMessageEntrance = view.findViewById(R.id.iv_fig_homepage_message_icon)
        view.findViewById<View>(R.id.layout_fig_homepage_message_entrance).also {
            messageRed = view.findViewById(R.id.layout_fig_homepage_message_entrance_red_point)
            it.setOnClickListener {
                // Logged-out users only get the login page; no message list is opened and no click
                // is reported.
                if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin.not()) {
                    KRouter.build("login/newLoginPage").navigate(activity)
                    return@setOnClickListener
                }
                KRouter.build("figmessagelist/messagenoticelist").navigate(context)
                FigReportEvent
                    .newEvent(ReportHomeEventEnum.HOMEPAGE_INDEX_MESSAGE_ENTRANCE_CLICK.figReportEntity)
                    .addProperty("is_reddot", if (messageRed?.visibility == View.VISIBLE) "1" else "0")
                    .reportEvent()
            }
        }
        searchEntrance?.setOnClickListener {
            // Throttles repeated taps so quick double taps don't open several search pages.
            if (mInterval.shouldFire()) {
                val builder: KRBuilder = KRouter.build("figsearch/search")
                builder.putString("hint_search", mSearchEntranceDisplay ?: "")
                builder.navigate(activity)
                FigReportConst.reportSearch(true)
            }
        }

        tabScrip = view.findViewById(R.id.game_sliding_tab_strip)
        mViewPager = view.findViewById(R.id.game_viewpager)
        // Keeping three neighbours alive means switching among the tabs does not recreate their
        // fragments.
        mViewPager?.offscreenPageLimit = 3
        // Without a context there is no adapter, and the tab strip and page lookups below see
        // null.
        mViewPager?.adapter = context?.let {
            GameFragmentPageAdapter(childFragmentManager, it)
        }
        mViewPager?.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                (mViewPager?.adapter as? GameFragmentPageAdapter)?.getFragmentByPosition(position)?.also {
                    if (it is ILightThemeStatusBarColorListener) {
                        it.resetColor()
                    }
                }
                KLog.info(TAG, "切换" + mViewPager?.adapter?.getPageTitle(position) + "tab")
            }
        })
        // Must run after the adapter is set, because the strip builds its tabs from the adapter's
        // titles.
        tabScrip?.setViewPager(mViewPager)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration and the login binding are undone in onDestroy, matching the onCreate
        // lifetime.
        ArkUtils.register(this)
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindLoginState(this, object : ViewBinder<FigRecommendFragment, EventLogin.LoginState>() {
            override fun bindView(view: FigRecommendFragment?, vo: EventLogin.LoginState): Boolean {
                KLog.info(TAG, "login state change")
                if (vo == EventLogin.LoginState.LoggedIn) {
                    // The default never equals a formatted day, so the first login ever always
                    // reports.
                    val loginTime = Config.getInstance(BaseApp.gContext).getString(LOGIN_TIME, "")
                    // The stored value is only a day key compared for equality. Any change of
                    // local calendar day gives a different string, so the report below runs at
                    // most once per day per device.
                    val sf = SimpleDateFormat("yyyy--MM--dd")
                    val stamp = System.currentTimeMillis()
                    val reportTime = sf.format(Date(stamp))
                    // 每天只上报一次登录信息
                    if (reportTime != loginTime) {
                        // The day is saved before the report is sent, so a failing report is not
                        // retried on later logins that day.
                        Config.getInstance(BaseApp.gContext).setString(LOGIN_TIME, reportTime)
                        val map: HashMap<String, Any> = HashMap()
                        MapEx.put(map, "platform", "android")
                        MapEx.put(map, "login_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())))
                        MapEx.put(map, "uid", WupHelper.getUserId().lUid)
                        MapEx.put(map, "mid", DeviceUtils.getAndroidId(context))
                        ServiceCenter.getService(IReportModule::class.java).eventWithProps("sys/login/acount/login_client", map as Map<String, String>)
                        KLog.info(TAG, "report login info $loginTime  $reportTime")
                    }
                }
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the existing view when there is one; otherwise it inflates without attaching,
        // because the fragment manager adds the view to the container itself.
        return view ?: inflater.inflate(R.layout.fig_homepage_game_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.unBindLoginState(this)
        ArkUtils.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These bindings are made in onViewCreated and released here, so each new view binds
        // exactly once.
        FigGameLibraryDuplication.unbindFirstCloudGame(this)
        FigMessageNoticeModule.unbindMsgUnReadCount(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        FigGameLibraryDuplication.bindFirstCloudGame(this, object : ViewBinder<FigRecommendFragment, CloudGameClassifiedGameLibInfo>() {
            override fun bindView(view: FigRecommendFragment?, vo: CloudGameClassifiedGameLibInfo?): Boolean {
                // A missing game or name leaves the search hint empty rather than showing the
                // previous one.
                mSearchEntranceDisplay = vo?.tGameInfo?.sGameName ?: ""
                return true
            }
        })
        FigMessageNoticeModule.bindMsgUnReadCount(this, object : ViewBinder<FigRecommendFragment, Int>() {
            override fun bindView(view: FigRecommendFragment?, vo: Int?): Boolean {
                // Elvis binds tighter than `>`, so this reads as (vo ?: 0) > 0, and a null count
                // hides the dot. For example, 7 shows "7" and 150 shows "99+".
                if (vo ?: 0 > 0) {
                    val unreadLabel = if ((vo?: 0) > 99) "99+" else (vo?: 0).toString()
                    messageRed?.text = unreadLabel
                    messageRed?.visibility = View.VISIBLE
                } else {
                    messageRed?.visibility = View.GONE
                }
                return true
            }
        })
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
    }

    fun openGameHot() {
        mViewPager?.setCurrentItem(0, false)
    }

    fun openGameLibrary(tabIndex: Int) {
        // Page 1 is the game library, whose inner tab is then selected.
        mViewPager?.setCurrentItem(1, false)
        (mViewPager?.adapter as? FragmentPagerAdapter)?.also { adapter ->
            (adapter.getItem(1) as? FigGameLibraryFragmentEpx)?.setSelectTab(tabIndex)
        }
    }

    fun returnTop() {
        (mViewPager?.adapter as? FragmentPagerAdapter)?.also { adapter ->
            mViewPager?.also {
                (adapter.getItem(it.currentItem) as? FigBaseListRecyclerFragment<*, *>)?.also { item ->
                    if (item.isVisibleToUser) {
                        item.returnTop()
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Reports only when the hint says visible and the fragment really is visible. Pages 0,
            // 1 and 2 map to recommend, PC and mobile.
            if (this.isVisibleToUser()) {
                when (mViewPager?.currentItem) {
                    0 -> {
                        FigReportConst.reportEnterRecommendFragment()
                    }
                    1 -> {
                        FigReportConst.reportEnterPCFragment()
                    }
                    2 -> {
                        FigReportConst.reportEnterMobileFragment()
                    }
                }
            }
        }
    }

    fun getRef(): String {
        // Gives the current tab title only when the adapter is a GameFragmentPageAdapter; every
        // other case returns "unknown".
        if (null != mViewPager.also { vp ->
                if (vp?.adapter != null && vp.adapter is GameFragmentPageAdapter) {
                    val integer: Int = vp.currentItem
                    return vp.adapter!!.getPageTitle(integer) as String
                }
            }) {
            return "unknown"
        }
        return "unknown"
    }
}
