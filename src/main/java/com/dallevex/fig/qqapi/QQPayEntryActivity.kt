/*
 * Receives the QQ wallet payment result, reports it to the current payment strategy, and then
 * closes itself. onCreate reads QQ_APP_ID from the manifest meta-data, builds the IOpenApi from it
 * and hands it the launching intent with this activity as the listener. onNewIntent reuses that
 * same openApi for any later intents, so it relies on onCreate having set it. The SDK then calls
 * onOpenResponse, which turns the response into a single onResult call and finishes the activity.
 */
package com.dallevex.fig.qqapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.payment.impl.R
import com.dallevex.fig.strategy.PaymentStrategyFactory
import com.dallevex.mtp.utils.ResourceUtils
import com.tencent.mobileqq.openpay.api.IOpenApi
import com.tencent.mobileqq.openpay.api.IOpenApiListener
import com.tencent.mobileqq.openpay.api.OpenApiFactory
import com.tencent.mobileqq.openpay.data.base.BaseResponse
import com.tencent.mobileqq.openpay.data.pay.PayResponse

class QQPayEntryActivity : Activity(), IOpenApiListener {

    @JvmField
    var openApi: IOpenApi? = null

    companion object {
        const val TAG = "QQPayEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.info(TAG, "onCreate")
        // A missing meta-data entry falls back to an empty value, so it takes the same exit as a
        // blank id.
        val qqAppId = ResourceUtils.getMetaValue(this, "QQ_APP_ID", "")
        if (qqAppId.isNullOrEmpty()) {
            // Without an id no API can be built, so the activity closes without handling the
            // intent, and nothing is reported to the strategy.
            ArkUtils.crashIfDebug("qqAppId=%s, is not valid, check and be sure that qq appId is configured in meta-data", qqAppId)
            finish()
            return
        }
        openApi = OpenApiFactory.getInstance(this, qqAppId)
        openApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        KLog.info(TAG, "onNewIntent")
        // Replacing the stored intent makes getIntent() return the new one, and that is the intent
        // passed to the SDK.
        setIntent(intent)
        openApi!!.handleIntent(getIntent(), this)
    }

    override fun onOpenResponse(response: BaseResponse?) {
        // A null response finishes the activity without notifying the strategy.
        if (response == null) {
            KLog.error(TAG, "response is null.")
            finish()
            return
        }
        KLog.info(TAG, "[onOpenResponse], retCode=%d, retMsg=%s, apiName=%s", response.retCode, response.retMsg, response.apiName)
        // The outcomes map as follows: success gives onResult(2, "", 0), a failure with retCode -1
        // gives onResult(3, pay_user_cancel text, 2), and any other failure gives onResult(3,
        // pay_failed text, 5). When no strategy is set, the result is dropped.
        if (response is PayResponse) {
            val r = response as PayResponse;
            val msg = (" apiName:" + r.apiName + " serialnumber:" + r.serialNumber + " isSuccess:" + r.isSuccess + " retCode:" + r.retCode + " retMsg:" + r.retMsg)
            KLog.info(TAG, "msg=%s", msg);
            if (r.isSuccess) {
                PaymentStrategyFactory.strategy?.onResult(2, "", 0)
            } else {
                if (r.retCode == -1) {
                    PaymentStrategyFactory.strategy?.onResult(3, BaseApp.gContext.getString(R.string.pay_user_cancel), 2)
                } else {
                    PaymentStrategyFactory.strategy?.onResult(3, BaseApp.gContext.getString(R.string.pay_failed), 5)
                }
            }
        } else {
            KLog.error(TAG, "response is not PayResponse.")
            // A response of another type is reported the same way as a generic payment failure.
            PaymentStrategyFactory.strategy?.onResult(3, BaseApp.gContext.getString(R.string.pay_failed), 5)
        }
        finish()
    }

}
