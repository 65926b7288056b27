package com.dallevex.mtp.hyns;

import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends HTTP-shaped requests (cgi and body) over the long link. Each request is built from the
 * params, may be tuned by the OnReadRequestListener, and its answer comes back as an HttpResult;
 * a non-zero link status is a DataNetworkException around a HySignalException, status 10 a
 * cancellation.
 */
public class MtpMarsTransporter extends NSTransporter {
    /**
     * The settings of the link these requests go over (NSEasy sets the link up with them).
     */
    private final HalConfigWrapper config;
    private final Map<HttpParams, Call> calls = new ConcurrentHashMap<>();
    private volatile OnReadRequestListener onReadRequestListener;

    public interface OnReadRequestListener {
        void onReadRequest(HttpParams httpParams, Request.Builder builder);
    }

    public MtpMarsTransporter(HalConfigWrapper config) {
        this.config = config;
    }

    public void setOnReadRequestListener(OnReadRequestListener listener) {
        this.onReadRequestListener = listener;
    }

    @Override
    protected NSStat getStat() {
        return null;
    }

    @Override
    public void read(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        Request.Builder builder = new Request.Builder()
                .setCgi(params.getCgi())
                .setBody(params.getBody())
                .setRetryCount(params.getMaxRetryTimes())
                .setTotalTimeout(params.getTimeout());
        OnReadRequestListener readListener = onReadRequestListener;
        if (readListener != null) {
            readListener.onReadRequest(params, builder);
        }
        Call call = NS.get(NSLongLinkApi.class).newCall(builder.build());
        calls.put(params, call);
        final MtpMarsTransporter transporter = this;
        call.enqueue((data, status, detail) -> {
            calls.remove(params);
            if (status == 10) {
                listener.onCancelled();
            } else if (status != 0) {
                listener.onError(new DataNetworkException(new HySignalException(status, detail)), transporter);
            } else {
                try {
                    listener.onResponse(new HttpResult(new NetworkResponse(data)), transporter);
                } catch (DataException e) {
                    listener.onError(e, transporter);
                }
            }
        });
    }

    @Override
    public boolean cancel(HttpParams params) {
        Call call = calls.remove(params);
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }
}
