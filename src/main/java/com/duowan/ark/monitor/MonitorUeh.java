/*
 * Uncaught-exception handler that, for a non-null throwable, logs a memory snapshot and flushes
 * logs to disk, then always hands the crash to the stored handler. For an out-of-memory error from
 * failed thread creation, it also logs Java and native thread counts.
 */
package com.duowan.ark.monitor;

import android.content.Context;
import android.os.Debug;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.dallevex.mtp.utils.DeviceUtils;

import java.io.File;

public class MonitorUeh implements Thread.UncaughtExceptionHandler {

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex != null) {
            recordMemoryInfo(ex);
            // Flushing after the memory line is logged gets that line onto disk before the stored
            // handler runs.
            KLogMgr.flushToDisk();
        }
        // This runs even for a null throwable, so the stored handler sees every crash.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void recordMemoryInfo(Throwable ex) {
        StringBuilder builder = new StringBuilder();
        builder.append(" native mem:");
        builder.append(Debug.getNativeHeapSize());
        builder.append(" java mem:");
        builder.append(Long.toString(DeviceUtils.getAllocateMemory()));
        builder.append(" pss mem:");
        builder.append(DeviceUtils.getAppMemory(context));
        builder.append(" dirty mem:");
        builder.append(Debug.getPss() * 1024);
        builder.append("\n");
        if (ex instanceof OutOfMemoryError) {
            String errMsg = ex.getMessage();
            // Only out-of-memory errors with these message texts add thread counts; all other
            // errors log just the memory line.
            if (errMsg != null && (errMsg.contains("pthread_create") || errMsg.contains("thread creation failed"))) {
                builder.append("java thread count:" + Thread.activeCount());
                // each entry under /proc/<pid>/task is one native thread
                String path = "/proc/" + android.os.Process.myPid() + "/task";
                File f = new File(path);
                if (f.exists() && f.canRead()) {
                    int count = 0;
                    try {
                        // If listing fails, count stays 0, and 0 is still appended.
                        count = f.list().length;
                    } catch (Exception e) {
                        KLog.error("MonitorUeh", e);
                    }
                    builder.append("thread count:" + count);
                }
            }
        }
        KLog.error("MonitorUeh", builder.toString());
    }
}
