/*
 * Hosts the login flow as one activity and swaps login pages, as fragments, into a single
 * container. onCreate picks the first page from the "intent_key_page_num" extra, or else from
 * stored accounts, and finally from the quick-login phone lookup. Login progress reaches it two
 * ways: through a state binding on the login module and through main-thread event subscriptions,
 * and it forwards failures, verifications and key presses to whichever page is current.
 * mCurrentTag is shared by page switching, the third-party login page name and every analytics
 * report. The privacy checkbox state is kept here and pushed to each registered UserPrivacyStatus
 * listener.
 */
package com.duowan.kiwi.loginui.impl.activity

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.ui.utils.UIUtils
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.AuthUserAccount
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.ILoginActivity
import com.duowan.kiwi.base.login.util.UdbUtil
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.pages.BaseLoginPages
import com.duowan.kiwi.loginui.impl.pages.SmsVerifyDialogManager
import com.duowan.kiwi.loginui.impl.util.TimeOutProgressDialogProxy
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.loginui.impl.view.LoginAgreement
import com.duowan.kiwi.loginui.impl.widget.ThirdLoginLayout
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.login.report.LoginReportManager
import com.dallevex.login.report.LoginResultReportManager
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.annotation.RouterPath
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlinx.android.synthetic.main.activity_new_login.*
import kotlin.properties.Delegates

/**
 * Reached through the router path "login/newLoginPage"; it implements UserPrivacyStatus itself, so
 * the agreement view can push checkbox changes into onPrivacyStatusChange.
 */
@RouterPath(value = "login/newLoginPage")
public class LoginActivity : FigBaseActivity(), UserPrivacyStatus, UserPrivacyHelper.UserPrivacyDialogCallBack, ILoginActivity {
    // 是否点击了关闭按钮，若是的话在onStop时不上报切到后台
    private var mCloseBtnClicked = false
    /**
     * Set by onBackPressed and cleared in onResume; together with mCloseBtnClicked it keeps onStop
     * from also reporting a switch to background when the user is leaving on purpose.
     */
    private var mOnBackPressed = false

    private val mLoginModule = ServiceCenter.getService(ILoginComponent::class.java).getLoginModule()
    private val mQuickLoginModule = ServiceCenter.getService(IQuickLoginModule::class.java)

    private lateinit var mTimeOutProgressDialogProxy: TimeOutProgressDialogProxy;
    private lateinit var mThirdLoginLayout: ThirdLoginLayout

    /**
     * Listeners that follow the privacy checkbox; each one gets the current value on registration
     * and every later change, and the list is cleared in onDestroy.
     */
    private val mUserSecretStatus = arrayListOf<UserPrivacyStatus>()
    /**
     * The starting checkbox state comes from the dynamic config key "key_user_secret_check",
     * defaulting to false; afterwards only onPrivacyStatusChange updates it.
     */
    var mCurrentUserPrivacyStatus = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean("key_user_secret_check", false)
    /**
     * Current page; handleIntent and showFragment update it, and the report mapping functions read
     * it.
     */
    private var mCurrentTag = LoginPageEnum.ACCOUNT_INPUT

    // 登录页面来源，用于登录结果统计
    private lateinit var mReportType :String;
    // 是否在加载中
    var mIsLoading by Delegates.observable(false) { _, _, newValue ->
        if (!isFinishing && !isDestroyed) {
            // Reads the lateinit dialog proxy, so mIsLoading must not be assigned before initView
            // has run; onCreate keeps that order.
            if (newValue) {
                mTimeOutProgressDialogProxy.showProgressing()
            } else {
                mTimeOutProgressDialogProxy.dismissProgressing()
            }
        }
    }

    companion object {
        public const val TAG = "LoginActivity"
    }

    private fun bindLoginState() {
        // Logining shows the progress dialog, LoggedIn sets RESULT_OK, sends the
        // "GreenBarrageLogin" event with mReportType and finishes, and any other state only hides
        // the dialog.
        mLoginModule.bindLoginState(this, object : ViewBinder<LoginActivity, EventLogin.LoginState>() {

            override fun bindView(activity: LoginActivity?, value: EventLogin.LoginState?): Boolean {
                KLog.info(TAG, "login state:" + value)
                when (value) {
                    EventLogin.LoginState.Logining -> {
                        mIsLoading = true
                    }
                    EventLogin.LoginState.LoggedIn -> {
                        mIsLoading = false
                        setResult(Activity.RESULT_OK)
                        val reportModule = ServiceCenter.getService(IReportModule::class.java)
                        reportModule.event("GreenBarrageLogin", mReportType)
                        finish()
                    }
                    else -> {
                        mIsLoading = false
                    }
                }
                return true
            }
        })
    }

    private fun findCurrentLoginPage(): BaseLoginPages? {
        // Yields null when the container is empty or holds a fragment that is not a
        // BaseLoginPages, so callers null-check before forwarding.
        return fragmentManager.findFragmentById(R.id.mFragmentContainer) as? BaseLoginPages
    }

    /**
     * @return true代表已经处理了
     */
    private fun handleIntent(intent: Intent): Boolean {
        //路由跳转过来，这个没有传过来, 默认为从上次登录方式进入
        val pageNum = intent.getIntExtra("intent_key_page_num", 0)
        // Only 1 selects MOBILE_INPUT; 0 (the default when the extra is absent) and any other
        // value select ACCOUNT_INPUT, so a value of 2 opens the password page and still returns
        // true.
        mCurrentTag = if (pageNum == 1) LoginPageEnum.MOBILE_INPUT else LoginPageEnum.ACCOUNT_INPUT
        var reportType = intent.getStringExtra("reportType");
        // An empty report source falls back to "normal", which is what makes the non-null
        // assertion on the next lines hold.
        if(FP.empty(reportType)){
            reportType = "normal"
        }
        mReportType = reportType!!;
        // A nonzero page number means the caller chose the page, so onCreate skips the
        // stored-account lookup.
        return pageNum != 0
    }

    private fun initView() {
        mThirdLoginLayout = findViewById<ThirdLoginLayout>(R.id.mThirdLoginLayout)
        // When the dialog is cancelled or times out, the callback logs out and shows a cancel
        // toast or a timeout toast depending on the flag.
        mTimeOutProgressDialogProxy = TimeOutProgressDialogProxy(this, getString(R.string.logining)) { isCancel -> mLoginModule.logOut().also { if (isCancel) ToastUtil.showLongResToast(R.string.login_cancel) else ToastUtil.showLongResToast(R.string.login_timeout) } }
        mCloseBtn.setOnClickListener {
            KLog.info(TAG, "CloseBtnClicked")
            reportCloseBtnClick()
            mCloseBtnClicked = true
            finish()
        }
        val forgetPwdBtn = findViewById<TextView>(R.id.mDebugBtn)
        // The mDebugBtn button is visible only in local builds; tapping it switches to the page
        // given by mCurrentTag.next().
        forgetPwdBtn.visibility = if (ArkValue.isLocalBuild()) View.VISIBLE else View.GONE
        mDebugBtn.setOnClickListener {
            showFragment(mCurrentTag.next())
        }
        mThirdLoginLayout.initThirdLogin(this, this)
        // Registered here so the third-party buttons receive the current privacy state right away
        // and every later change.
        registerUserSecretStatus(mThirdLoginLayout)

        // Runs once before the first draw, when the close button has a measured height. Top
        // padding is 10% of the long screen side minus that height, clamped at zero: 1920 and 96
        // give 192 - 96 = 96 px, while a 200 px button gives -8, which becomes 0.
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val btnHeight = mCloseBtn.height
                val suggestPaddingTop = ArkValue.gLongSide * 0.1 - btnHeight
                KLog.debug(TAG, "predraw:long side:" + ArkValue.gLongSide + " close btn height:" + btnHeight + ",padding top:" + suggestPaddingTop)
                val validPadding = if (suggestPaddingTop > 0) suggestPaddingTop else 0.0
                mFragmentContainer.setPadding(0, validPadding.toInt(), 0, 0)
                // Removing the listener stops the padding from being recomputed on every frame;
                // returning true lets that first draw go ahead.
                mCloseBtn.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        }
        mCloseBtn.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        mLoginAgreement.setUserPrivacyStatus(this)
    }


    /**
     * 尝试一键登录，失败则使用手动登录
     */
    private fun loadStep2() {
        KLog.info(TAG, "loadStep2")
        // The lookup answers later, so both branches check that the activity is still alive. A
        // failure falls back to the SMS code page and success opens the one-key page.
        mQuickLoginModule.getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
            override fun onFail() {
                KLog.info(TAG, "loadStep2,getPhoneInfo fail")
                if (!isFinishing && !isDestroyed) {
                    showFragment(LoginPageEnum.MOBILE_INPUT)
                }
            }

            override fun onSuccess(securityPhone: String?) {
                KLog.info(TAG, "loadStep2,getPhoneInfo success")
                if (!isFinishing && !isDestroyed) {
                    showFragment(LoginPageEnum.MOBILE_DIRECT)
                }
            }
        })
    }

    /**
     * Page keys as reported by LoginReportManager; the close, background and exit reports share
     * this mapping.
     */
    private fun loginPageEnum2ReportString(loginPageEnum: LoginPageEnum): String {
        return when (loginPageEnum) {
            LoginPageEnum.ACCOUNT_INPUT -> {
                "password"
            }
            LoginPageEnum.ACCOUNT_DIRECT -> {
                "history"
            }
            LoginPageEnum.MOBILE_INPUT -> {
                "phone"
            }
            LoginPageEnum.MOBILE_DIRECT -> {
                "onekey"
            }
        }
    }

    /**
     * Tells the third-party login layout which page its clicks belong to; showFragment calls it
     * after every switch.
     */
    private fun refreshThirdLoginPageName() {
        val pageName = when (mCurrentTag) {
            LoginPageEnum.ACCOUNT_INPUT -> {
                "PagePassword"
            }
            LoginPageEnum.ACCOUNT_DIRECT -> {
                "PageHistory"
            }
            LoginPageEnum.MOBILE_INPUT -> {
                "PageVerificationCode"
            }
            LoginPageEnum.MOBILE_DIRECT -> {
                "PageSimCard" //一键登录
            }
        }
        mThirdLoginLayout.setCurrentReportPageName(pageName)
    }


    private fun reportActivitySwitchBackground() {
        val reportString = loginPageEnum2ReportString(mCurrentTag)
        LoginReportManager.slideSwitchToBackground(reportString)
    }

    private fun reportCloseBtnClick() {
        val reportString = loginPageEnum2ReportString(mCurrentTag)
        LoginReportManager.clickCloseButton(reportString)
    }

    private fun reportLoginActivityDestroy() {
        val reportString = loginPageEnum2ReportString(mCurrentTag)
        LoginReportManager.slideExitPage(reportString)
    }

    private fun reportLoginFailed(event: EventLogin.LoginFail) {
        // The failure report uses the login type, error code and reason name, before onLoginFail
        // decides whether the page should see the event.
        LoginResultReportManager.reportLoginFail(event.loginInfo.loginType, event.errorCode, event.reason.name)
    }

    private fun reportLoginSuccess(event: EventLogin.LoginSuccess) {
        // Successes from automatic login are not reported as user logins.
        if (event.fromAutoLogin) {
            return
        }
        LoginResultReportManager.reportLoginSuccess(event.loginInfo.loginType)
    }

    /**
     * 结束activity
     */
    override fun finish() {
        // Cleared before super.finish(), while isFinishing is still false, so the observer really
        // dismisses the dialog; an unfinished login is then cancelled in the login module.
        mIsLoading = false
        // 若未登陆，通知sdk取消登陆结果
        if (!mLoginModule.isLogin) {
            mLoginModule.cancelLogin()
        }
        super.finish()
        UIUtils.hideKeyboard(window.decorView)
        // Pairs with the slide-in animation set in onCreate.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    /**
     * Hides the third-party row and the agreement together; showBottom restores both.
     */
    fun hideBottom() {
        mThirdLoginLayout.setVisibility(View.GONE)
        findViewById<LoginAgreement>(R.id.mLoginAgreement).setVisibility(View.GONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Third-party sign-in answers through activity results, so they are handed to the login
        // module.
        mLoginModule.onThirdLoginActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        KLog.info(TAG, "onBackPressed")
        // Marked so the onStop that follows does not also count as going to background; the exit
        // is reported instead.
        mOnBackPressed = true
        reportLoginActivityDestroy()
    }

    /**
     * 来自后台的注册查询结果
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onCheckRegisterResult(event: ILoginModel.CheckRegisterEvent) {
        if (ArkValue.isTestEnv()) {
            ToastUtil.showShortToast("onCheckRegisterResult:" + event.canRegister())
        }
        val mLoginAgreement = findViewById<LoginAgreement>(R.id.mLoginAgreement)
        // The agreement box is pre-checked only when the server says the account cannot register;
        // otherwise it is cleared.
        mLoginAgreement?.setAcceptUserSecret(!event.canRegister())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.info(TAG, "onCreate")
        // Order matters: the layout must exist before initView, initView must create the dialog
        // proxy before bindLoginState can change mIsLoading, and ArkUtils.register turns on the
        // @Subscribe handlers.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.not_change)
        setContentView(R.layout.activity_new_login)
        setTranslucentStatus(true, true)
        initView()
        bindLoginState()
        ArkUtils.register(this)
        if (handleIntent(intent)) {
            showFragment(mCurrentTag)
        } else {
            ServiceCenter.getService(ILoginModule::class.java).getAuthAndLocalAccount(object : AuthUserAccount.ICallback {
                override fun callback(accounts: MutableList<AuthUserAccount>?) {
                    if (!isFinishing && !isDestroyed) {
                        // With no stored account it tries quick phone login through loadStep2;
                        // otherwise it opens the history-account page.
                        if (accounts == null || accounts.size <= 0) {
                            // 免登陆没取到账号，尝试一键登录
                            loadStep2()
                        } else {
                            showFragment(LoginPageEnum.ACCOUNT_DIRECT)
                        }
                    }
                }
            })
        }
        val loginHelper = ServiceCenter.getService(ILoginHelper::class.java)
        // The helper may be absent, hence the safe call.
        loginHelper?.reportLoginStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.info(TAG, "onDestroy")
        // Drops the listeners and stops both the event subscriptions and the state binding, so no
        // callback reaches a destroyed activity.
        mUserSecretStatus.clear()
        ArkUtils.unregister(this)
        mLoginModule.unBindLoginState(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentFragment = findCurrentLoginPage()
        // The current page gets the first chance at a key and stops dispatch by returning true.
        if (null != currentFragment && currentFragment.onKeyDown(keyCode, event)) {
            return true
        }
        // 返回值true代表按键已经被处理，不继续分发，false代表按键未被处理，继续分发
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 登录失败
     * @param fail
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginFail(fail: EventLogin.LoginFail) {
        mIsLoading = false
        reportLoginFailed(fail)
        // Code 60043 is reported and hides the dialog but never reaches the page.
        if (fail.errorCode == 60043) {
            return // 直接屏蔽该错误码
        }
        // 描述中含有</>时不再分发给当前页面
        if (UdbUtil.matchesAngleBrackets(fail.description)) {
            return
        }
        val currentFramgnet = findCurrentLoginPage()
        if (null != currentFramgnet) {
            currentFramgnet.onLoginFail(fail)
        }
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(success: EventLogin.LoginSuccess) {
        // Closes any SMS verification dialog, lets the page react, reports the result, then
        // returns RESULT_OK and finishes.
        SmsVerifyDialogManager.hide(this)
        val currentFragment = findCurrentLoginPage()
        if (null != currentFragment) {
            currentFragment.onLoginSuccess()
        }
        reportLoginSuccess(success)
        mIsLoading = false
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginVerify(verify: ILoginModel.LoginVerify) {
        // A verification with no strategies is ignored entirely, so the progress dialog stays up.
        if (verify.mStrategies.isEmpty()) {
            return
        }
        mIsLoading = false
        val currentFramgnet = findCurrentLoginPage()
        if (null != currentFramgnet) {
            currentFramgnet.onLoginVerify(verify)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        // The return value is ignored here, so a new intent always shows mCurrentTag; without a
        // page number that is the password page, and mReportType is reread as well.
        handleIntent(intent)
        showFragment(mCurrentTag)
    }

    override fun onPause() {
        super.onPause()
        KLog.info(TAG, "onPause")
    }

    override fun onPrivacyStatusChange(select: Boolean) {
        mCurrentUserPrivacyStatus = select
        // The new value is stored first, so listeners registered later start from it.
        for (item in mUserSecretStatus) {
            item.onPrivacyStatusChange(select)
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.info(TAG, "onResume")
        LoginReportManager.pageViewPage()
        // Clearing both flags means that leaving for another screen after this point is reported
        // again as going to background.
        mOnBackPressed = false
        mCloseBtnClicked = false
    }

    override fun onStart() {
        super.onStart()
        KLog.info(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
        KLog.info(TAG, "onStop")
        // Skipped after a back press or a close-button tap, both of which already send their own
        // report.
        if (!mOnBackPressed && !mCloseBtnClicked) {
            reportActivitySwitchBackground()
        }
    }

    fun registerUserSecretStatus(userPrivacyStatus: UserPrivacyStatus) {
        mUserSecretStatus.add(userPrivacyStatus)
        // Duplicates are kept, so a listener registered twice receives each change twice.
        userPrivacyStatus.onPrivacyStatusChange(mCurrentUserPrivacyStatus)
    }

    override fun setAcceptUserSecret(accept: Boolean) {
        (findViewById<LoginAgreement>(R.id.mLoginAgreement)).setAcceptUserSecret(accept)
    }

    fun showBottom() {
        mThirdLoginLayout.setVisibility(View.VISIBLE)
        (findViewById<LoginAgreement>(R.id.mLoginAgreement)).setVisibility(View.VISIBLE)
    }

    /**
     * 显示页面
     */
    fun showFragment(key: LoginPageEnum) {
        KLog.info(TAG, "showFragment:" + key.name)
        // An existing fragment with this tag is only shown; otherwise the class named by the tag
        // is created with this activity's extras and replaces the container content.
        val fragmentTransaction = fragmentManager.beginTransaction()
        val tag = key.tag
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = Fragment.instantiate(BaseApp.gContext, tag, intent.extras)
            fragmentTransaction.replace(mFragmentContainer.id, fragment, tag)
        }
        fragmentTransaction.show(fragment)
        // Allows state loss because showFragment is also called from asynchronous callbacks that
        // can arrive after the state has been saved.
        fragmentTransaction.commitAllowingStateLoss()
        mCurrentTag = key
        // Each page sets up the agreement: the password page unchecks it, the history page keeps
        // its check state, the SMS page unchecks it after a 400 ms delay, and the one-key page
        // shows the mobile privacy text and ticks according to
        // "key_privacy_default_tick_in_phone_direct_page".
        when (key) {
            LoginPageEnum.ACCOUNT_INPUT -> {
                // 账号密码登录
                mLoginAgreement.setMobilePrivacyVisibility(false)
                mLoginAgreement.setAcceptUserSecret(false)
                LoginReportManager.showPasswordLogin()
            }
            LoginPageEnum.ACCOUNT_DIRECT -> {
                mLoginAgreement.setMobilePrivacyVisibility(false)
                LoginReportManager.showHistoryLogin()
            }
            LoginPageEnum.MOBILE_INPUT -> {
                mLoginAgreement.setMobilePrivacyVisibility(false)
                KHandlerThread.runOnMainThread({mLoginAgreement.setAcceptUserSecret(false)},400);
                LoginReportManager.showPhoneLogin()
            }
            LoginPageEnum.MOBILE_DIRECT -> {
                mLoginAgreement.setMobilePrivacyVisibility(true)
                mLoginAgreement.setAcceptUserSecret(ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean("key_privacy_default_tick_in_phone_direct_page", false))
                LoginReportManager.showOneKeyLogin()
            }
        }
        refreshThirdLoginPageName()
    }

    fun unRegisterUserSecretStatus(userPrivacyStatus: UserPrivacyStatus) {
        // ArrayList.remove drops only the first matching entry.
        mUserSecretStatus.remove(userPrivacyStatus)
    }
}
