/*
 * Sends an order id and a game id to the submitOrderIdGameId action of PayCommon, with method 1,
 * and parses the reply as GuardReportRsp. A trace id for the current live is added when one
 * exists.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.GuardReportRsp;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class PayGuardSuccessReport extends PayJsonFunction<GuardReportRsp> {
    public PayGuardSuccessReport(String orderId, int gameId) {
        super("PayCommon", "submitOrderIdGameId", new HashMap<String, String>());
        Map<String, String> params = getParams();
        MapEx.put(params, "orderId", orderId);
        MapEx.put(params, "gameId", String.valueOf(gameId));
        // traceid is sent only when getTraceId is non-empty. getTraceId is queried twice, once for
        // the test and once for the value.
        if (!FP.empty(getTraceId())) {
            MapEx.put(params, "traceid", getTraceId());
        }
    }

    @Override
    public Class<GuardReportRsp> getResponseType() {

        return GuardReportRsp.class;
    }

    @Override
    public int getMethod() {

        return 1;
    }
}
