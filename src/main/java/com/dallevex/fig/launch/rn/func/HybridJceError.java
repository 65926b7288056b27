/*
 * Holds the numeric code, the message and the underlying throwable of a failed hybrid request, as
 * passed to HybridJceCallback.onError.
 */
package com.dallevex.fig.launch.rn.func;

public class HybridJceError {

    public int code;
    public String message;
    public Throwable cause;

    public HybridJceError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
