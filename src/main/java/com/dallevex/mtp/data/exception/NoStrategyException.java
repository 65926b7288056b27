/*
 * DataException subclass for a request with no strategy set; all four constructors forward message
 * and cause to DataException as given.
 */
package com.dallevex.mtp.data.exception;

/**
 * No strategy is set for the request.
 */
public class NoStrategyException extends DataException {

    public NoStrategyException() {
    }

    public NoStrategyException(String message) {
        super(message);
    }

    public NoStrategyException(Throwable cause) {
        super(cause);
    }

    public NoStrategyException(String message, Throwable cause) {
        super(message, cause);
    }
}
