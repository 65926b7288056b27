/*
 * Counts the activities that are alive by adding one on each create and subtracting one on each
 * destroy, and writes the count to a file in the app's files directory after every change. On a
 * later start, a nonzero count left from the previous run is reported as a SYSTEM_EXIT custom
 * error. Monitoring starts only when init gets the Application in the main process with the switch
 * on, so setCfg must be called before init. The in-memory count sCnt is the only state shared
 * between the callbacks and the file writes.
 */
package com.yy.sdk.crashreport.systemexit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yy.sdk.crashreport.ReportUtils;
import com.yy.sdk.crashreport.customerror.CustomErrorReport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * get the exit signal from system
 */

public class SystemExitMonitor {
    public static final String TAG = "SystemExitMonitor";
    public static SystemExitCfg sCfg = new SystemExitCfg();

    /**
     * The file holds one 4-byte big-endian int written by DataOutputStream.
     */
    public static String FILE_NAME = "mtp_crash_system_exit_cfg";

    /**
     * Counts only the activities of this process run and starts at 0; add and substract change it
     * before each write.
     */
    public static int sCnt = 0;

    public static void add(Context context) {
        writeFile(context, ++sCnt);
    }

    public static SystemExitCfg getCfg() {
        return sCfg;
    }


    public static int getLastCnt(Context context) {
        return readFile(context);
    }

    /**
     * Every Throwable is swallowed, so init never throws to its caller.
     */
    public static void init(final Context c) {
        try {
            if (!(c instanceof Application)) {
                return;
            }

            // The process name must equal the package name, ignoring case, so secondary processes
            // are skipped.
            if (!c.getPackageName().equalsIgnoreCase(ReportUtils.getCurrentProcessName(c))) {
                return;
            }
            if (!getCfg().getSwitchOn()) {
                return;
            }

            ((Application) c).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    add(c);
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    substract(c);
                }
            });

            // A stored 0, or a missing or unreadable file, means the last run ended with no live
            // activity and nothing is reported.
            int last = getLastCnt(c);
            if (last != 0) {
                report(c, last);
                setLastCnt(c, 0);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Returns 0 when the file is missing, too short or unreadable; errors are only printed.
     */
    public static int readFile(Context context) {
        int cnt = 0;
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(new FileInputStream(context.getFilesDir() + File.separator + FILE_NAME));
            cnt = dis.readInt();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return cnt;
    }

    public static void report(final Context c, final int cnt) {
        final int nilDivInt = 0;
        try {
            // deliberately throws to capture the current stack trace
            String message = "report: " + (1 / nilDivInt);
        } catch (Throwable t) {
            // Each frame becomes one line of the report, with report itself at the top.
            List<String> stacks = new ArrayList<>();
            StackTraceElement[] ste = t.getStackTrace();
            for (int i = 0, len = ste.length; i < len; i++) {
                stacks.add(ste[i].toString());
            }

            try {
                // Type and name are both SYSTEM_EXIT, and the reason carries the count, for
                // example "activity count=2"; no custom log files are added.
                CustomErrorReport.uploadCustomError("SYSTEM_EXIT", "SYSTEM_EXIT",
                        "activity count=" + cnt, stacks, getCfg().getLogUploadOn(), null);
            } catch (Throwable r) {

            }
        }
    }

    public static void setCfg(SystemExitCfg m) {
        sCfg = m;
    }

    public static void setLastCnt(Context context, int cnt) {
        writeFile(context, sCnt);
    }

    public static void substract(Context context) {
        writeFile(context, --sCnt);
    }

    /**
     * Overwrites the whole file on each call, and errors are only printed, so the stored value may
     * be older than sCnt.
     */
    public static void writeFile(Context context, int cnt) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(context.getFilesDir() + File.separator + FILE_NAME);
            DataOutputStream dos = new DataOutputStream(fos);
            dos.writeInt(cnt);
            fos.close();
            dos.close();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
