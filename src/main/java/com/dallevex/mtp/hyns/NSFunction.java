/*
 * Adapts one NSMethod to the transporter's HttpParams. Every request getter reads
 * method.getRequest(), and the body is encoded when it is asked for. The answer goes back to the
 * same method, which decodes it into an NSResponse. Retry, timeout and priority values are fixed,
 * and the DataListener callbacks do nothing unless a subclass overrides them.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.http.Request;

import java.util.Map;

/**
 * One call of an NS interface method on its way through a transporter: it describes the method's
 * request as HttpParams and reads the answer through the method; statistics hooks (NSStat) are
 * handed it.
 */
public abstract class NSFunction<T> implements HttpParams, DataListener<T> {

    protected final NSMethod method;
    protected final NSTransporter transporter;
    /**
     * Size of the last encoded body: zero until encodeBody has run, and zero when the request has
     * no body.
     */
    private int bodyLength;

    public NSFunction(NSMethod method, NSTransporter transporter) {
        this.method = method;
        this.transporter = transporter;
    }

    /**
     * Encodes afresh on each call, because NSRequest.getBody runs its encoder every time; getBody
     * goes through here so that bodyLength matches the bytes just handed out.
     */
    public byte[] encodeBody() {
        byte[] body = method.getRequest().getBody();
        bodyLength = body == null ? 0 : body.length;
        return body;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    @SuppressWarnings("unchecked")
    public NSResponse<T> onReadResponse(NetworkResult result) throws DataException {
        return (NSResponse<T>) method.readResponse(new NSResult((NetworkResponse) result.mRsp), this);
    }

    @Override
    public void onResponse(T response, boolean fromCache) {
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
    }

    @Override
    public void onProducerEvent(int eventId) {
    }

    @Override
    public byte[] getBody() {
        return encodeBody();
    }

    @Override
    public int getBackoffMultiplier() {
        return 1;
    }

    @Override
    public String getBodyContentType() {
        return method.getRequest().getContentType();
    }

    @Override
    public String getCacheKey() {
        // The key may be read from the request, so it is built first.
        method.getRequest();
        return String.valueOf(method.getCacheKey());
    }

    @Override
    public String getCgi() {
        return method.getRequest().getPath();
    }

    @Override
    public Map<String, String> getHeaders() {
        return method.getRequest().getHeaders();
    }

    @Override
    public int getMaxRetryTimes() {
        // The transporter reads these fixed values: one retry, a 10000 ms timeout and a 5000 ms
        // timeout increment.
        return 1;
    }

    @Override
    public int getMethod() {
        return method.getRequest().getMethod();
    }

    @Override
    public Map<String, String> getParams() {
        // No form parameters; the request's content travels only through getBody.
        return null;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public String getReportId() {
        return getCgi();
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    @Override
    public int getTimeoutIncrement() {
        return 5000;
    }

    /**
     * The request's address followed by its path ("/servant/func" for WUP).
     */
    @Override
    public String getUrl() {
        NSRequest request = method.getRequest();
        String url = request.getUrl();
        String path = request.getPath();
        if (path == null || path.isEmpty()) {
            return url;
        }
        return (url.endsWith("/") ? url.substring(0, url.length() - 1) : url) + path;
    }

    @Override
    public void updateCurrentRetryTimes(int retryTimes) {
    }
}
