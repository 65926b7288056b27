/*
 * Gathers the app's log files into one zip under the log directory, and trims the set when the zip
 * grows past a size limit. The sources are the log directory, renamed xlogs, event logs, dump
 * files and logcat output. buildLogZip drives the flow: it flushes pending log output, asks
 * collectLogFiles for a priority-ordered list, removes duplicates, then calls zipLogFiles. If the
 * zip is too big, selectFilesUnderLimit reads the compressed entry sizes back and keeps the
 * leading files that fit, and zipLogFiles runs again at the same path. So the order built in
 * collectLogFiles decides which files survive the trimming.
 */
package com.duowan.base.uploadLog;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.logcat.LogcatMgr;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LogHelper {
    private static final String TAG = "LogHelper";
    /**
     * Fixed log file names that a directory scan would not pick up; collectLogFiles adds each
     * non-empty one under the log directory whether or not it exists.
     */
    public static final String[] logFileNames;
    /**
     * Each category is matched by filterLogsByTime as the substring "logs-" plus the category
     * name.
     */
    public static final String[] logCategories;
    static {
        // The first name comes from KLogMgr when the class is initialised, so it is fixed for the
        // rest of the process.
        logFileNames = new String[]{KLogMgr.getFullUELogName(), "hytafmgr.txt", "patch-logs.xlog", "pushsvc_log.txt"};
        logCategories = new String[]{
                "sync",
                "pushservice",
                "patch",
                "cloudpatch",
                "loaddex",
                "download",
                "dummy"
        };
    }

    //region 日志文件名过滤器
    //匹配某些日志文件
    @NonNull
    public static final FilenameFilter logFileFilter = new RenamedLogFilenameFilter().withPrefix("hysdkmedia-trans.txt");

    /**
     * Name filter whose criteria are all optional. A null or empty prefix, a null suffix and an
     * exactLength of 0 each leave that check out, so a filter with nothing set accepts every name.
     */
    public static class RenamedLogFilenameFilter implements FilenameFilter {
        public String prefix = null;
        public String suffix = null;
        public int exactLength = 0;

        /**
         * Returns the same instance so the filter can be configured in one expression, as
         * logFileFilter does.
         */
        public RenamedLogFilenameFilter withPrefix(String s) {
            prefix = s;
            return this;
        }

        @Override
        public boolean accept(File file, String s) {
            // Starts from true and ANDs in each active check, so a name is accepted only when
            // every configured criterion holds.
            boolean ok = true;
            if (prefix != null && prefix.length() > 0) {
                ok = ok & s.startsWith(prefix);
            }
            if (suffix != null && prefix.length() > 0) {
                ok = ok & s.endsWith(suffix);
            }
            if (exactLength > 0) {
                ok = ok & (s.length() == exactLength);
            }

            return ok;
        }
    }
    //endregion

    /**
     * 将日志文件压缩为 zip 文件
     */
    public static File zipLogFiles(List<File> filelist, String fbId) {
        // An empty list yields null and no zip file is created; callers treat null as "no zip".
        if (filelist.size() <= 0) {
            return null;
        }

        // One shared 1 KB buffer is reused for copying every input file.
        byte[] buf = new byte[1024];
        try {
            // With an empty fbId the zip is just logsZip.zip in the log directory; otherwise it is
            // fbId_logsZip.zip, the same path getZipPath builds.
            String prefix = (TextUtils.isEmpty(fbId) ? "" : fbId + "_");
            String zipFilePath = getLogDir() + File.separator
                    + prefix + "logsZip.zip";
            KLog.debug(TAG, "zipPath = " + zipFilePath);

            File zipFile = new File(zipFilePath);
            // Any earlier zip at this path is removed first, so the second pass in buildLogZip
            // overwrites the first zip rather than adding to it.
            if (zipFile.exists()) {
                zipFile.delete();
            }
            zipFile.createNewFile();

            try (FileOutputStream fileOutputStream = new FileOutputStream(zipFilePath);
                 ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
                for (File file : filelist) {
                    // Missing files are skipped silently, so collectLogFiles may list paths that
                    // do not exist.
                    if (file == null || !file.exists()) {
                        continue;
                    }

                    // Entries carry only the file name, not the directory. A second file with the
                    // same name makes putNextEntry throw a ZipException, which the outer catch
                    // turns into a null result. selectFilesUnderLimit relies on these names to map
                    // entries back to files.
                    ZipEntry zipEntry = new ZipEntry(file.getName());
                    // putNextEntry closes the previous entry by itself, which is why closeEntry is
                    // called only once, after the loop.
                    zipOutputStream.putNextEntry(zipEntry);
                    FileInputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(file);
                        int len;
                        while ((len = inputStream.read(buf)) > 0) {
                            zipOutputStream.write(buf, 0, len);
                        }
                    } catch (FileNotFoundException e) {
                        KLog.error(TAG, "compress logs file not found");
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            KLog.error(TAG, "compress logs file error = " + e.getMessage());
                        }
                    }
                }
                zipOutputStream.closeEntry();
                zipOutputStream.close();
            }

            return zipFile;

        } catch (Exception e) {
            KLog.error(TAG, "compress logs file error = " + e.getMessage());
        }

        return null;
    }

    @NotNull
    public static List<File> selectFilesUnderLimit(File zipLogFile, long size, List<File> oldFileList) {
        List<File> fileList = new ArrayList<>();
        if (oldFileList == null) {
            return fileList;
        }

        // Entries are looked up by bare file name; when two files share a name, only the first one
        // in the list is kept.
        ArrayMap<String, File> oldFileMap = new ArrayMap<>(oldFileList.size());
        for (File file : oldFileList) {
            String name = file.getName();
            if (!oldFileMap.containsKey(name)) {
                oldFileMap.put(name, file);
            }
        }

        //检查压缩临界值
        //压缩后不能超过总大小
        long maxNegativeError = 204800L;
        if (0.01 * size >= maxNegativeError) {
            maxNegativeError = (long) (0.01 * size);
        }

        try (ZipFile zipFile = new ZipFile(zipLogFile)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            long sumReal = 0;
            //遍历每项成员进行分析
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String entryName = zipEntry.getName();
                long fixedSize = zipEntry.getCompressedSize();
                // The entry is counted before the test, so the entry that reaches the threshold is
                // itself left out, along with every entry after it.
                sumReal += fixedSize;

                if (sumReal >= (size - maxNegativeError)) {
                    break;
                }
                File file = oldFileMap.get(entryName);
                if (file != null) {
                    ListEx.add(fileList, file);
                }
            }
        } catch (Exception e) {
            // 出错时返回已选出的文件
        }

        return fileList;
    }

    public static void printFileList(String flag, List<File> fileList) {
        // Does nothing outside debuggable builds.
        if (!ArkValue.debuggable()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[\n");
        if (fileList == null) {
            sb.append("NULL!").append("\n");
        } else {
            for (File file : fileList) {
                sb.append(file).append("\n");
            }
        }
        sb.append("]\n");
    }

    public static void printZipDetails(File zipFile, String flag) {
        if (!ArkValue.debuggable()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[\n");
        if (zipFile == null) {
            sb.append("NULL!").append("\n");
        } else {
            try (ZipFile zipFileCopy = new ZipFile(zipFile)) {
                Enumeration<? extends ZipEntry> entries = zipFileCopy.entries();
                //遍历每项成员进行分析
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    String entryName = zipEntry.getName();
                    long fixedSize = zipEntry.getSize();
                    long fixedFinalSize = zipEntry.getCompressedSize();

                    // The ratio is compressed size over uncompressed size, computed as a double,
                    // so a zero-length entry gives NaN or Infinity instead of throwing.
                    sb.append(entryName).append(",\t").append(fixedSize).append(",\t").append(fixedFinalSize).append(",\t").append(fixedFinalSize / (fixedSize * 1.0)).append(",\t");
                    sb.append("\n");
                }

            } catch (Exception e) {
                // 读取失败时忽略
            }
        }
        sb.append("]\n");
    }

    /**
     * 消除重复的文件（按绝对路径判断）
     *
     * @param rawFileList 原始的所有日志文件
     * @return 消除重复的文件列表
     */
    public static List<File> removeDuplicateFiles(List<File> rawFileList) {
        if (rawFileList == null) {
            return new ArrayList<File>(0);
        }

        List<String> pathList = new ArrayList<>(rawFileList.size());
        List<File> newFileList = new ArrayList<File>(rawFileList.size());
        Iterator<File> iterator = rawFileList.iterator();

        while (iterator.hasNext()) {
            File file = iterator.next();
            if (file == null) {
                KLog.debug(TAG, "WTF: filterDuplicateItem, get null item!!!");
            } else {
                String path = file.getAbsolutePath();
                if (!ListEx.contains(pathList, path)) {
                    ListEx.add(pathList, path);
                    ListEx.add(newFileList, file);
                } else {
                    KLog.debug(TAG, "filterDuplicateItem, get duplicate file: %s", file);
                }
            }
        }

        return newFileList;
    }

    public static String dumpLogcat(String savePath, String tag) {
        // savePath is appended to the crash directory with no separator between them, and the file
        // gets a .syslog suffix.
        String tmpSavePath = getCrashLogDir(BaseApp.gContext) + savePath + ".syslog";
        try {
            File tmpOutPutFile = new File(tmpSavePath);
            boolean createNewOk = false;
            // An existing file is kept, and writeLogLine opens it in append mode, so repeated
            // dumps to the same path accumulate.
            if (!tmpOutPutFile.exists()) {
                createNewOk = tmpOutPutFile.createNewFile();
            }
            KLog.info(TAG, "generateCrashLog, outPath:%s, createNewOk:%s, exits:%s", tmpSavePath, createNewOk, tmpOutPutFile.exists());

            List<String> logCommands = new ArrayList<>();
            {
                ListEx.add(logCommands, "logcat");
                ListEx.add(logCommands, "-v");
                ListEx.add(logCommands, "threadtime");
                ListEx.add(logCommands, "-t");
                ListEx.add(logCommands, "1000");//获取的log的最新1000条记录
                ListEx.add(logCommands, "-d");//只dump当前log, 不会实时监听log
                ListEx.add(logCommands, "*:D");
            }
            // The third argument of ListEx.toArray is a fallback array passed alongside the sized
            // target array.
            String[] mainLogcat = ListEx.toArray(logCommands, new String[logCommands.size()], new String[]{});

            // The arguments are passed as an array, so no shell parses them. With -d, logcat exits
            // after dumping, so the read loop ends when the stream closes.
            Process process = Runtime.getRuntime().exec(mainLogcat);
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 1024);
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                // Each line reopens and closes the output file and gets its own timestamp and tag
                // prefix.
                writeLogLine(tag, line, false, tmpSavePath);
            }
            bufferedReader.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The path is returned even when the dump failed, so the file may be empty or missing.
        return tmpSavePath;
    }

    /**
     * Builds the candidate list in priority order, because selectFilesUnderLimit later keeps only
     * a prefix of it. The list may hold duplicates and paths that do not exist; buildLogZip
     * removes duplicates and zipLogFiles skips missing files.
     */
    public static List<File> collectLogFiles(boolean requireDayLog, String sysLogPath, long logBeginTime, long logEndTime) {
        List<File> allNeedLogs = new ArrayList<File>();

        String logDirPath = getLogDir();

        //默认打包最近的xlog
        //最新的xlog
        File latestXLog = getLatestXLogFile();
        if (latestXLog != null) {
            ListEx.add(allNeedLogs, latestXLog);
        } //endof if: 最新的xlog

        //时间范围内最新的xlog
        List<File> logFilesStamp = getXLogFilesInRange(logBeginTime, logEndTime);
        if (!FP.empty(logFilesStamp)) {
            // Only the first in-range xlog is added here; the rest wait until after today's logs,
            // further down the priority order.
            File firstLogFileInDay = ListEx.get(logFilesStamp, 0, null);
            if (firstLogFileInDay != null) {
                ListEx.add(allNeedLogs, firstLogFileInDay);
            }
        }

        //加入事件日志
        try {
            File folderFile = BaseApp.gContext.getExternalFilesDir("");
            if (folderFile == null) {
                // Fallback used when getExternalFilesDir returns null.
                folderFile = new File("/storage/emulated/0/Android/data/com.duowan.kiwi/files");
            }
            String logLogsPath = folderFile.getAbsolutePath()
                    + File.separator + "kiwi_events.log";
            // The .bak copy of the event log is queued right after the current file.
            String logLogsLastPath = logLogsPath + ".bak";
            ListEx.add(allNeedLogs, new File(logLogsPath));
            ListEx.add(allNeedLogs, new File(logLogsLastPath));
        } catch (Throwable ex) {
            KLog.warn(TAG, "collect kelog E: " + ex, ex);
        }

        if (!FP.empty(sysLogPath)) {
            ListEx.add(allNeedLogs, new File(sysLogPath));
        }

        //加入日志列表中集中重要日志文件
        ArrayList<File> logFiles = listLogFiles(logDirPath);
        if (logFiles != null) {
            for (File dt : logFiles) {
                // listLogFiles returns files newest first, and this time test keeps both bounds
                // inclusive.
                if (dt.lastModified() >= logBeginTime
                        && dt.lastModified() <= logEndTime) {
                    ListEx.add(allNeedLogs, dt);
                }
            }
        }

        //加入不会被文件扫描出的固定日志文件
        if (logFileNames != null) {
            for (String fName : logFileNames) {
                if (FP.empty(fName)) {
                    continue;
                }
                String fPath = String.format("%s/%s", logDirPath, fName);
                ListEx.add(allNeedLogs, new File(fPath));
            }
        }

        File dirFiles = new File(logDirPath);
        // listFiles returns null if the directory is missing or unreadable; the filter helpers
        // below check for null and return empty lists.
        File[] allDirFiles = dirFiles.listFiles();

        //加入今天的日志
        if (requireDayLog) {
            List<File> todayFiles = filterTodayLogs(allDirFiles);
            ListEx.addAll(allNeedLogs, todayFiles, false);
        }

        //加入时间范围内其余的xlog
        if (!FP.empty(logFilesStamp) && logFilesStamp.size() >= 2) {
            int stampSize = logFilesStamp.size();
            for (int i = 1; i < stampSize; ++i) {
                File dt = ListEx.get(logFilesStamp, i, null);
                if (dt != null) {
                    ListEx.add(allNeedLogs, dt);
                }
            }
        }

        //加入dump文件
        List<File> fileDumps = filterDumpFiles(allDirFiles);
        if (!FP.empty(fileDumps)) {
            ListEx.addAll(allNeedLogs, fileDumps, false);
        }

        if (LogcatMgr.logcatEnabled) {
            String getLogcatPath = LogcatMgr.buildLogFilePath();
            String getMmapFilePath = LogcatMgr.buildMmapFilePath();
            if (getLogcatPath != null && !getLogcatPath.isEmpty()) {
                ListEx.add(allNeedLogs, new File(getLogcatPath));
            }
            if (getMmapFilePath != null && !getMmapFilePath.isEmpty()) {
                ListEx.add(allNeedLogs, new File(getMmapFilePath));
            }
            KLog.info(TAG, "LogcatMgr, getLogcatPath:" + getLogcatPath);
            KLog.info(TAG, "LogcatMgr, getMmapFilePath:" + getMmapFilePath);

        } else {
            KLog.info(TAG, "LogcatMgr, disable logcat!");

        }

        //把指定时间段的日志加入结果中
        List<File> logsByTime = filterLogsByTime(allDirFiles, logBeginTime, logEndTime);
        if (!FP.empty(logsByTime)) {
            ListEx.addAll(allNeedLogs, logsByTime, false);
        }

        return allNeedLogs;
    }

    /**
     * A file is added once for each category whose "logs-" plus category substring its name
     * contains, and only if it is a regular file modified within [begin, end].
     */
    public static List<File> filterLogsByTime(File[] allDirFiles, long begin, long end) {
        List<File> fileList = new ArrayList<>(0);
        if (allDirFiles == null) {
            return fileList;
        }
        for (File item : allDirFiles) {
            for (String pre : logCategories) {
                boolean accept = item.isFile()
                        && item.getName().contains("logs-" + pre)
                        //区间：包含两边
                        && (item.lastModified() >= begin
                        && item.lastModified() <= end);

                if (accept) {
                    ListEx.add(fileList, item);
                }
            }
        }

        return fileList;
    }

    /**
     * Built from today's date in the default locale and timezone, formatted MM-dd. It matches
     * names starting with "logs" or a word-and-dash name ending in .txt, followed by -MM-dd,
     * anything, and then .bak or .xlog at the end.
     */
    public static Pattern dailyLogPattern() {
        SimpleDateFormat sdfT = new SimpleDateFormat("MM-dd");
        String timeStamp = sdfT.format(new Date());

        String strPattern = String.format("((logs)|([\\w-]*\\.txt))-%s.*((\\.bak)|(\\.xlog))$", timeStamp);
        Pattern pattern = Pattern.compile(strPattern);
        return pattern;
    }

    //把今天的日志文件加入结果中
    public static List<File> filterTodayLogs(File[] allDirFiles) {
        List<File> fileListTodays = new ArrayList<>(0);
        if (FP.empty(allDirFiles)) {
            return fileListTodays;
        }

        Pattern pattern = dailyLogPattern();
        if (pattern == null) {
            return fileListTodays;
        }

        for (File item : allDirFiles) {
            // matches() requires the whole file name to fit the pattern, not just a part of it.
            Matcher m2 = pattern.matcher(item.getName());
            boolean ok = m2.matches();
            if (ok) {
                ListEx.add(fileListTodays, item);
            }
        }

        return fileListTodays;
    }

    public static List<File> filterDumpFiles(File[] allDirFiles) {
        List<File> fileListTodays = new ArrayList<>(0);
        if (allDirFiles == null) {
            return fileListTodays;
        }
        for (File item : allDirFiles) {
            // Any regular file whose name contains ".dmp" anywhere counts as a dump.
            boolean accept = item.isFile() && item.getName().contains(".dmp");
            if (accept) {
                ListEx.add(fileListTodays, item);
            }
        }

        return fileListTodays;
    }

    public static String getCrashLogDir(Context context) {
        String path = null;
        try {
            // The crash directory is <external storage>/<package name>/crash. If an exception is
            // thrown, the app's cache directory is used instead.
            path = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + File.separator + "crash";
            if (path != null && path.length() > 0) {
                return path;
            } else {
                path = context.getExternalFilesDir("").getAbsolutePath();
                if (path != null && path.length() > 0) {
                    return path;
                } else {
                    path = context.getFilesDir().getAbsolutePath();
                    return path;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            path = context.getCacheDir().getAbsolutePath();
            return path;
        }
    }

    /**
     * A descending value other than zero sorts the newest modification time first; the default 0
     * sorts the oldest first.
     */
    public static class LogFileComparator implements Comparator<File> {

        public int descending;

        @Override
        public int compare(File src, File dest) {
            if (descending != 0) {
                if (src.lastModified() > dest.lastModified()) {
                    return -1;
                } else if (src.lastModified() == dest.lastModified()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                if (src.lastModified() < dest.lastModified()) {
                    return -1;
                } else if (src.lastModified() == dest.lastModified()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
    }

    /**
     * Returns the zip file, or null when there was nothing to zip or any step threw. The size
     * argument is the byte limit for the zip.
     */
    public static File buildLogZip(String fbId, boolean requireDayLog, String sysLogPath, long logBeginTime, long logEndTime, long size) {

        try {
            KLog.info(TAG, "fbId:%s | requireDayLog:%s | sysLogPath:%s | logBeginTime:%s | logEndTime:%s | sizeLimit:%s",
                    fbId, requireDayLog, sysLogPath, logBeginTime, logEndTime, size);

            // Written before the flush so that this marker line reaches the log file that is about
            // to be collected.
            KLog.info("last-log", "****************this is the last log!!!!!******************");
            //刷新日志缓存到磁盘
            KLogMgr.flushToDisk();

            //相关日志文件列表
            List<File> allNeedLogs = collectLogFiles(requireDayLog, sysLogPath, logBeginTime, logEndTime);
            allNeedLogs = removeDuplicateFiles(allNeedLogs);
            printFileList("cwj-allNeedLogs", allNeedLogs);

            File compressedFile = zipLogFiles(allNeedLogs, fbId);
            {
                printZipDetails(compressedFile, "cwj-zip-111");
            }

            //压缩时发现日志大小超出限制
            if (compressedFile != null
                    && compressedFile.length() > size) {
                KLog.info(TAG, String.format("Try to make log zip again! oldZip:%s/%s", compressedFile.length(), compressedFile));

                //重新选择日志
                allNeedLogs = selectFilesUnderLimit(compressedFile, size, allNeedLogs);
                printFileList("cwj-estimateFiles", allNeedLogs);

                //重新压缩
                compressedFile = zipLogFiles(allNeedLogs, fbId);
                KLog.info(TAG, String.format("Try to make log zip again DONE! newFile=%s/%s", (compressedFile == null ? -1 : compressedFile.length()), compressedFile));

            }

            return compressedFile;

        } catch (Exception e) {
            KLog.error(TAG, "compress logs file error = " + e);
        }
        return null;

    }

    public static String getLogDir() {
        return KLogMgr.getLogDir();
    }

    @Nullable
    public static ArrayList<File> listLogFiles(String logDirPath) {
        if (TextUtils.isEmpty(logDirPath)) {
            return null;
        }

        File logDir = new File(logDirPath);
        ArrayList<File> validFiles = null;
        String[] logFiles = logDir.list(logFileFilter);
        if (logFiles != null && logFiles.length > 0) {
            List<String> results = Arrays.asList(logFiles);
            validFiles = new ArrayList(results.size());
            for (String fName : results) {
                String fPath = String.format("%s/%s", logDirPath, fName);
                File item = new File(fPath);
                if (item.exists() && item.isFile()) {
                    ListEx.add(validFiles, item);
                }
            }

            //排序
            Collections.sort(validFiles, new Comparator<File>() {
                @Override
                public int compare(File src, File dest) {
                    if (src.lastModified() > dest.lastModified()) {
                        return -1;
                    } else if (src.lastModified() == dest.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return validFiles;
    }

    public static File getLatestXLogFile() {
        // Returns the first element of the list from KLogMgr, with null passed to ListEx.get as
        // the fallback value.
        List<File> xlogTimeSortedDESCList = KLogMgr.getRenamedXLogFilesSortedByTimeDESC();
        return ListEx.get(xlogTimeSortedDESCList, 0, null);
    }


    /**
     * 获取时间范围内的xlog日志，注: 此列表的日志被修改过文件名
     */
    @NotNull
    public static List<File> getXLogFilesInRange(long begin, long end) {
        List<File> validFiles = new ArrayList();
        List<File> xlogTimeSortedDESCList = KLogMgr.getRenamedXLogFilesSortedByTimeDESC();
        if (xlogTimeSortedDESCList == null) {
            xlogTimeSortedDESCList = new ArrayList<>(0);
        }

        for (File item : xlogTimeSortedDESCList) {
            //区间：包含两边
            if (item.lastModified() >= begin
                    && item.lastModified() <= end) {
                ListEx.add(validFiles, item);
            }
        }

        return validFiles;
    }

    @NotNull
    public static String getZipPath(String fbId) {
        // Gives the same path that zipLogFiles writes for a non-empty fbId.
        return String.format("%s%s%s%s%s", getLogDir(), File.separator, fbId, "_", "logsZip.zip");
    }

    public static boolean hasZipFile(String zipPath) {
        boolean ret = false;
        if (!TextUtils.isEmpty(zipPath)) {
            // The argument is used as the fbId, so this reports whether that feedback's zip
            // exists. An empty argument returns false without touching the file system.
            String path = getZipPath(zipPath);
            boolean exists = new File(path).exists();
            ret = exists;
        }
        return ret;
    }

    public static void writeLogLine(String appName, String line, boolean appendLogcat, String outPutPath) {
        BufferedWriter outputStream = null;
        FileWriter fw = null;
        try {
            // Opens in append mode and closes the file again for every call. Each line is written
            // as "yyyy-MM-dd HH:mm:ss appName:line" followed by a newline.
            fw = new FileWriter(outPutPath, true);
            outputStream = new BufferedWriter(fw, 64 * 1024);
            long cc = System.currentTimeMillis();
            String curLogTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(cc));
            outputStream.write(String.format("%s %s:%s\n", curLogTime, appName, line));
            outputStream.flush();
        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            // Closing the BufferedWriter also closes the FileWriter it wraps.
            if (outputStream != null) {
                try {
                    outputStream.close();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
