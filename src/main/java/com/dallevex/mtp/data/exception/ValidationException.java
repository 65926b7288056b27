/*
 * DataException subclass for a parsed response that fails validation, and the parent of
 * NullResponseException; constructors forward message and cause unchanged.
 */
package com.dallevex.mtp.data.exception;

/**
 * The response was parsed but failed its validation.
 */
public class ValidationException extends DataException {

    public ValidationException() {
    }

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
