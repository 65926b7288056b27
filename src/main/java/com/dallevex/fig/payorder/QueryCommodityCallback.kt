/*
 * Stores the first product config's id and verification from a create-order panel reply in the
 * app's Config under fixed keys; errors are only logged.
 */
package com.dallevex.fig.payorder

import com.duowan.HUYA.GetCloudGamePayCreateOrderPannelRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.utils.Config

class QueryCommodityCallback : NSCallback<GetCloudGamePayCreateOrderPannelRsp> {
    override fun onResponse(rsp: NSResponse<GetCloudGamePayCreateOrderPannelRsp>) {
        // Only element 0 is used; an empty list or null data leaves the stored values unchanged.
        rsp.data?.vProdConfig?.getOrNull(0)?.let {
            Config.getInstance(BaseApp.gContext).setString("pay_commodity_id", it.sProdId)
            Config.getInstance(BaseApp.gContext).setString("pay_verification", it.sProdVerification)
        }
    }
    override fun onError(e: NSException) {
        KLog.info(PayOrderModule.TAG, "queryCommodity error $e")
    }
    override fun onCancelled() {
    }
}
