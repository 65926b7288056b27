/*
 * Sends one "daemon" report event for each running process of this app, with the process name as
 * the value.
 */
package com.duowan.kiwi.services.dau;

import android.app.ActivityManager;
import android.content.Context;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.List;

public class DauHelper {

    private static final String TAG = "DauHelper";
    private static final String KEY_REPORT_DAU = "daemon";

    public static void reportAllRunningProcesses(Context context) {
        KLog.debug(TAG, "report all running processes");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the activity manager there is nothing to report, so the method returns silently.
        if (am == null) {
            return;
        }

        // A null list ends the report with an error log; an empty list reports nothing.
        List<ActivityManager.RunningAppProcessInfo> apps = SystemInfoUtils.getRunningAppProcesses(am);
        if (apps == null) {
            KLog.error(TAG, "can not find any running processes");
            return;
        }

        for (ActivityManager.RunningAppProcessInfo app : apps) {
            // This is a prefix match: for package "a.b", both "a.b" and "a.b:push" are reported.
            if (app.processName.startsWith(context.getPackageName())) {
                KLog.debug(TAG, "%s=%s", KEY_REPORT_DAU, app.processName);
                ServiceCenter.getService(IReportModule.class).event(KEY_REPORT_DAU, app.processName);
            }
        }
    }
}
