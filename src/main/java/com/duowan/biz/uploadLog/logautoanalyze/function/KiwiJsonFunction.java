package com.duowan.biz.uploadLog.logautoanalyze.function;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;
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
    private final static TransporterHolder.ApiStatProxy apiStatProxy = new TransporterHolder.ApiStatProxy(new MtpVolleyTransporter(), false);

    public KiwiJsonFunction(Map<String, String> params) {
        super(params);
        setFunctionExecutor(apiStatProxy);
    }

    @Override
    public Class<T> getResponseType() {
        // The response class is resolved from the type argument given to KiwiJsonFunction, e.g.
        // AddFeedBackRsp for AddFeedBack.
        return (Class) getSuperclassTypeParameter(getClass(), KiwiJsonFunction.class);
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return apiStatProxy;
    }

    /**
     * The feedback server's address for one of its functions: the server that a debug build's
     * socket-proxy setting names (NSInnerConfig), if any, else the given fixed address.
     */
    public static String feedbackUrl(String fixedUrl) {
        String proxy = NSInnerConfig.getInstance().getServerUrl();
        return proxy != null ? proxy + "/feedback" + fixedUrl.substring(fixedUrl.lastIndexOf('/')) : fixedUrl;
    }
}
