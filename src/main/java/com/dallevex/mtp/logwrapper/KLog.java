/*
 * Filters messages by level, formats them with thread, tag and optional call-site details, and
 * hands them to XLogClient, splitting long text into 1024-character pieces. In the default sync
 * mode, writes are posted to one background HandlerThread, so callers don't wait on the writer; in
 * other modes, lines are written on the calling thread. pauseLog and resumeLog work in the default
 * mode only: while paused, formatted messages go into the shared pendingLogs queue, which is
 * drained on the log thread on resume, on flush, or once a pause outlasts idleTimeoutMillis. init
 * must run before the file-listing helpers, since it sets the folder name and directory they build
 * paths from.
 */
package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import com.dallevex.mtp.feedback.utils.RenamedLogFilenameFilter;
import com.dallevex.mtp.logger.DroidDebug;
import com.dallevex.mtp.logger.config.DiscoveryService;
import com.dallevex.mtp.logwrapper.KLogCfg.LogFileNameStyle;
import com.dallevex.mtp.logwrapper.KLogCfg.LogSyncMode;
import com.dallevex.mtp.xlog.XLogClient;
import com.dallevex.mtp.xlog.XLogConfig;
import com.dallevex.mtp.utils.Utils;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 实现两种写log模式。1.异步 2.同步
 * 默认的模式为异步
 */
public class KLog {

    /**
     * Compared numerically against android.util.Log priorities; with the default INFO, verbose and
     * debug calls return before any formatting.
     */
    public static int logLevel = Log.INFO;
    public static String defaultTag = "KLog";
    public static boolean logWithLocation = false;
    /**
     * Evaluated once when the class loads; later mount changes are seen only through
     * setExternalStorageMounted.
     */
    public static boolean externalStorageMounted = (Environment.getExternalStorageState().equalsIgnoreCase("mounted"));
    /**
     * Longest a pause may last before the next log call ends it; Long.MAX_VALUE means a pause
     * never ends by itself.
     */
    public static long idleTimeoutMillis = Long.MAX_VALUE;
    /**
     * 注意：请只在需要打印大量日志的场景下使用pauseLog；
     * 一般的情况下，请不要使用pauseLog这个接口
     */
    private static volatile int pauseDepth = 0;
    /**
     * Time of the most recent pauseLog call, so with nested pauses the timeout counts from the
     * last one; written under the pendingLogs lock.
     */
    private static long pauseStartMillis = 0L;
    public static boolean enabled = true;
    public static boolean nativeLogEnabled = true;
    /**
     * Extra frames added to the fixed stack index in buildLogMessage, for callers that reach
     * logInternal through additional wrappers.
     */
    private static int stackDepthOffset = 0;
    /**
     * Upper bound flush() waits for the log thread; flushToDisk returns after this even if the
     * write hasn't run.
     */
    private static long flushTimeoutMillis = 3000L;
    private static LogSyncMode syncMode = LogSyncMode.defaultMode;
    private static LogFileNameStyle fileNameStyle = LogFileNameStyle.defaultStyle;
    private static final String TAG = "Klog_Debug";
    /**
     * Set by init and read by listXlogFiles; null until init runs.
     */
    private static String logDirectory = null;

    /**
     * Per-process file prefix set by init, either "logs" or "logs-" plus the process-name suffix.
     */
    static String logFolderName = null;

    /**
     * Messages captured while paused, in arrival order; it is also the monitor for pauseDepth
     * changes, so queue access goes through synchronized(pendingLogs).
     */
    private static Queue<LogInfo> pendingLogs = new LinkedList<>();

    public static void setExternalStorageMounted(boolean state) {
        externalStorageMounted = state;
    }

    /**
     * 设置默认标签
     *
     * @param tag
     */
    public static void setDefaultTag(String tag) {
        defaultTag = tag;
    }

    /**
     * 是否启用LOG
     *
     * @return
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 启用和禁用LOG
     *
     * @param enabled
     */
    public static void setEnabled(boolean enabled) {
        // enabled is assigned before the KLog.error call below, so that line is recorded only when
        // enabling; when disabling, isLoggable already returns false.
        KLog.enabled = enabled;

        int xlogLevel = toNativeLevel(logLevel);
        if (enabled) {
            KLog.error(TAG, "set native log level to " + xlogLevel + " when enable log");
            XLogClient.setLogLevel(xlogLevel);
        } else {
            KLog.error(TAG, "set native log level to " + Log.ERROR + " when disable log");
            XLogClient.setLogLevel(Log.ERROR);
        }
    }

    /**
     * 设置LOG级别
     *
     * @param level
     */
    public static void setLogLevel(int level) {
        KLog.logLevel = level;

        // Java and native levels use different scales, so the level is converted; e.g. Log.WARN
        // (5) becomes 3.
        int xLevel = toNativeLevel(level);
        KLog.error(TAG, "setLogLevel, java=" + level + " native=" + xLevel);
        XLogClient.setLogLevel(xLevel);
    }

    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * 是否允许输出此级别的LOG
     *
     * @param level
     * @return
     */
    public static boolean isLoggable(int level) {
        // Example: with logLevel INFO (4), isLoggable(Log.DEBUG) checks 4 <= 3, which is false, so
        // debug calls return at once.
        return (logLevel <= level) && isEnabled();
    }

    /**
     * 设置是否在控制台输出
     *
     * @param isOpen
     */
    public static void setConsoleLogOpen(boolean isOpen) {
        //NOTE：不写log的时候需要利用logcat调试也需要这个接口打印
        XLogClient.setConsoleLogOpen(isOpen);
    }

    public static void setLocationEnabled(boolean locationEnabled) {
        logWithLocation = locationEnabled;
    }

    /**
     * 设置最大备份保留多少日志天数
     *
     * @param number
     */
    public static void setMaxFileCount(int number) {
        XLogClient.setMaxFileCount(number);
    }

    /**
     * 暂停日志进入队列
     */
    public static void pauseLog() {
        // Pausing is honoured only in the default mode; in other modes pauseLog and resumeLog do
        // nothing and the queue stays empty.
        if (LogSyncMode.defaultMode == syncMode) {
            Log.i(TAG, "pause log");
            synchronized (pendingLogs) {
                // A counter rather than a flag, so nested pause/resume pairs work: logging stays
                // paused until every pauseLog has a matching resumeLog.
                pauseDepth++;
                pauseStartMillis = System.currentTimeMillis();
            }
        }
    }

    /**
     * 恢复日志进入队列
     */
    public static void resumeLog() {
        if (LogSyncMode.defaultMode == syncMode) {
            Log.i(TAG, "resume log");
            boolean resumed;
            synchronized (pendingLogs) {
                // Extra resumeLog calls leave the depth at zero instead of driving it negative.
                if (pauseDepth > 0) {
                    pauseDepth--;
                }
                resumed = pauseDepth == 0;
            }

            // The drain is posted to the log thread, so it runs after writes posted before it and
            // before any posted after this call, keeping file order.
            if (resumed) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        flushPendingLogs();
                    }
                });
            }
        }
    }

    /**
     * 等级为VERBOSE的消息
     *
     * @param msg
     */
    public static void verbose(String msg) {
        // Single-argument verbose, debug and info always record the call site; the tag and format
        // overloads follow logWithLocation, and the Throwable overloads always pass true.
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }

        KLog.logInternal(Log.VERBOSE, null, msg, null, true);
    }

    /**
     * 等级为VERBOSE的消息
     *
     * @param tag
     * @param msg
     */
    public static void verbose(Object tag, String msg) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }

        KLog.logInternal(Log.VERBOSE, tag, msg, null, logWithLocation);
    }

    /**
     * 等级为VERBOSE的消息
     *
     * @param tag
     * @param msg
     * @param args
     */
    public static void verbose(Object tag, String msg, Object... args) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }

        // Formatting happens only after the level check, so filtered calls cost nothing; a
        // malformed pattern throws from String.format on the caller's thread.
        KLog.logInternal(Log.VERBOSE, tag, String.format(msg, args), null, logWithLocation);
    }

    /**
     * 等级为VERBOSE的消息
     *
     * @param tag
     * @param msg
     * @param t
     */
    public static void verbose(Object tag, String msg, Throwable t) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }

        KLog.logInternal(Log.VERBOSE, tag, msg, t, true);
    }

    /**
     * 等级为VERBOSE的消息
     *
     * @param tag
     * @param t
     */
    public static void verbose(Object tag, Throwable t) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }

        KLog.logInternal(Log.VERBOSE, tag, "Exception occurs at", t, true);
    }

    /**
     * 等级为D的消息
     *
     * @param msg
     */
    public static void debug(String msg) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }

        KLog.logInternal(Log.DEBUG, null, msg, null, true);
    }

    /**
     * 等级为DEBUG的消息
     *
     * @param tag
     * @param msg
     */
    public static void debug(Object tag, String msg) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }

        KLog.logInternal(Log.DEBUG, tag, msg, null, logWithLocation);
    }

    /**
     * 等级为DEBUG的消息
     *
     * @param tag
     * @param msg
     * @param args
     */
    public static void debug(Object tag, String msg, Object... args) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }

        KLog.logInternal(Log.DEBUG, tag, String.format(msg, args), null, logWithLocation);
    }

    /**
     * 等级为DEBUG的消息
     *
     * @param tag
     * @param msg
     * @param t
     */
    public static void debug(Object tag, String msg, Throwable t) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }

        KLog.logInternal(Log.DEBUG, tag, msg, t, true);
    }

    /**
     * 等级为DEBUG的消息
     *
     * @param tag
     * @param t
     */
    public static void debug(Object tag, Throwable t) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }

        KLog.logInternal(Log.DEBUG, tag, "Exception occurs at", t, true);
    }

    /**
     * 等级为INFO的消息
     *
     * @param msg
     */
    public static void info(String msg) {
        if (!isLoggable(Log.INFO)) {
            return;
        }

        KLog.logInternal(Log.INFO, null, msg, null, true);
    }

    /**
     * 等级为INFO的消息
     *
     * @param tag
     * @param msg
     */
    public static void info(Object tag, String msg) {
        if (!isLoggable(Log.INFO)) {
            return;
        }

        KLog.logInternal(Log.INFO, tag, msg, null, logWithLocation);
    }

    /**
     * 等级为INFO的消息
     *
     * @param tag
     * @param msg
     * @param args
     */
    public static void info(Object tag, String msg, Object... args) {
        if (!isLoggable(Log.INFO)) {
            return;
        }

        KLog.logInternal(Log.INFO, tag, String.format(msg, args), null, logWithLocation);
    }

    /**
     * 等级为INFO的消息
     *
     * @param tag
     * @param msg
     * @param t
     */
    public static void info(Object tag, String msg, Throwable t) {
        if (!isLoggable(Log.INFO)) {
            return;
        }

        KLog.logInternal(Log.INFO, tag, msg, t, true);
    }

    /**
     * 等级为INFO的消息
     *
     * @param tag
     * @param t
     */
    public static void info(Object tag, Throwable t) {
        if (!isLoggable(Log.INFO)) {
            return;
        }

        KLog.logInternal(Log.INFO, tag, "Exception occurs at", t, true);
    }

    /**
     * 等级为WARN的消息
     *
     * @param msg
     */
    public static void warn(String msg) {
        // Unlike single-argument verbose, debug and info, warn and error without a tag follow
        // logWithLocation.
        if (!isLoggable(Log.WARN)) {
            return;
        }

        KLog.logInternal(Log.WARN, null, msg, null, logWithLocation);
    }

    /**
     * 等级为WARN的消息
     *
     * @param tag
     * @param msg
     */
    public static void warn(Object tag, String msg) {
        if (!isLoggable(Log.WARN)) {
            return;
        }

        KLog.logInternal(Log.WARN, tag, msg, null, logWithLocation);
    }

    /**
     * 等级为WARN的消息
     *
     * @param tag
     * @param msg
     * @param args
     */
    public static void warn(Object tag, String msg, Object... args) {
        if (!isLoggable(Log.WARN)) {
            return;
        }

        KLog.logInternal(Log.WARN, tag, String.format(msg, args), null, logWithLocation);
    }

    /**
     * 等级为WARN的消息
     *
     * @param tag
     * @param msg
     * @param t
     */
    public static void warn(Object tag, String msg, Throwable t) {
        if (!isLoggable(Log.WARN)) {
            return;
        }

        KLog.logInternal(Log.WARN, tag, msg, t, true);
    }

    /**
     * 等级为WARN的消息
     *
     * @param tag
     * @param t
     */
    public static void warn(Object tag, Throwable t) {
        if (!isLoggable(Log.WARN)) {
            return;
        }

        KLog.logInternal(Log.WARN, tag, "Exception occurs at", t, true);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param msg
     */
    public static void error(String msg) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }

        KLog.logInternal(Log.ERROR, null, msg, null, logWithLocation);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param tag
     * @param msg
     */
    public static void error(Object tag, String msg) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }

        KLog.logInternal(Log.ERROR, tag, msg, null, logWithLocation);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param tag
     * @param msg
     * @param args
     */
    public static void error(Object tag, String msg, Object... args) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }

        KLog.logInternal(Log.ERROR, tag, String.format(msg, args), null, logWithLocation);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param tag
     * @param msg
     * @param t
     */
    public static void error(Object tag, String msg, Throwable t) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }

        KLog.logInternal(Log.ERROR, tag, msg, t, true);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param tag
     * @param t
     */
    public static void error(Object tag, Throwable t) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }

        KLog.logInternal(Log.ERROR, tag, "Exception occurs at", t, true);
    }

    /**
     * 按指定等级输出消息
     *
     * @param priority
     * @param tag
     * @param msg
     * @param t
     * @param isLocation
     */
    public static void log(int priority, Object tag, String msg, Throwable t, boolean isLocation) {
        // Any int priority passes through; values outside VERBOSE..ERROR, including Log.ASSERT,
        // are dropped by writeNativeLog but still reach DroidDebug.
        if (!isLoggable(priority)) {
            return;
        }

        KLog.logInternal(priority, tag, msg, t, isLocation);
    }

    /**
     * Called only after a public entry point's level check; it picks a formatter, then queues,
     * posts or writes the line, and forwards it to DroidDebug.
     */
    private static void logInternal(final int priority, Object oTag, String msg,
                                    Throwable t, boolean isLocation) {
        final boolean flushFirst;

        // A pause that outlasts idleTimeoutMillis ends here: with timeout 10000, a pause at t=0
        // and a log at t=12000, 12000 > 10000, so pauseDepth drops to 0 and this message's
        // runnable drains the queue before writing itself.
        if (pauseDepth > 0) {
            flushFirst = System.currentTimeMillis() - pauseStartMillis > idleTimeoutMillis;
            if (flushFirst) {
                pauseDepth = 0;
            }
        } else {
            flushFirst = false;
        }

        // A null tag falls back to TAG.
        if (oTag == null) {
            oTag = TAG;
        }

        boolean bFormattedLog = false;
        String formatLog = null;
        long curTime = 0L;

        // Queued messages never get call-site file and line; when location was asked for,
        // formatMessage is used instead, which resolves the tag through getTagName rather than
        // toString.
        if (pauseDepth > 0) {
            if (isLocation) {
                formatLog = formatMessage(oTag, msg, t);
            } else {
                formatLog = buildLogMessage(oTag, msg, t, false);
            }
            // The capture time travels with the queued entry, since the write may happen much
            // later.
            curTime = System.currentTimeMillis();
        } else {
            formatLog = buildLogMessage(oTag, msg, t, isLocation);
        }

        if (LogSyncMode.defaultMode == syncMode) {
            final Object ESTag = oTag;
            final boolean isFlush = flushFirst;

            if (pauseDepth > 0) {
                synchronized (pendingLogs) {
                    // Rechecked under the lock: if resumeLog reached zero after the outer check,
                    // the message is posted normally instead of being queued after the drain and
                    // left there.
                    if (pauseDepth > 0) {
                        enqueue(new LogInfo(priority, formatLog, curTime));
                        bFormattedLog = true;
                    }
                }
            }

            if (!bFormattedLog) {
                final String strLog = formatLog;
                // Direct writes pass time 0L to writeChunked, while queued entries pass their
                // capture time.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFlush) {
                            flushPendingLogs();
                        }
                        writeLogLine(ESTag.toString(), priority, strLog);
                    }
                });
            }
        } else {
            // In other modes the write runs synchronously on the caller's thread, and pausing has
            // no effect.
            writeLogLine(oTag.toString(), priority, formatLog);
        }

        // Forwarding happens in every mode, even while paused, with the formatted text.
        if (DiscoveryService.initialized && DroidDebug.instance != null) {
            DroidDebug.instance.sendLog(oTag.toString(), priority, formatLog);
        }
    }

    /**
     * Writes a fixed line by the same route a real message takes, skipping the level check and
     * formatting.
     */
    public static void testLog() {
        if (LogSyncMode.defaultMode == syncMode) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    writeLogLine("KLog", Log.DEBUG, "test");
                }
            });
        } else {
            writeLogLine("KLog", Log.DEBUG, "test");
        }
    }

    private static void writeLogLine(String tag, int priority, String line) {
        writeChunked(tag, priority, 0L, line);
    }

    private static void writeChunked(String tag, int priority, long curTime, String message) {
        // Example: a 2500-character message goes out as pieces of 1024, 1024 and 452 characters,
        // each with the same tag, priority and time; messages up to 1024 characters are written
        // whole.
        if (message.length() > 1024) {
            int index = 0;
            while (index < message.length()) {
                int count = (message.length() - index > 1024) ? 1024 : (message.length() - index);
                int msgpos = index + count;
                String msg = message.substring(index, msgpos);
                writeNativeLog(tag, priority, curTime, msg);
                index = msgpos;
            }
        } else {
            writeNativeLog(tag, priority, curTime, message);
        }
    }

    private static void writeNativeLog(String tag, int priority, long curTime, String message) {
        // Log.ASSERT and unknown priorities fall through to the empty branch and are written
        // nowhere.
        switch (priority) {
            case Log.VERBOSE:
                XLogClient.v(tag, curTime, message);
                break;

            case Log.DEBUG:
                XLogClient.d(tag, curTime, message);
                break;

            case Log.INFO:
                XLogClient.i(tag, curTime, message);
                break;

            case Log.WARN:
                XLogClient.w(tag, curTime, message);
                break;

            case Log.ERROR:
                XLogClient.e(tag, curTime, message);
                break;

            case Log.ASSERT:
            default:
                break;
        }
    }

    public static void flush() {
        flushToDisk(flushTimeoutMillis);
    }

    /**
     * Called only from runnables on the log thread. Entries are written while the lock is still
     * held, so a thread trying to queue a message waits until the drain finishes and cannot
     * interleave with it.
     */
    private static void flushPendingLogs() {
        synchronized (pendingLogs) {
            if (!isQueueEmpty()) {
                List<LogInfo> logs = new ArrayList<>(pendingLogs.size());
                while (!isQueueEmpty()) {
                    logs.add(dequeue());
                }

                for (LogInfo log : logs) {
                    writePendingLog(log);
                }
            }
        }
    }

    /**
     * 以指定的超时时间为上限强制写入文件
     *
     * @param timeoutMs
     */
    public static void flushToDisk(long timeoutMs) {
        if (LogSyncMode.defaultMode == syncMode) {
            // The latch lets the caller wait for the posted flush; the runnable runs after every
            // write posted earlier, so those reach the appender first.
            final CountDownLatch latch = new CountDownLatch(1);
            Handler handler = getHandler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    flushPendingLogs();

                    // 写入Xlog文件
                    XLogClient.appenderFlush(true);

                    latch.countDown();
                }
            });

            //wait
            try {
                // Returns after timeoutMs even if the flush hasn't run; the await result is not
                // checked, so callers can't tell a timeout from success.
                latch.await(timeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt status that catching the exception cleared.
                Thread.currentThread().interrupt();
                Log.e("XLogProxy", "flushToDisk error ", e);
            }

        } else {
            XLogClient.appenderFlush(true);
        }
        Log.e("XLogProxy", "flushToDisk finish");
    }

    private static void writePendingLog(LogInfo log) {
        // Queued entries are written under defaultTag, not the tag given at the call.
        writeChunked(defaultTag, log.priority, log.time, log.message);
    }

    /**
     * Used only for paused messages. It has the same layout as buildLogMessageAt but no "at
     * (file:line)" part, and resolves the tag through getTagName; e.g. msg "x" on thread "main",
     * tid 123, tag Foo.class gives "x(T:main-123)(C:Foo)".
     */
    private static String formatMessage(Object tag, String msg, Throwable t) {
        StringBuilder builder = new StringBuilder(64);
        builder.append(msg);
        builder.append("(T:");
        builder.append(Thread.currentThread().getName()).append("-").append(Process.myTid());
        builder.append(")");
        builder.append("(C:").append(getTagName(tag)).append(")");
        if (t != null) {
            builder.append('\n');
            builder.append(Log.getStackTraceString(t));
        }
        return builder.toString();
    }

    private static String buildLogMessage(Object tag, String msg, Throwable t, boolean isLocation) {
        String fileName = "";
        int lineNumber = 0;
        if (isLocation) {
            // The fixed index 5 plus stackDepthOffset assumes frames run from getStackTrace
            // through this method and logInternal to a public level method, landing on that
            // method's caller; adding or removing a wrapper frame shifts which caller's file and
            // line are reported.
            StackTraceElement[] stes = Thread.currentThread().getStackTrace();
            StackTraceElement ste = null;
            int idx = 5 + stackDepthOffset;
            if (stes != null && stes.length > idx) {
                ste = stes[idx];
            }

            if (ste != null) {
                fileName = ste.getFileName();
                lineNumber = ste.getLineNumber();
            }
        }

        return buildLogMessageAt(tag, fileName, lineNumber, msg, t, isLocation);
    }

    private static String buildLogMessageAt(Object tag, String fileName, int lineNumber, String msg, Throwable t, boolean isLocation) {
        StringBuilder builder = new StringBuilder(64);

        builder.append(msg);
        builder.append("(T:");
        builder.append(Thread.currentThread().getName()).append("-").append(Process.myTid());
        builder.append(")");
        // append(Object) uses the tag's toString, so a Class tag appears as "class " plus its full
        // name rather than the simple name getTagName gives.
        builder.append("(C:").append(tag).append(")");
        // Example with location: "msg(T:main-123)(C:tag)at (Foo.java:42)", followed by a newline
        // and the stack trace when t is set.
        if (isLocation) {
            builder.append("at (");
            builder.append(fileName);
            builder.append(":");
            builder.append(lineNumber);
            builder.append(")");
        }

        if (t != null) {
            builder.append('\n');
            builder.append(Log.getStackTraceString(t));
        }

        return builder.toString();
    }

    private static String getTagName(Object tag) {
        // tag is never null here because logInternal substitutes TAG. Other objects yield their
        // class's simple name, so passing this from a class named FooPresenter gives
        // "FooPresenter".
        if (tag instanceof String) {
            return (String) tag;
        } else if (tag instanceof Tags) {
            return tag.toString();
        } else if (tag instanceof Class) {
            return ((Class) tag).getSimpleName();
        }

        return tag.getClass().getSimpleName();
    }

    @Deprecated
    public static void printStackTrace(Throwable t) {
        if (!externalStorageMounted) {
            return;
        }

        StringWriter stringWriter = new StringWriter();
        stringWriter.write("\n");
        t.printStackTrace(new PrintWriter(stringWriter));
    }

    /**
     * 等级为ERROR的消息
     *
     * @param msg
     */
    public static void logError(String msg) {
        // Aliases that forward to the matching error overload, with the same level filtering.
        error(msg);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param tag
     * @param msg
     */
    public static void logError(Object tag, String msg) {
        error(tag, msg);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param tag
     * @param msg
     * @param args
     */
    public static void logError(Object tag, String msg, Object... args) {
        error(tag, msg, args);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param tag
     * @param msg
     * @param t
     */
    public static void logError(Object tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    /**
     * 等级为ERROR的消息
     *
     * @param t
     */
    public static void logError(Object tag, Throwable t) {
        error(tag, t);
    }

    /**
     * Its static initializer starts the log thread exactly once; the JVM initializes a class a
     * single time even under concurrent first use, so ensureInitialized, with its empty body,
     * exists only to force that initialization.
     */
    static class handlerHolder {
        static {
            startLogThread();
        }

        private handlerHolder() {
        }

        static void ensureInitialized() {
        }
    }

    /**
     * Both are set by startLogThread to the same Handler; getHandler returns asyncHandler.
     */
    private static Handler asyncHandler;
    private static Handler workHandler;

    public static void init(Context context, KLogCfg cfg) {
        syncMode = cfg.syncMode;
        // The log thread starts only in the default mode; other modes never reach getHandler,
        // since every call to it sits behind the same mode check.
        if (LogSyncMode.defaultMode == syncMode) {
            handlerHolder.ensureInitialized();
        }

        //日志目录名按进程区分
        String processName = Utils.getProcessName(context);
        // Example: process "com.example.app:push" gives "logs-push"; the main process
        // "com.example.app" gives "logs".
        if (processName.contains(":")) {
            logFolderName = "logs-" + processName.substring(processName.indexOf(":") + 1);
        } else {
            logFolderName = "logs";
        }

        XLogConfig xLogConfig = new XLogConfig.Builder()
                .setNamePrefix(logFolderName)
                .setLogDir(cfg.logDir)
                .setMaxFileSize(cfg.maxFileSize)
                .setCompress(cfg.compressEnabled)
                .setCacheDays(cfg.cacheDays)
                .build();

        fileNameStyle = cfg.fileNameStyle;
        // Styles other than these two leave Xlog's naming settings untouched; either setting is
        // applied before XLogClient.init.
        if (LogFileNameStyle.fileNameByTime == cfg.fileNameStyle) {
            Xlog.setFileNameByTimeOpen(true);
        } else if (LogFileNameStyle.fileNameNotByDate == cfg.fileNameStyle) {
            Xlog.setFileNameByDateOpen(false);
        }

        XLogClient.init(xLogConfig);
        // The same directory goes to LogToES and is kept for getLogDirectory.
        setEsLogDir(cfg.logDir);
        logDirectory = cfg.logDir;
    }

    public static String getLogDirectory() {
        return logDirectory;
    }

    public static String getUncaughtExceptionFileName() {
        return "uncaught_exception.txt";
    }

    public static String getUncaughtExceptionLogName() {
        return "uncaught_exception.txt";
    }

    public static List<File> getLatestLogFiles(int count) {
        List<File> logs = listXlogFiles();
        // Returns null when no file matches or the directory can't be listed; otherwise up to
        // count files, newest first, so a count of 0 or less gives an empty list.
        if (logs != null && logs.size() > 0) {
            List<File> top = new ArrayList<>();
            Collections.sort(logs, new XLogComparator());// 按时间排序
            int i = 0;
            for (File file : logs) {
                if (i >= count)
                    break;
                top.add(file);
                i++;
            }
            return top;
        } else {
            return null;
        }
    }

    private static List<File> listXlogFiles() {
        String logDir = getLogDirectory();
        RenamedLogFilenameFilter filter = new RenamedLogFilenameFilter();
        // Candidate files are those RenamedLogFilenameFilter accepts for the folder prefix plus
        // "_" and the ".xlog" suffix.
        filter.prefix = logFolderName + "_";
        filter.suffix = ".xlog";
        List<File> logs = listFiles2(logDir, filter);

        //兼容文件名称没有改名为：yyyy_MM_dd_的这种命名
        if (KLogCfg.LogFileNameStyle.fileNameNotByDate.equals(fileNameStyle)) {
            File file = new File(logDir, logFolderName + ".xlog");
            if (file.exists()) {
                logs.add(file);
            }
        }

        return logs;
    }

    static class XLogComparator implements Comparator<File> {
        private XLogComparator() {
        }

        /**
         * 根据时间降序排列
         *
         * @param file1
         * @param file2
         * @return
         */
        public int compareByModifiedTime(File file1, File file2) {
            // Arguments are swapped so newer files sort first; Long.compare avoids the overflow
            // that subtracting timestamps could cause.
            return Long.compare(file2.lastModified(), file1.lastModified());
        }

        @Override
        public int compare(File lhs, File rhs) {
            return compareByModifiedTime(lhs, rhs);
        }
    }

    /**
     * 扫描目录下的所有文件,子目录的文件不扫描
     *
     * @param path String
     * @return List<File>
     */
    private static List<File> listFiles2(String path, FilenameFilter filenameFilter) {
        File f = new File(path);

        //获取文件夹下所有的文件
        File[] files = f.listFiles(filenameFilter);
        // listFiles returns null when the path is not a directory or can't be read; callers then
        // get null rather than an empty list.
        if (files != null) {
            List<File> list = new ArrayList<>();
            for (File file : files) {
                list.add(file);
            }
            return list;
        } else {
            return null;
        }
    }

    private static void startLogThread() {
        // A single thread handles all async writes, so posted messages are written in the order
        // they were posted.
        HandlerThread handlerThread = new HandlerThread("KLogThread");
        handlerThread.start();

        // 在日志线程中顺便做一些初始化操作
        workHandler = new Handler(handlerThread.getLooper());
        // Posted so setThreadPriority runs on the log thread itself and lowers that thread, not
        // the caller.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            }
        });

        // The LogToES path shares this thread and its message queue.
        LogToES.handler = workHandler;
        asyncHandler = workHandler;
    }

    private static Handler getHandler() {
        // Starts the log thread on first use through the holder class.
        if (asyncHandler == null) {
            handlerHolder.ensureInitialized();
        }

        return asyncHandler;
    }

    /**
     * Callers must hold the pendingLogs lock; LinkedList is not synchronized.
     */
    private static void enqueue(LogInfo logInfo) {
        pendingLogs.offer(logInfo);
    }

    private static LogInfo dequeue() {
        return pendingLogs.poll();
    }

    public static boolean isQueueEmpty() {
        return pendingLogs.isEmpty();
    }

    public static void setEsLogFile(File logFile) {
        LogToES.logFile = logFile;
    }

    public static void setEsLogDir(String logDir) {
        LogToES.logDir = logDir;
    }

    private static int toNativeLevel(int level) {
        // Any level not listed, e.g. Log.ASSERT (7), maps to 2, the native INFO; VERBOSE (2) maps
        // to 0 and ERROR (6) to 4.
        int ret = 2;
        switch (level) {
            case Log.ERROR:
                ret = 4;
                break;
            case Log.WARN:
                ret = 3;
                break;
            case Log.DEBUG:
                ret = 1;
                break;
            case Log.INFO:
                ret = 2;
                break;
            case Log.VERBOSE:
                ret = 0;
                break;
            default:
                break;
        }

        return ret;
    }
}
