/*
 * Starts a QQ wallet payment. isInstalled asks the QQ open API whether mobile QQ is present, and
 * onStart parses the JSON order into QQPayInfo, copies it into a PayApi request and hands that to
 * the QQ SDK. This class sends no result after the hand-off.
 */
package com.dallevex.fig.strategy

import android.app.Activity
import android.content.Context
import com.duowan.ark.util.KLog
import com.dallevex.mtp.utils.ResourceUtils
import com.dallevex.mtp.utils.json.JsonUtils
import com.tencent.mobileqq.openpay.api.IOpenApi
import com.tencent.mobileqq.openpay.api.OpenApiFactory
import com.tencent.mobileqq.openpay.data.pay.PayApi

class QQPayStrategy : PaymentStrategy() {

    companion object {
        const val TAG = "QQPayStrategy"
        /**
         * Reads the QQ_APP_ID meta value and strips that literal text from it, so "QQ_APP_IDabc"
         * becomes "abc".
         */
        fun getQQAppId(context: Context?): String {
            val metaValue = ResourceUtils.getMetaValue(context, "QQ_APP_ID", "")
            return if (metaValue.contains("QQ_APP_ID")) {
                metaValue.replace("QQ_APP_ID", "")
            } else metaValue
        }
    }

    override fun isInstalled(activity: Activity): Boolean {
        val api = OpenApiFactory.getInstance(activity, getQQAppId(activity))
        if (!api.isMobileQQInstalled) {
            return false
        }
        return true
    }

    override fun onStart(activity: Activity, payUrl: String) {
        super.onStart(activity, payUrl)

        val info = JsonUtils.parseJson(payUrl, QQPayInfo::class.java)
        // Unparseable JSON fails with code 1005 before the SDK is touched.
        if (info == null) {
            onFail(activity, 1005)
            return
        }

        val api = PayApi()
        api.appId = info.appId
        api.serialNumber = info.serialNumber
        // The callback scheme is "qwallet" followed by the same app id that isInstalled uses.
        api.callbackScheme = "qwallet" + getQQAppId(activity)
        api.tokenId = info.tokenId
        api.pubAcc = ""
        api.pubAccHint = ""
        api.nonce = info.nonce
        api.timeStamp = info.timeStamp
        api.bargainorId = info.bargainorId
        api.sig = info.sig
        api.sigType = info.sigType

        val openApi: IOpenApi? = OpenApiFactory.getInstance(activity, api.appId)
        if (openApi != null) {
            openApi.execApi(api)
            KLog.info(TAG, "call qq pay sdk")
        } else {
            KLog.error(TAG, "get qq open api return null")
        }
    }
}
