package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's error value (sign-in/share service, not rebuilt).
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
