/*
 * Turns download, pause, cancel and speed-limit requests into action intents that it sends to
 * DownloadService with startService, so callers never hold the service object. startDownload picks
 * one of four paths from the notification and auto-install flags. Each path first checks whether a
 * valid APK is already in the download folder. If so, it reports completion, and installs where
 * asked, without contacting the service. Otherwise a send method stores the listener in
 * DownloadService.pendingListeners under the URL, then sends the intent with the AppDownloadInfo
 * under extra_app_info, and control intents carry the task tag under extra_tag.
 */
package com.duowan.kiwi.services.downloadservice;

import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.DownloadServiceListener;
import com.duowan.kiwi.DownloadUtils;

import java.io.File;

/**
 * 所有有关的接口会在这里做封装<br/>
 * 启动下载会通过intent跟DownloadService进行通信
 * 把响应的intent作一些封装<br/>
 * 两个他层通过额外的接口做连接
 */
public class DownloadInterface {
    /**---------------------------------------------下载服务提供的基本操作------------------------------------------------------*/
    /**
     * @param context
     * @param appDownloadInfo app的相关信息
     */
    public static void installApp(Context context, AppDownloadInfo appDownloadInfo) {
        // The path is download folder plus name plus suffix, the same directory and file name that
        // DownloadService.buildRequest gives the downloader, so this opens the file the service
        // wrote; for example folder /x, name game and suffix .apk give /x/game.apk.
        File file = new File(appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
        DownloadUtils.installApk(context, file);
    }

    /**
     * 取消所有
     *
     * @param context
     */
    public static void cancelAllDownloads(Context context) {
        // The service answers this action by cancelling the tasks whose callbacks sit in its
        // callBacks map; nothing comes back to the caller, and a failure to start the service is
        // only logged.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_cancel_all");
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "intentAllCancel excpetion");
        }
    }

    /**
     * 取消
     *
     * @param context
     * @param tag 任务标识
     */
    public static void cancelDownload(Context context, String tag) {
        // The tag travels in extra_tag; the service does nothing for a null or empty tag, and it
        // looks up the task's callback by this tag in a map keyed by URL.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_cancel");
            intent.putExtra("extra_tag", tag);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "intentCancel excpetion");
        }
    }

    /**
     * 下载入口<br/>
     * 下载的策略也会在这里做处理<br/>
     *
     * @param context
     * @param appDownloadInfo 下载应用的相关信息
     */
    public static void startDownload(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        // The two flags give four cases and each branch matches exactly one of them, so exactly
        // one path runs; for example notification true and auto-install false falls to
        // downloadWithNotify.
        if (appDownloadInfo.isNeedNotification() && appDownloadInfo.isNeedAutoInstall()) {
            downloadAndInstallWithNotify(context, appDownloadInfo, downloadListener);
        } else if (appDownloadInfo.isNeedNotification() && !appDownloadInfo.isNeedAutoInstall()) {
            downloadWithNotify(context, appDownloadInfo, downloadListener);
        } else if (!appDownloadInfo.isNeedNotification() && appDownloadInfo.isNeedAutoInstall()) {
            downloadAndInstallSilently(context, appDownloadInfo, downloadListener);
        } else if (!appDownloadInfo.isNeedNotification() && !appDownloadInfo.isNeedAutoInstall()) {
            downloadSilently(context, appDownloadInfo, downloadListener);
        }
    }

    /**
     * 下载并安装，无通知
     *
     * @param context
     * @param appDownloadInfo
     * @param downloadListener
     */
    public static void downloadAndInstallSilently(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        // The validity check is given the name without the suffix. When it passes, the listener is
        // called directly and no intent or pendingListeners entry is made, so the listener must
        // not be null on this path.
        boolean apkFileValid = DownloadUtils.isApkFileValid(context, appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName());
        if (apkFileValid) {
            // Installs first and reports completion second; downloadAndInstallWithNotify uses the
            // opposite order.
            installApp(context, appDownloadInfo);
            downloadListener.onDownloadCompleted();
        } else {
            sendDownloadNoNotifyInstall(context, appDownloadInfo, downloadListener);
        }
    }

    /**
     * 下载，无通知，无安装
     *
     * @param context
     * @param appDownloadInfo
     * @param downloadListener
     */
    public static void downloadSilently(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        // A file that is already valid ends here with a completion callback; otherwise the
        // download goes to the service with no notification and no install.
        boolean apkFileValid = DownloadUtils.isApkFileValid(context, appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName());
        if (apkFileValid) {
            downloadListener.onDownloadCompleted();
        } else {
            sendDownloadNoNotifyNoInstall(context, appDownloadInfo, downloadListener);
        }
    }

    /**
     * 下载并安装，带通知栏
     *
     * @param context
     * @param appDownloadInfo
     * @param downloadListener
     */
    public static void downloadAndInstallWithNotify(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        boolean apkFileValid = DownloadUtils.isApkFileValid(context, appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName());
        if (apkFileValid) {
            // Completion is reported before the install is launched, the reverse of the silent
            // install path.
            downloadListener.onDownloadCompleted();
            installApp(context, appDownloadInfo);
        } else {
            sendDownloadNotifyInstall(context, appDownloadInfo, downloadListener);

        }
    }

    /**
     * 下载，带通知栏，无安装
     *
     * @param context
     * @param appDownloadInfo
     * @param downloadListener
     */
    public static void downloadWithNotify(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        // A valid file ends here with only a completion callback, and the service is not started.
        boolean apkFileValid = DownloadUtils.isApkFileValid(context, appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName());
        if (apkFileValid) {
            downloadListener.onDownloadCompleted();
        } else {
            sendDownloadNotifyNoInstall(context, appDownloadInfo, downloadListener);

        }

    }

    /**
     * 暂停
     *
     * @param context
     * @param tag 任务标识
     */
    public static void pauseDownload(Context context, String tag) {
        // Besides pausing the task, the service also cancels the game-center download for the same
        // tag unless the cloud-game check returns true.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_pause");
            intent.putExtra("extra_tag", tag);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "intentPause excpetion");
        }
    }

    /**
     * 暂停所有
     *
     * @param context
     */
    public static void pauseAllDownloads(Context context) {
        // The service pauses through whichever downloader it chose at init; the same pause-all
        // also runs when Wi-Fi leaves the connected state.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_pause_all");
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "intentPauseAll excpetion");
        }
    }

    /**
     * @return 任务是否正在下载
     */
    public static boolean isDownloadRunning(String tag) {
        // Reads the service's static downloader state in this process without sending an intent,
        // so it returns false until the downloader has been initialised.
        return DownloadService.isTaskRunning(tag);
    }

    //<editor-fold desc="内部使用">

    /**
     * 有通知，有安装
     *
     * @param context
     * @param appDownloadInfo
     */
    public static void sendDownloadNotifyInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        // Reached from downloadAndInstallWithNotify when no valid file exists yet.
        try {
            // The listener is stored under the URL before the intent goes out, so the service can
            // find it in onStartCommand. A second download of the same URL replaces the earlier
            // listener. DownloadInfoReceiver removes the entry on status 5, and a failed start
            // removes it below.
            DownloadService.pendingListeners.put(appDownloadInfo.getUrl(), downloadListener);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_download_notification_install");
            intent.putExtra("extra_app_info", appDownloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "realDownloadNotificationInstall excpetion");
            DownloadService.pendingListeners.remove(appDownloadInfo.getUrl());
            if (downloadListener != null) {
                downloadListener.onDownloadFailed(e.getMessage());
            }
        }
    }

    /**
     * 有通知，无安装
     *
     * @param context
     * @param appDownloadInfo
     */
    public static void sendDownloadNotifyNoInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        // Reached from downloadWithNotify; same order as the other send methods, listener first
        // and intent second, and only the action string differs.
        try {
            DownloadService.pendingListeners.put(appDownloadInfo.getUrl(), downloadListener);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_download_notification_no_install");
            intent.putExtra("extra_app_info", appDownloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "realDownloadNotificationNoInstall excpetion");
            // On failure the listener hears of it only through onDownloadFailed, whose message is
            // the exception's and may be null.
            DownloadService.pendingListeners.remove(appDownloadInfo.getUrl());
            if (downloadListener != null) {
                downloadListener.onDownloadFailed(e.getMessage());
            }
        }
    }

    /**
     * 无通知，有安装
     *
     * @param context
     * @param appDownloadInfo
     */
    public static void sendDownloadNoNotifyInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        // Reached from downloadAndInstallSilently when no valid file exists yet.
        try {
            DownloadService.pendingListeners.put(appDownloadInfo.getUrl(), downloadListener);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_download_no_notification_install");
            intent.putExtra("extra_app_info", appDownloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "realDownloadNoNotificationInstall excpetion");
            DownloadService.pendingListeners.remove(appDownloadInfo.getUrl());
            if (downloadListener != null) {
                downloadListener.onDownloadFailed(e.getMessage());
            }
        }
    }

    /**
     * 无通知，无安装
     *
     * @param context
     * @param appDownloadInfo
     */
    public static void sendDownloadNoNotifyNoInstall(Context context, AppDownloadInfo appDownloadInfo, DownloadServiceListener downloadListener) {
        // Reached from downloadSilently when no valid file exists yet.
        try {
            DownloadService.pendingListeners.put(appDownloadInfo.getUrl(), downloadListener);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_download_no_notification_no_install");
            intent.putExtra("extra_app_info", appDownloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "realDownloadNoNotificationNoInstall excpetion");
            DownloadService.pendingListeners.remove(appDownloadInfo.getUrl());
            if (downloadListener != null) {
                downloadListener.onDownloadFailed(e.getMessage());
            }
        }
    }

    /**
     * 设置任务限速
     *
     * @param context
     * @param tag
     * @param speedLimit 限速
     */
    public static void setTaskSpeedLimit(Context context, String tag, long speedLimit) {
        // The service reads extra_speed_limit with a default of 0 and passes it to the downloader
        // with no range check, unlike the global limit, which ignores values of 0 or less.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_set_task_speed_limit");
            intent.putExtra("extra_speed_limit", speedLimit);
            intent.putExtra("extra_tag", tag);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "setTaskSpeedLimit excpetion");
        }
    }

    /**
     * Sends only the tag; the service forwards it to the active downloader's stopTaskSpeedLimit.
     */
    public static void stopTaskSpeedLimit(Context context, String tag) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_stop_task_speed_limit");
            intent.putExtra("extra_tag", tag);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadInterface", "stopTaskSpeedLimit excpetion");
        }
    }
    //</editor-fold>
}
