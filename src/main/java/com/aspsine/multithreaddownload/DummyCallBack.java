/*
 * A CallBack whose eight methods all have empty bodies, so a task can report starts, progress,
 * endings and failures to it like any other callback while nothing is done with them.
 */
package com.aspsine.multithreaddownload;

/**
 * The callback of a download started without one: it ignores every report.
 */
public class DummyCallBack implements CallBack {
    @Override
    public void onStarted() {
    }

    @Override
    public void onConnecting2() {
    }

    @Override
    public void onConnected2(long total, boolean isRangeSupport) {
    }

    @Override
    public void onProgress(long finished, long length, float speedKb) {
    }

    @Override
    public void onCompleted2() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onCanceled() {
    }

    /**
     * The exception is neither logged nor rethrown here, so a failure reported only to this
     * callback leaves no trace.
     */
    @Override
    public void onFailed2(DownloadException downloadException) {
    }
}
