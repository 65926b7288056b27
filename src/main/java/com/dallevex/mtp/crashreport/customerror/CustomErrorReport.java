/*
 * Records non-crash errors reported by the app and uploads them, re-sending saved ones later.
 * uploadCustomError builds a CrashInfo, saves it to the shared ReportDB, writes the caller's text
 * lines into a zip in the report directory, then hands the zip and any log files to
 * reportCustomError. A successful zip upload deletes both the zip and its database record;
 * otherwise the record stays, and uploadSavedReports re-sends it by sorting its stored paths with
 * collectSavedFiles. uploadSavedReports is also where reportDb is created, so records are only
 * persisted after it has run.
 */
package com.dallevex.mtp.crashreport.customerror;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.crashreport.CrashHandler;
import com.dallevex.mtp.crashreport.CrashInfo;
import com.dallevex.mtp.crashreport.CrashLog;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.Log;
import com.dallevex.mtp.crashreport.ReportDB;
import com.dallevex.mtp.crashreport.ReportInfo;
import com.dallevex.mtp.crashreport.ReportUploader;
import com.dallevex.mtp.crashreport.ReportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 非崩溃异常上报
 * <p>
 * 自定义异常上报能力
 */

public class CustomErrorReport {

    /**
     * bLog decides whether log files are attached, and errorFiles is only read when bLog is true,
     * so extra files passed with bLog false are not included; userInfo supplies the text lines
     * written into the zip.
     */
    public static void uploadCustomError(final String errorType, final String errorName, final String description, final List<String> userInfo, final boolean bLog, final List<String> errorFiles) {
        ReportUploader.execute(new Runnable() {
            @Override
            public void run() {
                CrashInfo crashInfo = CrashInfo.createCustomCrashInfo(errorType, errorName, description);

                List<String> files = null;
                // When bLog is set, files gathers the current log files, then the caller's
                // errorFiles, then a freshly generated system log, in that order.
                if (bLog) {
                    //包含日志文件
                    files = CrashReport.getLogFiles();
                    if (errorFiles != null) {
                        files.addAll(errorFiles);
                    }

                    String syslog = CrashHandler.generateCrashLog(true, false);
                    if (syslog != null) {
                        files.add(syslog);
                    }

                    CrashLog.close();

                    crashInfo.files.addAll(files);
                }

                String uuid = UUID.randomUUID().toString();
                final String filename = ReportUtils.getReportDir() + File.separator + uuid + ".zip";
                // The stored path list is replaced here with the zip path first, followed by the
                // log paths; collectSavedFiles later tells them apart by the .zip suffix.
                crashInfo.files = new ArrayList<>();
                crashInfo.files.add(filename);
                if (files != null) {
                    crashInfo.files.addAll(files);
                }

                // The record is saved before the zip is written, so a failure below still leaves
                // it in the database for uploadSavedReports; saving is skipped while reportDb has
                // not been created.
                if (getReportDb() != null) {
                    getReportDb().save(crashInfo);
                }
                Log.verbose("CustomErrorReport", "uploadCustomError file = " + filename);

                ZipOutputStream zipOutputStream = null;
                try {
                    zipOutputStream = new ZipOutputStream(new FileOutputStream(filename));
                    // The only entry is named from the same UUID as the zip, with "error.txt"
                    // appended directly after it.
                    ZipEntry zipEntry = new ZipEntry(uuid + "error.txt");

                    zipOutputStream.putNextEntry(zipEntry);

                    // Each non-empty userInfo line is written in the platform default charset and
                    // followed by CRLF; null or empty entries are skipped.
                    for (String extra : userInfo) {
                        if (!TextUtils.isEmpty(extra)) {
                            zipOutputStream.write(extra.getBytes());
                            zipOutputStream.write("\r\n".getBytes());
                        }
                    }

                    zipOutputStream.closeEntry();
                    zipOutputStream.finish();

                    if (CrashReport.debugEnabled) {
                        ReportUploader.dumpFile(filename);
                    }
                    Log.verbose("CustomErrorReport", "uploadCustomError write zip ok,file = " + filename);
                } catch (Exception e) {
                    Log.info("CustomErrorReport", "uploadCustomError:" + e.toString());
                    // On any write error nothing is uploaded; the record saved above remains for a
                    // later uploadSavedReports pass.
                    return;
                } finally {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (Exception e) {
                        }
                    }
                }

                // With uploading disabled, the zip and the record stay until uploadSavedReports
                // runs with uploading enabled.
                if (CrashReport.isUploadEnabled()) {
                    resendCustomError(crashInfo, filename, files);
                }
            }
        });
    }

    public static void resendCustomError(CrashInfo info, String file, List<String> logFiles) {
        reportCustomError(info, file, logFiles);
    }

    /**
     * file is null when only log files are left to send; the zip upload and the log upload are
     * started independently, and only the zip's callback removes anything.
     */
    public static void reportCustomError(final CrashInfo info, final String file, List<String> logFiles) {
        if (file != null) {
            ReportUploader.uploadFile(info, file, new ReportUploader.Callback() {
                @Override
                public void onResult(String filepath, boolean success, int responseCode, String jo) {
                    Log.d("CustomErrorReport", String.format("reportCustomError statusCode=%d;result = %s", responseCode, jo));
                    // Only a successful call answered with 200 or 201 removes the zip and its
                    // record; any other outcome leaves both for the next retry.
                    if (success && (responseCode == 200 || responseCode == 201)) {
                        new File(file).delete();
                        if (getReportDb() != null) {
                            getReportDb().delete(info);
                        }
                    }
                }
            });
        }
        if (logFiles != null && !logFiles.isEmpty()) {
            CrashReport.uploadLogFiles(info, logFiles, "3", false);
        }
    }

    /**
     * The only place reportDb is assigned, so uploadCustomError cannot persist records before this
     * runs. Each record is re-sent with its first existing zip, or with only its logs if no zip is
     * left; a record with neither is deleted from the database.
     */
    public static void uploadSavedReports(Context context) {

        String dbName = "CustomErrorDb" + ReportUtils.getDbSuffix();
        reportDb = new ReportDB<>(context, dbName);
        if (CrashReport.isUploadEnabled()) {
            List<CrashInfo> list = reportDb.getAll();
            for (CrashInfo info : list) {
                if (info == null) {
                    continue;
                } else {
                    Log.info("CustomErrorReport", "upload saved customerror? " + info.id);

                    List<String> errorFiles = new ArrayList<>();
                    List<String> logFiles = new ArrayList<>();
                    collectSavedFiles(info, errorFiles, logFiles);

                    if (!errorFiles.isEmpty()) {
                        Log.info("CustomErrorReport", "upload saved customerror: " + info.id);
                        reportCustomError(info, errorFiles.get(0), logFiles);
                    } else if (!logFiles.isEmpty()) {
                        Log.info("CustomErrorReport", "upload log files of saved customerror: " + info.id);
                        reportCustomError(info, null, logFiles);
                    } else {
                        reportDb.deleteById(info.id);
                    }
                }
            }
        }
    }

    /**
     * Sorts a record's paths into the passed-in lists: each .zip that still exists goes to
     * errorFiles. If at least one listed .syslog exists, logFiles receives every recorded path
     * except those put in errorFiles; otherwise logFiles gets nothing.
     */
    public static void collectSavedFiles(ReportInfo crashInfo, List<String> errorFiles, List<String> logFiles) {

        boolean hasLog = false;
        for (String one : crashInfo.files) {
            if (one != null) {
                File file = new File(one);
                String name = file.getName();
                if (name.endsWith(".zip")) {
                    if (file.exists()) {
                        if (errorFiles == null) {
                            errorFiles = new ArrayList<>();
                        }
                        errorFiles.add(one);
                    }

                } else if (!hasLog && name.endsWith(".syslog")) {
                    // Once an existing .syslog is found hasLog stays true; a missing one leaves it
                    // false, so later .syslog paths are still checked.
                    hasLog = file.exists();
                }
            }
        }

        if (hasLog) {
            if (logFiles == null) {
                logFiles = new ArrayList<>();
            }
            logFiles.addAll(crashInfo.files);
            logFiles.removeAll(errorFiles);
        }
    }

    public static ReportDB getReportDb() {
        return reportDb;
    }

    /**
     * volatile so the assignment made in uploadSavedReports is visible to other threads reading it
     * through getReportDb.
     */
    public volatile static ReportDB<CrashInfo> reportDb;
}
