/*
 * Adapts NSDownloadApi onto the DownloadManager singleton. The constructor initialises that
 * singleton with the application context. download copies the request's fields into a
 * DownloadRequest and relays every DownloadManager callback to the caller. Cancel, running checks
 * and the global speed limit are passed through unchanged.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.api.NSDownloadApi;
import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.multithreaddownload.DownloadManager;
import com.dallevex.mtp.multithreaddownload.DownloadRequest;

public class HyDownloadImpl implements NSDownloadApi {

    public DownloadManager downloadManager;

    public HyDownloadImpl() {
        // Every instance shares the one DownloadManager, and each construction calls init again
        // with MTPApi.CONTEXT's context.
        downloadManager=DownloadManager.getInstance();
        downloadManager.init(MTPApi.CONTEXT.getContext());
    }

    @Override
    public void cancel(String s) {
        downloadManager.cancel(s);
    }

    @Override
    public void download(NSDownloadRequest request, String fileName, NSDownloadCallBack callBack) {
        // Rebuilds the caller's request field by field, so only URL, title, resumable flag, target
        // file, file name and description reach the manager.
        DownloadRequest.Builder builder = new DownloadRequest.Builder();
        builder.setUrl(request.getUrl());
        builder.setTitle(request.getTitle());
        builder.setResumable(request.isResumable());
        builder.setTargetFile(request.getTargetFile());
        builder.setFileName(request.getFileName());
        builder.setDescription(request.getDescription());
        // Each of the eight events is forwarded with its arguments unchanged. The caller's
        // callBack is only used when the manager reports an event.
        downloadManager.download(builder.build(), fileName, new CallBack() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            public void onPause() {
                callBack.onPause();
            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onProgress(long totalSize, long sizeSoFar, float percent) {
                callBack.onProgress(totalSize, sizeSoFar, percent);
            }

            @Override
            public void onResume(long sizeSoFar, boolean escapeTime) {
                callBack.onResume(sizeSoFar, escapeTime);
            }

            @Override
            public void onRetry() {
                callBack.onRetry();
            }

            @Override
            public void onError(DownloadException exception) {
                callBack.onError(exception);
            }
        });
    }

    @Override
    public boolean isDownloaderRunning(String s) {
        return downloadManager.isDownloaderRunning(s);
    }

    @Override
    public void setGlobalSpeedLimit(long l) {
        // A single limit for the whole manager, applied to all downloads at once rather than to
        // one in particular.
        downloadManager.setGlobalSpeedLimit(l);
    }
}
