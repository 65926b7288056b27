/*
 * Times and logs the stages of a recharge: order creation (time sign), the money-pay request and
 * the payment itself. It also sends a separate payment event to Umeng. Each stage has a start
 * method that stores the current clock in its own field. Success or failure calls then go through
 * a responder that subtracts that stamp and writes a KLog debug line. onGetTimeSignStart should
 * run first in a flow, because it clears the order id that the sign response then sets and that
 * the later two stages print. All state sits in single fields of this object, so each start call
 * replaces the previous stamp.
 */
package com.dallevex.fig

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.umeng.analytics.MobclickAgent

object PaymentStatistics {
    const val TAG = "RechargeReporter"

    /***************************充值结果code定义开始*************************************/
    const val RESULT_CODE_SUCCESS = 0//成功
    const val RESULT_CODE_FAIL = 1 //失败
    const val RESULT_CODE_NEUTRALITY = 2//既非成功，也非失败，不作为结果，但是需上报打点
    /***************************充值结果code定义结束*************************************/

    /***************************充值类型定义开始*************************************/
    const val TYPE_GOLD_BEAN = "2"//金豆――钻石
    const val TYPE_SILVER_BEAN = "3"//银豆
    const val TYPE_NOBLE = "4"//贵族
    const val TYPE_GUARD = "5"//守护
    const val TYPE_HUYA_COIN = "7"//虎牙币
    /***************************充值类型定义结束*************************************/

    /***************************充值失败结果code定义开始*************************************/
    const val RET_CODE_DEFAULT = 1000            //默认结果 1000;
    const val RET_CODE_USER_CANCEL = 1001            //用户取消 1001;
    const val RET_ALIPAY_RSP_EMPTY = 1002            //支付宝返回值为空 1002;
    const val RET_ALIPAY_RSP_DEFAULT = 1003            //支付宝未定义错误码 1003;
    const val RET_GET_PAY_URL_ERROR = 1004            //获取支付链接异常 1004
    const val RET_QQ_PARSE_ERROR = 1005            //qq返回参数解析异常 1005;
    const val RET_WX_PARSE_ERROR = 1006          //微信返回参数解析异常 1006;
    const val RET_WX_CONFIG_ERROR = 1007            //未安装微信或微信版本不支持导致调起失败 1007;
    const val RET_WX_WEB_PAY_FILL = 1008            //微信页面获取失败 1008
    const val RET_WX_WEB_PAY_TIME_OUT = 1009            //微信页面loading超时 1009
    /***************************充值失败结果code定义结束*************************************/

    const val RET_ALIPAY_CODE_DOING = 8000             //支付宝回调正在处理

    /**
     * Zero until onDoMoneyPayStart runs; onDoMoneyPayRsp measures elapsed time from it.
     */
    private var mDoMoneyPayStartTime = 0L
    private var mGetTimeSignStartTime = 0L

    private var mRechargeType: String? = null
    private var mPayType: String? = null

    /**
     * Empty after onGetTimeSignStart, then the created order id, or empty again on a sign failure;
     * printed by all three stage logs.
     */
    private var mOrderId: String = ""

    fun onDoMoneyPayStart() {
        mDoMoneyPayStartTime = System.currentTimeMillis()
    }

    fun onDoMoneyPaySuccess(url: String) {
        onDoMoneyPayRsp(RESULT_CODE_SUCCESS, RESULT_CODE_SUCCESS, url)
    }

    fun onDoMoneyPayFail(errCode: Int, url: String) {
        onDoMoneyPayRsp(RESULT_CODE_FAIL, errCode, url)
    }

    private fun onDoMoneyPayRsp(result: Int, errCode: Int, url: String) {
        // Elapsed milliseconds narrowed with toInt, which keeps the low 32 bits; for example, a
        // start at 1000 and a response at 1350 gives 350.
        val costTime = (System.currentTimeMillis() - mDoMoneyPayStartTime).toInt()

        KLog.debug(
            TAG,
            "onDoMoneyPaySuccess mOrderId=%s, costTime=%d, success=%d, retCode=%d",
            mOrderId,
            costTime,
            result,
            errCode
        )
    }

    fun onGetTimeSignStart(rechargeType: String, payType: String) {
        mGetTimeSignStartTime = System.currentTimeMillis()
        mRechargeType = rechargeType
        mPayType = payType
        // Cleared here so a previous flow's order id is not printed before the new sign response
        // arrives.
        mOrderId = ""

        KLog.debug(TAG, "onGetTimeSignStart rechargeType=%s, payType=%s", mRechargeType, mPayType)
    }

    fun onGetTimeSignSuccess(orderId: String, url: String) {
        onGetTimeSignRsp(orderId, RESULT_CODE_SUCCESS, RESULT_CODE_SUCCESS, url)
    }

    fun onGetTimeSignFail(retCode: Int, url: String) {
        // A failed sign has no order, so the empty string is stored as the order id.
        onGetTimeSignRsp("", RESULT_CODE_FAIL, retCode, url)
    }

    private fun onGetTimeSignRsp(orderId: String, type: Int, errCode: Int, url: String) {
        // Stored before logging so the money-pay and pay logs that follow carry this order.
        mOrderId = orderId
        val costTime = (System.currentTimeMillis() - mGetTimeSignStartTime).toInt()

        KLog.debug(
            TAG,
            "reportOrderCreateTime mOrderId=%s, costTime=%d, success=%d, retCode=%d",
            mOrderId,
            costTime,
            type,
            errCode
        )
    }

    private var mPayStartTime = 0L

    fun onPayStart() {
        mPayStartTime = System.currentTimeMillis()
    }

    fun onPaySuccess(code: Int) {
        onPayRsp(RESULT_CODE_SUCCESS, code)
    }

    fun onPayFail(code: Int) {
        onPayRsp(RESULT_CODE_FAIL, code)
    }

    /**
     * Public, so a caller may pass RESULT_CODE_NEUTRALITY as the result, which the two wrappers
     * never do.
     */
    fun onPayRsp(result: Int, code: Int) {
        val costTime = (System.currentTimeMillis() - mPayStartTime).toInt()
        KLog.debug(
            TAG,
            "onPayRsp mOrderId=%s, costTime=%d, success=%d, retCode=%d",
            mOrderId,
            costTime,
            result,
            code
        )
    }

    /**
     * 小额支付 umeng 数据上报
     * @param payChannelCode 支付方式
     * @param fromPage 调用来源
     * @param payResultCode 服务端返回的支付结果 0成功 1失败 2中立
     * @param msg 服务端返回的支付结果
     * @param cliCode 客户端的code 0表示成功
     * @param costTime 支付耗时
     */
    fun payUmengReport(
        payChannelCode: Int,
        fromPage: String,
        payResultCode: Int,
        msg: String,
        cliCode: Int,
        costTime: Long
    ) {
        val eventMap = hashMapOf<String, Any>()
        eventMap["pay_channel"] = payChannelCode    //支付方式
        eventMap["from_page"] = fromPage           //调用来源
        eventMap["pay_result"] = payResultCode     //服务端返回的支付结果 0成功 1失败 2中立
        eventMap["msg"] = msg                          //服务端返回的支付结果
        eventMap["code"] = cliCode                 //客户端的code 0表示成功
        eventMap["pay_cost_time"] = costTime     //支付耗时
        // Sends the map as attributes of the "pay_event" event, using the app-wide context from
        // BaseApp.
        MobclickAgent.onEventObject(BaseApp.gContext, "pay_event", eventMap)
    }
}
