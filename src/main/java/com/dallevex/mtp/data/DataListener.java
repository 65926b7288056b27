package com.dallevex.mtp.data;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Receives the outcome of one data request: the decoded response, the error, and the producer
 * events (decode start, decode end, ...) raised while the response is produced.
 */
public interface DataListener<Rsp> {

    void onResponse(Rsp response, boolean fromCache);

    void onError(DataException error, boolean fromCache);

    void onProducerEvent(int eventId);
}
