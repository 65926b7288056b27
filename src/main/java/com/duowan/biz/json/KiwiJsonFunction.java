/*
 * Base for JSON requests that all run through one shared ApiStatProxy wrapping a
 * MtpVolleyTransporter. The constructor installs it as the executor and initDefaultTransporter
 * returns the same instance, so every subclass shares it. getResponseType derives the result class
 * from the subclass's type argument.
 */
package com.duowan.biz.json;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;
import com.duowan.ark.http.v2.json.JsonFunction;
import com.duowan.biz.wup.TransporterHolder;

import java.util.Map;

public abstract class KiwiJsonFunction<T> extends JsonFunction<T> {

    public static final TransporterHolder.ApiStatProxy EXECUTOR = new TransporterHolder.ApiStatProxy(new MtpVolleyTransporter(), false);

    public KiwiJsonFunction(Map<String, String> params) {
        super(params);
        setFunctionExecutor(EXECUTOR);
    }

    @Override
    public Class<T> getResponseType() {
        return (Class) getSuperclassTypeParameter(getClass(), KiwiJsonFunction.class);
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return EXECUTOR;
    }
}
