/*
 * Static helpers for app downloads: pick a storage folder, turn byte counts and timings into short
 * progress and speed strings, check that a file parses as an APK through PackageManager, and open
 * the system installer for it. Installing goes through installApk, which falls back to
 * tryCopyInstall on a background thread when building or starting the intent fails for a reason
 * other than a missing activity.
 */
package com.duowan.kiwi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class DownloadUtils {
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    public static String getApkPackageName(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
        // Returns null when the archive cannot be parsed.
        return pi != null ? pi.applicationInfo.packageName : null;
    }

    // 获取存放下载APK的目录
    public static String getDownloadDir(Context context) {
        String downloadDir = "";
        // Uses the public Download folder on external storage when it is mounted, otherwise the
        // app's private files directory.
        if (isExternalStorageMounted()) {
            downloadDir = Environment.getExternalStorageDirectory() + File.separator + "Download";
        } else {
            downloadDir = context.getFilesDir().getAbsolutePath();
        }
        return downloadDir;
    }

    public static String formatProgress(long done, long total) {
        float per = 1024 * 1024f;
        // Divides by 1048576: done 5242880 and total 10485760 give "5.0M/10.0M".
        return oneDecimalFormat.format(done / per) + "M" + "/" + oneDecimalFormat.format(total / per) + "M";
    }

    public static String formatSpeed(long preSize, long perSize, long preTime, long perTime) {
        // A counter or clock that moved backwards yields "0Kb/s" rather than a negative speed.
        if (preSize > perSize || preTime > perTime) {
            return "0Kb/s";
        }
        // Divides the size delta by 1024 and the time delta by 1000; 2048000 over 1000 gives 2000
        // per unit of time, which the overload below prints as "1.95Mb/s".
        float size = (perSize - preSize) / 1024f;
        float time = (perTime - preTime) / 1000f;
        if (size == 0.f || time == 0.f) {
            return "0Kb/s";
        } else {
            return formatSpeed(size / time);
        }
    }

    public static String formatSpeed(float bytes) {
        // Below 1024 the value prints as is with one decimal, e.g. 512.34 gives "512.3Kb/s"; from
        // 1024 up it is divided by 1024 and printed with two decimals.
        if (bytes < 1024) {
            return oneDecimalFormat.format(bytes) + "Kb/s";
        }
        bytes = bytes / 1024f;
        return twoDecimalFormat.format(bytes) + "Mb/s";
    }

    /**
     * Verify the archive
     *
     * @return true is correct
     */
    public static boolean isApkArchiveValid(Context context, String apkFilePath) {
        try {
            PackageManager pm = context.getPackageManager();
            // Any non-null parse result counts as valid; exceptions from PackageManager are
            // swallowed and report false.
            PackageInfo pInfo = pm.getPackageArchiveInfo(apkFilePath, 1);
            if (null != pInfo) {
                return true;
            }
        } catch (Exception e) {
            // Ignore it
        }
        return false;
    }

    public static void installApk(Context context, File file) {
        try {
            Intent product_tent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces all flags, so it must run before the addFlags of NEW_TASK
                // below or that flag would be lost.
                product_tent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                product_tent.setDataAndType(FileProvider.getUriForFile(context, "com.dallevex.fig.fileprovider", file),
                        "application/vnd.android.package-archive");
            } else {
                product_tent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // Needed because context may not be an Activity.
            product_tent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(product_tent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            KLog.error("DownloadUtils", "install app exception");
        } catch (Exception throwable) {
            // Any other failure, such as getUriForFile rejecting a path outside the provider's
            // configured folders, retries with a copy in the cache directory off the calling
            // thread.
            ThreadUtils.runAsync(() -> {
                tryCopyInstall(context, file);
            });
        }
    }

    // 将apk复制到缓存目录后再安装
    public static void tryCopyInstall(Context context, File file) {
        // The copy is only offered through FileProvider, so below Android N this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        KLog.info("DownloadUtils", "tryCopyInstall start");
        InputStream input = null;
        OutputStream output = null;

        try {
            File dst = new File(context.getCacheDir(), file.getName());
            if (dst.exists()) {
                dst.delete();
            }
            input = new FileInputStream(file);
            output = new FileOutputStream(dst);

            int count = 0;
            byte data[] = new byte[1024 * 10];
            KLog.info("DownloadUtils", "tryCopyInstall mid1");
            // Copies in 10 KB chunks until read returns -1 at end of file.
            while ((count = input.read(data)) > 0) {
                KLog.info("DownloadUtils", "tryCopyInstall mid1 writing");
                output.write(data, 0, count);
            }
            output.flush();
            KLog.info("DownloadUtils", "tryCopyInstall mid2");

            Intent product_tent = new Intent(Intent.ACTION_VIEW);
            product_tent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            product_tent.setDataAndType(FileProvider.getUriForFile(context, "com.dallevex.fig.fileprovider", dst),
                    "application/vnd.android.package-archive");
            product_tent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            KLog.info("DownloadUtils", "tryCopyInstall end");
            context.startActivity(product_tent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("DownloadUtils", "tryCopyInstall exception");
        } finally {
            // Closes each stream on its own so a failure closing one still lets the other close.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isExternalStorageMounted() {
        String state = FileUtils.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static boolean isApkFileValid(Context context, String path, String fileName) {
        boolean isValid = false;
        // Appends ".apk": path "/sdcard/Download" and fileName "game" check
        // "/sdcard/Download/game.apk"; a missing file or a directory returns false without
        // parsing.
        File temp = new File(path, fileName + ".apk");
        if (temp.exists() && temp.isFile()) {
            String apkFilePath = temp.getAbsolutePath();
            if (isApkArchiveValid(context, apkFilePath)) {
                isValid = true;
            }
        }
        return isValid;
    }
}
