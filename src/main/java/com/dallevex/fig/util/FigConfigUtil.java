/*
 * Static helpers that shut down or restart the app. leaveApp posts work to the main thread that
 * marks the app as background, unbinds the download service, finishes every activity and starts
 * ClearTasktivity in a fresh cleared task. That activity then calls exitApp and exits the process.
 * restartApp first schedules the launcher intent with AlarmManager and then calls leaveApp. The
 * class also reflectively disables the finalizer watchdog daemon and holds an enabled flag.
 */
package com.dallevex.fig.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.ArkEvent;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.notification.Notify;
import com.duowan.kiwi.crashreport.eventslog.KELog;
import com.duowan.kiwi.services.downloadservice.DownloadServiceManager;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.ThreadUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FigConfigUtil {
    public static String tag = "FigConfigUtil";

    public static boolean enabled = true;
    public static void leaveApp() {
        // The body is posted to the main thread, so leaveApp returns before any teardown has run.
        BaseApp.runOnMainThread(() -> {
            KELog.event("leaveApp","stackTop:" + BaseApp.gStack.top());
            KLog.info(getTag(),"leaveApp enter");
            // The "foreGround" flag is written as false before the activities close.
            Config.getInstance(BaseApp.gContext).setBoolean("foreGround",false);
            DownloadServiceManager.getInstance().unbindFromService();
            BaseApp.gStack.finishAll();
            // This is the step that leads on to process exit, through ClearTasktivity.onCreate.
            startClearTask(BaseApp.gContext);
            KLog.info(getTag(),"leaveApp done");
        });
    }
    public static void restartApp(){
        KLog.info(tag,"restart");
        Context context = BaseApp.gContext;
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // relaunch the app one second from now, then leave
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm has to be registered before leaveApp, because the process exits soon after;
        // RTC fires at wall-clock time 1000 ms from now. FLAG_CANCEL_CURRENT replaces any earlier
        // pending intent for request code 0.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(1), PendingIntent.getActivity(context,0,intent, PendingIntent.FLAG_CANCEL_CURRENT));
        leaveApp();
    }
    public static void startClearTask(Context context) {
        startClearTaskActivity(context);
    }

    /**
     * Replaced by a new latch on every exitApp call, and null until the first one.
     */
    public static CountDownLatch leaveLatch;

    public static String getTag() {
        return tag;
    }

    public static CountDownLatch getLeaveLatch() {
        return leaveLatch;
    }

    public static void startClearTaskActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.fig.util.ClearTasktivity");
        // NEW_TASK lets the activity start from a non-activity context such as the application
        // context; CLEAR_TASK empties the target task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void exitApp() {
        ToastUtil.cancelToast();
        // The background task counts the latch down, so await returns once the ThreadUtils worker
        // has run it, or after 2000 ms, whichever comes first.
        leaveLatch = new CountDownLatch(1);
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                getLeaveLatch().countDown();
            }
        });

        try {
            // The boolean result of await is ignored and any exception is only logged, so teardown
            // continues even after a timeout.
            leaveLatch.await(2000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            KLog.error(getTag(),"leaveApp exception:",e);
        }
        Notify.cancelAllNotifications();
        ArkUtils.send(new ArkEvent.AppTerminate());
        // Logging is closed last so the earlier steps can still write log lines.
        KLogMgr.close();
    }

    /**
     * Uses reflection to reach the FinalizerWatchdogDaemon singleton. It first sets its superclass
     * thread field to null, and if that throws it invokes the superclass stop method. Every
     * Throwable is logged and swallowed, so callers never receive an exception.
     */
    public static void stopFinalizerWatchdog(){
        try {
            Class finalizerWatchdogDaemon =  Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instance = finalizerWatchdogDaemon.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            Object daemon = instance.get(null);

            try {
                Field threadField = finalizerWatchdogDaemon.getSuperclass().getDeclaredField("thread");
                threadField.setAccessible(true);
                threadField.set(daemon, null);
            } catch (Throwable t) {
                KLog.error(getTag(),"stopWatchDog, set null occur error:"+t);
                t.printStackTrace();
                try {
                    Method stopMethod = finalizerWatchdogDaemon.getSuperclass().getDeclaredMethod("stop");
                    stopMethod.setAccessible(true);
                    stopMethod.invoke(daemon);
                } catch (Throwable t1) {
                    KLog.error(getTag(),"stopWatchDog, stop occur error:"+t1);
                    t1.printStackTrace();
                }

            }
        } catch (Throwable t) {
            KLog.error(getTag(),"stopWatchDog, get object occur error:"+t);
            t.printStackTrace();
        }
    }

    /**
     * The flag starts as true and is only written and read through these two accessors.
     */
    public static void setEnabled(boolean enabled) {
        FigConfigUtil.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
