/*
 * Sets up the hot-fix SDK and Tinker logging for whichever process the app is running in, through
 * one lazily created shared instance. The caller hands over the ApplicationLike with
 * setApplicationLike first and then calls initTinker. Without that call, initTinker only logs and
 * returns. In the main process, full SDK setup runs once and only after the privacy policy has
 * been agreed. Patch processes only receive the ApplicationLike, plus a network transport for the
 * cloud patch process. queryHotfixPatch later pushes the user's uid and guid into the SDK and
 * starts the patch query, and MyLog routes Tinker's log output into KLog.
 */
package com.dallevex.fig.launch;

import android.util.Log;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.app.Constant;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.util.NewUserUtil;
import com.duowan.kiwi.utils.AbiUtils;
import com.dallevex.mtp.hyhotfix.basic.HotFixSdk;
import com.dallevex.mtp.hyhotfix.basic.HotFixSdkBuilder;
import com.dallevex.mtp.hyhotfix.utils.HotFixUtils;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;
import com.dallevex.mtp.utils.DeviceUtils;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;

import java.io.File;

public class TinkerInitActionWrapper {

    /**
     * Written once under the class lock in getInstance; volatile so another thread that sees it
     * non-null also sees a fully constructed object.
     */
    private volatile static TinkerInitActionWrapper instance;

    /**
     * Null until setApplicationLike runs; volatile because it may be set on one thread and read by
     * initTinker on another.
     */
    private volatile ApplicationLike applicationLike;

    private TinkerInitActionWrapper() {

    }

    public static TinkerInitActionWrapper getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer one from each creating an
        // instance.
        if (instance == null) {
            synchronized (TinkerInitActionWrapper.class) {
                if (instance == null) {
                    instance = new TinkerInitActionWrapper();
                }
            }
        }

        return instance;
    }

    public void setApplicationLike(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    public void initTinker() {
        // Every branch below needs the ApplicationLike, so nothing is set up before
        // setApplicationLike, not even the Tinker log adapter.
        if (applicationLike == null) {
            KLog.info("TinkerInitActionWrapper", "must call configApplication");
            return;
        }
        KLog.info("TinkerInitActionWrapper", "initTinker-" + Constant.getProcessName());
        // At most one branch runs; a process matching none of the three checks gets no SDK setup
        // but still gets the log adapter below.
        if (HotFixUtils.isMainProcess(BaseApp.gContext)) {
            doInitTinker();
        } else if (HotFixUtils.isPatchProcess(BaseApp.gContext)) {
            HotFixSdk.setApplicationLike(applicationLike);
        } else if (HotFixUtils.isCloudPatchProcess(BaseApp.gContext)) {
            HotFixSdk.setApplicationLike(applicationLike);
            HotFixSdk.initNetwork(new MtpVolleyTransporter());
        }
        installTinkerLog();
    }

    /**
     * Static, so repeated calls through any path skip the setup; it is set only at the very end of
     * a successful setup, so an earlier throw or a refused policy leaves it false and a later call
     * tries again.
     */
    private static volatile boolean initialized = false;

    /**
     * 在同意隐私政策后才走的逻辑
     */
    private void doInitTinker() {
        if (initialized) {
            KLog.info("TinkerInitActionWrapper", "tinker has been init");
            return;
        }
        // When the policy is not yet agreed, nothing is initialized and the flag stays false, so
        // calling initTinker again after agreement performs the full setup.
        if (NewUserUtil.hasAgreedPolicy()) {
            KLog.info("TinkerInitActionWrapper", "do real initTinker");
            HotFixSdk.Callback callback = new HotFixSdk.Callback() {
                @Override
                public boolean isForeground() {
                    return BaseApp.isForeGround();
                }

                @Override
                public void onPatchResult(int i) {
                    KLog.info("TinkerInitActionWrapper", "onPatchResult - " + i);
                }
            };
            // getExternalFilesDir may return null when external storage is unavailable, so the
            // internal files directory is used instead, and patches go to a "hotfix" subfolder of
            // whichever directory was chosen.
            File externalDir = BaseApp.gContext.getExternalFilesDir("");
            String absolutePath = (externalDir != null ? externalDir : BaseApp.gContext.getFilesDir()).getAbsolutePath();
            String patchDir = absolutePath + File.separator + "hotfix";
            // The builder carries device and app identity: IMEI, user agent, version name, the
            // APK's ABI list and current ABI type; the uid and guid given here are overwritten on
            // the SDK instance by queryHotfixPatch.
            HotFixSdk.init(new HotFixSdkBuilder()
                            .setCallback(callback)
                            .setDownloadPath(patchDir)
                            .setDebuggable(false)
                            .setTestEnv(ArkValue.isTestEnv())
                            .setImei(DeviceUtils.getImei(BaseApp.gContext))
                            .setUid(0L)
                            .setGuid("")
                            .setCustomUserAgent(WupHelper.getHuYaUA())
                            .setPlatform("adr")
                            .setVersionName("" + ArkValue.versionName())
                            .setSupportedAbis(AbiUtils.getApkAbiList(BaseApp.gContext))
                            .setEabiType("" + AbiUtils.getCurApkAbiType(BaseApp.gContext)),
                    BaseApp.gContext);

            // The ApplicationLike and transport are attached only after init, and the flag is set
            // last.
            HotFixSdk.setApplicationLike(applicationLike);
            HotFixSdk.initNetwork(new MtpVolleyTransporter());
            initialized = true;
        } else {
            KLog.info("TinkerInitActionWrapper", " initTinker-" + Constant.getProcessName() + " fail cause policy not agreed");
        }
    }

    /**
     * A failure while reading or applying the user's ids is logged and handed to
     * ArkUtils.crashIfDebug, but the finally block still starts the patch query with whatever ids
     * the SDK already holds.
     */
    public void queryHotfixPatch() {
        try {
            UserId userId = WupHelper.getUserId();
            HotFixSdk.getInstance().setUid(userId.getUid());
            HotFixSdk.getInstance().setGuid(userId.getGuid());
        } catch (Throwable e) {
            KLog.error("TinkerInitActionWrapper", "startQueryHotfixPatch " , e);
            ArkUtils.crashIfDebug("startQueryHotfixPatch",e);
        } finally {
            KLog.info("TinkerInitActionWrapper", "startQueryHotfixPatch");
            HotFixSdk.startQueryPatch();
        }
    }

    private void installTinkerLog() {
        // Replaces Tinker's log implementation so its messages flow into KLog instead.
        TinkerInstaller.setLogIml(new MyLog());
    }

    /**
     * Tinker日志
     */
    public static class MyLog implements TinkerLog.TinkerLogImp {
        public MyLog() {
        }

        /**
         * Each level method formats msg with the arguments unless the array is null, then logs at
         * the matching android.util.Log priority: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
         */
        public void v(String tag, String msg, Object... objArr) {
            KLog.log(2, tag, objArr != null ? String.format(msg, objArr) : msg, null, false);
        }

        public void i(String tag, String msg, Object... objArr) {
            KLog.log(4, tag, objArr != null ? String.format(msg, objArr) : msg, null, false);
        }

        public void w(String tag, String msg, Object... objArr) {
            KLog.log(5, tag, objArr != null ? String.format(msg, objArr) : msg, null, false);
        }

        public void d(String tag, String msg, Object... objArr) {
            KLog.log(3, tag, objArr != null ? String.format(msg, objArr) : msg, null, false);
        }

        public void e(String tag, String msg, Object... objArr) {
            KLog.log(6, tag, objArr != null ? String.format(msg, objArr) : msg, null, false);
        }

        /**
         * A null message becomes empty so the output does not start with "null"; the stack trace
         * text is appended after two spaces, and the throwable itself is also passed to KLog.
         */
        public void printErrStackTrace(String tag, Throwable e, String msg, Object... objArr) {
            if (objArr != null) {
                msg = String.format(msg, objArr);
            }
            if (msg == null) {
                msg = "";
            }
            KLog.log(6, tag, msg + "  " + Log.getStackTraceString(e), e, false);
        }
    }
}
