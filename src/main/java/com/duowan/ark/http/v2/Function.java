package com.duowan.ark.http.v2;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Response listener that forwards errors to {@link #handleError(DataException)}.
 */
public abstract class Function<Rsp> implements ResponseListener<Rsp> {

    @Override
    public void onError(DataException error, boolean isWifi) {
        // The Wi-Fi flag is dropped; every error reaches handleError.
        handleError(error);
    }

    /**
     * Called when the request fails.
     */
    @Deprecated
    public abstract void handleError(DataException error);

    /**
     * Cancellation is ignored unless a subclass overrides this.
     */
    @Override
    public void onCancelled() {

    }
}
