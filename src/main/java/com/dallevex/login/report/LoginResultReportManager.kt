/*
 * Reports the outcome of a login attempt as either the login_fail or the login_success event.
 * Callers pass a numeric login type that reportLoginFail and reportLoginSuccess compare against
 * LoginInfo.LoginType values. Each type maps to a login_method string and, for third-party types,
 * a third_method string, which are then handed to the private senders. The shared flag
 * mIsHistoryLogin, set through setHistoryLoginState, overrides that mapping so the method becomes
 * history. Both report methods clear the flag afterwards, so it applies to one reported result
 * only.
 */
package com.dallevex.login.report

import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import com.brisaria.login.LoginInfo

import java.util.HashMap

object LoginResultReportManager {

    const val STATE_LOGIN_FAIL = "state/login_fail"
    const val STATE_LOGIN_SUCCESS = "state/login_success"

    @JvmField
    var mIsHistoryLogin: Boolean = false


    /**
     * Both result events use this builder, so curlocation is fixed to the empty string, while
     * prepage and prelocation are read from FigReportTrace at report time.
     */
    private fun generateBasicMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        MapEx.put(map, "curpage", "登录页")
        MapEx.put(map, "curlocation", "")
        MapEx.put(map, "prepage", FigReportTrace.getPrePage())
        MapEx.put(map, "prelocation", FigReportTrace.getPreLocation())
        return map
    }

    /**
     * 登录失败
     *
     * @param loginMethod 登录方式：history历史登录，onekey一键登录，phone手机号登录，password账号密码登录，third第三方登录
     * @param thirdMethod 第三方登录方式：wechat，qq，weibo
     * @param errorCode 错误码
     * @param reason 失败原因
     */
    private fun stateLoginFail(loginMethod: String, thirdMethod: String, errorCode: Int, reason: String) {
        val basicMap = generateBasicMap()
        val propMap = HashMap<String, String>()
        MapEx.put(propMap, "login_method", loginMethod)
        MapEx.put(propMap, "third_method", thirdMethod)
        MapEx.put(propMap, "error_code", errorCode)
        MapEx.put(propMap, "reason", reason)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(STATE_LOGIN_FAIL, basicMap, propMap)
    }

    /**
     * 登录成功
     *
     * @param loginMethod 登录方式：history历史登录，onekey一键登录，phone手机号登录，password账号密码登录，third第三方登录
     * @param thirdMethod 第三方登录方式：wechat，qq，weibo
     */
    private fun stateLoginSuccess(loginMethod: String, thirdMethod: String) {
        val basicMap = generateBasicMap()
        val propMap = HashMap<String, String>()
        MapEx.put(propMap, "login_method", loginMethod)
        MapEx.put(propMap, "third_method", thirdMethod)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(STATE_LOGIN_SUCCESS, basicMap, propMap)
    }


    fun setHistoryLoginState() {
        mIsHistoryLogin = true
    }

    fun clearHistoryLoginState() {
        mIsHistoryLogin = false
    }

    fun reportLoginFail(loginType: Int, errorCode: Int, reason: String) {
        // The flag is checked before any loginType comparison, so it always wins. After
        // setHistoryLoginState, reportLoginFail with the TYPE_WE_CHAT value sends
        // login_method=history with an empty third_method.
        if (mIsHistoryLogin) {
            stateLoginFail("history", "", errorCode, reason)
        } else if (loginType == LoginInfo.LoginType.TYPE_MOBILE_QUICK.value) {
            stateLoginFail("onekey", "", errorCode, reason)
        } else if (loginType == LoginInfo.LoginType.TYPE_MOBILE.value) {
            stateLoginFail("phone", "", errorCode, reason)
        } else if (loginType == LoginInfo.LoginType.TYPE_YY.value) {
            stateLoginFail("password", "", errorCode, reason)
        } else if (loginType == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
            stateLoginFail("third", "wechat", errorCode, reason)
        } else if (loginType == LoginInfo.LoginType.TYPE_QQ.value) {
            stateLoginFail("third", "qq", errorCode, reason)
        } else if (loginType == LoginInfo.LoginType.TYPE_WEI_BO.value) {
            stateLoginFail("third", "weibo", errorCode, reason)
        }
        // Runs after whichever branch matched, including none. A loginType equal to none of the
        // listed values sends no event but still clears the flag.
        clearHistoryLoginState()
    }

    fun reportLoginSuccess(loginType: Int) {
        if (mIsHistoryLogin) {
            stateLoginSuccess("history", "")
        } else if (loginType == LoginInfo.LoginType.TYPE_MOBILE_QUICK.value) {
            stateLoginSuccess("onekey", "")
        } else if (loginType == LoginInfo.LoginType.TYPE_MOBILE.value) {
            stateLoginSuccess("phone", "")
        } else if (loginType == LoginInfo.LoginType.TYPE_YY.value) {
            stateLoginSuccess("password", "")
        } else if (loginType == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
            stateLoginSuccess("third", "wechat")
        } else if (loginType == LoginInfo.LoginType.TYPE_QQ.value) {
            stateLoginSuccess("third", "qq")
        } else if (loginType == LoginInfo.LoginType.TYPE_WEI_BO.value) {
            stateLoginSuccess("third", "weibo")
        }
        // Same reset as in reportLoginFail, so a history flag set for one attempt does not carry
        // over into the next report.
        clearHistoryLoginState()
    }
}
