/*
 * Wraps a caller's callback and forwards every event to it unchanged. On success or failure it
 * first reports the elapsed time and total size to the monitor service. Timing starts at the first
 * progress event, not at onStart, so the reported duration measures transfer time. Cancel, pause
 * and start are forwarded without any report.
 */
package com.duowan.kiwi.download.callback;

import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class NewDownloadCallbackProxy implements NewDownloadCallback {
    public NewDownloadCallback delegate;
    /**
     * Zero means "not captured yet" for both fields.
     */
    public long startTime = 0;
    public long totalSize = 0;

    public NewDownloadCallbackProxy(NewDownloadCallback newDownloadCallback) {
        this.delegate = newDownloadCallback;
    }

    public final void reportDownloadRate(String url, boolean success, int code, String reason) {
        long currentTimeMillis;
        // If no progress event ever arrived, the duration is reported as -1; for example, first
        // progress at 1000 ms and success at 3500 ms gives 2500.
        if (this.startTime != 0) {
            currentTimeMillis = System.currentTimeMillis() - this.startTime;
        } else {
            currentTimeMillis = -1;
        }
        // The success flag is sent inverted (0 for success, 1 for failure), and totalSize is
        // narrowed to int.
        ServiceCenter.getService(IMonitorCenter.class).reportResDownloadRate(currentTimeMillis, url, !success ? 1 : 0, code, (int) this.totalSize, reason, 2);
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onCancel(String url) {
        NewDownloadCallback newDownloadCallback = this.delegate;
        if (newDownloadCallback != null) {
            newDownloadCallback.onCancel(url);
        }
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onFailed(String url, int code, String reason) {
        // The report runs before the delegate, so it is sent even if the delegate throws.
        reportDownloadRate(url, false, code, reason);
        NewDownloadCallback newDownloadCallback = this.delegate;
        if (newDownloadCallback != null) {
            newDownloadCallback.onFailed(url, code, reason);
        }
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onPause(String url) {
        NewDownloadCallback newDownloadCallback = this.delegate;
        if (newDownloadCallback != null) {
            newDownloadCallback.onPause(url);
        }
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onProgress(String url, long current, long total) {
        NewDownloadCallback newDownloadCallback = this.delegate;
        if (newDownloadCallback != null) {
            newDownloadCallback.onProgress(url, current, total);
        }
        // Takes the first non-zero total; while totals are 0, later events keep retrying.
        if (this.totalSize == 0) {
            this.totalSize = total;
        }
        // Set once, after the first progress event has been forwarded.
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();
        }
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onStart(String url) {
        NewDownloadCallback newDownloadCallback = this.delegate;
        if (newDownloadCallback != null) {
            newDownloadCallback.onStart(url);
        }
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onSuccess(String url, String downloadDirPath, String downloadFileName) {
        // Success is reported with code 0 and the reason "success".
        reportDownloadRate(url, true, 0, "success");
        NewDownloadCallback newDownloadCallback = this.delegate;
        if (newDownloadCallback != null) {
            newDownloadCallback.onSuccess(url, downloadDirPath, downloadFileName);
        }
    }
}
