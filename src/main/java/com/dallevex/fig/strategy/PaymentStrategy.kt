/*
 * Holds the payment flow shared by every channel. startPay records the channel, source page, start
 * time and callback, checks the order string and installation, then hands off to the subclass's
 * onStart or fails. Every outcome goes through onResult, which notifies the callback, updates
 * statistics and reports the time since startPay, so startPay must run first for that time to mean
 * anything.
 */
package com.dallevex.fig.strategy

import android.app.Activity
import com.duowan.ark.util.KLog
import com.dallevex.fig.IPayResultCallback
import com.dallevex.fig.PaymentStatistics
import com.dallevex.fig.PaymentStatus
import com.dallevex.fig.payment.impl.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

open class PaymentStrategy {

    companion object {
        const val TAG = "PaymentStrategy"
    }

    private var mCallback: IPayResultCallback? = null
    private var mPayStartTime: Long = 0
    private var mPayChannel: Int = -1
    private var mPayPage: String? = "unknown"

    /**
     * URL-decodes the order string as UTF-8, so "a%3Db" becomes "a=b". Null or empty input yields
     * null, which startPay treats as failure code 1.
     */
    open fun decodeUrl(payUrl: String?): String? {
        KLog.info(TAG, "decodeUrl=" + payUrl)

        if (payUrl == null || payUrl.isEmpty()) {
            return null
        }
        try {
            val url = URLDecoder.decode(payUrl, "UTF-8")
            return url
        } catch (e: UnsupportedEncodingException) {
            KLog.error(TAG, "decodeUrl error $e")
        }
        return null
    }

    fun onFail(activity: Activity, errorCode: Int) {
        KLog.error(TAG, "onFail errorCode=$errorCode")

        val errMsg = activity.getString(R.string.pay_failed)
        onResult(3, errMsg, errorCode)
    }

    // 状态: 2 = 成功, 3 = 失败
    fun onResult(status: Int, msg: String, code: Int) {
        val paymentStatus = PaymentStatus(status, msg, code)
        mCallback?.onResult(paymentStatus)

        // Only statuses 2 and 3 touch the success and failure counters; the report below is sent
        // for every status.
        if (status == 2) {
            PaymentStatistics.onPaySuccess(code)
        } else if (status == 3) {
            PaymentStatistics.onPayFail(code)
            mCallback = null // 失败时清空
        }

        val costTime = System.currentTimeMillis() - mPayStartTime
        PaymentStatistics.payUmengReport(mPayChannel, mPayPage ?: "unknown", status, msg, code, costTime)
        KLog.info(TAG, "pay result: channel:$mPayChannel  from:$mPayPage  status:$status  msg:$msg  code:$code  costTime:$costTime")
    }

    open fun onStart(activity: Activity, payUrl: String) {
        KLog.info(TAG, "onStart payUrl=%s", payUrl)
        PaymentStatistics.onPayStart()
    }

    fun startPay(activity: Activity, payChannel: Int, from: String?, payUrl: String?, needDecode: Boolean, callback: IPayResultCallback?) {
        KLog.info(TAG, "startPay payChannel=" + payChannel + ", payUrl=" + payUrl)

        mPayChannel = payChannel
        mPayPage = from
        mPayStartTime = System.currentTimeMillis()
        mCallback = callback

        val payRsp = if (needDecode) decodeUrl(payUrl) else payUrl
        if (payRsp == null || payRsp.isEmpty()) {
            onFail(activity, 1)
            return
        }

        // The base isInstalled always returns true, so only subclasses that override it can reach
        // onNotInstalled.
        if (isInstalled(activity)) {
            onStart(activity, payRsp)
        } else {
            onNotInstalled(activity, payChannel)
        }
    }

    open fun isInstalled(activity: Activity): Boolean {
        return true
    }

    /**
     * Channels 1, 10 and 20 put a channel name into the message, and any other channel gets an
     * empty name. The result is status 3 with code 4.
     */
    private fun onNotInstalled(activity: Activity, payChannel: Int) {
        val cname = when (payChannel) {
            1 -> activity.getString(R.string.pay_channel_ali)
            10 -> activity.getString(R.string.pay_channel_wx)
            20 -> activity.getString(R.string.pay_channel_qq)
            else -> ""
        }
        val errMsg = activity.getString(R.string.pay_channel_not_installed, cname)
        onResult(3, errMsg, 4)
    }

}
