/*
 * Sends an order id and a game id to the submitOrderIdGameId action of PayCommon, with method 1,
 * and parses the reply as NobleReportRsp. The request is the same as PayGuardSuccessReport apart
 * from the response type.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.NobleReportRsp;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class PayNobleSuccessReport extends PayJsonFunction<NobleReportRsp> {
    public PayNobleSuccessReport(String orderId, int gameId) {
        super("PayCommon", "submitOrderIdGameId", new HashMap<String, String>());
        Map<String, String> params = getParams();
        MapEx.put(params, "orderId", orderId);
        MapEx.put(params, "gameId", String.valueOf(gameId));
        // traceid is added only when a non-empty trace id exists. getTraceId runs twice, once for
        // the test and once for the value.
        if (!FP.empty(getTraceId())) {
            MapEx.put(params, "traceid", getTraceId());
        }
    }

    @Override
    public Class<NobleReportRsp> getResponseType() {
        return NobleReportRsp.class;
    }

    @Override
    public int getMethod() {

        return 1;
    }
}
