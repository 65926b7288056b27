/*
 * Queries the queryPayResult action of PayGuardApp for a guard order, with method 0, parsing the
 * reply as GuardPayResult. It sends the login ticket and the user's uid as guardUid. It also sends
 * the order id, time and sign from an earlier time-sign reply, so that reply must exist before
 * this request is built. The class is abstract, so subclasses supply the reply handling.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.biz.AppCommon;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.GuardPayResult;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

public abstract class QueryGuardPayResult extends PayJsonFunction<GuardPayResult> {

    public QueryGuardPayResult(GetTimeSignRsp.GetTimeSignRspData getTimeSignRspData) {

        super("PayGuardApp", "queryPayResult", new HashMap<String, String>());

        Map<String, String> params = getParams();
        // The token is looked up with this app's id; its token and tokenType become the ticket
        // fields.
        ILoginModel.UdbToken udbToken = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId());
        params.put("ticket", udbToken.token);
        params.put("ticketType", String.valueOf(udbToken.tokenType));
        // guardUid comes from the base info of the user info module, not from the login module
        // that other requests here use for uid.
        params.put("guardUid", String.valueOf(ServiceCenter.getService(IUserInfoModule.class).getUserBaseInfo().getUid()));
        params.put("orderId", getTimeSignRspData.getOrderId());
        // time is converted with String.valueOf, while orderId and sign are sent exactly as the
        // time-sign reply returned them.
        params.put("time", String.valueOf(getTimeSignRspData.getTime()));
        params.put("sign", getTimeSignRspData.getSign());
    }

    @Override
    public Class<GuardPayResult> getResponseType() {

        return GuardPayResult.class;
    }

    @Override
    public int getMethod() {

        return 0;
    }


}
