/*
 * Reports this app's running processes when started with its own class name as the action.
 * startIfEnabled is the only gate. If the lock file under external storage is absent it starts
 * nothing, so reporting is switched on by that file's presence.
 */
package com.duowan.kiwi.services.dau;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

import java.io.File;

/**
 * DAU 上报的Service
 */
public class DauReportService extends Service {

    private static final String TAG = DauReportService.class.getSimpleName();
    /**
     * Computed once, when the class loads.
     */
    public static final String lockFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/kiwi/dau.lock";

    public static void startIfEnabled(Context context) {
        File lockFile = new File(lockFilePath);

        if (!lockFile.exists()) {
            KLog.info(TAG, "[DAU]dau service is closed");
            return;
        }
        Intent intent2 = new Intent(context, DauReportService.class);
        // onStartCommand checks for this action and skips reporting for starts without it.
        intent2.setAction(DauReportService.class.getName());
        try {
            context.startService(intent2);
        } catch (Exception e) {
            // crashIfDebug may itself throw; that exception is logged instead of escaping.
            try {
                ArkUtils.crashIfDebug(e, "catch startService exception by plugin", null);
            } catch (Exception e1) {
                KLog.error(TAG, e1);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null
             && DauReportService.class.getName().equals(intent.getAction())) {
            KLog.info(TAG, "dau report service");
            DauHelper.reportAllRunningProcesses(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
