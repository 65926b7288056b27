/*
 * Keeps a background thread running that loads the native library "logcat-libs" and then blocks
 * inside the native appenderOpen, which writes logs under logDir. All state is static and shared
 * between the capture thread, the service that starts it and a monitor Runnable. The monitor runs
 * on a dedicated handler thread. Every restartDelayMs it checks threadAlive and calls
 * startLogcatThread again if the thread has stopped. The first capture thread posts the monitor
 * before it tries to load the library. A Throwable thrown before loading completes sets
 * loadLibraryFailed, and the next monitor run then cancels itself.
 */
package com.duowan.logcat;

import android.os.Handler;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogcatMgr {

    /**
     * Passed to appenderOpen and used as the directory by buildLogFilePath and buildMmapFilePath.
     */
    public static File logDir = new File("/storage/emulated/0/Android/data/com.duowan.kiwi/files/logcat");
    public static String logFileName = "logcat";
    public static String logPrefix = "kwlog";

    public static boolean logcatEnabled = true;
    /**
     * Produces an eight-digit year-month-day stamp for the daily log file name.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Time between monitor checks: 100000 ms, which is 100 seconds.
     */
    public static long restartDelayMs = 100000;
    public static long restartCount = 0;
    /**
     * Once this is true, startLogcatThread returns immediately and stops the monitor, so no
     * further restarts happen.
     */
    public static boolean loadLibraryFailed = false;
    public static boolean libraryLoaded     = false;
    /**
     * Starts as true, so a monitor run before the thread reports does not restart anything. The
     * thread sets it to true when running and to false when appenderOpen returns or throws.
     */
    public static boolean threadAlive       = true;
    public static Handler handler;
    /**
     * Holds the last started thread, so a call made while it is still alive returns without
     * starting a second one.
     */
    private static Thread sLogcatThread;


    /**
     * Reposts itself on every run, including runs that do nothing. It stops once library loading
     * has failed, when startLogcatThread calls cancelMonitor() and no repost follows.
     */
    public static Runnable monitorRunnable = new Runnable() {

        @Override
        public void run() {
            if (!isThreadAlive()) {
                LogcatMgr.startLogcatThread();
                // Resets the counter long before incrementRestartCount could overflow.
                if (getRestartCount() > Long.MAX_VALUE / 2) {
                    setRestartCount(0);
                }
                KLog.info("LogcatMgr", "The number of restarted KLogcatThread is %s", incrementRestartCount());
            }

            // If the load failed, no repost happens and the loop ends. Otherwise the next check
            // runs after restartDelayMs.
            if (!loadLibraryFailed) {
                getHandler().postDelayed(getMonitorRunnable(), getRestartDelayMs());
            }
        }
    };
    public static boolean isThreadAlive() {
        return threadAlive;
    }

    public static boolean setThreadAlive(boolean threadAlive) {
        LogcatMgr.threadAlive = threadAlive;
        return LogcatMgr.threadAlive;
    }


    public static long getRestartCount() {
        return restartCount;
    }

    public static boolean setLoadLibraryFailed(boolean loadLibraryFailed) {
        LogcatMgr.loadLibraryFailed = loadLibraryFailed;
        return LogcatMgr.loadLibraryFailed;
    }

    public static long setRestartCount(long restartCount) {
        LogcatMgr.restartCount = restartCount;
        return LogcatMgr.restartCount;
    }

    public static long incrementRestartCount() {
        return ++restartCount;
    }

    public static Runnable getMonitorRunnable() {
        return monitorRunnable;
    }

    public static long getRestartDelayMs() {
        return restartDelayMs;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    public static boolean setLibraryLoaded(boolean libraryLoaded) {
        LogcatMgr.libraryLoaded = libraryLoaded;
        return LogcatMgr.libraryLoaded;
    }
    static {
        // Created during class initialization, so scheduleMonitor and cancelMonitor always find a
        // handler.
        handler = KHandlerThread.newThreadHandler("monitorKLogcat");
    }

    public static void startMonitor() {
        scheduleMonitor();
    }

    public static File getLogDir() {
        return logDir;
    }

    public static String getLogFileName() {
        return logFileName;
    }

    public static String getLogPrefix() {
        return logPrefix;
    }

    /**
     * Synchronized because both the service and the monitor thread call this, and they must not
     * each create a thread.
     */
    public static synchronized void startLogcatThread() {


        if (loadLibraryFailed) {
            libraryLoaded = false;
            cancelMonitor();
            KLog.info("LogcatMgr", "loadLibraryFailed return!");
            return;
        }


        if (libraryLoaded && threadAlive ) {
            return;
        }
        if (sLogcatThread != null && sLogcatThread.isAlive()) {
            return;
        }

        // The thread body records its own state in libraryLoaded and threadAlive, and the monitor
        // reads those flags.
        Thread logcatThread = new Thread(null, new Runnable() {
            @Override
            public void run() {
                try {

                    if (!isLibraryLoaded()) {
                        // Example of a failed load: the monitor is already posted. loadLibrary
                        // throws, so loadLibraryFailed becomes true and threadAlive becomes false.
                        // On the next monitor run, startLogcatThread cancels the monitor, and the
                        // failed flag stops any repost.
                        startMonitor();
                        System.loadLibrary("logcat-libs");
                        setLibraryLoaded(true);

                        // Runs only once per process, right after the first successful load.
                        dumpLogcatBufferSize();
                    }
                    setThreadAlive(true);
                    KLog.info("LogcatMgr", "KLogcatThread is running!");

                    // Blocks while the native appender is running
                    appenderOpen(
                            0,
                            getLogDir().getAbsolutePath(),
                            getLogFileName(),
                            getLogPrefix()
                    );
                    // appenderOpen has returned, so the thread ends here and the monitor restarts
                    // it within restartDelayMs.
                    setThreadAlive(false);
                    KLog.info("LogcatMgr", "KLogcatThread will be dead!");
                } catch (Throwable e) {
                    // A Throwable before the library loads counts as a permanent failure. After
                    // the load it only ends this thread, and the monitor will start a new one.
                    if( ! isLibraryLoaded()  ) {
                        setLoadLibraryFailed(true);
                        KLog.info( "LogcatMgr", "loadLibraryFailed = true");
                    }
                    setThreadAlive(false);
                    KLog.error("LogcatMgr", "KLogcatThread will be quited because of the throwable:", e);
                }
            }
        }, "KLogcatThread");

        logcatThread.start();
        sLogcatThread = logcatThread;
    }

    /**
     * These native methods link only after System.loadLibrary succeeds. Calling one earlier throws
     * UnsatisfiedLinkError.
     */
    public static native void appenderOpen(int level, String logDir, String logFileName, String logPrefix);

    public static native void appenderFlush();

    public static native void appenderClose();

    public static native void setAppenderMode(int mode);

    public static native String getLogFilePath();

    public static native String getMmapFilePath();

    /**
     * With the defaults this gives "<logDir>/logcat_<yyyyMMdd>.kwlog" for the current day.
     */
    public static String buildLogFilePath() {
        return String.format(
                "%s/%s_%s.%s",
                logDir.getAbsolutePath(),
                logFileName,
                formatTimestamp(System.currentTimeMillis(), dateFormat),
                logPrefix
        );
    }

    /**
     * With the defaults this gives "<logDir>/logcat.mmap3", which has no date in it.
     */
    public static String buildMmapFilePath() {
        return String.format(
                "%s/%s.mmap3",
                logDir.getAbsolutePath(),
                logFileName
        );
    }
    /**
     * Logs the buffer sizes reported by "logcat -g".
     */
    public static void dumpLogcatBufferSize(){

        try {
            List<String> commandLine = new ArrayList<String>();
            commandLine.add("logcat");
            commandLine.add("-g");
            String[] cmd = commandLine.toArray(new String[commandLine.size()]);
            // Runs "logcat -g" as a child process. Standard output is read to its end before
            // standard error. Any exception is logged and is not passed on.
            Process m_process = Runtime.getRuntime().exec(cmd);
            InputStreamReader isr_error = new InputStreamReader(m_process.getInputStream());
            BufferedReader bfOut = new BufferedReader(isr_error, 1024);

            String line;

            while ((line = bfOut.readLine()) != null)
            {
                KLog.info("LogcatMgr", "get logcat bufferSize:" + line);
            }
            InputStreamReader in_err = new InputStreamReader(m_process.getErrorStream());
            BufferedReader bfError = new BufferedReader(in_err, 1024);

            while ((line = bfError.readLine()) != null)
            {
                KLog.error("LogcatMgr", "get bufferSize err:" + line);
            }
            isr_error.close();
            bfOut.close();
            in_err.close();
            bfError.close();
        } catch (Exception e) {
            KLog.error("LogcatMgr", "get bufferSize Exception:", e);
        }
    }

    public static String formatTimestamp(long tsUTC, SimpleDateFormat formatter) {
        // Formats the instant as is; the formatter already applies the default zone.
        long tsLocal = tsUTC;
        Date date = new Date();
        date.setTime(tsLocal);
        return formatter.format(date);
    }

    /**
     * Queues the monitor to run as soon as possible on the handler thread.
     */
    public static void scheduleMonitor(){
        handler.post(monitorRunnable);
    }

    /**
     * Removes any pending monitor post, which stops the self-reposting loop.
     */
    public static void cancelMonitor(){
        handler.removeCallbacks(monitorRunnable);
    }
}
