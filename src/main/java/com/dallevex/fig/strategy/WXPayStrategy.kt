/*
 * Launches an in-app WeChat payment. The caller's payUrl is actually a JSON order string: it is
 * parsed into WXPayInfo, its fields are copied one-to-one into an SDK PayReq, and the request is
 * sent through a WXAPI registered under the order's appid. If the order cannot be parsed, the code
 * reports onFail with 1006 and stops. isInstalled lets callers check for the WeChat app first.
 */
package com.dallevex.fig.strategy

import android.app.Activity
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.dallevex.mtp.utils.json.JsonUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayStrategy: PaymentStrategy() {
    companion object{
        const val TAG = "WXPayStrategy"
    }
    override fun isInstalled(activity: Activity): Boolean {
        val wxApi = WXAPIFactory.createWXAPI(activity, null)
        return wxApi.isWXAppInstalled
    }

    override fun onStart(activity: Activity, payUrl: String) {
        super.onStart(activity, payUrl)

        val payInfo = JsonUtils.parseJson(payUrl, WXPayInfo::class.java)

        if (null == payInfo) {
            onFail(activity, 1006)
            return
        }

        // The third argument turns on the SDK's signature check, and only outside the test
        // environment.
        val wxApi = WXAPIFactory.createWXAPI(activity, null, !ArkValue.isTestEnv())
        // The API was created without an app id, so it must be registered with the order's appid
        // before sendReq.
        wxApi.registerApp(payInfo.appid)
        val req = PayReq()
        req.appId = payInfo.appid
        req.partnerId = payInfo.partnerid
        req.prepayId = payInfo.prepayid
        req.packageValue = payInfo.packageValue
        req.nonceStr = payInfo.noncestr
        req.timeStamp = payInfo.timestamp
        req.sign = payInfo.sign
        wxApi.sendReq(req)

        KLog.info(TAG, "call wx pay sdk")
    }

}
