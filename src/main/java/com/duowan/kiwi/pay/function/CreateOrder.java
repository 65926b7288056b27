/*
 * Creates a bean purchase order. It first runs a time-sign request, then starts DoMoneyPayFunction
 * with the pay info and the returned sign data. The delegate, typed on DoMoneyPayParam, is shared
 * down the chain. It receives the new order id through onMessage before the pay request starts,
 * and it gets onError through deliverError for any time-sign failure.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.http.v2.Function;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.PayInfoParam;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

/**
 * 创建订单
 */
public class CreateOrder extends Function {

    private final PayInfoParam payInfoParam;
    private DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate;

    public CreateOrder(PayInfoParam payInfoParam, DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate) {
        this.payInfoParam = payInfoParam;
        this.delegate = delegate;
    }


    public void createOrder() {
        // Purchase type follows the bean type: 1 gives "2", 2 gives "3", and any other value, such
        // as 0, is reported as "undefine".
        String purchaseType = "undefine";
        if (payInfoParam.getBeanType() == 1) {
            purchaseType = "2";
        } else if (payInfoParam.getBeanType() == 2) {
            purchaseType = "3";
        }
        String payType = payInfoParam.getPayType();
        RechargeReporter.getInstance().startRecharge(purchaseType, payType);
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

    class GetTimeSignInner extends GetTimeSign.Huya {

        private CreateOrder orderCreator;
        private DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate;

        public GetTimeSignInner(CreateOrder orderCreator, DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate) {
            this.orderCreator = orderCreator;
            this.delegate = delegate;
        }

        @Override
        public void onResponse(Object response, boolean isRespCache) {
            onTimeSignResult((GetTimeSignRsp) response, isRespCache);
        }

        public void onTimeSignResult(GetTimeSignRsp response, boolean isRespCache) {
            KLog.info("CreateOrder", "[GetTimeSignInner-onResponse] response=%s", response);
            // A null response or null data is logged and handled like a request error with a null
            // exception, so the delegate still gets onError.
            if (response == null || response.getData() == null) {
                KLog.error("CreateOrder", "response invalid");
                onError(null);
                return;
            }
            GetTimeSignRsp.GetTimeSignRspData data = response.getData();


            // Reporting and the pay-start mark come before onMessage, and onMessage comes before
            // the pay request is executed, so the delegate has the order id before the pay request
            // starts.
            RechargeReporter.getInstance().reportOrderCreateSuccess(data.getOrderId(), getServerUrl());
            RechargeReporter.getInstance().markDoMoneyPayStart();

            delegate.onMessage(data.getOrderId());
            // 开始支付流程.
            new DoMoneyPayFunction(orderCreator.payInfoParam, data, delegate).execute();
        }

        @Override
        public void onError(DataException error) {
            KLog.info("CreateOrder", "[GetTimeSignInner-onError] error=%s", error);
            // When no WupError is found in the error, including the null passed for an invalid
            // response, the report uses 1000.
            WupError wupError = AppUtils.getWupError(error);
            RechargeReporter.getInstance().reportOrderCreateError(wupError != null ? wupError.code : 1000, getServerUrl());
            orderCreator.deliverError(error);// 这里send出去，通知充值流程结束
        }

    }

}
