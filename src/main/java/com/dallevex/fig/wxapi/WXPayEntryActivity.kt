/*
 * Receives payment results from the IWXAPI SDK and forwards them to the current payment strategy.
 * onCreate reads the app id from meta-data, creates the API object and hands it the launching
 * intent, and onNewIntent does the same for later intents. Passing this activity as the handler
 * routes the SDK's callbacks to onReq and onResp. onResp maps the response's error code to a
 * strategy result and then finishes the activity.
 */
package com.dallevex.fig.wxapi

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.AppUtils
import com.dallevex.fig.payment.impl.R
import com.dallevex.fig.strategy.PaymentStrategyFactory
import com.dallevex.mtp.utils.ResourceUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {


    /**
     * Set only in onCreate when the app id is present; onNewIntent dereferences it with !!.
     */
    var api: IWXAPI? = null

    /**
     * Logs the SHA1 of the app's signature after failed payments; a missing package only produces
     * a warning.
     */
    private fun recordSignature() {
        try {
            KLog.info(TAG, "recordSignature: %s", AppUtils.getAppSignatureSHA1(BaseApp.gContext, BaseApp.gContext.packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            KLog.warn(TAG, "get app signature fail")
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wxAppId = ResourceUtils.getMetaValue(this, "WX_APP_ID", "")
        KLog.info(TAG, "onCreate, wxAppId=%s", wxAppId)
        // An absent or empty WX_APP_ID ends setup before api is created.
        if (wxAppId == null || wxAppId.isEmpty()) {
            ArkUtils.crashIfDebug("wxAppId=%s, is not valid, check and be sure that wei xin appId is configured in meta-data", wxAppId)
            finish()
            return
        }
        api = WXAPIFactory.createWXAPI(this, wxAppId)
        api?.handleIntent(intent, this)
        KLog.info(TAG, "onCreate")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent before it is handled.
        setIntent(intent)
        api!!.handleIntent(intent, this)
        KLog.info(TAG, "onNewIntent")
    }

    /**
     * Requests are only logged.
     */
    override fun onReq(req: BaseReq) {
        KLog.info(TAG, "onReq, transaction=%s, openId=%s", req.transaction, req.openId)
    }

    override fun onResp(resp: BaseResp) {
        KLog.info(TAG, "[onResp] errCode=%d, errStr=%s, transaction=%s, openId=%s", resp.errCode, resp.errStr, resp.transaction, resp.openId)
        // Only pay responses reach the strategy; other response types are ignored, but the
        // activity still finishes.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // Success passes 2 with an empty message; each failure passes 3 with a localized
                // message and a distinct third value per error code. When strategy is null,
                // nothing is notified.
                BaseResp.ErrCode.ERR_OK -> {
                    PaymentStrategyFactory.strategy?.onResult(2, "", 0)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    PaymentStrategyFactory.strategy?.onResult(3, BaseApp.gContext.getString(R.string.pay_user_cancel), 2)
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    PaymentStrategyFactory.strategy?.onResult(3, BaseApp.gContext.getString(R.string.pay_failed), 3)
                    recordSignature()
                }
                else -> {
                    PaymentStrategyFactory.strategy?.onResult(3, BaseApp.gContext.getString(R.string.pay_failed), 5)
                    recordSignature()
                }
            }
        }
        // Finishing after every response keeps this entry activity from staying on screen.
        finish()
    }

    companion object {
        const val TAG = "WXPayEntryActivity"
    }
}
