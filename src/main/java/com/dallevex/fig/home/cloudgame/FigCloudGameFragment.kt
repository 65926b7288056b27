package com.dallevex.fig.home.cloudgame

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
import com.dallevex.fig.home.noisbn.view.FigNoISBNFragment
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.report.eventWithProps
import com.dallevex.mtp.deviceid.utils.DeviceUtils
import com.dallevex.mtp.utils.Config
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import com.draviria.krouter.KRouter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * 云游戏Fragment
 */
class FigCloudGameFragment : FigHomePageFragment() {

    private val LOGIN_TIME = "fig_login_time_record"
    private var searchEntrance: ImageView? = null
    private var tabScrip: PagerSlidingTabStrip? = null
    private var mViewPager: ViewPager? = null
    // 好友分享
    private var addShareGame: ImageView? = null
    // 消息中心 红点
    private var messageRed: TextView? = null
    // 热门游戏 搜索提示文案
    private var mSearchEntranceDisplay: String? = null
    private var mInterval = Interval(1000, 257)

    //region onCreateView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view the fragment still holds is returned as is, so the hierarchy and the listeners
        // set on it in initView are kept instead of being inflated again.
        return view ?: inflater.inflate(R.layout.fig_cloud_game_fragment, container, false)
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArkUtils.register(this)
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindLoginState(
            this,
            object : ViewBinder<FigCloudGameFragment, EventLogin.LoginState>() {
                override fun bindView(fragment: FigCloudGameFragment?, loginState: EventLogin.LoginState): Boolean {
                    KLog.info(TAG, "login state change")
                    if (loginState == EventLogin.LoginState.LoggedIn) {
                        val loginRecord = Config.getInstance(BaseApp.gContext).getString(
                            LOGIN_TIME,
                            ""
                        )

                        // This pattern only produces the day key stored under LOGIN_TIME. Changing
                        // it makes today's key differ from the stored one, so the next login
                        // reports again.
                        val df = SimpleDateFormat("yyyy--MM--dd")//设置日期格式
                        val loginDate = df.format(Date(System.currentTimeMillis()))

                        // Login is reported at most once per day key per device. The new key is
                        // saved before reporting, so a failed report is not retried that day.
                        if (loginDate != loginRecord) {
                            Config.getInstance(BaseApp.gContext).setString(
                                LOGIN_TIME,
                                loginDate
                            )
                            val report = HashMap<String, Any>()
                            MapEx.put(report, "platform", "android")
                            MapEx.put(
                                report,
                                "login_time",
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                                    Date(
                                        System.currentTimeMillis()
                                    )
                                )
                            )
                            MapEx.put(report, "uid", WupHelper.getUserId().lUid)
                            MapEx.put(report, "mid", DeviceUtils.getAndroidId(context))
                            ServiceCenter.getService(IReportModule::class.java).eventWithProps(
                                "sys/login/acount/login_client",
                                report
                            )
                            KLog.info(TAG, "report login info $loginRecord  $loginDate")
                        }
                    }
                    return true
                }
            })
    }

    //region initView
    private fun initView(view: View) {
        //顶部留白
        val mHeaderFragment = view.findViewById<View>(R.id.fig_recommend_header)
        val mHeaderLp = mHeaderFragment.layoutParams as LinearLayout.LayoutParams
        // The header is pushed down by the status bar height so it is not drawn under it. The cast
        // assumes the header's parent is a LinearLayout.
        mHeaderLp.topMargin = SystemUiUtils.getStatusBarHeight()
        mHeaderFragment.layoutParams = mHeaderLp


        searchEntrance = view.findViewById(R.id.fig_search_entrance)
        searchEntrance?.setOnClickListener {
            // Clicks that shouldFire rejects are dropped, so rapid taps open search and report
            // once.
            if (mInterval.shouldFire()) {
                val searchBuilder = KRouter.build("figsearch/search").apply {
                    putString(
                        "hint_search",
                        mSearchEntranceDisplay ?: ""
                    )
                }
                searchBuilder.navigate(activity)

                FigReportConst.reportSearch(true)
            }
        }
        addShareGame = view.findViewById(R.id.iv_no_isbn_add)
        addShareGame?.setOnClickListener {
            viewGamesSharedByFriends()

        }
        tabScrip = view.findViewById(R.id.cloud_game_sliding_tab_strip)
        mViewPager = view.findViewById(R.id.cloud_game_viewpager)
        // Up to three pages on each side stay attached and are not recreated on every swipe.
        mViewPager?.offscreenPageLimit = 3
        // The adapter stays null when the fragment has no context, and the tab strip then has no
        // pages.
        mViewPager?.adapter = context?.let {
            CloudGameFragmentPageAdapter(childFragmentManager, it)
        }

        mViewPager?.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                //重置颜色
                val adapter = mViewPager?.adapter as? GameFragmentPageAdapter
                val fragment = adapter?.getFragmentByPosition(position)
                if (fragment is ILightThemeStatusBarColorListener)
                    fragment.resetColor()
                KLog.info(TAG, "切换${mViewPager?.adapter?.getPageTitle(position)}tab")
                // A null title becomes the text "null" here.
                val pageTitle = mViewPager?.adapter?.getPageTitle(position).toString()
                ArkUtils.send(FigCloudGamePageSelectedEvent(pageTitle))
            }
        })
        // PagerSlidingTabStrip needs the pager to already have an adapter, so this call must stay
        // after the adapter is assigned.
        tabScrip?.setViewPager(mViewPager)
    }
    //endregion

    private fun viewGamesSharedByFriends() {
        // 切换到 首页
        mViewPager?.setCurrentItem(0, false)

        // 触发 查看分享的游戏事件
        val adapter = mViewPager?.adapter ?: return
        if (adapter is FragmentPagerAdapter) {
            // Acts only when page 0 is a FigNoISBNFragment; any other page type leaves the click
            // with only the tab switch.
            val figRecommendFragment = adapter.getItem(0)
            if (figRecommendFragment is FigNoISBNFragment) {
                figRecommendFragment.viewGamesSharedByFriends()
            }
        }
    }

    /**
     * Returns the current tab title. It returns "unknown" when the adapter is not a
     * GameFragmentPageAdapter.
     */
    fun getRef(): String {
        return if (mViewPager?.adapter is GameFragmentPageAdapter) {
            (mViewPager?.adapter as GameFragmentPageAdapter).getPageTitle(
                mViewPager!!.currentItem
            ) as String
        } else {
            "unknown"
        }
    }

    //region onDestroyView
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the binds in onViewCreated, so each new view binds once.
        FigGameLibraryDuplication.unbindFirstCloudGame(this)
        FigMessageNoticeModule.unbindMsgUnReadCount(this)
    }
    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the login binding and event registration in onCreate.
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.unBindLoginState(this)
        ArkUtils.unregister(this)
    }

    //region onView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        //绑定刷新热门游戏:顶部搜索框的文案
        FigGameLibraryDuplication.bindFirstCloudGame(this, object : ViewBinder<FigCloudGameFragment, CloudGameClassifiedGameLibInfo>() {
            override fun bindView(fragment: FigCloudGameFragment?, gameLibInfo: CloudGameClassifiedGameLibInfo?): Boolean {
                // With no game info the search hint is empty, and the search page gets "" as
                // hint_search.
                mSearchEntranceDisplay = gameLibInfo?.tGameInfo?.sGameName ?: ""
                return true
            }

        })
        //绑定顶部消息气泡开关消息
        FigMessageNoticeModule.bindMsgUnReadCount(this, object : ViewBinder<FigCloudGameFragment, Int>() {
            override fun bindView(fragment: FigCloudGameFragment?, unReadCount: Int): Boolean {
                if (unReadCount > 0) {
                    // 1 to 99 are shown as digits, 100 or more as "99+", and zero or negative
                    // counts hide the badge.
                    val number = if (unReadCount <= 99) "$unReadCount" else "99+"
                    messageRed?.text = number
                    messageRed?.visibility = View.VISIBLE
                } else {
                    messageRed?.visibility = View.GONE
                }

                return true
            }

        })

    }
    //endregion

    //region onVisibleToUser
    override fun onVisibleToUser() {
        super.onVisibleToUser()
    }
    //endregion

    fun openGameHot() {
        mViewPager?.setCurrentItem(0, false)
    }

    fun openGameLibrary(tabIndex: Int) {
        mViewPager?.setCurrentItem(1, false)

        // 当前显示的游戏库页面
        val adapter = mViewPager?.adapter ?: return
        if (adapter is FragmentPagerAdapter) {
            adapter.getItem(1)
        }
    }

    fun returnTop() {
        val adapter = mViewPager?.adapter ?: return
        if (adapter is FragmentPagerAdapter) {
            val currentItem = mViewPager?.currentItem ?: return
            val currentFragment = adapter.getItem(currentItem)
            if (currentFragment is FigBaseListRecyclerFragment<*, *>) {
                val visibleFragment = currentFragment as FigBaseListRecyclerFragment<*, *>
                // The scroll to top happens only while that page is shown to the user.
                if (visibleFragment.isVisibleToUser())
                    visibleFragment.returnTop()
            }

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reports only when this tab is selected and the fragment is itself visible. It returns
        // early if there is no pager, and pages beyond index 2 report nothing.
        if (isVisibleToUser && isVisibleToUser()) { // 该fragment tab 可见且 该fragment已经可见
            when(mViewPager?.currentItem ?: return) {
                0 -> FigReportConst.reportEnterRecommendFragment()
                1 -> FigReportConst.reportEnterPCFragment()
                2 -> FigReportConst.reportEnterMobileFragment()
            }
        }
    }
}
