/*
 * Base class for pay module JSON requests. The constructor keeps the parameter map and writes the
 * module and action into it as m and do. getServerUrl returns the configured pay URL or a default.
 * The response and error hooks are empty, and the cache key is the runtime class name. getTraceId
 * gives subclasses the trace id of the current live.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.hiido.api.IHuyaReportModule;
import com.duowan.biz.json.JsonConstants;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.port.ILiveInfoForPay;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

public abstract class PayJsonFunction<T> extends KiwiJsonFunction<T> implements JsonConstants.Pay {
    public PayJsonFunction(String module, String action, Map<String, String> parameters) {

        // A null map is replaced by an empty HashMap, so the puts below always have a target.
        super(parameters == null ? new HashMap<String, String>() : parameters);

        // These are written after the caller's map is taken, so any do or m already in it is
        // overwritten.
        getParams().put("do", action);
        getParams().put("m", module);
    }

    @Override
    public String getServerUrl() {
        String url = "https://pay.example/index.php";
        String payUrl = ServiceCenter.getService(IExchangeModule.class).getConfigPayUrl();
        if (!FP.empty(payUrl)) {
            // The configured URL replaces the default as a whole, with no query appended, since m
            // and do travel in the parameters.
            url = payUrl;
        }
        KLog.info("PayJsonFunction", "getServerUrl return %s", url);
        return url;
    }

    @Override
    public void onError(DataException error) {

    }

    @Override
    public void onResponse(T response, boolean isCache) {

    }

    @Override
    public String getCacheKey() {
        // All instances of one class share one key unless a subclass overrides it. For example,
        // every GetTimeSign.Huya uses its nested class name.
        return getClass().getName();
    }

    /**
     * Returns the join-channel trace id for the current live id. A live id of -1 skips the lookup.
     * An empty result, or the text "null" in any letter case, becomes "".
     */
    protected String getTraceId() {
        long liveId = ServiceCenter.getService(ILiveInfoForPay.class).getLiveId();
        String traceId = liveId != -1 ? ServiceCenter.getService(IHuyaReportModule.class).getJoinChannerTraceId(liveId) : "";
        if (!FP.empty(traceId)) {
            if (!"null".equals(traceId.toLowerCase())) {
                return traceId;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public String getFuncPath() {
        return "";
    }
}
