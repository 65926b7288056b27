/*
 * Android service that receives the Intents sent by NewDownloadComponent and forwards each action
 * to its MultiThreadDownloader. A download request becomes a DownloadRequest and a task id, and a
 * NewDownloadCallbackAdapter carries events back to the info's receiver. Pause and cancel find a
 * task by the same id that getTaskId produced when the download started. The service is
 * start-only: binding returns null, and it does not ask to be restarted after the system kills it.
 */
package com.duowan.kiwi.services.newdownloadservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.aspsine.multithreaddownload.DownloadRequest;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.download.NewDownloadInfo;
import com.duowan.kiwi.services.downloadservice.downloader.MultiThreadDownloader;

import java.io.File;
import java.util.List;

public class NewDownloadService extends Service {

    public MultiThreadDownloader downloader;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs onCreate before any onStartCommand, so the downloader is set before the
        // switch below uses it.
        downloader = MultiThreadDownloader.getInstance(this);
        KLog.debug("NewDownloadService", "service start");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without an action does nothing, and an unknown action falls through
        // the switch.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "com.duowan.kiwi.services.downloadservice:action_download":
                    NewDownloadInfo info = intent.getParcelableExtra("download_info");
                    startDownload(info);
                    break;
                case "com.duowan.kiwi.services.downloadservice:action_download_list":
                    List<NewDownloadInfo> list = intent.getParcelableArrayListExtra("download_info_list");
                    if (list != null) {
                        for (NewDownloadInfo item : list) {
                            startDownload(item);
                        }
                    }
                    break;
                case "com.duowan.kiwi.services.downloadservice:action_pause_all":
                    downloader.pauseAll();
                    break;
                case "com.duowan.kiwi.services.downloadservice:action_pause":
                    String id = intent.getStringExtra("id");
                    downloader.pause(id);
                    break;
                case "com.duowan.kiwi.services.downloadservice:action_cancel_all":
                    downloader.cancelAll(null);
                    break;
                case "com.duowan.kiwi.services.downloadservice:action_cancel":
                    String taskId = intent.getStringExtra("id");
                    downloader.cancel(taskId, null);
                    break;
            }

        }
        // START_NOT_STICKY means the system does not recreate the service just to deliver a null
        // intent after it is killed.
        return START_NOT_STICKY;
    }

    /**
     * getParcelableExtra can return null, and a null info is skipped rather than passed to the
     * downloader.
     */
    public final void startDownload(@Nullable NewDownloadInfo info) {
        if (info != null) {
            KLog.debug("NewDownloadService", "new download " + info.toString());
            downloader.download(buildRequest(info), getTaskId(info), new NewDownloadCallbackAdapter(info));
        }
    }

    public final DownloadRequest buildRequest(NewDownloadInfo info) {
        DownloadRequest.Builder builder = new DownloadRequest.Builder();
        builder.setUrl(info.getUrl());
        builder.setDirectory(new File(info.getDownloadDirPath()));
        builder.setFileName(info.getDownloadFileName());
        // When the info asks to clear the old file, the request is set to overwrite the existing
        // file.
        builder.setOverwrite(info.isNeedClearOldFile());
        builder.setTitle(info.getFileMd5());

        // Priority 2, 1 and 0 map to high, normal and low. Any other value leaves the builder's default.
        switch (info.getPriority()) {
            case 2:
                builder.setHighPriority();
                break;
            case 1:
                builder.setNormalPriority();
                break;
            case 0:
                builder.setLowPriority();
                break;
            default:
                break;
        }
        return builder.build();
    }

    public final String getTaskId(NewDownloadInfo info){
        // TextUtils.isEmpty covers both null and "". For example, an info with no id and URL u is
        // started, paused and cancelled under u.
        return !TextUtils.isEmpty(info.getId()) ? info.getId() : info.getUrl();
    }
}
