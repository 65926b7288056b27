/*
 * Sends login-related analytics events through the report module. The object registers itself with
 * ArkUtils and reports whether a user is logged in once, when it is first used. onLoginSuccess
 * maps the login type to report values with two private lookup tables and sends a history or
 * third-party event before the general success event. The other methods send one event each with
 * fixed keys.
 */
package com.duowan.kiwi.base.login.module

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.brisaria.login.LoginInfo

object LoginReporter {
    const val TAG = "LoginReporter"

    const val KEY_LOGIN_TYPE = "LoginType"
    const val KEY_PAGE_TYPE = "PageType"
    const val KEY_WHERE = "Where"
    const val KEY_PLATFORM = "LoginPlatform"

    const val KEY_TYPE = "Type"

    /**
     * Looked up once when the object is initialised and reused by every method except
     * eventWithPageType, which fetches the service on each call.
     */
    val mReportModule = ServiceCenter.getService(IReportModule::class.java)

    init {
        ArkUtils.register(this)
        val loginInfo = ServiceCenter.getService(ILoginModule::class.java).loginInfo
        // An empty login info counts as not logged in.
        val value = if (loginInfo.isEmpty) "noLogin" else "Login"
        mReportModule.event("Status/LoginUsers", value)
    }

    /**
     * Maps the numeric login type to a broad category; the four third-party kinds, including
     * TYPE_THIRD_YY, all become ThirdParty, and unmatched types are logged and reported as
     * Unknown.
     */
    private fun getReportLoginType(loginInfo: LoginInfo): String {
        val type = loginInfo.loginType
        val loginType: String
        when {
            type == LoginInfo.LoginType.TYPE_YY.value -> loginType = "Password"
            type == LoginInfo.LoginType.TYPE_THIRD_YY.value ||
                    type == LoginInfo.LoginType.TYPE_QQ.value ||
                    type == LoginInfo.LoginType.TYPE_WEI_BO.value ||
                    type == LoginInfo.LoginType.TYPE_WE_CHAT.value  -> loginType = "ThirdParty"
            type == LoginInfo.LoginType.TYPE_MOBILE_QUICK.value -> loginType = "SimCard"
            type == LoginInfo.LoginType.TYPE_MOBILE.value -> loginType = "VerificationCode"
            else -> {
                KLog.error(TAG, "getReportLoginType,login info:$loginInfo")
                loginType = "Unknown"
            }
        }
        return loginType
    }

    /**
     * Names the specific third-party platform; any other type is logged and reported as
     * UnknownThird.
     */
    private fun getThirdReportLoginType(loginInfo: LoginInfo): String {
        val loginType: String
        val type = loginInfo.loginType
        when {
            type == LoginInfo.LoginType.TYPE_THIRD_YY.value -> loginType = "YY"
            type == LoginInfo.LoginType.TYPE_QQ.value -> loginType = "QQ"
            type == LoginInfo.LoginType.TYPE_WEI_BO.value -> loginType = "Weibo"
            type == LoginInfo.LoginType.TYPE_WE_CHAT.value -> loginType = "Wechat"
            else -> {
                KLog.error(TAG, "getThirdReportLoginType,login info:$loginInfo")
                loginType = "UnknownThird"
            }
        }
        return loginType
    }

    fun eventWithPageType(eid: String, pageTypeValue: String) {
        ServiceCenter.getService(IReportModule::class.java).eventDelegate(eid)
                .addParam(KEY_PAGE_TYPE, pageTypeValue)
                .send()
    }

    fun onLoginSuccess(success: EventLogin.LoginSuccess) {
        KLog.debug(TAG, "onLoginSuccess,from auto login:" + success.fromAutoLogin + ",des:" + success.source + ",login info:" + success.loginInfo)
        // Auto logins are not reported at all.
        if (success.fromAutoLogin) {
            return
        }
        val loginInfo = success.loginInfo
        // A remembered login takes precedence, so a remembered third-party login sends only the
        // history event, not the third-party one.
        if (loginInfo.remember) {
            val type = getReportLoginType(loginInfo)
            mReportModule.eventDelegate("Status/NewLoginByHistory/Succeed")
                    .addParam(KEY_LOGIN_TYPE, type).send()
            KLog.debug(TAG, "STATUS_NEWLOGINBYHISTORY_SUCCEED,type: $type")
        } else if (LoginInfo.LoginType.isThirdType(loginInfo.loginType)) {
            val type = getThirdReportLoginType(loginInfo)
            mReportModule.eventDelegate("Status/NewLoginByThirdParty/Succeed")
                    .addParam(KEY_LOGIN_TYPE, type).send()
            KLog.debug(TAG, "STATUS_NEWLOGINBYHISTORY_SUCCEED,type:$type")
        }
        // Sent for every reported login. Example: a QQ login that is not remembered sends
        // NewLoginByThirdParty with QQ, then this event with ThirdParty; a remembered one sends
        // NewLoginByHistory with the mapped type, then this event with History.
        val delegate = mReportModule.eventDelegate("Status/NewLogin/Succeed")
        val type = if (loginInfo.remember) "History" else getReportLoginType(loginInfo)
        delegate.addParam(KEY_LOGIN_TYPE, type).send()
    }

    fun reportSecurityCheckPageView(type: String) {
        mReportModule.eventDelegate("PageView/Login/PasswordLogin/SecurityCheck")
                .addParam(KEY_TYPE, type).send()
    }

    fun reportSecurityCheckSuccess(type: String) {
        mReportModule.eventDelegate("Status/Login/PasswordLogin/SecurityCheck/Succeed")
                .addParam(KEY_TYPE, type).send()
    }

    /**
     * Sends both the platform and the place of the click as parameters of one event.
     */
    fun reportThirdLoginClicked(platform: String, where: String) {
        mReportModule.eventDelegate("Click/Login/ThirdPartyLogin")
                .addParam(KEY_PLATFORM, platform)
                .addParam(KEY_WHERE, where)
                .send()
    }
}
