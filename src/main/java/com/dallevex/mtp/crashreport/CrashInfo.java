/*
 * Builds ReportInfo records for native or Java crashes and for custom errors, filling in crash id,
 * activity history and a type name. The report key is derived last, from the filled record.
 * CrashType converts between enum constants, integer codes and type names.
 */
package com.dallevex.mtp.crashreport;

import java.util.Collections;

/** crash日志信息结构封装. */
public class CrashInfo extends ReportInfo{

    /**
     * A crashType of 1 selects CrashTypeNative, whose code 0 describes as NATIVE_CRASH; any other
     * value gives JAVA_CRASH. Stack rows are appended in the order given. reportKey is computed
     * only after every other field is set.
     */
    public static CrashInfo createCrashInfo(int crashType, int crashTid, long crashTimeStamp, String... stackRows){
        CrashInfo info = new CrashInfo();
        info.appInfo = ReportUtils.getCrashId();
        info.activityHistory = ActivityHistory.INSTANCE.getHistory();
        info.crashType = CrashType.describe(
                crashType == 1 ? CrashType.CrashTypeNative : CrashType.CrashTypeJava);
        info.threadId = crashTid;
        info.timestamp = crashTimeStamp;
        Collections.addAll(info.stackLines, stackRows);
        info.reportKey = ReportUtils.getCrashReportKey(info);
        return info;
    }

    public static CrashInfo createCustomCrashInfo(String errorName, String errorMessage, String errorDetail){
        CrashInfo info = new CrashInfo();
        // Resets the crash id before reading it, so the record carries the id produced by the
        // reset.
        ReportUtils.resetCrashId();
        info.appInfo = ReportUtils.getCrashId();
        info.activityHistory = ActivityHistory.INSTANCE.getHistory();
        info.crashType = CrashType.describe(CrashType.CrashTypeCustom);

        //其他自定义信息
        info.extraInfo = ReportUtils.getExtraInfo();
        info.state = 0;
        info.errorName = errorName;
        info.errorMessage = errorMessage;
        info.errorDetail = errorDetail;
        info.errorCode = 0;
        info.reportKey = ReportUtils.getCustomReportKey(info);
        return info;
    }

    public static enum CrashType{
        CrashTypeNative(0),
        CrashTypeJava(1),
        CrashTypeCustom(2);

        public int code;

        CrashType(int code){
            this.code = code;
        }

        public static String describe(CrashType crashType){
            return getTypeName(crashType);
        }

        public static String getTypeName(CrashType crashType){
            return getTypeNameByCode(crashType.code);
        }

        /**
         * Codes 0 and 2 map to their constants; every other int, including 1 and unknown codes,
         * falls back to CrashTypeJava. This sits beside the enum's built-in valueOf(String) as an
         * overload.
         */
        public static CrashType valueOf(int crashTypeCode){
            switch (crashTypeCode){
                case 0: return CrashTypeNative;
                case 2: return CrashTypeCustom;
            }
            return CrashTypeJava;
        }

        /**
         * Uses the same fallback: only 0 and 2 have their own names, and any other code reads as
         * JAVA_CRASH.
         */
        public static String getTypeNameByCode(int crashTypeCode){
            switch (crashTypeCode){
                case 0: return "NATIVE_CRASH";
                case 2: return "CUSTOM_ERROR";
            }
            return "JAVA_CRASH";
        }
    }
}
