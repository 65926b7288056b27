/*
 * Submits a noble purchase to the PayNobleApp module with the action doPayMoney, copying each
 * field of a NobleDoPayMoneyParam into the request map. Unlike GuardDoMoneyPay, it adds no login
 * ticket here and writes with Map.put directly.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.NobleDoPayMoneyParam;

import java.util.Map;

public class NobleDoMoneyPay extends BaseDoMoneyPay<NobleDoPayMoneyParam> {

    public NobleDoMoneyPay(NobleDoPayMoneyParam param, DoMoneyPayResponseDelegate<NobleDoPayMoneyParam> delegate) {
        super("PayNobleApp", "doPayMoney", param, delegate);
    }

    @Override
    protected void fillParams(Map<String, String> params, NobleDoPayMoneyParam param) {
        params.put("anchorUid", String.valueOf(param.getAnchorUid()));
        params.put("type", param.getType());
        params.put("level", param.getLevel());
        params.put("renewMonth", String.valueOf(param.getRenewMonth()));
        params.put("channelId", String.valueOf(param.getChannelId()));
        params.put("subChannelId", String.valueOf(param.getSubChannelId()));
        params.put("payType", param.getPayType());
        params.put("opSource", param.getOpSource());
        params.put("time", param.getTime());
        params.put("sign", param.getSign());
        params.put("orderId", param.getOrderId());
        params.put("cacode", param.getCaCode());
        params.put("sessionid", param.getSessionId());
        params.put("transmitData", param.getTransmitData());
    }
}
