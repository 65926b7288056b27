package com.dallevex.hysignal.core;

/**
 * A long-link call that ended with a non-zero status: the status as the error type and the
 * detail as the error code (negative codes are local failures such as a timeout).
 */
public class HySignalException extends Exception {
    private final int errorType;
    private final int errorCode;

    public HySignalException(int errorType, int errorCode) {
        super("hysignal error type=" + errorType + " code=" + errorCode);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
