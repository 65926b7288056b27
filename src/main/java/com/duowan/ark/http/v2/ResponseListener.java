package com.duowan.ark.http.v2;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Receives the outcome of one request: the response (and whether it came from the cache), the
 * error, or the cancellation.
 */
public interface ResponseListener<Rsp> {

    void onResponse(Rsp response, boolean fromCache);

    void onError(DataException error, boolean fromCache);

    void onCancelled();
}
