/*
 * Implements the downloader interface by delegating each call to the multithreaddownload
 * DownloadManager singleton, passing the caller's tag through unchanged. The constructor
 * configures that manager with an OkHttp-based connect manager, a KLog logger and debug output for
 * snapshot or local builds. getInstance lazily builds one shared instance. A task exists when it
 * is downloading or downloaded, and progress is read from its DownloadInfo.
 */
package com.duowan.kiwi.services.downloadservice.downloader;

import android.content.Context;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadInfo;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.aspsine.multithreaddownload.config.DownloadConfiguration;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.List;

public class MultiThreadDownloader extends AbsDownloader {

    public static final String TAG ="MultiThreadDownloader";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile MultiThreadDownloader instance;

    /**
     * The context of the first call is used and later contexts are ignored. The constructor is
     * public, so only callers going through here share one instance.
     */
    public static MultiThreadDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (MultiThreadDownloader.class) {
                if (instance == null) {
                    instance = new MultiThreadDownloader(context);
                }
            }
        }
        return instance;
    }

    public DownloadManager mDownloadManager;

    public MultiThreadDownloader(Context context) {
        mDownloadManager = DownloadManager.getInstance();
        DownloadConfiguration.Builder builder = new DownloadConfiguration.Builder();
        builder.setConnectManager(new OkHttpConnectManager());
        builder.setDebug(ArkValue.isSnapshot() || ArkValue.isLocalBuild());
        builder.setLogger(new KLogLogger());
        mDownloadManager.init(context, builder.build());
    }

    @Override
    public void setGlobalSpeedLimit(long maxSpeed) {
        KLog.debug(TAG, "setGlobalSpeedLimit,max speed:" + maxSpeed);
        mDownloadManager.setSpeedLimit(maxSpeed);
    }

    @Override
    public void setTaskSpeedLimit(String tag, long maxSpeed) {
        KLog.debug(TAG, "setTaskSpeedLimit,url:" + tag + ",max speed:" + maxSpeed);
        mDownloadManager.setTagSpeedLimit(tag, maxSpeed);
    }

    @Override
    public void stopGlobalSpeedLimit() {
        KLog.debug(TAG, "stopGlobalSpeedLimit");
        mDownloadManager.disableSpeedLimit();
    }

    @Override
    public void stopTaskSpeedLimit(String tag) {
        KLog.debug(TAG, "stopTaskSpeedLimit,url:" + tag);
        mDownloadManager.removeTagSpeedLimit(tag);
    }

    @Override
    public void download(DownloadRequest downloadRequest, String tag,final CallBack callBack) {
        KLog.debug(TAG, "download,tag:" + tag);
        // The tag is not normalised here, unlike in HalleyDownloader, so callers must reuse the
        // exact same tag for pause, cancel and progress.
        mDownloadManager.download(downloadRequest, tag, callBack);
    }

    /**
     * The callback list is not used, so no onCanceled is sent from here.
     */
    @Override
    public void cancelAll(final List<DownloadCallBack> callBackList) {
        KLog.debug(TAG, "cancelAll");
        mDownloadManager.cancelAll();
    }

    @Override
    public void cancel(final String tag,final DownloadCallBack callBackList) {
        KLog.debug(TAG, "cancel");
        mDownloadManager.cancel(tag);
    }

    @Override
    public void pause(String tag) {
        KLog.debug(TAG, "pause:" + tag);
        mDownloadManager.pause(tag);
    }

    @Override
    public void pauseAll() {
        KLog.debug(TAG, "pauseAll");
        mDownloadManager.pauseAll();
    }

    @Override
    public float getCurrentProgress(String tag) {
        // Stays 0 when the manager holds no DownloadInfo for the tag.
        float progress = 0;
        DownloadInfo downloadInfo = mDownloadManager.getDownloadInfo(tag);
        if (downloadInfo != null) {
            progress = downloadInfo.getProgress();
        }
        return progress;
    }

    @Override
    public boolean isTaskExist(String tag) {
        return mDownloadManager.isDownloading(tag) ||
                mDownloadManager.isDownloaded(tag);
    }

    @Override
    public boolean isTaskRunning(String tag) {
        return mDownloadManager.isDownloading(tag);
    }
}
