package com.duowan.kiwi.download.callback;

/**
 * Download lifecycle events. Each one carries the url of the download it belongs to.
 */
public interface NewDownloadCallback {
    void onCancel(String url);

    void onFailed(String url, int code, String reason);

    void onPause(String url);

    void onProgress(String url, long current, long total);

    void onStart(String url);

    void onSuccess(String url, String downloadDirPath, String downloadFileName);
}
