/*
 * Launches another installed app with login extras, or walks the user through downloading and
 * installing it. startAppOrAskInstall tries to launch, and a NameNotFoundException from the
 * package lookup leads to askToDownload or to the fail callback. Download requests go through
 * readyDownloadAndInstall, which checks for a running task, network state and storage permission,
 * showing a dialog at each step that needs a user decision. startDownload then hands an
 * AppDownloadInfo and a listener to the download component. The listener reports start and end to
 * monitoring and to the caller's optional downloadStateListener.
 */
package com.duowan.kiwi.services.downloadservice;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.duowan.PermissionDialogFragment;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.download.impl.R;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.AppInfo;
import com.duowan.kiwi.DownloadServiceListener;
import com.duowan.kiwi.DownloadUtils;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.fig.utils.StartSystemActivity;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.Map;
import java.util.Set;

public class AppLaunchManager extends AbsXService implements ILaunchAppModule{


    public static final String TAG = "AppLaunchManager";
    /**
     * Request code shared by the app settings screen opened for the storage permission and by the
     * runtime permission request.
     */
    public static final int RC_REQUIRED_PERMISSIONS = 178;

    /**
     * Finishes the calling screen only for an AppInfo with needAutoInstall. A non-Activity
     * context, such as an application context, is left alone.
     */
    public final void finishIfActivity(Context context, AppInfo appInfo) {
        if (appInfo.needAutoInstall && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Mutable holder so the anonymous listener in startDownload can clear a flag; a captured local
     * boolean would have to be effectively final.
     */
    public class WrapBoolean {
        public boolean value = false;

        public WrapBoolean(boolean value) {
            this.value = value;
        }
    }

    public final void startDownload(final Activity activity, final AppInfo appInfo) {

        // Starts true, so only the first onDownloadStarted shows the start toast; later start
        // callbacks on the same listener find it false.
        WrapBoolean isStartToastShowing = new WrapBoolean(true);

        String parentFolder = DownloadUtils.getDownloadDir(activity);
        final AppDownloadInfo downloadInfo = new AppDownloadInfo(appInfo.fileName, ".apk", appInfo.url, appInfo.packageName, parentFolder);
        downloadInfo.setExtra(appInfo.downloadExtra);
        downloadInfo.setWebId(appInfo.subtitle);
        downloadInfo.setNeedNotification(true);
        downloadInfo.setNeedAutoInstall(appInfo.autoStart);
        downloadInfo.setIconUrl(appInfo.title);
        // Checked before the download starts, so the listener reports a download start to
        // monitoring only when no task for this url existed yet.
        final boolean taskExist = DownloadService.isTaskExist(downloadInfo.getUrl());
        KLog.debug(TAG, "app name=%s,is task exist:%s", downloadInfo.getName(), taskExist);

        final DownloadServiceListener listener = new DownloadServiceListener() {

            @Override
            public void onDownloadProgress(long current, long total, float priSpeed) {
                //empty
            }

            @Override
            public void onDownloadStarted() {
                if (!taskExist) {
                    ServiceCenter.getService(IMonitorCenter.class).reportDownloadStart(DownloadService.getDownloaderName(), downloadInfo.getUrl());
                }

                if (isStartToastShowing.value) {
                    // Falls back to the download_start string, formatted with the file name, when
                    // appName is null or empty.
                    if (TextUtils.isEmpty(appInfo.appName)) {
                        ToastUtil.showLongToast(BaseApp.gContext.getString(R.string.download_start, appInfo.fileName));
                    } else {
                        ToastUtil.showLongToast(appInfo.appName);
                    }
                    isStartToastShowing.value = false;
                }

                if (null != appInfo.downloadStateListener) {
                    appInfo.downloadStateListener.onDownloadStart();
                }
            }

            @Override
            public void onDownloadCompleted() {
                // Completion is reported as event 10132 with the package name. A download end is
                // sent to monitoring on every completion, whether or not the start was reported.
                ServiceCenter.getService(IReportModule.class).event("10132", appInfo.packageName);
                KLog.debug(TAG, "onCompleted,app name=%s", downloadInfo.getName());
                ServiceCenter.getService(IMonitorCenter.class).reportDownloadEnd(DownloadService.getDownloaderName(), downloadInfo.getUrl());
                if (null != appInfo.downloadStateListener) {
                    appInfo.downloadStateListener.onDownloadComplete(true);
                }
            }

            public void onFailed() {
                // Failure and error both end the caller's listener with onDownloadComplete(false);
                // only onDownloadCompleted passes true.
                if (null != appInfo.downloadStateListener) {
                    appInfo.downloadStateListener.onDownloadComplete(false);
                }
            }

            @Override
            public void onDownloadPaused() {
                //empty
            }

            public void onRetry() {
                //empty
            }

            public void onSpeedChanged(long currentTime, boolean isDownloading) {
                //empty
            }

            @Override
            public void onDownloadFailed(String msg) {
                if (null != appInfo.downloadStateListener) {

                    appInfo.downloadStateListener.onDownloadComplete(false);
                }
            }
        };

        // Passes the application context, not the activity, to the download component; the
        // activity is used here only to find the download folder.
        ServiceCenter.getService(IDownloadComponent.class).start(BaseApp.gContext, downloadInfo, listener);
    }

    /**
     * 提示用户是否安装并触发下载和安装操作
     *
     * @param appInfo  相关的APP信息
     */
    public final void askToDownload(final Activity activity, final AppInfo.StartAppFailCallback callback, final AppInfo appInfo) {
        // If a download is already running for this url, the method only shows downloadingText and
        // builds no dialog.
        if (DownloadService.isTaskRunning(appInfo.url)) {
            ToastUtil.showLongToast(appInfo.downloadingText);
            return;
        }
        // The dialog is built through runOnUiThread, so this method may be called from any thread.
        activity.runOnUiThread(() -> {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
                builder.setTitle(appInfo.title);
                builder.setMessage(appInfo.queryDownloadText);
                builder.setNegativeButton(appInfo.cancelText);
                builder.setPositiveButton(appInfo.okText);
                builder.setOnButtonClickListener((dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Accepting starts the full download flow, which repeats the
                            // running-task check and then checks network and permission.
                            readyDownloadAndInstall(activity, appInfo);
                            break;
                        default:
                            // Any other button reports onCancel to the optional callback.
                            if (null != callback) {
                                callback.onCancel();
                            }
                            break;
                    }
                });
                builder.show();
            });
    }

    /**
     * 没有网络时提示
     */
    public final void showNoNetworkAlert(final Activity activity) {
        // The positive button opens the system network settings; the negative button triggers no
        // action here, and nothing is downloaded either way.
        activity.runOnUiThread(() -> {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
                builder.setTitle(R.string.kw_no_network);
                builder.setMessage(R.string.kw_set_network);
                builder.setNegativeButton(R.string.kw_cancel);
                builder.setPositiveButton(R.string.kw_ok);
                builder.setOnButtonClickListener((dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        StartSystemActivity.startNetworkSettings(activity);
                    }
                });
                builder.show();
            });
    }

    /**
     * 在2G/3G网络显示提示中
     */
    public final void showMobileDataAlert(final Activity activity, final AppInfo appInfo) {
        // Shown on 2G or 3G so the user can either continue on mobile data or switch networks.
        activity.runOnUiThread(() -> {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
                builder.setTitle(R.string.kw_tip);
                builder.setMessage(R.string.kw_switch_network_tip);
                builder.setNegativeButton(R.string.kw_switch_network);
                builder.setPositiveButton(R.string.kw_continue);
                builder.setOnButtonClickListener((dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Continue goes straight to the permission check and download, skipping
                        // the network checks that readyDownloadAndInstall has already done.
                        checkPermissionAndDownload(activity, appInfo);
                    } else {
                        // Every other button, including the negative one, opens network settings
                        // and downloads nothing.
                        StartSystemActivity.startNetworkSettings(activity);
                    }
                });
                builder.show();
            });
    }

    /**
     * Launches an installed app through its launcher intent, adding credentials, token and extras.
     * Throws NameNotFoundException when the package is not installed, which startAppOrAskInstall
     * turns into a download prompt.
     */
    public final void launchByPackage(final Context context, String packageName, byte[] userName, byte[] password, Map<String, String> extraParams, String token, long uid) throws PackageManager.NameNotFoundException {
        final PackageManager pm = context.getPackageManager();
        // The result is unused; the call serves as the installed check, since PackageManager
        // throws NameNotFoundException for an unknown package.
        pm.getPackageInfo(packageName, 0);
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        // A package without a launcher intent yields null; then nothing is started, no event is
        // sent and no exception is thrown.
        if (intent != null) {
            // Credentials are added only when both arrays are non-null; if only one is present,
            // neither is sent.
            if (null != userName && null != password) {
                KLog.debug(TAG, "userName != null && password != null");
                intent.putExtra("userName", userName);
                intent.putExtra("password", password);
            }
            if (token != null) {
                intent.putExtra("udbToken", token);
                // The uid is sent as a string, so uid 12345 becomes "12345". app_id is the
                // HY_APPID meta value, with an empty string as the default.
                intent.putExtra("user_uid", "" + uid);
                intent.putExtra("app_id", ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", ""));

                if (ArkValue.debuggable()) {
                    // Debug builds log only the uid; the token is masked.
                    KLog.info("kiwi_dev", "set token2:***|uid:" + uid);
                }
            }
            // Extras are copied last, so a key such as udbToken in extraParams replaces the value
            // set above.
            if (!FP.empty(extraParams)) {
                Set<String> keys = MapEx.keySet(extraParams);
                if (keys != null) {
                    for (String key : keys) {
                        intent.putExtra(key, MapEx.getOrDefault(extraParams, key, null));
                    }
                }
            }

            StartSystemActivity.startWithIntent(context, intent);
            ServiceCenter.getService(IReportModule.class).event("10131", packageName);
        }
    }

    /**
     * Starts a named activity of another app with an explicit intent. Credentials, token and uid
     * come from the same AppInfo fields that startAppOrAskInstall passes to launchByPackage. The
     * package lookup again acts as the installed check and throws NameNotFoundException when it
     * fails.
     */
    public final void launchByComponent(final Context context, final String packageName, final String componentName, AppInfo appInfo) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        packageManager.getPackageInfo(packageName, 0);
        ComponentName componentNameobj = new ComponentName(packageName,
            componentName);
        Intent intent = new Intent();
        intent.setComponent(componentNameobj);
        if (null != appInfo.fileHeader && null != appInfo.signature) {
            intent.putExtra("userName", appInfo.fileHeader);
            intent.putExtra("password", appInfo.signature);
        }
        if (appInfo.downloadDir != null) {
            intent.putExtra("udbToken", appInfo.downloadDir);
            intent.putExtra("user_uid", "" + appInfo.fileSize);
            intent.putExtra("app_id", ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", ""));

            if (ArkValue.debuggable()) {
                KLog.info("kiwi_dev", "set token3:***|uid:" + appInfo.fileSize);
            }
        }
        if (!FP.empty(appInfo.extraParams)) {
            Set<String> keys = MapEx.keySet(appInfo.extraParams);
            if (keys != null) {
                for (String key : keys) {
                    intent.putExtra(key, MapEx.getOrDefault(appInfo.extraParams, key, null));
                }
            }
        }

        StartSystemActivity.startWithIntent(context, intent);
        // Unlike launchByPackage, this method finishes the activity itself, after the app is
        // started and before the event is reported.
        finishIfActivity(context, appInfo);
        ServiceCenter.getService(IReportModule.class).event("10131", packageName);
    }


    /**
     * 检查SD卡读写权限并下载安装
     */
    public final void checkPermissionAndDownload(final Activity activity, final AppInfo appInfo) {
        // With needAutoInstall the activity finishes only when a download is running or starts.
        if (DownloadService.isTaskRunning(appInfo.url)) {
            finishIfActivity(activity, appInfo);
            ToastUtil.showLongToast(appInfo.downloadingText);
            return;
        }
        // Without storage permission the method always returns after asking, so this call itself
        // never starts the download; the user must try again once permission is granted.
        if (!PermissionUtils.hasSelfPermission(BaseApp.gContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //when the system check permission, show a explanation
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Reached when no rationale should be shown, as on a first request or after the
                // user chose not to be asked again. The dialog sends the user to this app's
                // details screen in system settings.
                KHandlerThread.runOnMainThread(() -> {
                    KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
                    builder.setMessage(R.string.download_need_permission);
                    builder.setPositiveButton(R.string.to_authorise);
                    builder.setNegativeButton(R.string.cancel);
                    builder.setOnButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Errors from opening settings, such as no activity being able to
                                // handle the intent, are logged and swallowed.
                                try {

                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    activity.startActivityForResult(intent, RC_REQUIRED_PERMISSIONS);

                                } catch (Exception exception) {
                                    KLog.error(TAG, exception);
                                }
                            }
                        }
                    });
                    builder.show();
                });
            } else {
                KLog.info(TAG, "need sdcard permission");
                // Skips the request when the activity is already finishing.
                if (!activity.isFinishing()) {
                    // Requests the permission and shows an explanation dialog alongside the system
                    // prompt.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_REQUIRED_PERMISSIONS);

                    PermissionDialogFragment.Companion.showPermissionDialog(activity.getResources().getString(R.string.storage_permission), activity.getResources().getString(R.string.storage_permission_illustrate));
                }
            }
            return;
        }

        // With permission granted, the screen is finished first when needAutoInstall is set, and
        // then the download starts.
        finishIfActivity(activity, appInfo);
        startDownload(activity, appInfo);

    }

    @Override
    public void readyDownloadAndInstall(Activity activity, AppInfo appInfo) {
        // Checks run in order: an already running download, no network, 2G or 3G, then permission.
        // Only the last path can reach startDownload without further user input.
        if (DownloadService.isTaskRunning(appInfo.url)) {
            ToastUtil.showLongToast(appInfo.downloadingText);
            return;
        }

        if (!ArkUtils.networkAvailable()) {
            showNoNetworkAlert(activity);
        } else if (NetworkUtils.is2GOr3GActive()) {
            showMobileDataAlert(activity, appInfo);
        } else {
            checkPermissionAndDownload(activity, appInfo);
        }
    }

    /**
     * Launches the app when it is installed, otherwise prompts or fails. An empty md5 means launch
     * by package; a non-empty md5 is used as the component name for launchByComponent.
     */
    public void startAppOrAskInstall(final Context context, final AppInfo appInfo) {

        try {
            if (TextUtils.isEmpty(appInfo.md5)) {

                launchByPackage(context, appInfo.packageName, appInfo.fileHeader,
                    appInfo.signature, appInfo.extraParams, appInfo.downloadDir, appInfo.fileSize);
                // Finishing happens here on the package path because launchByPackage does not
                // finish; it runs even when no launcher intent was found.
                finishIfActivity(context, appInfo);
            } else {
                launchByComponent(context, appInfo.packageName, appInfo.md5, appInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            KLog.debug(TAG, e);
            // A prompt needs both showNotice and an Activity. Otherwise, for example with an
            // application context, the optional onFail callback runs instead.
            if (appInfo.showNotice && context instanceof Activity) {
                askToDownload((Activity) context, appInfo.startAppFailCallback, appInfo);
            } else {
                if (null != appInfo.startAppFailCallback) {
                    appInfo.startAppFailCallback.onFail();
                }
            }
        }
    }
}
