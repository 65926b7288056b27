/*
 * Listener for one download task, told about the start, connection, progress, completion, pause,
 * cancel or failure.
 */
package com.aspsine.multithreaddownload;

public interface CallBack {
    void onStarted();

    void onConnecting2();

    void onConnected2(long total, boolean isRangeSupport);

    void onProgress(long finished, long length, float speedKb);

    void onCompleted2();

    void onPaused();

    void onCanceled();

    void onFailed2(DownloadException downloadException);
}
