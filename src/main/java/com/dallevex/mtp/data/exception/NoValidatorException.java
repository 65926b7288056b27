/*
 * DataException subclass for a response with no validator set; each constructor forwards its
 * message and cause to DataException unchanged.
 */
package com.dallevex.mtp.data.exception;

/**
 * No validator is set for the response.
 */
public class NoValidatorException extends DataException {

    public NoValidatorException() {
    }

    public NoValidatorException(String message) {
        super(message);
    }

    public NoValidatorException(Throwable cause) {
        super(cause);
    }

    public NoValidatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
