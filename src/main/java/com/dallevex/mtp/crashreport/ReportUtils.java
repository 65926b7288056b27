package com.dallevex.mtp.crashreport;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Shared helpers of the crash reporter: its folders, the current crash id, extra info that goes
 * with the next report, report contents and keys.
 */
public class ReportUtils {
    private static final String TAG = "ReportUtils";

    private static volatile Context sContext;
    private static volatile String sCrashId = UUID.randomUUID().toString();
    private static final Map<String, String> sExtraInfo = new HashMap<>();

    public static void init(Context context) {
        sContext = context;
    }

    private static String dir(String name) {
        Context context = sContext != null ? sContext : CrashHandler.context;
        File dir = context != null ? new File(context.getFilesDir(), "crashreport" + File.separator + name)
                : new File(System.getProperty("java.io.tmpdir"), "crashreport" + File.separator + name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getReportDir() {
        return dir("reports");
    }

    public static String getDumpDir() {
        return dir("dumps");
    }

    public static String getCrashId() {
        return sCrashId;
    }

    public static void resetCrashId() {
        sCrashId = UUID.randomUUID().toString();
    }

    /**
     * Tells the databases of one process from another's: the process name with every character
     * that is not a letter or digit turned into '_'.
     */
    public static String getDbSuffix() {
        return getCmdLine().replaceAll("[^A-Za-z0-9]", "_");
    }

    /**
     * The command line of this process (its process name), "" when it can't be read.
     */
    public static String getCmdLine() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int len = in.read(buf);
            int end = 0;
            while (end < len && buf[end] != 0) {
                end++;
            }
            return new String(buf, 0, Math.max(end, 0)).trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static synchronized void addExtraInfo(Map<String, String> extraInfo) {
        if (extraInfo != null) {
            sExtraInfo.putAll(extraInfo);
        }
    }

    public static synchronized Map<String, String> getExtraInfo() {
        Map<String, String> info = new HashMap<>(sExtraInfo);
        info.putAll(CrashReport.getUserData());
        return info;
    }

    public static String getStackTraceString(Throwable ex) {
        if (ex == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static void recordException(Throwable ex) {
        CrashLog.log(TAG, "uncaught exception: " + getStackTraceString(ex));
    }

    public static void onCrashFilter(int isNativeCrash) {
        CrashLog.log(TAG, "crash caught, isNativeCrash:" + isNativeCrash + ", crashId:" + sCrashId);
    }

    /**
     * Native dumps would need the native handler's symbol tables, which this process doesn't
     * load; nothing to resolve.
     */
    public static void resolveNativeSymbols() {
    }

    /**
     * Same crash type and stack give the same key, so repeats of one crash can be told apart from
     * new ones.
     */
    public static String getCrashReportKey(ReportInfo info) {
        StringBuilder sb = new StringBuilder(String.valueOf(info.crashType));
        List<String> lines = info.stackLines;
        for (int i = 0; i < lines.size() && i < 10; i++) {
            sb.append('|').append(lines.get(i));
        }
        return Integer.toHexString(sb.toString().hashCode());
    }

    public static String getCustomReportKey(ReportInfo info) {
        return Integer.toHexString((info.crashType + "|" + info.errorName + "|" + info.errorMessage).hashCode());
    }

    /**
     * The report's text as sent: who and what (app, version, channel, user, crash id), when, the
     * message and code, the screens passed and the extra info.
     */
    public static String buildReportContent(ReportInfo report, long time, String msg, int code, String activityHistory) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("id", report.id);
            jo.put("type", report.type);
            jo.put("crashId", getCrashId());
            jo.put("appId", CrashReport.getAppId());
            jo.put("appVersion", CrashReport.getAppVersion());
            jo.put("channel", CrashReport.getChannel());
            jo.put("uid", CrashReport.getUserId());
            jo.put("time", time);
            jo.put("msg", msg);
            jo.put("code", code);
            jo.put("activityHistory", activityHistory);
            jo.put("extraInfo", new JSONObject(getExtraInfo()));
            return jo.toString();
        } catch (Exception e) {
            Log.error(TAG, "buildReportContent", e);
            return "";
        }
    }
}
