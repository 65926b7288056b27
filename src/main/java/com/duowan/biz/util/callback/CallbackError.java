/*
 * Immutable value describing a failed request: an error code, an exception text, whether the
 * failure came from cached data, and an optional extra message; toString prints all four for
 * logging.
 */
package com.duowan.biz.util.callback;

/**
 * Description：请求错误回调的数据结构<br>
 */
public class CallbackError {

    public final int errorCode;

    public final String exception;

    public final boolean fromCache;

    public final String callbackErrorException;

    public CallbackError(int errorCode, String exception, boolean fromCache) {
        // The three-argument form sets callbackErrorException to an empty string rather than null.
        this(errorCode, exception, fromCache, "");
    }

    public CallbackError(int errorCode, String exception, boolean fromCache, String msg) {
        this.errorCode = errorCode;
        this.exception = exception;
        this.fromCache = fromCache;
        this.callbackErrorException = msg;
    }

    @Override
    public String toString() {
        // String fields are quoted so that an empty value still shows up visibly in logs.
        return "CallbackError{" +
                "errorCode=" + errorCode +
                ", exception='" + exception + '\'' +
                ", fromCache=" + fromCache +
                ", callbackErrorException='" + callbackErrorException + '\'' +
                '}';
    }
}
