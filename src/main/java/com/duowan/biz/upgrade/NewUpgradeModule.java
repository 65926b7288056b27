/*
 * Checks the server for an app update, decides whether it is newer than the installed build,
 * downloads the APK and installs it, then reports download and install results. A download is
 * implicit (in the background, on Wi-Fi, when the response allows it) or explicit (started through
 * startDownloadUpgrade). mDownloadStatus decides which download callbacks publish progress and
 * results to UpgradeProperties.upgradeStatus, and mUpgradeEvent holds the pending explicit
 * request. A network-type binding set up in onStart either starts a check or resumes and pauses
 * downloads. Install success is judged later: recordInstallBegin saves the target version in
 * Config, and onAppResumed compares it with the running version once per process.
 */
package com.duowan.biz.upgrade;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.upgrade.api.MobileUiWupFunction;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.DownloadServiceListener;
import com.duowan.kiwi.DownloadUtils;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.notification.KiwiNotificationChannel;
import com.duowan.kiwi.base.notification.Notify;
import com.duowan.kiwi.device.api.IDeviceInfoModule;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.mtp.utils.Ver;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;

import java.io.File;

/**
 * Upgrade Module,负责升级更新内容，以及发起下载的入口.
 */
public class NewUpgradeModule extends AbsXService implements INewUpgradeModule {

    public static final String TAG = "UpgradeModule";
    /**
     * Evaluated once at class initialization, so the login component must be available then. The
     * prefix plus the new version string forms the APK file name.
     */
    public static final String INSTALL_PREFIX = ServiceCenter.getService(ILoginComponent.class).figCloudGame() ? "云游戏" : "示例应用";
    public static String SHOW_UPGRADE_FREELY = "showUpgradeFreely";


    /**
     * Fixed at class load from getDownloadPath. Every APK path in this class is built under this
     * folder.
     */
    public static final String APK_FILE_PATH = getDownloadPath();

    /**
     * Static flag, false by default. It is set through setShowUpgradeDialog and returned to its
     * default after showNewUpgradeDialog shows the dialog.
     */
    public static DependencyProperty<Boolean> isShowUpgradeDialog = new DependencyProperty<>(false);

    /**
     * STATUS_INVALID is the state after reset(). Only the implicit and the two explicit values
     * change how the download callbacks behave.
     */
    public static final int STATUS_INVALID = 0;
    public static final int STATUS_IMPLICIT = 1; //隐式下载
    public static final int STATUS_EXPLICIT_NON_WIFI = 2; //显式下载, 当前非 Wi-Fi 网络，弹窗提示用户
    public static final int STATUS_EXPLICIT_WIFI = 3; // 显式状态, 当前处于 Wi-Fi 网络，可直接下载


    /**
     * Set by downloadAppImplicit and startDownloadUpgrade, and cleared only by reset() after a
     * successful download. A failure leaves it as it is, so a later network change in
     * onNetworkChanged enters the same branch and retries.
     */
    public int mDownloadStatus = STATUS_INVALID;
    /**
     * Set by ignore() and never cleared here. While true, onUpgradeTip shows nothing.
     */
    public boolean mUpgradeIgnored = false;

    /**
     * The pending explicit request. When it is null, downloadAppExplicit ends the upgrade as
     * failed, and reset() clears it after success.
     */
    public UpgradeInterface.DownloadUpgradeEvent mUpgradeEvent;

    /**
     * Cleared again by recordInstallBegin, so the resume following a new install attempt runs the
     * check again.
     */
    public boolean mAppResumeChecked = false; //每次进程开启一个周期，只检测一次脱敏

    /**
     * Passed to setTaskSpeed by limitUpgradeSpeed. Passing 0 lifts the limit.
     */
    public static final long LIMITED_SPEED = 100;

    /**
     * 上一次安装的版本,用于脱敏安装是否成功
     */
    public static final String INSTALL_VER = "install_ver";
    /**
     * 上一次安装的ruleId,用于脱敏安装是否成功
     */
    public static final String INSTALL_RULE_ID = "install_rule_id";


    /**
     * Builds the external files dir plus "/upgrade". Any exception, such as a null directory
     * causing getAbsolutePath to throw, is swallowed and the fixed fallback path is used.
     */
    public static String getDownloadPath() {
        String path = null;
        try {
            path = ArkValue.gContext.getExternalFilesDir("").getAbsolutePath()
                    + "/upgrade";
        } catch (Exception e) {
        }
        return path == null ? "/kiwi/upgrade" : path;
    }

    /**
     * 清除旧版本的安装包.
     */
    private void cleanOldPackages(@NonNull final GetMobileUpdateInfoRsp rsp) {
        // Posted to BaseApp.gStartupHandler rather than run inline. It deletes every entry in the
        // download folder whose name does not contain the new version string.
        BaseApp.gStartupHandler.post(new Runnable() {

            @Override
            public void run() {
                AppDownloadInfo info = getAppDownloadInfo(rsp);
                File folder = new File(info.getDownloadFolderDir());
                if (folder.exists() && folder.isDirectory()) {
                    File[] files = folder.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            String name = file.getName();
                            // This is a substring match. For new version "7.2.0", the file
                            // prefix+"7.2.0.apk" is kept and prefix+"7.1.0.apk" is deleted, as is
                            // any other file sharing the folder.
                            if (name.contains(rsp.getNewVersion()))
                                continue;

                            if (!file.delete()) {
                                KLog.error(TAG, "delete old package %s failed", name);
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * 下载应用.
     *
     * @param rsp                      后台下发的版本更新信息
     * @param needNotificationProgress 是否在通知栏显示进度
     */
    private void downloadApp(GetMobileUpdateInfoRsp rsp, boolean needNotificationProgress) {
        //隐式下载，并且当前的 Wi-Fi 是不可用的，直接返回
        if (isImplicitDownload() && !NetworkUtils.isWifiActive() ) {
            KLog.info(TAG, "downloadApp, implicit download, and wifi is not available");
            return;
        }

        final GetMobileUpdateInfoRsp finalRsp = rsp;
        final AppDownloadInfo info = getAppDownloadInfo(rsp);

        // Read once here. The listener callbacks below instead read mDownloadStatus at the time
        // they fire.
        final boolean explicit = isExplicitDownload();

        // If a valid APK is already on disk, no new download is started. Only an explicit download
        // verifies and installs it; an implicit one does nothing further.
        if (DownloadUtils.isApkFileValid(BaseApp.gContext, info.getDownloadFolderDir(), info.getName())) {
            // file had downloaded, then check the md5
            if (explicit) {
                if (md5Check(rsp, info)) {
                    installUpgrade(rsp);
                } else {
                    // Deletes the bad file, so the next attempt downloads it again.
                    onDownloadFailed(rsp);
                }
            }
        } else {
            DownloadServiceListener listener = new DownloadServiceListener() {
                @Override
                public void onDownloadCompleted() {
                    KLog.info(TAG, "downloadApp, onCompleted, mDownloadStatus = %d", mDownloadStatus);
                    // A completed download counts as a success only if it passes the MD5 check
                    // against the response.
                    if (md5Check(finalRsp, info)) {
                        onDownloadSucceed(finalRsp);
                    } else {
                        NewUpgradeModule.this.onDownloadFailed(finalRsp);
                    }
                }

                @Override
                public void onDownloadCanceled() {
                    KLog.info(TAG, "downloadApp, onDownloadCanceled, mDownloadStatus = %d", mDownloadStatus);
                }

                @Override
                public void onDownloadPaused() {
                    KLog.info(TAG, "downloadApp, onDownloadPaused, mDownloadStatus = %d", mDownloadStatus);
                    super.onDownloadPaused();
                }

                @Override
                public void onDownloadFailed(String err) {
                    KLog.info(TAG, "downloadApp, onFailed, mDownloadStatus = %d", mDownloadStatus);
                    NewUpgradeModule.this.onDownloadFailed(finalRsp);
                }

                @Override
                public void onDownloadProgress(long downloadedBytes, long totalBytes, float percentage) {
                    // The percentage is rounded to an int, for example 42.6 becomes 43.
                    onDownloadProgressUpdate(downloadedBytes, totalBytes, Math.round(percentage));
                }

                @Override
                public void onDownloadStarted() {
                    super.onDownloadStarted();
                    KLog.info(TAG, "downloadApp, onStarted, mDownloadStatus = %d", mDownloadStatus);
                    onDownloadStart();
                }
            };

            KLog.info(TAG, "downloadApp, explicit = %d", mDownloadStatus);
            // For explicit downloads this receives mUpgradeEvent.silent, which controls whether
            // progress appears in the notification bar.
            info.setNeedNotification(needNotificationProgress);
            // Auto-install is off so that installing goes through installUpgrade, which records
            // the target version for the resume check.
            info.setNeedAutoInstall(false);
            ServiceCenter.getService(IDownloadComponent.class).start(BaseApp.gContext, info, listener);
        }
    }

    /**
     * 显式下载 App
     */
    private void downloadAppExplicit() {
        // With no pending explicit request, listeners are told the upgrade ended unsuccessfully
        // instead of nothing happening.
        if (mUpgradeEvent == null) {
            UpgradeProperties.upgradeStatus.set(new UpgradeStatus.UpgradeEnded(false));
            return;
        }

        downloadApp(mUpgradeEvent.info, mUpgradeEvent.silent);
    }

    /**
     * 隐式下载 App
     */
    private void downloadAppImplicit(GetMobileUpdateInfoRsp rsp) {
        // The download only starts when the response's Wi-Fi-download flag equals 1. Otherwise
        // mDownloadStatus is left unchanged.
        if (rsp.getIsWifiDownload() == 1) {
            mDownloadStatus = STATUS_IMPLICIT;
            downloadApp(rsp, false);
        }
    }

    @NonNull
    private AppDownloadInfo getAppDownloadInfo(GetMobileUpdateInfoRsp rsp) {
        // The same response always maps to the same folder, name and ".apk" suffix. This is how
        // hasUpgradeDownloaded, md5Check, installUpgrade and cleanOldPackages all find one file.
        return new AppDownloadInfo(INSTALL_PREFIX + rsp.getNewVersion(), ".apk", rsp.getDownloadUrl(),
                APK_FILE_PATH);
    }

    private void installUpgrade(GetMobileUpdateInfoRsp rsp) {
        AppDownloadInfo info = getAppDownloadInfo(rsp);
        // Recorded before the installer launches, so the next app resume can tell whether the
        // version actually changed.
        recordInstallBegin(rsp);
        File file = new File(info.getDownloadFolderDir(), info.getName() + info.getFileSuffix());
        DownloadUtils.installApk(BaseApp.gContext, file);
    }

    private boolean isExplicitDownload() {
        return mDownloadStatus == STATUS_EXPLICIT_NON_WIFI || mDownloadStatus == STATUS_EXPLICIT_WIFI;
    }

    private boolean isForce(GetMobileUpdateInfoRsp rsp) {
        return rsp.iIsUpdateType == 2;
    }

    private boolean isIgnore() {
        return mUpgradeIgnored;
    }

    private boolean isImplicitDownload() {
        return mDownloadStatus == STATUS_IMPLICIT;
    }

    private boolean md5Check(GetMobileUpdateInfoRsp rsp, AppDownloadInfo info) {
        // If the response carries no MD5, the file passes without hashing. Otherwise the hex
        // strings are compared case-insensitively.
        if (!FP.empty(rsp.getMd5())) {
            String md5 = ServiceCenter.getService(IDeviceInfoModule.class).encryptFileMD5(info.getDownloadFolderDir() + "/" + info.getName() + info.getFileSuffix());
            return rsp.getMd5().equalsIgnoreCase(md5);
        }
        return true;
    }

    private void onDownloadFailed(GetMobileUpdateInfoRsp rsp) {
        AppDownloadInfo info = getAppDownloadInfo(rsp);
        File file = new File(info.getDownloadFolderDir() + "/" + info.getName() + info.getFileSuffix());
        // cleaned is false both when no file exists and when deletion fails, so the error is
        // logged in either case.
        boolean cleaned = file.exists() && file.delete();
        if (!cleaned) {
            KLog.error(TAG, "download failed and clean failed");
        }

        // Only explicit downloads show a failure state and toast. Implicit failures are silent but
        // are still reported below.
        if (isExplicitDownload()) {
            UpgradeProperties.upgradeStatus.set(new UpgradeStatus.UpgradeEnded(false));
            ToastUtil.showResToast(R.string.update_failed);
        }

        reportDownloadStatus(rsp.getRuleId(), false);
    }


    private void onDownloadProgressUpdate(long completed, long totalLength, int percentage) {
        // Progress is published only for explicit downloads, so a background download never drives
        // the upgrade UI.
        if (isExplicitDownload()) {
            UpgradeProperties.upgradeStatus.set(new UpgradeStatus.UpgradeInProgress(completed, totalLength, percentage));
        }
    }

    private void onDownloadStart() {
        if (isExplicitDownload()) {
            UpgradeProperties.upgradeStatus.set(new UpgradeStatus.UpgradeStarted());

            // Publishes Started and then immediately Paused when no network is available, so the
            // UI settles on the paused state.
            if (!NetworkUtils.isNetworkAvailable()) {
                UpgradeProperties.upgradeStatus.set(new UpgradeStatus.UpgradePaused());
            }
        }
    }

    private void onDownloadSucceed(GetMobileUpdateInfoRsp rsp) {
        // An explicit download installs right away, while an implicit one only raises a tip.
        // Either way the status ends as successful and reset() clears the status and the pending
        // request.
        if (isExplicitDownload()) {
            installUpgrade(rsp);
        } else if (isImplicitDownload()) {
            onUpgradeTip(rsp);
        }
        UpgradeProperties.upgradeStatus.set(new UpgradeStatus.UpgradeEnded(true));
        reset();

        reportDownloadStatus(rsp.getRuleId(), true);
    }

    /**
     * 网络发生了变化，新的升级规则的逻辑处理.
     *
     * @param status 网络状态
     * @return 是否已处理
     */
    private boolean onNetworkChanged(@NonNull String status) {
        // Losing the network pauses the UI only if a download is in progress. The return value
        // becomes the result of the binder in onStart.
        if (status.equals("none")) {
            if (UpgradeProperties.upgradeStatus.get() instanceof UpgradeStatus.UpgradeInProgress) {
                UpgradeProperties.upgradeStatus.set(new UpgradeStatus.UpgradePaused());
            }
            return false;
        }

        // Only called from onStart's binder when this property is non-null.
        GetMobileUpdateInfoRsp updateInfo = UpgradeProperties.updateInfo.get();
        switch (mDownloadStatus) {
            case STATUS_IMPLICIT:
                // An implicit download resumes only on Wi-Fi. downloadAppImplicit checks the
                // Wi-Fi-download flag again.
                if (status.equals("wifi")) {
                    downloadAppImplicit(updateInfo);
                }
                break;
            case STATUS_EXPLICIT_NON_WIFI:
                // This case was started off Wi-Fi, so any available network resumes it.
                downloadAppExplicit();
                break;
            case STATUS_EXPLICIT_WIFI:
                // This case was started on Wi-Fi (or with no network). Switching to a non-Wi-Fi
                // network pauses it instead of continuing on mobile data.
                if (!status.equals("wifi")) {
                    UpgradeProperties.upgradeStatus.set(new UpgradeStatus.UpgradePaused());
                    return false;
                }
                downloadAppExplicit();

                break;
            default:
                break;
        }

        return true;
    }

    /**
     * 发送升级提醒.
     */
    private void onUpgradeTip(GetMobileUpdateInfoRsp rsp) {
        // A tip is shown only when the response's iIsUpdate is 1, the user has not ignored updates
        // and the app is in the foreground. Tip type 1 posts a notification, type 0 may post the
        // upgrade check callback, and other types only send the report event below.
        if (rsp.iIsUpdate == 1 && !isIgnore() && BaseApp.isForeGround()) {
            int tipType = rsp.getTipType();
            KLog.info(TAG, "onUpgradeTip tipType=%d", tipType);
            switch (tipType) {
                case 1:
                    KiwiNotificationChannel.Channel channel = new KiwiNotificationChannel.Channel(
                        KiwiNotificationChannel.defaultChannelId,
                        BaseApp.gContext.getString(R.string.notification_channel_name_default),
                        BaseApp.gContext.getString(R.string.notification_channel_desc_default));
                    Notify.showUpdateNotification(rsp.getNewVersion(), channel);
                    break;
                case 0:
                    boolean showUpgradeFreely = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean(SHOW_UPGRADE_FREELY, false);
                    boolean isWifiOk = rsp.getIsWifiDownload() == 1;
                    boolean hasDownloaded = hasUpgradeDownloaded(rsp);
                    // The callback is posted if any one condition holds. For example, when free
                    // showing is off, the update is not forced, the Wi-Fi flag is 1, no APK is on
                    // disk and the network is not 2G/3G, nothing is posted.
                    if (showUpgradeFreely || isForce(rsp) || !isWifiOk || hasDownloaded || NetworkUtils.is2GOr3GActive()) {
                        ArkUtils.send(new UpgradeInterface.CheckUpgradeCallback());
                    }
                    break;
                default:
                    break;
            }
            ServiceCenter.getService(IReportModule.class).event("10013");
        }
    }

    /**
     * 在开始安装之前，先记住此时手机的版本，如果装完之后，看到手机的版本没有变化，那就是安装失败了
     */
    private void recordInstallBegin(GetMobileUpdateInfoRsp rsp) {
        // Cleared so that onAppResumed checks again after this install attempt.
        mAppResumeChecked = false;
        Config.getInstance(BaseApp.gContext).setString(INSTALL_VER, rsp.getNewVersion());
        Config.getInstance(BaseApp.gContext).setInt(INSTALL_RULE_ID, rsp.getRuleId());
    }

    /**
     * 上报升级下载情况.
     *
     * @param ruleId  规则ID
     * @param isOK    是否成功
     */
    private void reportDownloadStatus(int ruleId, boolean isOK) {

        if (ArkValue.debuggable()) {
            ToastUtil.showShortToast(isOK ? "升级下载成功" : "升级下载失败");
        }

        // Download results are reported as code 0 on success and 1 on failure. Install results use
        // 2 and 3 in reportInstallStatus.
        int code = isOK ? 0 : 1;
        new MobileUiWupFunction.reportMobileUpdateResult(ruleId, code).execute();
    }

    /**
     * 上报升级安装情况.
     *
     * @param ruleId  升级ID
     * @param isOK 是否成功
     */
    private void reportInstallStatus(int ruleId, boolean isOK) {
        if (ArkValue.debuggable()) {
            ToastUtil.showShortToast(isOK ? "升级安装成功" : "升级安装失败");
        }

        int code = isOK ? 2 : 3;
        new MobileUiWupFunction.reportMobileUpdateResult(ruleId, code).execute();
        if (ArkValue.debuggable()) {
            KLog.error(TAG, "reportInstallStatus execute");
        }
    }

    /**
     * Does not clear mUpgradeIgnored, which lasts for the life of the module.
     */
    private void reset() {
        mUpgradeEvent = null;
        mDownloadStatus = STATUS_INVALID;
    }

    private void resetShowUpgradeDialog() {
        isShowUpgradeDialog.reset();
    }

    @Override
    public <V> void bindUpgradeInfo(V view, ViewBinder<V, GetMobileUpdateInfoRsp> binder) {
        // Ties the view to the stored update response, so reset() on that property also reaches
        // bound views.
        BindUtil.bind(view, UpgradeProperties.updateInfo, binder);
    }

    /**
     * Also called from the network binder in onStart through ThreadUtils.runAsync when no update
     * info is stored yet.
     */
    @Subscribe
    public void checkUpgradeInfo(UpgradeInterface.CheckUpgradeEvent event) {
        KLog.info(TAG, "checkUpgradeInfo ");

        try {
            new MobileUiWupFunction.getMobileUpdateInfo() {
                @Override
                public void onResponse(GetMobileUpdateInfoRsp rsp, boolean isCache) {
                    super.onResponse(rsp, isCache);
                    KLog.info(TAG, "upgrade check onResponse");
                    // The dialog flag is set to true on every outcome: a response, a null
                    // response, an error and a thrown exception.
                    UpgradeProperties.showUpgradeDialog.set(true);
                    if (rsp == null) {
                        ArkUtils.crashIfDebug("GetMobileUpdateInfoRsp is null!");
                        return;
                    }

                    GetMobileUpdateInfoRsp old = UpgradeProperties.updateInfo.get();
                    // A response equal to the stored one causes no work at all. Even a manual
                    // check then shows no tip.
                    if (!rsp.equals(old)) {
                        if (old != null) {
                            // Pauses the previous response's download before its stored info is
                            // replaced.
                            ServiceCenter.getService(IDownloadComponent.class).pause(BaseApp.gContext, old.getDownloadUrl());
                        }

                        int upgradeStatus = rsp.getUpdateFlag();
                        boolean update = upgradeStatus == 1;

                        KLog.debug(TAG, rsp.toString());
                        // When a version number is present, it must be at least the installed one,
                        // so an equal number still counts as an update. Otherwise the version
                        // strings are compared, and an unparsable new version cancels the update.
                        if (rsp.getNewVersionNo() > 0) {
                            update = update && rsp.getNewVersionNo() >= ServiceCenter.getService(IDeviceInfoModule.class).getVersionNo(BaseApp.gContext);
                        } else {
                            Ver newVer = VersionUtil.getVerFromStr(rsp.sNewVersion);
                            Ver curVer = VersionUtil.getLocalVer(BaseApp.gContext);
                            if (newVer == null
                                    || curVer.bigThan(newVer)) {
                                update = false;
                            }
                        }

                        // An applicable update is stored, stale APKs are cleaned and an implicit
                        // download is tried. Otherwise the stored info goes back to its default,
                        // which is what startDownloadUpgrade checks.
                        if (update) {
                            UpgradeProperties.updateInfo.set(rsp);
                            cleanOldPackages(rsp);
                            downloadAppImplicit(rsp);
                        } else {
                            UpgradeProperties.updateInfo.reset();
                        }

                        // A manual check asks for a tip even when update is false. onUpgradeTip's
                        // own iIsUpdate test then decides.
                        if (event.manual) {
                            onUpgradeTip(rsp);
                        }
                    }
                }

                @Override
                public void onError(DataException e) {
                    super.onError(e);
                    KLog.info(TAG, "upgrade check onError");
                    UpgradeProperties.showUpgradeDialog.set(true);
                }

            }.execute();
        } catch (Throwable e) {
            KLog.info(TAG, "upgrade check exception:" + e.getMessage());
            UpgradeProperties.showUpgradeDialog.set(true);
        }
    }

    @Override
    public boolean getShowUpgradeDialog() {
        return isShowUpgradeDialog.get();
    }

    @Override
    public boolean hasUpgradeDownloaded(GetMobileUpdateInfoRsp rsp) {
        if (rsp == null) {
            return false;
        }
        // Reuses the path naming of getAppDownloadInfo, so this checks the exact file the
        // downloader writes.
        AppDownloadInfo info = getAppDownloadInfo(rsp);
        return DownloadUtils.isApkFileValid(BaseApp.gContext, info.getDownloadFolderDir(), info.getName());
    }

    @Override
    public void ignore() {
        mUpgradeIgnored = true;
    }

    public void limitUpgradeSpeed(final boolean isLimit) {
        // Applies to the stored response's URL. It does nothing when no update info is stored.
        GetMobileUpdateInfoRsp updateInfo = UpgradeProperties.updateInfo.get();
        if (updateInfo != null) {
            if (isLimit) {
                ServiceCenter.getService(IDownloadComponent.class).setTaskSpeed(BaseApp.gContext, updateInfo.getDownloadUrl(), LIMITED_SPEED);
            } else {
                ServiceCenter.getService(IDownloadComponent.class).setTaskSpeed(BaseApp.gContext, updateInfo.getDownloadUrl(), 0);
            }

        }
    }

    /**
     * 为了数据统计来记录下用户成功和失败的安装
     *
     * @param onAppResumeEvent
     */
    @Subscribe
    public void onAppResumed(UpgradeInterface.OnAppResumeEvent onAppResumeEvent) {

        if (mAppResumeChecked) { //每次进程开启一个周期，只检测一次脱敏
            if (ArkValue.debuggable()) {
                KLog.error(TAG, "ResumeChecked");
            }
            return;
        }

        Ver curVersion = VersionUtil.getLocalVer(BaseApp.gContext);
        // An empty value means no install was recorded. Returning without setting
        // mAppResumeChecked keeps every resume checking until one is.
        String version = Config.getInstance(BaseApp.gContext).getString(INSTALL_VER, "");
        if (ArkValue.debuggable()) {
            KLog.error(TAG, "curVersion:" + curVersion + "|vsersion:" + version);
        }
        if (TextUtils.isEmpty(version)) {
            if (ArkValue.debuggable()) {
                KLog.error(TAG, "version empty return");
            }
            return;
        }
        int ruleId = Config.getInstance(BaseApp.gContext).getInt(INSTALL_RULE_ID, -1);
        //数据上报后需要被清记录
        Config.getInstance(BaseApp.gContext).setString(INSTALL_VER, "");
        Config.getInstance(BaseApp.gContext).setInt(INSTALL_RULE_ID, -1);

        Ver installVersion = VersionUtil.getVerFromStr(version);

        if (ArkValue.debuggable()) {
            KLog.error(TAG, "ruleId:" + ruleId + "|:installVersion:" + installVersion);
        }

        // For example, if "7.2.0" was recorded and the app now runs 7.2.0, success is reported. If
        // it still runs 7.1.0, failure is reported.
        if (curVersion.equals(installVersion)) {
            reportInstallStatus(ruleId, true);
        } else {
            reportInstallStatus(ruleId, false);
        }
        mAppResumeChecked = true;
    }

    @Override
    public void onStart() {
        KLog.debug(TAG, "[onStart]");
        super.onStart();

        // Reacts to network type changes. Without stored update info it starts a check off the
        // current thread; with it, the change goes to onNetworkChanged.
        BindUtil.bind(this, Properties.networkType, new ViewBinder<NewUpgradeModule, String>() {
            @Override
            public boolean bindView(NewUpgradeModule newUpgradeModule, String status) {
                KLog.info(TAG, "netChanged: " + status);

                GetMobileUpdateInfoRsp updateInfo = UpgradeProperties.updateInfo.get();
                if (updateInfo == null) {
                    ThreadUtils.runAsync(() -> checkUpgradeInfo(new UpgradeInterface.CheckUpgradeEvent(true)));
                    return true;
                } else {
                    return onNetworkChanged(status);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the binding added in onStart, so network changes stop driving downloads.
        BindUtil.unbind(this, Properties.networkType);
    }

    @Override
    public void setShowUpgradeDialog(boolean value) {
        isShowUpgradeDialog.set(value);
    }

    @Override
    public void showNewUpgradeDialog(Activity activity) {
        NewUpgradeDialog.showInstance(activity);
        // Returns isShowUpgradeDialog to its default false after the dialog is shown.
        resetShowUpgradeDialog();
    }

    @Override
    public void startDownloadUpgrade(boolean silent) {
        // isDefault means no applicable update was stored by checkUpgradeInfo, or it was reset.
        if (UpgradeProperties.updateInfo.isDefault()) {
            KLog.error(TAG, "startDownloadUpgrade error for upgradeInfo is null");
            return;
        }
        mUpgradeEvent = new UpgradeInterface.DownloadUpgradeEvent(UpgradeProperties.updateInfo.get(), silent);

        if (mDownloadStatus == STATUS_IMPLICIT) {
            // A running implicit download for the same URL is paused before the explicit one
            // starts. downloadApp then starts it with a new listener.
            ServiceCenter.getService(IDownloadComponent.class).pause(BaseApp.gContext, mUpgradeEvent.info.getDownloadUrl());
        }

        /*
         * 下载规则：
         * 有网络时，按当前是否为 Wi-Fi 确定显式下载状态；
         * 无网络时，按 Wi-Fi 状态处理。
         */
        if (NetworkUtils.isNetworkAvailable()) {
            // With no network, the status is treated as Wi-Fi. onNetworkChanged then resumes only
            // when Wi-Fi returns and pauses on other networks.
            mDownloadStatus = NetworkUtils.isWifiActive() ? STATUS_EXPLICIT_WIFI : STATUS_EXPLICIT_NON_WIFI;
        } else {
            mDownloadStatus = STATUS_EXPLICIT_WIFI;
        }

        downloadAppExplicit();
    }

    @Override
    public <V> void unBindUpgradeInfo(V view) {
        // Counterpart of bindUpgradeInfo for the same view.
        BindUtil.unbind(view, UpgradeProperties.updateInfo);
    }
}
