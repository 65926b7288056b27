/*
 * Extends ValidationException, so a handler catching validation failures also catches a request
 * that ended without a response; constructors forward message and cause.
 */
package com.dallevex.mtp.data.exception;

/**
 * The request ended without a response.
 */
public class NullResponseException extends ValidationException {

    public NullResponseException() {
    }

    public NullResponseException(String message) {
        super(message);
    }

    public NullResponseException(Throwable cause) {
        super(cause);
    }

    public NullResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
