package com.duowan.monitor.utility;

import android.content.Context;

import com.dallevex.mtp.utils.Utils;

/**
 * Which process of the app this is.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /** The main process is the one named after the package. */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Utils.getProcessName(context));
    }
}
