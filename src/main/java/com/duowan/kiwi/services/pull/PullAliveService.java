/*
 * Handles an external pull-alive intent in this process. IntentService hands each intent to
 * onHandleIntent on a worker thread, which reads the source and app version extras. It then reads
 * the flag kept by ConfigStore, and only when that flag is true does it start MainProcessService
 * and ask PullAliveReportService to report the event. The flag is written through
 * savePullAliveDynamicConfig.
 */
package com.duowan.kiwi.services.pull;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.daemon.MainProcessService;
import com.duowan.kiwi.services.pull.mainprocess.PullAliveReportService;

import org.jetbrains.annotations.NotNull;

/**
 * 被拉活的插件进程service
 */
public class PullAliveService extends IntentService {

    private static final String TAG = "PullAliveService";

    /**
     * These are the extra keys the caller puts on the intent; a missing extra reads as null and is
     * passed on as is.
     */
    public static final String INTERFACE_KEY_SOURCE = "source";
    public static final String INTERFACE_KEY_APP_VERSION = "app_version";

    /**
     * 保存是否允许被拉活时启动主进程
     */
    public static void savePullAliveDynamicConfig(Context context, boolean isEnable) {
        ConfigStore.setEnableStartMainProcess(context, isEnable);
    }

    public PullAliveService() {
        super(PullAliveService.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        KLog.info(TAG, "onHandleIntent,intent:" + intent);
        // A null intent can reach onHandleIntent, so it is dropped before any extra is read.
        if (intent == null) {
            return;
        }

        //处理外部程序拉活入口
        handleBePullAlive(intent);
    }

    /**
     * 处理外部程序拉活入口
     */
    private void handleBePullAlive(@NotNull Intent intent) {
        String pullAliveSource = intent.getStringExtra(INTERFACE_KEY_SOURCE);
        String pullAliveSourceAppVersion = intent.getStringExtra(INTERFACE_KEY_APP_VERSION);
        boolean isEnableStartMain = ConfigStore.isEnableStartMainProcess(this);

        KLog.info(TAG, "handleBePullAlive,source:%s,app version:%s,is enable start main:%s",
                pullAliveSource, pullAliveSourceAppVersion, isEnableStartMain);

        // With the flag false, nothing is started and nothing is reported.
        if (isEnableStartMain) {
            startMainProcess();
            // The source extra is forwarded as the report's package name argument.
            PullAliveReportService.reportBePulledAlive(this, pullAliveSource, pullAliveSourceAppVersion);
        }
    }

    /**
     * 启动{@link MainProcessService}以拉起主进程
     */
    private void startMainProcess() {
        KLog.info(TAG, "startMainProcess");
        Intent intent = new Intent(this, MainProcessService.class);
        try {
            startService(intent);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "catch startService exception by plugin", null);
        }
    }
}
