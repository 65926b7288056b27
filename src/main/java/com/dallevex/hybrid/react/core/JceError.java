/*
 * Carries a numeric code with a message and cause; extending Error makes it unchecked.
 */
package com.dallevex.hybrid.react.core;

public class JceError extends Error {
    private int code;

    public JceError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
