/*
 * Success event for a charge that pairs the pay strategy used with the charge response; isFinished
 * is final and set to false, so it is always false.
 */
package com.duowan.kiwi.pay.event;

import com.duowan.HUYARECHARGE.ChargeRspData;
import com.duowan.kiwi.pay.paystrategy.PayStrategy;

/**
 * 充值成功事件
 */
public class OnChargeSuccess {

    /**
     * 使用的充值方式
     */
    public final PayStrategy payStrategy;

    /**
     * 充值返回
     */
    public final ChargeRspData chargeRsp;

    /**
     * 流程总成
     */
    public final boolean isFinished = false;

    public OnChargeSuccess(PayStrategy payStrategy, ChargeRspData rsp) {
        this.payStrategy = payStrategy;
        this.chargeRsp = rsp;
    }
}
