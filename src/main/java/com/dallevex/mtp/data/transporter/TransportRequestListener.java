/*
 * Receives the outcome of a Transporter read: a response, which the listener may reject by
 * throwing DataException, a cancellation, an error, or producer events.
 */
package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Callbacks of one {@link Transporter#read} call.
 */
public interface TransportRequestListener<Result> {

    void onResponse(Result response, Transporter<?, ?> transporter) throws DataException;

    void onCancelled();

    void onError(DataException exception, Transporter<?, ?> transporter);

    void onProducerEvent(int producerEventType);
}
