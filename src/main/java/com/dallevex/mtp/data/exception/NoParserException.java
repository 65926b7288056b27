/*
 * DataException subclass for a response with no parser set; all four constructors forward message
 * and cause to DataException as given.
 */
package com.dallevex.mtp.data.exception;

/**
 * No parser is set for the response.
 */
public class NoParserException extends DataException {

    public NoParserException() {
    }

    public NoParserException(String message) {
        super(message);
    }

    public NoParserException(Throwable cause) {
        super(cause);
    }

    public NoParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
