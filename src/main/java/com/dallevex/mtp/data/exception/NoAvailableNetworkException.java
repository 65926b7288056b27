/*
 * DataException subclass for having no network at all, separate from DataNetworkException; each
 * constructor passes its message and cause up unchanged.
 */
package com.dallevex.mtp.data.exception;

/**
 * There is no network to send the request on.
 */
public class NoAvailableNetworkException extends DataException {

    public NoAvailableNetworkException() {
    }

    public NoAvailableNetworkException(String message) {
        super(message);
    }

    public NoAvailableNetworkException(Throwable cause) {
        super(cause);
    }

    public NoAvailableNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
