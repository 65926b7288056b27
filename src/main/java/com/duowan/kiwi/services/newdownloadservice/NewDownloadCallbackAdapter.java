/*
 * Adapts the multithread downloader's CallBack events for one NewDownloadInfo into
 * NewDownloadCallback calls keyed by the info's URL. The target is built once in the constructor
 * by wrapping the info's result receiver. It stays null when the info has no receiver, and then
 * every event is dropped. Connection events are ignored, and a failure is reduced to a code and a
 * single message string.
 */
package com.duowan.kiwi.services.newdownloadservice;

import androidx.annotation.NonNull;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.duowan.kiwi.download.NewDownloadInfo;
import com.duowan.kiwi.download.callback.NewDownloadCallback;
import com.duowan.kiwi.download.callback.NewDownloadResultReceiver;

public class NewDownloadCallbackAdapter implements CallBack {
    public NewDownloadInfo info;


    public NewDownloadCallback callback;

    public NewDownloadCallbackAdapter(@NonNull NewDownloadInfo info) {
        this.info = info;
        callback = info.getDownloadResultReceiver() == null ? null : new NewDownloadResultReceiver(info.getDownloadResultReceiver());
    }

    @Override
    public void onConnecting2() {

    }

    @Override
    public void onConnected2(long size, boolean flag) {

    }

    @Override
    public void onStarted() {
        if(callback != null) {
            callback.onStart(info.getUrl());
        }

    }

    @Override
    public void onProgress(long finished, long total, float progress) {
        if(callback != null) {
            callback.onProgress(info.getUrl(), finished, total);
        }
    }

    @Override
    public void onCompleted2() {
        if(callback != null) {
            // The success report uses the directory and file name taken from the info, not values
            // supplied by the downloader.
            callback.onSuccess(info.getUrl(), info.getDownloadDirPath(), info.getDownloadFileName());
        }

    }

    @Override
    public void onFailed2(DownloadException e) {
        // A null exception is replaced with code -1 and a fixed message, so the failure still
        // reaches the callback without a null dereference.
        if(e == null){
            e = new DownloadException(-1,"DownloadException is null !");
        }
        // The message passed to onFailed is the error message followed by the cause, if there is one.
        StringBuilder builder = new StringBuilder(e.getErrorMessage());
        if (e.getCause() != null) {
            builder.append(" with cause : ");
            builder.append(e.getCause().toString());
        }
        if (callback != null) {
            callback.onFailed(info.getUrl(), e.getCode(), builder.toString());
        }
    }

    @Override
    public void onPaused() {
        if(callback != null) {
            callback.onPause(info.getUrl());
        }
    }

    @Override
    public void onCanceled() {
        if (callback != null) {
            callback.onCancel(info.getUrl());
        }
    }
}
