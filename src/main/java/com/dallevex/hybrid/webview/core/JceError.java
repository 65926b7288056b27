/*
 * Error subtype carrying a numeric code alongside its message and cause, whose toString shows only
 * the code.
 */
package com.dallevex.hybrid.webview.core;

public class JceError extends Error {

    private int code;

    public JceError(int code, String message, Throwable t) {
        super(message, t);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "JceError{" +
                "code=" + code +
                '}';
    }

}
