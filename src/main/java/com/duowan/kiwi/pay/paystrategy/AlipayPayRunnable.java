/*
 * Runs one Alipay payment and turns its outcome into a PayCallback event and a RechargeReporter
 * result. The caller fills the four fields before running it, and when needDecode is set the URL
 * is first decoded through the strategy. An empty URL or an empty SDK result ends with a failure
 * event. Otherwise the result status picks success, user cancel, in progress or generic failure.
 */
package com.duowan.kiwi.pay.paystrategy;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.base.impl.R;
import com.duowan.kiwi.pay.entity.AliPayResult;
import com.duowan.kiwi.pay.event.PayCallback;
import com.duowan.kiwi.pay.function.RechargeReporter;
import com.dallevex.mtp.utils.DecimalUtils;

class AlipayPayRunnable implements Runnable {

    /**
     * When true, payUrl goes through PayStrategy.decodeUrl, which yields null for empty or
     * undecodable input.
     */
    boolean needDecode;

    String payUrl;

    Activity activity;

    AlipayStrategy strategy;

    @Override
    public void run() {
        final String payRspStr = needDecode ? strategy.decodeUrl(payUrl) : payUrl;
        KLog.info("AlipayStrategy", "[AlipayStrategy] payRspStr=%s", payRspStr);
        // Covers both an empty payUrl and a failed decode, since decodeUrl returns null in that
        // case.
        if (TextUtils.isEmpty(payRspStr)) {
            KLog.error("AlipayStrategy", "[AlipayStrategy] payUrl is empty payUrl=%s", payRspStr);
            ArkUtils.send(new PayCallback.OnRechargeFail(-4, activity.getString(R.string.recharge_fail)));
            RechargeReporter.getInstance().reportPayResult(1004);
            return;
        }
        PayTask alipayTask = new PayTask(activity);
        String payResultStr = alipayTask.pay(payRspStr, true);
        if (TextUtils.isEmpty(payResultStr)) {
            KLog.info("AlipayStrategy", "[AlipayStrategy] RECHARGE_FAIL payRspStr=%s", payRspStr);
            ArkUtils.send(new PayCallback.OnRechargeFail(-4, activity.getString(R.string.recharge_fail)));
            RechargeReporter.getInstance().reportPayResult(1002);
            return;
        }
        AliPayResult aliPayResult = new AliPayResult(payResultStr);
        KLog.info("AlipayStrategy", "payResult=%s", aliPayResult);
        String resultCode = aliPayResult.getResultStatus();

        // Statuses are compared as strings with the literal first, so a null status falls through
        // to the generic failure branch.
        if ("9000".equals(resultCode)) {
            RechargeReporter.getInstance().reportPayFailure();
            ArkUtils.send(new PayCallback.OnRechargeSuccess());
        } else if ("6001".equals(resultCode)) {
            RechargeReporter.getInstance().reportPayTime2(2, 1001);
            ArkUtils.send(new PayCallback.OnRechargeFail(-5, BaseApp.gContext.getString(R.string.recharge_user_cancel)));
        } else if ("8000".equals(resultCode)) {
            RechargeReporter.getInstance().reportPayResult(8000);
            ArkUtils.send(new PayCallback.OnRechargeFail(3, BaseApp.gContext.getString(R.string.recharge_doing)));
        } else {
            // Any other status is reported by its numeric value, and a non-numeric status is
            // reported as 1003.
            RechargeReporter.getInstance().reportPayResult(DecimalUtils.safelyParseInt(resultCode, 1003));
            KLog.info("AlipayStrategy", "[AlipayStrategy] RECHARGE_FAIL payRspStr=%s, payResult=%s", payRspStr, aliPayResult);
            ArkUtils.send(new PayCallback.OnRechargeFail(-4, activity.getString(R.string.recharge_fail)));
            // The app signature is logged only on this generic failure path.
            strategy.recordSignature();
        }
    }
}
