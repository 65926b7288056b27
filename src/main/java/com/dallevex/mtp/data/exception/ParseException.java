/*
 * DataException subclass for a response that could not be parsed; each constructor forwards its
 * message and cause unchanged.
 */
package com.dallevex.mtp.data.exception;

/**
 * The response could not be parsed.
 */
public class ParseException extends DataException {

    public ParseException() {
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
