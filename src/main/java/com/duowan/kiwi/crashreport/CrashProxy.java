/*
 * Sets up crash reporting for the app process and gathers the context attached to each crash
 * report. The constructor checks a disable flag, an emulator check and a daily crash cap read from
 * stored config, and only below the cap calls initCrashReport. That method initialises the
 * CrashReport library and installs a crash callback and a user-log provider, then starts a
 * background upload of pending crashes and a getprop dump. At crash time the callback reads state
 * shared with the event handlers (isForeGround, callBack, extInfoMap) and calls helpers that read
 * /proc, run top and scan the xlog directory. The event handlers keep the foreground flag current,
 * persist dynamic config for the next constructor run, and push the user id after login.
 */
package com.duowan.kiwi.crashreport;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.app.Constant;
import com.duowan.ark.qa.CrashGuard;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.crashreport.eventslog.KELog;
import com.duowan.logcat.LogcatMgr;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class CrashProxy extends CrashMgr {

    /**
     * Written by onAppGround on a background thread and read by the crash callback, which reports
     * it as "1" or "0".
     */
    public boolean isForeGround = false;

    /**
     * Optional supplier. While it is null, the crash callback skips both extra-info blocks, so
     * nothing from extInfoMap is uploaded.
     */
    public ICallBack callBack;

    /**
     * Cleared and refilled from callBack on each crash. Memory, CPU, foreground, fd-count and
     * bitness entries are then added before the whole map is uploaded.
     */
    public Map<String, String> extInfoMap = new HashMap<>();

    /**
     * The daily crash count at which reporting is skipped. It defaults to 5 and the constructor
     * overwrites it from stored config; onDynamicConfig only writes that config, so a new limit
     * applies from the next construction.
     */
    public static volatile int crashLimit = 5;

    /**
     * Orders files newest first: a later lastModified returns -1. For example, a file modified at
     * 2000 against one at 1000 gives diff 1000 > 0, so it returns -1 and the newer file comes
     * first. Returning the sign rather than the long difference avoids narrowing it to int.
     */
    public final Comparator<File> fileTimeComparator = new Comparator<File>() {
        @Override
        public int compare(File file, File file1) {
            long diff = file.lastModified() - file1.lastModified();
            if (diff > 0)
                return -1;
            else if (diff == 0)
                return 0;
            else {
                return 1;
            }
        }
    };

    /**
     * Accepts only xlog files written by the current process. In the main process the channel
     * stays empty and names must start with "logs_". In a process named "app:push" the channel is
     * "push" and names must start with "logs-push_". In both cases names must end with "xlog".
     */
    public final FileFilter xlogFileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String channel = "";

            if (!Constant.isMainProcess()) {
                try {
                    // A non-main process name with no colon makes index 1 throw. The exception is
                    // caught and the channel stays empty, so the filter falls back to the
                    // main-process prefix.
                    channel = Constant.getProcessName().split(":")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (pathname == null)
                return false;

            String name = pathname.getName();
            if (FP.empty(name))
                return false;

            if (!name.endsWith("xlog"))
                return false;

            if (FP.empty(channel))
                return name.startsWith("logs_");
            else
                return name.startsWith("logs-" + channel + "_");
        }
    };

    public final int versionCode;

    /**
     * Event registration comes before any early return, so the dynamic-config and login handlers
     * still run when reporting is disabled, on an emulator, or over the limit.
     */
    public CrashProxy(Context context, int code) {
        ArkUtils.register(this);
        versionCode = code;
        // The flag is read from the default Config, not from the crash-report config file. When it
        // is set, no handler or reporter is installed.
        if (isCrashHandleDisabled(context)) {
            KLog.warn("CrashProxy", " !!! Warning: crash handle is disabled by config !!!");
            return;
        }

        // An emulator returns before initialisation, so no crash is reported. Debuggable builds
        // also show a toast.
        if (SimulatorChecker.isSimulator()) {
            KLog.warn("CrashProxy", " !!! Warning: isSimulator, do not report crash !!!");
            if (ArkValue.debuggable())
                ToastUtil.showShortToast("您的设备被识别为模拟器，请尽快向张三反馈！");
            return;
        }

        // The limit comes from the config file that onDynamicConfig writes, so it reflects the
        // value received on an earlier run.
        final Config config = Config.getInstance(BaseApp.gContext, "crash_report_config");
        if (config != null) {
            crashLimit = config.getInt("hyadr_hiido_crash_limit", 5);
        }

        final int today_crash_cnt = CrashGuard.getTodayCrashCount();
        // Example: with limit 5 and today's count 5, reporting is skipped. The installed handler
        // wraps the default handler captured at this moment and forwards each thread and throwable
        // unchanged.
        if (today_crash_cnt >= crashLimit) {
            KLog.info("CrashProxy", String.format("!!! do NOT report Crash cause: crash count exceed limit! defaultLimit:%s / limit:%s / cur:%s", 5, crashLimit, today_crash_cnt));
            final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    defaultHandler.uncaughtException(t, e);
                }
            });
        } else {
            KLog.info("CrashProxy", String.format("DEBUG: crash cnt info : defaultLimit:%s / limit:%s / cur:%s", 5, crashLimit, today_crash_cnt));
            new StringBuilder().append("-- always useHiido! versionCode=").append(versionCode);
            try {
                initCrashReport(context);
            } catch (Throwable tr) {
                //do not let crash happened here
                KLog.error("CrashProxy", "initCrashReport E: " + tr, tr);
            }
            ArkUtils.register(this);
        }
    }

    /**
     * KLog is flushed to disk first so that log files passed in filePaths hold the latest lines.
     * Exceptions from the library are logged and swallowed.
     */
    public static void reportCustomError(String errorType, String errorMessage, String errorDetail, List<String> filePaths, boolean forceReport) {
        try {
            KLog.flushToDisk();
            CrashReport.reportCustomError(errorType, errorMessage, errorDetail, filePaths, forceReport);
        } catch (Exception e) {
            KLog.info("CrashProxy", "reportCustomError2, exception!!!   exception = %s", e.getMessage());
        }
    }

    /**
     * These static helpers take the instance explicitly and forward to its fields or methods. The
     * anonymous callbacks in initCrashReport call them with CrashProxy.this.
     */
    public static boolean shouldCollectWebViewInfo(CrashProxy proxy, boolean isNative) {
        return proxy.isWebViewInfoEnabled(isNative);
    }

    public static ICallBack getCallBack(CrashProxy proxy) {
        return proxy.callBack;
    }

    public static Map<String, String> getExtInfoMap(CrashProxy proxy) {
        return proxy.extInfoMap;
    }

    public static Map<String, String> getMemoryInfoMap(CrashProxy proxy) {
        return proxy.collectMemoryInfo();
    }

    public static Map<String, String> getMaxCpuThreadMap(CrashProxy proxy) {
        return proxy.collectMaxCpuThread();
    }

    public static boolean isAppForeGround(CrashProxy proxy) {
        return proxy.isForeGround;
    }

    public static int getOpenFdCount(CrashProxy proxy) {
        return proxy.countOpenFds();
    }

    public static void invokeCollectBasicInfo(CrashProxy proxy) {
        proxy.collectBasicInfo();
    }

    public static List<String> getUserLogs(CrashProxy proxy, int newestCount) {
        return proxy.getUserLogList(newestCount);
    }

    public static boolean isCrashHandleDisabled(final Context context) {
        Config config = Config.getInstance(context);
        return config.getBoolean("crash_handle_disabled", false);
    }

    public static void sendExtraInfo(Map<String, String> data) {
        CrashReport.putUserData(data);
    }

    /**
     * getTotalPss is in kilobytes and is scaled to bytes. For example, 150000 KB becomes
     * 153600000. The cast to long comes before the multiply, so it is done in long arithmetic. The
     * result is 0 for a null context, empty info, or any thrown error.
     */
    public static long getAppMemory(Context context) {
        long appMemory = 0;
        try {
            if (context != null) {
                ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
                Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                if (memInfo != null && memInfo.length > 0)
                    appMemory = (long) ArrayEx.getObject(memInfo, 0, null).getTotalPss() * 1024;
            }
        } catch (Throwable e) {
            KLog.warn("CrashProxy", "getAppMemory E:" + e, e);
        }
        return appMemory;
    }

    /**
     * Every element is followed by ", ", so [a, b] becomes "[a, b, ]". An empty collection gives
     * "[]" and null gives "null".
     */
    public static String collectionToString(Collection<?> collection) {
        if (collection == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        for (Object object : collection) {
            builder.append(object).append(", ");
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * The mode comes from dynamic config and defaults to 2. Mode 1 collects for every crash, mode
     * 2 only for native crashes, and any other value never.
     */
    public final boolean isWebViewInfoEnabled(boolean isNative) {
        int config = ServiceCenter.getService(IDynamicConfigModule.class).getInt("hyadr_collect_webview_info_type", 2);
        return ((config == 2) && isNative) || (config == 1);
    }

    /**
     * 拿到getprop信息，写入file
     */
    public final void updateSysPropInfo(final File file) {
        // Returns at once in the main process, so only other processes write the dump.
        if (Constant.isMainProcess()) {
            return;
        }
        // Runs on a background thread. Every failure inside, including a process launch error, is
        // caught and logged.
        KHandlerThread.runAsync(() -> {
            try {
                KLog.info("CrashProxy", "updateSysPropInfo start");
                final StringBuilder sb = new StringBuilder();
                final Process exec = Runtime.getRuntime().exec("getprop");
                // Stdout is read first, then stderr, into one shared buffer. Each loop stops once
                // the buffer holds 4 * 1024 * 1024 chars, so stderr is read only while there is
                // room left.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(exec.getInputStream()))) {
                    String line = "";
                    while ((line = br.readLine()) != null && sb.length() < 4 * 1024 * 1024) {
                        sb.append(line).append("\n");
                    }
                }
                try (BufferedReader br = new BufferedReader(new InputStreamReader(exec.getErrorStream()))) {
                    String line = "";
                    while ((line = br.readLine()) != null && sb.length() < 4 * 1024 * 1024) {
                        sb.append(line).append("\n");
                    }
                }
                // The timed waitFor exists only from API 26. Older versions wait with no bound.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //O及以上
                    exec.waitFor(10, TimeUnit.SECONDS);
                } else {
                    exec.waitFor();
                }
                // The file is replaced rather than appended: it is deleted, recreated, and then
                // written with the platform default charset.
                file.delete();
                file.createNewFile();
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(sb.toString().getBytes());
                }
                KLog.info("CrashProxy", "updateSysPropInfo done, size: f:%s / m:%s | of:%s,", file.length(), sb.length(), file);
                exec.destroy();
            } catch (Throwable tr) {
                KLog.info("CrashProxy", "updateSysPropInfo E: " + tr, tr);
            }
        });
    }

    public void uploadExtInfo(Map<String, String> infos) {
        sendExtraInfo(infos);
    }

    /**
     * Supplies the entries that replace extInfoMap's contents at crash time.
     */
    public interface ICallBack {
        public Map<String, String> getMapData();
    }

    /**
     * For each line, the first key that prefixes it wins, and its value is the second
     * whitespace-separated token, or "null" if there is none. For example, "VmSize:   123456 kB"
     * splits into ["VmSize:", "123456", "kB"], giving "123456". Reading stops once every key has a
     * value. Errors are logged and the partial map is returned.
     */
    public final Map<String, String> readNodeInfo(String path, String[] keys) {
        Map<String, String> info = new HashMap<>();

        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader(path);
            br = new BufferedReader(fr, 8 * 1024);

            String line;
            String[] rst;
            while ((line = br.readLine()) != null && (keys == null ? true : info.size() != keys.length)) {
                for (String k : keys) {
                    if (line.startsWith(k)) {
                        rst = line.split("\\s+");
                        MapEx.put(info, k, ArrayEx.getString(rst, 1, "null"));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            KLog.error("CrashProxy", "catNodeInfo", e);
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                KLog.error("CrashProxy", "catNodeInfo close error", e);
            }
        }

        return info;
    }

    /**
     * Example: "abc" becomes "abc_test", while "abc_test", null and empty values are returned
     * unchanged. Because it is idempotent, the two calls in initCrashReport add the suffix only
     * once.
     */
    public final String appendTestSuffix(String oid) {
        if (!TextUtils.isEmpty(oid) && !oid.endsWith("_test")) {
            return oid + "_test";
        }
        return oid;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.AppForeGround event) {
        isForeGround = event.isForeGround;
        KLog.info("CrashProxy", "onAppGround isAppForeGround=%b", isForeGround);
    }

    /**
     * Stores the values instead of applying them. The report-target flag is read by
     * initCrashReport and the limit by the constructor, so both take effect at the next startup. A
     * missing value falls back to true or 5.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfig(DynamicConfigResult event) {
        if (event == null) {
            return;
        }
        boolean isReportToHuya = event.getBoolean("is_report_to_huya_crash", true);
        KLog.info("CrashProxy", "onDynamicConfig, isReportToHuya=%s", isReportToHuya);
        Config.getInstance(BaseApp.gContext, "crash_report_config").setBoolean("is_report_to_huya_crash", isReportToHuya);
        int crashReportCntLimit = event.getInt("hyadr_hiido_crash_limit", 5);
        KLog.info("CrashProxy", "onDynamicConfig, crashReportCntLimit=%s", crashReportCntLimit);
        Config.getInstance(BaseApp.gContext, "crash_report_config").setInt("hyadr_hiido_crash_limit", crashReportCntLimit);
    }

    @Subscribe
    public void onLoginSuccess(EventLogin.LoginSuccess event) {
        if (event.loginInfo != null) {
            Map<String, String> userData = new HashMap<>();
            MapEx.put(userData, "kiwi_uid", String.valueOf(event.loginInfo.uid));
            uploadExtInfo(userData);
        }
    }

    /**
     * Runs top for this process's threads sorted by descending CPU, for one iteration capped at
     * one line, and keeps the first output line containing "u0_a". From the split line, the
     * fourth-from-last token becomes maxCPU and the last becomes maxCPUThread. For example, a line
     * ending "12.5 0.8 0:01.23 RenderThread" gives 12.5 and RenderThread.
     */
    public final Map<String, String> collectMaxCpuThread() {
        Map<String, String> maxCpuMap = new HashMap<>();
        Process pro = null;

        try {
            List<String> list = new ArrayList<>();
            ListEx.add(list, "top");
            ListEx.add(list, "-H");
            ListEx.add(list, "-p");
            ListEx.add(list, String.valueOf(android.os.Process.myPid()));
            ListEx.add(list, "-k");
            ListEx.add(list, "-%CPU");
            ListEx.add(list, "-n");
            ListEx.add(list, "1");
            ListEx.add(list, "-m");
            ListEx.add(list, "1");

            String[] cmdarr = ListEx.toArray(list, new String[list.size()], new String[1]);
            pro = Runtime.getRuntime().exec(cmdarr);
            BufferedReader in = new BufferedReader(new InputStreamReader(pro.getInputStream()), 1024);
            String line = null;
            String[] rst = null;

            // If no line matches, line ends as null and the map stays empty.
            while ((line = in.readLine()) != null) {
                if (!line.contains("u0_a")) {
                    continue;
                }
                KLog.info("CrashProxy", "MaxCpuThread line = %s", line);
                break;
            }
            in.close();

            // Stderr is drained only after stdout and is only logged, never stored in the map.
            BufferedReader error = new BufferedReader(new InputStreamReader(pro.getErrorStream()), 1024);
            if (line != null) {
                rst = line.split("\\s+");
                if (rst.length > 3) {
                    maxCpuMap.put("maxCPU", ArrayEx.getString(rst, rst.length - 4, "null"));
                    maxCpuMap.put("maxCPUThread", ArrayEx.getString(rst, rst.length - 1, "null"));
                }
            }

            while ((line = error.readLine()) != null) {
                KLog.info("CrashProxy", "error=%s", line);
            }
            error.close();
        } catch (Exception e) {
            KLog.error("CrashProxy", e);
        } finally {
            // The top process is destroyed in every case, including after an exception.
            if (pro != null) {
                pro.destroy();
            }
        }

        return maxCpuMap;
    }

    /**
     * Size values are in MB. If getMemoryInfo throws, ami keeps its default zero fields, so
     * totalRAM, availRAM and the threshold report "0". For example, totalMem 4294967296 becomes
     * "4096".
     */
    public final Map<String, String> collectMemoryInfo() {
        Map<String, String> memInfo = new HashMap<>();
        ActivityManager.MemoryInfo ami = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) BaseApp.gContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            try {
                am.getMemoryInfo(ami);
            } catch (Exception e) {
                KLog.error("CrashProxy", "AMS getMemoryInfo error:", e);
            }
        }

        if (am != null) {
            MapEx.put(memInfo, "largeHeapSize", String.valueOf(am.getLargeMemoryClass()));
        }

        MapEx.put(memInfo, "totalRAM", String.valueOf(ami.totalMem / 1024 / 1024));
        MapEx.put(memInfo, "availRAM", String.valueOf(ami.availMem / 1024 / 1024));
        MapEx.put(memInfo, "homeAppThreshold", String.valueOf((ami.threshold / 1024 / 1024)));
        MapEx.put(memInfo, "isLowMemory", String.valueOf(ami.lowMemory));

        // Both values are converted to KB before subtracting, then divided again to get MB. For
        // example, 64 MiB total and 16 MiB free give 65536 - 16384 = 49152 KB, which is "48".
        long dalvikUse = Runtime.getRuntime().totalMemory() / 1024 - Runtime.getRuntime().freeMemory() / 1024;
        MapEx.put(memInfo, "dalvikAllocated", String.valueOf(dalvikUse / 1024));

        MapEx.put(memInfo, "Pss", String.valueOf(getAppMemory(BaseApp.gContext) / 1024 / 1024)); //proportional set size

        final String[] keys = {"VmSize:", "Threads:"}; //虚拟内存大小、线程数
        Map<String, String> stat = readNodeInfo(String.format("/proc/%d/status", android.os.Process.myPid()), keys);
        // Vss and Threads are added only when both keys were read and neither value is "null".
        // VmSize is in kB, so "2097152" becomes "2048" MB.
        if (stat.size() == 2 && MapEx.keySet(stat).containsAll(Arrays.asList(keys)) && !MapEx.containsValue(stat, "null")) {
            MapEx.put(memInfo, "Vss", String.valueOf(Long.valueOf(MapEx.getOrDefault(stat, "VmSize:", "0")) / 1024));
            MapEx.put(memInfo, "Threads", MapEx.getOrDefault(stat, "Threads:", "null"));
        }

        return memInfo;
    }

    /**
     * A negative count is clamped to 0, which yields an empty array. Null is returned when the log
     * directory is unknown or cannot be listed. For example, five matching files with count 2
     * return the two most recently modified.
     */
    public final File[] getNewestLogFiles(int newestCount) {
        if (newestCount <= 0) {
            newestCount = 0;
        }
        String XLOG_DIR = com.dallevex.mtp.logwrapper.KLog.getLogDirectory();
        if (XLOG_DIR == null) {
            return null;
        }
        File[] files = new File(XLOG_DIR).listFiles(xlogFileFilter);
        if (files == null) {
            return null;
        }
        Arrays.sort(files, fileTimeComparator);
        if (files.length > newestCount) {
            return Arrays.copyOf(files, newestCount);
        }
        return files;
    }

    /**
     * Null input gives an empty list, and null entries are skipped, so the result never contains
     * nulls.
     */
    public final List<String> toPathList(File[] files) {
        if (files == null) {
            return new ArrayList<>(0);
        }
        List<String> list = new ArrayList<>(files.length);
        for (final File file : files) {
            if (file != null && !FP.empty(file.getAbsolutePath())) {
                ListEx.add(list, file.getAbsolutePath());
            }
        }
        return list;
    }

    @NotNull
    public final List<String> getUserLogList(int newestCount) {
        File[] recentXlogArray = getNewestLogFiles(newestCount);
        KLog.verbose("CrashProxy", "userLogList append xxxx11 recentXlogArray: " + (recentXlogArray == null ? "null" : recentXlogArray.length));
        List<String> recentXlogList = toPathList(recentXlogArray);
        KLog.verbose("CrashProxy", "userLogList append xxxx22 getNewestLogFiles: " + collectionToString(recentXlogList));
        return recentXlogList;
    }

    public final String getPropFilePath(Context context) {
        // The dump is placed as getprop.txt at the root of the app's external files directory.
        return context.getExternalFilesDir("").getAbsolutePath() + File.separator + "getprop.txt";
    }

    /**
     * Returns the number of entries under this process's /proc fd directory, or -1 when that path
     * is not a directory.
     */
    public final int countOpenFds() {
        File dir = new File(String.format("/proc/%d/fd", android.os.Process.myPid()));
        if (dir.isDirectory()) {
            return dir.list().length;
        } else {
            return -1;
        }
    }

    /**
     * Runs on the background thread after pending crashes are uploaded. The uid and guid are added
     * only when the environment is 1, the same check that decides the app-id test suffix. Any
     * exception drops the whole upload.
     */
    public final void collectBasicInfo() {
        try {
            Map<String, String> userData = new HashMap<>();
            MapEx.put(userData, "version_code", String.valueOf(versionCode));
            MapEx.put(userData, "today_crash_count", String.valueOf(CrashGuard.getTodayCrashCount()));
            if (1 == Constant.getEnv()) {
                MapEx.put(userData, "kiwi_uid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
                MapEx.put(userData, "guid", String.valueOf(WupHelper.getGuid()));
            }
            if (!TextUtils.isEmpty(android.os.Build.DISPLAY)) {
                userData.put("os_version", android.os.Build.DISPLAY);
            }
            uploadExtInfo(userData);
        } catch (Exception ignore) {
        }
    }

    /**
     * 初始化崩溃上报组件
     */
    public final void initCrashReport(Context context) {
        // Debuggable builds get a "-SNAPSHOT" version. A snapshot version or an environment other
        // than 1 then adds "_test" to the app id. For example, version "9.1.0" in a debuggable
        // build becomes "9.1.0-SNAPSHOT", and the id "X" becomes "X_test".
        String appVersion = VersionUtil.getLocalName(context.getApplicationContext());
        if (ArkValue.debuggable()) {
            appVersion = appVersion + "-SNAPSHOT";
        }

        String bugId = ResourceUtils.getMetaValue(ArkValue.gContext, "YY_TOKEN_CRASH");
        boolean isSnap = !TextUtils.isEmpty(appVersion) && appVersion.endsWith("-SNAPSHOT");
        if (isSnap) {
            bugId = appendTestSuffix(bugId);
        }

        if (1 != Constant.getEnv()) {
            bugId = appendTestSuffix(bugId);
        }

        KLog.info("CrashProxy", "-- appVersion%s, versionCode:%s | app_id: %s", appVersion, versionCode, bugId);

        Config config = Config.getInstance(BaseApp.gContext, "crash_report_config");
        // The flag is the one stored by onDynamicConfig and defaults to true. Its negation is
        // passed as the last init argument.
        boolean isReportToHuya = config.getBoolean("is_report_to_huya_crash", true);
        CrashReport.init(context.getApplicationContext(), bugId, ArkValue.channelName(), !isReportToHuya);
        CrashReport.setDebugMode(false);
        if (ArkValue.isSnapshot()) {
            ToastUtil.showShortToast("isReportHyCrashUrl: " + isReportToHuya);
        }

        CrashReport.setAppVersion(appVersion);

        if (1 == Constant.getEnv()) {
            CrashReport.setUserId(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid());
        }

        // The callback logs context first, then flushes the logs, then builds and uploads the
        // extra-info map, so the uploaded logs and data describe the crashing state.
        CrashReport.setCrashCallback(new CrashReport.CrashCallbackV2() {
            @Override
            public void onCrash(String id, boolean isNative, String path, boolean force2Debug) {
                // The WebView crash message is logged and flushed before anything else, depending
                // on the collection mode.
                if (shouldCollectWebViewInfo(CrashProxy.this, isNative)) {
                    KLog.info("X5CrashMsg", WebView.getCrashExtraMessage(BaseApp.gContext));
                    KLog.flushToDisk();
                }
                KLog.error("CrashProxy", "crash occur! crashId = %s , native = %b , path of dmp = %s, thread name = %s, isForceReport2Debug=%s", id, isNative, path,
                        Thread.currentThread().getName(), force2Debug);
                if (getCallBack(CrashProxy.this) != null) {
                    // The map is cleared before refilling so entries from an earlier crash in this
                    // process are not carried over.
                    MapEx.clear(getExtInfoMap(CrashProxy.this));
                    MapEx.putAll(getExtInfoMap(CrashProxy.this), getCallBack(CrashProxy.this).getMapData());
                    KLog.info("CrashProxy", "addExtInfo Callback getMapData");
                }
                // Stack, fd and open-file dumps are skipped when force2Debug is true.
                if (!force2Debug) {
                    BaseApp.gStack.printStack();
                    CrashInfo.logAllThreadStacks();
                    CrashInfo.logFdCount();
                    CrashInfo.logMaxOpenFiles();
                }
                // Native crashes also list processes, record the crash with CrashGuard, and set a
                // flag in the default Config.
                if (isNative) {
                    KLog.info(this, "native crash occur");
                    CrashInfo.logProcessList();
                    CrashGuard.onNativeCrash();
                    Config.getInstance(BaseApp.gContext).setBoolean("need_report_breakpad", true);
                }
                // This flush comes after the native-crash logging so those lines also reach disk.
                if (!force2Debug) {
                    KLogMgr.flushToDisk();
                }
                // The event is written and flushed whether or not force2Debug is set.
                KELog.event("Crash",
                        String.format("id:%s, isNative:%s, isForce2Debug:%s", id, isNative, force2Debug), true);
                KELog.flush();

                if (getCallBack(CrashProxy.this) != null) {
                    MapEx.putAll(getExtInfoMap(CrashProxy.this), getMemoryInfoMap(CrashProxy.this));
                    // The top-based thread info is collected only on API 28 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        MapEx.putAll(getExtInfoMap(CrashProxy.this), getMaxCpuThreadMap(CrashProxy.this));
                        KLog.info("CrashProxy", "addExtInfo getMaxCpuThread");
                    }
                    MapEx.put(getExtInfoMap(CrashProxy.this), "isForeGround", isAppForeGround(CrashProxy.this) ? "1" : "0");
                    MapEx.put(getExtInfoMap(CrashProxy.this), "fdCount", String.valueOf(getOpenFdCount(CrashProxy.this)));
                    MapEx.put(getExtInfoMap(CrashProxy.this), "is64bit", String.valueOf(KELog.currentIs64bitProcess(BaseApp.gContext)));
                    uploadExtInfo(getExtInfoMap(CrashProxy.this));
                    KLog.info("CrashProxy", "addExtInfo mExtInfoMap");
                }
            }
        });

        // Runs after the callback is installed: pending crashes are uploaded first, then basic
        // info is sent.
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                CrashReport.uploadPendingCrashes(context.getApplicationContext());
                invokeCollectBasicInfo(CrashProxy.this);
            }
        });
        // The path is handed to the library immediately, even though the dump runs asynchronously
        // and is skipped in the main process.
        String filePath = getPropFilePath(context);
        updateSysPropInfo(new File(filePath));
        CrashReport.setSysPropFilePath(filePath);

        // Supplies the two newest xlogs, then the events log and its backup, then the logcat
        // files while logcat is enabled.
        CrashReport.setUserLogs(new CrashReport.UserLogs() {
            @Override
            public List<String> getUserLogFiles() {
                List<String> userLogList = new ArrayList<>();
                // Failures while listing xlogs are caught so the events and logcat files are still
                // attached.
                try {
                    final int latestUserLogCount = 2;
                    List<String> recentXlogList = getUserLogs(CrashProxy.this, latestUserLogCount);
                    if (recentXlogList != null) {
                        ListEx.addAll(userLogList, recentXlogList, false);
                    }
                } catch (Throwable tr) {
                    KLog.error("CrashProxy", "userLogList append recentXlogList E: " + tr, tr);
                }

                // Flushed before the paths are returned so the events file holds current content.
                KELog.flush();
                String eventsLogFile = KELog.getEventsLogFile();
                String eventsBakLogFile = KELog.getEventsBakLogFile();

                if (!TextUtils.isEmpty(eventsLogFile)) {
                    ListEx.add(userLogList, eventsLogFile);
                }
                if (!TextUtils.isEmpty(eventsBakLogFile)) {
                    ListEx.add(userLogList, eventsBakLogFile);
                }
                KLog.info("CrashProxy", "userLogList append eventsLogFile: " + eventsLogFile);
                KLog.info("CrashProxy", "userLogList append eventsBakLogFile: " + eventsBakLogFile);

                // Logcat paths are added only while logcat is enabled and only when they are
                // non-empty. Both branches return the same list.
                if (LogcatMgr.logcatEnabled) {
                    String logFilePath = LogcatMgr.buildLogFilePath();
                    String mmapFilePath = LogcatMgr.buildMmapFilePath();
                    if (logFilePath != null && !logFilePath.isEmpty()) {
                        ListEx.add(userLogList, logFilePath);
                    }
                    if (mmapFilePath != null && !mmapFilePath.isEmpty()) {
                        ListEx.add(userLogList, mmapFilePath);
                    }
                } else {
                    KLog.info("CrashProxy", "LogcatMgr, disable logcat!");
                    return userLogList;
                }

                return userLogList;
            }
        });
    }

    public interface ErrorType {
    }
}
