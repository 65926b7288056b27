/*
 * Connects ANR detection to storage and upload. The constructor opens the ANR report database and
 * builds a detector whose listener first forwards to an optional weakly held listener and then
 * calls reportAnr. reportNativeAnr is the matching path for trace files captured outside the
 * detector. Each new report is saved before it is uploaded. A successful upload deletes the
 * report's files and, unless the reporting flag is set, its database row. startMonitoring retries
 * saved reports on a background thread and then starts detection, choosing the method by Android
 * version and manufacturer.
 */
package com.dallevex.mtp.crashreport.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mtp.crashreport.CrashHandler;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.Log;
import com.dallevex.mtp.crashreport.ReportDB;
import com.dallevex.mtp.crashreport.ReportInfo;
import com.dallevex.mtp.crashreport.ReportUploader;
import com.dallevex.mtp.crashreport.ReportUtils;
import com.dallevex.mtp.crashreport.systemexit.SystemExitMonitor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ANRReport {

    /**
     * Static but assigned only in the constructor, so the static report and upload methods need an
     * ANRReport to have been constructed first.
     */
    public static ReportDB<ANRInfo> reportDb;
    public final ANRDetector detector;
    /**
     * The most recent report from either reporting path.
     */
    public static ANRInfo lastAnrInfo;
    public WeakReference<ANRDetector.ANRListener> listenerRef;
    /**
     * While this is true, a successful upload keeps the database row; saveAndUpload clears it.
     */
    public static boolean reporting = false;

    public ANRReport(final Context context, long detectSampleInterval) {
        reportDb = new ReportDB<>(context, "ANRDB_" + ReportUtils.getDbSuffix());
        ANRDetector.ANRListener listener = new ANRDetector.ANRListener() {
            @Override
            public void onAnrDetected(Context context, ActivityManager.ProcessErrorStateInfo anrInfo) {
                // The weak reference is read on every detection. When it is null or its target has
                // been collected, only the report is made.
                if (getListenerRef(ANRReport.this) != null) {
                    ANRDetector.ANRListener listenerForCopy = getListenerRef(ANRReport.this).get();
                    if (listenerForCopy != null) {
                        listenerForCopy.onAnrDetected(context, anrInfo);
                    }
                }
                handleAnr(ANRReport.this, context, anrInfo);
            }
        };
        detector = new ANRDetector(context, listener, detectSampleInterval);
    }

    public static WeakReference<ANRDetector.ANRListener> getListenerRef(ANRReport report) {
        return report.listenerRef;
    }

    public static void handleAnr(ANRReport report, Context context, ActivityManager.ProcessErrorStateInfo anrInfo) {
        report.reportAnr(context, anrInfo);
    }

    public static int getFileFlags(ANRInfo report) {
        return getExistingFileFlags(report);
    }

    public final void reportAnr(final Context context, final ActivityManager.ProcessErrorStateInfo anrInfo) {
        SystemExitMonitor.recordExitCode(context, 0);
        final ANRInfo report = ANRInfo.generateAnrInfo(anrInfo);
        Log.info("ANRReport",
                "reportANR, id:" + (report == null ? "NULL" : report.id));
        if (report == null) {
            return;
        }
        // Saving first keeps the report in the database if the upload fails or the process dies,
        // so startMonitoring can find it on a later start.
        reportDb.save(report);
        lastAnrInfo = report;
        if (CrashReport.isUploadEnabled()) {
            // Two uploads run here. uploadReport sends the summary and only logs its result, while
            // uploadAnr sends the files and handles cleanup.
            ReportUploader.uploadReport(report, new ReportUploader.Callback() {
                @Override
                public void onResult(String reportID, boolean isOK, int statusCode, String response) {
                    Log.info("ANRReport", String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}", report.id, isOK, statusCode, response));
                }
            });
            uploadAnr(report);
        }
    }


    public static void reportNativeAnr(String tracePath) {
        final ANRInfo report = ANRInfo.generateAnrInfoFromTrace(tracePath);
        Log.info("ANRReport", "reportANR from native capture, id:" + (report == null ? "NULL" : report.id));
        if (report == null) {
            return;
        }
        reportDb.save(report);
        lastAnrInfo = report;
        if (CrashReport.isUploadEnabled()) {
            ReportUploader.uploadReport(report, new ReportUploader.Callback() {
                @Override
                public void onResult(String reportID, boolean isOK, int statusCode, String response) {
                    Log.info("ANRReport", String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}", report.id, isOK, statusCode, response));
                }
            });
            uploadAnr(report);
        }
    }


    /**
     * The reporting flag is cleared before saving so that a successful trace upload can delete the
     * row. The trace file is sent as stage "3", unzipped.
     */
    public static void saveAndUpload(ANRInfo report) {
        reporting = false;
        reportDb.save(report);
        uploadTraceFile(report);
    }

    public static void uploadAnr(final ANRInfo report) {
        Log.info("ANRReport", "report uploadANR");
        ReportUploader.uploadDetail(report, new ReportUploader.Callback() {
            @Override
            public void onResult(String reportId, boolean isOK, int statusCode, String response) {
                boolean realOk;
                // Both 200 and 201 count as success here, whereas uploadFiles accepts only 201.
                if (isOK && (statusCode == 201 || statusCode == 200)) {
                    realOk = true;
                } else {
                    realOk = false;
                }
                Log.info("ANRReport", String.format("ANR details upload result: {id:%s | isOk:%s | [code:%s, ret:%s]} -> realOK:%s", report.id, isOK, statusCode, response, realOk));
                // On failure nothing is deleted, so the files and the row stay for the next
                // startMonitoring.
                if (realOk) {
                    report.deleteFiles(report.files);
                    if (!isReporting()) {
                        getReportDb().delete(report);
                    }
                }
            }
        });
    }

    public static void uploadTraceFile(final ANRInfo report) {
        List<String> fileList = new ArrayList<>();
        fileList.add(report.traceFile);
        uploadFiles(report, fileList, "3", false);
    }

    public static void uploadFiles(final ReportInfo report, final List<String> files, final String stage, boolean zipped) {
        ReportUploader.uploadFiles(report, stage, files, new ReportUploader.Callback() {
            @Override
            public void onResult(String reportID, boolean isOk, int statusCode, String response) {
                Log.d("ANRReport", String.format("report upload ANR report[id = %s] %s [stage = %s, status code = %s, ret = %s]", report.id, isOk ? "success" : "failed", stage, statusCode, response));
                // The order file for this report and stage is deleted whatever the outcome. The
                // report's files and row are removed only on success with status 201.
                String oldReportOrderFile = ReportUploader.getOrderFilePath(report.id, stage);
                if (!TextUtils.isEmpty(oldReportOrderFile)) {
                    File f = new File(oldReportOrderFile);
                    f.delete();
                }
                if (isOk && statusCode == 201) {
                    report.deleteFiles(files);

                    if (!isReporting()) {
                        ANRReport.getReportDb().delete(report);
                    }
                }
            }
        }, zipped);
    }

    public final void startAnrDetection() {
        // Below Android O, detection polls through ANRDetector. From O onward it is handed to
        // CrashHandler, which gets an empty directory for one manufacturer matched by name and the
        // report directory otherwise.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            detector.start();
        } else if (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {
            CrashHandler.startAnrDetect("");
        } else {
            CrashHandler.startAnrDetect(ReportUtils.getReportDir());
        }

    }

    public void startMonitoring() {
        Log.d("ANRReport", "start detect anr!");
        // Saved reports are retried on a separate thread so startup is not blocked; detection
        // starts right away either way.
        final List<ANRInfo> savedAnrs = reportDb.getAll();
        if (savedAnrs != null && savedAnrs.size() > 0) {
            new Thread() {
                public void run() {
                    // When uploading is disabled the thread does nothing, so every saved report
                    // stays in the database.
                    if (CrashReport.isUploadEnabled()) {
                        for (ANRInfo anrReport : savedAnrs) {
                            if (anrReport != null) {
                                Log.info("ANRReport", "upload saved anr:" + anrReport.id);
                                // Only reports flagged pendingUpload get their summary sent again.
                                // The file uploads below depend on which files still exist.
                                if (anrReport.pendingUpload) {
                                    ReportUploader.uploadReport(anrReport,
                                            new ReportUploader.Callback() {
                                                @Override
                                                public void onResult(String reportId, boolean isOk, int statusCode, String response) {
                                                    new StringBuilder().append("report anr when startup statusCode=").append(statusCode);
                                                }
                                            });
                                }
                                // For example, flags 3 means a report file and the trace file both
                                // exist, so details and trace are both uploaded. Flags 0 means
                                // nothing is left to send, so the row is deleted by id.
                                int flags = ANRReport.getFileFlags(anrReport);
                                if (flags != 0) {
                                    if ((flags & 1) != 0) {
                                        ANRReport.uploadDetails(anrReport);
                                    }
                                    if ((flags & 2) != 0) {
                                        ANRReport.uploadTrace(anrReport);
                                    }
                                } else {
                                    ANRReport.getReportDb().deleteById(anrReport.id);
                                }
                            }
                        }
                    }
                }
            }.start();
        }
        Log.d("ANRReport", "mANRDetector start");
        startAnrDetection();
    }

    // Bit 1: one of the report files still exists; bit 2: the trace file still exists.
    public static int getExistingFileFlags(ANRInfo report) {
        // Bit 1 is set if any single listed file exists, not only if all of them do.
        int flags = 0;
        for (String fileName : report.files) {
            if (fileName != null && new File(fileName).exists()) {
                flags |= 1;
            }
        }
        if (report.traceFile != null && new File(report.traceFile).exists()) {
            flags |= 2;
        }
        return flags;
    }

    public static void uploadDetails(ANRInfo report) {
        uploadAnr(report);
    }

    public static void uploadTrace(ANRInfo report) {
        uploadTraceFile(report);
    }


    public static boolean isReporting() {
        return reporting;
    }

    public static ReportDB getReportDb() {
        return reportDb;
    }


}
