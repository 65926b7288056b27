/*
 * Builds the payment-result query for a super-fans order, sent to the HuyaPayOrder service as
 * queryPayResult. The constructor adds the login ticket, its type, the uid, the order id and a
 * fixed appId to the map from getParams. Unlike the noble query, it sends no time or sign.
 * Responses are read as SuperFansPayResult.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.biz.AppCommon;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.SuperFansPayResult;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class QuerySuperFansPayResult extends PayJsonFunction<SuperFansPayResult> {
    public QuerySuperFansPayResult(GetTimeSignRsp.GetTimeSignRspData orderInfo) {
        super("HuyaPayOrder", "queryPayResult", new HashMap<String, String>());

        Map<String, String> params = getParams();
        // Reading the token once keeps ticket and ticketType from the same token.
        ILoginModel.UdbToken udbToken = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.a());
        MapEx.put(params, "ticket", udbToken.token);
        MapEx.put(params, "ticketType", String.valueOf(udbToken.tokenType));

        MapEx.put(params, "uid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
        // Only the order id is taken from orderInfo, so its time and sign are ignored here.
        MapEx.put(params, "orderId", orderInfo.getOrderId());
        MapEx.put(params, "appId", "YOUR_APP_ID");
    }

    @Override
    public Class<SuperFansPayResult> getResponseType() {
        return SuperFansPayResult.class;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
