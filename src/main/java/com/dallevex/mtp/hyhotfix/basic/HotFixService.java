/*
 * Runs the hot-fix check in a started Android service: callers launch it through
 * startWithCurrentUser or startHotFixService, which pack the singleton HotFixSdk settings and a
 * UserId into intent extras. onStartCommand rebuilds the SDK from those extras and then requests
 * update info over NS. It also reports the last Tinker load result and any saved event. The
 * response is handled off the callback thread by applyUpdateInfo, which either rolls back the
 * installed patch or hands a download URL and MD5 to downloadAndInstallPatch. That method reuses
 * or downloads the file, verifies it and installs it. Each outcome is reported to
 * HotFixReportService as event 0 (installed), 1 (failed) or 2 (loaded after restart), and almost
 * every path ends in stopAfterDelay.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import com.dallevex.mtp.hyhotfix.download.DownLoader;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class HotFixService extends Service {
    /**
     * Computed once when the class loads; requestUpdateInfo installs a file found at this
     * external-storage path when local patches are enabled.
     */
    public static final String patchFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tinker-patch.apk";
    /**
     * Set from the "versionCode" extra, which startHotFixService fills with the SDK's versionName;
     * empty when the extra is missing.
     */
    public String versionCode;
    /**
     * Sent to the server in the update request; startHotFixService sets no "hotfix_versionCode"
     * extra, so it is "0" for services started that way.
     */
    public String hotfixVersionCode;

    public HotFixService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public final void applyUpdateInfo(GetDynamicConfigHotFixUpdateInfoRsp updateInfo) {
        // An empty MD5 ends the run before the rollback flag is looked at, so a rollback
        // instruction also needs the MD5 of the patch to remove.
        if (StringUtils.isNullOrEmpty(updateInfo.getSFileMd5())) {
            //new version is null
            stopAfterDelay();
            return;
        }

        // A rollback only happens when the installed patch has the same MD5 the server names;
        // otherwise the service simply stops.
        if (updateInfo.getIRollBack() == 1) {
            //system tell to rollback patch
            int rollbackRule = updateInfo.getIRuleId();
            new StringBuilder().append("cloud cfg request to rollback patch ruleid=").append(rollbackRule);

            boolean hasPatchInstalled = HotFixManager.hasPatch(getApplicationContext(), updateInfo.getSFileMd5());
            if (hasPatchInstalled) {
                new StringBuilder().append("md5 matches:").append(updateInfo.getSFileMd5()).append(", ready to rollback!");
                HotFixManager.markRollback(getApplicationContext());
                HotFixManager.rollbackPatchIfMarked(getApplicationContext());
            }
            stopAfterDelay();
        } else {
            // Any value other than 1 means no newer patch, and the service stops.
            if (updateInfo.getIIsUpdate() == 1) {
                String urlLink = updateInfo.getSAppUrl();
                String newMd5 = updateInfo.getSFileMd5();
                int ruleId = updateInfo.getIRuleId();
                new StringBuilder().append("newest patch rule id=").append(ruleId);

                // Both the download URL and the expected MD5 are needed, because the downloaded
                // file is checked against that MD5 before installing.
                if (StringUtils.isNullOrEmpty(urlLink) || StringUtils.isNullOrEmpty(newMd5)) {
                    stopAfterDelay();
                    return;
                }

                downloadAndInstallPatch(getApplicationContext(), urlLink, newMd5, ruleId);

            } else {
                stopAfterDelay();
            }
        }
    }

    /**
     * Returns false when the file is missing or either checksum is null or empty; otherwise it
     * compares the hex strings ignoring case, so "ABC…" matches "abc…".
     */
    public final boolean checkPatchMd5(String expectedMd5, File newPatch) {
        if (!newPatch.exists()) {
            return false;
        }

        String checksum = SharePatchFileUtil.getMD5(newPatch);
        if (StringUtils.isNullOrEmpty(expectedMd5) || StringUtils.isNullOrEmpty(checksum)) {
            return false;
        }

        return expectedMd5.equalsIgnoreCase(checksum);
    }

    public final void downloadAndInstallPatch(final Context context, final String url, final String md5, final int ruleId) {
        // Rejects an MD5 that fails the library's format check before any file name is built from
        // it.
        if (!SharePatchFileUtil.checkIfMd5Valid(md5)) {
            new StringBuilder().append("md5 is invalid:").append(md5);
            stopAfterDelay();
            return;
        }

        new StringBuilder().append("newest patch, md5=").append(md5).append(" ruleid=").append(ruleId);

        // Skips the download when a patch with this MD5 is already installed, so repeated checks
        // do not reinstall it.
        boolean hasPatchInstalled = HotFixManager.hasPatch(context, md5);
        if (hasPatchInstalled) {
            new StringBuilder().append("patch has already installed md5=").append(md5);
            if (HotFixSdk.getInstance().debuggable) {
                new StringBuilder().append("hotfix installed, version=").append(versionCode);
            }
            stopAfterDelay();
            return;
        }

        // Saved before downloading so that reportTinkerResult and reportSavedEvents on a later
        // start report against this rule id.
        HotFixManager.saveRuleId(getApplicationContext(), ruleId);


        // The file is named after its MD5 inside the hot-fix directory, e.g. "<hotfix dir>/<md5>",
        // so an earlier download of the same patch is found again.
        String patchDir = HotFixManager.getHotFixDir(this) + File.separator + md5;
        new StringBuilder().append("download patch file=").append(patchDir);
        final File patchFile = new File(patchDir);

        // The directory may not exist on first use; without it the downloader would have nowhere
        // to write the file.
        File dirFile = patchFile.getParentFile();
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // A file left by an earlier run that already matches the MD5 is installed without
        // downloading, and no status event is reported for it.
        if (checkPatchMd5(md5, patchFile)) {
            HotFixManager.installPatch(context, patchFile.getAbsolutePath());
            stopAfterDelay();
        } else {
            DownLoader.download(url, patchFile, new DownLoader.DownLoaderListener() {
                @Override
                public void onSuccess(File file) {
                    // The file is checked against the server MD5 before installing, so a truncated
                    // or altered download is reported as event 1 and not installed.
                    if (verifyPatchMd5(HotFixService.this, md5, patchFile)) {
                        HotFixManager.installPatch(context, file.getAbsolutePath());
                        // Event 0 means the install was requested; event 2 is reported separately
                        // once the patch is actually loaded after a restart.
                        reportPatchStatus(HotFixService.this, ruleId, 0);
                    } else {
                        new StringBuilder().append("md5 mismatch expected=").append(md5);
                        reportPatchStatus(HotFixService.this, ruleId, 1);
                    }
                    stopAfterDelay();
                }

                @Override
                public void onProgress(int current, int total) {

                }

                @Override
                public void onFailed(int errorCode, File file) {
                    new StringBuilder().append("Download file failed! url =").append(url).append("md5 = ").append(md5);
                    reportPatchStatus(HotFixService.this, ruleId, 1);
                    stopAfterDelay();
                }
            });
        }
    }

    /**
     * Delegates to the given service instance's checkPatchMd5.
     */
    public static boolean verifyPatchMd5(HotFixService cb, String expectedMd5, File newPatch) {
        return cb.checkPatchMd5(expectedMd5, newPatch);
    }

    //event: 0-success 1-failed 2-patch loaded after restart
    public static void reportPatchStatus(Context context, int ruleId, int event) {
        reportPatchEvent(context, ruleId, event);
    }

    /**
     * Hands the rule id and event code to HotFixReportService as extras; a failing startService
     * call is swallowed, so the event is then lost.
     */
    public static void reportPatchEvent(Context context, int ruleId, int event) {
        try {
            Intent intent = new Intent(context, HotFixReportService.class);
            intent.putExtra("extra_ruleid", ruleId);
            intent.putExtra("extra_event", event);
            context.startService(intent);
        } catch (Throwable e) {
            // ignore
        }
    }


    /**
     * Reports event 2 only when Tinker has loaded a patch, the load return code in the intent is 0
     * and HotFixManager says the saved rule was not yet reported; any error is printed and
     * ignored.
     */
    public static void reportTinkerResult(Context context, Intent intent) {
        try {
            if (Tinker.with(context).isTinkerLoaded()) {
                new StringBuilder().append("tinker load code ").append(ShareIntentUtil.getIntentReturnCode(intent));
                if (ShareIntentUtil.getIntentReturnCode(intent) == 0 && !HotFixManager.isReported(context)) {
                    new StringBuilder().append("report patch result last time rule=").append(HotFixManager.getRuleId(context));
                    reportPatchEvent(context, HotFixManager.getRuleId(context), 2);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the UserId from the singleton SDK's uid, guid and user agent, so HotFixSdk must
     * already be initialised.
     */
    public static void startWithCurrentUser(Context context, Intent hotfixIntent) {
        UserId user = new UserId();
        user.lUid = HotFixSdk.getInstance().uid;
        user.sGuid = HotFixSdk.getInstance().guid;
        user.sHuYaUA = HotFixSdk.getInstance().huyaUserAgent;
        startHotFixService(context, hotfixIntent, user);
    }

    /**
     * Copies the SDK settings into extras because onStartCommand rebuilds its own HotFixSdk from
     * them rather than sharing the caller's instance.
     */
    public static void startHotFixService(Context context, Intent hotfixIntent, UserId userId) {
        HotFixSdk sdkInfo = HotFixSdk.getInstance();

        Intent intent = new Intent(context, HotFixService.class);
        intent.putExtra("userid", userId);
        intent.putExtra("imei", sdkInfo.imei);
        intent.putExtra("testenv", sdkInfo.testEnv);
        intent.putExtra("debuggable", sdkInfo.debuggable);
        intent.putExtra("platform", sdkInfo.platform);
        intent.putExtra("download_path", sdkInfo.hotFixDir);
        intent.putExtra("versionCode", sdkInfo.versionName);

        // The ABI type extra is only added when set, and onStartCommand then reads it back as
        // null.
        if (HotFixSdk.getInstance().eabiType != null) {
            intent.putExtra("extra_report_eabi_type", sdkInfo.eabiType);
        }
        intent.putExtra("extra_enable_local_patch", sdkInfo.enableLocalPatch);
        // Copies the caller's load return code under the same key, defaulting to -1, so
        // reportTinkerResult can read it from the service's own intent.
        if (hotfixIntent != null) {
            intent.putExtra("intent_return_code", hotfixIntent.getIntExtra("intent_return_code", -1));
        }

        // Any Throwable from startService, such as the IllegalStateException Android raises for
        // some background starts, is swallowed, and no check runs.
        try {
            context.startService(intent);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    /**
     * Keeps the service alive for 2000 ms on a new thread and then calls stopSelf(); an interrupt
     * cuts the wait short but still stops the service.
     */
    public void stopAfterDelay() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException interruptedException) {
                    Thread.currentThread().interrupt();
                    interruptedException.printStackTrace();
                }

                HotFixService.this.stopSelf();
            }
        }.start();
    }

    public final void requestUpdateInfo(UserId userId, boolean isTestEnv, boolean enableLocalPatch) {
        File patchFile = new File(patchFilePath);
        // A patch file dropped at patchFilePath is installed only when local patches are enabled
        // and no patch with its MD5 is installed yet; this runs before and independently of the
        // server request.
        if (enableLocalPatch && patchFile.exists()) {
            String patchMd5 = SharePatchFileUtil.getMD5(patchFile);
            boolean hasInstalled = HotFixManager.hasPatch(getApplicationContext(), patchMd5);
            if (!hasInstalled) {
                HotFixManager.installPatch(getApplicationContext(), patchFilePath);
            }
        }
        new StringBuilder().append("getDynamicConfigHotFixUpdateInfo begin, uid=").append(userId.lUid);
        try {
            // The request is asynchronous; only a Throwable thrown while building or enqueueing it
            // is caught here, and that path schedules no stop.
            HotFixWupApi wupApi = NS.get(HotFixWupApi.class);
            wupApi.getDynamicConfigHotFixUpdateInfo(HotFixWupHelper.buildUpdateInfoReq(userId,
                    HotFixSdk.getInstance().imei,
                    enableLocalPatch,
                    getPackageName(),
                    HotFixManager.getVersionName(this),
                    hotfixVersionCode)).enqueue(new NSCallback<GetDynamicConfigHotFixUpdateInfoRsp>() {
                @Override
                public void onCancelled() {
                    stopAfterDelay();
                }

                @Override
                public void onError(NSException exception) {
                    if (exception != null) {
                        new StringBuilder().append("GetDynamicConfigHotFixUpdateInfo error").append(exception);
                        for (StackTraceElement traceElement : exception.getStackTrace()) {
                            new StringBuilder().append("onError: ").append(traceElement.getClassName()).append(" ")
                                    .append(traceElement.getMethodName()).append(" ").append(traceElement.getLineNumber());
                        }
                        exception.printStackTrace();
                    }
                    stopAfterDelay();
                }

                @Override
                public void onResponse(NSResponse<GetDynamicConfigHotFixUpdateInfoRsp> getDynamicConfigHotFixUpdateInfoRspNSResponse) {
                    // applyUpdateInfo may hash and install files and launch a download, so it is
                    // moved off the callback thread.
                    ThreadUtils.runAsync(new Runnable() {
                        @Override
                        public void run() {
                            applyUpdateInfo(getDynamicConfigHotFixUpdateInfoRspNSResponse.getData());
                        }
                    });
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //上报补丁事件
    public final void reportSavedEvents() {
        // HotFixManager.getResult returns a negative value when nothing is saved for the rule;
        // zero or above is re-sent as that event code.
        int ruleId = HotFixManager.getRuleId(this);
        int event = HotFixManager.getResult(this, ruleId);
        if (event >= 0) {
            new StringBuilder().append("report saved event:").append(event);
            reportPatchEvent(this, ruleId, event);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, and an intent without a UserId also does
        // nothing here; neither path schedules a stop.
        if (intent != null) {
            UserId userId = null;
            try {
                // A missing or wrongly typed "userid" extra leaves userId null, which skips the
                // whole check.
                userId = (UserId) intent.getSerializableExtra("userid");
            } catch (Exception e) {
                // ignore
            }

            if (userId != null) {
                boolean isTestEnv = intent.getBooleanExtra("testenv", false);
                boolean enableLocalPatch = intent.getBooleanExtra("extra_enable_local_patch", false);
                boolean isDebug = intent.getBooleanExtra("debuggable", false);
                new StringBuilder().append("HotFixService started, testenv=").append(isTestEnv)
                        .append(" debuggable=").append(isDebug);

                String platform = intent.getStringExtra("platform");
                versionCode = intent.getStringExtra("versionCode");
                if (versionCode == null) {
                    versionCode = "";
                }
                // The extra is read as an int and sent on as its decimal string; when missing it
                // becomes "0".
                hotfixVersionCode = Integer.toString(intent.getIntExtra("hotfix_versionCode", 0));

                String imei = intent.getStringExtra("imei");
                String downloadPath = intent.getStringExtra("download_path");
                String eabiType = intent.getStringExtra("extra_report_eabi_type");
                boolean enaableLocalPatch = intent.getBooleanExtra("extra_enable_local_patch", false);

                // The imei extra goes through setImeiDeprecated and is dropped; the rebuilt SDK
                // takes its imei from this service's Android id, and its callback reports the app
                // as never in the foreground.
                HotFixSdkBuilder builder = new HotFixSdkBuilder();
                builder.setPlatform(platform)
                        .setImeiDeprecated(imei)
                        .setVersionName(versionCode)
                        .setDebuggable(isDebug)
                        .setTestEnv(isTestEnv)
                        .setDownloadPath(downloadPath)
                        .setEabiType(eabiType)
                        .setEnableLocalPatch(enaableLocalPatch)
                        .setCallback(new HotFixSdk.Callback() {
                            @Override
                            public boolean isForeground() {
                                return false;
                            }

                            @Override
                            public void onPatchResult(int i) {

                            }
                        });

                // Must run before requestUpdateInfo, which reads HotFixSdk.getInstance().imei, and
                // before downloadAndInstallPatch, which reads the debuggable flag.
                HotFixSdk.init(builder, this.getApplication());

                new StringBuilder().append("HotFixService started, isTestEnv=").append(isTestEnv)
                        .append(" platform=").append(platform).append(" ua=").append(userId.sHuYaUA).append(" uid=")
                        .append(userId.lUid).append(" guid=").append(userId.sGuid).append(" mVersionCode=").append(versionCode)
                        .append(" mHotfixVersionCode=").append(hotfixVersionCode).append(" imei=").append(imei)
                        .append(" downloadPath=").append(downloadPath);
                // The update request only enqueues work, so the Tinker result and saved events
                // below are reported right away rather than after the response.
                requestUpdateInfo(userId, isTestEnv, enableLocalPatch);
                reportTinkerResult(this, intent);
                reportSavedEvents();
            }
        }
        // START_STICKY asks Android to restart a killed service, but the restart brings a null
        // intent, which the check above ignores.
        return START_STICKY;
    }
}
