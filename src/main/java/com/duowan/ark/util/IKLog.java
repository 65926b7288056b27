/*
 * Declares what every KLog backend provides: runtime switches (level, enable, line numbers, tag,
 * pause), the same five overload shapes for each of verbose, debug, info, warn, error and fatal,
 * and handling of log files and their names. KLog forwards each of its static calls to one
 * instance of it.
 */
package com.duowan.ark.util;

import java.io.File;
import java.util.List;

/**
 * The log backend behind the KLog facade. KLogMgr.InitLog hands KLog one that writes through
 * com.dallevex.mtp.logwrapper; until then KLog writes to the system log.
 */
public interface IKLog {
    boolean isLineNumEnabled();

    void setLineNumEnabled(boolean enable);

    int getPid();

    void setPid(int pid);

    long getPauseDelay();

    void setPauseDelay(long pauseDelay);

    void setIsStorageExist(boolean isStorageExist);

    void setTag(String tag);

    boolean isLogEnable();

    void setLogEnable(boolean enable);

    void setLogLevel(int level);

    int getLogLevel();

    /**
     * KLog's system-log backend answers true only while logging is enabled and the level is at
     * least the set one.
     */
    boolean isLogLevelEnabled(int logLevel);

    void setSysLogEnabled(boolean enable);

    /**
     * The system-log backend treats pause and resume as no-ops.
     */
    void pause();

    void resume();

    void verbose(String message);

    void verbose(Object tag, String message);

    void verbose(Object tag, String format, Object... objs);

    void verbose(Object tag, String message, Throwable throwable);

    void verbose(Object tag, Throwable throwable);

    void debug(String message);

    void debug(Object tag, String message);

    void debug(Object tag, String format, Object... objs);

    void debug(Object tag, String message, Throwable t);

    void debug(Object tag, Throwable t);

    void info(String message);

    void info(Object tag, String message);

    void info(Object tag, String format, Object... objs);

    void info(Object tag, String message, Throwable t);

    void info(Object tag, Throwable t);

    void warn(String message);

    void warn(Object tag, String message);

    void warn(Object tag, String format, Object... objs);

    void warn(Object tag, String message, Throwable t);

    void warn(Object tag, Throwable t);

    void error(String message);

    void error(Object tag, String message);

    void error(Object tag, String format, Object... objs);

    void error(Object tag, String message, Throwable t);

    void error(Object tag, Throwable t);

    /**
     * The system-log backend ignores isFormat and writes format as given.
     */
    void log(int level, Object tag, String format, Throwable tr, boolean isFormat);

    void logEmptyMsg();

    void flushToDisk();

    /**
     * The system-log backend writes the throwable at error level under its own tag.
     */
    void uncaughtException(Throwable tr);

    void fatal(String message);

    void fatal(Object tag, String message);

    void fatal(Object tag, String format, Object... objs);

    void fatal(Object tag, String message, Throwable t);

    void fatal(Object tag, Throwable t);

    void resetRoot(File logRoot);

    void resetLogPath(String logPath);

    String getFullUELogName();

    String getUELogName();

    void setMaxFileCount(int maxFileCount);

    /**
     * The system-log backend keeps no files and returns a new empty list.
     */
    List<File> getLogFiles(int maxFileCount);
}
