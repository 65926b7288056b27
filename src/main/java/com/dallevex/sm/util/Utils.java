/*
 * Helpers for working out which process the code runs in and for starting a service in another
 * process. resolveServiceIntent uses getProcessName to skip the current process and looks up the
 * target's service class in HServiceCenter to build an explicit Intent. getProcessName caches in
 * the static processName the first non-empty result of findProcessName, which checks the
 * running-process list for this pid and falls back to readProcessCmdline. startServiceSafely
 * starts an intent and turns the outcome into a boolean.
 */
package com.dallevex.sm.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.sm.config.ApiDelegate;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class Utils {
    // Builds an intent for the service class registered under the given process name,
    // or returns null when the target is the current process.
    public static Intent resolveServiceIntent(Context context, String str) {
        // A null context or empty name yields null.
        if (!(context == null || TextUtils.isEmpty(str))) {
            String packageName = context.getPackageName();
            // A target equal to the package name, or to this process's own name, also yields null.
            if (!packageName.equals(str)) {
                String processName = getProcessName(context);
                if (!TextUtils.isEmpty(processName) && !processName.equals(str)) {
                    // For package "com.a" and target "com.a:remote", lastIndexOf(":") is 5 and the
                    // lookup key becomes ":remote"; a target that does not start with the package
                    // name is looked up unchanged.
                    if (str.startsWith(packageName)) {
                        int lastIndexOf = str.lastIndexOf(":");
                        if (lastIndexOf > 0) {
                            str = str.substring(lastIndexOf);
                        }
                    }
                    Object service = HServiceCenter.getService(str);
                    if (service == null) {
                        return null;
                    }
                    Class cls;
                    // A registered value that is not a Class makes the cast throw, and the method
                    // returns null.
                    try {
                        cls = (Class) service;
                    } catch (Exception e) {
                        return null;
                    }
                    return new Intent(context, cls);
                }
            }
        }
        return null;
    }

    /**
     * Set only on a non-empty result, so a failed lookup is retried on the next call.
     */
    public static String processName;

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        String str = null;
        // Up to three attempts; if all fail, the last null or empty result is returned and nothing
        // is cached.
        for (int i = 0; i < 3; i++) {
            str = findProcessName(context);
            if (!TextUtils.isEmpty(str)) {
                processName = str;
                break;
            }
        }
        return str;
    }


    public static String findProcessName(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = SystemInfoUtils.getRunningAppProcesses(activityManager);
            if (runningAppProcessInfos != null) {
                int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : SystemInfoUtils.getRunningAppProcesses(activityManager)) {
                    // Takes the first entry whose pid is this process's pid and whose name is
                    // non-empty.
                    if (runningAppProcessInfo.pid == myPid && !TextUtils.isEmpty(runningAppProcessInfo.processName)) {
                        return runningAppProcessInfo.processName;
                    }
                }
            }
            // Fall back to the kernel's command line for this process.
            String readProcessCmdline = readProcessCmdline(android.os.Process.myPid());
            // The cmdline is accepted only if it contains the package name, e.g. "com.a:remote"
            // for package "com.a".
            if (!TextUtils.isEmpty(readProcessCmdline) && readProcessCmdline.contains(context.getPackageName())) {
                return readProcessCmdline;
            }
        } catch (Exception e) {
        }
        // Also reached when any exception is thrown during the lookup.
        return null;
    }

    /**
     * True only when startService reports a component; a null context, a null result or a thrown
     * exception gives false, and the exception is logged.
     */
    public static boolean startServiceSafely(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        try {
            ComponentName startService = context.startService(intent);
            ApiDelegate.getInstance().getLogger().error("HSMUtils", "startService:" + (startService == null ? "" : startService.getClassName()));
            if (startService != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            ApiDelegate.getInstance().getLogger().error("HSMUtils", e);
            return false;
        }
    }

    /**
     * Returns the first line of /proc/<pid>/cmdline, or null when the file cannot be read.
     */
    public static String readProcessCmdline(int pid) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String str = bufferedReader.readLine();
            if (!TextUtils.isEmpty(str)) {
                // trim() also strips the trailing NUL padding, since String.trim removes every
                // character at or below a space.
                str = str.trim();
            }
            return str;
        } catch (Exception e) {
            ApiDelegate.getInstance().getLogger().error("HSMUtils", e);
            return null;
        } finally {
            // Closing happens in finally so the reader is released on both the success and the
            // error path.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    ApiDelegate.getInstance().getLogger().error("HSMUtils", e);
                }
            }
        }
    }
}
