/*
 * Wraps an HttpParams so that every request property comes from the delegate except the retry
 * limit and the timeout. The timeout grows with the retry number passed to
 * updateCurrentRetryTimes, starting from a base read once in the constructor. getMaxRetryTimes
 * reports zero, while the delegate's own limit is still available through
 * getDelegateMaxRetryTimes.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.http.Request;

import java.util.Map;

public class CustRetryTimeRequestDelegate implements HttpParams {


    public int currentRetryTimes = 0;

    public int baseTimeout;

    public HttpParams delegate;

    public CustRetryTimeRequestDelegate(HttpParams delegate) {
        this.delegate = delegate;
        // Read once; later changes to the delegate's timeout are not seen.
        baseTimeout = delegate.getTimeout();
    }


    public HttpParams getDelegate() {
        return delegate;
    }

    @Override
    public int getBackoffMultiplier() {
        return delegate.getBackoffMultiplier();

    }

    @Override
    public byte[] getBody() {
        return delegate.getBody();

    }

    @Override
    public String getBodyContentType() {
        return delegate.getBodyContentType();

    }

    @Override
    public String getCacheKey() {
        return delegate.getCacheKey();

    }

    @Override
    public String getCgi() {
        return delegate.getCgi();

    }

    @Override
    public Map<String, String> getHeaders() {
        return delegate.getHeaders();

    }

    @Override
    public int getMaxRetryTimes() {
        return 0;
    }

    @Override
    public int getMethod() {
        return delegate.getMethod();

    }

    @Override
    public Map<String, String> getParams() {
        return delegate.getParams();

    }

    @Override
    public Request.Priority getPriority() {
        return delegate.getPriority();

    }

    @Override
    public String getReportId() {
        return delegate.getReportId();

    }

    // 超时随重试次数递增，最多累加3次增量
    @Override
    public int getTimeout() {
        // For example, with base 10000 and increment 5000, retry 0 gives 10000, retry 2 gives
        // 20000, and retry 5 is capped to 3 and gives 25000.
        int tmpTimes = currentRetryTimes;
        if (tmpTimes > 3) {
            tmpTimes = 3;
        }
        return baseTimeout + tmpTimes * getTimeoutIncrement();
    }

    @Override
    public int getTimeoutIncrement() {
        return delegate.getTimeoutIncrement();

    }

    @Override
    public String getUrl() {
        return delegate.getUrl();
    }

    @Override
    public void updateCurrentRetryTimes(int retryTimes) {
        // Keeps the local count for getTimeout and forwards it so the delegate stays in step.
        this.currentRetryTimes = retryTimes;
        delegate.updateCurrentRetryTimes(retryTimes);
    }

    public int getDelegateMaxRetryTimes() {
        return delegate.getMaxRetryTimes();
    }
}
