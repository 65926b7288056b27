/*
 * Handles payment results sent from the React Native side through a bridge module registered as
 * FIGSpeedPay. On a successful payment it refreshes first-pay gifts and then branches on the
 * numeric tab value. Both the play-time tab and the speed-up tab query pay privileges again. The
 * play-time branch also reloads the cloud game privilege, and the speed-up branch reports a
 * pay_success page event.
 */
package com.dallevex.fig.launch.rn.module.busi

import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.wup.model.api.IReportModule
import com.facebook.common.internal.ImmutableMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dallevex.fig.home.gametime.FigGameTimeModule
import com.dallevex.fig.payorder.IPayOrderModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.number.NumberEx

class FIGSpeedPay(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val TAG = "FIGSpeedPay"
    }

    /**
     * Scripts find this module by the TAG string, so changing TAG changes the name JavaScript has
     * to use.
     */
    override fun getName(): String {
        return TAG
    }

    /**
     * 更新充值结果
     */
    @ReactMethod
    fun updatePayResult(map: ReadableMap) {
        KLog.info(TAG, map.toString())

        // If pay_result is false, the call does nothing beyond the log line above.
        val result = map.getBoolean("pay_result")
        if (result) {
            ServiceCenter.getService(IPayOrderModule::class.java).fetchFirstPayGifts()
            // The tab string is parsed with -1 passed as the fallback argument. A tab that matches
            // neither constant only logs.
            if (NumberEx.parseInt(map.getString("tab"), -1) == IPayOrderModule.PAY_ACTIVITY_GOTO_PLAYTIME) {
                //玩时
                ServiceCenter.getService(IPayOrderModule::class.java).queryPayPrivilege()
                FigGameTimeModule.getCloudGameUserGamePrivilege()
            } else if (NumberEx.parseInt(map.getString("tab"), -1) == IPayOrderModule.PAY_ACTIVITY_GOTO_SPEED) {
                //提速
                ServiceCenter.getService(IPayOrderModule::class.java).queryPayPrivilege()
                ServiceCenter.getService(IReportModule::class.java).eventWithProps("sys/pageshow/pay_success", ImmutableMap.of("uid", "${WupHelper.getUserId().lUid}", "item_name", map.getString("pay_name")))
            } else {
                KLog.info(TAG, "出错了")
            }
        }
    }
}
