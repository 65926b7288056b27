/*
 * Shows remembered accounts (local credentials and authorised third-party accounts) in a pager and
 * logs in with whichever one is current. onViewCreated subscribes to auth-state changes; each
 * change, and the first load, calls getAuthAndLocalAccount, which rebuilds the pager adapter or
 * switches to manual input when the list is empty. The login button's selected flag stands for the
 * privacy-consent state: it is set from the host activity and updated by onPrivacyStatusChange,
 * and processBtnLoginClick reads it before logging in. The phone-info lookup only sets
 * mIsGetPhoneSuccess, which picks the page shown when the user asks for another login method.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.AuthUserAccount
import com.duowan.kiwi.base.login.data.LoginInfoBuilder
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.util.IAuthHelper
import com.duowan.kiwi.base.login.util.LoginRouter
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.ui.widget.ViewPager
import com.dallevex.fig.utils.ViewClickProxy
import com.dallevex.login.report.LoginReportManager
import com.dallevex.login.report.LoginResultReportManager
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.brisaria.login.LoginInfo
import com.draviria.krouter.KRouter

class AccountDirectPage : BaseLoginPages() {
    /**
     * Last non-empty list handed to the pager adapter; replaced on every reload.
     */
    private var mUserAccounts: List<AuthUserAccount> = ArrayList()
    /**
     * Kept so onDestroy can unsubscribe the same observer instance.
     */
    private var mAuthSubscribe: DependencyProperty.Observer<List<IAuthHelper.AuthUserInfo?>>? = null
    /**
     * Written asynchronously by the phone-info callback, so it stays false until that callback
     * succeeds.
     */
    private var mIsGetPhoneSuccess = false

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater?.inflate(R.layout.fragment_account_direct, container, false)
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 观察授权账号数据
        mAuthSubscribe = object : DependencyProperty.Observer<List<IAuthHelper.AuthUserInfo?>>() {
            // The new value is ignored; the full account list is fetched again instead.
            override fun onPropChange(value: List<IAuthHelper.AuthUserInfo?>?) {
                getAuthAndLocalAccount()
            }
        }
        // Subscribing first and then loading once means the pager is filled even if no auth change
        // ever arrives.
        mLoginModule.subscribeInnerAuthState(mAuthSubscribe)
        getAuthAndLocalAccount()
        // 一键登录跳转密码登录界面
        ViewClickProxy(getView()?.findViewById<View>(R.id.mBtnToAccountInput)!!, false
        ) { _, downPoint, _ ->
            LoginReportManager.clickOtherLoginMethodOnHistory()
            val isFigCloudGame =
                ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()
            // In the cloud-game mode the phone-based page is offered only after phone info was
            // obtained; every other case falls back to manual account input.
            if (isFigCloudGame) {
                if (mIsGetPhoneSuccess) {
                    mHostActivity?.showFragment(LoginPageEnum.MOBILE_DIRECT)
                } else {
                    mHostActivity?.showFragment(LoginPageEnum.ACCOUNT_INPUT)
                }
            } else {
                mHostActivity?.showFragment(LoginPageEnum.ACCOUNT_INPUT)
            }

            ServiceCenter.getService(ILoginHelper::class.java)
                .eventWithPageType("Click/Login/HistoryLogin/Other", "PageHistory")
            // The action code "2" marks this button and "1" marks history login, each sent with
            // the touch-down coordinates.
            ServiceCenter.getService(ILoginModule::class.java)
                .reportLoginUserAction("2", downPoint.x, downPoint.y)
        }
        // 历史登录
        ViewClickProxy(getView()?.findViewById<View>(R.id.mBtnLogin)!!, false
        ) { v, downPoint, upPoint ->
            LoginReportManager.clickHistoryLogin(mHostActivity!!.mCurrentUserPrivacyStatus)
            processBtnLoginClick()
            ServiceCenter.getService(ILoginModule::class.java)
                .reportLoginUserAction("1", downPoint.x, downPoint.y)
        }
        // Starts the consent flag from the host's current privacy status.
        getView()?.findViewById<TextView>(R.id.mBtnLogin)?.isSelected = mHostActivity!!.mCurrentUserPrivacyStatus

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

    /**
     * The login button's selected flag gates the login. Without consent, the privacy dialog is
     * shown, and its callback re-enters this method so the checks run again. Next comes a network
     * check, then the account at the pager's current position. A local credential is preferred
     * over auth info, and if both are absent nothing happens.
     */
    private fun processBtnLoginClick() {
        if (!(view?.findViewById<View>(R.id.mBtnLogin) as TextView).isSelected) {
            UserPrivacyHelper.showPrivacyDialog(
                mHostActivity,
                mHostActivity,
                "账号一键登录",
                "history"
            ) { processBtnLoginClick() }
            return
        }
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showResToast(R.string.no_network)
            return
        }
        // ListEx.get returns null for a position outside the adapter's list, so an empty or unset
        // position does nothing.
        val item: AuthUserAccount? = ListEx.get(
            ((view?.findViewById<View>(R.id.view_pager) as ViewPager).adapter
                    as AccountDirectPagerAdapter).accounts,
            (view?.findViewById<View>(R.id.view_pager) as ViewPager).getCurrentItem(),
            null
        ) as AuthUserAccount?
        if (item != null) {
            // Sends the stored login type, uid, username and password as a credit login.
            if (item.getmLocalUserAccount() != null) {
                LoginResultReportManager.setHistoryLoginState()
                val loginInfo = LoginInfoBuilder()
                    .setLastIsCreditLogin(true)
                    .setLoginType(item.getmLocalUserAccount().login_type)
                    .setUid(item.getmLocalUserAccount().uid)
                    .setAccount(item.getmLocalUserAccount().username)
                    .setPassword(item.getmLocalUserAccount().password)
                    .createLoginInfo()
                mLoginModule.login(loginInfo)
                ServiceCenter.getService(ILoginHelper::class.java)
                    .eventWithPageType("Click/Login/HistoryLogin/Login", "PageHistory")
            } else if (item.getmAuthUserInfo() != null) {
                // Third-party accounts log in with their stored auth uid, token and type.
                LoginResultReportManager.setHistoryLoginState()
                mLoginModule.authLogin(
                    item.getmAuthUserInfo().authUid,
                    item.getmAuthUserInfo().authToken,
                    item.getmAuthUserInfo().authType
                )
            }
        }
    }

    private fun getAuthAndLocalAccount() {
        // The result is dropped if the activity is finishing or the fragment is detached, so no
        // view is touched after teardown.
        mLoginModule.getAuthAndLocalAccount { accountList ->
            if (activity != null && !activity.isFinishing && !isDetached) {
                onLoadAccountDown(accountList)
            }
        }
    }

    private fun onLoadAccountDown(accountList: List<AuthUserAccount>) {
        // 本地的账号列表为空 直接跳转到手动输入密码页面
        if (FP.empty(accountList)) {
            // Leaves the pager as it was and moves the host to the manual-input page.
            KLog.info(TAG, "local empty")
            mHostActivity?.showFragment(LoginPageEnum.ACCOUNT_INPUT)
            return
        }
        // A fresh adapter is built on every reload, including each auth-state change, and it
        // receives the pager and the user-name text view to update.
        mUserAccounts = accountList
        (view?.findViewById<View>(R.id.view_pager) as ViewPager).adapter =
            AccountDirectPagerAdapter(
                mHostActivity,
                mUserAccounts as MutableList<AuthUserAccount?>,
                view?.findViewById<View>(R.id.view_pager) as ViewPager?,
                view?.findViewById<View>(R.id.mTvUserName) as TextView?
            )
        // 预加载viewpage
        (view?.findViewById<View>(R.id.view_pager) as ViewPager).setOffscreenPageLimit(5)
        (view?.findViewById<View>(R.id.view_pager) as ViewPager).adapter!!.notifyDataSetChanged()

        // Counted as a page view each time a non-empty list is loaded.
        ServiceCenter.getService(ILoginHelper::class.java)
            .eventWithPageType("PageView/Login/HistoryLogin", "PageHistory")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null only if onViewCreated never ran.
        if (mAuthSubscribe != null) {
            mLoginModule.unSubscribeInnerAuthState(mAuthSubscribe)
        }
    }

    /**
     * Only remembered logins are handled. Third-party types get a toast, the YY type routes to the
     * new login page with the uid and page number 2, and any other type opens the login page with
     * argument 1.
     */
    override fun onLoginFail(fail: EventLogin.LoginFail) {
        // 登录失败跳转密码界面
        if (fail.loginInfo.remember) {
            if (LoginInfo.LoginType.isThirdType(fail.loginInfo.loginType)) {
                // 第三方登录统一吐司提示
                ToastUtil.showResToast(R.string.login_out_of_data)
            } else if (fail.loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value
            ) {
                KRouter.build("login/newLoginPage")
                    .putLong("uid", fail.loginInfo.uid)
                    .putInt("intent_key_page_num", 2)
                    .navigate(activity)
            } else {
                LoginRouter.toLoginPage(activity, 1)
            }
        }
    }

    /**
     * Keeps the consent flag that processBtnLoginClick checks in step with the host.
     */
    override fun onPrivacyStatusChange(select: Boolean) {
        getView()?.findViewById<View>(R.id.mBtnLogin)?.let{
            (it as TextView).isSelected = select
        }
    }

    companion object {
        const val TAG = "AccountDirectPage"
    }
}
