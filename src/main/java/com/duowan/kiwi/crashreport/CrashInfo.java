/*
 * Writes process diagnostics to KLog under the tag CrashInfo: the open-files row of the limits
 * table, the stack of every live thread, the ps rows of the main process, and the number of open
 * descriptors. The methods share no state and can be called in any order. The file and process
 * readers swallow or log their exceptions instead of throwing them.
 */
package com.duowan.kiwi.crashreport;

import com.duowan.ark.util.KLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;

public class CrashInfo {
    /**
     *
     * adb shell cat /proc/3055/limits
     * Limit                     Soft Limit           Hard Limit           Units
     * Max cpu time              unlimited            unlimited            seconds
     * Max file size             unlimited            unlimited            bytes
     * Max data size             unlimited            unlimited            bytes
     * Max stack size            8388608              unlimited            bytes
     * Max core file size        0                    unlimited            bytes
     * Max resident set          unlimited            unlimited            bytes
     * Max processes             63099                63099                processes
     * Max open files            32768                32768                files     ## 关注该数值
     * Max locked memory         65536                65536                bytes
     * Max address space         unlimited            unlimited            bytes
     * Max file locks            unlimited            unlimited            locks
     * Max pending signals       63099                63099                signals
     * Max msgqueue size         819200               819200               bytes     ## inotify
     * Max nice priority         40                   40
     * Max realtime priority     0                    0
     * Max realtime timeout      unlimited            unlimited            us
     *
     */
    public static void logMaxOpenFiles() {
        BufferedReader br = null;

        try {
            // Reads the limits table at the path as written, through a 1024-char buffer, and logs
            // only the "Max open files" row, such as the 32768 / 32768 row in the sample above.
            br = new BufferedReader(new InputStreamReader(new FileInputStream("proc/self/limits")), 1024);
            String line = null;
            while (true) {
                line = br.readLine();
                if (line != null && line.contains("Max open files")) {
                    KLog.info("CrashInfo", line);
                }

                // readLine returns null at end of stream; the match above skips that null, and
                // this check then ends the loop.
                if (line == null)
                    break;
            }
            // The reader is closed here and again in finally; a second close of a BufferedReader
            // has no effect.
            br.close();
        } catch (IOException ignored) {
        } catch (Exception ignored) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }

        }
    }



    /**
     * 打印所有线程栈信息
     */
    public static void logAllThreadStacks() {
        // Takes one snapshot of all live threads, so threads started after this call are not
        // listed.
        Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
        Iterator iterator = stacks.keySet().iterator();

        while (iterator.hasNext()) {
            Thread stackTrace = (Thread) iterator.next();
            StackTraceElement[] elements = stacks.get(stackTrace);
            // A thread whose stack array is null gets only the end marker.
            if (elements != null) {
                KLog.info("CrashInfo", "---- print thread: " + stackTrace.getName() + " tid=" + stackTrace.getId() + " group=" + stackTrace.getThreadGroup() + " start ----");
                StackTraceElement[] traceElements = elements;
                int length = elements.length;

                for (int i = 0; i < length; ++i) {
                    StackTraceElement e = traceElements[i];
                    KLog.info("CrashInfo", "StackTraceElement: " + e.toString());
                }
            }

            KLog.info("CrashInfo", "---- print thread: " + stackTrace.getName() + " end ----");
        }

        KLog.info("CrashInfo", "end");
        if (stacks != null) {
            KLog.info("CrashInfo", "threadcoutn " + stacks.size());
        }

    }

    /**
     * 打印主进程的ps信息（不含子进程）
     */
    public static void logProcessList() {
        Process pr = null;
        BufferedReader br = null;

        try {
            // ps is piped through grep inside a shell, so only rows containing kiwi come back.
            pr = Runtime.getRuntime().exec(new String[]{"sh", "-c", "ps | grep kiwi"});
            pr.waitFor();
            br = new BufferedReader(new InputStreamReader(pr.getInputStream()));

            while (true) {
                String e = br.readLine();
                if (e != null && e.contains("com.duowan.kiwi")) {
                    // Keeps main-process rows and drops any row whose name has a colon after the
                    // package, the form Android uses for an app's additional processes.
                    if (!e.contains("com.duowan.kiwi:")) {
                        KLog.info("CrashInfo", e);
                    }
                }

                if (e == null) {
                    break;
                }
            }
        } catch (Exception e) {
            KLog.error("CrashInfo", e);
        } finally {
            // The process is destroyed and the reader closed whether or not an exception was
            // logged.
            if (pr != null) {
                pr.destroy();
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

        }

    }

    public static void logFdCount() {
        int fdCount = 0;
        File fdFiles = new File("proc/self/fd");
        // Each entry in the fd directory is one open descriptor. listFiles returns null when the
        // directory can't be read, and then nothing is logged.
        File[] files = fdFiles.listFiles();
        if (files != null) {
            fdCount = files.length;
            KLog.info("CrashInfo", "fdcount " + fdCount);
        }

    }
}
