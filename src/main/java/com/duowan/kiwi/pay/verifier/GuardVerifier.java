/*
 * Completes a guard purchase after verification succeeds. The base Verifier copies the returned
 * codes onto the stored parameter and then calls doPayMoney here. doPayMoney starts a
 * GuardDoMoneyPay request that answers through the delegate.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.GuardDoPayMoneyParam;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;
import com.duowan.kiwi.pay.function.GuardDoMoneyPay;

public class GuardVerifier extends Verifier<GuardDoPayMoneyParam> {

    private static final String TAG = "GuardVerifier";

    public GuardVerifier(DoMoneyPayResponseDelegate<GuardDoPayMoneyParam> delegate, GuardDoPayMoneyParam doMoneyPayParam) {
        super(delegate, doMoneyPayParam);
    }

    @Override
    protected void doPayMoney(DoMoneyPayResponseDelegate delegate, GuardDoPayMoneyParam doMoneyPayParam) {
        // A null delegate or parameter is only logged, and no payment request is sent.
        if (delegate == null || doMoneyPayParam == null) {
            KLog.error(TAG, "doPayMoney arg error: delegate=%s, moneyPayParam=%s", delegate, doMoneyPayParam);
            return;
        }
        KLog.info(TAG, "doPayMoney");
        new GuardDoMoneyPay(doMoneyPayParam, delegate).execute();
    }
}
