/*
 * Runs a one-tap login page that logs in with the device's phone number, shown masked. Once the
 * view exists, it asks IQuickLoginModule for that number. Success writes the number into the mask
 * text view, and failure switches the host to the manual mobile input page. The login button's
 * selected state mirrors privacy consent through onPrivacyStatusChange. processBtnLoginClick reads
 * that state to choose between the privacy dialog, a quick login with the masked number, or a
 * no-network toast.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.PhoneDirectAccount
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.dallevex.fig.utils.ViewClickProxy
import com.dallevex.login.report.LoginReportManager
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter

class MobileDirectPage : BaseLoginPages() {
    companion object {
        const val TAG = "MobileDirectPage"
    }

    private fun processBtnLoginClick() {
        // Not selected means consent is not yet given. The dialog's callback calls this method
        // again, which re-checks the button state before logging in.
        if ( !requireView().findViewById<TextView>(R.id.mBtnLogin).isSelected) {
            UserPrivacyHelper.showPrivacyDialog(
                mHostActivity,
                mHostActivity,
                "手机号一键登录",
                "onekey"
            ) { processBtnLoginClick() }
        } else if (ArkUtils.networkAvailable()) {
            mLoginModule.quickLogin(activity, requireView().findViewById<TextView>(R.id.mTvMobileMask).text.toString())
            ServiceCenter.getService(ILoginHelper::class.java).eventWithPageType(
                "Click/Login/SimCardLogin/Login",
                "PageSimCard"
            )
        } else {
            ToastUtil.showResToast(R.string.no_network)
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null inflater falls back to the base implementation instead of returning no view.
        return inflater?.inflate(R.layout.fragment_mobile_direct, container, false)
           ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onLoginFail(fail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail,fail:" + fail.reason)
    }

    override fun onPrivacyStatusChange(select: Boolean) {
        val loginBtn = view?.findViewById<TextView>(R.id.mBtnLogin)
        // With no view yet, or none any more, there is no button to update, so the change is
        // ignored.
        if (loginBtn==null) {
            return
        }

        loginBtn.isSelected = select
        // The account is saved only when the masked number is non-empty, consent is given and the
        // page is visible, so a hidden page saves nothing.
        if (!FP.empty(requireView().findViewById<TextView>(R.id.mTvMobileMask).text.toString()) && select && isVisible) {
            mLoginModule.saveAccount(
                PhoneDirectAccount(
                    requireView().findViewById<TextView>(R.id.mTvMobileMask).text.toString()
                )
            )
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceCenter.getService(IQuickLoginModule::class.java).getPhoneInfo(object: IQuickLoginModule.GetPhoneInfoListener {
            override fun onFail() {
                mHostActivity?.showFragment(LoginPageEnum.MOBILE_INPUT)
            }

            override fun onSuccess(securityPhone: String?) {
                // Looked up through the fragment's current view; if that view is gone when the
                // result arrives, the text is left unset.
                this@MobileDirectPage.view?.findViewById<TextView>(R.id.mTvMobileMask)?.text = securityPhone
            }
        })
        ViewClickProxy(
            requireView().findViewById<View>(R.id.mBtnLogin) as View,
            false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                    // Reports the host's current consent flag before the click is handled.
                    LoginReportManager.clickOneKeyLogin(mHostActivity!!.mCurrentUserPrivacyStatus)
                    processBtnLoginClick()
                    // The press point is reported with action code 14; the other-account button
                    // uses 15.
                    ServiceCenter.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "14",
                            downPoint.x,
                            downPoint.y
                        )
                }
            })
        ViewClickProxy(
            requireView().findViewById<View>(R.id.mBtnOtherAccount),
            false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                    LoginReportManager.clickOtherLoginMethodOnOneKey()
                    mHostActivity?.showFragment(LoginPageEnum.MOBILE_INPUT)
                    ServiceCenter.getService(ILoginHelper::class.java).eventWithPageType(
                        "Click/Login/SimCardLogin/Other",
                        "PageSimCard"
                    )
                    ServiceCenter.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "15",
                            downPoint.x,
                            downPoint.y
                        )
                }
            })
        ServiceCenter.getService(ILoginHelper::class.java).eventWithPageType("PageView/Login/SimCardLogin",
            "PageSimCard")
    }
}
