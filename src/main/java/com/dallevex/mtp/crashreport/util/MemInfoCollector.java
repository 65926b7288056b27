/*
 * Appends a text dump of process memory and system state to a writer supplied by the caller.
 * collectMemInfo frames the dump, then writes Java and native heap sizes, the output of ps and, on
 * newer releases, top, and finally several /proc files. Each section starts with a divider and a
 * heading. The command and file helpers catch their own errors and flush, so one unreadable source
 * does not stop the rest, while an IOException from the heap section ends the whole dump.
 */
package com.dallevex.mtp.crashreport.util;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class MemInfoCollector {

    public static void collectMemInfo(final Context context, final BufferedWriter writer) {
        if (context == null || writer == null) {
            return;
        }
        try {
            writer.write("\n------------- collect mem info start ---------\n");

            writeHeapInfo(context, writer);

            //ps
            String command = "ps ";
            // API 26 and above run ps -AT (all processes, with threads); older releases run plain
            // ps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0
                command = "ps -AT";
            }
            writeCommandOutput(writer, command);
            // top runs only above API 26, that is from API 27, for one iteration (-n 1) with
            // per-thread rows (-H) and extra TID, VIRT and RES columns.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {// 8.0
                command = "top -H -O TID -O VIRT -O RES -n 1";
                writeCommandOutput(writer, command);
            }


            writeFileContent(writer, "/proc/self/status");
            writeFileContent(writer, "/proc/self/stat");
            writeFileContent(writer, "/proc/meminfo");
            writeFileContent(writer, "/proc/self/maps");
            writeFileContent(writer, "/proc/self/cpuset");
            writeFileContent(writer, "/proc/self/cgroup");
            writer.write("\n------------- collect mem info end ---------\n");
        } catch (Throwable t) {
            Log.e("MemInfoCollector", "genHeapInfo E!!!", t);
        }
    }

    public static void writeHeapInfo(Context context, BufferedWriter writer) throws IOException {
        if (context == null || writer == null) {
            return;
        }

        // Shifting right by 20 turns bytes into whole MiB, truncating. memUsed subtracts before
        // shifting, because the shift binds looser than the minus, so the three figures need not
        // add up: total 2,500,000 and free 600,000 bytes give total 2, used 1 and free 0.
        long memMax = Runtime.getRuntime().maxMemory() >> 20;
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        long memTotal = totalMemory >> 20;
        long memUsed = totalMemory - freeMemory >> 20;
        long memFree = freeMemory >> 20;
        String javaHeap = String.format("javaHeap: maxMemory:%sM || total:%sM | used:%sM | free:%sM", memMax, memTotal, memUsed, memFree);
        Log.e("MemInfoCollector", javaHeap);
        writer.write("\n\n================================================\n");
        writer.write(">>>> javaHeap\n");
        writer.write(javaHeap);


        // Native heap figures come from Debug and are reported in the same truncated MiB.
        long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 20;
        long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 20;
        long nativeHeapSize = Debug.getNativeHeapSize() >> 20;
        String nativeHeap = String.format("nativeHeap: total:%sM | used:%sM | free:%sM ", nativeHeapSize, nativeHeapAllocatedSize, nativeHeapFreeSize);
        Log.e("MemInfoCollector", nativeHeap);
        writer.write("\n\n================================================\n");
        writer.write(">>>> nativeHeap\n");
        writer.write(nativeHeap);
        writer.flush();
    }

    public static void writeFileContent(BufferedWriter writer, String file) {
        BufferedReader reader = null;
        try {
            writer.write("\n\n================================================\n");
            writer.write(">>>> contextOfFile: " + file + "\n");

            // The heading is flushed before the file is opened, so it is written even when the
            // open fails and shows which source is missing.
            writer.flush();

            // Reads line by line in the platform default charset and ends each copied line with
            // \n.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)), 1024);
            String str = "";
            while ((str = reader.readLine()) != null) {
                writer.write(str);
                writer.write("\n");
            }
        } catch (Throwable e) {
            Log.e("MemInfoCollector", "loadFileContext e:", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeCommandOutput(BufferedWriter writer, String command) {
        if (writer == null || TextUtils.isEmpty(command)) {
            return;
        }
        Process process = null;
        BufferedReader br = null;
        try {
            writer.write("\n\n================================================\n");
            writer.write(">>>> " + command + "\n");

            writer.flush();

            // exec with a single string splits the command on whitespace, so the trailing space in
            // "ps " has no effect; the null environment and directory make the child inherit the
            // current process's.
            process = Runtime.getRuntime().exec(command, null, null);
            InputStreamReader rd = new InputStreamReader(process.getInputStream());

            br = new BufferedReader(rd, 1024);

            String tmp;
            // Only standard output is copied; standard error is never read and is just closed
            // below.
            while ((tmp = br.readLine()) != null) {
                writer.write(tmp);
                writer.write("\n");
            }

            br.close();
        } catch (Throwable t) {
            Log.e("MemInfoCollector", "crash!", t);
        } finally {
            if (br != null) {
                try {
                    br.close();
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
                // The process is destroyed after its output has been read to the end, without
                // waiting for its exit status.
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
