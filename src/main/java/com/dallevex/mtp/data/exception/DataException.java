package com.dallevex.mtp.data.exception;

/**
 * Any failure of a data request: transport, parse, validation or missing strategy. The subclasses
 * name the kind.
 */
public class DataException extends Exception {

    public DataException() {
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(Throwable cause) {
        super(cause);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
