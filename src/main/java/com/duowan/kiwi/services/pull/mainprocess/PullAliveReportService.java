/*
 * Carries a pull-alive report across processes. The static reportBePulledAlive packs package name
 * and app version into an intent with INTENT_ACTION and starts this service. onHandleIntent runs
 * on the IntentService worker thread, checks the action and sends one report event through
 * IReportModule.
 */
package com.duowan.kiwi.services.pull.mainprocess;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * 在主进程中上报被拉活事件
 */
public class PullAliveReportService extends IntentService {

    private static final String TAG = "PullAliveReportService";

    /**
     * The sender sets this constant and the handler checks it, so both ends stay in step; intents
     * with any other action are ignored.
     */
    public static final String INTENT_ACTION = "com.duowan.kiwi.PullAliveReportService";
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_APP_VERSION = "app_version";

    public PullAliveReportService() {
        super(PullAliveReportService.class.getName());
    }

    /**
     * 被拉活上报
     */
    public static void reportBePulledAlive(Context context, String packageName, String appVersion) {
        KLog.info(TAG, "reportBePulledAliveByTencentNews");
        Intent intent = new Intent();
        intent.putExtra(KEY_PACKAGE_NAME, packageName);
        intent.putExtra(KEY_APP_VERSION, appVersion);
        // Setting a package lets the service intent resolve without naming a component class.
        intent.setPackage("com.duowan.kiwi");
        intent.setAction(INTENT_ACTION);
        try {
            // A failure to start is caught, so the caller never sees the exception; crashIfDebug
            // receives it instead.
            context.startService(intent);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "catch startService exception by plugin", null);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        KLog.debug(TAG, "onHandleIntent,intent action:" + intent.getAction());

        if (INTENT_ACTION.equals(intent.getAction())) {
            String packageName = intent.getStringExtra(KEY_PACKAGE_NAME);
            String appVersion = intent.getStringExtra(KEY_APP_VERSION);
            KLog.info(TAG, "onHandleIntent,package name:%s,app version:%s", packageName, appVersion);
            // Only the package name goes into the event; the app version is just logged.
            ServiceCenter.getService(IReportModule.class).event("times/serviceactive/activatedhuya", packageName);
        }
    }
}
