/*
 * Asks a pay module for the time, sign and order id that later payment and query requests in this
 * package send back. Each nested class fixes the module name. SuperFans starts from the map
 * returned by ExchangeUtils.getTicketParams, and PayJsonFunction adds m and do to that map.
 * Requests use method 0 and inherit the cache key of PayJsonFunction, which is the runtime class
 * name.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.util.ExchangeUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class GetTimeSign extends PayJsonFunction<GetTimeSignRsp> {

    public GetTimeSign(String module) {
        super(module, "getTimeSign", new HashMap<String, String>());
    }

    public GetTimeSign(String module, Map<String, String> params) {
        super(module, "getTimeSign", params);
    }

    @Override
    public Class<GetTimeSignRsp> getResponseType() {

        return GetTimeSignRsp.class;
    }

    @Override
    public int getMethod() {

        return 0;
    }

    public static class Huya extends GetTimeSign {
        public Huya() {
            super("PayHuyaApp");
        }
    }

    public static class Noble extends GetTimeSign {
        public Noble() {
            super("PayNobleApp");
        }
    }

    public static class Guard extends GetTimeSign {
        public Guard() {
            super("PayGuardApp");
        }
    }

    public static class SuperFans extends GetTimeSign {
        public SuperFans() {
            super("HuyaPayCommon", ExchangeUtils.getTicketParams());
        }
    }

    public static class YB extends GetTimeSign {
        public YB() {
            super("HuyaPayBean");
        }
    }
}
