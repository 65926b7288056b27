/*
 * Sends the current uid to the isForbidYBPay action of HuyaPayCommon and parses the reply as
 * ForbidYBRsp, using method 0. It keeps the empty onResponse and onError inherited from
 * PayJsonFunction.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.ForbidYBRsp;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;

public class IsForbidYBPay extends PayJsonFunction<ForbidYBRsp> {

    public IsForbidYBPay() {
        super("HuyaPayCommon", "isForbidYBPay", new HashMap<String, String>());
        getParams().put("uid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
    }

    @Override
    public Class<ForbidYBRsp> getResponseType() {

        return ForbidYBRsp.class;
    }

    @Override
    public int getMethod() {

        return 0;
    }
}
