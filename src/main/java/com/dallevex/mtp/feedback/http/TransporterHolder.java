/*
 * Holds one process-wide pair of HTTP transporters: a Volley-based transporter wrapped in
 * ApiStatProxy, and a MultiHttpTransporter whose only member is that same proxy. The nested Holder
 * class creates the instance when it is first loaded, so getInstance builds it lazily and only
 * once. ApiStatProxy forwards cancel, read and toString to its delegate. In read it swaps the
 * caller's listener for a ProxyListener that passes each callback through unchanged.
 * getTransporter picks between the two by a numeric type.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

/**
 * 提供Http transporter
 *
 */
public class TransporterHolder {
    public static class Holder {
        /**
         * JVM class initialization creates this once, on first use of Holder, with no explicit
         * locking.
         */
        public final static TransporterHolder INSTANCE = new TransporterHolder();

        public static TransporterHolder getInstance () {
            return INSTANCE;
        }
    }

    public static TransporterHolder getInstance() {
        return Holder.getInstance();
    }

    public static class ApiStatProxy extends HttpTransporter {

        /**
         * Wraps the caller's listener; results, errors, cancellation and producer events reach it
         * with the same arguments.
         */
        public static class ProxyListener implements TransportRequestListener<HttpResult>{
            public final HttpTransporter transporter;
            public long startTime = 0;

            public TransportRequestListener<HttpResult> listener;

            public ProxyListener(HttpTransporter transporterName,
                                 TransportRequestListener<HttpResult> listener,
                                 HttpParams params, boolean statEnabled) {
                this.transporter = transporterName;
                // Wall-clock milliseconds at construction, which is when ApiStatProxy.read runs.
                this.startTime = System.currentTimeMillis();
                this.listener = listener;

                if (null != params) {
                    if (transporter instanceof MtpVolleyTransporter) {
                        params.getUrl();
                    }
                    if (params instanceof CustRetryTimeRequestDelegate) {
                        params = ((CustRetryTimeRequestDelegate) params).getDelegate();
                    }
                    if (params instanceof HttpFunction) {
                        HttpFunction function = (HttpFunction) params;
                    }
                }
            }

            @Override
            public void onResponse(HttpResult response, Transporter<?, ?> transporter) throws DataException {
                listener.onResponse(response, transporter);
            }

            @Override
            public void onCancelled() {
                listener.onCancelled();
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> transporter) {
                listener.onError(exception, transporter);
            }

            @Override
            public void onProducerEvent(int producerEventType) {
                listener.onProducerEvent(producerEventType);
            }
        }

        /**
         * Defaults to true; the constructor overwrites it and read passes it to each
         * ProxyListener.
         */
        public boolean statEnabled = true;
        public HttpTransporter delegate;

        public ApiStatProxy(HttpTransporter delegate, boolean statEnabled) {
            this.delegate = delegate;
            this.statEnabled = statEnabled;
        }

        @Override
        public boolean cancel(HttpParams params) {
            return delegate.cancel(params);
        }

        @Override
        public void read(HttpParams params, TransportRequestListener<HttpResult> listener) {
            // A fresh ProxyListener per call gives each request its own start time.
            delegate.read(params, new ProxyListener(delegate, listener, params, statEnabled));
        }

        @Override
        public String toString() {
            // Logs show the underlying transporter rather than the proxy.
            return delegate.toString();
        }
    }

    public HttpTransporter transporter;
    public MultiHttpTransporter multiTransporter;

    private TransporterHolder() {
        this.transporter = null;

        // The multi transporter holds this same proxy object, so both paths share one Volley
        // transporter.
        transporter = new ApiStatProxy(new MtpVolleyTransporter(), true);
        multiTransporter = new MultiHttpTransporter(transporter);
    }


    /**
     * 获取https transporter
     *
     * @param type 为5时返回多路transporter，其余返回普通transporter
     * @return 对应的transporter
     */
    public HttpTransporter getTransporter(int type) {
        // Only 5 selects the multi transporter; any other value, negative included, gets the
        // single proxied one.
        switch (type) {
            case 5:
                return multiTransporter;
            default:
                return transporter;
        }

    }
}
