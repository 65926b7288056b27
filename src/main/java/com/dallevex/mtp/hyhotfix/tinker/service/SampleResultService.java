/*
 * Receives Tinker's patch result, reports it and decides whether and when to end the app process
 * so the patch can load. onHandleIntent takes the PatchResult from the "result_extra" intent extra
 * and passes it to onPatchResult. onPatchResult first kills Tinker's patch service process, then
 * reports success or failure through HotFixManager with the user identity from HotFixSdk, and
 * notifies the SDK callback. On success it also deletes the raw patch file, sets the static
 * isPatchSuccess flag and kills the ":loaddex" process. If restarting is needed and the SDK
 * controls the process life cycle, it then kills its own process, either at once when the app is
 * in the background or later when the screen turns off.
 */
package com.dallevex.mtp.hyhotfix.tinker.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyhotfix.basic.HotFixManager;
import com.dallevex.mtp.hyhotfix.basic.HotFixSdk;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyhotfix.tinker.util.TinkerManager;
import com.dallevex.mtp.hyhotfix.tinker.util.Utils;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;
import java.util.List;

/**
 * optional, you can just use DefaultTinkerResultService
 * we can restart process when we are at background or screen off
 */
public class SampleResultService extends DefaultTinkerResultService {
    public static final String TAG = "Tinker.SampleResultService";

    /**
     * Set to true only in the success branch of onPatchResult; nothing in this class clears it, so
     * it stays true for the rest of the process.
     */
    public static  boolean isPatchSuccess = false;

    /**
     * Kills every running process whose name is exactly the package name plus ":loaddex", so
     * "com.x:loaddex" matches but "com.x:loaddex2" does not; a null ActivityManager or a null
     * process list means nothing is killed.
     */
    private void killServiceProc(Context mContext)
    {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> procs = SystemInfoUtils.getRunningAppProcesses(am);
            if (procs != null) {
                for (ActivityManager.RunningAppProcessInfo proc : procs) {
                    if (proc.processName.equals(mContext.getPackageName() + ":loaddex")) {
                        MTPApi.LOGGER.info(TAG, "kill pid " + proc.pid + "proc name " + proc.processName + " after patch success");
                        Process.killProcess(proc.pid);
                    }
                }
            }
        }
    }

    /**
     * Only kills the current process; nothing here starts it again, so the patched code loads the
     * next time the process starts.
     */
    private void restartProcess() {
        MTPApi.LOGGER.info(TAG, "app is background now, i can kill quietly");
        Process.killProcess(Process.myPid());
    }

    /**
     * Shows no UI: it only writes a log line, and only when the SDK is debuggable.
     */
    private void showToast(boolean isSuccess) {
        if (HotFixSdk.getInstance().debuggable) {
            MTPApi.LOGGER.info(TAG,  new StringBuffer().append("Patch Result is: ").append(isSuccess).append(", ").append((isSuccess ? "patch success, please restart process" : "patch fail, please check reason")).toString());

        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent is logged and dropped, so no report or callback happens.
        if (intent == null) {
            TinkerLog.e(TAG, "AbstractResultService received a null intent, ignoring.");
            return;
        }
        // An extra that is not a PatchResult throws ClassCastException, which is swallowed, so
        // onPatchResult never runs; an extra that comes back null reaches onPatchResult, which
        // logs it and returns.
        try {
            onPatchResult((PatchResult) ShareIntentUtil.getSerializableExtra(intent, "result_extra"));
        } catch (ClassCastException e) {
            // ignored
        }

    }

    @Override
    public void onPatchResult(PatchResult result) {
        // With no result there is nothing to report, so the method returns before any report,
        // callback or restart.
        if (result == null) {
            MTPApi.LOGGER.error(TAG, "SampleResultService received null result!!!!");
            return;
        }
        MTPApi.LOGGER.info(TAG, "SampleResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        showToast(result.isSuccess);

        // report status: 2 = success, 3 = failure
        int status = result.isSuccess ? 2 : 3;
        // Any exception while building the user or reporting is logged and swallowed, so the
        // callback and restart steps below still run.
        try {
            int ruleId = HotFixManager.getRuleId(SampleResultService.this);
            UserId user = new UserId();
            user.lUid = HotFixSdk.getInstance().getUid();
            user.sGuid = HotFixSdk.getInstance().getGuid();
            user.sHuYaUA = HotFixSdk.getInstance().getHuyaUserAgent();

            new StringBuffer().append("report patch reslut, rule id=").append(ruleId);
            HotFixManager.reportResult(SampleResultService.this, user, ruleId,status);
        }catch (Exception e){
            MTPApi.LOGGER.info(TAG, new StringBuffer().append("report patch fail").toString());
        }

        MTPApi.LOGGER.error(TAG, result.rawPatchFilePath);

        if (result.isSuccess ) {
            // Once the patch is installed, the downloaded raw patch file is no longer needed, so
            // it is deleted.
            deleteRawPatchFile(new File(result.rawPatchFilePath));
            isPatchSuccess = true;
            HotFixSdk.Callback cb = HotFixSdk.getInstance().getCallback();
            if(cb != null)
            {
                // Callback code 0 means success; the failure branch passes 1.
                cb.onPatchResult(0);
            }

            // Uses the ApplicationLike that TinkerIniter.init stored in TinkerManager, so init
            // must have run before a patch result arrives.
            ApplicationLike tinkerApplicationLike = TinkerManager.getApplicationLike();
            killServiceProc(tinkerApplicationLike.getApplication());

            // When the inherited checkIfNeedKill returns false, the process is left running and
            // only a log line is written.
            if (checkIfNeedKill(result)) {
                if (!HotFixSdk.getInstance().isProcLifeCycleControlled()) {
                    MTPApi.LOGGER.info(TAG, "proc life cycle is not controled by sdk, do nothing");
                }
                else {
                    // In the background the process is killed at once; in the foreground the kill
                    // waits for screen off, so the user is not interrupted.
                    if (Utils.isInBackground()) {
                        // it is in background, just restart process
                        MTPApi.LOGGER.info(TAG, "it is in background, just restart process");
                        restartProcess();
                    } else {
                        //restart when the screen turns off
                        MTPApi.LOGGER.info(TAG, "tinker wait screen to restart process");
                        new Utils.ScreenState(getApplicationContext(), new Utils.ScreenState.IOnScreenOff() {
                            @Override
                            public void onScreenOff() {
                                restartProcess();
                            }
                        });
                    }
                }
            } else {
                MTPApi.LOGGER.info(TAG, "I have already install the newly patch version!");
            }
        }
        else
        {
            HotFixSdk.Callback cb = HotFixSdk.getInstance().getCallback();
            if(cb != null)
            {
                cb.onPatchResult(1);
            }
        }
    }

}
