/*
 * Keeps one append-mode syslog file per crash under the dump directory, named by a random UUID and
 * opened lazily by the first write. Writer access is serialized on lock. reset clears both the
 * writer and the path, so the next write starts a new file. close only drops the writer, so
 * logPath keeps naming the old file until a new one is created.
 */
package com.dallevex.mtp.crashreport;

import android.content.Context;

import com.dallevex.mtp.crashreport.util.MemInfoCollector;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class CrashLog {

    public static final Object lock = new Object();
    public static BufferedWriter writer = null;

    /**
     * Holds the full file path set by createLogFile; volatile so getPath can read it without
     * taking the lock.
     */
    public static volatile String logPath;

    public static String getPath() {
        return logPath;
    }

    /**
     * Opens the log if needed, then writes memory info and the time it took. Nothing is flushed
     * here, so the text stays in the 64 KB buffer until a later writeLog or close flushes it.
     */
    public static void appendMemInfo(Context context) {
        try {
            synchronized (lock) {
                if (writer == null) {
                    createLogFile(ReportUtils.getDumpDir());
                }

                if (writer == null) {
                    return;
                }

                long start = System.currentTimeMillis();
                MemInfoCollector.collectMemInfo(context, writer);
                long elapsed = System.currentTimeMillis() - start;
                writer.write(String.format("appendMemInfo2SysLog_duration: %s ms\n", elapsed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void close() {
        synchronized (lock) {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            writer = null;
        }
    }

    public static void reset() {
        synchronized (lock) {
            try {
                if (writer != null) {
                    writer.close();
                    writer = null;
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }

            writer = null;
            logPath = null;
        }
    }

    /** create crash log file under log path. */
    public static boolean createLogFile(String logPath) {
        // A null or empty directory returns false and leaves the writer untouched. Otherwise a
        // separator is added if missing and a UUID name appended, so "/dumps" becomes
        // "/dumps/<uuid>.syslog". It returns true even when opening the writer fails, which is why
        // callers check writer instead of the result.
        if (null == logPath || logPath.length() == 0) {
            return false;
        }

        File dirFile = new File(logPath);
        dirFile.mkdirs();

        CrashLog.logPath = !logPath.endsWith(File.separator) ? (logPath + File.separator) : logPath;
        UUID uuid = UUID.randomUUID();
        CrashLog.logPath += uuid.toString() + ".syslog";

        Log.d("CrashLog", "Log file path : " + CrashLog.logPath);

        File file = new File(CrashLog.logPath);
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        try {
            // Append mode follows the earlier delete, so each file still starts empty.
            FileWriter fileWriter = new FileWriter(CrashLog.logPath, true);
            writer = new BufferedWriter(fileWriter, 65536);
        } catch (Exception ex) {
            ex.printStackTrace();
            writer = null;
        }

        return true;
    }

    public static void log(String tag, String msg) {
        writeLog(tag, msg, true);
    }

    /** write log to crash log file. */
    public static void writeLog(String tag, String msg, boolean printstdout) {

        // Messages reach logcat only when printstdout is true, but the file always receives them.
        // Each message gets a newline and an immediate flush, so it survives if the process dies
        // right after.
        if (printstdout) {
            Log.d(tag, msg);
        }

        try {
            synchronized (lock) {
                if (writer == null) {
                    createLogFile(ReportUtils.getDumpDir());
                }

                if (writer == null) {
                    return;
                }

                writer.write(msg);
                writer.write("\n");
                writer.flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
