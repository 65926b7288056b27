package com.duowan.kiwi;

/**
 * Progress of one download task as DownloadCallBack reports it. Every step is optional: a caller
 * overrides only the ones it follows.
 */
public abstract class DownloadServiceListener {

    public void onDownloadWaiting() {
    }

    public void onDownloadStarted() {
    }

    public void onDownloadConnected(long finished, boolean isSupportRange) {
    }

    public void onDownloadProgress(long finished, long total, float progress) {
    }

    public void onDownloadPaused() {
    }

    public void onDownloadCanceled() {
    }

    public void onDownloadCompleted() {
    }

    public void onDownloadFailed(String errorMessage) {
    }
}
