/*
 * Unchecked exception carrying an optional string code. Only the two-argument constructor sets the
 * code; the other constructors leave getCode returning null.
 */
package com.dallevex.adbusiness.toolbox;

public class AdBaseException extends RuntimeException {

    public String code;

    public AdBaseException() {
        super();
    }

    public String getCode() {
        return code;
    }

    public AdBaseException(String code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public AdBaseException(String detailMessage) {
        super(detailMessage);
    }

    public AdBaseException(Throwable throwable) {
        super(throwable);
    }
}
