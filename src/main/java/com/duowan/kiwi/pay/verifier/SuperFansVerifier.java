/*
 * Completes a super-fans purchase after verification succeeds. The base Verifier copies the
 * returned codes onto the stored parameter and then calls doPayMoney here. doPayMoney starts a
 * SuperFansDoMoneyPay request, which reports its outcome through the delegate.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.SuperFansDoMoneyPayParam;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;
import com.duowan.kiwi.pay.function.SuperFansDoMoneyPay;

public class SuperFansVerifier extends Verifier<SuperFansDoMoneyPayParam> {

    private static final String TAG = "SuperFansVerifier";

    public SuperFansVerifier(DoMoneyPayResponseDelegate<SuperFansDoMoneyPayParam> delegate, SuperFansDoMoneyPayParam doMoneyPayParam) {
        super(delegate, doMoneyPayParam);
    }

    @Override
    protected void doPayMoney(DoMoneyPayResponseDelegate delegate, SuperFansDoMoneyPayParam doMoneyPayParam) {
        // A null delegate or parameter is only logged, and no SuperFansDoMoneyPay request is
        // created.
        if (delegate == null || doMoneyPayParam == null) {
            KLog.error(TAG, "doPayMoney arg error: delegate=%s, moneyPayParam=%s", delegate, doMoneyPayParam);
            return;
        }
        KLog.info(TAG, "doPayMoney");
        new SuperFansDoMoneyPay(doMoneyPayParam, delegate).execute();
    }
}
