package com.duowan.biz.uploadLog.logautoanalyze.function;

import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.http.VolleyTransporter;
import com.duowan.ark.http.v2.json.JsonFunction;
import com.duowan.biz.wup.TransporterHolder;

import java.util.Map;

/**
 * 基于Json的Function的基类
 */
public abstract class KiwiJsonFunction<T> extends JsonFunction<T> {
    /**
     * One static proxy wraps a single VolleyTransporter, and every KiwiJsonFunction instance
     * shares it.
     */
    private final static TransporterHolder.ApiStatProxy apiStatProxy = new TransporterHolder.ApiStatProxy(new VolleyTransporter(), false);

    public KiwiJsonFunction(Map<String, String> params) {
        super(params);
        setFunctionExecutor(apiStatProxy);
    }

    @Override
    public Class<T> getResponseType() {
        // The response class is resolved from the type argument given to KiwiJsonFunction, e.g.
        // AddFeedBackRsp for AddFeedBack.
        return (Class) resolveTypeArgument(getClass(), KiwiJsonFunction.class);
    }

    @Override
    protected HttpTransporter initDefaultTransporter() {
        return apiStatProxy;
    }
}
