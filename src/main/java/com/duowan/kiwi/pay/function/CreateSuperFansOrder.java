/*
 * Creates a super fans order through a time-sign request. When that request returns sign data, it
 * starts SuperFansDoMoneyPay with the super fans parameters and that data, passing the same
 * delegate along. createOrder only logs the parameters before running the time-sign request.
 * Results that reach onResponse are cast to pay response data and forwarded to delegate.onSuccess,
 * and deliverError forwards to delegate.onError.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.http.v2.Function;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.SuperFansDoMoneyPayParam;
import com.duowan.kiwi.pay.entity.SuperFansParams;
import com.duowan.kiwi.pay.event.PayCallback;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 创建订单
 * 负责:向服务器创建订单
 */
public class CreateSuperFansOrder extends Function {

    private DoMoneyPayResponseDelegate delegate;
    private final SuperFansParams superFansParams;

    public CreateSuperFansOrder(SuperFansParams param, DoMoneyPayResponseDelegate delegate) {
        this.superFansParams = param;
        this.delegate = delegate;
    }

    public void createOrder() {
        KLog.info("doReport", "mParam=%s", superFansParams);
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

    class GetTimeSignInner extends GetTimeSign.SuperFans {

        private CreateSuperFansOrder orderCreator;
        private DoMoneyPayResponseDelegate delegate;

        public GetTimeSignInner(CreateSuperFansOrder orderCreator, DoMoneyPayResponseDelegate delegate) {
            this.orderCreator = orderCreator;
            this.delegate = delegate;
        }

        @Override
        public void onResponse(Object response, boolean isRespCache) {
            onTimeSignResult((GetTimeSignRsp) response, isRespCache);
        }

        /**
         * Only a non-null response with non-null data continues. In that case the response is
         * logged, the time-sign event is sent, order creation is reported, the pay start is
         * marked, and the pay request is executed. Any other case calls onError(null). This inner
         * class does not override onError, so the GetTimeSign.SuperFans handler runs instead.
         */
        public void onTimeSignResult(GetTimeSignRsp response, boolean isRespCache) {
            if (response != null) {
                GetTimeSignRsp.GetTimeSignRspData data = response.getData();

                if (data != null) {

                    KLog.info("CreateSuperFansOrder", "onResponse = %s", response);

                    ArkUtils.send(new PayCallback.OnSuperFansGetTimeSign(data));
                    RechargeReporter.getInstance().reportOrderCreateSuccess(data.getOrderId(), getServerUrl());

                    RechargeReporter.getInstance().markDoMoneyPayStart();
                    new SuperFansDoMoneyPay(new SuperFansDoMoneyPayParam(orderCreator.superFansParams, data), delegate).execute();
                    return;
                }
            }
            onError(null);
        }

    }

}
