/*
 * Starts a noble purchase in two chained requests. createOrder opens a recharge report and runs
 * the inner time-sign request; when that request returns sign data, it starts NobleDoMoneyPay with
 * the noble parameters plus that data. The same delegate is passed down the chain, so it receives
 * the pay outcome. Every time-sign failure goes back through deliverError to delegate.onError.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.http.v2.Function;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.NobleDoPayMoneyParam;
import com.duowan.kiwi.pay.entity.NobleParam;
import com.duowan.kiwi.pay.event.PayCallback;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

public class CreateNobleOrder extends Function {

    private final NobleParam nobleParam;
    private DoMoneyPayResponseDelegate delegate;

    public CreateNobleOrder(NobleParam param, DoMoneyPayResponseDelegate delegate) {
        nobleParam = param;
        this.delegate = delegate;
    }

    public void createOrder() {
        KLog.info("doReport", "mNobleParam=%s", nobleParam);
        // Purchase type "4" and the noble pay type open the recharge report before any request is
        // sent.
        RechargeReporter.getInstance().startRecharge("4", nobleParam.getPayType());
        new GetTimeSignInner(this, delegate).execute();
    }

    @Override
    public void onResponse(Object response, boolean isRespCache) {
        deliverResult((DoMoneyPayRsp.DoMoneyPayRspData) response, isRespCache);
    }

    public void deliverResult(DoMoneyPayRsp.DoMoneyPayRspData response, boolean isRespCache) {
        delegate.onSuccess(response, isRespCache);
    }

    @Override
    public void deliverError(DataException error) {
        delegate.onError(error);
    }


    class GetTimeSignInner extends GetTimeSign.Noble {

        private CreateNobleOrder orderCreator;
        private DoMoneyPayResponseDelegate delegate;

        public GetTimeSignInner(CreateNobleOrder orderCreator, DoMoneyPayResponseDelegate delegate) {
            this.orderCreator = orderCreator;
            this.delegate = delegate;
        }

        @Override
        public void onResponse(Object response, boolean isRespCache) {
            onTimeSignResult((GetTimeSignRsp) response, isRespCache);
        }

        /**
         * Both the response and its data must be non-null; otherwise the flow falls through to
         * onError(null). With data present, the steps run in order: the event is sent, order
         * creation is reported with its order id, the pay start is marked, and only then is the
         * pay request executed.
         */
        public void onTimeSignResult(GetTimeSignRsp response, boolean isRespCache) {
            if (response != null) {
                GetTimeSignRsp.GetTimeSignRspData data = response.getData();

                if (data != null) {
                    ArkUtils.send(new PayCallback.OnNobleGetTimeSign(data));

                    RechargeReporter.getInstance().reportOrderCreateSuccess(data.getOrderId(), getServerUrl());
                    // 准备支持开始支付流.
                    RechargeReporter.getInstance().markDoMoneyPayStart();
                    new NobleDoMoneyPay(new NobleDoPayMoneyParam(orderCreator.nobleParam, data), delegate).execute();
                    return;
                }
            }
            onError(null);
        }

        @Override
        public void onError(DataException error) {
            // A null error, such as the one passed for an invalid response, is reported with 1000
            // when no WupError is found.
            WupError wupError = AppUtils.getWupError(error);
            RechargeReporter.getInstance().reportOrderCreateError(wupError != null ? wupError.code : 1000, getServerUrl());
            orderCreator.deliverError(error);// 这里send出去，通知充值流程结束
        }

    }


}
