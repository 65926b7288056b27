/*
 * Obtains the running app's Context, from a static cache or else from hidden platform classes via
 * reflection, and uses it to read manifest meta-data and the app's process name.
 * isCurrentAppProcess chains these steps: it gets the Context, reads the default process name,
 * then finds the pid among running processes and compares names. A failed lookup is not cached, so
 * it is retried on the next call.
 */
package com.dallevex.security.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dallevex.fig.util.SystemInfoUtils;

import java.lang.reflect.Method;

public class AndroidUtils {
    /**
     * Public so callers can set it ahead of any lookup; once non-null it is never refreshed.
     */
    public static Context applicationContext;

    public static Context getApplicationContext() {
        if (AndroidUtils.applicationContext != null) {
            return AndroidUtils.applicationContext;
        }

        /*
         * Hidden API about ActivityThread, falling back to the one about app globals
         */
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method method = null;
            method = clazz.getMethod("currentApplication");
            // The method is static, so invoke ignores the class passed as its receiver.
            AndroidUtils.applicationContext = (Context) (method.invoke(clazz));
            // Falls back only on a null result; an exception skips straight to the catch.
            if (AndroidUtils.applicationContext == null) {
                Class<?> globalsClazz = Class.forName("android.app.AppGlobals"); //$NON-NLS-1$
                Method globalsMethod = null;
                globalsMethod = globalsClazz.getMethod("getInitialApplication"); //$NON-NLS-1$
                AndroidUtils.applicationContext = (Context) (globalsMethod.invoke(globalsClazz));
            }
        } catch (Exception ex) {
            AndroidUtils.applicationContext = null;
        }
        return AndroidUtils.applicationContext;
    }

    /**
     * Returns the default process name declared for the app's package, whichever process makes the
     * call.
     */
    public static String getProcessName(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
        return ai.processName;
    }


    /*
     * return the value, "" when there is no meta-data, null when the package
     * is not found or the key is missing
     */
    public static String getMetaDataValue(Context context, String name) {
        String msg = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                // getString gives null for a missing key or a non-string value, so an integer
                // entry such as 42 reaches getInt and becomes "42".
                msg = applicationInfo.metaData.getString(name);
                if (msg == null) {
                    int v = applicationInfo.metaData.getInt(name, -1);
                    // -1 marks absence, so a stored int of -1 also comes back null.
                    if (v != -1) {
                        msg = String.valueOf(v);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            // Other failures, such as a null context, return msg, which is still "" here.
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Gives false for a pid in a separately named process of this app, since only the default
     * process name is compared.
     */
    public static boolean isCurrentAppProcess(int pid) {
        Context context = getApplicationContext();
        boolean ret = false;
        try {
            String processName = getProcessName(context);
            ret = isPidProcessNamed(context, pid, processName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean isPidProcessNamed(Context context, int pid, String processName) {
        boolean ret = false;
        if (processName == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : SystemInfoUtils.getRunningAppProcesses(activityManager)) {
            // The scan stops at the first entry with this pid; a name mismatch there gives false.
            if (info.pid == pid) {
                if (info.processName.equals(processName)) {
                    ret = true;
                }
                break;
            }
        }
        return ret;
    }
}
