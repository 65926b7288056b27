package com.duowan.biz.util.callback;

/**
 * Answer of one data request: the data with whether it came from the cache, or a CallbackError.
 */
public abstract class DataCallback<T> {

    public abstract void onResponse(T rsp, Object extra);

    public abstract void onError(CallbackError callbackError);

    public final void onResponseInner(T rsp, boolean fromCache) {
        onResponse(rsp, fromCache);
    }

    public final void onErrorInner(int errorCode, String exception, boolean fromCache) {
        onError(new CallbackError(errorCode, exception, fromCache));
    }
}
