/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * Log calls go to the implementation set with TinkerInstaller.setLogIml, else to android.util.Log.
 */
package com.tencent.tinker.lib.util;

import android.util.Log;

public final class TinkerLog {
    public interface TinkerLogImp {
        void v(String tag, String msg, Object... args);

        void i(String tag, String msg, Object... args);

        void w(String tag, String msg, Object... args);

        void d(String tag, String msg, Object... args);

        void e(String tag, String msg, Object... args);

        void printErrStackTrace(String tag, Throwable tr, String msg, Object... args);
    }

    private static volatile TinkerLogImp imp;

    private TinkerLog() {
    }

    public static void setTinkerLogImp(TinkerLogImp logImp) {
        imp = logImp;
    }

    public static void e(String tag, String msg, Object... args) {
        TinkerLogImp logImp = imp;
        if (logImp != null) {
            logImp.e(tag, msg, args);
        } else {
            Log.e(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
        }
    }
}
