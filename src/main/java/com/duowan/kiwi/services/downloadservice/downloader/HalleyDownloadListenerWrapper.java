/*
 * Adapts Halley download task events to the multithreaddownload CallBack. Each main-loop event is
 * logged and forwarded as the matching callback call, while each sub-loop event is ignored.
 * Detection reports the total length, and start reports onStarted then onConnecting2. Each receive
 * reports progress, and completion first removes the finished task from the shared Downloader and
 * only then calls onCompleted2. The Downloader is held only for that removal.
 */
package com.duowan.kiwi.services.downloadservice.downloader;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.duowan.ark.util.KLog;
import com.tencent.halley.downloader.Downloader;
import com.tencent.halley.downloader.DownloaderTask;
import com.tencent.halley.downloader.DownloaderTaskListener;

public class HalleyDownloadListenerWrapper implements DownloaderTaskListener {

    /**
     * Receives every forwarded event and is used without a null check, so it must be non-null.
     */
    public final CallBack callBack;
    public final Downloader downloader;

    public HalleyDownloadListenerWrapper(Downloader downloader, CallBack callBack) {
        this.callBack = callBack;
        this.downloader = downloader;
    }

    @Override
    public void onTaskPendingMainloop(DownloaderTask task) {
        KLog.debug("HalleyDownloadListenerW","onTaskPendingMainloop");
    }

    @Override
    public void onTaskDetectedMainloop(DownloaderTask task) {
        KLog.debug("HalleyDownloadListenerW","onTaskDetectedMainloop");
        // Passes true as the second argument for every detected task.
        callBack.onConnected2(task.getTotalLength(), true);
    }

    @Override
    public void onTaskStartedMainloop(DownloaderTask task) {
        KLog.debug("HalleyDownloadListenerW","onTaskStartedMainloop");
        callBack.onStarted();
        callBack.onConnecting2();
    }

    @Override
    public void onTaskReceivedMainloop(DownloaderTask task) {
        long receivedLength = task.getReceivedLength();
        long totalLength = task.getTotalLength();
        // percentage rounded down to two decimal places
        float percentage = ((int) ((float) receivedLength / totalLength * 10000.0f)) / 100f;
        KLog.debug("HalleyDownloadListenerW","onTaskReceivedMainloop,received length:%s,total length:%s,precent:%s",
                receivedLength,totalLength,percentage);
        callBack.onProgress(receivedLength,totalLength,percentage);
    }

    @Override
    public void onTaskPausedMainloop(DownloaderTask task) {
        KLog.debug("HalleyDownloadListenerW","onTaskPausedMainloop");
        callBack.onPaused();
    }

    @Override
    public void onTaskFailedMainloop(DownloaderTask task) {
        KLog.debug("HalleyDownloadListenerW","onTaskFailedMainloop");
        callBack.onFailed2(new DownloadException(task.getFailCode(),task.getFailInfo()));
    }

    @Override
    public void onTaskCompletedMainloop(DownloaderTask task) {
        KLog.debug("HalleyDownloadListenerW","onTaskCompletedMainloop");
        // Removes the finished task before notifying, passing false where the cancellation paths
        // in HalleyDownloader pass true.
        downloader.deleteTask(task,false);
        callBack.onCompleted2();
    }

    /**
     * Sub-loop events are accepted and dropped; only the main-loop variants reach the callback.
     */
    @Override
    public void onTaskCompletedSubloop(DownloaderTask task) {
    }

    @Override
    public void onTaskDetectedSubloop(DownloaderTask task) {
    }

    @Override
    public void onTaskFailedSubloop(DownloaderTask task) {
    }

    @Override
    public void onTaskPausedSubloop(DownloaderTask task) {
    }

    @Override
    public void onTaskReceivedSubloop(DownloaderTask task) {
    }

    @Override
    public void onTaskStartedSubloop(DownloaderTask task) {
    }
}
