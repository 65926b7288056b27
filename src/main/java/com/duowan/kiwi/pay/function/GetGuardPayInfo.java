/*
 * Fetches pay info for the PayGuardApp module, with PayInfoRsp as the response type, method 0 and
 * a custom 30 minute cache. Every instance shares the fixed cache key "GetGuardPayInfo", so a
 * cached reply does not vary with the uid that Guard adds. The nested Guard class is the concrete
 * request with its query fields.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.PayInfoRsp;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;

public abstract class GetGuardPayInfo extends PayJsonFunction<PayInfoRsp> {



    public GetGuardPayInfo(String module) {
        super(module, "getPayInfo", new HashMap<String, String>());
    }

    @Override
    public Class<PayInfoRsp> getResponseType() {
        return PayInfoRsp.class;
    }


    @Override
    public long getCacheExpireTimeMillis() {
        // 1800000 ms is 30 minutes, and the refresh time below uses the same value.
        return 1800000;
    }

    @Override
    public long getCacheRefreshTimeMillis() {
        return 1800000;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public boolean shouldUseCustomCache() {
        return true;
    }

    @Override
    public String getCacheKey() {
        return "GetGuardPayInfo";
    }

    public static class Guard extends GetGuardPayInfo {

        public Guard() {
            super("PayGuardApp");
            // m and do repeat the values the superclass constructor already wrote. typeSign is
            // fixed to "1", and uid is read when the request is built.
            getParams().put("m", "PayGuardApp");
            getParams().put("do", "getPayInfo");
            getParams().put("typeSign", String.valueOf(1));
            getParams().put("uid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
        }
    }

}
