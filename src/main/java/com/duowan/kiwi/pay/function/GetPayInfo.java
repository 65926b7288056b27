/*
 * Requests pay info for one pay module and bean type. The constructor adds beanType, typeSign "1"
 * and the current uid to the m and do fields set by PayJsonFunction. Replies use a custom 30
 * minute cache keyed by module and bean type, so Huya requests for different bean types are cached
 * apart. The nested Huya, Noble and Guard classes pick the module, and Noble and Guard fix the
 * bean type at 0.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.PayInfoRsp;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public abstract class GetPayInfo extends PayJsonFunction<PayInfoRsp> {

    /**
     * Kept as an int only to build the cache key; the request map holds its string form.
     */
    private final int beanType;
    private final String module;

    public GetPayInfo(int beanType, String module) {
        super(module, "getPayInfo", new HashMap<String, String>());
        this.beanType = beanType;
        this.module = module;
        Map<String, String> params = getParams();
        MapEx.put(params, "beanType", String.valueOf(beanType));
        MapEx.put(params, "typeSign", String.valueOf(1));
        MapEx.put(params, "uid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
    }

    @Override
    public String getCacheKey() {

        // Huya(2) gives "PayHuyaApp_getPayInfo_2", and Noble gives "PayNobleApp_getPayInfo_0".
        return String.format("%s_%s_%d", module, "getPayInfo", beanType);
    }

    @Override
    public Class<PayInfoRsp> getResponseType() {

        return PayInfoRsp.class;
    }

    @Override
    public long getCacheExpireTimeMillis() {

        // 1800000 ms is 30 minutes, shared with the refresh time.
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

    public static class Huya extends GetPayInfo {
        public Huya(int beanType) {
            super(beanType, "PayHuyaApp");
        }
    }

    public static class Noble extends GetPayInfo {
        public Noble() {
            super(0, "PayNobleApp");
        }
    }

    public static class Guard extends GetPayInfo {
        public Guard() {
            super(0, "PayGuardApp");
        }
    }
}
