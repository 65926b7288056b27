/*
 * JSON request base for the feedback module. Every instance shares one static executor, an
 * ApiStatProxy around a MtpVolleyTransporter, set in the constructor. getResponseType gets the
 * response class from the type argument the runtime subclass binds to FeedbackJsonFunction, using
 * JsonFunction.getSuperclassTypeParameter.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

import java.util.Map;

/**
 * 用于Feedback库的网络请求
 *
 * @param <T> 响应类型
 */
public abstract class FeedbackJsonFunction<T> extends JsonFunction<T> {


    public final static TransporterHolder.ApiStatProxy defaultExecutor = new TransporterHolder.ApiStatProxy(
            new MtpVolleyTransporter(), false);

    @Override
    public Class<T> getResponseType() {
        return (Class<T>) JsonFunction.getSuperclassTypeParameter(getClass(), FeedbackJsonFunction.class);
    }

    public FeedbackJsonFunction(Map<String, String> params) {
        super(params);
        setFunctionExecutor(defaultExecutor);
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }

}
