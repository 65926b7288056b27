package com.aspsine.multithreaddownload.config.connect;

/**
 * What a connect learned: the file's length, whether the server serves ranges and the address
 * the answer came from when it differs; or why it failed.
 */
public class ConnectResult {
    private final long length;
    private final boolean isRangeSupport;
    private final String redirectUrl;
    private final Throwable error;

    public ConnectResult(long length, boolean isRangeSupport, String redirectUrl) {
        this.length = length;
        this.isRangeSupport = isRangeSupport;
        this.redirectUrl = redirectUrl;
        this.error = null;
    }

    public ConnectResult(String errorMessage) {
        this(new RuntimeException(errorMessage));
    }

    public ConnectResult(Throwable error) {
        this.length = 0;
        this.isRangeSupport = false;
        this.redirectUrl = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public long getLength() {
        return length;
    }

    public boolean isRangeSupport() {
        return isRangeSupport;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public Throwable getError() {
        return error;
    }
}
