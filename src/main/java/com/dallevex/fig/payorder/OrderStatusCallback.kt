/*
 * Handles an order-info reply, acting only when the returned order's id equals the one given at
 * construction; errors are logged under the module tag, and cancellation is ignored.
 */
package com.dallevex.fig.payorder

import com.duowan.HUYA.GetUserCloudGamePayOrderInfoRsp
import com.duowan.ark.util.KLog
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

class OrderStatusCallback(private val orderId: String) : NSCallback<GetUserCloudGamePayOrderInfoRsp> {

    override fun onResponse(rsp: NSResponse<GetUserCloudGamePayOrderInfoRsp>) {
        // Null data or order info skips everything.
        rsp.data?.tOrderInfo?.let {
            if (orderId == it.sOrderId) {
                val orderStatus = it.iOrderStatus
            }
        }
    }
    override fun onError(e: NSException) {
        KLog.info(PayOrderModule.TAG, "queryOrderStatus error $e")
    }
    override fun onCancelled() {
    }
}
