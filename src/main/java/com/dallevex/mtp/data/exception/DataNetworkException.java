/*
 * DataException subclass for a network that failed to deliver a request; each constructor hands
 * its message and cause to DataException unchanged.
 */
package com.dallevex.mtp.data.exception;

/**
 * The network failed to deliver the request.
 */
public class DataNetworkException extends DataException {

    public DataNetworkException() {
    }

    public DataNetworkException(String message) {
        super(message);
    }

    public DataNetworkException(Throwable cause) {
        super(cause);
    }

    public DataNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
