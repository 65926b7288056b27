/*
 * Runs an Alipay payment for the order string handed over by startPay, as a background task, and
 * maps the SDK's resultStatus code onto the status values of onResult. Codes not listed as
 * success, processing or cancel end as a failure and also log the app's signature hash.
 */
package com.dallevex.fig.strategy

import android.app.Activity
import android.content.pm.PackageManager
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.util.AppUtils
import com.dallevex.fig.payment.impl.R

class AliPayStrategy : PaymentStrategy() {

    companion object {
        const val TAG = "AlipayStrategy"
        const val ALIPAY_CODE_SUCCESS = "9000"      // 订单支付成功
        const val ALIPAY_CODE_DOING = "8000"        // 正在处理中
        const val ALIPAY_CODE_PAY_FAIL = "4000"     // 订单支付失败
        const val ALIPAY_CODE_USER_CANCEL = "6001"  // 用户中途取消
        const val ALIPAY_CODE_NET_ERROR = "6002"    //网络连接出错
    }

    /**
     * Logs the SHA1 of the app signing certificate; a missing package is only logged as a warning.
     */
    private fun recordSignature() {
        try {
            KLog.info(TAG, "recordSignature: %s", AppUtils.getAppSignatureSHA1(BaseApp.gContext, BaseApp.gContext.packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            KLog.warn(TAG, "get app signature fail")
            e.printStackTrace()
        }
    }

    /**
     * Returns the order string untouched, so startPay passes it on undecoded even when needDecode
     * is true.
     */
    override fun decodeUrl(payUrl: String?): String? {
        return payUrl
    }

    override fun onStart(activity: Activity, payUrl: String) {
        super.onStart(activity, payUrl)
        // PayTask.pay blocks until the Alipay flow ends, so it is run inside runAsync rather than
        // directly in onStart.
        KHandlerThread.runAsync {
            KLog.info(TAG, "[AlipayStrategy] payRspStr=%s", payUrl)
            val alipay = PayTask(activity)
            val payRspStr = alipay.pay(payUrl, true)

            KLog.debug(TAG, "payRspStr:$payRspStr")

            // An empty response fails with code 1002 before any parsing.
            if (TextUtils.isEmpty(payRspStr)) {
                onFail(activity, 1002)
                return@runAsync
            }

            val payResult = AliPayResult(payRspStr)
            KLog.info(TAG, "payResult=%s", payResult)

            // 状态: 1 = 处理中, 2 = 成功, 3 = 失败
            when (payResult.resultStatus) {
                ALIPAY_CODE_SUCCESS -> {
                    onResult(2, "", 0)
                }

                // Status 1 keeps the callback set, unlike status 3, so a later result can still
                // reach it.
                ALIPAY_CODE_DOING -> {
                    val errMsg = BaseApp.gContext.getString(R.string.pay_ing)
                    onResult(1, errMsg, -1)
                }

                ALIPAY_CODE_USER_CANCEL -> {
                    val errMsg = BaseApp.gContext.getString(R.string.pay_user_cancel)
                    onResult(3, errMsg, 2)
                }

                else -> {
                    val errMsg = BaseApp.gContext.getString(R.string.pay_failed)
                    onResult(3, errMsg, 5)

                    recordSignature()
                }
            }
        }
    }

    override fun isInstalled(activity: Activity): Boolean {
        return super.isInstalled(activity)
    }
}
