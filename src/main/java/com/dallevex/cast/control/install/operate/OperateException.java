/*
 * A checked exception that carries a numeric error code along with a message or a cause.
 */
package com.dallevex.cast.control.install.operate;

public class OperateException extends Exception {
    public int errorCode;

    public OperateException(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public OperateException(Throwable tr) {
        super(tr);
        // Any wrapped Throwable gets the fixed code -1024.
        this.errorCode = -1024;
    }

    public OperateException(int errorCode, String detail) {
        super(detail);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Detail is Throwable's own toString, and cause prints as null when none was given.
        return "OperateException{" +
                "mErrorCode=" + errorCode +
                ", detail=" + super.toString() +
                ", cause=" + super.getCause() +
                '}';
    }
}
