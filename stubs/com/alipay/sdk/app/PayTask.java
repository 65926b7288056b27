/*
 * Stand-in for the Alipay payment SDK (a billing service, not rebuilt). No payment can be made:
 * every order answers unpaid, with the SDK's "order payment failed" status.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={payment service unavailable};result={}";
    }
}
