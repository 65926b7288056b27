/*
 * Carries the outcome of a bundle download: a success flag, the bundle config it concerns, and a
 * status code taken from the ERR_CODE constants.
 */
package com.dallevex.hybrid.react.event;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

public class BundleDownloadEvent {

    public static final int ERR_CODE_NONE     = -1;
    public static final int ERR_CODE_DOWNLOADER  = 1;
    public static final int ERR_CODE_IO     = 2;

    public int status;

    public boolean success;

    public HYRNAppBundleConfig config;

    /**
     * Sets status to ERR_CODE_NONE, for results that have no error code to report.
     */
    public BundleDownloadEvent(boolean success, HYRNAppBundleConfig config) {
        this(ERR_CODE_NONE, success, config);
    }

    public BundleDownloadEvent(int status, boolean success, HYRNAppBundleConfig config) {
        this.status = status;
        this.success = success;
        this.config = config;
    }

    @NonNull
    @Override
    public String toString() {
        return "status=" + status + ",success=" + success + ",config=" + config;
    }
}
