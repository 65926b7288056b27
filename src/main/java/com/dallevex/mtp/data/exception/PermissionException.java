/*
 * DataException subclass for a request lacking a permission it needs; each constructor forwards
 * its message and cause to DataException unchanged.
 */
package com.dallevex.mtp.data.exception;

/**
 * The request lacks a permission it needs.
 */
public class PermissionException extends DataException {

    public PermissionException() {
    }

    public PermissionException(String message) {
        super(message);
    }

    public PermissionException(Throwable cause) {
        super(cause);
    }

    public PermissionException(String message, Throwable cause) {
        super(message, cause);
    }
}
