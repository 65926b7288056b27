/*
 * Adapts HttpParams to a Volley request and reports the outcome to the listener given with it.
 * read files the listener under its params and sends the request through one lazily made queue; a
 * Volley answer or error removes that entry, and cancel removes it too before cancelling the
 * queued request by its tag.
 */
package com.dallevex.mtp.hyns.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.NSStat;
import com.dallevex.mtp.hyns.NSTransporter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends each request over HTTP with Volley (one queue for the process, made with the context that
 * MTPApi holds). The answer comes back on the main thread as an HttpResult; a Volley error is a
 * DataNetworkException around it.
 */
public class MtpVolleyTransporter extends NSTransporter {

    private static RequestQueue sQueue;

    /**
     * Maps params to the listener of their pending request; a second read with equal params
     * replaces the first listener, so cancel then notifies only the newer one.
     */
    private final Map<HttpParams, TransportRequestListener<HttpResult>> listeners = new ConcurrentHashMap<>();

    /**
     * Synchronized so that concurrent first calls build a single queue; being static, it is shared
     * by all instances.
     */
    private static synchronized RequestQueue queue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(MTPApi.CONTEXT.getApplicationContext());
        }
        return sQueue;
    }

    @Override
    protected NSStat getStat() {
        return null;
    }

    @Override
    public void read(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        // Inside the anonymous Request below, this names the request, so the transporter is
        // captured first to pass to the listener callbacks.
        final MtpVolleyTransporter transporter = this;
        com.android.volley.Request<NetworkResponse> request = new com.android.volley.Request<NetworkResponse>(
                params.getMethod(), params.getUrl(), error -> {
            listeners.remove(params);
            listener.onError(new DataNetworkException(error), transporter);
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                byte[] body = params.getBody();
                // With no body of its own, Volley's default encodes getParams() instead.
                return body != null ? body : super.getBody();
            }

            @Override
            public String getBodyContentType() {
                return params.getBodyContentType();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = params.getHeaders();
                return headers != null ? headers : super.getHeaders();
            }

            @Override
            protected Map<String, String> getParams() {
                return params.getParams();
            }

            @Override
            public Priority getPriority() {
                // Maps by ordinal, so both Priority enums must declare their levels in the same
                // order.
                return Priority.values()[params.getPriority().ordinal()];
            }

            @Override
            protected Response<NetworkResponse> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                return Response.success(new NetworkResponse(response.statusCode, response.data, response.headers,
                        response.notModified, response.networkTimeMs), HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(NetworkResponse response) {
                listeners.remove(params);
                try {
                    listener.onResponse(new HttpResult(response), transporter);
                } catch (DataException e) {
                    // HttpResult can refuse the response with a DataException, which the listener
                    // then gets as an error.
                    listener.onError(e, transporter);
                }
            }
        };
        // Volley retries up to getMaxRetryTimes times, growing the timeout each time by the
        // current timeout times the multiplier; WupProtocol's PostParams ask for 0 retries, so
        // there is a single attempt within the timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(params.getTimeout(), params.getMaxRetryTimes(), params.getBackoffMultiplier()));
        request.setShouldCache(false);
        // The params double as the tag that cancel hands to cancelAll.
        request.setTag(params);
        listeners.put(params, listener);
        queue().add(request);
    }

    @Override
    public boolean cancel(HttpParams params) {
        TransportRequestListener<HttpResult> listener = listeners.remove(params);
        // False when the request already finished or was never read here, since answer and error
        // both remove the entry.
        if (listener == null) {
            return false;
        }
        queue().cancelAll(params);
        listener.onCancelled();
        return true;
    }
}
