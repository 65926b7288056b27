/*
 * Classifies the current process by comparing its name, from Utils.getProcessName, with the
 * package name or a fixed suffix.
 */
package com.dallevex.mtp.hyhotfix.utils;

import android.annotation.TargetApi;
import android.content.Context;

import com.dallevex.mtp.utils.Utils;

public class HotFixUtils {
    @TargetApi(3)
    public static String getProcessName(Context context) {
        return Utils.getProcessName(context);
    }

    /**
     * A null name gives false, as does any name without the ":cloudpatch" suffix.
     */
    public static boolean isCloudPatchProcess(Context context) {
        String processName = getProcessName(context);
        if (null == processName || !processName.endsWith(":cloudpatch")) {
            return false;
        }
        return true;
    }

    /**
     * Needs an exact match: "com.x" is the main process, "com.x:patch" is not, and a null name
     * gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        String packageName = context.getPackageName();

        if (packageName.equals(processName)) {
            return true;
        }
        return false;
    }

    /**
     * Because the colon is part of the suffix, "com.x:cloudpatch" gives false here.
     */
    public static boolean isPatchProcess(Context context) {
        String processName = getProcessName(context);
        if (null == processName || !processName.endsWith(":patch")) {
            return false;
        }
        return true;
    }
}
