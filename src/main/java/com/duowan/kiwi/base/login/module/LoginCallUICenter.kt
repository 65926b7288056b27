/*
 * Turns login events into user-facing feedback through LoginHelper, toasts, a web view or a
 * router. Login failures show their description unless it is empty, came from auto login, has code
 * 60043 or matches one of two verification-code cases. Logout shows a dialog or toast by reason
 * and foreground state. Third-party phone binding opens a link or shows text depending on whether
 * the string starts with http.
 */
package com.duowan.kiwi.base.login.module

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.utils.LoginHelper
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.Utils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter

class LoginCallUICenter {
    companion object {
        const val TAG = "LoginCallUICenter"
    }

    /**
     * Returns true only when the error code and exact description match one of two pairs, 210009
     * or 210008 each with its own text, telling onLoginFail to show nothing.
     */
    private fun fixShowingToast(loginFail: EventLogin.LoginFail?):Boolean{
       if (loginFail?.errorCode == 210009 && !TextUtils.isEmpty(loginFail.description) && "验证码错误" == loginFail.description){
           KLog.error(TAG,"onLoginFailed with verify failed")
           return true
       }

        if (loginFail?.errorCode == 210008 && !TextUtils.isEmpty(loginFail.description) && "请重新获取验证码" == loginFail.description){
            KLog.error(TAG,"onLoginFailed with verification code error")
            return true
        }
        return false
    }

    fun onLoginFail(loginFail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail,des:" + loginFail.description)
        if(!FP.empty(loginFail.description) && loginFail.reason !== EventLogin.LoginFail.Reason.AutoLoginFail && loginFail.errorCode != 60043){
            if (fixShowingToast(loginFail)){
                return
            }
            // Reached only when all checks above pass and the description is not one of the
            // suppressed verification-code messages.
            LoginHelper.showLoginExtraInfo(loginFail.description)
        }
    }


    fun onLoginSuccess(des: String) {
        // Any open alert is dismissed before the success alert is shown.
        LoginHelper.dismissAlert()
        LoginHelper.showLoginSuccessAlert(des)
    }

    fun onLogout(loginOut: EventLogin.LoginOut) {
        val reason = loginOut.reason
        // Kick-off and password change both fall back to the same other-device toast when the app
        // is in the background.
        if (reason === EventLogin.LoginOut.Reason.KickOff) {
            if (Utils.isForeground(BaseApp.gContext)) {
                LoginHelper.showOtherLogin(loginOut.loginType)
            } else {
                ToastUtil.showResToast(R.string.login_in_other_equipment)
            }
        } else if (reason === EventLogin.LoginOut.Reason.PwdChange) {
            if (Utils.isForeground(BaseApp.gContext)) {
                LoginHelper.showPwdChange(loginOut.message)
            } else {
                ToastUtil.showResToast(R.string.login_in_other_equipment)
            }
        } else {
            // Other reasons show nothing when the message is empty.
            if (FP.empty(loginOut.message)) {
                return
            }
            LoginHelper.showLoginExtraInfo(loginOut.message)
        }
    }

    fun onRefreshDialogPicCode(loginPicCode: Bitmap) {
        LoginHelper.onRefreshDialogPicCode(loginPicCode)
    }

    fun onThirdLoginBindPhone(des: String) {
        if (FP.empty(des)) {
            KLog.error(TAG, "onThirdLoginBindPhone with an empty uri")
            return
        }
        val context = BaseApp.gStack.topActivity
        // A prefix check, so both http and https links take the web branch; anything else is
        // treated as text.
        if (des.startsWith("http")) {
            KLog.info(TAG, "onThirdLoginBindPhone,show with web view")
            if (context == null || context !is Activity) {
                KLog.warn(TAG, "onThirdLoginBindPhone top activity is null")
                return
            }
            KLog.info(TAG, "onThirdLoginBindPhone,url:$des")
            // When figCloudGame is true the link opens in the hybrid web view with share and
            // refresh buttons hidden; otherwise it goes through KRouter with the checked activity.
            if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                val options = HYWebRouterParamBuilder()
                        .setShowShareButton(false)
                        .setShowRefreshButton(false)
                        .build()
                HYWebRouter.openUrl(BaseApp.gStack.topActivity, des, options)
            } else {
                KRouter.build(des).navigate(context)
            }
        } else {
            KLog.info(TAG, "onThirdLoginBindPhone,show with alert or toast")
            LoginHelper.showLoginExtraInfo(des, context)
        }
    }
}
