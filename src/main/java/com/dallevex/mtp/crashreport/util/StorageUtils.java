/*
 * Chooses a cache directory for report files. It uses the app's external cache when external
 * storage is mounted and WRITE_EXTERNAL_STORAGE is granted, and falls back to the internal cache
 * otherwise.
 */
package com.dallevex.mtp.crashreport.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.dallevex.mtp.crashreport.Log;

import java.io.File;

/**
 * 获取 缓存文件目录
 */

public class StorageUtils {

    /**
     * 单例
     */
    public static StorageUtils instance = new StorageUtils();

    public static StorageUtils getInstance() {
        return instance;
    }

    /**
     * Returns null only for a null context; if the external lookup yields null, it falls back to
     * context.getCacheDir().
     */
    public File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        boolean isHaveMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());//检测
        boolean isHavePermission = hasStoragePermission(context);
        Log.d("StorageUtils", "getCacheDir | isHaveMounted = " + isHaveMounted + "      isHavePermission = " + isHavePermission);
        File cacheDir = isHaveMounted && isHavePermission ? getExternalAppCacheDir(context) : null;
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        return cacheDir;
    }

    /**
     * Uses the system's external cache dir when it exists; otherwise it builds <external
     * storage>/Android/data/<package>/cache, creates it if absent, and returns null if that
     * creation fails.
     */
    public final File getExternalAppCacheDir(Context context) {
        if (context.getExternalCacheDir() != null && context.getExternalCacheDir().exists()) {
            return context.getExternalCacheDir();
        } else {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File appDir = new File(new File(dataDir, context.getPackageName()), "cache");
            if (!appDir.exists() && !appDir.mkdirs()) {
                return null;
            }
            return appDir;
        }
    }

    /**
     * checkCallingOrSelfPermission also grants when the permission is held by the calling process
     * of an IPC call, not only by this app.
     */
    public final boolean hasStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
