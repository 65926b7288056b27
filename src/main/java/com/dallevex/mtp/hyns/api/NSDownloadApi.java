/*
 * Declares a file downloader: download starts a task for an NSDownloadRequest under a
 * caller-chosen fileKey and reports its progress and outcome through NSDownloadCallBack.
 * isDownloaderRunning and cancel take that same key to query or stop the task, and
 * setGlobalSpeedLimit takes one per-second limit.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSDownloadProtocol;

import java.io.File;

@NSApi(NSDownloadProtocol.class)
public interface NSDownloadApi {
    interface NSDownloadCallBack {
        void onStart();

        void onPause();

        void onCancel();

        void onSuccess();

        /**
         * percent comes alongside the raw byte counts, so a listener need not divide loadedBytes
         * by totalBytes itself.
         */
        void onProgress(long loadedBytes, long totalBytes, float percent);

        void onResume(long currentOffset, boolean isNewTask);

        void onRetry();

        void onError(Exception e);
    }

    /**
     * Fields are public and the nested Builder has no members, so a request is filled by assigning
     * its fields directly.
     */
    class NSDownloadRequest {
        public String url;
        public String fileName;
        public File targetFile;
        public CharSequence title;
        public CharSequence description;
        public boolean resumable; //是否支持断点续传

        public CharSequence getDescription() {
            return description;
        }

        public String getFileName() {
            return fileName;
        }

        public File getTargetFile() {
            return targetFile;
        }

        public CharSequence getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isResumable() {
            return resumable;
        }

        public static class Builder {
        }
    }

    boolean isDownloaderRunning(String fileKey);

    void cancel(String fileKey);

    void download(NSDownloadRequest request, String fileKey, NSDownloadCallBack callBack);

    void setGlobalSpeedLimit(long speedLimitPerSecond);
}
