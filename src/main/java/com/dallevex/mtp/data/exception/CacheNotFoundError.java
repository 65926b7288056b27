package com.dallevex.mtp.data.exception;

/**
 * The request asked for a cached response and none is stored.
 */
public class CacheNotFoundError extends DataException {

    public CacheNotFoundError() {
    }

    public CacheNotFoundError(String message) {
        super(message);
    }

    public CacheNotFoundError(Throwable cause) {
        super(cause);
    }

    public CacheNotFoundError(String message, Throwable cause) {
        super(message, cause);
    }
}
