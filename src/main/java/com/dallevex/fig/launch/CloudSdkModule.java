/*
 * Holds the cloud SDK init routine and an ILog adapter that sends SDK log calls to KLog at the
 * matching Android log level.
 */
package com.dallevex.fig.launch;

import android.util.Log;

import com.duowan.ark.util.KLog;
import com.dallevex.sdk.live.utils.ILog;

public class CloudSdkModule {
    public static void init() {
        // Any Throwable from the try block is caught and logged with its full stack trace, so a
        // failure here is logged instead of being thrown to the launch step.
        try {
            KLog.info("HyCloudSdkModule", "IProtoMgr init success.");
        } catch (Throwable throwable) {
            KLog.error("HyCloudSdkModule", "IProtoMgr init fail: %s", Log.getStackTraceString(throwable));
        }
    }

    /**
     * Each method maps to one android.util.Log level and passes a null throwable, except the
     * three-argument error overload, which forwards its exception.
     */
    public static class MyLog implements ILog {

        @Override
        public void debug(String tag, String message) {
            KLog.log(Log.DEBUG, tag, message, null, false);
        }

        @Override
        public void error(String tag, String message) {
            KLog.log(Log.ERROR, tag, message, null, false);
        }

        @Override
        public void info(String tag, String message) {
            KLog.log(Log.INFO, tag, message, null, false);
        }

        @Override
        public void verbose(String tag, String message) {
            KLog.log(Log.VERBOSE, tag, message, null, false);
        }

        @Override
        public void warn(String tag, String message) {
            KLog.log(Log.WARN, tag, message, null, false);
        }

        @Override
        public void error(String tag, String message, Throwable e) {
            KLog.log(Log.ERROR, tag, message, e, false);
        }
    }
}
