/*
 * Stand-in for the crash reporter's uploader, the client of the maker's crash server (not rebuilt,
 * and no registry serves the client). Uploads run one at a time on the uploader's thread and are
 * all refused the same way a server that can't be reached refuses them (isOK false, status 0), so
 * every report and its files stay saved for a later start. dumpFile lists a zip's entries.
 */
package com.dallevex.mtp.crashreport;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ReportUploader {
    private static final String TAG = "ReportUploader";
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CrashUpload");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Dumps that could not be written to a file, kept by file name.
     */
    public static volatile Map<String, String> streamDumps;

    public interface Callback {
        void onResult(String reportID, boolean isOK, int statusCode, String response);
    }

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    private static void refuse(final ReportInfo report, final String what, final Callback callback) {
        execute(() -> {
            Log.info(TAG, "no crash server, " + what + " of " + report.id + " kept");
            if (callback != null) {
                callback.onResult(report.id, false, 0, "no crash server");
            }
        });
    }

    public static void uploadReport(ReportInfo report, Callback callback) {
        refuse(report, "report", callback);
    }

    public static void uploadDetail(ReportInfo report, Callback callback) {
        refuse(report, "detail", callback);
    }

    public static void uploadFile(ReportInfo report, String file, Callback callback) {
        refuse(report, "file " + file, callback);
    }

    public static void uploadFiles(ReportInfo report, String stage, List<String> files, Callback callback, boolean zipped) {
        refuse(report, "stage " + stage + " files " + files, callback);
    }

    /**
     * Where the upload order of a report's stage would be kept; none is written here.
     */
    public static String getOrderFilePath(String id, String stage) {
        return ReportUtils.getReportDir() + File.separator + id + "_" + stage + ".order";
    }

    public static void dumpFile(String filename) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(filename))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                Log.d(TAG, filename + ": " + entry.getName() + " " + entry.getSize());
            }
        } catch (Exception e) {
            Log.error(TAG, "dumpFile " + filename, e);
        }
    }
}
