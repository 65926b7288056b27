/*
 * Progress callbacks that IReportToolModule's feedback and log-upload calls take as their
 * listener.
 */
package com.duowan.base.report.tool;

/**
 * Progress listener
 */
public interface IProgressListener {
    void onStart();

    void onProgress(long now, long total);

    void onFail(String error);

    void onComplete();
}
