/*
 * Picks a log root directory once per process, configures the logwrapper backend with it, and
 * installs an anonymous IKLog adapter into the KLog facade. init(Context) has to run first,
 * because getLogDir() and InitLog read sLogRootDir, which stays null until init sets it. Most
 * other static methods hand their arguments to the KLog facade, and the adapter maps IKLog calls
 * onto backend calls. sIsSnapshot is shared by setsIsSnapshot and the adapter. It decides whether
 * a formatting failure is rethrown or logged with a marker. Together with sLogFilesCount, it also
 * sets how many log files are kept and listed.
 */
package com.duowan.ark.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.dallevex.mtp.logwrapper.KLogCfg;

import java.io.File;
import java.util.List;

/**
 * Sets up where log files go and connects the KLog facade to the com.dallevex.mtp.logwrapper backend
 * through an IKLog adapter.
 */
public class KLogMgr {
    private final static String TAG = "KLogMgr";

    /**
     * Set to true at the start of init, before the directory is resolved, so a second init is
     * rejected even if the first one fell back to a fixed path. It is volatile so that
     * isIsLogPathInited can read it without taking the class lock.
     */
    private static volatile boolean sIsLogPathInited = false;
    /**
     * Given in megabytes. InitLog multiplies it by 1024 * 1024, which gives 4194304 bytes per
     * file.
     */
    private static final int MAX_FILE_SIZE = 4; //4M

    /**
     * These file counts are used both as the backend's cap on retained files and as the number of
     * files listed. The cap is 20 normally and 30 when snapshot mode is on.
     */
    private static final int NONE_SNAPSHOT_DELETE_FILE_THRESHOLD = 20;
    private static final int SNAPSHOT_DELETE_FILE_THRESHOLD = 30;
    /**
     * Starts at the non-snapshot count and is updated by setsIsSnapshot().
     */
    private static int sLogFilesCount = NONE_SNAPSHOT_DELETE_FILE_THRESHOLD;

    /**
     * Read by the adapter's format-taking methods on whatever thread logs; volatile so a change is
     * seen without the lock. Writing it directly from inside the package does not update
     * sLogFilesCount, which setsIsSnapshot keeps in step.
     */
    static volatile boolean sIsSnapshot;

    /**
     * Null until init runs. Calling getLogDir or InitLog before then throws NullPointerException.
     */
    private static File sLogRootDir;

    /**
     * It has to be called.
     */
    public static synchronized void init(Context ctx) {
        // A repeated call is logged with a stack trace that points at the caller, and otherwise
        // has no effect. The first Context and path stay in use.
        if (sIsLogPathInited) {
            Log.w(TAG, "Err! duplicate init()", new RuntimeException("trace_duplicate_init"));
            return;
        }

        // The flag is set inside the synchronized method, so a concurrent caller waits for the
        // lock and then sees it as true.
        sIsLogPathInited = true;

        try {
            // getExternalFilesDir returns null when external storage is unavailable. The
            // NullPointerException that follows is caught below, and a fixed path is built
            // instead. Example: ".../files" becomes ".../files/logs".
            String path = ctx.getExternalFilesDir("").getAbsolutePath();
            sLogRootDir = new File(path + File.separator + "logs");
        } catch (Exception ee) {
            try {
                // Below Android Q, the path starts from the public external storage root. From Q
                // on, a literal /sdcard prefix is used. Both give
                // <root>/Android/data/<package>/files/logs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    sLogRootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + ctx.getPackageName() + "/files/logs");
                else
                    sLogRootDir = new File("/sdcard/Android/data/" + ctx.getPackageName() + "/files/logs");
            } catch (Exception e2) {
                // Last resort for when even the storage query throws. It uses the same literal
                // /sdcard path as the Q branch.
                sLogRootDir = new File("/sdcard/Android/data/" + ctx.getPackageName() + "/files/logs");
            }

        }

        // Reached only on the first call and only after sLogRootDir is set, because InitLog
        // dereferences it.
        InitLog(ctx);

    }

    public static void setLogEnable(boolean enable) {
        KLog.setLogEnable(enable);
    }

    public static boolean isLogEnable() {
        return KLog.isLogEnable();

    }

    public static void setLogTag(String logTag) {
        KLog.setTag(logTag);

    }

    public static void setSysLogEnabled(boolean enable) {

        KLog.setSysLogEnabled(enable);

    }

    public static void setLogLevel(int level) {

        KLog.setLogLevel(level);

    }

    public static int getLogLevel() {
        return KLog.getLogLevel();
    }

    /**
     * The adapter installed by InitLog stores a pause delay as the backend's idleTimeoutMillis
     * field, as a long.
     */
    public static void setsPauseDelay(int sPauseDelay) {

        KLog.setPauseDelay(sPauseDelay);

    }

    /**
     * Through the adapter, this toggles the backend's location logging, which isLineNumEnabled
     * reads back from logWithLocation.
     */
    public static void setLineNumEnabled(boolean enable) {

        KLog.setLineNumEnabled(enable);

    }

    public static boolean isLogLevelEnabled(int level) {
        return KLog.isLogLevelEnabled(level);
    }

    /**
     * Becomes true as soon as init is entered once, including when the directory came from a
     * fallback path.
     */
    public static boolean isIsLogPathInited() {
        return sIsLogPathInited;
    }

    /**
     * Asks for as many files as the current retention count: 20 by default, or 30 after
     * setsIsSnapshot(true). The adapter turns this into the backend's getLatestLogFiles.
     */
    public static List<File> getRenamedXLogFilesSortedByTimeDESC() {

        return KLog.getLogFiles(sLogFilesCount);
    }


    /**
     * Synchronized so the flag and the count change together. The new count is also pushed to the
     * facade as the maximum file count. Example: setsIsSnapshot(true) sets sLogFilesCount to 30
     * and calls setMaxFileCount(30).
     */
    public synchronized static void setsIsSnapshot(boolean isSnapshot) {
        sIsSnapshot = isSnapshot;

        sLogFilesCount = sIsSnapshot ? SNAPSHOT_DELETE_FILE_THRESHOLD : NONE_SNAPSHOT_DELETE_FILE_THRESHOLD;
        KLog.setMaxFileCount(sLogFilesCount);
    }


    /**
     * The adapter's flushToDisk calls the backend's flush.
     */
    public static void flushToDisk() {
        KLog.flushToDisk();

    }

    public static String getLogDir() {

        // Throws NullPointerException before init, because sLogRootDir is still null.
        return sLogRootDir.getAbsolutePath();

    }

    /**
     * get UncaughtExceptionHandler log file name, with full path
     */
    public static String getFullUELogName() {

        return KLog.getFullUELogName();

    }

    /**
     * get UncaughtExceptionHandler log file name only, without path
     */
    public static String getUELogName() {

        return KLog.getUELogName();
    }


    /**
     * Only flushes. Nothing is shut down, so logging can continue afterwards.
     */
    public static void close() {
        flushToDisk();
    }

    /**
     * The adapter passes the throwable to the backend's printStackTrace.
     */
    public static void uncaughtException(Throwable tr) {
        KLog.uncaughtException(tr);
    }

    /**
     * Returns the text after the first colon. Example: "com.app:push" gives "push", and
     * "com.app:a:b" gives "a:b". A name with no colon, or one ending in a colon, gives "", and
     * null gives null.
     */
    private static String getProcessNameTail(String pid) {
        String processName = pid;
        if (processName == null) {
            return null;
        }
        if (processName != null && processName.contains(":") && !processName.endsWith(":")) {
            processName = processName.substring(processName.indexOf(":") + 1);
        } else {
            processName = "";
        }

        return processName;

    }

    /**
     * Builds the backend config (files of up to 4 MB, named by time, stored under sLogRootDir),
     * initialises the backend, and then hands the adapter to the facade. It is public and has no
     * guard, so calling it directly before init hits the null directory, and each direct call
     * repeats both initialisations.
     */
    public static void InitLog(Context context) {
        KLogCfg cfg = new KLogCfg();
        cfg.setMaxFileSize(MAX_FILE_SIZE * 1024 * 1024);
        cfg.setFileNameStyle(KLogCfg.LogFileNameStyle.fileNameByTime);
        cfg.logDir = sLogRootDir.getAbsolutePath();
        com.dallevex.mtp.logwrapper.KLog.init(context, cfg);
        KLog.init(new IKLog() {
            // The backend keeps no pid of its own.
            private int mPid = android.os.Process.myPid();

            // Line-number logging corresponds to the backend's location flag: the static field
            // logWithLocation is read here, and setLocationEnabled writes it.
            @Override
            public boolean isLineNumEnabled() {
                return com.dallevex.mtp.logwrapper.KLog.logWithLocation;
            }

            @Override
            public void setLineNumEnabled(boolean enable) {
                com.dallevex.mtp.logwrapper.KLog.setLocationEnabled(enable);
            }

            // The pid starts as this process's id. setPid only overwrites this cached copy and
            // passes nothing to the backend.
            @Override
            public int getPid() {
                return mPid;
            }

            @Override
            public void setPid(int pid) {
                mPid = pid;
            }

            // The pause delay is the backend's public idleTimeoutMillis field, read and assigned
            // directly rather than through a method.
            @Override
            public long getPauseDelay() {
                return com.dallevex.mtp.logwrapper.KLog.idleTimeoutMillis;
            }

            @Override
            public void setPauseDelay(long pauseDelay) {
                com.dallevex.mtp.logwrapper.KLog.idleTimeoutMillis = pauseDelay;
            }

            // Tells the backend whether external storage is mounted.
            @Override
            public void setIsStorageExist(boolean isStorageExist) {
                com.dallevex.mtp.logwrapper.KLog.setExternalStorageMounted(isStorageExist);
            }

            @Override
            public void setTag(String tag) {
                com.dallevex.mtp.logwrapper.KLog.setDefaultTag(tag);
            }

            @Override
            public boolean isLogEnable() {
                return com.dallevex.mtp.logwrapper.KLog.isEnabled();
            }

            @Override
            public void setLogEnable(boolean enable) {
                com.dallevex.mtp.logwrapper.KLog.setEnabled(enable);

            }

            @Override
            public void setLogLevel(int level) {
                com.dallevex.mtp.logwrapper.KLog.setLogLevel(level);

            }

            @Override
            public int getLogLevel() {
                return com.dallevex.mtp.logwrapper.KLog.getLogLevel();
            }

            // Level checks map to the backend's isLoggable, and system logging maps to its console
            // output switch.
            @Override
            public boolean isLogLevelEnabled(int logLevel) {
                return com.dallevex.mtp.logwrapper.KLog.isLoggable(logLevel);
            }

            @Override
            public void setSysLogEnabled(boolean enable) {
                com.dallevex.mtp.logwrapper.KLog.setConsoleLogOpen(enable);
            }

            @Override
            public void pause() {
                com.dallevex.mtp.logwrapper.KLog.pauseLog();
            }

            @Override
            public void resume() {
                com.dallevex.mtp.logwrapper.KLog.resumeLog();
            }

            @Override
            public void verbose(String message) {
                com.dallevex.mtp.logwrapper.KLog.verbose(message);

            }

            @Override
            public void verbose(Object tag, String message) {
                com.dallevex.mtp.logwrapper.KLog.verbose(tag, message);

            }

            // Formatting can throw when the format and its arguments don't match. In snapshot mode
            // the throwable is rethrown so the mismatch surfaces. Otherwise the raw format string
            // is logged with a marker suffix, and the arguments are dropped.
            @Override
            public void verbose(Object tag, String format, Object... objs) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.verbose(tag, format, objs);
                } catch (Throwable e) {
                    if (sIsSnapshot) {
                        throw e;
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(tag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void verbose(Object tag, String message, Throwable throwable) {
                com.dallevex.mtp.logwrapper.KLog.verbose(tag, message, throwable);


            }

            @Override
            public void verbose(Object tag, Throwable throwable) {
                com.dallevex.mtp.logwrapper.KLog.verbose(tag, throwable);

            }

            @Override
            public void debug(String message) {
                com.dallevex.mtp.logwrapper.KLog.debug(message);


            }

            @Override
            public void debug(Object tag, String message) {
                com.dallevex.mtp.logwrapper.KLog.debug(tag, message);


            }

            // Same fallback as verbose(tag, format, objs), except that the fallback line is
            // written at verbose level rather than debug.
            @Override
            public void debug(Object tag, String format, Object... objs) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.debug(tag, format, objs);
                } catch (Throwable e) {
                    if (sIsSnapshot) {
                        throw e;
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(tag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void debug(Object tag, String message, Throwable t) {

                com.dallevex.mtp.logwrapper.KLog.debug(tag, message, t);


            }

            @Override
            public void debug(Object tag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.debug(tag, t);


            }

            @Override
            public void info(String message) {
                com.dallevex.mtp.logwrapper.KLog.info(message);


            }

            @Override
            public void info(Object tag, String message) {
                com.dallevex.mtp.logwrapper.KLog.info(tag, message);


            }

            // The fallback line is written at verbose level, so it may be filtered out when the
            // log level is set above verbose.
            @Override
            public void info(Object tag, String format, Object... objs) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.info(tag, format, objs);
                } catch (Throwable e) {
                    if (sIsSnapshot) {
                        throw e;
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(tag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void info(Object tag, String message, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.info(tag, message, t);

            }

            @Override
            public void info(Object tag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.info(tag, t);

            }

            @Override
            public void warn(String message) {
                com.dallevex.mtp.logwrapper.KLog.warn(message);

            }

            @Override
            public void warn(Object tag, String message) {
                com.dallevex.mtp.logwrapper.KLog.warn(tag, message);


            }

            // Same pattern: rethrow in snapshot mode, otherwise log the marked format at verbose
            // level.
            @Override
            public void warn(Object tag, String format, Object... objs) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.warn(tag, format, objs);
                } catch (Throwable e) {
                    if (sIsSnapshot) {
                        throw e;
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(tag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void warn(Object tag, String message, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.warn(tag, message, t);


            }

            @Override
            public void warn(Object tag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.warn(tag, t);
            }

            @Override
            public void error(String message) {
                com.dallevex.mtp.logwrapper.KLog.error(message);


            }

            @Override
            public void error(Object tag, String message) {
                com.dallevex.mtp.logwrapper.KLog.error(tag, message);


            }

            // Even for errors, a failed format is logged at verbose level, so it can be dropped by
            // level filtering.
            @Override
            public void error(Object tag, String format, Object... objs) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.error(tag, format, objs);
                } catch (Throwable e) {
                    if (sIsSnapshot) {
                        throw e;
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(tag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void error(Object tag, String message, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.error(tag, message, t);

            }

            @Override
            public void error(Object tag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.error(tag, t);

            }

            @Override
            public void log(int level, Object tag, String format, Throwable tr, boolean isFormat) {
                com.dallevex.mtp.logwrapper.KLog.log(level, tag, format, tr, isFormat);

            }

            // An empty message corresponds to the backend's testLog.
            @Override
            public void logEmptyMsg() {
                com.dallevex.mtp.logwrapper.KLog.testLog();
            }

            @Override
            public void flushToDisk() {
                com.dallevex.mtp.logwrapper.KLog.flush();

            }

            @Override
            public void uncaughtException(Throwable tr) {

                com.dallevex.mtp.logwrapper.KLog.printStackTrace(tr);

            }

            // Each fatal variant maps to the backend's logError family.
            @Override
            public void fatal(String message) {
                com.dallevex.mtp.logwrapper.KLog.logError(message);


            }

            @Override
            public void fatal(Object tag, String message) {
                com.dallevex.mtp.logwrapper.KLog.logError(tag, message);

            }

            // Unlike the other levels, the fallback here stays at the same severity by going
            // through logError.
            @Override
            public void fatal(Object tag, String format, Object... objs) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.logError(tag, format, objs);
                } catch (Throwable e) {
                    if (sIsSnapshot) {
                        throw e;
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.logError(tag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void fatal(Object tag, String message, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.logError(tag, message, t);
            }

            @Override
            public void fatal(Object tag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.logError(tag, t);
            }

            // resetRoot takes a File and goes to setEsLogFile, while resetLogPath takes a String
            // and goes to setEsLogDir. Neither updates sLogRootDir, so getLogDir keeps returning
            // the directory chosen in init.
            @Override
            public void resetRoot(File logRoot) {
                com.dallevex.mtp.logwrapper.KLog.setEsLogFile(logRoot);
            }

            @Override
            public void resetLogPath(String logPath) {
                com.dallevex.mtp.logwrapper.KLog.setEsLogDir(logPath);

            }

            // The full-path variant maps to getUncaughtExceptionFileName, and the name-only
            // variant below maps to getUncaughtExceptionLogName.
            @Override
            public String getFullUELogName() {
                return com.dallevex.mtp.logwrapper.KLog.getUncaughtExceptionFileName();
            }


            @Override
            public String getUELogName() {
                return com.dallevex.mtp.logwrapper.KLog.getUncaughtExceptionLogName();
            }

            // KLogMgr passes sLogFilesCount to the facade's setMaxFileCount and getLogFiles. Here
            // those calls become the backend's setMaxFileCount and getLatestLogFiles.
            @Override
            public void setMaxFileCount(int maxFileCount) {
                com.dallevex.mtp.logwrapper.KLog.setMaxFileCount(maxFileCount);

            }

            @Override
            public List<File> getLogFiles(int maxFileCount) {
                return com.dallevex.mtp.logwrapper.KLog.getLatestLogFiles(maxFileCount);
            }
        });

    }
}
