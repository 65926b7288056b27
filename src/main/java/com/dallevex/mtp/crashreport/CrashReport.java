package com.dallevex.mtp.crashreport;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.crashreport.customerror.CustomErrorReport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Front of the crash reporter: init installs the crash handler; each Java crash becomes a saved
 * report with its dump, log and the app's files, is told to the app's callback and is uploaded;
 * reports that were not uploaded are sent again by uploadPendingCrashes.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";

    public static volatile boolean debugEnabled;

    private static volatile Context sContext;
    private static volatile String sAppId = "";
    private static volatile String sChannel = "";
    private static volatile String sAppVersion = "";
    private static volatile long sUserId;
    private static volatile String sSysPropFilePath;
    private static volatile CrashCallbackV2 sCrashCallback;
    private static volatile UserLogs sUserLogs;
    private static volatile ReportDB<CrashInfo> sCrashDb;
    private static final Map<String, String> sUserData = new HashMap<>();

    public interface CrashCallbackV2 {
        void onCrash(String id, boolean isNative, String path, boolean force2Debug);
    }

    public interface UserLogs {
        List<String> getUserLogFiles();
    }

    /**
     * @param otherServer whether the reports go to a server other than the maker's; both ways
     *                    they go to the crash server that ReportUploader reaches.
     */
    public static void init(Context context, String appId, String channel, boolean otherServer) {
        sContext = context;
        sAppId = appId;
        sChannel = channel;
        ReportUtils.init(context);
        if (context instanceof Application) {
            ActivityHistory.INSTANCE.register((Application) context);
        }
        sCrashDb = new ReportDB<>(context, "CrashDB_" + ReportUtils.getDbSuffix());
        CrashHandler.init(context, new CrashHandler.CrashHandlerCallback() {
            @Override
            public void crashFilterCallback() {
            }

            @Override
            public void crashGenSymbolFinishCallback(int isNativeCrash, String dumpPath, String minidumpPath, String logPath,
                                                     boolean report2DebugIfUnimportant, int nativeDumpStatus, String abortMsg,
                                                     long dumpTime, boolean symbolSuccess, Throwable ex) {
                onCrash(isNativeCrash == 1, dumpPath, logPath, report2DebugIfUnimportant, abortMsg, ex);
            }
        });
    }

    private static void onCrash(boolean isNative, String dumpPath, String logPath, boolean force2Debug,
                                String abortMsg, Throwable ex) {
        String[] stack = ReportUtils.getStackTraceString(ex).split("\n");
        CrashInfo info = CrashInfo.createCrashInfo(isNative ? 1 : 0, android.os.Process.myTid(),
                System.currentTimeMillis(), stack);
        info.id = ReportUtils.getCrashId();
        info.type = info.crashType;
        info.extraInfo = ReportUtils.getExtraInfo();
        info.files.add(dumpPath);
        if (logPath != null) {
            info.files.add(logPath);
        }
        info.files.addAll(getCustomFiles());
        info.content = ReportUtils.buildReportContent(info, info.timestamp,
                ex != null ? String.valueOf(ex) : abortMsg, 0, info.activityHistory);
        CrashCallbackV2 callback = sCrashCallback;
        if (callback != null) {
            callback.onCrash(info.id, isNative, dumpPath, force2Debug);
        }
        // Files the app adds in its callback (logs) are taken after it ran.
        info.files.addAll(getLogFiles());
        info.pendingUpload = true;
        if (sCrashDb != null) {
            sCrashDb.save(info);
        }
        upload(info);
    }

    private static void upload(final CrashInfo info) {
        if (!isUploadEnabled()) {
            return;
        }
        ReportUploader.uploadReport(info, new ReportUploader.Callback() {
            @Override
            public void onResult(String reportID, boolean isOK, int statusCode, String response) {
                Log.info(TAG, "crash report " + reportID + " ok:" + isOK + " code:" + statusCode + " " + response);
                if (isOK) {
                    uploadLogFiles(info, info.files, "2", false);
                }
            }
        });
    }

    /**
     * Sends the crashes and custom errors saved by earlier runs.
     */
    public static void uploadPendingCrashes(Context context) {
        if (sCrashDb != null) {
            for (CrashInfo info : sCrashDb.getAll()) {
                upload(info);
            }
        }
        CustomErrorReport.uploadSavedReports(context);
    }

    /**
     * A custom error: the user data, message and detail go in a zip, the given files and the logs
     * with it; the report is saved until the upload succeeds.
     */
    public static void reportCustomError(String errorType, String errorMessage, String errorDetail,
                                         List<String> filePaths, boolean forceReport) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, String> entry : getUserData().entrySet()) {
            lines.add(entry.getKey() + "=" + entry.getValue());
        }
        lines.add(errorMessage);
        lines.add(errorDetail);
        CustomErrorReport.uploadCustomError(errorType, errorMessage, errorDetail, lines, forceReport, filePaths);
    }

    public static void uploadLogFiles(ReportInfo info, List<String> files, String stage, boolean zipped) {
        ReportUploader.uploadFiles(info, stage, files, new ReportUploader.Callback() {
            @Override
            public void onResult(String reportID, boolean isOK, int statusCode, String response) {
                if (isOK && sCrashDb != null && info instanceof CrashInfo) {
                    sCrashDb.delete((CrashInfo) info);
                }
            }
        }, zipped);
    }

    public static boolean isUploadEnabled() {
        return sContext != null;
    }

    /**
     * Unimportant crashes are never swallowed: no caller turns that on.
     */
    public static boolean isReport2DebugIfUnimportant() {
        return false;
    }

    /**
     * The system-properties file the app registered, when it exists.
     */
    public static List<String> getCustomFiles() {
        List<String> files = new ArrayList<>();
        String path = sSysPropFilePath;
        if (path != null && new File(path).exists()) {
            files.add(path);
        }
        return files;
    }

    /**
     * The app's log files, as its UserLogs hands them; a new list the caller may add to.
     */
    public static List<String> getLogFiles() {
        List<String> files = new ArrayList<>();
        UserLogs userLogs = sUserLogs;
        if (userLogs != null) {
            List<String> logs = userLogs.getUserLogFiles();
            if (logs != null) {
                files.addAll(logs);
            }
        }
        return files;
    }

    public static void setDebugMode(boolean debug) {
        debugEnabled = debug;
    }

    public static void setAppVersion(String appVersion) {
        sAppVersion = appVersion;
    }

    public static String getAppVersion() {
        return sAppVersion;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static void setUserId(long userId) {
        sUserId = userId;
    }

    public static long getUserId() {
        return sUserId;
    }

    public static void setCrashCallback(CrashCallbackV2 callback) {
        sCrashCallback = callback;
    }

    public static void setSysPropFilePath(String path) {
        sSysPropFilePath = path;
    }

    public static void setUserLogs(UserLogs userLogs) {
        sUserLogs = userLogs;
    }

    public static void putUserData(Map<String, String> data) {
        if (data != null) {
            synchronized (sUserData) {
                sUserData.putAll(data);
            }
        }
    }

    public static Map<String, String> getUserData() {
        synchronized (sUserData) {
            return new HashMap<>(sUserData);
        }
    }
}
