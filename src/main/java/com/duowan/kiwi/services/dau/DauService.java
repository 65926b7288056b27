/*
 * Background service that drives DAU reporting. Creating it schedules the two-hour alarm and runs
 * one report check at once; destroying it cancels the alarm. Depending on the platform level, each
 * start puts it in the foreground with notification id 1002. On some levels it does this with help
 * from InnerService, which uses the same id.
 */
package com.duowan.kiwi.services.dau;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.notification.NotificationChannelChecker;

/**
 * 后台服务
 */
public class DauService extends Service {

    private static final String TAG = DauService.class.getSimpleName();

    public static void start(Context context) {
        Intent intent = new Intent(context, DauService.class);
        try {
            // A failed start goes to crashIfDebug; if that also throws, the error is only logged.
            context.startService(intent);
        } catch (Exception e) {
            try {
                ArkUtils.crashIfDebug(e, "catch startService exception by plugin", null);
            } catch (Exception e1) {
                KLog.error(TAG, "can not start service!", e1);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        KLog.debug(TAG, "enter onCreate");
        DauAlarmManager.getInstance().start(this);
        DauReportService.startIfEnabled(this);
    }

    @Override
    public void onDestroy() {
        KLog.debug(TAG, "enter onDestroy");

        DauAlarmManager.getInstance().stop(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.debug(TAG, "enter onStartCommand");
        // Below API 18 it goes foreground with an empty notification. From 18 up to before 24 it
        // also starts InnerService first. From 24 on it does not call startForeground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(1002, new Notification());
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent service = new Intent(this, InnerService.class);
            try {
                startService(service);
            } catch (Exception e) {
                try {
                    ArkUtils.crashIfDebug(e, "catch startService exception by plugin", null);
                } catch (Exception e1) {
                    KLog.error(TAG, e1);
                    // On this path the service returns without calling startForeground.
                    return super.onStartCommand(intent, flags, startId);
                }
            }
            try {
                // A failure of startForeground is logged and the start still completes.
                startForeground(1002, new Notification());
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static class InnerService extends Service {

        private static final String TAG = "DauService$InnerService";

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }


        @Override
        public void onCreate() {
            KLog.debug(TAG, "enter onCreate");
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            KLog.debug(TAG, "enter onDestroy");
            super.onDestroy();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            KLog.debug(TAG, "enter onStartCommand");
            // Goes foreground with the same id 1002 as DauService, using the checker's foreground
            // notification. It then leaves the foreground, removes its notification and stops
            // itself, all within the same start.
            startForeground(1002, NotificationChannelChecker.createForegroundNotification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }
}
