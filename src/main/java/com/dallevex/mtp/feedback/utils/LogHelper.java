/*
 * Builds the zip of log files that a feedback upload sends for an app id, and provides the
 * file-list helpers it uses. makeLogZip first reuses an existing "<fbId>_logsZip.zip". Otherwise
 * it deletes older zips in the log directory and gathers files in one of two ways: from the
 * file-list callback registered in FeedbackTransfer, or from its own sources. After zipping, an
 * archive larger than maxZipSize is cut down to a prefix of its entries and zipped again. Failures
 * are recorded in the caller's ZipFileState, and null is returned.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LogHelper {
    /**
     * Read from MTPApi.CONTEXT when the class is initialized. getHysdkLogFiles and the build-prop
     * dump in makeLogZip depend on it.
     */
    public static Context appContext = MTPApi.CONTEXT.getApplicationContext();

    /**
     * Walks the entries of srcZipFile in stored order and adds up their compressed sizes. It maps
     * each entry name back to a file in fileList, stopping just short of the limit. Returns an
     * empty list when fileList is null. Returns whatever was collected so far if the zip cannot be
     * opened or read.
     */
    public static List<File> cutZipFiles(File srcZipFile, long maxSizeLimit, List<File> fileList) {
        List<File> cutFiles = new ArrayList<File>();
        if(fileList == null) {
            return cutFiles;
        }

        MTPApi.LOGGER.info("LogHelper", "cutZipUnchecked size = " + fileList.size());
        printFileNames(fileList);

        // Keyed by bare file name, so when two files share a name only the first one in fileList
        // can be matched by an entry.
        ArrayMap<String, File> map = new ArrayMap<String, File>(fileList.size());
        Iterator<File> iter = fileList.iterator();
        while(iter.hasNext()) {
            File innerFile = iter.next();
            String name = innerFile.getName();
            if(!map.containsKey(name)) {
                map.put(name, innerFile);
            }
        }

        // 允许的误差: 至少200KB, 或大小上限的1%
        long allowGap = Math.max(200 * 1024L, (long) (maxSizeLimit * 0.01));

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(srcZipFile);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            long totalSize = 0;
            while(entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                totalSize += entry.getCompressedSize();
                // The gap is the larger of 200 KB and 1% of the limit. With a 10 MB limit
                // (10485760), 1% is 104857, so 204800 applies and the loop stops once the total
                // reaches 10280960. The entry that crosses that total is not added.
                if(totalSize >= maxSizeLimit - allowGap) {
                    break;
                }
                // Entries with no matching file name are skipped, but their size has already been
                // counted.
                File foundFile = map.get(name);
                if(foundFile != null) {
                    cutFiles.add(foundFile);
                }
            }
        } catch (Exception e) {
            //ignore
        } finally {
            // The archive is closed whenever it was opened, and any exception from reading or
            // closing is swallowed.
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return cutFiles;
    }

    /**
     * Deletes each ".zip" file directly inside the app's log directory. Returns false for an empty
     * directory name, or on the first delete that fails, and leaves the remaining zips untouched.
     * Returns true otherwise, including when the path is not a directory.
     */
    public static boolean deleteZipFiles(String appId) {
        String dir = getLogDir(appId);
        if(TextUtils.isEmpty(dir)) {
            MTPApi.LOGGER.error("LogHelper", "dir is empty");
            return false;
        }

        File f = new File(dir);
        if(f.isDirectory()) {
            File[] zipArry = f.listFiles(new FilenameFilter(){
                public boolean accept(File dir, String name) {
                    return name.endsWith(".zip");
                }
            });
            if(zipArry != null) {
                for(File file : zipArry){
                    String fileName = file.getName();
                    MTPApi.LOGGER.error("LogHelper", "need deleteZip file name: " + fileName);
                    boolean isSuc = file.delete();
                    if(!isSuc) {
                        MTPApi.LOGGER.error("LogHelper", "deleteZip error");
                        return false;
                    } else {
                        MTPApi.LOGGER.error("LogHelper", "deleteZip success, file name: " + fileName);
                    }
                }
            } else {
                MTPApi.LOGGER.error("LogHelper", "no need delete zip path ");
            }
        }
        return  true;
    }

    /**
     * Returns every entry of the log directory, subdirectories included, or null when it is
     * missing or cannot be listed. The list has a fixed size, so callers copy it with addAll.
     */
    public static List<File> listFeedbackDirFiles(String appId) {
        String loggingDir = getLogDir(appId);
        File f = new File(loggingDir);
        if(!f.exists()) {
            return null;
        }
        File[] fileArray = f.listFiles();
        if(fileArray == null) {
            return null;
        }
        else {
            return Arrays.asList(fileArray);
        }
    }

    /**
     * Turns the paths supplied by the app's IGetLog callback into File objects without checking
     * them. makeLogZip filters out missing or unreadable ones afterwards.
     */
    public static List<File> getFeedbackLogFiles(String appId) {
        IGetLog getLog = FeedbackTransfer.getInstance(appId).getLogCallback();
        if(getLog == null) {
            return null;
        }
        List<String> list = getLog.getLogFilePaths();
        if(list == null) {
            return null;
        }
        List<File> fileList = new ArrayList<File>();
        for(String item : list) {
            fileList.add(new File(item));
        }
        return fileList;
    }

    /**
     * The product name from FeedbackUtils serves as the log directory path for the zip and listing
     * methods here.
     */
    public static String getLogDir(String appId) {
        return FeedbackUtils.getProductName(appId);
    }

    /**
     * 获取hysdk目录下的日志文件，目录不存在时返回空。
     */
    public static List<File> getHysdkLogFiles() {
        // getExternalFilesDir returns null when shared storage is unavailable; that case yields
        // null here.
        File externalLogFileDir = appContext.getExternalFilesDir("log");
        if(externalLogFileDir == null) {
            return null;
        }
        File hysdkDir = new File(externalLogFileDir.getAbsolutePath()+ "/hysdk");
        if(!hysdkDir.exists()) {
            return null;
        }
        File[] fileArray = hysdkDir.listFiles();
        if(fileArray == null) {
            return null;
        }
        else {
            return Arrays.asList(fileArray);
        }
    }

    /**
     * Returns "<logDir>/<fbId>_logsZip.zip" only if that file exists. Returns "" when it does not
     * exist or fbId is empty.
     */
    public static String getFeedbackZipPath(String appId, String fbId) {
        String filename = "";
        if(!TextUtils.isEmpty(fbId)) {
            filename = LogHelper.getLogDir(appId) + File.separator + fbId + "_logsZip.zip";
            if(!new File(filename).exists()) {
                return "";
            }
        }
        return filename;
    }

    /**
     * 产生压缩包
     *
     * @return 压缩包文件, 失败时返回null
     */
    public static File makeLogZip(
            String appId, String fbId,
            final long startTime, final long endTime,
            final long maxZipSize, final boolean isUploadXlog,
            String otherLog, IProgressListener progressListener,
            ZipFileState zipFileState) {
        try {
            //1. 如果已经有生成过， 更复用之。
            String exsit = getFeedbackZipPath(appId, fbId);
            if(!TextUtils.isEmpty(exsit)) {
                return new File(exsit);
            }

            //2. 删除历史文件
            deleteZipFiles(appId);

            // In this branch the app's callback chooses the files for the time range, and
            // startTime and endTime are used only here. Only one cut-and-rezip pass is made.
            if(FeedbackTransfer.getInstance(appId).getFileListCallback() != null) {
                MTPApi.LOGGER.info("LogHelper", "kiwi feedback file");
                List<File> fileList = FeedbackTransfer.getInstance(appId).getFileListCallback().getFileList(startTime, endTime);
                File zipFile = FeedbackUtils.zipLogFiles(fileList, fbId, zipFileState);
                if(zipFile != null && zipFile.length() > maxZipSize) {
                    MTPApi.LOGGER.info("LogHelper",
                            String.format("Try to make log zip again! oldZip:%s/%s", zipFile.length(), zipFile));
                    List<File> estimateFiles = FeedbackUtils.cutZip(zipFile, maxZipSize, fileList);
                    MTPApi.LOGGER.info("LogHelper",
                            "estimateFiles", estimateFiles);
                    zipFile = FeedbackUtils.zipLogFiles(estimateFiles, fbId, zipFileState);
                    MTPApi.LOGGER.info("LogHelper",
                            String.format("Try to make log zip again DONE! newFile=%s/%s", (zipFile == null ? -1 : zipFile.length()), zipFile));
                }
                return zipFile;
            } else {
                MTPApi.LOGGER.info("LogHelper", "sdk feedback file");
                KLog.flush();
                //3. 生成压缩包在磁盘
                List<File> fileList = new ArrayList<File>();
                //3.1 增加构建信息文件
                String buildFileName = FeedbackUtils.dumpBuildProp(appContext);
                if(!TextUtils.isEmpty(buildFileName)) {
                    fileList.add(new File(buildFileName));
                }

                //3.2 增加xlog
                if (isUploadXlog) {
                    List<File> xlogList = getXlogFiles(appId);
                    if (xlogList != null && xlogList.size() > 0) {
                        fileList.addAll(xlogList);
                    }
                }
                List<File> dirList = listFeedbackDirFiles(appId);
                if (dirList != null && dirList.size() > 0) {
                    fileList.addAll(dirList);
                }
                //3.3 增加hysdk的系统日志
                List<File> fileOfHysdk = getHysdkLogFiles();
                if(fileOfHysdk != null && fileOfHysdk.size() > 0) {
                    fileList.addAll(fileOfHysdk);
                }
                //3.4 增加指定文件
                if(!TextUtils.isEmpty(otherLog)) {
                    fileList.add(new File(otherLog));
                }

                // Files are deduplicated and filtered twice: once for the gathered sources, then
                // again after the callback paths are appended. This way a callback path already
                // present, missing or unreadable is dropped. Duplicates are matched by absolute
                // path ignoring case, and the first occurrence is kept.
                List<File> fileList1 = removeDuplicateFiles(fileList);
                List<File> fileList2 = filterReadableFiles(fileList1);
                List<File> fileList3 = getFeedbackLogFiles(appId);
                if (fileList3 != null) {
                    fileList2.addAll(fileList3);
                }

                List<File> fileList4 = removeDuplicateFiles(fileList2);
                List<File> fileList5 = filterReadableFiles(fileList4);

                // 文件按时间排序,新创建的在前面
                MTPApi.LOGGER.info("LogHelper", "fileList size: " + fileList5.size());
                // Sorts in place so the newest files come first.
                sortByModifiedDesc(fileList5);
                printFileNames(fileList5);
                // With fbId "123" the path is "<logDir>/123_logsZip.zip", which getFeedbackZipPath
                // and isFeedbackLogExists look for. With an empty fbId it is "logsZip.zip", which
                // neither of them checks.
                String prefix = "";
                if (!TextUtils.isEmpty(fbId)) {
                    prefix = fbId + "_";
                }
                String zipPathName = LogHelper.getLogDir(appId) + File.separator + prefix + "logsZip.zip";
                File zipFile = FeedbackUtils.zipLogFiles(fileList5, zipPathName, zipFileState);

                if (zipFile == null) {
                    MTPApi.LOGGER.error("LogHelper", "zipfile is null");
                    return null;
                } else {
                    MTPApi.LOGGER.info("LogHelper", "zip fileLength: " + zipFile.length() / 1024 / 1024);

                    // 2. 检查压缩包大小
                    if (zipFile.length() > maxZipSize) {
                        List<File> cutFiles = cutZipFiles(zipFile, maxZipSize, fileList5);
                        printFileNames(cutFiles);
                        return FeedbackUtils.zipLogFiles(cutFiles, zipPathName, zipFileState);
                    }
                    return zipFile;
                }
            }
        } catch (Exception e) {
            // Any exception ends here: the error state and message are written to zipFileState,
            // which must therefore be non-null, and null is returned.
            MTPApi.LOGGER.error("feedback", "compress logs file error = " + e);
            zipFileState.setZipFileState(ZipFileState.FileState.SDK_ZIP_FILE_ERROR);
            zipFileState.setReason(e.getMessage());
        }
        return null;
    }

    /**
     * Always includes the logs.xlog path, even when it does not exist; makeLogZip filters it
     * later. It also adds entries that start with the platform id and end with the sub-channel,
     * plus any ".dmp" file. A null id becomes "", which matches every name, so with both null
     * every entry of the directory is added.
     */
    public static List<File> getXlogFiles(String appId) {
        List<File> fileList = new ArrayList<File>();
        String loggingDir = FeedbackUtils.getProductName(appId);
        String platform = FeedbackUtils.getPlatformId(appId);
        String sId = FeedbackUtils.getSubChannel(appId);
        //1. 正常日志
        String fileName = loggingDir + File.separator + "logs.xlog";
        fileList.add(new File(fileName));

        // 2. 匹配前缀和后缀的日志及dmp文件
        if (platform == null) {
            platform = "";
        }
        if (sId == null) {
            sId = "";
        }
        File folder = new File(loggingDir);
        File[] fileArray = folder.listFiles();
        if (fileArray == null) {
            return fileList;
        }
        for (File item : fileArray) {
            String fName = item.getName();
            if ((fName.startsWith(platform) && fName.endsWith(sId)) || fName.endsWith(".dmp")) {
                fileList.add(item);
            }
        }

        return fileList;
    }

    /**
     * Checks the same "<fbId>_logsZip.zip" path that getFeedbackZipPath builds. Returns false when
     * fbId is empty.
     */
    public static boolean isFeedbackLogExists(String appId, String fbId) {
        if (!TextUtils.isEmpty(fbId)) {
            String filename = LogHelper.getLogDir(appId) + File.separator + fbId + "_logsZip.zip";
            File zip = new File(filename);
            MTPApi.LOGGER.debug("feedback", "isFeedBackLogFileExists " + zip.exists());
            return zip.exists();
        }
        return false;
    }

    /**
     * Compares absolute paths ignoring case, so "A.log" and "a.log" in one directory count as the
     * same file. A null list contains nothing.
     */
    public static boolean containsFile(List<File> fileList, File file) {
        if(fileList == null) {
            return false;
        }
        for(File itemFile : fileList) {
            if(itemFile.getAbsolutePath().equalsIgnoreCase(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs each name and the summed lengths; a missing file adds a length of 0.
     */
    public static void printFileNames(List<File> fileList) {
        if(fileList == null || fileList.size() <= 0) {
            MTPApi.LOGGER.info("LogHelper", "fileList is null");
            return;
        }
        int totalSize = 0;
        for(File file : fileList) {
            MTPApi.LOGGER.info("LogHelper", "all need file: " + file.getName());
            totalSize += file.length();
        }
        MTPApi.LOGGER.info("LogHelper", "printFileName size: " + totalSize);
    }

    /**
     * Keeps the first occurrence of each path in the original order, checking each file against
     * all files already kept. fileList must not be null.
     */
    public static List<File> removeDuplicateFiles(List<File> fileList) {
        List<File> newList = new ArrayList<File>();
        int i = 0;
        int size = fileList.size();
        while(i < size) {
            File file = fileList.get(i);
            if(!containsFile(newList, file)) {
                newList.add(file);
            }
            i++;
        }
        return newList;
    }

    /**
     * Keeps entries that exist and can be read; readable directories also pass.
     */
    public static List<File> filterReadableFiles(List<File> fileList) {
        List<File> newList = new ArrayList<File>();
        int i = 0;
        int size = fileList.size();
        while(i < size) {
            File file = fileList.get(i);
            if(file.exists() && file.canRead()) {
                newList.add(file);
            }
            i++;
        }
        return newList;
    }
    // 根据修改时间排序
    public static void  sortByModifiedDesc(List<File> fileList) {
        // Orders by lastModified, newest first. Missing files report 0, so they sort last.
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File fileA, File fileB) {
                long timeA = fileA.lastModified();
                long timeB = fileB.lastModified();

                if (timeA > timeB) return -1;
                else if (timeA == timeB) return 0;
                else return 1;
            }
        });
    }

}
