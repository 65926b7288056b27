/*
 * Declares the operations a download engine must provide, each task addressed by a string key:
 * starting a request with a library CallBack, pausing, cancelling, querying progress and state,
 * and setting or lifting per-task and global speed limits. It holds no state or logic of its own.
 */
package com.duowan.kiwi.services.downloadservice.downloader;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadRequest;

import java.util.List;

/**
 * 下载器
 * 功能：开始、暂停、取消下载以及下载限速
 */
public abstract class AbsDownloader {
    
    /**
     * 开始下载
     *
     * @param downloadRequest 下载请求
     */
    public abstract void download(DownloadRequest downloadRequest, String key, CallBack downloadCallBack);
    
    /**
     * 取消下载
     */
    public abstract void cancel(String key, DownloadCallBack downloadCallBack);

    /**
     * Takes DownloadCallBack instances, the same type the single-task cancel receives, instead of
     * task keys.
     */
    public abstract void cancelAll(List<DownloadCallBack> callBacks);
    
    /**
     * 暂停下载
     */
    public abstract void pause(String key);
    
    /**
     * 获取当前下载进度
     */
    public abstract float getCurrentProgress(String key);

    /**
     * 判断目标是否在下载中
     */
    public abstract boolean isTaskRunning(String key);
    
    /**
     * Asks whether any task is known under this key, as opposed to isTaskRunning(), which asks
     * whether that task is downloading.
     */
    public abstract boolean isTaskExist(String key);
    
    /**
     * Pauses every task; unlike pause(String) it takes no key.
     */
    public abstract void pauseAll();

    /**
     * 将某个下载任务限制到指定的网速
     */
    public abstract void setTaskSpeedLimit(String key, long limitSpeed);

    /**
     * 将所有下载任务限制到指定网速
     */
    public abstract void setGlobalSpeedLimit(long limitSpeed);

    /**
     * 解除某个下载任务的网速限制
     */
    public abstract void stopTaskSpeedLimit(String key);

    /**
     * 解除所有下载任务的网速限制
     */
    public abstract void stopGlobalSpeedLimit();

}
