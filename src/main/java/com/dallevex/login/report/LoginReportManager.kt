/*
 * Sends the login page's analytics events. Each public method builds two string maps and passes
 * them, with one of the event-id constants below, to eventWithBasicProps on the report module
 * fetched from ServiceCenter. The basic map always comes from generateBasicMap. It fixes curpage
 * to the login-page label, sets curlocation to the caller's fixed location string, and copies the
 * previous page and location from FigReportTrace at the moment of the call. The prop map holds the
 * event's own fields, such as scene, button_name, third_method or is_privacy, or stays empty. The
 * object keeps no mutable state, so the methods need no particular call order.
 */
package com.dallevex.login.report

import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

import java.util.HashMap

/**
 * 登录页数据上报
 *
 */
public object LoginReportManager {


    /**
     * Event ids follow a type/name pattern: click for taps, show for an area appearing, pageview
     * for opening the page, and slide for exiting or going to the background. Each public method
     * below sends exactly one of them.
     */
    const val CLICK_CLOSE_BUTTON = "click/close_button"

    const val CLICK_FORGET_PASSWORD = "click/forget_password"

    const val CLICK_GET_VERIFICATION_CODE = "click/get_verification_code"

    const val CLICK_HISTORY_LOGIN = "click/history_login"

    const val CLICK_LOGIN_PRIVACY_POPUP = "click/login_privacy_popup"

    const val CLICK_ONEKEY_LOGIN = "click/onekey_login"

    /**
     * This holds the same string as CLICK_OTHER_LOGIN_METHOD_ON_ONEKEY, so the two reports share
     * one event id. Only their curlocation values in the basic map tell them apart.
     */
    const val CLICK_OTHER_LOGIN_METHOD_ON_HISTORY = "click/other_login_method"

    const val CLICK_OTHER_LOGIN_METHOD_ON_ONEKEY = "click/other_login_method"

    const val CLICK_PASSWORD_LOGIN = "click/password_login"

    const val CLICK_PASSWORD_LOGIN_METHOD = "click/password_login_method"

    const val CLICK_PHONE_LOGIN = "click/phone_login"

    const val CLICK_PHONE_LOGIN_METHOD = "click/phone_login_method"

    const val CLICK_REGET_VERIFICATION_CODE = "click/reget_verification_code"

    const val CLICK_THIRD_LOGIN = "click/third_login"

    const val CLICK_UNABLE_RECEIVE_SMS = "click/unable_receive_sms"

    const val PAGE_VIEW_PAGE = "pageview/page"

    const val SHOW_HISTORY_LOGIN = "show/history_login"

    const val SHOW_LOGIN_PRIVACY_POPUP = "show/login_privacy_popup"

    const val SHOW_ONEKEY_LOGIN = "show/onekey_login"

    const val SHOW_PASSWORD_LOGIN = "show/password_login"

    const val SHOW_PHONE_LOGIN = "show/phone_login"

    const val SLIDE_EXIT_PAGE = "slide/exit_page"

    const val SLIDE_SWITCH_TO_BACKGROUND = "slide/switch_to_background"

    /**
     * Builds a fresh map for every event, so no two reports share a mutable map. prepage and
     * prelocation are read from FigReportTrace on each call, so they reflect the trace at report
     * time, not when the login page opened.
     */
    private fun generateBasicMap(curLocation: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        MapEx.put(map, "curpage", "登录页")
        MapEx.put(map, "curlocation", curLocation)
        MapEx.put(map, "prepage", FigReportTrace.getPrePage())
        MapEx.put(map, "prelocation", FigReportTrace.getPreLocation())
        return map
    }

    /**
     * 点击关闭按钮
     *
     * @param scene 场景
     */
    fun clickCloseButton(scene: String) {
        val locationStr = "关闭按钮"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        MapEx.put(propMap, "scene", scene)

        // The report module is looked up from ServiceCenter on every call rather than held in this
        // object, and every method here does the same.
        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_CLOSE_BUTTON, basicMap, propMap)
    }

    /**
     * 点击忘记密码
     */
    fun clickForgetPassword() {
        val locationStr = "账号密码登录/忘记密码"
        val basicMap = generateBasicMap(locationStr)
        // Left empty, so this event carries only the basic map's page and location fields.
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_FORGET_PASSWORD, basicMap, propMap)
    }

    /**
     * 手机号登录-点击获取验证码
     *
     * @param isPrivacy 是否已勾选协议
     */
    fun clickGetVerificationCode(isPrivacy: Boolean) {
        val locationStr = "手机号登录/获取验证码"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        // The boolean is sent as the string "1" or "0" because the prop map holds only strings.
        // For example, clickGetVerificationCode(false) sends is_privacy=0 with curlocation set to
        // the phone-login get-code location.
        if (isPrivacy) {
            MapEx.put(propMap, "is_privacy", "1")
        } else {
            MapEx.put(propMap, "is_privacy", "0")
        }

        ServiceCenter.getService(IReportModule::class.java)
            .eventWithBasicProps(CLICK_GET_VERIFICATION_CODE, basicMap, propMap)
    }

    /**
     * 历史账号登录-点击登录
     *
     * @param isPrivacy 是否已勾选协议
     */
    fun clickHistoryLogin(isPrivacy: Boolean) {
        val locationStr = "历史账号登录/登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        // Uses the same is_privacy encoding as the get-code report. The one-key, password and
        // third-party login clicks use it too.
        if (isPrivacy) {
            MapEx.put(propMap, "is_privacy", "1")
        } else {
            MapEx.put(propMap, "is_privacy", "0")
        }

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_HISTORY_LOGIN, basicMap, propMap)
    }

    /**
     * 点击协议弹窗
     *
     * @param scene 场景
     * @param buttonName 点击的按钮名称
     */
    fun clickLoginPrivacyPopup(scene: String, buttonName: String) {
        // Shares this location with showLoginPrivacyPopup, so the popup's show and click events
        // match on curlocation. They differ by event id and by the extra button_name field sent
        // here.
        val locationStr = "协议弹窗"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        MapEx.put(propMap, "scene", scene)
        MapEx.put(propMap, "button_name", buttonName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_LOGIN_PRIVACY_POPUP, basicMap, propMap)
    }

    /**
     * 一键登录-点击登录
     *
     * @param isPrivacy 是否已勾选协议
     */
    fun clickOneKeyLogin(isPrivacy: Boolean) {
        val locationStr = "一键登录/登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        if (isPrivacy) {
            MapEx.put(propMap, "is_privacy", "1")
        } else {
            MapEx.put(propMap, "is_privacy", "0")
        }

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_ONEKEY_LOGIN, basicMap, propMap)
    }

    /**
     * 历史账号登录-点击其他账号登录
     */
    fun clickOtherLoginMethodOnHistory() {
        val locationStr = "历史账号登录/其他账号登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        // Sends the same event id as clickOtherLoginMethodOnOneKey, so only the history-login
        // location here separates the two reports.
        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_OTHER_LOGIN_METHOD_ON_HISTORY, basicMap, propMap)
    }

    /**
     * 一键登录-点击其他账号登录
     */
    fun clickOtherLoginMethodOnOneKey() {
        val locationStr = "一键登录/其他账号登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_OTHER_LOGIN_METHOD_ON_ONEKEY, basicMap, propMap)
    }

    /**
     * 账号密码登录-点击登录
     *
     * @param isPrivacy 是否已勾选协议
     */
    fun clickPasswordLogin(isPrivacy: Boolean) {
        val locationStr = "账号密码登录/登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        if (isPrivacy) {
            MapEx.put(propMap, "is_privacy", "1")
        } else {
            MapEx.put(propMap, "is_privacy", "0")
        }

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_PASSWORD_LOGIN, basicMap, propMap)
    }

    /**
     * 手机号登录-点击账号密码登录
     */
    fun clickPasswordLoginMethod() {
        val locationStr = "手机号登录/账号密码登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_PASSWORD_LOGIN_METHOD, basicMap, propMap)
    }

    /**
     * 手机号登录-点击登录
     */
    fun clickPhoneLogin() {
        // Unlike the history, one-key, password and third-party login clicks, this one sends no
        // is_privacy field, so its prop map stays empty.
        val locationStr = "手机号登录/登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_PHONE_LOGIN, basicMap, propMap)
    }

    /**
     * 账号密码登录-点击验证码登录
     */
    fun clickPhoneLoginMethod() {
        val locationStr = "账号密码登录/验证码登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_PHONE_LOGIN_METHOD, basicMap, propMap)
    }

    /**
     * 手机号登录-点击重新获取
     */
    fun clickReGetVerificationCode() {
        val locationStr = "手机号登录/重新获取"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_REGET_VERIFICATION_CODE, basicMap, propMap)
    }

    /**
     * 登录页-点击第三方登录
     *
     * @param thirdMethod 第三方登录的方式
     * @param scene 场景
     * @param isPrivacy 是否已勾选协议（1-是，0-否）
     */
    fun clickThirdLogin(thirdMethod: String, scene: String, isPrivacy: Boolean) {
        val locationStr = "第三方登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        // Three prop fields are sent. The caller's third_method and scene pass through unchanged,
        // then is_privacy is encoded as "1" or "0". For example, clickThirdLogin("x", "s", true)
        // sends third_method=x, scene=s, is_privacy=1.
        MapEx.put(propMap, "third_method", thirdMethod)
        MapEx.put(propMap, "scene", scene)
        if (isPrivacy) {
            MapEx.put(propMap, "is_privacy", "1")
        } else {
            MapEx.put(propMap, "is_privacy", "0")
        }

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_THIRD_LOGIN, basicMap, propMap)
    }

    /**
     * 手机号登录-点击收不到短信
     */
    fun clickUnableReceiveSms() {
        val locationStr = "手机号登录/收不到短信"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_UNABLE_RECEIVE_SMS, basicMap, propMap)
    }

    /**
     * 访问登录页
     */
    fun pageViewPage() {
        // Page-level event: the location passed is an empty string rather than one of the sub-area
        // labels the click and show reports use. slideExitPage and slideSwitchToBackground do the
        // same.
        val locationStr = ""
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(PAGE_VIEW_PAGE, basicMap, propMap)
    }

    /**
     * 展示历史账号登录
     */
    fun showHistoryLogin() {
        val locationStr = "历史账号登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SHOW_HISTORY_LOGIN, basicMap, propMap)
    }

    /**
     * 展示协议弹窗
     *
     * @param scene 场景
     */
    fun showLoginPrivacyPopup(scene: String) {
        val locationStr = "协议弹窗"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        // Only scene is sent here; the button chosen in the popup is reported separately by
        // clickLoginPrivacyPopup.
        MapEx.put(propMap, "scene", scene)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SHOW_LOGIN_PRIVACY_POPUP, basicMap, propMap)
    }

    /**
     * 展示一键登录
     */
    fun showOneKeyLogin() {
        val locationStr = "一键登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SHOW_ONEKEY_LOGIN, basicMap, propMap)
    }

    /**
     * 展示账号密码登录
     */
    fun showPasswordLogin() {
        val locationStr = "账号密码登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SHOW_PASSWORD_LOGIN, basicMap, propMap)
    }

    /**
     * 展示手机号登录
     */
    fun showPhoneLogin() {
        val locationStr = "手机号登录"
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SHOW_PHONE_LOGIN, basicMap, propMap)
    }

    /**
     * 离开登录页
     *
     * @param scene 场景
     */
    fun slideExitPage(scene: String) {
        val locationStr = ""
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        // scene is the only prop field. The exit and background reports build identical maps and
        // differ only in their event id.
        MapEx.put(propMap, "scene", scene)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SLIDE_EXIT_PAGE, basicMap, propMap)
    }

    /**
     * 切换至后台
     *
     * @param scene 场景
     */
    fun slideSwitchToBackground(scene: String) {
        val locationStr = ""
        val basicMap = generateBasicMap(locationStr)
        val propMap = HashMap<String, String>()
        MapEx.put(propMap, "scene", scene)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SLIDE_SWITCH_TO_BACKGROUND, basicMap, propMap)
    }
}
