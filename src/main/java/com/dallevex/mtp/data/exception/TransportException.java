/*
 * DataException subclass for a transporter failing the request; all four constructors forward
 * message and cause to DataException as given.
 */
package com.dallevex.mtp.data.exception;

/**
 * The transporter failed the request.
 */
public class TransportException extends DataException {

    public TransportException() {
    }

    public TransportException(String message) {
        super(message);
    }

    public TransportException(Throwable cause) {
        super(cause);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
