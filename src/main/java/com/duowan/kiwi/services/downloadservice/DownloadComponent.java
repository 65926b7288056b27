/*
 * Implements the download component by forwarding each call, with the same arguments, to
 * DownloadService or DownloadInterface. pause and cancel treat a null or empty url as a request
 * for every download. setTaskSpeed treats a zero or negative speed as removing the task's limit.
 */
package com.duowan.kiwi.services.downloadservice;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.DownloadServiceListener;
import com.duowan.kiwi.IDownloadComponent;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.AbsXService;

public class DownloadComponent extends AbsXService implements IDownloadComponent {

    public void init(@NonNull Context context) {
        DownloadService.initDownloader(context);
    }


    @Override
    public void start(@NonNull Context context, AppDownloadInfo info, DownloadServiceListener listener) {
        DownloadInterface.startDownload(context, info, listener);
    }


    @Override
    public void pause(@NonNull Context context, @Nullable String url) {
        if (StringUtils.isNullOrEmpty(url)) {
            DownloadInterface.pauseAllDownloads(context);
        } else {
            DownloadInterface.pauseDownload(context, url);
        }
    }

    public void cancel(@NonNull Context context, @Nullable String url) {
        if (StringUtils.isNullOrEmpty(url)) {
            DownloadInterface.cancelAllDownloads(context);
        } else {
            DownloadInterface.cancelDownload(context, url);
        }
    }

    @Override
    public boolean isTaskExist(String url) {
        // Existence is asked of DownloadService while running state is asked of DownloadInterface,
        // so the two checks consult different sources.
        return DownloadService.isTaskExist(url);
    }

    @Override
    public boolean isTaskRunning(@NonNull String url) {
        return DownloadInterface.isDownloadRunning(url);
    }

    @Override
    public void setTaskSpeed(@NonNull Context context, @NonNull String url, long speed) {
        // For example, speed 0 or -1 clears the limit, while 1 or more becomes the new limit.
        if (speed <= 0) {
            DownloadInterface.stopTaskSpeedLimit(context, url);
        } else {
            DownloadInterface.setTaskSpeedLimit(context, url, speed);
        }
    }

    public float getCurrentProgress(String url) {
        return DownloadService.getProgress(url);
    }
}
