/*
 * Helpers for the feedback module. They read per-app-key settings through the init callback held
 * by FeedbackTransfer, choose upload hosts, derive a user id, cache the app version, hash, copy
 * and zip log files, trim a file list to a zip size budget, and dump system properties into a
 * file. Most helpers catch their exceptions and return an empty string, null, a default or a
 * partial result, logging through MTPApi.LOGGER instead. The appKey getters throw through
 * FeedbackTransfer.getInitCallback if init has not run for that key. zipLogFiles reports failures
 * both by returning null and by setting codes on ZipFileState.
 */
package com.dallevex.mtp.feedback.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.jetbrains.annotations.NotNull;

public class FeedbackUtils {
    public static final Gson GSON = new Gson();
    /**
     * The values -1 and "" mean "not read yet". getVersionCode and getVersionName fill these
     * fields on the first successful lookup, and a failed lookup is tried again on the next call.
     */
    public static int cachedVersionCode = -1;
    public static String cachedVersionName = "";

    public static String TAG = "FeedbackManager";

    /**
     * A list that refuses the element, such as an unmodifiable one, makes this return false and
     * print the stack trace instead of throwing.
     */
    public static <E, C extends List<E>> boolean safeAdd(@NotNull C list, E element) {
        boolean result = false;
        try {
            result = list.add(element);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long MAX_ID_VALUE = 1599511627775L;

    /**
     * Uses the guid's String hashCode when a guid exists, otherwise a random offset added to
     * MAX_ID_VALUE. Any value below MAX_ID_VALUE is then raised by MAX_ID_VALUE.
     */
    public static long getGuidHash() {
        String guid = NS.get(NSLaunchApi.class).getGuid();
        long guidHash;
        if (!TextUtils.isEmpty(guid))
            guidHash = guid.hashCode();
        else
            guidHash = MAX_ID_VALUE + (new Random().nextInt()) % (MAX_ID_VALUE);
        // With a guid hash of 12345 the result is 1599511640120. A random value of -7 first gives
        // MAX_ID_VALUE-7, which is below the limit, so the result is 3199023255543. A random value
        // of 7 stays at 1599511627782.
        if (guidHash < MAX_ID_VALUE)
            guidHash += MAX_ID_VALUE;

        return guidHash;
    }

    public static String bytesToHex(byte[] in) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();

        // A null array yields "".
        if (in != null) {
            for (int i = 0; i < in.length; i++) {
                // Adding 0x100 forces three hex digits, so substring(1) always keeps exactly two
                // with a leading zero. For example, 0x0A becomes "10a" and then "0a", and byte -1
                // is masked to 0xff, giving "1ff" and then "ff".
                String temp = Integer.toString((in[i] & 0xff) + 0x100, 16).substring(1);
                builder.append(temp);
            }
        }
        return builder.toString();
    }

    /**
     * Close failures are ignored one by one, so the remaining closeables are still closed.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }

        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void copyFile(File origin, File target) {
        FileInputStream is = null;
        FileOutputStream os = null;

        try {

            is = new FileInputStream(origin);
            os = new FileOutputStream(target);

            FileChannel input = is.getChannel();
            FileChannel output = os.getChannel();

            // Copies the whole channel from offset 0. Open and copy errors are only logged, and
            // the method returns normally either way.
            input.transferTo(0, input.size(), output);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, " copy error " + e);
        } catch (IOException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, " copy error " + e);
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    /**
     * Collects the files whose entries in the zip, summed by compressed size,
     * stay below [maxSize] minus a reserve.
     *
     * @param zip     The zip file
     * @param maxSize max size
     * @return the files matching the zip entries' names.
     */
    @TargetApi(19)
    public static @NotNull
    List<File> cutZip(File zip, long maxSize, List<File> files) {
        ArrayList<File> result = new ArrayList<>();
        if (files == null) {
            return result;
        }

        // Keys files by bare name, because zip entries are matched by name. When names repeat, the
        // first file in the list is kept.
        ArrayMap<String, File> fileMap = new ArrayMap<>(files.size());
        for (File file : files) {
            String filename = file.getName();
            if (!fileMap.containsKey(filename)) {
                fileMap.put(filename, file);
            }
        }

        // The reserve is 1% of maxSize but at least 200 KiB. For maxSize 10,485,760 the 1% share
        // is 104,857, so the reserve is 204,800. For maxSize 100,000,000 the reserve is 1,000,000.
        final long needSize = Math.max(200 * 1024, (long)(maxSize * 0.01));
        try (ZipFile zf = new ZipFile(zip)) {
            // file size.
            long fsize = 0;
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = entries.nextElement();
                String filename = ze.getName();
                fsize += ze.getCompressedSize();
                // The running total already includes the current entry, so the entry that crosses
                // the budget is left out and ends the scan. With maxSize 1,000,000 the budget is
                // 795,200. Entries of 500,000 and 400,000 compressed bytes then keep only the
                // first, because the total 900,000 stops the scan.
                if (fsize >= maxSize - needSize) {
                    break;
                }

                File file = fileMap.get(filename);
                // An entry with no file of the same name still counts toward the size total, but
                // it adds nothing to the result.
                if (file != null)
                    safeAdd(result, file);
            }
        } catch (Exception e) {
            // Any failure, including an unreadable zip, returns whatever files were collected
            // before it.
            MTPApi.LOGGER.error("cutZipUnchecked exception");
        }
        return result;
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            // Reports the outcome only through the log; a failed delete does not throw.
            boolean isSuccess = file.delete();
            String path = file.getAbsolutePath();
            MTPApi.LOGGER.info(TAG, "delete file path: " + path);
            if (isSuccess) {
                MTPApi.LOGGER.info(TAG, "delete file success: " + path);
            } else {
                MTPApi.LOGGER.error(TAG, "delete file error" + path);
            }
        }
    }

    /**
     * 计算文件的MD5 捕获异常返回""
     */
    public static String getFileMd5(File file) {
        // Uses a 256 KiB buffer. DigestInputStream updates the MD5 as bytes pass through it, so
        // the read loop needs no body.
        byte[] buffer = new byte[256 * 1024];

        FileInputStream fis = null;
        DigestInputStream dis = null;
        String md5;
        try {
            fis = new FileInputStream(file);
            dis = new DigestInputStream(fis, MessageDigest.getInstance("MD5"));

            while (dis.read(buffer) > 0)
                ;

            // An MD5 digest is 16 bytes, so the result is a 32-character lowercase hex string.
            md5 = bytesToHex(dis.getMessageDigest().digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            // Returns "" when the file cannot be opened or read, or when MD5 is unavailable.
            md5 = "";
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // fis is closed on its own as well, so it is released even when creating dis failed.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

    public static <T> T fromJson(String json, Type type) {
        T obs = null;
        try {
            // On a parse failure the raw json is logged and null is returned instead of throwing.
            obs = GSON.fromJson(json, type);
        } catch (Exception e) {
            MTPApi.LOGGER.info(TAG, "parseFail:" + json);
        }

        return obs;
    }

    public static String getAppKey(String appKey) {
        // This getter and those like it throw through getInitCallback when init has not run for
        // the instance this key maps to. An empty key reads the default instance.
        return FeedbackTransfer.getInstance(appKey).getInitCallback().getInitInfo().appKey;
    }

    public static String getAppSecret(String appKey) {
        return FeedbackTransfer.getInstance(appKey).getInitCallback().getInitInfo().appSecret;
    }

    public static String getDeviceIdOrGuid(String appKey) {
        String guid = NS.get(NSLaunchApi.class).getGuid();
        String deviceId;
        // The launch guid takes precedence. The init callback's device id is asked for only when
        // the guid is empty.
        if (TextUtils.isEmpty(guid))
            deviceId = FeedbackTransfer.getInstance(appKey).getInitCallback().getDeviceId();
        else
            deviceId = guid;
        return deviceId;
    }

    public static String getChannel(String appKey) {
        return FeedbackTransfer.getInstance(appKey).getInitCallback().getInitInfo().channel;
    }

    public static String getProductName(String appKey) {
        return FeedbackTransfer.getInstance(appKey).getInitCallback().getInitInfo().productName;
    }

    public static String getPlatformId(String appKey) {
        return FeedbackTransfer.getInstance(appKey).getInitCallback().getInitInfo().platformId;
    }

    public static String getSubChannel(String appKey) {
        return FeedbackTransfer.getInstance(appKey).getInitCallback().getInitInfo().subChannel;
    }

    public static String getUploadHost(String appKey) {
        // Chooses between two fixed hosts using the init callback's isInter flag. getAppHost below
        // follows the same rule for its own pair of hosts.
        boolean isAboard = FeedbackTransfer.getInstance(appKey).getInitCallback().isInter();
        String host;
        if (isAboard)
            host = "https://ffilelogupload-an.intl.example";
        else
            host = "https://ffilelogupload-an.example";

        return host;
    }

    public static String getAppHost(String appKey) {
        boolean isAboard = FeedbackTransfer.getInstance(appKey).getInitCallback().isInter();
        String host;
        if (isAboard)
            host = "https://ffilelogapp.intl.example";
        else
            host = "https://ffilelogapp.example";

        return host;
    }

    public static String getUidOrDefault(String appKey) {
        long uid = FeedbackTransfer.getInstance(appKey).getInitCallback().getUid();
        String realUid;
        // A uid of 0 is treated as absent and replaced by getGuidHash. For example, with a guid
        // hash of 12345 the result is "1599511640120".
        if (uid == 0)
            realUid = getGuidHash() + "";
        else
            realUid = uid + "";
        return realUid;
    }

    public static String getVersionCode() {
        if (cachedVersionCode != -1) {
            return cachedVersionCode + "";
        }

        String pkgName = MTPApi.CONTEXT.getContext().getPackageName();
        // If the lookup fails, the method returns "1" and leaves the cache at -1, so the next call
        // tries again.
        int versionCode = 1;
        try {
            versionCode = MTPApi.CONTEXT.getContext().getPackageManager()
                    .getPackageInfo(pkgName, 0).versionCode;
            cachedVersionCode = versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode + "";
    }

    public static String getVersionName() {
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }

        try {
            String pkgName = MTPApi.CONTEXT.getContext().getPackageName();
            // A null versionName is stored and returned as null. isEmpty treats null as empty, so
            // the next call looks it up again.
            cachedVersionName = MTPApi.CONTEXT.getContext().getPackageManager()
                    .getPackageInfo(pkgName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedVersionName;
    }

    public static boolean isLogUploadEnabled(String appKey) {

        return FeedbackTransfer.getInstance(appKey).getInitCallback().getInitInfo().logUploadEnabled;

    }

    public static boolean isLogCollectionRequired(CollectLogPushMsg.Detail detail) {
        if (detail == null) return false;

        // The deadline check is inclusive: a push whose deadline equals the current millisecond
        // still counts as on time.
        boolean isOnTime = System.currentTimeMillis() <= detail.getLogDeadlineTime();
        boolean isAndroidEquipment = detail.isAndroidDevice();
        // Decides a mismatch only when the push names a version that differs from this app's
        // version name, ignoring case. An empty version in the push matches any app version.
        boolean isSameERSion = !(!TextUtils.isEmpty(detail.getAppVersion())
                && !getVersionName().equalsIgnoreCase(detail.getAppVersion()));
        return isOnTime && isAndroidEquipment && isSameERSion;
    }

    /**
     * The int default is widened to long. It is returned for an empty or null string and for any
     * text Long.valueOf rejects, including values outside the long range.
     */
    public static long parseLongOrDefault(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) return defaultValue;
        try {
            return Long.valueOf(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Runs getprop and writes its stdout and stderr, merged, to build/build.prop under the app's
     * external files directory. It returns "" only when that directory is unavailable or an old
     * file cannot be removed. Otherwise it returns the path even when the command failed, in which
     * case the file may be missing or partial.
     */
    public static String dumpBuildProp(Context context) {
        File buildPropDir = context.getExternalFilesDir("build");
        if (buildPropDir == null)
            return "";
        if (!buildPropDir.exists() && !buildPropDir.mkdirs()) {
            return "";
        }
        File f = new File(buildPropDir + "/build.prop");
        if (f.exists()) {
            boolean deleteResult = f.delete();
            if (!deleteResult) return "";
        }


        Process process;
        InputStream is = null;
        FileOutputStream os = null;
        try {

            process = new ProcessBuilder("/system/bin/getprop")
                    .redirectErrorStream(true)
                    .start();
            is = process.getInputStream();

            os = new FileOutputStream(f);

            byte[] bytes = new byte[32 * 1024];
            int count;
            // Reads until the process output reaches end of stream.
            while ((count = is.read(bytes)) > 0) {
                os.write(bytes, 0, count);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return f.getAbsolutePath();
    }

    /**
     * For each existing file, copies it to a sibling named "tmp<timestamp>_<name>", zips that copy
     * under the original name, and then deletes the copy. Nothing to zip sets state 3, a failure
     * on one file sets sub-state 2 and the loop goes on, and a failure of the whole zip sets state
     * 2 and returns null. If an old zip cannot be deleted or a new one created, null is returned
     * without setting any state.
     */
    public static File zipLogFiles(Collection<File> files, String zipPath, ZipFileState zipFileState) {
        if (files == null || files.size() <= 0 || zipPath == null) {
            MTPApi.LOGGER.info(TAG, "file not exist");
            zipFileState.setZipFileState(3);
            zipFileState.setReason("file not exist");
            return null;
        }
        File zipFile = null;

        FileOutputStream out = null;
        ZipOutputStream zOut;
        byte[] buffer = new byte[1024 * 32];
        int read;

        try {
            MTPApi.LOGGER.verbose(TAG, "zipPath = " + zipPath);
            zipFile = new File(zipPath);
            if (zipFile.exists()) {
                boolean deleteResult = zipFile.delete();
                if (!deleteResult) {
                    MTPApi.LOGGER.error(TAG, "can not delete a exists file : " + zipPath);
                    return null;
                }
            }

            boolean zipCreateResult = zipFile.createNewFile();
            if (!zipCreateResult) {
                MTPApi.LOGGER.error(TAG, "can not create a new zip file : " + zipPath);
                return null;
            }

            out = new FileOutputStream(zipPath);
            zOut = new ZipOutputStream(out);

            long timestamp = System.currentTimeMillis();
            String tmpPrefix = "tmp" + timestamp;
            MTPApi.LOGGER.info(TAG, "preName: " + tmpPrefix);
            File dstFile = null;
            for (File file : files) {
                // Null and missing files are skipped without touching zipFileState.
                if (file == null || !file.exists()) {
                    continue;
                }

                MTPApi.LOGGER.info(TAG, "file path = " + file.getAbsolutePath());
                int index = file.getAbsolutePath().lastIndexOf("/");
                if (index != -1) {
                    String parent = file.getAbsolutePath().substring(0, index);
                    String filename = file.getAbsolutePath().substring(index + 1);
                    // With timestamp T, "/data/logs/a.log" is copied to "/data/logs/tmpT_a.log".
                    String newFilename = tmpPrefix + "_"  + filename;
                    dstFile = new File(parent, newFilename);
                    MTPApi.LOGGER.info(TAG, "dst path = " + dstFile.getAbsolutePath());
                    copyFile(file, dstFile);
                }
                FileInputStream fi = null;
                try {
                    if (dstFile == null) {
                        MTPApi.LOGGER.error(TAG, " dst == null");
                        fi = new FileInputStream(file);
                    } else {
                        fi = new FileInputStream(dstFile);
                        MTPApi.LOGGER.info(TAG, "dst file path: " + dstFile.getAbsolutePath());
                    }
                    // Entries use the original file name, so two files with the same name in
                    // different directories make putNextEntry throw a ZipException. That exception
                    // is caught below as a per-file failure.
                    ZipEntry zipEntry = new ZipEntry(file.getName());
                    zOut.putNextEntry(zipEntry);
                    while ((read = fi.read(buffer)) > 0) {
                        zOut.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    MTPApi.LOGGER.error(TAG, "compress logs file error msg=" + e.toString());
                    zipFileState.setSubZipFileState(2);
                    zipFileState.setReason(e.getMessage());
                } finally {
                    closeQuietly(fi);
                    // Removes the temporary copy after each entry. deleteFile does nothing for
                    // null.
                    deleteFile(dstFile);
                }
            }

            // Closing the ZipOutputStream writes the zip's central directory and closes out. If
            // anything in the outer try fails, out is closed quietly instead and the method
            // returns null.
            zOut.closeEntry();
            zOut.close();
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "compress logs file error = " + e.getMessage());
            zipFileState.setZipFileState(2);
            zipFileState.setReason(e.getMessage());
            zipFile = null;
            closeQuietly(out);
        }

        return zipFile;
    }
}
