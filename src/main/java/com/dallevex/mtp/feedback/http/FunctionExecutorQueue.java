/*
 * Sends one request through a list of transporters as a fallback chain. start reads with the
 * transporter at index, and the wrapping listener either forwards a response, cancellation or
 * producer event straight to the caller, or on error advances index and calls start again. For
 * three transporters, errors from the first two lead to the third, whose error is delivered, while
 * a response from any one of them ends the chain.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

import java.util.List;

/**
 * Tries one request on each transporter in turn: the first answer is delivered, an error moves on
 * to the next transporter, and the last transporter's error is delivered.
 */
public class FunctionExecutorQueue {
    private final List<HttpTransporter> transporters;
    private final HttpParams params;
    private final TransportRequestListener<HttpResult> listener;
    /**
     * Position of the transporter being tried; it only grows, and every retry through start shares
     * it.
     */
    private int index;

    public FunctionExecutorQueue(List<HttpTransporter> transporters, HttpParams params, TransportRequestListener<HttpResult> listener) {
        this.transporters = transporters;
        this.params = params;
        this.listener = listener;
    }

    public void start() {
        // An empty list fails at once, with a null transporter.
        if (transporters.isEmpty()) {
            listener.onError(new DataException("no transporter for " + params.getUrl()), null);
            return;
        }
        transporters.get(index).read(params, new TransportRequestListener<HttpResult>() {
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
                if (++index < transporters.size()) {
                    start();
                } else {
                    listener.onError(exception, transporter);
                }
            }

            @Override
            public void onProducerEvent(int producerEventType) {
                listener.onProducerEvent(producerEventType);
            }
        });
    }
}
