/*
 * Checked exception for download failures that can carry a numeric code along with its message and
 * cause. Each coded constructor chains to an uncoded one, then sets the code.
 */
package com.aspsine.multithreaddownload;

public class DownloadException extends Exception {
    private String message;
    /**
     * Stays 0 when a constructor without a code is used. The no-argument constructor also leaves
     * the message null.
     */
    private int code;

    public DownloadException() {
        super();
    }

    public DownloadException(String detailMessage) {
        super(detailMessage);
        this.message = detailMessage;
    }

    public DownloadException(int code, String detailMessage) {
        this(detailMessage);
        this.code = code;
    }

    public DownloadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.message = detailMessage;
    }

    public DownloadException(int code, String detailMessage, Throwable throwable) {
        this(detailMessage, throwable);
        this.code = code;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public static final class DetailMessage {

    }
}
