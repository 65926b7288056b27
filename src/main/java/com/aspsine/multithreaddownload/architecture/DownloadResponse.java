/*
 * Declares the events a running download reports, from start through connecting and progress to an
 * ending, plus attachCallBack for adding listeners while it runs.
 */
package com.aspsine.multithreaddownload.architecture;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;

/**
 * What a running task reports; each report reaches every attached callback.
 */
public interface DownloadResponse {
    void attachCallBack(CallBack callBack);

    void onStarted();

    void onConnecting();

    /**
     * length is the size the connect reported; isRangeSupport tells whether the file is fetched in
     * ranges.
     */
    void onConnected(long length, boolean isRangeSupport);

    void onProgress(long finished, long length, float speedKb);

    void onCompleted();

    void onPaused();

    void onCanceled();

    void onFailed(DownloadException exception);
}
