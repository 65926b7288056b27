/*
 * Captures uncaught Java exceptions process-wide, writes each stack trace to a dump file, decides
 * whether the crash may be swallowed, and hands the dump and log paths to a registered callback.
 * The native methods declared here share the same static finish callbacks. init creates a single
 * instance, which installs itself as the default uncaught-exception handler and keeps the previous
 * one for delegation. Static state (context, callback, inCrashHandling, repeatInfoMap) is shared
 * by every path. inCrashHandling is cleared only by a delayed task on the CrashSync thread, so
 * another report arriving within syncResetDelay ms of a handled one returns early.
 */
package com.dallevex.mtp.crashreport;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.mtp.crashreport.anr.ANRInfo;
import com.dallevex.mtp.crashreport.anr.ANRReport;
import com.dallevex.mtp.crashreport.systemexit.SystemExitMonitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 收集崩溃信息.
 */
public class CrashHandler
        implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    public static Context context;
    public static CrashHandler instance;
    public static CrashHandlerCallback callback;
    /**
     * Milliseconds the CrashSync thread waits before clearing inCrashHandling; with 5000, a second
     * report within 5 seconds of the first skips the callback.
     */
    public static int syncResetDelay = 5000;

    /**
     * Starts a dedicated CrashSync looper thread used for delayed resets and stores the callback
     * in the static field. It captures the previous default handler before replacing it with this
     * one, so uncaughtException can still delegate to it.
     */
    public CrashHandler(CrashHandlerCallback callback) {

        HandlerThread handlerThread = new HandlerThread("CrashSync");
        handlerThread.start();
        syncHandler = new Handler(handlerThread.getLooper());
        this.callback = callback;
        //获取系统默认的UncaughtException处理器
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * The static context is updated on every call, but the handler is built only once, so a later
     * call keeps the first callback.
     */
    public static void init(Context context, CrashHandlerCallback callback) {
        CrashHandler.context = context;
        if (instance != null) {
            return;
        }

        instance = new CrashHandler(callback);
    }

    public static CrashHandler instance() {
        return instance;
    }

    /**
     * Set to true when crashGenFinishCallback starts a report; volatile so a crash on any thread
     * sees the latest value.
     */
    public static volatile boolean inCrashHandling;

    //记录连续重复的crash信息
    public static ConcurrentHashMap<String, CrashRepeatInfo> repeatInfoMap = new ConcurrentHashMap<>(0);
    //crash处理完延迟N毫秒后重置inCrashHandling
    public static void syncResetRepeatWhitDelay() {
        // Before init has created the instance, no reset is scheduled and inCrashHandling keeps
        // whatever value it has.
        if (CrashHandler.instance() != null && CrashHandler.instance().syncHandler != null) {
            CrashHandler.instance().syncHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inCrashHandling = false;
                }
            }, syncResetDelay);
        }
    }

    /**
     * Writes the stack text to a new file in the dump directory, named by a random UUID with the
     * .dmpv1 extension, and returns that path even when writing failed. If the file does not exist
     * afterwards, the text is kept in ReportUploader.streamDumps under the file name, so it can
     * still be uploaded from memory.
     */
    public static String generateDump(String stackInfo) {
        String mDumpPath = "";
        UUID uuid = UUID.randomUUID();
        mDumpPath = ReportUtils.getDumpDir()
                + File.separator + uuid.toString() + ".dmpv1";

        File file = new File(mDumpPath);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(stackInfo.getBytes());
            } finally {
                outputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file.exists() == false) {
            if (ReportUploader.streamDumps == null) {
                ReportUploader.streamDumps = new HashMap<>();
            }
            CrashLog.log(TAG, "gen java dump file fail, use stream to upload: " + mDumpPath);

            ReportUploader.streamDumps.put(file.getName(), stackInfo);
        }
        return mDumpPath;
    }




    /**
     * A case-insensitive "main" goes straight to the main looper's thread; any other name goes
     * through a substring search.
     */
    public static String[] getStackByThreadName(String threadName) {

        if ("main".equalsIgnoreCase(threadName)) {
            return getStackInfoMainThread();
        }

        return getStackInfoOtherThread(threadName);
    }

    public static String[] getStackInfoMainThread() {
        Looper looper = Looper.getMainLooper();
        StackTraceElement[] stackTraceElements = looper.getThread().getStackTrace();
        String[] stackInfo = new String[stackTraceElements.length];
        for (int n = 0; n < stackTraceElements.length; n++) {
            stackInfo[n] = stackTraceElements[n].toString();
        }
        return stackInfo;
    }

    /**
     * Returns the frames of the first thread whose name contains threadName, so "pool" would match
     * "pool-1-thread-2". When several threads match, the map's iteration order decides which one
     * wins. Null comes back when nothing matches or the name is null.
     */
    public static String[] getStackInfoOtherThread(String threadName) {

        if (threadName == null) {
            return null;
        }

        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        Set<Thread> set = map.keySet();
        for (Thread key : set) {
            if (key.getName().contains(threadName)) {

                StackTraceElement[] values = map.get(key);
                String[] stackInfo = new String[values.length];
                for (int i = 0; i < values.length; i++) {
                    stackInfo[i] = values[i].toString();
                }
                return stackInfo;
            }
        }
        return null;
    }

    public static native void generateAnrNativeDump(String dumpPath);

    public static native void testNativeIllegalCopyCrash();

    public static native void testNativeThrowUncaughtCPPExceptionCrash();

    public static native void testNativeAbortCrash();

    public static native void testNativeDereferenceBadPointerCrash();

    public static native void testNativeDereferenceNullPointerCrash();

    public static native void testNativeIllegalInstructionCrash();

    public static native void testNativeCauseStackOverflowCrash();

    public static native void testNativeCauseDeadLoop();

    public static native void testNativePthreadAPICrash();

    public static native void testNativeAssertCrash();

    public static native void testNativeNptrWorkerThread();

    /**
     *
     * @param path  crash日志的输出路径
     * @param uploadMode 崩溃上传模式
     */
    public static native void initNativeHandler(String path, int uploadMode);

    public static native void uninitNativeHandler();

    public static native void startAnrDetect(String path);

    /**
     * Used once symbols have been resolved. Any positive symbolProgress counts as success, and
     * this path never marks the report as swallowable.
     */
    public static void crashGenSymbolFinishCallback(int isNativeCrash, String dumpPath, String minidumpPath, int nativeDumpStatus, String abortMsg, long dumpTime, int symbolProgress) {
        crashGenFinishCallback(isNativeCrash, dumpPath, minidumpPath, false, nativeDumpStatus, abortMsg, dumpTime, (symbolProgress > 0) ? true : false, null);
    }

    /**
     * Acts as the gate for every crash report: only a caller arriving while inCrashHandling is
     * false proceeds. It then builds the syslog, passes all paths to the callback, records exit
     * code 0 and schedules the flag reset. Without a callback no log is generated, but the flag is
     * still set and a reset is still scheduled.
     */
    public static void crashGenFinishCallback(int isNativeCrash, String dumpPath, String minidumpPath, boolean report2DebugIfUnimportant, int nativeDumpStatus, String abortMsg, long dumpTime, boolean symbolSuccess, Throwable ex) {
        if (inCrashHandling) {
            CrashLog.log(TAG, "too frequency crash! isNativeCrash:" + isNativeCrash);
            return;
        }

        inCrashHandling = true;
        if (CrashHandler.callback != null) {
            String logPath = "";
            // Native symbols are resolved only for a native crash with dump status 0 whose symbols
            // have not already succeeded. For example, isNativeCrash 1, status 0 and symbolSuccess
            // false triggers resolution. Java reports pass 0 and never do.
            boolean getPl = (isNativeCrash == 1 && nativeDumpStatus == 0) ? true : false;
            logPath = generateCrashLog(getPl, symbolSuccess);
            CrashHandler.callback.crashGenSymbolFinishCallback(isNativeCrash, dumpPath, minidumpPath, logPath, report2DebugIfUnimportant, nativeDumpStatus, abortMsg, dumpTime, symbolSuccess, ex);
        }

        SystemExitMonitor.recordExitCode(CrashHandler.context, 0);
        syncResetRepeatWhitDelay();
    }

    /**
     * Notifies ReportUtils first, then the callback if one is registered.
     */
    public static void crashFilterCallback(int isNativeCrash) {
        ReportUtils.onCrashFilter(isNativeCrash);
        if (CrashHandler.callback != null) {
            CrashHandler.callback.crashFilterCallback();
        }
    }

    /**
     * Appends a header, then the last 1000 logcat lines at debug level or above in threadtime
     * format, then memory info, all to the CrashLog file, and returns its path. The -d flag makes
     * logcat dump and exit instead of following, so the read loop ends. A failure running logcat
     * is logged, and memory info is still appended.
     */
    public static String generateCrashLog(boolean isNative, boolean isSymbolSuccess){
        try {
            if (isNative && !isSymbolSuccess) {
                ReportUtils.resolveNativeSymbols();
            }
            CrashLog.writeLog(TAG, "\nCURRENT_LOGCAT:\n", false);
            List<String> commandLine = new ArrayList<String>();
            commandLine.add("logcat");
            commandLine.add("-v");
            commandLine.add("threadtime");
            commandLine.add("-t");
            commandLine.add("1000");
            commandLine.add("-d");
            commandLine.add("*:D");
            Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            int BUFFER_SIZE = 1024;
            BufferedReader bufReader = new BufferedReader(reader, BUFFER_SIZE);
            String tempLineString;
            while ((tempLineString = bufReader.readLine()) != null) {
                CrashLog.writeLog(TAG, tempLineString, false);
            }
            bufReader.close();
        } catch (Exception ex) {
            Log.error(TAG, "generateCrashLog", ex);
        }
        CrashLog.appendMemInfo(CrashHandler.context);
        return CrashLog.getPath();
    }

    /**
     * Runs the Java crash steps in order: filter callback, dump file, optional importance check,
     * then the shared finish callback with isNativeCrash 0. Returns true only when
     * report2DebugIfUnimportant is enabled and isImportantCrash judges the crash unimportant.
     */
    private boolean reportJavaException(Throwable ex) {
        boolean doNotCrash = false; //是否可以不崩溃


        String stackInfo = ReportUtils.getStackTraceString(ex);
        int crashPid = android.os.Process.myPid();
        int crashTid = android.os.Process.myTid();

        crashFilterCallback(crashTid);

        String dumpPath = generateDump(stackInfo); //生成dump文件

        boolean report2DebugIfUnimportant = CrashReport.isReport2DebugIfUnimportant();
        CrashLog.log(TAG, "reportJavaException. report2DebugIfUnimportant=" + report2DebugIfUnimportant);
        if (report2DebugIfUnimportant) {
            doNotCrash = !isImportantCrash(stackInfo, crashPid, crashTid);
        }
        crashGenFinishCallback(0, dumpPath, null, doNotCrash, 0, null, 0, false, ex);


        return doNotCrash;
    }

    //返回true表示crash重要
    private boolean isImportantCrash(String crashStack, int crashPid, int crashTid) {

        // An empty stack, a crash on the thread whose tid equals the pid (the main thread), or a
        // stack naming any of three package prefixes is always important.
        if (TextUtils.isEmpty(crashStack)) {
            CrashLog.log(TAG, "isImportantCrash, stackTrace empty! important!");
            return true;
        }
        if (crashPid == crashTid) {
            CrashLog.log(TAG, "isImportantCrash, crash in uiThread! important!");
            return true;
        }

        if (crashStack.contains("com.dallevex") ||
                crashStack.contains("com.duowan") ||
                crashStack.contains("com.yy")) {
            CrashLog.log(TAG, "isImportantCrash, crash contain huyaCode! important!");
            return true;
        }

        // Other stacks are looked up in repeatInfoMap by their full text. A first occurrence is
        // unimportant, and a repeat is unimportant only if more than count minutes have passed
        // since the previous one. With count 2, a repeat after 90 s stays important but one after
        // 150 s does not. Each repeat raises count, widening the gap by a minute. An exception
        // here leaves the default, important.
        boolean important = true;
        try {
            CrashRepeatInfo crashRepeatInfo = repeatInfoMap.get(crashStack);
            if (crashRepeatInfo == null) {
                crashRepeatInfo = new CrashRepeatInfo(System.currentTimeMillis(), crashPid, crashTid);
                repeatInfoMap.put(crashStack, crashRepeatInfo);
                important = false;
                CrashLog.log(TAG, "isImportantCrash, first-noneUi-noHuyaCode, un-important!");
            } else {
                int n = crashRepeatInfo.getCount();
                // 距上次crash超过 count 分钟则视为不重要
                if (System.currentTimeMillis() > (crashRepeatInfo.getTime() + n * 60 * 1000L)) {
                    important = false;
                    CrashLog.log(TAG, "isImportantCrash, notFirst-noneUi-noHuyaCode-BUT-longTime, un-important!");
                }
                crashRepeatInfo.update(System.currentTimeMillis(), crashPid, crashTid);
            }
            CrashLog.log(TAG, "isImportantCrash, crashRepeatInfo=" + crashRepeatInfo);


        } catch (Exception e) {
            Log.error(TAG, "isImportantCrash, some error:" + e, e);
        }

        if (important) {
            CrashLog.log(TAG, "isImportantCrash, crash default is important!");
        }
        return important;
    }

    /**
     * Puts the dump path into ANRReport.lastAnrInfo as its trace file, then saves and uploads that
     * record.
     */
    public static void anrNativeDumpFinishCallback(String dumpPath)
    {
        Log.d(TAG, "anrNativeDumpFinishCallback! dumpPath:"+dumpPath);
        ANRInfo info  = ANRReport.lastAnrInfo;
        info.traceFile = dumpPath;
        ANRReport.saveAndUpload(info);
    }

    public static void anrNativeTraceFinishCallback(String tracePath)
    {
        Log.d(TAG, "anrNativeTraceFinishCallback! trace path:"+tracePath);
        ANRReport.reportNativeAnr(tracePath);
    }

    //系统默认异常处理器接口引用
    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Runs on the CrashSync thread started in the constructor; syncResetRepeatWhitDelay posts the
     * inCrashHandling reset to it.
     */
    public final Handler syncHandler;


    /**
     * An Exception thrown while recording or reporting leaves doNotCrash false, so the previous
     * handler still receives the crash. When the crash is swallowed, the crash id is reset and
     * this handler is installed again as the default. The failing thread still ends, but later
     * crashes still come here.
     */
    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        Log.d(TAG, "uncaughtException! ex:" + ex);
        boolean doNotCrash = false; //是否可以不崩溃

        //收集错误信息并处理
        try {
            ReportUtils.recordException(ex);
            doNotCrash = reportJavaException(ex);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "uncaughtException, doNotCrash=" + doNotCrash);

        //如果没有自己消化异常，就交给系统处理(可能直接结束进程)
        if (!doNotCrash && defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(t, ex);
        }

        if (doNotCrash) {
            Log.d(TAG, "uncaughtException, reset crashId / DefaultUncaughtExceptionHandler");
            ReportUtils.resetCrashId(); //重置crashId
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }


    /**
     * Receives the filter notice and the final report with dump, minidump and syslog paths. Both
     * are called from static methods on whichever thread reports the crash.
     */
    public interface CrashHandlerCallback {
        void crashFilterCallback();

        void crashGenSymbolFinishCallback(int isNativeCrash, String dumpPath, String minidumpPath, String logPath, boolean report2DebugIfUnimportant, int nativeDumpStatus, String abortMsg, long dumpTime, boolean symbolSuccess, Throwable ex);
    }


}
