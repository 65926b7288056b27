/*
 * Builds ANR reports as ReportInfo records by writing evidence files into the report directory and
 * listing their paths in the report. generateAnrInfo serves the ActivityManager-based detector and
 * adds the error state's long message. generateAnrInfoFromTrace takes a trace file captured
 * elsewhere, uses it only if it holds stack lines, and otherwise falls back to the sampled
 * main-thread stacks. Both attach any custom files, the newest system trace under /data/anr and a
 * dump of every thread. Both also record which pieces were gathered as an "anrFile" tag and mark
 * the report pendingUpload while uploading is off.
 */
package com.dallevex.mtp.crashreport.anr;

import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mtp.crashreport.ActivityHistory;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.Log;
import com.dallevex.mtp.crashreport.ReportInfo;
import com.dallevex.mtp.crashreport.ReportUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ANRInfo extends ReportInfo {

    /**
     * Path of a separate trace file that ANRReport checks for existence and uploads at stage "3".
     */
    public String traceFile;

    /**
     * Returns false for an empty path or a missing file. For two manufacturers matched by name it
     * returns true without reading the file. Otherwise it returns true only if some line contains
     * "at ", the prefix StackSampler puts before each frame.
     */
    public static boolean hasStackTrace(String traceFilePath) {
        if (TextUtils.isEmpty(traceFilePath) || !new File(traceFilePath).exists()) {
            return false;
        }
        // OPPO and vivo trace files are accepted without inspecting their content
        if (Build.MANUFACTURER != null
                && (Build.MANUFACTURER.toLowerCase().contains("oppo")
                    || Build.MANUFACTURER.toLowerCase().contains("vivo"))) {
            return true;
        }
        boolean hasStack = false;
        File f = new File(traceFilePath);
        BufferedReader reader = null;
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            FileInputStream is = new FileInputStream(f);
            InputStreamReader isr = new InputStreamReader(is);
            reader = new BufferedReader(isr, 1024);
            String line;
            // Reading stops at the first matching line, so a large trace is scanned only up to its
            // first frame. A read error leaves the result false.
            while ((line = reader.readLine()) != null) {
                if (line.contains("at ")) {
                    hasStack = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return hasStack;
    }


    /**
     * Writes the main-thread samples from the last 10 seconds to "<id>_traces.txt" in the report
     * directory, replacing any earlier content. Returns the path, or null if writing fails; a null
     * id gives "_traces.txt".
     */
    public static String generateMainStackFile(String id) {
        Log.d("ANRInfo", "generateANRFile");
        String fName = (null == id ? "" : id) + "_traces.txt";
        String path = ReportUtils.getReportDir() + File.separator + fName;
        File f = new File(path);
        FileOutputStream os;
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            os = new FileOutputStream(f);
            ArrayList<String> dumpInfos = CatonChecker.getInstance()
                    .getStackSamples(System.currentTimeMillis() - 10 * 1000, System.currentTimeMillis());
            // The list is written with ArrayList.toString, so the samples appear in square
            // brackets separated by ", ". For example, two samples A and B are written as "[A,
            // B]".
            os.write(dumpInfos.toString().getBytes());
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return path;
    }

    public static ANRInfo generateAnrInfo(ActivityManager.ProcessErrorStateInfo anrInfo) {
        Log.d("ANRInfo", "generateANRInfo");

        ANRInfo report = new ANRInfo();
        report.id = UUID.randomUUID().toString();
        report.activityHistory = ActivityHistory.INSTANCE.getHistory();

        List<String> custFiles = CrashReport.getCustomFiles();
        if (custFiles != null && custFiles.size() > 0) {
            report.files.addAll(custFiles);
        }
        // Gathers one tag per file that was produced, in order. With all four files present the
        // tag reads "-mainthreadstackfile-errorstatelogfile-trace.txt-allthread".
        StringBuilder anrFiles = new StringBuilder();
        String threadStackFile = generateMainStackFile(report.id);
        if (!TextUtils.isEmpty(threadStackFile)) {
            report.files.add(threadStackFile);
            anrFiles.append("-mainthreadstackfile");
        }
        String anrErrorMsg = generateErrorStateLogFile(report.id, anrInfo);
        if (!TextUtils.isEmpty(anrErrorMsg)) {
            report.files.add(anrErrorMsg);
            anrFiles.append("-errorstatelogfile");
        }
        String systemTraceFile = findSystemTraceFile();
        if (!TextUtils.isEmpty(systemTraceFile)) {
            report.files.add(systemTraceFile);
            anrFiles.append("-trace.txt");
        }
        String allThreadFile = generateAllThreadFile(report.id);
        if (!TextUtils.isEmpty(allThreadFile)) {
            report.files.add(allThreadFile);
            anrFiles.append("-allthread");
        }
        HashMap<String, String> extraInfo = new HashMap<String, String>();
        extraInfo.put("anrFile", anrFiles.toString());
        ReportUtils.addExtraInfo(extraInfo);

        report.type = "ANR_CRASH";
        // The error state's short message becomes the report's message.
        report.content = ReportUtils.buildReportContent(report, System.currentTimeMillis(),
                anrInfo.shortMsg, 0, report.activityHistory);
        // Reports built while uploading is disabled are flagged so that ANRReport.startMonitoring
        // sends their summary on a later start.
        if (!CrashReport.isUploadEnabled()) {
            report.pendingUpload = true;
        }
        return report;
    }

    public static ANRInfo generateAnrInfoFromTrace(String tracePath) {
        Log.d("ANRInfo", "generateANRInfo trace path:" + tracePath);

        ANRInfo report = new ANRInfo();
        report.id = UUID.randomUUID().toString();
        report.activityHistory = ActivityHistory.INSTANCE.getHistory();

        List<String> custFiles = CrashReport.getCustomFiles();
        if (custFiles != null && custFiles.size() > 0) {
            report.files.addAll(custFiles);
        }
        StringBuilder anrFiles = new StringBuilder();
        String usedTraceFile = tracePath;
        // A missing trace, or one without any "at " line, is replaced by the sampled stacks.
        // Either way the file is tagged as the main thread stack file.
        if (!hasStackTrace(usedTraceFile)) {
            usedTraceFile = generateMainStackFile(report.id);
        }
        if (!TextUtils.isEmpty(usedTraceFile)) {
            report.files.add(usedTraceFile);
            anrFiles.append("-mainthreadstackfile");
        }
        String systemTraceFile = findSystemTraceFile();
        if (!TextUtils.isEmpty(systemTraceFile)) {
            report.files.add(systemTraceFile);
            anrFiles.append("-trace.txt");
        }
        String allThreadFile = generateAllThreadFile(report.id);
        if (!TextUtils.isEmpty(allThreadFile)) {
            report.files.add(allThreadFile);
            anrFiles.append("-allthread");
        }
        HashMap<String, String> extraInfo = new HashMap<String, String>();
        extraInfo.put("anrFile", anrFiles.toString());
        ReportUtils.addExtraInfo(extraInfo);

        report.type = "ANR_CRASH";
        // There is no error state on this path, so the summary carries a fixed message.
        report.content = ReportUtils.buildReportContent(report, System.currentTimeMillis(), "anr test",
                0, report.activityHistory);
        if (!CrashReport.isUploadEnabled()) {
            report.pendingUpload = true;
        }
        return report;
    }

    /**
     * Writes the stack of every live thread from Thread.getAllStackTraces to "<id>_allthread.txt".
     * Each thread gets a blank line, its toString, another blank line, then one frame per line.
     * Returns the path, or null on failure.
     */
    public static String generateAllThreadFile(String id) {
        Log.d("ANRInfo", "generateAllThreadFile");
        String fName = (null == id ? "" : id) + "_allthread.txt";
        String fPath = ReportUtils.getReportDir() + File.separator + fName;
        File f = new File(fPath);
        try {
            FileOutputStream os;
            if (!f.exists()) {
                f.createNewFile();
            }
            os = new FileOutputStream(f);
            PrintWriter pw = new PrintWriter(os, true);
            Map<Thread, StackTraceElement[]> ts = Thread.getAllStackTraces();
            for (Map.Entry<Thread, StackTraceElement[]> entry : ts.entrySet()) {
                pw.println();
                pw.println(entry.getKey().toString());
                pw.println();
                for (StackTraceElement item : entry.getValue()) {
                    pw.println(item.toString());
                }
            }
            pw.flush();
            pw.close();
            return fPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the error state's longMsg to "<id>.log" and returns the path, or null if writing
     * fails. ANRDetector has already turned a null longMsg into "" before this is called.
     */
    public static String generateErrorStateLogFile(String id, ActivityManager.ProcessErrorStateInfo anrInfo) {
        String fPath = ReportUtils.getReportDir() + File.separator + id + ".log";
        File f = new File(fPath);
        try {
            FileOutputStream os;
            if (!f.exists()) {
                f.createNewFile();
            }
            os = new FileOutputStream(f);
            String errorMsg = anrInfo.longMsg;
            os.write(errorMsg.getBytes());
            os.close();
            return fPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the most recently modified non-directory entry of /data/anr whose name contains
     * "trace". When nothing matches, the fixed path /data/anr/traces.txt is returned as is. When
     * the directory can't be listed, listFiles gives null and the resulting exception makes the
     * method return null.
     */
    public static String findSystemTraceFile() {
        File anrDirectory = new File("/data/anr");
        try {
            File[] subFiles = anrDirectory.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    boolean ret = true;
                    if (pathname.isDirectory()) {
                        ret = false;
                    }
                    if (!pathname.getName().contains("trace")) {
                        ret = false;
                    }
                    return ret;
                }
            });
            // lastModified is never below 0, so starting at -1 means the first matching file
            // always replaces the default path.
            long lastTime = -1;
            String result = "/data/anr/traces.txt";
            for (int i = 0; i < subFiles.length; i++) {
                if (subFiles[i].lastModified() > lastTime) {
                    lastTime = subFiles[i].lastModified();
                    result = subFiles[i].getAbsolutePath();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes each listed path that exists, skipping nulls and "traces.txt". The comparison is on
     * the whole string, so an entry is skipped only if it is exactly that bare name.
     */
    @Override
    public void deleteFiles(List<String> files) {
        for (String file : files) {
            if (file == null) {
                continue;
            }
            if (file.equals("traces.txt")) {
                continue;
            }
            File f = new File(file);
            if (f.exists()) {
                f.delete();
            }
        }
    }
}
