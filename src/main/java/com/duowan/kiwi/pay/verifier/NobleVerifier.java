/*
 * Completes a noble purchase after verification succeeds. The base Verifier copies the returned
 * codes onto the stored parameter and then calls doPayMoney here. doPayMoney starts a
 * NobleDoMoneyPay request that answers through the delegate.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.NobleDoPayMoneyParam;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;
import com.duowan.kiwi.pay.function.NobleDoMoneyPay;

public class NobleVerifier extends Verifier<NobleDoPayMoneyParam> {

    private static final String TAG = "NobleVerifier";

    public NobleVerifier(DoMoneyPayResponseDelegate<NobleDoPayMoneyParam> delegate, NobleDoPayMoneyParam doMoneyPayParam) {
        super(delegate, doMoneyPayParam);
    }

    @Override
    protected void doPayMoney(DoMoneyPayResponseDelegate delegate, NobleDoPayMoneyParam doMoneyPayParam) {
        // A null delegate or parameter is only logged, and no payment request is sent.
        if (delegate == null || doMoneyPayParam == null) {
            KLog.error(TAG, "doPayMoney arg error: delegate=%s, moneyPayParam=%s", delegate, doMoneyPayParam);
            return;
        }
        KLog.info(TAG, "doPayMoney");
        new NobleDoMoneyPay(doMoneyPayParam, delegate).execute();
    }
}
