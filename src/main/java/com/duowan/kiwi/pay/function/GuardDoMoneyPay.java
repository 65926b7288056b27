/*
 * Submits a guard purchase to the PayGuardApp module with the action doPayMoney. It fills the
 * request map from a GuardDoPayMoneyParam and passes the delegate to its superclass.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.biz.AppCommon;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.GuardDoPayMoneyParam;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.Map;

public class GuardDoMoneyPay extends BaseDoMoneyPay<GuardDoPayMoneyParam> {

    public GuardDoMoneyPay(GuardDoPayMoneyParam param, DoMoneyPayResponseDelegate<GuardDoPayMoneyParam> delegate) {

        super("PayGuardApp", "doPayMoney", param, delegate);
    }

    @Override
    protected void fillParams(Map<String, String> params, GuardDoPayMoneyParam param) {
        ILoginModel.UdbToken udbToken = ServiceCenter.getService(ILoginComponent.class)
                .getLoginModule().getToken(AppCommon.getAppId());

        MapEx.put(params, "ticket", udbToken.token);
        MapEx.put(params, "ticketType", String.valueOf(udbToken.tokenType));

        MapEx.put(params, "uid", String.valueOf(param.getAnchorUid()));
        MapEx.put(params, "guardUid", String.valueOf(param.getSubChannelId()));
        // Days are months times 30, so 3 months sends serviceDays "90" while buyWay carries the
        // raw month count "3".
        MapEx.put(params, "serviceDays", String.valueOf(param.getMonth() * 30));
        MapEx.put(params, "channelId", String.valueOf(param.getChannelId()));
        MapEx.put(params, "payType", param.getPayType());
        MapEx.put(params, "paySource", "app");
        MapEx.put(params, "buyWay", String.valueOf(param.getMonth()));
        // time, sign and orderId are stored as the parameter object returns them, with no
        // conversion.
        MapEx.put(params, "time", param.getTime());
        MapEx.put(params, "sign", param.getSign());
        MapEx.put(params, "orderId", param.getOrderId());
        MapEx.put(params, "cacode", param.getCaCode());
        MapEx.put(params, "sessionid", param.getSessionId());
    }
}
