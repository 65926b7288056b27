/*
 * Turns a subclass into a self-describing HTTP call: it supplies its own HttpParams with defaults,
 * picks a transporter, and hands itself over as the params along with a listener of its own.
 * Answers are decoded on the thread the transporter calls back on; responses, cancels and errors
 * then pass through deliver to the main thread, while producer events go straight through. The
 * two-argument onResponse and onError chain down to the DataListener forms with fromCache false,
 * and the default end of the error chain only logs.
 */
package com.dallevex.mtp.http;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.NetworkResult;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP call: describes its request as {@link HttpParams}, sends itself through a transporter
 * on {@link #execute()}, decodes the answer with {@link #onReadResponse} and delivers the result
 * or the error, on the main thread unless {@link #shouldDeliverInBackground()}.
 */
public abstract class HttpFunction<Rsp> implements HttpParams, DataListener<Rsp> {

    private static final String TAG = "HttpFunction";

    /**
     * Handler of the main looper, which deliver uses to move callbacks off a worker thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpTransporter functionExecutor;

    private int currentRetryTimes;

    /**
     * The transporter used when none was set with {@link #setFunctionExecutor}.
     */
    public abstract HttpTransporter initDefaultTransporter();

    /**
     * Decodes the network answer into the response.
     */
    public abstract Rsp onReadResponse(NetworkResult response) throws DataException;

    public void setFunctionExecutor(HttpTransporter executor) {
        functionExecutor = executor;
    }

    private HttpTransporter getFunctionExecutor() {
        // When no executor has been set, initDefaultTransporter is asked again on each execute.
        return functionExecutor != null ? functionExecutor : initDefaultTransporter();
    }

    public void execute() {
        HttpTransporter transporter = getFunctionExecutor();
        // Without a transporter nothing is sent, and the error is delivered with a null
        // transporter.
        if (transporter == null) {
            deliverError(new DataException("no transporter for " + getUrl()), null);
            return;
        }
        transporter.read(this, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult result, Transporter<?, ?> t) throws DataException {
                // Decoding runs before deliver, on the thread that calls back. A DataException
                // from onReadResponse goes back to the transporter, and no response is delivered.
                final Rsp rsp = onReadResponse(result);
                deliver(() -> HttpFunction.this.onResponse(rsp, t));
            }

            @Override
            public void onCancelled() {
                deliver(HttpFunction.this::onCancelled);
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> t) {
                deliverError(exception, t);
            }

            @Override
            public void onProducerEvent(int producerEventType) {
                // Producer events are not posted, so they arrive on whatever thread the
                // transporter uses.
                HttpFunction.this.onProducerEvent(producerEventType);
            }
        });
    }

    private void deliverError(DataException error, Transporter<?, ?> transporter) {
        deliver(() -> onError(error, transporter));
    }

    /**
     * Runs the callback inline when background delivery is asked for or the caller is already on
     * the main thread, and otherwise posts it to the main handler. A callback from a worker thread
     * thus reaches onResponse later, on the main thread.
     */
    private void deliver(Runnable runnable) {
        if (shouldDeliverInBackground() || Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public boolean shouldDeliverInBackground() {
        return false;
    }

    /**
     * Marks the answer as not coming from cache and hands it to the DataListener form.
     */
    public void onResponse(Rsp response, Transporter<?, ?> transporter) {
        onResponse(response, false);
    }

    public void onError(DataException error, Transporter<?, ?> transporter) {
        onError(error, false);
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        onError(error);
    }

    public void onError(DataException error) {
        // Default end of the error chain: it logs the URL and the error.
        MTPApi.LOGGER.error(TAG, "request %s failed: %s", getUrl(), error);
    }

    public void onCancelled() {
    }

    @Override
    public void onProducerEvent(int eventId) {
    }

    public Class<Rsp> getResponseType() {
        return null;
    }

    public byte[] encodeBody() {
        return null;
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
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public String getCacheKey() {
        return getUrl();
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public int getMaxRetryTimes() {
        return 1;
    }

    @Override
    public int getMethod() {
        return com.android.volley.Request.Method.GET;
    }

    @Override
    public Map<String, String> getParams() {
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

    @Override
    public void updateCurrentRetryTimes(int retryTimes) {
        currentRetryTimes = retryTimes;
    }
}
