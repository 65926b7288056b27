/*
 * Runs the plain money payment after verification succeeds. Once the base Verifier has set the
 * cacode and session id on the parameter, doPayMoney wraps the parameter and delegate in a
 * DoMoneyPayFunction and executes it straight away.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.function.DoMoneyPayFunction;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;

public class PayVerifier extends Verifier<DoMoneyPayParam> {

    public PayVerifier(DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate, DoMoneyPayParam doMoneyPayParam) {
        super(delegate, doMoneyPayParam);
    }

    @Override
    protected void doPayMoney(DoMoneyPayResponseDelegate delegate, DoMoneyPayParam doMoneyPayParam) {
        DoMoneyPayFunction doMoneyPayFunction = new DoMoneyPayFunction(doMoneyPayParam, delegate);
        doMoneyPayFunction.execute();
    }
}
