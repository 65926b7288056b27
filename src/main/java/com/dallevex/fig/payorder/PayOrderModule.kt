/*
 * Implements the pay-order contract as a service that sends user-scoped requests through NS to
 * CloudGameUI and handles the replies in asynchronous callbacks. queryPayPrivilege folds the
 * server's privilege list into the bit mask mPayPrivilege, which the has*Privilege checks read and
 * which views attach to through bindPayPrivilege. queryCommodity saves the first product's id and
 * verification to Config; createOrder saves the returned order id and hands the pay URL to
 * IPaymentModule, whose fallback result handler can re-query the order. fetchFirstPayGifts sets
 * the static isShowFirstPayGift flag, and gotoPayActivity only shows a notice. State changes only
 * when a callback runs, so reads made earlier see the previous value.
 */
package com.dallevex.fig.payorder

import android.app.Activity
import com.duowan.HUYA.CreateCloudGamePayOrderReq
import com.duowan.HUYA.CreateCloudGamePayOrderRsp
import com.duowan.HUYA.ECloudGamePayChannelType
import com.duowan.HUYA.GetCloudGameFirstChargeGiftInfoReq
import com.duowan.HUYA.GetCloudGameFirstChargeGiftInfoRsp
import com.duowan.HUYA.GetCloudGamePayCreateOrderPannelReq
import com.duowan.HUYA.GetCloudGamePayCreateOrderPannelRsp
import com.duowan.HUYA.GetUserCloudGamePayOrderInfoReq
import com.duowan.HUYA.GetUserCloudGamePayOrderInfoRsp
import com.duowan.HUYA.GetUserCloudGamePayPrivilegeReq
import com.duowan.HUYA.GetUserCloudGamePayPrivilegeRsp
import com.duowan.HUYA.UserCloudGamePayPrivilege
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.AppUtils
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.BindUtil
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.fig.IPayResultCallback
import com.dallevex.fig.IPaymentModule
import com.dallevex.fig.PaymentStatus
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.mtp.utils.Config
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.componentkit.service.ServiceCenter

class PayOrderModule  : AbsXService() ,IPayOrderModule{
    companion object {
        const val TAG = "PayOrderModule"
        const val PAY_MASK = 0x1

        @JvmField
        var isShowFirstPayGift = 0 //  是否展示首充礼包 0: 不显示 ,   1 : 显示
    }

    /**
     * Privilege bit mask, starting at 0 and replaced only by queryPayPrivilege's response handler;
     * bit 0, bit 1 and bit 2 are read by the queue card, time card and VIP checks.
     */
    @JvmField
    val mPayPrivilege = DependencyProperty(0)


    /**
     * The order id is not forwarded to IPaymentModule; it is used only by the fallback handler
     * below, so when the caller supplies its own callback, no order status query follows the
     * payment.
     */
    private fun startPay(activity: Activity, payChannel: Int, orderId: String, payUrl : String?, callback : IPayResultCallback?){
        // Calls startPay on IPaymentModule with the fixed string "order" and the possibly null pay
        // URL.
        ServiceCenter.getService(IPaymentModule::class.java).startPay(activity,payChannel,"order",payUrl, callback ?:object : IPayResultCallback{
            override fun onResult(status: PaymentStatus) {
                when(status.mStatus){
                    2 -> {
                        queryOrderStatus(orderId)
                    }
                    3 -> {
                        status.mCode
                    }
                }
            }
        })
    }

    /**
     * Pairs with unbindPayPrivilege, which must receive the same v to remove this binding.
     */
    override fun <V> bindPayPrivilege(v: V, viewBinder: ViewBinder<V, Int>) {
        BindUtil.bind(v,mPayPrivilege,viewBinder)
    }

    override fun <V> unbindPayPrivilege(v: V) {
        BindUtil.unbind(v, mPayPrivilege)
    }

    override fun createOrder(activity : Activity, commodityId: String, verification: String, payChannel: Int, callback : IPayResultCallback?) {
        // When fromValue gives null for an unknown channel, the method does nothing: no request is
        // sent and the callback is never called.
        var ttPayChannelType = ECloudGamePayChannelType.fromValue(payChannel)
        if(ttPayChannelType != null){
            // The raw payChannel Int and the fixed client string "WapApp" go into the request, not
            // the enum value.
            val req = CreateCloudGamePayOrderReq(WupHelper.getUserId(),commodityId,verification,"WapApp",payChannel)
            NS.get(CloudGameUI::class.java)
                    .createCloudGamePayOrder(req)
                    .enqueue(object : NSCallback<CreateCloudGamePayOrderRsp> {
                override fun onCancelled() {
                }

                // On this path only a log line is written; the caller's callback is not invoked.
                override fun onError(e: NSException) {
                    KLog.info(TAG,"createOrder error $e")
                    var msg = getWupError(e)?.let {
                        if(it.response is CreateCloudGamePayOrderRsp){
                            (it.response as CreateCloudGamePayOrderRsp).sMessage

                        }else{
                            ""
                        }
                    }
                }

                override fun onResponse(response: NSResponse<CreateCloudGamePayOrderRsp>) {
                    response.run {
                        data?.let {
                            // Maps the incoming channel to the value passed to the payment module:
                            // 1 gives 1, 2 gives 10, and any other valid channel, such as 3, gives
                            // 20.
                            val dPayChannel = when(payChannel){
                                1 -> {
                                    1
                                }
                                2 -> {
                                    10
                                }
                                else ->{
                                    20
                                }
                            }
                            // Saved under pay_order_id before payment starts, so the id is stored
                            // even if the payment flow never reports back.
                            Config.getInstance(BaseApp.gContext).setString("pay_order_id", it.sOrderId)
                            startPay(activity, dPayChannel,it.sOrderId,it.sPayUrl,callback)
                        }
                        // Ends the run block with Unit, whatever data?.let returned.
                        Unit
                    }
                }
            })

        }
    }

    override fun fetchFirstPayGifts() {
        var req = GetCloudGameFirstChargeGiftInfoReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java)
                .getFirstChargeGiftInfo(req)
                .enqueue(object : NSCallback<GetCloudGameFirstChargeGiftInfoRsp> {
            override fun onCancelled() {
            }

            override fun onError(e: NSException) {
                isShowFirstPayGift = 0
                KLog.info(TAG,"fetchFirstPayGifts error $e")
            }

            override fun onResponse(response: NSResponse<GetCloudGameFirstChargeGiftInfoRsp>) {
                // Resetting first means a response with no data or an empty gift list leaves the
                // flag at 0.
                isShowFirstPayGift = 0
                response.run {
                    data?.let {
                        // One gift entry is enough to switch the flag to 1.
                        if(it.vGiftInfo != null && it.vGiftInfo.size > 0){
                            isShowFirstPayGift = 1
                            KLog.info(TAG,"fetchFirstPayGifts size = ${it.vGiftInfo.size}")
                        }
                    }
                    Unit
                }
            }
        })
    }

    /**
     * 从e的异常链中查找WupError
     */
    fun getWupError(e: Throwable?): WupError? = AppUtils.getWupError(e)

    override fun gotoPayActivity(type : Int, fromType : String) {
        // The alert is built on the top activity from BaseApp.gStack; type and fromType do not
        // affect what is shown.
        var builder = KiwiAlert.Builder(BaseApp.gStack.getTopActivity())
        builder.setTitle("充值已关闭")
        builder.setMessage("很抱歉，目前相关充值服务已关闭")
        builder.setPositiveButton("我知道了")
        builder.show()
    }

    /**
     * 是否有付费特权
     */
    override fun hasPayPrivilege() : Boolean{
        // True when any of bits 0 to 2 is set; for mask 4 only the VIP check passes, and the
        // result is still true.
        return hasPayQueueCardPrivilege() || hasPayTimeCardPrivilege() || hasVipPrivilege()
    }

    /**
     * 是否有排队卡特权
     */
    override fun hasPayQueueCardPrivilege() : Boolean{
        // Infix and binds tighter than ==, so this compares 1 with (mask and 1); mask 5 (binary
        // 101) gives 1, so the result is true.
        return 1 == mPayPrivilege.get() and 0x01
    }

    /**
     * 是否有时长卡特权
     */
    override fun hasPayTimeCardPrivilege() : Boolean{
        // shr and and apply left to right, as (mask shr 1) and 1; mask 5 gives 2 and 1 = 0, false,
        // while mask 6 gives 3 and 1 = 1, true.
        return 1 == mPayPrivilege.get() shr 1 and 0x01
    }

    override fun hasVipPrivilege() : Boolean{
        // Reads bit 2 as (mask shr 2) and 1; mask 5 gives 1 and 1 = 1, so the result is true.
        return 1 == mPayPrivilege.get() shr 2 and 0x01
    }

    override fun queryCommodity(type : Int) {
        val req = GetCloudGamePayCreateOrderPannelReq( WupHelper.getUserId(), type )
        NS.get(CloudGameUI::class.java)
                .getCloudGamePayCreateOrderPannel(req)
                .enqueue(object : NSCallback<GetCloudGamePayCreateOrderPannelRsp> {
            override fun onCancelled() {
            }

            override fun onError(e: NSException) {
                KLog.info(TAG,"queryCommodity error $e")
            }

            override fun onResponse(response: NSResponse<GetCloudGamePayCreateOrderPannelRsp>) {
                response.run {
                    data?.let {
                        // Only the first product in the list is used; a null first entry writes
                        // nothing, and the two keys are always written together from the same
                        // entry.
                        if(it.vProdConfig != null && it.vProdConfig.isNotEmpty()){
                            var config = it.vProdConfig[0]
                            if(config != null){
                                Config.getInstance(BaseApp.gContext).setString("pay_commodity_id", config.sProdId)
                                Config.getInstance(BaseApp.gContext).setString("pay_verification", config.sProdVerification)
                            }
                        }

                    }
                    Unit
                }
            }
        })
    }

    override fun queryOrderStatus(orderId: String){
        var req = GetUserCloudGamePayOrderInfoReq(WupHelper.getUserId(), orderId )
        NS.get(CloudGameUI::class.java)
                .getUserCloudGamePayOrderInfo(req)
                .enqueue(object :NSCallback<GetUserCloudGamePayOrderInfoRsp>{
            override fun onCancelled() {
            }

            override fun onError(e: NSException) {
                KLog.info(TAG,"queryOrderStatus error $e")
            }

            override fun onResponse(response: NSResponse<GetUserCloudGamePayOrderInfoRsp>) {
                response.run {
                    data?.let {
                        if(it.tOrderInfo != null){
                            var info = it.tOrderInfo
                            // A reply is only looked at when its order id equals the one that was
                            // queried.
                            if(orderId == info.sOrderId ){
                                info.iOrderStatus
                            }
                        }

                    }
                    Unit
                }
            }
        })
    }

    override fun queryPayPrivilege() {
        val req =  GetUserCloudGamePayPrivilegeReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java)
                .getUserCloudGamePayPrivilege(req)
                .enqueue(object : NSCallback<GetUserCloudGamePayPrivilegeRsp> {
            override fun onCancelled() {
            }

            override fun onError(e: NSException) {
                KLog.info(TAG,"queryPayPrivilege error $e")
            }

            override fun onResponse(response: NSResponse<GetUserCloudGamePayPrivilegeRsp>) {
                // The mask starts at 0 for every response, so a reply with no data or a null list
                // clears every privilege bit, while onError leaves the previous mask in place.
                var mask = 0
                response.run {
                    data?.let{
                        if(it.vPayPrivilege != null){
                            // Type 1 adds bit 0, type 2 adds bit 1 and type 3 adds bit 2. Other
                            // types, or entries whose lRemainTime is 0 or less, add nothing.
                            // distinct drops equal entries before bits are combined with or.
                            it.vPayPrivilege?.distinct()?.forEach{ it: UserCloudGamePayPrivilege ->
                                when(it.iType){
                                    1 -> {
                                        mask = mask or if(it.lRemainTime > 0 ){1} else{0}
                                    }
                                    2 -> {
                                        mask = mask or if(it.lRemainTime > 0 ){1 shl 1} else{0}
                                    }
                                    3 -> {
                                        mask = mask or if(it.lRemainTime > 0 ){1 shl 2} else{0}
                                    }
                                }
                            }
                        }
                    }
                    Unit
                }
                // Set once after the loop, so bound views see only the final mask; for entries
                // (type 1, remain 100) and (type 3, remain 50) the mask is 1 or 4 = 5.
                mPayPrivilege.set(mask)
            }
        })
    }
}
