/*
 * Every static method forwards to the single backend held in sLog, and init() replaces that
 * backend at runtime. The nested SysLog filters each call by its enable switch and level, formats
 * only when arguments are given, derives the tag from a String, a Class or any object, optionally
 * puts the caller's file and line in front, and prints through android.util.Log. Its file, pause
 * and flush calls do nothing.
 */
package com.duowan.ark.util;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's logging facade. Every call goes to the IKLog that init() installs (KLogMgr.InitLog
 * installs the file-writing one); before that, a backend that writes to the system log at the
 * same level rules.
 */
public class KLog {
    /**
     * Volatile, so a backend installed by init() on one thread is seen by every logging thread
     * without locking.
     */
    private static volatile IKLog sLog = new SysLog();

    public static void init(IKLog log) {
        // A null backend is ignored, and the current one stays.
        if (log != null) {
            sLog = log;
        }
    }

    public static void setLogEnable(boolean enable) {
        // Setters like this one act on whichever backend is current, so values set before init()
        // stay with the system-log backend and do not carry over to the one installed later.
        sLog.setLogEnable(enable);
    }

    public static boolean isLogEnable() {
        return sLog.isLogEnable();
    }

    public static void setTag(String tag) {
        sLog.setTag(tag);
    }

    public static void setSysLogEnabled(boolean enable) {
        sLog.setSysLogEnabled(enable);
    }

    public static void setLogLevel(int level) {
        sLog.setLogLevel(level);
    }

    public static int getLogLevel() {
        return sLog.getLogLevel();
    }

    public static boolean isLogLevelEnabled(int level) {
        return sLog.isLogLevelEnabled(level);
    }

    public static void setPauseDelay(long pauseDelay) {
        sLog.setPauseDelay(pauseDelay);
    }

    public static void setLineNumEnabled(boolean enable) {
        sLog.setLineNumEnabled(enable);
    }

    public static void setMaxFileCount(int count) {
        sLog.setMaxFileCount(count);
    }

    public static List<File> getLogFiles(int maxFileCount) {
        // Always empty with the system-log backend, which keeps no files.
        return sLog.getLogFiles(maxFileCount);
    }

    public static String getFullUELogName() {
        return sLog.getFullUELogName();
    }

    public static String getUELogName() {
        return sLog.getUELogName();
    }

    public static void uncaughtException(Throwable tr) {
        sLog.uncaughtException(tr);
    }

    public static void flushToDisk() {
        sLog.flushToDisk();
    }

    public static void pause() {
        sLog.pause();
    }

    public static void resume() {
        sLog.resume();
    }

    public static void logEmptyMsg() {
        sLog.logEmptyMsg();
    }

    public static void log(int level, Object tag, String msg, Throwable tr, boolean isFormat) {
        // isFormat is passed on to the backend; the system-log backend ignores it and prints msg
        // unformatted.
        sLog.log(level, tag, msg, tr, isFormat);
    }

    public static void verbose(String message) {
        sLog.verbose(message);
    }

    public static void verbose(Object tag, String message) {
        sLog.verbose(tag, message);
    }

    public static void verbose(Object tag, String format, Object... objs) {
        // Arguments are formatted by the backend, not here; the system-log backend skips
        // String.format when the level is off.
        sLog.verbose(tag, format, objs);
    }

    public static void verbose(Object tag, String message, Throwable t) {
        sLog.verbose(tag, message, t);
    }

    public static void verbose(Object tag, Throwable t) {
        sLog.verbose(tag, t);
    }

    public static void debug(String message) {
        sLog.debug(message);
    }

    public static void debug(Object tag, String message) {
        sLog.debug(tag, message);
    }

    public static void debug(Object tag, String format, Object... objs) {
        sLog.debug(tag, format, objs);
    }

    public static void debug(Object tag, String message, Throwable t) {
        sLog.debug(tag, message, t);
    }

    public static void debug(Object tag, Throwable t) {
        sLog.debug(tag, t);
    }

    public static void info(String message) {
        sLog.info(message);
    }

    public static void info(Object tag, String message) {
        sLog.info(tag, message);
    }

    public static void info(Object tag, String format, Object... objs) {
        sLog.info(tag, format, objs);
    }

    public static void info(Object tag, String message, Throwable t) {
        sLog.info(tag, message, t);
    }

    public static void info(Object tag, Throwable t) {
        sLog.info(tag, t);
    }

    public static void warn(String message) {
        sLog.warn(message);
    }

    public static void warn(Object tag, String message) {
        sLog.warn(tag, message);
    }

    public static void warn(Object tag, String format, Object... objs) {
        sLog.warn(tag, format, objs);
    }

    public static void warn(Object tag, String message, Throwable t) {
        sLog.warn(tag, message, t);
    }

    public static void warn(Object tag, Throwable t) {
        sLog.warn(tag, t);
    }

    public static void error(String message) {
        sLog.error(message);
    }

    public static void error(Object tag, String message) {
        sLog.error(tag, message);
    }

    public static void error(Object tag, String format, Object... objs) {
        sLog.error(tag, format, objs);
    }

    public static void error(Object tag, String message, Throwable t) {
        sLog.error(tag, message, t);
    }

    public static void error(Object tag, Throwable t) {
        sLog.error(tag, t);
    }

    public static void fatal(String message) {
        // The system-log backend has no fatal level of its own; fatal calls go out as errors.
        sLog.fatal(message);
    }

    public static void fatal(Object tag, String message) {
        sLog.fatal(tag, message);
    }

    public static void fatal(Object tag, String format, Object... objs) {
        sLog.fatal(tag, format, objs);
    }

    public static void fatal(Object tag, String message, Throwable t) {
        sLog.fatal(tag, message, t);
    }

    public static void fatal(Object tag, Throwable t) {
        sLog.fatal(tag, t);
    }

    /**
     * System-log backend used until KLogMgr installs the file one: level and enable switches
     * filter, the sys-log switch turns output off, and line numbers name the caller.
     */
    static class SysLog implements IKLog {
        /**
         * INFO by default, so verbose and debug messages are dropped until setLogLevel lowers it.
         */
        private volatile int mLevel = Log.INFO;
        private volatile boolean mEnabled = true;
        /**
         * Separate from mEnabled: this only silences output, while isLogLevelEnabled still reports
         * levels as on.
         */
        private volatile boolean mSysLog = true;
        private volatile boolean mLineNum = false;
        /**
         * Used only by the one-argument overloads, logEmptyMsg and uncaughtException; calls with
         * an explicit tag ignore it.
         */
        private volatile String mTag = "KLog";
        /**
         * Stored and returned only; no output uses it.
         */
        private volatile int mPid = android.os.Process.myPid();
        /**
         * Stored and returned only; pause() and resume() do nothing here.
         */
        private volatile long mPauseDelay = Long.MAX_VALUE;

        /**
         * Null gives the fixed default, a String is used as is, a Class gives its simple name and
         * any other object gives its class's simple name, so passing an ArkAdapter instance tags
         * the line "ArkAdapter".
         */
        private static String tagOf(Object tag) {
            if (tag == null) {
                return "KLog";
            }
            if (tag instanceof String) {
                return (String) tag;
            }
            Class<?> c = tag instanceof Class ? (Class<?>) tag : tag.getClass();
            return c.getSimpleName();
        }

        private static String format(String format, Object... objs) {
            // No arguments means no formatting, so a message holding a literal '%' is printed
            // unchanged.
            if (objs == null || objs.length == 0) {
                return format;
            }
            try {
                // A pattern that doesn't fit its arguments, such as "%d" with a String, throws;
                // the raw pattern is then printed with a marker appended, and the arguments are
                // lost.
                return String.format(format, objs);
            } catch (RuntimeException e) {
                return format + "--ShitFormatterDetected,mayLostParams--";
            }
        }

        /**
         * Walks the current stack from the top and returns the first frame whose class name
         * doesn't begin with KLog's name, which skips KLog, SysLog and any class named with that
         * prefix. Yields e.g. "(SqlHelper.java:106) "; a stack made only of such frames yields
         * nothing.
         */
        private String location() {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            for (StackTraceElement e : trace) {
                String c = e.getClassName();
                if (!c.startsWith(KLog.class.getName())) {
                    return "(" + e.getFileName() + ":" + e.getLineNumber() + ") ";
                }
            }
            return "";
        }

        private void write(int level, Object tag, String msg, Throwable t) {
            // The sys-log switch is checked here after the level test, so it silences every
            // overload, log() and uncaughtException included.
            if (!isLogLevelEnabled(level) || !mSysLog) {
                return;
            }
            // A null message becomes empty, so a throwable-only call prints a newline followed by
            // the stack trace.
            String text = (mLineNum ? location() : "") + (msg == null ? "" : msg);
            if (t != null) {
                text = text + '\n' + Log.getStackTraceString(t);
            }
            // The level is taken as the Android Log priority of the line.
            Log.println(level, tagOf(tag), text);
        }

        @Override
        public boolean isLineNumEnabled() {
            return mLineNum;
        }

        @Override
        public void setLineNumEnabled(boolean enable) {
            mLineNum = enable;
        }

        @Override
        public int getPid() {
            return mPid;
        }

        @Override
        public void setPid(int pid) {
            mPid = pid;
        }

        @Override
        public long getPauseDelay() {
            return mPauseDelay;
        }

        @Override
        public void setPauseDelay(long pauseDelay) {
            mPauseDelay = pauseDelay;
        }

        /**
         * This backend uses no storage, so this is a no-op, as are pause, resume, flushToDisk,
         * resetRoot, resetLogPath and setMaxFileCount.
         */
        @Override
        public void setIsStorageExist(boolean isStorageExist) {
        }

        @Override
        public void setTag(String tag) {
            mTag = tag;
        }

        @Override
        public boolean isLogEnable() {
            return mEnabled;
        }

        @Override
        public void setLogEnable(boolean enable) {
            mEnabled = enable;
        }

        @Override
        public void setLogLevel(int level) {
            mLevel = level;
        }

        @Override
        public int getLogLevel() {
            return mLevel;
        }

        @Override
        public boolean isLogLevelEnabled(int logLevel) {
            // Android priorities rise from VERBOSE 2 to ERROR 6, so with the default INFO (4),
            // DEBUG (3) is off and WARN (5) is on; setLogEnable(false) turns every level off.
            return mEnabled && logLevel >= mLevel;
        }

        @Override
        public void setSysLogEnabled(boolean enable) {
            mSysLog = enable;
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public void verbose(String message) {
            write(Log.VERBOSE, mTag, message, null);
        }

        @Override
        public void verbose(Object tag, String message) {
            write(Log.VERBOSE, tag, message, null);
        }

        @Override
        public void verbose(Object tag, String format, Object... objs) {
            // Checked before formatting, so a dropped message costs no String.format; write() then
            // checks the level again.
            if (isLogLevelEnabled(Log.VERBOSE)) {
                write(Log.VERBOSE, tag, format(format, objs), null);
            }
        }

        @Override
        public void verbose(Object tag, String message, Throwable throwable) {
            write(Log.VERBOSE, tag, message, throwable);
        }

        @Override
        public void verbose(Object tag, Throwable throwable) {
            write(Log.VERBOSE, tag, null, throwable);
        }

        @Override
        public void debug(String message) {
            write(Log.DEBUG, mTag, message, null);
        }

        @Override
        public void debug(Object tag, String message) {
            write(Log.DEBUG, tag, message, null);
        }

        @Override
        public void debug(Object tag, String format, Object... objs) {
            if (isLogLevelEnabled(Log.DEBUG)) {
                write(Log.DEBUG, tag, format(format, objs), null);
            }
        }

        @Override
        public void debug(Object tag, String message, Throwable t) {
            write(Log.DEBUG, tag, message, t);
        }

        @Override
        public void debug(Object tag, Throwable t) {
            write(Log.DEBUG, tag, null, t);
        }

        @Override
        public void info(String message) {
            write(Log.INFO, mTag, message, null);
        }

        @Override
        public void info(Object tag, String message) {
            write(Log.INFO, tag, message, null);
        }

        @Override
        public void info(Object tag, String format, Object... objs) {
            if (isLogLevelEnabled(Log.INFO)) {
                write(Log.INFO, tag, format(format, objs), null);
            }
        }

        @Override
        public void info(Object tag, String message, Throwable t) {
            write(Log.INFO, tag, message, t);
        }

        @Override
        public void info(Object tag, Throwable t) {
            write(Log.INFO, tag, null, t);
        }

        @Override
        public void warn(String message) {
            write(Log.WARN, mTag, message, null);
        }

        @Override
        public void warn(Object tag, String message) {
            write(Log.WARN, tag, message, null);
        }

        @Override
        public void warn(Object tag, String format, Object... objs) {
            if (isLogLevelEnabled(Log.WARN)) {
                write(Log.WARN, tag, format(format, objs), null);
            }
        }

        @Override
        public void warn(Object tag, String message, Throwable t) {
            write(Log.WARN, tag, message, t);
        }

        @Override
        public void warn(Object tag, Throwable t) {
            write(Log.WARN, tag, null, t);
        }

        @Override
        public void error(String message) {
            write(Log.ERROR, mTag, message, null);
        }

        @Override
        public void error(Object tag, String message) {
            write(Log.ERROR, tag, message, null);
        }

        @Override
        public void error(Object tag, String format, Object... objs) {
            if (isLogLevelEnabled(Log.ERROR)) {
                write(Log.ERROR, tag, format(format, objs), null);
            }
        }

        @Override
        public void error(Object tag, String message, Throwable t) {
            write(Log.ERROR, tag, message, t);
        }

        @Override
        public void error(Object tag, Throwable t) {
            write(Log.ERROR, tag, null, t);
        }

        @Override
        public void log(int level, Object tag, String format, Throwable tr, boolean isFormat) {
            // isFormat is ignored, and format is printed as given with no argument substitution.
            write(level, tag, format, tr);
        }

        @Override
        public void logEmptyMsg() {
            // An empty line at INFO under mTag.
            write(Log.INFO, mTag, "", null);
        }

        @Override
        public void flushToDisk() {
        }

        @Override
        public void uncaughtException(Throwable tr) {
            // A fixed message with the stack trace, at ERROR under mTag, still subject to the
            // level and both switches.
            write(Log.ERROR, mTag, "uncaught exception", tr);
        }

        @Override
        public void fatal(String message) {
            // Each fatal overload hands off to its error counterpart, so fatal messages are
            // filtered and printed at ERROR.
            error(message);
        }

        @Override
        public void fatal(Object tag, String message) {
            error(tag, message);
        }

        @Override
        public void fatal(Object tag, String format, Object... objs) {
            error(tag, format, objs);
        }

        @Override
        public void fatal(Object tag, String message, Throwable t) {
            error(tag, message, t);
        }

        @Override
        public void fatal(Object tag, Throwable t) {
            error(tag, t);
        }

        @Override
        public void resetRoot(File logRoot) {
        }

        @Override
        public void resetLogPath(String logPath) {
        }

        @Override
        public String getFullUELogName() {
            // This backend has no log file, so it has no name to give.
            return "";
        }

        @Override
        public String getUELogName() {
            return "";
        }

        @Override
        public void setMaxFileCount(int maxFileCount) {
        }

        @Override
        public List<File> getLogFiles(int maxFileCount) {
            // A new list on each call, so a caller may change it without affecting later calls.
            return new ArrayList<>();
        }
    }
}
