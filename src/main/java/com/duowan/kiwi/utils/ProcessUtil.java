/*
 * Finds and kills processes by name using a running-process list that is cached in static fields
 * and refreshed at most once every 20 minutes. When the privacy agreement is required and the
 * stored consent flag is not true, no list is fetched and lookups report pid 0, so
 * killProcessByName does nothing.
 */
package com.duowan.kiwi.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.app.Constant;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class ProcessUtil {

    public static List<ActivityManager.RunningAppProcessInfo> runningProcesses;
    /**
     * Zero means the list has never been fetched, which forces a fetch on the first call.
     */
    public static final AtomicLong lastRefreshTime = new AtomicLong(0);

    public static int getPidByProcessName(Context context, String processName) {
        if (TextUtils.isEmpty(processName)) {
            return 0;
        }

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = getRunningAppProcesses();
        if (null == runningAppProcesses){
            return 0;
        }
        for (ActivityManager.RunningAppProcessInfo item : runningAppProcesses) {
            // The first process with an exactly equal name wins.
            if (processName.equals(item.processName)) {
                return item.pid;
            }
        }

        return 0;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        if (Constant.isPrivacyAgreementRequired() && !Config.getInstance(BaseApp.gContext).getBoolean("key_has_user_agree_Policy", false)){
            return null;
        }

        // the process list is cached for 20 minutes
        long lastRefresh = lastRefreshTime.get();
        long now = System.currentTimeMillis();
        // Math.abs also keeps the cache when the clock has moved back by less than 1,200,000 ms,
        // and a cached null is returned the same way.
        if (lastRefresh > 0 && Math.abs(now - lastRefresh) < 1200000L) {
           return runningProcesses;
        }

        ActivityManager activityManager = (ActivityManager) BaseApp.gContext.getSystemService(Context.ACTIVITY_SERVICE);
        runningProcesses = SystemInfoUtils.getRunningAppProcesses(activityManager);
        lastRefreshTime.set(now);
        return runningProcesses;
    }

    /*
     * 直接杀掉app的方式进行进程清理
     */
    public static void killProcessByName(Context context, String processName) {
        // Any Throwable from the lookup or the kill is printed and not rethrown.
        try {
            int pid = getPidByProcessName(context, processName);
            if (0 != pid) {
                android.os.Process.killProcess(pid);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
