/*
 * Gates actions behind login and a bound phone number, and drives phone binding by SMS. The checks
 * read state from the login module. When a check fails, the user is sent to the login page or
 * shown a dialog that opens the bind-mobile web page. sendSms and verifySms send their requests
 * through LoginProxy, and the results come back later on FigUdbHandler, which the object's
 * initializer registers on the main looper. A successful verification refreshes the user info.
 */
package com.dallevex.fig.gamedetail.bindphone

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.dallevex.fig.gamedetail.presenter.FigGameDetailPresenter
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.autologin.utils.SHAUtils
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.sydarel.core.AuthEvent
import com.sydarel.core.LoginEvent
import com.sydarel.handler.HYHandler
import com.sydarel.handler.ProxyEventHandlerEx
import com.hysdkproxy.LoginProxy
import com.draviria.krouter.KRouter

object FigBindPhoneManager {

    const val TAG = "FigBindPhoneManager"

    init {
        // Runs once, on first access to the object; because sendSms and verifySms are members,
        // calling either one registers the handler before its request goes out.
        LoginProxy.getInstance().addHandler(FigUdbHandler(Looper.getMainLooper()))
    }

    private fun bindPhoneH5(activity: Activity) {
        val builder = FigKiwiAlert.Builder(activity)
        builder.setMessage("根据国家法律法规，发布动态需要绑定手机号")
        builder.setPositive("立即绑定")
        builder.setNegative("取消")
        // Only the positive button does anything; any other button value is ignored.
        builder.setClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (BaseApp.gStack.topActivity() is Activity) {
                    // The bind-mobile URL comes from the login module. It opens with the share and
                    // refresh buttons hidden, and navigation uses the application context rather
                    // than the dialog's activity.
                    val url = ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindMobileUrl
                    KRouter.build(url).addExtras(
                        HYWebRouterParamBuilder()
                            .showShareButton(false)
                            .showRefreshButton(false)
                            .build()
                    ).navigate(
                        BaseApp.gContext
                    )
                }
            }
        }
        builder.show()
    }

    /**
     * Handles auth events forwarded by FigUdbHandler. Send-SMS results are only logged, a
     * verification with uiAction 0 calls fetchUserInfo(false), and any other event type is
     * ignored.
     */
    private fun onAuthResponse(event: AuthEvent.AuthBaseEvent?) {
        if (event is AuthEvent.SendSmsEvent) {
            KLog.info(TAG, "SendSmsResponse ${event.uiAction}, ${event.errCode}, ${event.description}")
        } else if (event is AuthEvent.VerifySmsCodeEvent) {
            KLog.info(TAG, "VerifySmsCodeResponse ${event.uiAction}, ${event.errCode}, ${event.description}")
            if (event.uiAction == 0) {
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.fetchUserInfo(false)
            }
        }
    }

    private fun showBindPhoneDialog(activity: Activity) {
        if (activity is FragmentActivity && !activity.isFinishing) {
            val fm = activity.supportFragmentManager
            val tag = "FigBindPhoneFragment"
            // A fragment already registered under the tag is reused, so repeated calls do not
            // stack dialogs. It is shown only when it is not yet added, and finishing or
            // non-Fragment activities are skipped.
            val f = fm.findFragmentByTag(tag) ?: FigBindPhoneFragment.newInstance()
            if (f is FigBindPhoneFragment && !f.isAdded) {
                f.show(fm, tag)
            }
        }
    }

    /**
     * Asks the quick-login module for the phone number. A failure is reported as null, the same as
     * a successful null, and with a null listener the result is dropped.
     */
    fun getPhoneNumber(listener: GetPhoneNumberListener?) {
        ServiceCenter.getService(IQuickLoginModule::class.java).getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
            override fun onSuccess(securityPhone: String?) {
                listener?.onResult(securityPhone)
            }

            override fun onFail() {
                listener?.onResult(null)
            }
        })
    }

    fun isBindPhone(): Boolean {
        return ServiceCenter.getService(ILoginComponent::class.java).loginModule.isBindPhone
    }

    fun sendSms(phoneNumber: String) {
        val uid = ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid
        // The uid is read from the login module at call time; when a SendSmsEvent arrives,
        // onAuthResponse logs its outcome.
        LoginProxy.getInstance().bindMobile_SendSms(uid, phoneNumber, 6)
    }

    /**
     * Returns the current bind state; when the phone is unbound it also shows the bind dialog and
     * returns false, so callers can simply stop on false.
     */
    fun validBindPhone(activity: Activity): Boolean {
        val isBindPhone = isBindPhone()
        if (!isBindPhone) {
            bindPhoneH5(activity)
        }
        return isBindPhone
    }

    /**
     * Login is checked first. If it fails, the login page opens and the bind check, with its
     * dialog, is skipped, so both are never shown at once.
     */
    fun validLoginAndBindPhone(activity: Activity): Boolean {
        if (validLogin(activity)) {
            return validBindPhone(activity)
        }
        return false
    }

    /**
     * With a null context the login state is still returned, but no login page is opened;
     * COMMENT_LOGIN is passed along with the navigation.
     */
    fun validLogin(context: Context?): Boolean {
        val isLogin = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin
        if (!isLogin && null != context) {
            KRouter.build("login/newLoginPage").navigate(context, FigGameDetailPresenter.COMMENT_LOGIN)
        }
        return isLogin
    }

    fun verifySms(
        phoneNumber: String,
        code: String
    ) {
        val uid =
            ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid
        // The token source joins uid and current millis; for example, uid 123 at 5000 ms gives
        // "123_5000", which SHAUtils.strMd5 digests with the "SHA-1" argument, so each call yields
        // a different token.
        val tokenSource = "${uid}_${System.currentTimeMillis()}"
        val token = SHAUtils.strMd5(tokenSource, "SHA-1")
        LoginProxy.getInstance().bindMobile_VerifySms(
            uid,
            phoneNumber,
            code,
            token
        )
    }

    interface GetPhoneNumberListener {
        fun onResult(phoneNumber: String?)
    }

    /**
     * Built on the main looper in the object's initializer, so auth results are delivered through
     * that looper.
     */
    class FigUdbHandler(looper: Looper) : HYHandler(looper) {
        @HYHandler.MessageHandler(message = 110004)
        fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
            // Result codes other than 200 and 4 are logged as errors, but the event is forwarded
            // to onAuthResponse either way.
            if (et.uSrvResCode != 200 && et.uSrvResCode != 4) {
                KLog.error(TAG, "[onAuthRes], ap login fail, uSrvResCode=%d", et.uSrvResCode)
            }
            onAuthResponse((et as ProxyEventHandlerEx.ProxyLoginResNGEvent).event)
        }
    }
}
