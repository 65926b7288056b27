/*
 * Lists what a transporter reads to send one HTTP request: URL, method, body, headers, params,
 * retry and timeout settings, priority and report id, while updateCurrentRetryTimes lets the
 * transporter report its retry count back.
 */
package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.Request;

import java.util.Map;

/**
 * Everything a transporter needs to send one HTTP request.
 */
public interface HttpParams {

    int getBackoffMultiplier();

    byte[] getBody();

    String getBodyContentType();

    String getCacheKey();

    String getCgi();

    Map<String, String> getHeaders();

    int getMaxRetryTimes();

    /**
     * One of com.android.volley.Request.Method.
     */
    int getMethod();

    Map<String, String> getParams();

    Request.Priority getPriority();

    String getReportId();

    int getTimeout();

    int getTimeoutIncrement();

    String getUrl();

    void updateCurrentRetryTimes(int retryTimes);
}
