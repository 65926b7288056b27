/*
 * Alipay strategy that adds recordSignature, which logs the result of AppUtils.a for the app's own
 * package. When the package lookup throws NameNotFoundException, it logs a warning and the stack
 * trace instead of failing.
 */
package com.duowan.kiwi.pay.paystrategy;

import android.content.pm.PackageManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;

public class AlipayStrategy extends PayStrategy {
    final void recordSignature() {
        try {
            KLog.info("AlipayStrategy", "recordSignature: %s", AppUtils.a(BaseApp.gContext, BaseApp.gContext.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            KLog.warn("AlipayStrategy", "get app signature fail");
            e.printStackTrace();
        }
    }

}
