/*
 * Records custom error reports, writes their stack lines into a zip in the dump directory and
 * uploads that zip together with log files, keeping each pending report in sDb so a later init can
 * retry it. uploadCustomError hands its work to ReportUploader.exec, stores the CrashInfo in sDb
 * before writing the zip, and then calls _upload. _upload deletes the zip and the stored record
 * only after a successful 200 or 201 response. init opens the store and replays every saved
 * record, using checkUploadFiles to sort its paths into zips and log files. Reports made before
 * init are uploaded but not stored, because sDb is still null.
 */
package com.yy.sdk.crashreport.customerror;

import android.content.Context;
import android.text.TextUtils;

import com.yy.sdk.crashreport.CrashHandler;
import com.yy.sdk.crashreport.CrashInfo;
import com.yy.sdk.crashreport.CrashLog;
import com.yy.sdk.crashreport.CrashReport;
import com.yy.sdk.crashreport.Log;
import com.yy.sdk.crashreport.ReportDB;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportUploader;
import com.yy.sdk.crashreport.ReportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CustomErrorReport {


    public static final String TAG = "CustomErrorReport";
    /**
     * Null until init assigns it, and every use outside init checks for null first.
     */
    public static volatile ReportDB<CrashInfo> sDb;
    /**
     * Joined with the app id to name the store, so each app id gets its own set of saved records.
     */
    public static final String CONFIG_FILE_PREFIX = "CustomErrorDb";

    /**
     * file is the zip path and may be null when only log files are left; the log files are sent
     * without waiting for the zip upload's result.
     */
    public static void _upload(final CrashInfo crashInfo, final String file, final List<String> fileList) {

        if (file != null) {
            ReportUploader.uploadCustomError(crashInfo, file, new ReportUploader.Callback() {
                @Override
                public void onResult(String errMsg, boolean success, int statusCode, String result) {
                    Log.i(TAG, String.format("reportCustomError statusCode=%d;result = %s", statusCode, result));
                    // On failure the zip and the stored record are both kept, so the next init
                    // finds them and tries again.
                    if (!success || (statusCode != 201 && statusCode != 200)) {
                        return;
                    }
                    new File(file).delete();
                    if (sDb != null) {
                        sDb.deleteIfNeed(crashInfo);
                    }
                }
            });
        }

        // upload other crash logs.
        if (fileList != null && !fileList.isEmpty()) {
            // The log files are passed on whatever happens to the zip upload, and nothing here
            // removes them from the stored record.
            CrashReport.uploadFiles(crashInfo, fileList, "3", false);
        }
    }

    /**
     * Results reach the caller only through the non-null lists it passes in, and init always
     * passes fresh empty ones. For example, with [a.zip, b.syslog, c.txt], where a.zip and
     * b.syslog exist, the zips become [a.zip] and the logs become [b.syslog, c.txt]. Without an
     * existing .syslog the log list stays empty, even if other paths are present.
     */
    public static void checkUploadFiles(ReportInfo reportInfo, List<String> outZipFile, List<String> outLogFiles) {
        boolean added = false;
        // split all upload file into zip-file & log-file
        for (String file : reportInfo.fileList) {
            if (file == null) {
                continue;
            }
            File crashFile = new File(file);
            String name = crashFile.getName();
            if (name.endsWith(".zip")) {
                if (crashFile.exists()) {
                    if (outZipFile == null) {
                        outZipFile = new ArrayList<String>();
                    }
                    outZipFile.add(file);
                }
            } else if (!added && name.endsWith(".syslog") && crashFile.exists()) {
                added = true;
            }
        }

        if (!added) {
            return;
        }

        if (outLogFiles == null) {
            outLogFiles = new ArrayList<String>();
        }

        // Every listed path is copied, including nulls and files that do not exist; then the zips
        // found above are taken out again.
        outLogFiles.addAll(reportInfo.fileList);
        outLogFiles.removeAll(outZipFile);
    }


    /**
     * Must run before uploadCustomError for new reports to be stored for retry.
     */
    public static void init(Context context) {
        String daoHelperClassName = CONFIG_FILE_PREFIX + ReportUtils.getAppId();
        sDb = new ReportDB<CrashInfo>(context, daoHelperClassName);

        for (CrashInfo crashInfo : sDb.getAll()) {
            if (crashInfo == null) {
                continue;
            }
            Log.d(TAG, "upload saved customerror? " + crashInfo.crashId);

            List<String> outZipFile = new ArrayList<String>();
            List<String> outLogFiles = new ArrayList<String>();

            checkUploadFiles(crashInfo, outZipFile, outLogFiles);

            // Only the first zip is uploaded; a record with no zip still sends its logs, and a
            // record with nothing left is removed.
            if (!outZipFile.isEmpty()) {
                Log.d(TAG, "upload saved customerror: " + crashInfo.crashId);
                _upload(crashInfo, outZipFile.get(0), outLogFiles);
            } else if (!outLogFiles.isEmpty()) {
                Log.d(TAG, "upload log files of saved customerror: " + crashInfo.crashId);
                _upload(crashInfo, null, outLogFiles);
            } else {
                sDb.delete(crashInfo.crashId);
            }
        }
    }

    /**
     * @param customLogFileList 自定义日志文件
     */
    public static void uploadCustomError(final String errorType,
                                         final String errorName,
                                         final String errorReason,
                                         final List<String> stackArray,
                                         final boolean logUploadOn,
                                         final List<String> customLogFileList) {
        // The caller returns at once; the zip is written and uploaded later by the executor.
        ReportUploader.exec(new Runnable() {
            @Override
            public void run() {
                // The random id names both the archive ("<id>.zip") and its single entry
                // ("<id>error.txt").
                String crashid = UUID.randomUUID().toString();
                CrashInfo crashInfo = CrashInfo.generateCustomCrash(errorType, errorName, errorReason);
                List<String> fileList = null;
                if (logUploadOn) {
                    // The returned list must be mutable, because custom files and the crash log
                    // path are appended to it.
                    fileList = CrashReport.getUserLogFiles();

                    List<String> customList = customLogFileList;
                    if (customList != null) {
                        fileList.addAll(customList);
                    }
                    String crashLogPath = CrashHandler.generateCrashLog(true);
                    if (crashLogPath != null) {
                        fileList.add(crashLogPath);
                    }
                    CrashLog.resetLogPath();
                    crashInfo.fileList.addAll(fileList);
                }
                String logFilePath = ReportUtils.getDumpDirectory() + File.separator + crashid + ".zip";
                // From here the stored record lists only the zip path; the collected log files
                // reach _upload through fileList instead.
                crashInfo.fileList = new ArrayList<String>();
                crashInfo.fileList.add(logFilePath);
                // Saved before the zip is written. If the process dies first, the next init finds
                // the zip missing and no .syslog path, so it deletes the record.
                if (sDb != null) {
                    sDb.add(crashInfo);
                }
                Log.e(TAG, "uploadCustomError file = " + logFilePath);

                ZipOutputStream out = null;
                try {
                    out = new ZipOutputStream(new FileOutputStream(logFilePath));
                    ZipEntry entry = new ZipEntry(crashid + "error.txt");
                    out.putNextEntry(entry);

                    // Null and empty strings are skipped, each line ends with CRLF, and getBytes
                    // uses the platform default charset.
                    for (String s : stackArray) {
                        if (!TextUtils.isEmpty(s)) {
                            out.write(s.getBytes());
                            out.write("\r\n".getBytes());
                        }
                    }

                    out.closeEntry();
                    out.finish();
                    if (CrashReport.encryptOn) {
                        ReportUploader.genEncryptedFile(logFilePath);
                    }
                    Log.e(TAG, "uploadCustomError write zip ok,file = " + logFilePath);
                } catch (Exception e) {
                    Log.d(TAG, "uploadCustomError:" + e.toString());
                    // A write failure skips the upload, but the stored record remains for init to
                    // handle.
                    return;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (Exception e) {
                    }
                }
                // fileList is null when logUploadOn is false, and then _upload sends only the zip.
                _upload(crashInfo, logFilePath, fileList);
            }

        });
    }
}
