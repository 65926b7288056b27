/*
 * Runs the app's home screen: a pager of home pages driven by a hand-built tab strip, plus
 * startup, deep-link, login and back-key handling. In onCreate it builds the pager and tabs,
 * registers on the ArkUtils event bus, starts the sign-task service, routes any incoming link, and
 * then waits for the splash-ad decision. onResume calls onLocalResume, which does nothing until
 * that ad wait has ended. When the wait ends after the resume, the ad callbacks call onLocalResume
 * themselves. The companion flags are process-wide, so the ad wait and the first-resume work
 * happen once per process, not once per activity instance.
 */
package com.dallevex.fig.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.launch.LaunchProxyFactory
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.report.monitor.util.DisplayTimeHelper
import com.duowan.biz.upgrade.api.INewUpgradeModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.adsplash.api.AdSplashLaunchListener
import com.duowan.kiwi.adsplash.controller.AdReporter
import com.duowan.kiwi.adsplash.controller.AdRouter
import com.duowan.kiwi.adsplash.controller.AdSplashLauncher
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.cloudgame.FigCloudGameFragment
import com.dallevex.fig.home.host.HostFragment
import com.dallevex.fig.home.logout.LogoutDialog
import com.dallevex.fig.home.recommend.FigRecommendFragmentExp
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.home.tab.HomePageTab
import com.dallevex.fig.home.umeng.UmengReporter
import com.dallevex.fig.home.widget.NonScrollableViewPager
import com.dallevex.fig.mobile.security.MobileSecurity
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.signtask.api.ISignTaskCallback
import com.dallevex.fig.signtask.api.IGetActionCallback
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.userinfo.IFigVipUserInfoComponent
import com.dallevex.fig.utils.ClipBoardUtils
import com.dallevex.fig.video.FigListPlayerHelper
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.ThreadUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.dallevex.security.DeviceFingerprintSDK
import com.brisaria.social.share.HYShareHelper
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.KRouter
import com.draviria.krouter.annotation.RouterPath

/**
 * Registers this activity under "main/homepage"; parseIntent relies on that word and does not
 * redirect to any URL that contains "homepage".
 */
@RouterPath(value = "main/homepage")
class FigHomePageActivity : FigGamingBaseActivity() {

    /**
     * The vars here live as long as the process, so a recreated activity sees the values left by
     * earlier instances.
     */
    companion object {
        val TAG = FigHomePageActivity::class.java.simpleName
        /**
         * Window in milliseconds for the double back press that leaves the screen: a second press
         * less than 3000 ms after the first one exits.
         */
        const val K_WAIT_TIME = 3000L
        /**
         * Cleared when the ad request finishes with no splash, fails, or the activity stops; once
         * false, onCreate no longer waits for ads and onLocalResume runs straight away.
         */
        private var mWillShowAdSplash = true
        /**
         * Makes the login-dependent setup in onLocalResume run once per process.
         */
        var mIsFirstResume = true
        /**
         * Clipboard text counts as an invite word only when it starts with YOWA_PREFIX and ends
         * with YOWA_SUFFIX.
         */
        const val YOWA_PREFIX = "#YO"
        const val YOWA_SUFFIX = "WA#"
        /**
         * Config key for a stored invite id; when present it wins over the clipboard in
         * acceptUserInvite.
         */
        const val GLOBAL_INVITE_KEY = "fig_global_inviteId_key"
        /**
         * Config key whose value is -1 (absent) until the phone-permission explanation has been
         * shown once; after that 0 is stored.
         */
        const val PHONE_PERMISSION = "PHONE_PERMISSION"
    }

    /**
     * elapsedRealtime of the first back press of a pair; 0 after an exit press, so the next press
     * always starts a new pair.
     */
    private var mTouchTime: Long = 0
    /**
     * Set on the first onResume and never cleared, so the ad callbacks know whether onResume has
     * already passed and they must call onLocalResume themselves.
     */
    private var mAlreadyResume = false
    var mTabLayout: LinearLayout? = null
    private var mAdListener: AdSplashLaunchListener? = null
    lateinit var viewPager: NonScrollableViewPager
    /**
     * Login-gift popup shown only to logged-out users; dismissed and nulled on a logged-in resume,
     * hidden and reshown on rotation.
     */
    private var popWindow: FigLoginGiftPopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch proxy is told about the home page before super.onCreate runs.
        LaunchProxyFactory.getInstance().onHomePageCreate()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_homepage_activity)
        setTranslucentStatus()
        initView()
        // Registered for ArkUtils events here and unregistered in onDestroy.
        ArkUtils.register(this)
        ServiceCenter.startService(ISignTaskComponent::class.java)
        FigListPlayerHelper.startNetworkListener()
        parseIntent()
        // The fingerprint handler is attached on a background thread; it only logs the two device
        // ids when the SDK calls it.
        KHandlerThread.runAsync {
            DeviceFingerprintSDK
                .getInstance()
                .addHandler {
                    val sdid = DeviceFingerprintSDK.getInstance().sdid
                    val cdid = DeviceFingerprintSDK.getInstance().cdid
                    KLog.info(TAG, "DeviceFingerprintSDK $it sdid:$sdid,cdid:$cdid")
                }
        }

        // Only the first creation in a process, before anything has cleared the flag, waits for
        // the ad decision; otherwise onResume runs onLocalResume directly.
        if (mWillShowAdSplash) {
            waitAdRsp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FigListPlayerHelper.stopNetworkListener()
        ArkUtils.unregister(this)
    }

    /**
     * Builds one pager page and one strip child per HomePageTab, in the same order, so a child's
     * index in mTabLayout equals its page index; every index-based method here depends on that.
     */
    private fun initView() {
        val fragments = HomePageTab.values()
        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = HomePageAdapter(supportFragmentManager, this, fragments)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate those fragments.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Keeps the strip in step when the pager changes page; an out-of-range position
                // gives null, which deselects every tab.
                resetSelectState(getSafetyTabView(position))
                if (position == 1) {
                    UmengReporter.reportRemoteGame("local_stream_home_show")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

        })

        mTabLayout = findViewById(R.id.homepage_tab)

        // Posted so it runs after layout, when measuredHeight is known. The y offset moves the
        // popup up by its own height plus the strip's height. For example, a 200 px popup over a
        // 120 px strip gets -320, so its bottom edge sits on the strip's top edge.
        mTabLayout?.post {
            val login = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin

            if (login) return@post

            // Only the "exp_1" and "exp_2" variants of "login_guide" show the popup, with type 1
            // or 2; any other value, including the default, shows nothing.
            val variant = ServiceCenter.getService(IDynamicConfigModule::class.java).getString("login_guide", "default")

            if ("exp_1" == variant) {
                popWindow = FigLoginGiftPopupWindow(this, 1, 5 * 60 * 1000L)
                popWindow?.showAsDropDown(mTabLayout, 0, -((popWindow?.height ?: 0) + mTabLayout?.measuredHeight!!), 0)
            } else if ("exp_2" == variant) {
                popWindow = FigLoginGiftPopupWindow(this, 2, 5 * 60 * 1000L)
                popWindow?.showAsDropDown(mTabLayout, 0, -((popWindow?.height ?: 0) + mTabLayout?.measuredHeight!!), 0)
            }
        }

        // Each tab item is inflated against the strip for its layout params but not attached, then
        // added with weight 1 so the tabs share the width.
        fragments.forEach { curTab ->
            val tabItem = LayoutInflater.from(this).inflate(R.layout.fig_homepage_tab_item, mTabLayout, false)
            val tabIcon = tabItem.findViewById<ImageView>(R.id.tab_image)
            tabIcon?.setImageResource(curTab.iconRes)
            val tabText = tabItem.findViewById<TextView>(R.id.tab_text)
            tabText?.setText(curTab.titleRes)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            tabItem.setOnClickListener {
                mTabLayout?.let { tabLayout ->

                    ArkUtils.send(TabSelectEvent(index = tabLayout.indexOfChild(it), tabLayout = tabLayout))

                    // A click on the selected tab does not switch pages; for indices 0–2 it
                    // scrolls that page's fragment back to the top, but only when the fragment has
                    // the expected type and is visible.
                    if (it.isSelected) {
                        when (tabLayout.indexOfChild(it)) {
                            0 -> {
                                val ada = viewPager.adapter
                                if (ada != null && ada is FragmentPagerAdapter) {
                                    val child = ada.getItem(0)
                                    if (child != null && child is FigRecommendFragmentExp) {
                                        if (child.isVisibleToUser) {
                                            child.returnTop()
                                        }
                                    }
                                }
                            }
                            1 -> {
                                val ada = viewPager.adapter
                                if (ada != null && ada is FragmentPagerAdapter) {
                                    val child = ada.getItem(1)
                                    if (child != null && child is FigBaseListRecyclerFragment<*, *>) {
                                        if (child.isVisibleToUser) {
                                            child.returnTop()
                                        }
                                    }
                                }
                            }
                            2 -> {
                                val ada = viewPager.adapter
                                if (ada != null && ada is FragmentPagerAdapter) {
                                    val child = ada.getItem(2)
                                    if (child != null && child is FigBaseListRecyclerFragment<*, *>) {
                                        if (child.isVisibleToUser) {
                                            child.returnTop()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A click on an unselected tab is reported with the tab title and the
                        // current login flag before any navigation happens.
                        FigReportEvent.newEvent(ReportHomeEventEnum.GAME_NAVI_CLICK.figReportEntity).addProperty("navi_name", getString(curTab.titleRes))
                            .addProperty("is_login", if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) "1" else "0")
                            .reportEvent()
                        when (tabLayout.indexOfChild(it)) {
                            // Tabs 1 and 3 need a login: when logged out the login page opens and
                            // the pager stays put, so the strip selection is unchanged because
                            // only onPageSelected updates it.
                            1, 3 -> {
                                if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
                                    KRouter.build("login/newLoginPage").navigate(this@FigHomePageActivity)
                                } else {
                                    viewPager.setCurrentItem(tabLayout.indexOfChild(it), false)
                                }
                            }
                            else -> {
                                viewPager.setCurrentItem(tabLayout.indexOfChild(it), false)
                            }
                        }

                    }
                }

            }
            mTabLayout?.addView(tabItem, layoutParams)
        }
        // onPageSelected does not fire for the initial page, so the first selection is set by hand
        // after all tabs are added.
        resetSelectState(getSafetyTabView(viewPager.currentItem))
    }

    override fun useImmersionMode(): Boolean {
        return false
    }

    /**
     * Marks exactly one child selected, the one equal to selectView; passing null deselects all of
     * them.
     */
    private fun resetSelectState(selectView: View?) {
        mTabLayout?.let {
            for (i in 0 until it.childCount) {
                val tab = it.getChildAt(i)
                tab.isSelected = tab == selectView
            }
        }
    }

    /**
     * Returns null instead of throwing when the strip is missing or the index is outside 0 until
     * childCount.
     */
    private fun getSafetyTabView(index: Int): View? {
        return mTabLayout?.let {
            if (index < 0 || index >= it.childCount) {
                null
            } else {
                it.getChildAt(index)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        KLog.info(TAG, "onNewIntent")
        // setIntent must come first, because parseIntent reads the activity's intent, not the
        // parameter.
        setIntent(intent)
        parseIntent()
        // The flags are checked in order and each goes through selectTab, so the click rules
        // apply: tabs 1 and 3 need a login, and the selected tab scrolls to top. When several
        // flags are set, the later clicks win.
        if (intent?.getBooleanExtra("goto_recommend", false) == true) {
            selectTab(0)
        }
        if (intent?.getBooleanExtra("goto_cloud_game", false) == true) {
            selectTab(1)
            // These two extras are read only together with goto_cloud_game; the library index
            // defaults to 0.
            if (intent.getBooleanExtra("recommend_hot_tab", false)) {
                openGameHot()
            }
            if (intent.getBooleanExtra("recommend_library_tab", false)) {
                openGameLibrary(intent.getIntExtra("recommend_library_index", 0))
            }
        }
        if (intent?.getBooleanExtra("goto_local_stream", false) == true) {
            selectTab(2)
        }
        if (intent?.getBooleanExtra("goto_mine", false) == true) {
            selectTab(3)
        }

    }

    /**
     * Takes a router target from a nested "post_intent" carrying a KRBuilder, or else from the
     * intent's data URI. It then navigates to that target 500 ms later unless its URL points back
     * at the home page.
     */
    private fun parseIntent() {
        var builder: KRBuilder? = null
        intent.getParcelableExtra<Intent>("post_intent")?.let {
            try {
                // The extras class loader is set so the nested KRBuilder parcelable can be read;
                // any failure is logged and leaves builder null.
                it.setExtrasClassLoader(javaClass.classLoader)
                builder = it.getParcelableExtra("post_kbuilder")
                KLog.info(TAG, "parsePostIntent data=${builder?.uri}")
            } catch (e: Exception) {
                KLog.error(TAG, "parsePostIntent error", e)
            }
        } ?: intent.data?.let {
            // replace swaps every "hyfig" in the whole string, not just the host.
            val url = if (it.host == "hyfig") {
                it.toString().replace("hyfig", "https")
            } else {
                it.toString()
            }
            builder = KRouter.build(url)
            KLog.info(TAG, "parseIntent data=$url")
        }
        builder?.let {
            val url = it.uri.toString()
            // Skips URLs containing "homepage" so this activity does not route to itself.
            if (!url.contains("homepage")) {
                KLog.info(TAG, "redirect to $url")
                KHandlerThread.runOnMainThread({ it.navigate(this) }, 500L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The sign panel and task list are unbound on every pause.
        ServiceCenter.getService(ISignTaskComponent::class.java).module.unBindSignPanel(this)
        ServiceCenter.getService(ISignTaskComponent::class.java).module.unBindTaskList(this)
    }

    override fun onResume() {
        super.onResume()
        // Set before onLocalResume so an ad callback arriving later knows the resume already
        // happened.
        mAlreadyResume = true
        onLocalResume()

        KLog.info(TAG, "onResume")
        // Only logged-in users get invite acceptance, popup dismissal and the delayed
        // phone-permission prompt.
        if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            acceptUserInvite()
            dismissFigLoginGiftPopupWindow()

            BaseApp.runOnMainThreadDelayed({
                // The prompt appears once: -1 means the key was never stored, and 0 is stored
                // right after the dialog is shown, whatever the user picks. The permission is
                // requested only on the positive button, with request code 0.
                val iState = Config.getInstance(this).getInt(PHONE_PERMISSION, -1)
                if (iState == -1) {
                    val builder = FigKiwiAlert.Builder(this)
                    builder.setTitle(R.string.phone_permission)
                    builder.setMessage(R.string.phone_permission_illustrate)
                    builder.setGravity(Gravity.START)
                    builder.setPositive(R.string.accept)
                    builder.setNegative(R.string.cancel)
                    builder.setClickListener { dialog, buttonType ->
                        if (buttonType == DialogInterface.BUTTON_POSITIVE) {
                            try {
                                ActivityCompat.requestPermissions(this@FigHomePageActivity, arrayOf(Manifest.permission.READ_PHONE_STATE), 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                KLog.error(TAG, e)
                            }
                        }
                        dialog.dismiss()
                    }
                    builder.show()
                    Config.getInstance(this@FigHomePageActivity).setInt(PHONE_PERMISSION, 0)
                }
            }, 3000)

        }
        // Root and signature checks run on every resume unless the "key_security_check" config
        // turns them off.
        if (isSecurityCheck()) {
            alertRootStateIfNeed()
            alertRepackedApkIfNeed()
        }
    }

    override fun onStop() {
        super.onStop()
        DisplayTimeHelper.getInstance().setUserBrokenStartFlow(true);
        KLog.info("DisplayTimeHelper", "FigHomePageActivity 执行了两次onStop，这次启动不上报")
        // Clearing the flag here lets the next onResume run onLocalResume even if no ad callback
        // ever arrived.
        mWillShowAdSplash = false
    }

    private fun acceptUserInvite() {
        KLog.info(TAG, "acceptUserInvite")
        val config = Config.getInstance(BaseApp.gContext)
        val inviteId = config.getString(GLOBAL_INVITE_KEY, "")
        if (inviteId.isNotEmpty()) {
            requestAcceptUserInvite(inviteId)
        } else {
            val clipboardText = ClipBoardUtils.getClipboardText()
            //#YO******...****_****_****...******WA#
            if (clipboardText.startsWith(YOWA_PREFIX) && clipboardText.endsWith(YOWA_SUFFIX)) {
                ServiceCenter.getService(ISignTaskComponent::class.java).module.getActionByCloudGameWord(clipboardText, object : IGetActionCallback {
                    override fun onResponse(action: String) {
                        KLog.info(TAG, "getActionByCloudGameWord onResponse action:$action")
                        // getQueryParameter returns null when the parameter is missing, and
                        // nothing is sent then; on an opaque URI it throws.
                        val uri: Uri = Uri.parse(action);
                        val iv = uri.getQueryParameter("inviteid")
                        if (iv != null) {
                            requestAcceptUserInvite(iv)
                        }
                    }

                    override fun onError(e: NSException?) {
                        KLog.error(TAG, "getActionByCloudGameWord onError error")
                    }

                    override fun onCancelled() {
                        KLog.info(TAG, "getActionByCloudGameWord onCancelled")
                    }
                })
            }
        }
    }

    private fun requestAcceptUserInvite(inviteId: String) {
        val login = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin

        // Nothing is sent when logged out or when the id is empty. The module hands back only the
        // server's return code, which is logged.
        if (login && inviteId.isNotEmpty()) {
            ServiceCenter.getService(ISignTaskComponent::class.java).module.acceptUserInvite(inviteId, object : ISignTaskCallback {

                override fun onResponse(retCode: Int) {
                    KLog.info(TAG, "requestAcceptUserInvite onResponse $retCode")
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "requestAcceptUserInvite onError $e")
                }

                override fun onCancelled() {
                    KLog.info(TAG, "onCancelled")
                }
            })
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first event of a back press is handled here; key repeats while the key is held
        // go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // In landscape, back first turns the screen to portrait and consumes the press.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                KLog.info(TAG, "onKeyDown(KeyCode BACK)")
                val curTime = SystemClock.elapsedRealtime()
                val diff = curTime - mTouchTime
                // Example: mTouchTime 0 and a press at 10000 ms gives a difference of 10000, which
                // is at least 3000, so 10000 is stored and a toast or dialog is shown. A press at
                // 11500 ms gives 1500, so the app exits or goes to the background and mTouchTime
                // becomes 0.
                if (diff >= K_WAIT_TIME) {
                    mTouchTime = curTime
                    if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
                        val oldList = ServiceCenter.getService(ISignTaskComponent::class.java).module.getDailyTasks()
                        // Only daily tasks with template 21 or 22 count. A state of 1 in either
                        // one shows the type-1 logout dialog ahead of a state of 0; mTouchTime has
                        // already been updated, so a second press within 3 s still exits.
                        val list = oldList.filter { it.iTemplateId == 21 || it.iTemplateId == 22 }
                        val types = mutableListOf<Int>()
                        list.forEach {
                            types.add(it.iState)
                        }
                        if (types.contains(1)) {
                            LogoutDialog(this@FigHomePageActivity, 1).show()
                            return true
                        } else if (types.contains(0)) {
                            LogoutDialog(this@FigHomePageActivity, 0, 1200000L).show()
                            return true
                        } else {
                            ToastUtil.showResToast(R.string.press_again_to_exit)
                        }
                    } else {
                        ToastUtil.showResToast(R.string.press_again_to_exit)
                    }
                } else {
                    mTouchTime = 0
                    // The app is killed by event only when "backpressed_move2back" is configured
                    // false and the gaming status is invalid; otherwise the task just moves to the
                    // back.
                    if (!isMove2Back() && FigGamingRoomComponent.getFigGamingStatus().isInvalid) {
                        ArkUtils.send(FigHomeEvent.FigHomeKillApp())
                    } else {
                        moveTaskToBack(true)
                    }
                }
            }
            // Every first back press in portrait is consumed, whatever branch ran.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setTabVisibility(visibility: Int) {
        mTabLayout?.visibility = visibility
    }

    /**
     * Does nothing while the ad decision is pending. Once it has ended, every resume may show the
     * upgrade dialog and runs checkClip, and the first resume in the process also binds login
     * state and, if logged in, fetches VIP info and resumes the game.
     */
    private fun onLocalResume() {
        if (!mWillShowAdSplash) {
            KLog.info(TAG, "onLocalResume")
            val isShow = ServiceCenter.getService(INewUpgradeModule::class.java).showUpgradeDialog
            if (isShow) {
                ServiceCenter.getService(INewUpgradeModule::class.java).showNewUpgradeDialog(this@FigHomePageActivity)
            }
            if (mIsFirstResume) {
                mIsFirstResume = false
                if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
                    ServiceCenter.getService(IFigVipUserInfoComponent::class.java).module.fetchVipUserInfo()
                    FigGamingRoomComponent.gamingRoomUI.resumeGame()
                }
                bindLoginState()

                Config.getInstance(BaseApp.gContext).getBoolean("auto_test", false)
            }
            ServiceCenter.getService(ISignTaskComponent::class.java).module.checkClip()
        }
    }

    /**
     * The listener is added before the launcher is told the launch is done, so a result reported
     * during onAppLaunchDown is not missed.
     */
    private fun waitAdRsp() {
        mAdListener = object : AdSplashLaunchListener {
            override fun onAdRequestDone(leftTime: Long) {
                // When a splash is needed mWillShowAdSplash stays set, also when the ad activity
                // fails to start, and onStop is what clears it.
                if (AdRouter.isNeedShowAdSplash(this@FigHomePageActivity, false, false)) {
                    KLog.info("DisplayTimeHelper", "有闪屏广告，这次启动不上报")
                    DisplayTimeHelper.getInstance().setHasAd(true)
                    if (!AdRouter.tryStartAdSplashActivity(this@FigHomePageActivity, leftTime)) {
                        //正常显示
                        AdReporter.onHomePageStart()
                        ToastUtil.showDebugToast("启动广告失败页!")
                    }
                } else {
                    // Without a splash the flag is cleared here; onLocalResume runs now if
                    // onResume has passed, otherwise onResume will run it.
                    mWillShowAdSplash = false

                    if (mAlreadyResume) {
                        onLocalResume()
                    }
                }
            }

            override fun onAdRequestError() {
                mWillShowAdSplash = false
                if (mAlreadyResume) {
                    onLocalResume()
                }
            }
        }
        AdSplashLauncher.addListener(mAdListener)
        AdSplashLauncher.onAppLaunchDown(this)
    }

    /**
     * Simulates a tab click, so the same login gate, reporting and scroll-to-top rules apply;
     * getChildAt gives null for an out-of-range index, so nothing happens then.
     */
    fun selectTab(index: Int) {
        mTabLayout?.getChildAt(index)?.performClick()
    }

    /**
     * The root check runs off the main thread and only the dialog is shown on the main thread.
     */
    private fun alertRootStateIfNeed() {
        ThreadUtils.runAsync {
            val rootState = MobileSecurity.getInstance().deviceIsRoot()
            KLog.info(TAG, "rootState: %s", rootState)
            if (rootState) {
                ThreadUtils.runOnMainThread { alertRootState() }
            }
        }
    }

    /**
     * The dialog for a failed signature check also needs "key_security_dialog", which defaults to
     * false, so by default the result is only logged.
     */
    private fun alertRepackedApkIfNeed() {
        ThreadUtils.runAsync {
            val signOk = MobileSecurity.getInstance().isSignStateValid()
            KLog.info(TAG, "signOk: %s", signOk)
            if (!signOk) {
                ThreadUtils.runOnMainThread {
                    if (isShowSecurityDialog()) {
                        alertRepackedApk()
                    } else {
                        KLog.info(TAG, "don't show alertRepackedApk")
                    }
                }
            }
        }
    }

    private fun alertRootState() {
        val builder = KiwiAlert.Builder(this)
        builder.setMessage("您的设备已经被ROOT，请注意yowa云游戏账号安全")
        builder.setPositiveButton("确认", true)
        builder.setOnButtonClickListener { _, _ -> }
        builder.create().show()
    }

    private fun alertRepackedApk() {
        KLog.info(TAG, "show alertRepackedApk")
        val builder = KiwiAlert.Builder(this)
        builder.setMessage("当前Yowa云游戏应用程序已经被篡改,请注意安全!")
        builder.setPositiveButton("退出", true)
        builder.setNegativeButton("继续", true)
        // Only the positive button ends the process, after flushing logs on a background thread;
        // the other button just closes the dialog.
        builder.setOnButtonClickListener { dialog, which ->
            if (DialogInterface.BUTTON_POSITIVE == which) {
                KLog.info(TAG, "exit app cause yowa云游戏 be modified!!!")
                ThreadUtils.runAsync {
                    KLog.flushToDisk()
                    System.exit(0)
                }
            }
        }
        builder.create().show()
    }

    /**
     * Falls back to true when the config is null, because the !! throws and is caught, and also
     * when reading fails.
     */
    private fun isSecurityCheck(): Boolean {
        val dynamicConfig = ServiceCenter.getService(IDynamicConfigModule::class.java).config
        var ret = true
        try {
            ret = dynamicConfig!!.getBoolean("key_security_check", true)
        } catch (e: Exception) {
            KLog.warn(TAG, "isSecurityCheck E:$e", e)
        }
        KLog.info(TAG, "isSecurityCheck ret = $ret")
        return ret
    }

    /**
     * Same pattern as isSecurityCheck, but falls back to false.
     */
    private fun isShowSecurityDialog(): Boolean {
        val dynamicConfig = ServiceCenter.getService(IDynamicConfigModule::class.java).config
        var ret = false
        try {
            ret = dynamicConfig!!.getBoolean("key_security_dialog", false)
        } catch (e: Exception) {
            KLog.warn(TAG, "isShowSecurityDialog E:$e", e)
        }
        KLog.info(TAG, "isShowSecurityDialog ret = $ret")
        return ret
    }


    /**
     * Falls back to true when the config is null or reading fails, which means moving to the back
     * instead of killing the app.
     */
    private fun isMove2Back(): Boolean {
        val dynamicConfig = ServiceCenter.getService(IDynamicConfigModule::class.java).config
        var ret = true
        if (dynamicConfig != null) {
            try {
                ret = dynamicConfig.getBoolean("backpressed_move2back", true)
            } catch (e: Exception) {

            }
        }
        return ret
    }

    /**
     * When logged in, the binder fetches VIP info, tells the gaming room about the uid and retries
     * the invite. When logged out, it clears the VIP status, passes the anonymous uid and
     * prefetches quick login. Inner-app auth starts after binding.
     */
    private fun bindLoginState() {
        KLog.info(TAG, "bindLoginState")
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindLoginState(this, object : ViewBinder<FigHomePageActivity, EventLogin.LoginState>() {
            override fun bindView(view: FigHomePageActivity, vo: EventLogin.LoginState): Boolean {
                if (vo == EventLogin.LoginState.LoggedIn) {
                    ServiceCenter.getService(IFigVipUserInfoComponent::class.java).module.fetchVipUserInfo()
                    FigGamingRoomComponent.onLoginStateChanged(true, this@FigHomePageActivity.let { ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid })
                    acceptUserInvite()
                } else if (vo == EventLogin.LoginState.NoLogin) {
                    ServiceCenter.getService(IFigVipUserInfoComponent::class.java).module.onVipStatusChange(false)
                    FigGamingRoomComponent.onLoginStateChanged(false, ServiceCenter.getService(ILoginComponent::class.java).loginModule.anonymousUid)
                    ServiceCenter.getService(IQuickLoginModule::class.java).prefetch()
                }
                return true
            }
        })
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.startGetInnerAppAuth(this)
    }

    /**
     * The login-gift popup is hidden in landscape and shown again in portrait; after
     * dismissFigLoginGiftPopupWindow nulls it, neither happens.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popWindow?.hide()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            popWindow?.reShow()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Results for request 10024 go to page 2 only when it is a HostFragment, before super
        // runs; every result is then also passed to the login module and the share helper.
        if (10024 == requestCode && resultCode == RESULT_OK) {
            val adapter = findViewById<ViewPager>(R.id.viewPager).adapter
            if (adapter != null && adapter is FragmentPagerAdapter) {
                val child = adapter.getItem(2)
                if (child != null && child is HostFragment) {
                    child.onActivityResult(requestCode, resultCode, data)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)

        ServiceCenter.getService(ILoginComponent::class.java).loginModule.onInnerAppAuthResult(requestCode, resultCode, data)

        HYShareHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Switches to tab 1 only when page 0 is the recommend fragment, then asks page 1 to open the
     * library tab if it is the cloud-game fragment.
     */
    fun openGameLibrary(tabIndex: Int) {
        FigLogManager.info(TAG, "openGameLibrary")
        val adapter = viewPager.adapter
        if (adapter != null && adapter is FragmentPagerAdapter) {
            val recommend = adapter.getItem(0)
            if (recommend != null && recommend is FigRecommendFragmentExp) {
                selectTab(1)
            }
            val cloudGame = adapter.getItem(1)
            if (cloudGame != null && cloudGame is FigCloudGameFragment) {
                cloudGame.openGameLibrary(tabIndex)
            }
        }
    }

    fun openGameHot() {
        FigLogManager.info(TAG, "openGameHot")
        val adapter = viewPager.adapter
        if (adapter != null && adapter is FragmentPagerAdapter) {
            val fragment = adapter.getItem(1)
            if (fragment != null && fragment is FigCloudGameFragment) {
                fragment.openGameHot()
            }
        }
    }

    /**
     * Returns the index of the first selected strip child, or -1 when none is selected or the
     * strip is missing.
     */
    private fun getSelectedIndex(): Int {
        mTabLayout?.let {
            for (index in 0 until it.childCount) {
                if (it.getChildAt(index).isSelected) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Only indices 0 and 1 have labels; any other index, including -1, gives "unknown".
     */
    fun reportContent(): String {
        return when (getSelectedIndex()) {
            0 -> {
                "推荐"
            }
            1 -> {
                "游戏库"
            }
            else -> {
                "unknown"
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Nulling the field stops a later rotation from showing the popup again.
     */
    private fun dismissFigLoginGiftPopupWindow() {
        popWindow?.dismiss()
        popWindow = null
    }

    /**
     * Posted on the ArkUtils bus for every tab click, with the child's index in the strip and the
     * strip view itself.
     */
    data class TabSelectEvent(val index: Int,
                              val tabLayout: View)
}
