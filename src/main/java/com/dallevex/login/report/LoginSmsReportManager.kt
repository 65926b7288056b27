/*
 * Reports whether a verification-code request succeeded, tagged as a first request or a repeat.
 * The scene lives in mGetVerificationCodeScene, which callers switch with
 * setGetVerificationCodeFirst or setGetVerificationCodeAgain before calling
 * reportStateGetVerificationCode. Every event carries the fixed get-code location in its basic
 * map.
 */
package com.dallevex.login.report

import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

import java.util.HashMap

/**
 * 短信登录上报数据
 *
 */
public object LoginSmsReportManager {


    const val STATE_GET_VERIFICATION_CODE = "state/get_verification_code"

    /**
     *  0-首次获取验证码
     *  1-重新获取验证码
     */
    @JvmField
    var mGetVerificationCodeScene: String = "0"


    private fun generateBasicMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        MapEx.put(map, "curpage", "登录页")
        MapEx.put(map, "curlocation", "手机号登录/获取验证码")
        MapEx.put(map, "prepage", FigReportTrace.getPrePage())
        MapEx.put(map, "prelocation", FigReportTrace.getPreLocation())
        return map
    }

    /**
     * 获取验证码结果
     *
     * @param result 验证码结果（1-成功，0-失败）
     * @param scene 获取验证码的场景（1-重新获取，0-首次获取）
     */
    private fun stateGetVerificationCode(result: String, scene: String) {
        val basicMap = generateBasicMap()
        val propMap = HashMap<String, String>()
        MapEx.put(propMap, "result", result)
        MapEx.put(propMap, "scene", scene)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(STATE_GET_VERIFICATION_CODE, basicMap, propMap)
    }


    /**
     * Does not reset the scene, so after setGetVerificationCodeAgain every later report sends
     * scene=1 until setGetVerificationCodeFirst is called. For example, success=false then sends
     * result=0 and scene=1.
     */
    fun reportStateGetVerificationCode(success: Boolean) {
        if (success) {
            stateGetVerificationCode("1", mGetVerificationCodeScene)
        } else {
            stateGetVerificationCode("0", mGetVerificationCodeScene)
        }
    }

    fun setGetVerificationCodeAgain() {
        mGetVerificationCodeScene = "1"
    }

    fun setGetVerificationCodeFirst() {
        mGetVerificationCodeScene = "0"
    }
}
