/*
 * Builds the query for a noble purchase's payment result. The constructor fills the map from
 * getParams with the login ticket, its type and the yyUid, then copies the order id, time and sign
 * from the order info. Responses are read as NoblePayResult. The class is abstract, so only a
 * subclass can be created.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.biz.AppCommon;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.NoblePayResult;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

public abstract class QueryNoblePayResult extends PayJsonFunction<NoblePayResult> {
    public QueryNoblePayResult(GetTimeSignRsp.GetTimeSignRspData orderInfo) {
        super("PayNobleApp", "queryPayResult", new HashMap<String, String>());

        Map<String, String> params = getParams();
        // The token is read once and feeds both ticket and ticketType, so the two always come from
        // the same token.
        ILoginModel.UdbToken udbToken = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.a());
        params.put("ticket", udbToken.token);
        params.put("ticketType", String.valueOf(udbToken.tokenType));
        params.put("yyUid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));

        // These three values are passed through unchanged, and orderInfo must be non-null or the
        // constructor throws NullPointerException.
        params.put("orderId", orderInfo.getOrderId());
        params.put("time", String.valueOf(orderInfo.getTime()));
        params.put("sign", orderInfo.getSign());
    }

    @Override
    public Class<NoblePayResult> getResponseType() {
        return NoblePayResult.class;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
