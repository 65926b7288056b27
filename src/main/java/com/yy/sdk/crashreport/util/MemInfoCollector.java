/*
 * Appends a memory diagnostic to a writer that the caller supplies and keeps ownership of: Java
 * and native heap figures, then the output of shell commands for processes, threads, this
 * process's memory map, status, system meminfo and open file descriptors. Each section starts with
 * a separator line and a ">>>>" header. gen is the entry point; an IOException from a heap write
 * stops the remaining sections, while runShell handles its own errors so one failing command does
 * not stop the next. The writer is flushed but never closed here.
 */
package com.yy.sdk.crashreport.util;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * mem collector
 */

public class MemInfoCollector {
    public static final String TAG = "MemInfoCollector";

    public static void gen(final Context c, BufferedWriter writer) {

        if (c == null || writer == null) {
            return;
        }

        try {
            writer.write("\n------------- collect mem info start ---------\n");

            genHeapInfo(c, writer);
            // 进程的信息：进程列表，内存占用，进程对应的fd
            runShell(writer, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "ps -AT" : "ps ");
            // The comparison is strict, so top runs only on API 27 and above.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                runShell(writer, "top -H -O TID -O VIRT -O RES -n 1");
            }
            runShell(writer, "pmap -x " + android.os.Process.myPid());
            runShell(writer, "cat /proc/" + android.os.Process.myPid() + "/status");
            runShell(writer, "cat /proc/meminfo");

            runShell(writer, "ls -al /proc/" + android.os.Process.myPid() + "/fd");

            writer.write("\n------------- collect mem info end ---------\n");

        } catch (IOException e) {
            Log.e(TAG, "genHeapInfo E!!!", e);
        }
    }

    public static void genHeapInfo(Context c, BufferedWriter writer) throws IOException {
        if (c == null || writer == null) {
            return;
        }
        //java heap
        long m = Runtime.getRuntime().maxMemory();
        // Shifting by 20 divides by 1,048,576 and truncates; for example, total 100 MiB with 30
        // MiB free prints used:70M, and 1.9 MiB prints as 1M.
        long t = Runtime.getRuntime().totalMemory();
        long f = Runtime.getRuntime().freeMemory();

        String info = String.format("javaHeap: maxMemory:%sM || total:%sM | used:%sM | free:%sM",
                m >> 20,
                t >> 20,
                (t - f) >> 20,
                f >> 20
        );
        Log.e(TAG, info);

        writer.write("\n\n================================================\n");
        writer.write(">>>> javaHeap\n");
        writer.write(info);

        //native heap
        long nativeUsed = Debug.getNativeHeapAllocatedSize();
        long nativeFree = Debug.getNativeHeapFreeSize();
        String nativeInfo = String.format("nativeHeap: total:%sM | used:%sM | free:%sM ",
                Debug.getNativeHeapSize() >> 20,
                nativeUsed >> 20,
                nativeFree >> 20
        );

        Log.e(TAG, nativeInfo);
        writer.write("\n\n================================================\n");
        writer.write(">>>> nativeHeap\n");
        writer.write(nativeInfo);

        // Flushed so the heap figures reach the writer before the slower shell commands run.
        writer.flush();
    }

    /**
     * The header is written and flushed before exec, so it appears even when the command fails.
     * Runtime.exec(String) splits the command on whitespace and starts no shell, so pipes or
     * redirection would not work. Only stdout is copied; stderr is closed without being read.
     */
    public static void runShell(BufferedWriter writer, String shellCmd) {
        if (writer == null || TextUtils.isEmpty(shellCmd)) {
            return;
        }

        Process process = null;
        BufferedReader input = null;
        try {
            writer.write("\n\n================================================\n");
            writer.write(">>>> " + shellCmd + "\n");
            writer.flush();
            // 运行命令
            process = Runtime.getRuntime().exec(shellCmd, null, null);
            InputStreamReader ir = new InputStreamReader(
                    process.getInputStream());

            // Lines are copied one at a time through a 1024-character buffer until end of stream.
            input = new BufferedReader(ir, 1024);
            // 保存命令的输出
            String line;
            while ((line = input.readLine()) != null) {
                writer.write(line);
                writer.write("\n");
            }
            input.close();
        } catch (Exception e) {
            Log.e(TAG, "crash!", e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                try {
                    process.getOutputStream().close();
                    process.getErrorStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Destroying the process in finally ends the child even when reading failed
                // partway.
                process.destroy();
            }
            try {
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
