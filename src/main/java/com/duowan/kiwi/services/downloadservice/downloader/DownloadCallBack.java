/*
 * Receives one download task's lifecycle callbacks from the download library. For most of them it
 * updates the shared AppDownloadInfo, sends it as a local broadcast, optionally rebuilds a custom
 * notification layout and forwards the event to the optional DownloadServiceListener. The
 * notification manager, builder and id are set only when needNotification is true, and all
 * notification work is guarded by that flag. onStarted() puts the service in the foreground, and
 * onCanceled(), onPaused() and onCompleted2() take it out. A failure either restarts the task
 * through DownloadService or goes to the error path, and instances are made through create() or
 * Builder, which call the single constructor.
 */
package com.duowan.kiwi.services.downloadservice.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.speedlimit.SpeedLimitManager;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.download.impl.R;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ColorUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageConfigOptions;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.DownloadServiceListener;
import com.duowan.kiwi.DownloadUtils;
import com.duowan.kiwi.base.notification.KiwiNotificationChannel;
import com.duowan.kiwi.base.notification.NotificationChannelChecker;
import com.duowan.kiwi.base.notification.NotificationColorUtils;
import com.duowan.kiwi.base.notification.OppoNotifyUtils;
import com.duowan.kiwi.base.notification.VivoNotifyUtils;
import com.duowan.kiwi.services.downloadservice.DownloadService;
import com.duowan.kiwi.services.downloadservice.notification.NotificationID;
import com.duowan.kiwi.services.downloadservice.util.DownloadErrorHelper;
import com.duowan.kiwi.services.downloadservice.util.DownloadReporter;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 下载回调：更新下载状态、广播下载进度并刷新通知栏
 */
public class DownloadCallBack implements CallBack {

    /**
     * Static cache for isMiui(): once miuiChecked is true, miuiDetected is returned without
     * running getSystemProperty again, for every instance.
     */
    public static boolean miuiDetected = false;
    public static boolean miuiChecked = false;
    /**
     * Property name that isMiui() looks up; any non-empty value counts as detected.
     */
    public static String miuiVersionProp = "ro.miui.ui.version.name";

    public Context context;
    public LocalBroadcastManager broadcastManager;
    public DownloadService service;
    /**
     * Set only when needNotification is true, from the URL through NotificationID.getHashId. It is
     * both the notification id and the PendingIntent request code, so updates for the same URL
     * replace one notification.
     */
    public int notificationId;
    public NotificationManager notificationManager;
    /**
     * One builder is reused for every update, so flags set through setOngoing, setAutoCancel2 or
     * setContentIntent carry over into later notifications for this task.
     */
    public Notification.Builder notificationBuilder;
    /**
     * Mutated in place by the callbacks; this same object goes into broadcasts and service
     * intents.
     */
    public AppDownloadInfo downloadInfo;
    public DownloadServiceListener listener;

    /**
     * Throttle state for onProgress(); zero means no baseline yet.
     */
    public long lastUpdateTime = 0;
    /**
     * Bytes finished at the last accepted onProgress update; it is the start point of the next
     * speed interval.
     */
    public long lastDownloadedSize = 0;

    // 通知栏自定义图标
    public Bitmap icon;

    /**
     * Used as the Intent action of both the resume intent and the retry intent, so DownloadService
     * receives the task key as its action.
     */
    public String taskKey;
    public boolean needNotification;
    /**
     * Read from dynamic config with a default of true; it gates both loading the icon in the
     * constructor and applying it in showNotification.
     */
    public boolean showCustomIcon;
    public boolean needAutoInstall;

    /**
     * Resets the task to status 0 with progress 0 and empty size text. The cancel-state view is
     * posted and the notification with that id is then cancelled.
     */
    @Override
    public void onCanceled() {
        // Resets DownloadErrorHelper's state for this URL, as onPaused() and onCompleted2() also
        // do before reporting their state.
        DownloadErrorHelper.reset(downloadInfo.getUrl());
        downloadInfo.setStatus(0);
        downloadInfo.setProgress(0);
        downloadInfo.setDownloadPerSize("");
        sendDownloadBroadcast(downloadInfo);

        if (needNotification) {
            RemoteViews remoteViews = createRemoteViews();
            remoteViews.setTextViewText(R.id.tv_name, downloadInfo.getName());
            remoteViews.setTextViewText(R.id.tv_speed, context.getString(R.string.download_cancel));
            remoteViews.setTextViewText(R.id.tv_detail, "");
            remoteViews.setViewVisibility(R.id.ibtn_download, View.GONE);
            showNotification(remoteViews);
            notificationManager.cancel(notificationId);
        }
        if (listener != null) {
            listener.onDownloadCanceled();
        }
        stopForeground();
    }

    /**
     * Sets status 3 while keeping the progress and size text. The notification button switches to
     * resume, wired to getResumePendingIntent().
     */
    @Override
    public void onPaused() {

        DownloadErrorHelper.reset(downloadInfo.getUrl());
        downloadInfo.setStatus(3);
        sendDownloadBroadcast(downloadInfo);

        if (needNotification) {
            RemoteViews remoteViews = createRemoteViews();
            remoteViews.setTextViewText(R.id.tv_name, downloadInfo.getName());
            remoteViews.setTextViewText(R.id.tv_speed, context.getString(R.string.download_pause));
            remoteViews.setTextViewText(R.id.tv_detail, downloadInfo.getDownloadPerSize());
            remoteViews.setProgressBar(R.id.download_progressbar, 100, downloadInfo.getIntProgress(), false);
            remoteViews.setImageViewResource(R.id.ibtn_download, R.drawable.background_to_resume_selector);
            remoteViews.setOnClickPendingIntent(R.id.ibtn_download, getResumePendingIntent());
            remoteViews.setViewVisibility(R.id.ibtn_download, View.VISIBLE);
            // Makes the notification dismissible, except on devices where setOngoing always forces
            // it ongoing.
            setOngoing(false);
            showNotification(remoteViews);
        }
        if (listener != null) {
            listener.onDownloadPaused();
        }
        stopForeground();

        // Reports the bytes finished so far; onCompleted2() reports the total instead.
        DownloadReporter.getInstance().onPauseOrComplete(downloadInfo.getUrl(), downloadInfo.getFinished());
    }

    /**
     * Sets status 1 and clears the size text. The notification shows the waiting text with a pause
     * button.
     */
    @Override
    public void onConnecting2() {
        downloadInfo.setDownloadPerSize("");
        // Unlike onStarted(), this does not touch the foreground state.
        downloadInfo.setStatus(1);
        sendDownloadBroadcast(downloadInfo);

        if (needNotification) {
            RemoteViews remoteViews = createRemoteViews();
            remoteViews.setTextViewText(R.id.tv_name, downloadInfo.getName());
            remoteViews.setTextViewText(R.id.tv_speed, context.getString(R.string.download_waiting));
            remoteViews.setTextViewText(R.id.tv_detail, "");
            remoteViews.setProgressBar(R.id.download_progressbar, 100, downloadInfo.getIntProgress(), false);
            remoteViews.setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
            remoteViews.setOnClickPendingIntent(R.id.ibtn_download, getPausePendingIntent());
            remoteViews.setViewVisibility(R.id.ibtn_download, View.VISIBLE);
            setOngoing(true);

            showNotification(remoteViews);
        }

        if (listener != null) {
            listener.onDownloadWaiting();
        }
    }

    /**
     * Changes no status and sends no broadcast; it only clears the size text and shows the waiting
     * state.
     */
    @Override
    public void onStarted() {
        // Entering the foreground here is undone by stopForeground in onCanceled(), onPaused() and
        // onCompleted2(); onConnecting2() and onConnected2() leave it as it is.
        startForeground();
        downloadInfo.setDownloadPerSize("");
        if (needNotification) {
            RemoteViews remoteViews = createRemoteViews();
            remoteViews.setTextViewText(R.id.tv_name, downloadInfo.getName());
            remoteViews.setTextViewText(R.id.tv_speed, context.getString(R.string.download_waiting));
            remoteViews.setTextViewText(R.id.tv_detail, "");
            remoteViews.setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
            remoteViews.setProgressBar(R.id.download_progressbar, 100, downloadInfo.getIntProgress(), false);
            remoteViews.setOnClickPendingIntent(R.id.ibtn_download, getPausePendingIntent());
            remoteViews.setViewVisibility(R.id.ibtn_download, View.VISIBLE);
            setOngoing(true);

            showNotification(remoteViews);
        }
        if (listener != null) {
            listener.onDownloadStarted();
        }
    }

    /**
     * Throttles UI work to one update per second while the listener and DownloadReporter are
     * called on every call. Example: a first call at t=5000 with finished=200 passes the check
     * against 0, sets both baselines to 5000 and 200, and formats the speed over an empty
     * interval. A call at 5800 is skipped (800 ≤ 1000). A call at 6100 formats the speed from 200
     * bytes at 5000 to its own finished value at 6100.
     */
    @Override
    public void onProgress(long finished, long total, float progress) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastUpdateTime) > 1000) {

            if (lastUpdateTime == 0) {
                lastUpdateTime = currentTime;
            }
            if (lastDownloadedSize == 0) {
                lastDownloadedSize = finished;
            }
            // Read before setProgress, so the broadcast below goes out only when the progress
            // value has actually changed since the last accepted update.
            float lastProgress = downloadInfo.getProgress();

            String speed;
            // When this URL has a speed limit, the shown speed is the limiter's measured speed
            // instead of the byte rate since the last update.
            if (SpeedLimitManager.getInstance().isTaskLimited(downloadInfo.getUrl())) {
                speed = DownloadUtils.formatSpeed(SpeedLimitManager.getInstance().getSpeed(downloadInfo.getUrl()));
            } else {
                speed = DownloadUtils.formatSpeed(lastDownloadedSize, finished, lastUpdateTime, currentTime);
            }

            // Status 2 is written on each accepted update, along with speed, size text, finished
            // and total.
            downloadInfo.setStatus(2);
            downloadInfo.setProgress(progress);
            downloadInfo.setDownloadSpeed(speed);
            downloadInfo.setDownloadPerSize(DownloadUtils.formatProgress(finished, total));

            downloadInfo.setFinished(finished);
            downloadInfo.setTotal(total);

            if (lastProgress != progress) {
                sendDownloadBroadcast(downloadInfo);
            }

            if (needNotification) {
                RemoteViews remoteViews = createRemoteViews();
                remoteViews.setTextViewText(R.id.tv_name, downloadInfo.getName());
                remoteViews.setTextViewText(R.id.tv_speed, downloadInfo.getDownloadSpeed());
                remoteViews.setTextViewText(R.id.tv_detail, downloadInfo.getDownloadPerSize());
                // The bar has a maximum of 100, so progress is taken on a 0–100 scale and rounded;
                // for example, 42.6 shows as 43.
                remoteViews.setProgressBar(R.id.download_progressbar, 100, Math.round(progress), false);
                remoteViews.setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
                remoteViews.setViewVisibility(R.id.ibtn_download, View.VISIBLE);
                remoteViews.setOnClickPendingIntent(R.id.ibtn_download, getPausePendingIntent());
                setOngoing(true);

                showNotification(remoteViews);
            }
            // Stored only for accepted updates, so skipped calls never move the speed baseline.
            lastUpdateTime = currentTime;
            lastDownloadedSize = finished;
        }
        if (listener != null) {
            listener.onDownloadProgress(finished, total, progress);
        }

        DownloadReporter.getInstance().onStart(downloadInfo.getUrl(), finished);
    }

    /**
     * Zeroing lastUpdateTime makes the next onProgress call pass the 1000 ms check and restart the
     * timing baseline at that call's time; lastDownloadedSize is left as it is.
     */
    @Override
    public void onConnected2(long finished, boolean isSupportRange) {
        lastUpdateTime = 0;

        downloadInfo.setDownloadPerSize("");
        if (needNotification) {
            RemoteViews remoteViews = createRemoteViews();
            remoteViews.setTextViewText(R.id.tv_name, downloadInfo.getName());
            remoteViews.setTextViewText(R.id.tv_speed, context.getString(R.string.download_waiting));
            remoteViews.setTextViewText(R.id.tv_detail, "");
            remoteViews.setProgressBar(R.id.download_progressbar, 100, downloadInfo.getIntProgress(), false);
            remoteViews.setImageViewResource(R.id.ibtn_download, R.drawable.background_to_pause_selector);
            remoteViews.setViewVisibility(R.id.ibtn_download, View.VISIBLE);
            remoteViews.setOnClickPendingIntent(R.id.ibtn_download, getPausePendingIntent());
            setOngoing(true);

            showNotification(remoteViews);
        }
        if (listener != null) {
            listener.onDownloadConnected(finished, isSupportRange);
        }
    }

    /**
     * Fills the size text with total/total and sets status 5 and progress 100, then broadcasts.
     * With a notification, tapping it goes to the install intent, and the file is installed
     * directly when needAutoInstall is set.
     */
    @Override
    public void onCompleted2() {
        DownloadErrorHelper.reset(downloadInfo.getUrl());
        downloadInfo.setDownloadPerSize(DownloadUtils.formatProgress(downloadInfo.getTotal(), downloadInfo.getTotal()));
        downloadInfo.setStatus(5);
        downloadInfo.setProgress(100);
        sendDownloadBroadcast(downloadInfo);

        if (needNotification) {
            RemoteViews remoteViews = createRemoteViews();
            remoteViews.setTextViewText(R.id.tv_name, downloadInfo.getName());
            remoteViews.setTextViewText(R.id.tv_speed, context.getString(R.string.download_compeleted));
            remoteViews.setTextViewText(R.id.tv_detail, downloadInfo.getDownloadPerSize());
            remoteViews.setProgressBar(R.id.download_progressbar, 100, 100, false);
            remoteViews.setViewVisibility(R.id.ibtn_download, View.GONE);
            // Set on the shared builder, so this content intent stays on any later notification
            // built for this task.
            notificationBuilder.setContentIntent(getInstallPendingIntent());
            setOngoing(false);
            setAutoCancel2(true);

            showNotification(remoteViews);
        }

        if (needAutoInstall) {
            installApp();
        }

        if (listener != null) {
            listener.onDownloadCompleted();
        }

        ServiceCenter.getService(IReportToolModule.class).getHuyaStatisAgent().getAppDownloadStatis().reportDownloadSuccess(downloadInfo.getUrl(), downloadInfo.getName(), downloadInfo.getExtra());
        stopForeground();
        // Reports the total size, where onPaused() reports only the bytes finished so far.
        DownloadReporter.getInstance().onPauseOrComplete(downloadInfo.getUrl(), downloadInfo.getTotal());
    }

    /**
     * Retries only when a network is available, Wi-Fi is active and
     * DownloadErrorHelper.shouldRetry allows it for this URL; every other case goes to
     * onDownloadError. The failure is reported either way.
     */
    @Override
    public void onFailed2(DownloadException e) {
        new StringBuilder().append("onFailed():").append(e.getErrorMessage());
        e.printStackTrace();

        if (NetworkUtils.isNetworkAvailable()) {
            if (NetworkUtils.isWifiActive() && DownloadErrorHelper.shouldRetry(downloadInfo.getUrl())) {
                retryDownload();
            } else {
                onDownloadError(e);
            }
        } else {
            onDownloadError(e);
        }

        ServiceCenter.getService(IReportToolModule.class).getHuyaStatisAgent().getAppDownloadStatis().reportDownloadFail(downloadInfo.getUrl(), downloadInfo.getName());
    }

    /**
     * Sends the same intent as getResumePendingIntent(), with taskKey as the action and the
     * current info as extra. Any exception from startService is logged and not rethrown.
     */
    public final void retryDownload() {
        try {
            Intent downIntent = new Intent(context, DownloadService.class);
            downIntent.setAction(taskKey);
            downIntent.putExtra("extra_app_info", downloadInfo);
            context.startService(downIntent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadCallBack", "download start service error");
        }
    }

    /**
     * Status 4 and the broadcast are set only inside the needNotification branch. Without a
     * notification, only the checksum-file deletion and the listener run.
     */
    public final void onDownloadError(DownloadException e) {

        if (needNotification) {
            downloadInfo.setStatus(4);
            sendDownloadBroadcast(downloadInfo);

            String detail = null;
            // The error text is compared exactly. A checksum failure gets its own message, a
            // missing network shows the pause text and anything else shows the failed text.
            if (e.getErrorMessage().equals("file md5 failed")) {
                detail = context.getString(R.string.download_md5_failed);
            } else {
                if (!(NetworkUtils.isNetworkAvailable())) {
                    detail = context.getString(R.string.download_pause);
                } else {
                    detail = context.getString(R.string.download_failed);
                }
            }

            RemoteViews remoteViews = createRemoteViews();
            remoteViews.setTextViewText(R.id.tv_name, downloadInfo.getName());
            remoteViews.setTextViewText(R.id.tv_speed, detail);
            remoteViews.setTextViewText(R.id.tv_detail, downloadInfo.getDownloadPerSize());
            remoteViews.setProgressBar(R.id.download_progressbar, 100, downloadInfo.getIntProgress(), false);
            remoteViews.setImageViewResource(R.id.ibtn_download, R.drawable.background_to_resume_selector);
            remoteViews.setOnClickPendingIntent(R.id.ibtn_download, getResumePendingIntent());
            remoteViews.setViewVisibility(R.id.ibtn_download, View.VISIBLE);
            setOngoing(false);
            setAutoCancel2(true);
            showNotification(remoteViews);
        }

        if (e.getErrorMessage().equals("file md5 failed")) {
            // The same folder/name+suffix path that installApp() opens, so a file that failed the
            // check is removed before any install.
            File file = new File(downloadInfo.getDownloadFolderDir(), downloadInfo.getName() + downloadInfo.getFileSuffix());
            if (file.exists()) {
                file.delete();
            }
        }

        if (listener != null) {
            listener.onDownloadFailed(e.getErrorMessage());
        }
    }

    /**
     * All three intents use notificationId as the request code with FLAG_UPDATE_CURRENT. Their
     * actions differ, so they stay separate PendingIntents, and each refresh replaces the extras
     * with the current info.
     */
    public final PendingIntent getInstallPendingIntent() {
        Intent installIntent = new Intent(context, DownloadService.class);
        installIntent.setAction("com.duowan.kiwi.services.downloadservice:action_install_app");
        installIntent.putExtra("extra_app_info", downloadInfo);
        return PendingIntent.getService(context, notificationId, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final PendingIntent getPausePendingIntent() {
        Intent pauseIntent = new Intent(context, DownloadService.class);
        pauseIntent.setAction("com.duowan.kiwi.services.downloadservice:action_pause");
        // Pause is addressed by the URL under extra_tag, while resume and retry carry the whole
        // info under extra_app_info.
        pauseIntent.putExtra("extra_tag", downloadInfo.getUrl());
        return PendingIntent.getService(context, notificationId, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final PendingIntent getResumePendingIntent() {
        Intent downIntent = new Intent(context, DownloadService.class);
        downIntent.setAction(taskKey);
        downIntent.putExtra("extra_app_info", downloadInfo);
        return PendingIntent.getService(context, notificationId, downIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void installApp() {
        DownloadUtils.installApk(context, new File(downloadInfo.getDownloadFolderDir(), downloadInfo.getName() + downloadInfo.getFileSuffix()));
    }

    @NonNull
    public final RemoteViews createRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.remoteviews_download_notification);

        // 获取这个主题下，通知栏的颜色主题
        NotificationColorUtils.SystemNotificationBean systemNotificationBean = NotificationColorUtils
            .detectNotificationColors(BaseApp.gContext);
        if (systemNotificationBean != null && systemNotificationBean.titleColor != 0) {
            KLog.info("DownloadCallBack", "foundTitleColor isDarkNotificationTheme=%b", systemNotificationBean.hasDarkBackground);
            remoteViews.setInt(R.id.tv_name, "setTextColor", systemNotificationBean.titleColor);
            remoteViews.setInt(R.id.tv_detail, "setTextColor",
                systemNotificationBean.contentColor == 0 ? systemNotificationBean.titleColor : systemNotificationBean.contentColor);
            remoteViews.setInt(R.id.tv_speed, "setTextColor",
                systemNotificationBean.contentColor == 0 ? systemNotificationBean.titleColor : systemNotificationBean.contentColor);
            // 深色通知主题或 MIUI 下根布局背景透明，否则为白色
            if (systemNotificationBean.hasDarkBackground == true || isMiui()) {
                remoteViews.setInt(R.id.notification_container, "setBackgroundColor", ColorUtils.getColor2(R.color.kiwi_transparent));
            } else {
                remoteViews.setInt(R.id.notification_container, "setBackgroundColor", ColorUtils.getColor2(R.color.kiwi_page_bg_white_color));
            }
        }
        return remoteViews;
    }

    /**
     * Runs the property lookup at most once per process after it completes, and caches the result
     * in the two static fields.
     */
    public static boolean isMiui() {
        if (miuiChecked) {
            return miuiDetected;
        }

        boolean result = !TextUtils.isEmpty(getSystemProperty(miuiVersionProp));
        miuiDetected = result;
        miuiChecked = true;

        return result;
    }

    /**
     * Runs getprop for the name and returns the first output line. It returns null when the
     * command produces no output or throws, and the process is destroyed in every case.
     */
    public static String getSystemProperty(String propName) {

        String line = null;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            KLog.error("DownloadCallBack", "Unable to read sysprop " + propName, ex);
            return null;
        } catch (Exception e) {
            KLog.error("DownloadCallBack", e);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    KLog.error("DownloadCallBack", "Exception while closing InputStream", e);
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * Always uses BaseApp.gContext as the context, and takes needNotification and needAutoInstall
     * from the info object.
     */
    public static DownloadCallBack create(DownloadService service, AppDownloadInfo approDownLoadInfo, String key, DownloadServiceListener listener) {
        Builder builder = new Builder();
        builder.setTaskKey(key);
        builder.setContext(BaseApp.gContext);
        builder.setDownloadInfo(approDownLoadInfo);
        builder.setTaskKey(key);
        builder.setNeedNotification(approDownLoadInfo.isNeedNotification());
        builder.setNeedAutoInstall(approDownLoadInfo.isNeedAutoInstall());
        builder.setListener(listener);
        builder.setService(service);
        return builder.build();

    }

    public DownloadCallBack(Context context, AppDownloadInfo downloadInfo, String taskKey, DownloadServiceListener listener, boolean needNotification, boolean needAutoInstall, DownloadService service) {
        // Read before the notification setup below, which needs it to decide whether to load the
        // icon.
        showCustomIcon = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("huya_download_notify_show_custom_icon", true);
        this.context = context;
        this.downloadInfo = downloadInfo;
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.service = service;
        this.listener = listener;
        this.taskKey = taskKey;
        this.needNotification = needNotification;
        this.needAutoInstall = needAutoInstall;
        if (needNotification) {
            notificationId = NotificationID.getHashId(downloadInfo.getUrl());
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new Notification.Builder(context);
            notificationBuilder.setTicker(this.downloadInfo.getName());
            // Notification channels exist from API 26 (O), so only there is the builder bound to
            // the channel that ensureChannel returns.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KiwiNotificationChannel.Channel channel = new KiwiNotificationChannel.Channel(KiwiNotificationChannel.defaultChannelId, BaseApp.gContext.getString(R.string.download_channel_info), BaseApp.gContext.getString(R.string.download_channel_info));
                notificationBuilder.setChannelId(KiwiNotificationChannel.ensureChannel(channel));
            }
            if (!FP.empty(downloadInfo.getIconUrl()) && showCustomIcon) {
                // The icon loads asynchronously into the icon field. Notifications posted before
                // it arrives, or after a failed load, show without it.
                ImageLoader.getInstance().loaderImage(downloadInfo.getIconUrl(), ImageConfigOptions.fitCenterWithStaticConfig, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        KLog.debug("DownloadCallBack", "onLoadingComplete");
                        icon = bitmap;
                    }

                    @Override
                    public void onLoadingFail(String errorMsg) {
                        KLog.error("DownloadCallBack", "load icon fail:" + errorMsg);
                    }
                });
            }
        }
    }

    /**
     * When the recent-notify check is true, the post is delayed 500 ms on the main thread and the
     * custom icon is not applied.
     */
    public final void showNotification(final RemoteViews remoteViews) {
        if (VivoNotifyUtils.isVivoDevice() && VivoNotifyUtils.isRecentlyNotified(downloadInfo.getUrl())) {
            // vivo 机型上近期已通知过时延时展示
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    postNotification(remoteViews);
                }
            }, 500);
            int status = downloadInfo.getStatus();
            // These are the statuses set by onCompleted2(), onDownloadError and onCanceled(); after
            // them the recent-notify time for the URL is cleared.
            if (status == 5
                    || status == 4
                    || status == 0) {
                VivoNotifyUtils.clearLastNotifyTime(downloadInfo.getUrl());
            }
        } else {
            if (!FP.empty(downloadInfo.getIconUrl()) && null != icon && showCustomIcon) {
                remoteViews.setImageViewBitmap(R.id.iv_icon, icon);
            }

            postNotification(remoteViews);
        }
    }

    /**
     * Goes through LocalBroadcastManager, so only receivers registered in this app process see it.
     */
    public final void sendDownloadBroadcast(AppDownloadInfo downloadInfo) {
        Intent intent = new Intent();
        intent.setAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        intent.putExtra("extra_app_info", downloadInfo);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Builds from the shared builder and then replaces contentView with the given layout.
     * Notifying with the same id replaces the earlier notification for this task.
     */
    public final void postNotification(RemoteViews remoteViews) {
        Notification notification = notificationBuilder.setSmallIcon(R.drawable.notification_icon)
                .getNotification();
        notification.contentView = remoteViews;
        notificationManager.notify(notificationId, notification);
    }

    /**
     * On devices where OppoNotifyUtils.isOppoDevice() is true, the argument is ignored and the
     * notification is made both ongoing and auto-cancel; setOngoing below does the same.
     */
    public final void setAutoCancel2(boolean isAutoCancel2) {
        if (OppoNotifyUtils.isOppoDevice()) {
            notificationBuilder.setOngoing(true).setAutoCancel(true);
        } else {
            notificationBuilder.setAutoCancel(isAutoCancel2);
        }
    }

    public final void setOngoing(boolean isOngoing) {
        if (OppoNotifyUtils.isOppoDevice()) {
            notificationBuilder.setOngoing(true).setAutoCancel(true);
        } else {
            notificationBuilder.setOngoing(isOngoing);
        }
    }


    /**
     * Uses foreground id 1 and a separate notification from NotificationChannelChecker, not the
     * per-task progress notification. A failure is logged and the download goes on.
     */
    public final void startForeground() {
        try {
            service.startForeground(1, NotificationChannelChecker.createForegroundNotification());
        } catch (Exception e) {
            KLog.error("DownloadCallBack", e);
        }
    }

    public final void stopForeground() {
        // Passing true also removes the foreground notification.
        service.stopForeground(true);
    }

    /**
     * Collects the constructor arguments. Fields that are never set stay null or false, and
     * build() passes them as they are.
     */
    public static class Builder {
        public Context context;
        public AppDownloadInfo downloadInfo;
        public String taskKey;
        public boolean needNotification;
        public boolean needAutoInstall;
        public DownloadServiceListener listener;
        public DownloadService service;


        public Builder setListener(DownloadServiceListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTaskKey(String taskKey) {
            this.taskKey = taskKey;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDownloadInfo(AppDownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
            return this;
        }

        public Builder setService(DownloadService service) {
            this.service = service;
            return this;
        }

        public Builder setNeedNotification(boolean need) {
            this.needNotification = need;
            return this;
        }

        public Builder setNeedAutoInstall(boolean need) {
            this.needAutoInstall = need;
            return this;
        }

        public DownloadCallBack build() {

            return new DownloadCallBack(context, downloadInfo, taskKey, listener, needNotification, needAutoInstall, service);
        }

    }
}
