package com.dallevex.hybrid.react.utils;

import java.io.File;

/**
 * 下载监听事件, 这个代表一次失败下载或者成功下载,  可能经过重试才会触发.
 */
public interface DownloadListener {
    /**
     * 下载进度发生变化.
     *
     * @param progress 进度
     * @param total    文件大小
     */
    void onProgress(int progress, int total);

    /**
     * 本次下载成功
     *
     * @param downloadFile 下载的文件
     */
    void onSuccess(File downloadFile);

    /**
     * 本次下载已经全部失败
     *
     * @param downloadFile 下载的文件
     * @param retryCount   重试次数
     */
    void onFailed(int statusCode, File downloadFile, int retryCount);
}
