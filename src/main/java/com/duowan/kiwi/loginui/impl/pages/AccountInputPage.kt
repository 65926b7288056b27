/*
 * Runs the account-and-password sign-in page, which offers up to five saved accounts in a
 * drop-down. When the view is created it wires the static listeners and starts an async load of
 * saved accounts. It then fills the inputs with the chosen account and a placeholder password, and
 * only after that attaches the text and focus watchers. Login results arrive through overridden
 * callbacks and event-bus subscribers. A verification request moves the page into a picture-code,
 * mobile-token or SMS state, and each state attaches a new click proxy to the login button that
 * submits that verification. Returning to INIT hides the verification views and attaches the
 * password-login proxy again.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.duowan.ark.ui.utils.UIUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.data.LoginInfoBuilder
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.base.login.data.VerifyStrategy
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.util.LoginRouter
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.fragment.LoginDeleteAccountDialogFragment
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.kotlinext.afterTextChange
import com.dallevex.fig.utils.ViewClickProxy
import com.dallevex.login.report.LoginReportManager
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.brisaria.login.LoginInfo

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.fragment_account_input.*

class AccountInputPage : BaseLoginPages() {

    // Saved accounts for the drop-down. requestData fills it with at most five TYPE_YY entries
    // after sorting, and isLastAccount treats the first entry as the last-used account. The list
    // adapter holds this same instance, so the list is changed in place and never reassigned.
    private val mAccountList = mutableListOf<UserAccount>()

    //是否获取过手机号
    private var mIsGetPhoneSuccess: Boolean = false

    //是否走手机号登录
    private val mIsRouteToMobileDirect = ServiceCenter.getService(IDynamicConfigModule::class.java)
        .getBoolean("hyadr_login_verify_login_route_to_mobile_direct", true)

    // Current step of the flow. onLoginVerify reads it to tell a first picture challenge from a
    // repeated one, and onLoginSuccess reads it to pick the security-check report label. The
    // observer lambda is empty, so assigning the state has no side effect.
    private var mCurrentState by Delegates.observable(AccountInputPageState.NOT_INIT) { _, _, _ -> }

    companion object {
        //初始密码
        const val FAKE_PASSWORD = "^*%#)@^$"
        const val TAG = "AccountInputPage"
        /**
         * Source value that onWebQuit requires on a web-auth quit event before it retries the
         * login; events from any other source are logged and ignored.
         */
        const val JS_QUIT_PW_LGN = "passwordLgn"

        /**
         * NOT_INIT holds until the first changeStateToInit call; every other state is set by one
         * of the changeStateTo methods.
         */
        enum class AccountInputPageState {
            NOT_INIT, INIT, VERIFY_PIC, VERIFY_PIC_ERROR, VERIFY_TOKEN, VERIFY_TOKEN_ERROR, VERIFY_SMS, ERROR
        }
    }

    // Called with the chosen saved account. The username must be set before the password, because
    // the username watcher clears the password on every edit. The placeholder password then makes
    // login() send the stored password and login type of the matching saved account.
    fun onAccountPick(userAccount: UserAccount) {
        changeStateToInit()
        hideAccountList()
        mEtUserName.setText(userAccount.username)
        mEtPassword.setText(FAKE_PASSWORD)
        // Keeps the placeholder masked even if the visibility toggle was left in the shown state.
        mEtPassword.transformationMethod =
            PasswordTransformationMethod.getInstance()
        login()
        refreshUserNameBtnState()
        ServiceCenter.getService(IReportModule::class.java)
            .event("Click/Login/PasswordLogin/Another/List")
    }

    // Nothing is removed here; the account is deleted only when the confirmation dialog calls
    // onPositive.
    fun onAccountDelete(userAccount: UserAccount) {
        showDeleteAffirm(userAccount)
        ServiceCenter.getService(IReportModule::class.java)
            .event("Click/Login/PasswordLogin/Another/List/Delete")
    }

    // Falls back to the superclass view when the inflater is null.
    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater?.inflate(R.layout.fragment_account_input, container, false)
        return root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    // initView must run before requestData, because the async callback fills the views that
    // initView configures.
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        requestData()
        ServiceCenter.getService(IReportModule::class.java).event("PageView/Login/PasswordLogin")
    }

    // Wires the listeners that do not depend on the account list; the username and password
    // watchers are attached later, in onLoadFinish.
    private fun initView() {
        //初始化外部登录权限
        val isOpenThirdLogin =
            ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/yy", true)
        // The hint depends on the dynamic config key "thirdLogin/yy", which defaults to true.
        if (isOpenThirdLogin) {
            mEtUserName
                .setHint(R.string.hint_account_new_with_third_yy)
        } else {
            mEtUserName.setHint(R.string.hint_account_new)
        }

        // Sends the touch-down coordinates of a tap on the username field to reportLoginUserAction
        // with action code "7"; the other proxies below use their own codes.
        ViewClickProxy(mEtUserName, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(clickView: View, downPoint: Point, upPoint: Point) {
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "7",
                    downPoint.x, downPoint.y
                )
            }
        })

        //点击背景关闭键盘
        mPageBaseContainer.setOnTouchListener { _, _ ->
            clearInputFocus()
            hideAccountList()
            // Returning false leaves the touch unconsumed, so it still reaches the views
            // underneath.
            false
        }

        // The adapter is given this page and the same mAccountList instance, so showAccountList
        // only needs to notify it of changes.
        mRvAccountList.layoutManager =
            LinearLayoutManager(activity)
        mRvAccountList.adapter =
            AccountListAdapter(this, mAccountList)

        mRvAccountList.setOnTouchListener { _, _ ->
            hideAccountList()
            false
        }

        // A selected toggle means plain text is shown; each tap flips both the transformation
        // method and the icon.
        mBtnPassword.setOnClickListener {
            mBtnPassword.isSelected =
                !mBtnPassword.isSelected
            if (mBtnPassword.isSelected) {
                mEtPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                mBtnPassword
                    .setImageResource(R.drawable.login_icon_password_visible)
            } else {
                mEtPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                mBtnPassword
                    .setImageResource(R.drawable.login_icon_password_invisible)
            }
            // Keeps the cursor at the end of the text after the display mode changes, then focuses
            // the field.
            mEtPassword
                .setSelection(mEtPassword.text.length)
            mEtPassword.requestFocus()
        }

        ViewClickProxy(mEtPassword, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "8",
                    downPoint.x,
                    downPoint.y
                )
            }
        })

        // Once the watchers are attached, clearing the password this way also passes through the
        // password watcher, which hides the toggle and returns the page to INIT.
        mBtnPasswordDelete.setOnClickListener {
            mEtPassword.setText("")
        }

        ViewClickProxy(mTvFogetPassword, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                LoginReportManager.clickForgetPassword()
                ServiceCenter.getService(IReportModule::class.java).event("reset_pwd_entry")
                ServiceCenter.getService(IReportModule::class.java).event("Click/ForgetPassword")
                LoginRouter.findLoginPwd(activity)
                ServiceCenter.getService(IReportModule::class.java)
                    .event("Click/Login/PasswordLogin/ForgotPassword")
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "13",
                    downPoint.x,
                    downPoint.y
                )
            }
        })

        // The direct mobile page is chosen only when the routing flag is on and the phone lookup
        // in requestData succeeded; otherwise the code-input page opens.
        ViewClickProxy(mTvVerifyLoginEntry, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                LoginReportManager.clickPhoneLoginMethod()
                val nextPage: String

                if (mIsRouteToMobileDirect && mIsGetPhoneSuccess) {
                    nextPage = "SimCard"
                    mHostActivity?.showFragment(LoginPageEnum.MOBILE_DIRECT)
                } else {
                    nextPage = "vCode"
                    mHostActivity?.showFragment(LoginPageEnum.MOBILE_INPUT)
                }
                // The ABTest label follows only the config flag, while nextPage follows the real
                // choice. For example, flag on but lookup failed gives ABTest "SimCard" and
                // AbTestNextPage "vCode".
                val abTest = if (!mIsRouteToMobileDirect) "vCode" else "SimCard"

                ServiceCenter.getService(IReportModule::class.java).event(
                    "Click/Login/PasswordLogin/VerificationCodeLogin"
                )
                ServiceCenter.getService(IReportModule::class.java).eventDelegate(
                    "Click/ABTest/Login/PasswordLogin/VerificationCodeLogin"
                )
                    .addParam("ABTest", abTest).addParam("AbTestNextPage", nextPage).send()
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "12",
                    downPoint.x,
                    downPoint.y
                )
            }
        })

        // The login button's selected state mirrors the host's privacy-consent status; login()
        // reads it to decide whether to show the consent dialog first.
        mBtnLogin?.isSelected =
            mHostActivity!!.mCurrentUserPrivacyStatus
    }

    // The container takes focus first, so neither input keeps it, and then the keyboard is hidden.
    private fun clearInputFocus() {
        mPageBaseContainer.requestFocus()
        mEtUserName.clearFocus()
        mEtPassword.clearFocus()
        UIUtils.hideKeyboard(mPageBaseContainer)
    }

    // The SMS dialog is hidden before the strategy is read, so a new challenge never stays under
    // an old dialog. Only the first strategy is handled, and first() requires the list to be
    // non-empty.
    override fun onLoginVerify(loginVerify: ILoginModel.LoginVerify) {
        super.onLoginVerify(loginVerify)
        SmsVerifyDialogManager.hide(activity)
        val verifyStrategy = loginVerify.mStrategies.first()
        when (verifyStrategy) {
            is VerifyStrategy.PicCode -> {
                // A picture challenge that arrives while the page is already in a picture state
                // means the previous code was rejected, so the error variant shows the error text.
                if (mCurrentState == AccountInputPageState.VERIFY_PIC || mCurrentState == AccountInputPageState.VERIFY_PIC_ERROR) {
                    changeStateToVerifyPicError(verifyStrategy, loginVerify.mUid)
                } else {
                    changeStateToVerifyPic(verifyStrategy, loginVerify.mUid)
                }
            }
            is VerifyStrategy.MobileCode -> changeStateToVerifyToken(loginVerify.mUid)
            is VerifyStrategy.SmsDown -> changeStateToVerifySms(verifyStrategy, loginVerify.mUid)
            is VerifyStrategy.JumpUrl -> {}
            else -> changeStateToInit()
        }
    }

    // Maps the verification state that led to success to a report label. VERIFY_PIC_ERROR and all
    // other states map to an empty string, so nothing is reported for them.
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        val event = when (mCurrentState) {
            AccountInputPageState.VERIFY_PIC -> "Pic"
            AccountInputPageState.VERIFY_SMS -> "Message"
            AccountInputPageState.VERIFY_TOKEN -> "Staff"
            else -> ""
        }
        if (event.isNotEmpty()) {
            ServiceCenter.getService(ILoginHelper::class.java).reportSecurityCheckSuccess(event)
        }
    }

    // Only a UdbAuthFail reason changes the page; other reasons are only logged.
    override fun onLoginFail(fail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail:$fail")
        if (fail.reason == EventLogin.LoginFail.Reason.UdbAuthFail) {
            changeStateToError(fail)
        }
    }

    // Returns early while any of the three views is null, so a consent change before the views
    // exist is ignored.
    override fun onPrivacyStatusChange(select: Boolean) {
        if (mBtnLogin == null || mEtUserName == null || mEtPassword == null) {
            return
        }
        mBtnLogin?.isSelected = select
        // Runs only when figCloudGame() is false; for the other case the button's enabled state is
        // left to refreshLoginBtn.
        if (!ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
            //普通登录协议勾选按钮为false只展示协议弹框，所以不需要监听也不需要校验输入框是否为空，始终为true
            if (!select) {
                mBtnLogin?.isEnabled = true
            } else {
                val userName = mEtUserName.text
                val password = mEtPassword.text
                //用户没勾选时可以点击自动显示协议勾选框
                mBtnLogin?.isEnabled =
                    !mHostActivity!!.mCurrentUserPrivacyStatus || userName.isNotEmpty() && password.isNotEmpty()
            }
        }
    }

    // While the drop-down is open, Back closes it and consumes the event instead of leaving the
    // page.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 监听 按下操作的按键事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (mRvAccountList.visibility == View.VISIBLE) {
                hideAccountList()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // SMS verification runs in a dialog rather than inline views; onSmsVerifyDialogDismiss returns
    // the page to INIT when the dismiss event arrives.
    private fun changeStateToVerifySms(verifyStrategy: VerifyStrategy.SmsDown, uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_SMS
        hideAllStatefulView()
        SmsVerifyDialogManager.show(activity, verifyStrategy, uid)
        ServiceCenter.getService(ILoginHelper::class.java).reportSecurityCheckPageView("Message")
    }

    // Shows an empty, focused token input and attaches a click proxy to the login button that
    // submits the token for this uid.
    private fun changeStateToVerifyToken(uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_TOKEN
        hideAllStatefulView()
        mEtMobileToken.visibility = View.VISIBLE
        mEtMobileToken.setText("")
        mEtMobileToken.requestFocus()
        ViewClickProxy(mBtnLogin, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                if (checkNetworkOrToast()) {
                    mLoginModule.mobileCodeVerify(
                        uid, mEtMobileToken.text.toString()
                    )
                    // The loading flag is set only when the network check passes and the request
                    // is sent; onVerifyFail clears it.
                    mHostActivity?.mIsLoading = true
                }
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "11", downPoint.x, downPoint.y
                )
            }
        })
        ServiceCenter.getService(ILoginHelper::class.java).reportSecurityCheckPageView("Staff")
    }

    private fun changeStateToVerifyPic(picCode: VerifyStrategy.PicCode, uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_PIC
        showVerifyPicViews(uid, picCode)
        ServiceCenter.getService(ILoginHelper::class.java).reportSecurityCheckPageView("Pic")
    }

    // Same views as changeStateToVerifyPic, plus the rejection message, and no page-view report.
    private fun changeStateToVerifyPicError(picCode: VerifyStrategy.PicCode, uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_PIC_ERROR
        showVerifyPicViews(uid, picCode)
        mTvErrorInfo.visibility = View.VISIBLE
        mTvErrorInfo.text =
            getString(R.string.verify_pic_error)
    }

    // Shows the token input again with empty text and attaches a proxy that submits the token
    // without a network check. It neither hides the other state views nor sends a page-view
    // report.
    private fun changeStateToVerifyTokenError(uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_TOKEN_ERROR
        mEtMobileToken.visibility = View.VISIBLE
        mEtMobileToken.setText("")
        mEtMobileToken.requestFocus()
        ViewClickProxy(mBtnLogin, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                mLoginModule.mobileCodeVerify(
                    uid, mEtMobileToken.text.toString()
                )
                mHostActivity?.mIsLoading = true
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "11", downPoint.x, downPoint.y
                )
            }
        })
    }

    // Shows the server's failure description. The login button's proxy sends a normal password
    // login again, the same handler that reset attaches.
    private fun changeStateToError(fail: EventLogin.LoginFail) {
        mCurrentState = AccountInputPageState.ERROR
        hideAllStatefulView()
        mTvErrorInfo.visibility = View.VISIBLE
        mTvErrorInfo.text = fail.description
        ViewClickProxy(mBtnLogin, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                LoginReportManager.clickPasswordLogin(mHostActivity!!.mCurrentUserPrivacyStatus)
                login()
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "11", downPoint.x, downPoint.y
                )
            }
        })
    }

    // Clears the loading flag and the token input on every verification failure. The error text is
    // replaced only when the failure carries a description.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onVerifyFail(verifyFail: ILoginModel.LoginVerifyFail) {
        mHostActivity?.mIsLoading = false
        mEtMobileToken.setText("")
        if (!FP.empty(verifyFail.errorDes)) {
            mTvErrorInfo.visibility = View.VISIBLE
            mTvErrorInfo.text = verifyFail.errorDes
        }
    }

    // A null bitmap shows a toast. A new code is drawn only while the picture-code image is
    // visible, so a late reply after leaving that state is dropped.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onRefreshPicCode(picCode: ILoginModel.LoginPicCode) {
        if (picCode.bitmap == null) {
            ToastUtil.showResToast(R.string.verification_code_require_fail)
        } else {
            if (mIvVerifyCode.visibility == View.VISIBLE) {
                mIvVerifyCode
                    .setImageBitmap(picCode.bitmap)
            }
        }
    }

    // Builds the login request from the inputs. Consent, network and non-empty inputs are checked
    // in that order before anything is sent.
    private fun login() {
        // An unselected button means consent is missing. The dialog's callback calls login()
        // again, which then passes this check once consent is given.
        if (!mBtnLogin.isSelected) {
            UserPrivacyHelper.showPrivacyDialog(
                mHostActivity,
                this.mHostActivity,
                "\u8d26\u53f7\u5bc6\u7801\u8f93\u5165\u767b\u5f55",
                "password"
            ) { login() }
            return
        }

        if (!checkNetworkOrToast()) return

        // The username is lowercased with Locale.CHINA before it is compared with saved usernames.
        // Typing "Abc" therefore matches only a saved name stored as "abc".
        val userName =
            mEtUserName.text.toString().lowercase(Locale.CHINA)
        val password = mEtPassword.text.toString()
        KLog.debug(TAG, "start login,user name:$userName")
        // Empty inputs return silently, before the click report at the end is sent.
        if (userName.isEmpty() || password.isEmpty()) return
        mTvErrorInfo.visibility = View.INVISIBLE
        //登录
        val loginInfo = if (mAccountList.isEmpty() || !isLastAccount(userName, password)) {
            //账号(手机等) + 密码登录
            val account = mAccountList.find { it.username == userName }
            if (account == null || password != FAKE_PASSWORD) {
                LoginInfoBuilder().setAccount(userName).setPassword(password)
                    .setLoginType(LoginInfo.LoginType.TYPE_YY.value).createLoginInfo()
            } else {
                LoginInfoBuilder().setAccount(userName).setPassword(account.password)
                    .setLoginType(account.login_type).createLoginInfo()
            }
        } else {
            //上次登录的账号
            val account = mAccountList.first()
            LoginInfoBuilder().setAccount(account.username).setPassword(account.password)
                .setLoginType(account.login_type).createLoginInfo()
        }

        KLog.verbose(TAG, "start login,login info:$loginInfo")
        // The null check covers a builder that returns no LoginInfo; the user then gets a failure
        // toast.
        if (loginInfo == null) {
            ToastUtil.showResToast(R.string.login_failed)
        } else {
            mLoginModule.login(loginInfo)
        }
        ServiceCenter.getService(IReportModule::class.java).event("Click/Login/PasswordLogin/Login")
    }

    // Dismissing the SMS dialog returns the page to INIT, which hides the verification views and
    // attaches the password-login proxy again.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSmsVerifyDialogDismiss(event: SmsVerifyDialogDismissEvent) {
        changeStateToInit()
    }

    // Accepts only events whose source equals JS_QUIT_PW_LGN and whose data is a String. It then
    // marks loading and repeats the password login from the current inputs; the code itself is
    // only logged.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onWebQuit(event: EventLogin.OnWebAuthQuit) {
        if (JS_QUIT_PW_LGN != event.source) {
            KLog.info(TAG, "onWebQuit, source: %s", event.source)
            return
        }
        KLog.debug(TAG, "onWebQuit, data is %s", event.data)
        if (event.data !is String) {
            KLog.info(TAG, "onWebQuit, data: %s, invalid", event.data)
            return
        }
        val udbCode = event.data as String
        mHostActivity?.mIsLoading = true
        login()
        KLog.debug(TAG, "udbCode=%s", udbCode)
    }

    /**
     * 当前输入是否为上次登录的账号
     *
     * @param userName 用户名
     * @param password 密码
     */
    private fun isLastAccount(userName: String, password: String): Boolean {
        // True only when the list is non-empty, the first account has a non-empty username equal
        // to the input, and the password is the placeholder.
        if (mAccountList.isEmpty()) return false
        val userAccount: UserAccount = mAccountList.first()
        return !TextUtils.isEmpty(userAccount.username) && userName == userAccount.username && password == FAKE_PASSWORD
    }

    // Starts the account-list load and, when routing is enabled, a phone-number lookup that only
    // sets mIsGetPhoneSuccess.
    private fun requestData() {
        KLog.debug(TAG, "requestData")
        mLoginModule.queryAccountListAsync { userAccounts ->
            if (activity == null || activity!!.isFinishing || isDetached) {
                return@queryAccountListAsync
            }
            // Sorts in place by UserAccount's natural order, then keeps TYPE_YY accounts and takes
            // the first five. For example, 8 accounts with 6 of type TYPE_YY leave the first 5 of
            // those 6.
            userAccounts.sort()
            val yyAccounts =
                userAccounts.filter { it.login_type == LoginInfo.LoginType.TYPE_YY.value }
            val top5Accounts = yyAccounts.take(5)
            mAccountList.clear()
            mAccountList.addAll(top5Accounts)
            // The fields are filled before onLoadFinish attaches the watchers, so the filling does
            // not trigger the username watcher that clears the password.
            fillPageWithAccountList()
            onLoadFinish()
        }
        // The lookup runs once per page creation. Its result is read only by the
        // verification-login entry click, and any tap before it returns uses false.
        if (mIsRouteToMobileDirect) {
            KLog.debug(TAG, "requestData,mIsRouteToMobileDirect:$mIsRouteToMobileDirect")
            //获取手机号结果,从而控制手机号登录直接登录跳转登录页，首次进页面即获取
            ServiceCenter.getService(IQuickLoginModule::class.java)
                .getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
                    override fun onFail() {
                        KLog.debug(TAG, "requestData,get phone fail")
                        mIsGetPhoneSuccess = false
                    }

                    override fun onSuccess(securityPhone: String?) {
                        KLog.debug(TAG, "requestData,get phone success")
                        mIsGetPhoneSuccess = true
                    }
                })
        }
    }

    private fun onLoadFinish() {
        KLog.debug(TAG, "onLoadFinish")
        // Any username edit returns the page to INIT and clears the password, so the placeholder
        // never stays paired with a different username.
        mEtUserName.afterTextChange {//监听文本修改,清除密码
            if (activity != null && !activity!!.isFinishing) {
                refreshUserNameBtnState()
                refreshLoginBtn()
                changeStateToInit()
                mEtPassword.setText("")
                if (it.isEmpty()) {
                    mBtnUserNameDelete.visibility =
                        View.GONE
                } else {
                    mBtnUserNameDelete.visibility =
                        View.VISIBLE
                }
            }
        }

        mEtUserName.setOnFocusChangeListener { _, _ ->
            refreshUserNameBtnState()
        }
        mBtnUserNameDelete.setOnClickListener {
            mEtUserName.setText("")
        }
        // The pick button toggles the drop-down and reports action code "9".
        ViewClickProxy(mBtnUserNamePick, false, object :
            ViewClickProxy.OnClickListener {
            override fun onClick(clickView: View, downPoint: Point, upPoint: Point) {
                if (mRvAccountList.visibility == View.VISIBLE) {
                    hideAccountList()
                } else {
                    showAccountList()
                }
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "9", downPoint.x, downPoint.y
                )
            }
        })

        // Refreshes the buttons and state only when the text goes from empty to non-empty or back
        // to empty. For example, "ab" to "abc" triggers nothing, while "" to "a" does.
        mEtPassword
            .addTextChangedListener(object : TextWatcher {
                var before = ""
                var after = ""

                override fun afterTextChanged(s: Editable?) {
                    if (activity != null && !activity!!.isFinishing) {
                        after = s.toString()
                        if (before.isEmpty() || after.isEmpty()) {
                            refreshPasswordBtn()
                            refreshPasswordDeleteBtn()
                            refreshLoginBtn()
                            changeStateToInit()
                        }
                    }
                }

                // The parameter named after shadows the watcher's after field; only the before
                // field is assigned here.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                    before = s.toString()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        // This listener replaces the one set above, adding the check that the activity is still
        // active.
        mEtUserName.setOnFocusChangeListener { _, _ ->
            if (activity != null && !activity!!.isFinishing) {
                refreshUserNameBtnState()
            }
        }
        // Focusing a field that still holds the placeholder clears it, so the user types a real
        // password. The resulting edit also passes through the watcher, which returns the page to
        // INIT.
        mEtPassword.setOnFocusChangeListener { _, hasFocus ->
            if (activity != null && !activity!!.isFinishing) {
                if (hasFocus) {
                    //重新获取焦点，清空默认密码
                    if (mEtPassword.text.toString() == FAKE_PASSWORD) {
                        mEtPassword.setText("")
                    }
                }
                refreshPasswordDeleteBtn()
            }
        }
        // Attaches the password-login proxy to the login button once all watchers are in place.
        reset()
    }

    private fun showAccountList() {
        mRvAccountList.visibility = View.VISIBLE
        // The list is changed in place, so the adapter must be told to redraw; the host's bottom
        // area is hidden while the list is open.
        mRvAccountList.adapter!!.notifyDataSetChanged()
        mBtnUserNamePick
            .setImageResource(R.drawable.login_icon_arrow_up_grey)
        mHostActivity?.hideBottom()
        ServiceCenter.getService(IReportModule::class.java)
            .event("Click/Login/PasswordLogin/Another")
    }

    private fun hideAccountList() {
        mRvAccountList.visibility = View.GONE
        mBtnUserNamePick
            .setImageResource(R.drawable.login_icon_arrow_down_grey)
        mHostActivity?.showBottom()
    }

    private fun showDeleteAffirm(userAccount: UserAccount) {
        // Fills the username into the delete_user string resource through String.format.
        val message = String.format(getString(R.string.delete_user), userAccount.username)
        LoginDeleteAccountDialogFragment.showDeleteAccountDialog(
            activity, message,
            object : LoginDeleteAccountDialogFragment.DialogCallBack {
                override fun onPositive() {
                    deleteAccount(userAccount)
                }

                override fun onNegative() {}
            })
    }

    // The local list and the page are updated first, and the persistent removal follows
    // asynchronously. If the removed account was first, the next one becomes the default in the
    // fields.
    private fun deleteAccount(account: UserAccount) {
        hideAccountList()
        mAccountList.remove(account)
        fillPageWithAccountList()
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.removeAccountAsync(account)
    }

    private fun changeStateToInit() {
        mCurrentState = AccountInputPageState.INIT
        reset()
    }

    // Hides the visibility toggle and the delete button when the password is empty or the
    // placeholder. Otherwise it shows only the toggle, because the delete button depends on focus
    // and is handled by refreshPasswordDeleteBtn.
    private fun refreshPasswordBtn() {
        val text = mEtPassword.text
        if (text == null || text.isEmpty() || text.toString() == FAKE_PASSWORD) {
            mBtnPassword.visibility = View.GONE
            mBtnPasswordDelete.visibility = View.GONE
        } else {
            mBtnPassword.visibility = View.VISIBLE
        }
    }

    // The delete button shows only while the password field has focus and is not empty.
    private fun refreshPasswordDeleteBtn() {
        if (mEtPassword.hasFocus()) {
            val text = mEtPassword.text
            if (text.isNotEmpty()) {
                mBtnPasswordDelete.visibility = View.VISIBLE
                return
            }
        }
        mBtnPasswordDelete.visibility = View.GONE
    }

    // With no accounts the fields are cleared and the username field takes focus. Otherwise a uid
    // passed in the arguments picks the account, and the first account is used when none matches
    // or the arguments are null.
    private fun fillPageWithAccountList() {
        if (FP.empty(mAccountList)) {
            mEtUserName.setText("")
            mEtPassword.setText("")
            mEtUserName.requestFocus()
        } else {
            val uid = arguments?.getLong("uid", 0)
            val targetAccount = mAccountList.find { it.uid == uid }

            val userName: String = if (targetAccount == null) {
                mAccountList.first().username
            } else {
                //清空
                arguments?.putLong("uid", 0)
                targetAccount.username
            }

            mEtUserName.setText(userName)
            mEtPassword.setText(FAKE_PASSWORD)
            clearInputFocus()
        }
        refreshUserNameBtnState()
        refreshLoginBtn()
        refreshPasswordBtn()
        refreshPasswordDeleteBtn()
    }

    // When figCloudGame() is true, both inputs must be non-empty. When it is false, missing
    // consent on the host enables the button regardless of the inputs, so a tap can bring up the
    // consent dialog.
    private fun refreshLoginBtn() {
        val userName = mEtUserName.text
        val password = mEtPassword.text
        //用户没勾选时可以点击自动显示协议勾选框
        if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
            mBtnLogin.isEnabled =
                userName.isNotEmpty() and password.isNotEmpty()
        } else {
            mBtnLogin.isEnabled =
                !mHostActivity!!.mCurrentUserPrivacyStatus or (userName.isNotEmpty() and password.isNotEmpty())
        }
    }

    /**
     * 刷新用户名删除账号按钮
     */
    private fun refreshUserNameBtnState() {
        val hasUserAccount = mAccountList.isNotEmpty()
        val hasFocus = mEtUserName.hasFocus()
        if (hasFocus) {
            hideAccountList()
        } else {
            if (hasUserAccount) {
                mBtnUserNamePick.visibility = View.VISIBLE
            } else {
                mBtnUserNamePick.visibility = View.GONE
            }
        }
        if (hasFocus) {
            val text = mEtUserName.text
            if (text.isNotEmpty()) {
                mBtnUserNameDelete.visibility = View.VISIBLE
                return
            }
        }
        mBtnUserNameDelete.visibility = View.GONE
    }

    // Shows an empty, focused code input and the challenge image. Tapping the image clears the
    // input and requests a new code, which onRefreshPicCode draws.
    private fun showVerifyPicViews(uid: Long, picCode: VerifyStrategy.PicCode) {
        hideAllStatefulView()
        mEtPicVerify.visibility = View.VISIBLE
        mEtPicVerify.requestFocus()
        mEtPicVerify.setText("")
        mIvVerifyCode.visibility = View.VISIBLE
        mIvVerifyCode.setOnClickListener {
            if (checkNetworkOrToast()) {
                mEtPicVerify.setText("")
                ServiceCenter.getService(ILoginModule::class.java).reqPicLogin(uid)
            }
        }
        mIvVerifyCode.setImageBitmap(picCode.picCode)
        // The action report is sent before validation. An empty trimmed code shows a toast and
        // sends nothing.
        ViewClickProxy(mBtnLogin, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                    "11", downPoint.x, downPoint.y
                )
                val picVerify =
                    mEtPicVerify.text.toString().trim()
                if (picVerify.isEmpty()) {
                    ToastUtil.showResToast(R.string.empty_pic_code)
                    return
                }
                if (checkNetworkOrToast()) {
                    mLoginModule.picCodeVerify(uid, picVerify)
                    mHostActivity?.mIsLoading = true
                }
            }
        })
    }

    // Shows a no-network toast and returns false when no network is available.
    private fun checkNetworkOrToast(): Boolean {
        return if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showResToast(R.string.no_network)
            false
        } else {
            true
        }
    }

    // The error text is made INVISIBLE rather than GONE, so it keeps its layout space.
    private fun hideAllStatefulView() {
        mEtMobileToken.visibility = View.GONE
        mEtPicVerify.visibility = View.GONE
        mIvVerifyCode.visibility = View.GONE
        mTvErrorInfo.visibility = View.INVISIBLE
    }

    // Hides every state view and attaches the plain password-login proxy to the login button.
    private fun reset() {
        hideAllStatefulView()
        ViewClickProxy(mBtnLogin, false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                    LoginReportManager.clickPasswordLogin(mHostActivity!!.mCurrentUserPrivacyStatus)
                    login()
                    ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction(
                        "11",
                        downPoint.x, downPoint.y
                    )
                }
            }
        )
    }

}
