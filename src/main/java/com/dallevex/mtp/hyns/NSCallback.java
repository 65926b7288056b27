package com.dallevex.mtp.hyns;

public interface NSCallback<T> {

    void onResponse(NSResponse<T> response);

    /**
     * A server code other than 0 arrives here with a WupError in the cause chain.
     */
    void onError(NSException e);

    default void onCancelled() {
    }
}
