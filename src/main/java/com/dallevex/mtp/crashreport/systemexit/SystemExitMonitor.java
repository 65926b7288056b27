/*
 * Keeps the last exit code passed to recordExitCode in a static field and also persists it to a
 * fixed file in the app's internal files directory.
 */
package com.dallevex.mtp.crashreport.systemexit;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 *
 * 系统 退出码监控类
 */
public class SystemExitMonitor {

    /**
     * Holds the code from the most recent recordExitCode call in this process, and 0 before any
     * call.
     */
    public static int exitCode;

    public static String cfgFileName = "mtp_crash_system_exit_cfg";


    public static void init(Context context) {
    }

    public static void recordExitCode(Context context, int code) {
        exitCode = code;
        //持久化
        writeExitCode(context, code);
    }

    /**
     * Overwrites the file with the code as four big-endian bytes, so 1 is stored as 00 00 00 01.
     * Errors are printed and swallowed, so the caller never sees a failure.
     */
    public static void writeExitCode(Context context, int code) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(context.getFilesDir() + File.separator + cfgFileName);
            DataOutputStream dataOutputStream = new DataOutputStream(fos);
            dataOutputStream.writeInt(code);
            fos.close();
            dataOutputStream.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

}
