/*
 * Builds the file system paths for React bundles and assets under one root directory, creating
 * directories as it goes. Unless setRootPath has set it, the root is computed on first use from
 * the app's external files dir plus a sandbox folder and cached in sRootPath. getSandboxPath
 * returns that same root. Asset paths sit under root/assets, and bundle paths are resolved against
 * the root by localBundleFilePath. removeRootDir deletes the root's contents but keeps the root
 * itself.
 */
package com.dallevex.hybrid.react.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;

import java.io.File;
import java.util.Locale;

public final class ReactCommon {

    public static final String TAG = "ReactCommon";

    /**
     * Written by setRootPath or filled on first use by getRootPath, with no locking.
     */
    public static String sRootPath;

    public static String defaultRootPath() {
        String packageName = HYReact.getApplication().getPackageName();
        String rootPath; 
        File file = HYReact.getApplication().getExternalFilesDir(null);
        if (file == null) {
            ReactLog.error(TAG, "app external file dir is unusable");
            // When the app's external files dir is unavailable, a folder named after the package
            // on shared external storage is used instead.
            rootPath = String.format(Locale.US,"%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath(), packageName);
        } else {
            rootPath = file.getAbsolutePath();
        }
        // The format yields a double slash, as in ".../files//sandbox". File collapses repeated
        // separators, so the returned path is ".../files/sandbox".
        file = new File(String.format("%s/%s", rootPath, "/sandbox"));
        try {
            // A failed mkdirs is only logged, and the path is returned even if the directory does
            // not exist.
            if (!file.exists() && !file.mkdirs()) {
                ReactLog.error(TAG, "can not create sandbox dir");
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "can not create sandbox dir", e);
        }
        return file.getAbsolutePath();
    }

    public static String getAssetFilePath(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            ReactLog.error(TAG, "asset download url can not be null");
            return null;
        }
        String[] segments = downloadUrl.split("/");
        String filename = null;
        if (segments.length > 0) {
            filename = segments[segments.length - 1];
        }
        if (TextUtils.isEmpty(filename)) {
            ReactLog.error(TAG, "can not find asset zip name in download url");
            return null;
        }
        return String.format("%s/%s", getAssetPath(), filename);
    }

    public static String getAssetFileUnzipPath(String filename, String busiName) {
        String name = filename;
        // Drops the five-character "kiwi-" prefix, so "kiwi-foo.zip" for busi "x" becomes
        // "<root>/assets/x/foo.zip". Only the assets dir itself is created here.
        if (name.startsWith("kiwi-")) {
            name = name.substring(5);
        }
        return String.format("%s/%s/%s", getAssetPath(), busiName, name);
    }

    public static String getAssetPath() {
        File file = new File(String.format("%s/%s", getSandboxPath(), "assets"));
        try {
            if (!file.exists() && !file.mkdirs()) {
                ReactLog.error(TAG, "can not create sandbox/assets dir");
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "can not create sandbox/assets dir", e);
        }
        return file.getAbsolutePath();
    }

    public static String getRootPath() {
        if (TextUtils.isEmpty(sRootPath)) {
            sRootPath = defaultRootPath();
        }
        return sRootPath;
    }

    public static String getSandboxPath() {
        return getRootPath();
    }

    public static String getTempAssetDownloadFile(String busiName, String downloadUrl) {
        // The timestamp makes each call yield a new name. Any '/' in busiName or downloadUrl
        // becomes a directory level, which localBundleFilePath creates.
        String tmp = String.format("%s_%s_%s.zip", busiName, downloadUrl, System.currentTimeMillis());
        return localBundleFilePath(tmp);
    }

    public static String getTempBundleDownloadFile(String busiName, String moduleName, String downloadUrl) {
        // The fixed "0622" segment is shared with localBundlePathForModule, so temp and final
        // bundles for one busi share the "<busi>_0622" directory.
        String tmp = String.format("%s_%s/%s_%s_%s.bundle", busiName, "0622", moduleName, downloadUrl, System.currentTimeMillis());
        return localBundleFilePath(tmp);
    }

    public static String localBundleFilePath(String path) {
        File file = new File(getRootPath(), path);
        // Only the parent directory is created, never the file. The parent is never null, because
        // the file is built from the root.
        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                ReactLog.error(TAG, "can not create dir %s", file.getAbsolutePath());
            }
        }
        return file.getAbsolutePath();
    }

    public static String localBundlePathForModule(String busiName, String moduleName, String version) {
        // For example, busi "shop", module "main" and version "3" give
        // "<root>/shop_0622/main_3.bundle".
        String path = String.format("%s_%s/%s_%s.bundle", busiName, "0622", moduleName, version);
        return localBundleFilePath(path);
    }

    public static boolean removeRootDir() {
        File dir = new File(getRootPath());
        try {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                // A child that fails to delete is logged and the loop moves on. The result is
                // false only when an exception escapes, so partial failures still return true.
                if (children != null && children.length != 0) {
                    for (String child : children) {
                        if (!ReactIoUtils.removeFileOrDir(new File(dir, child))) {
                            ReactLog.error(TAG, "remove %s failed", child);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "removeRootDir error\n%s", e);
            return false;
        }
        return true;
    }
    
    public static void setRootPath(String path) {
        File file = new File(path);
        try {
            // Unlike the other helpers, a failure here throws and leaves sRootPath unchanged. The
            // inner exception is caught by the catch below and rethrown with a cause.
            if (!file.exists() && !file.mkdirs()) {
                ReactLog.error(TAG, "can not create root dir");
                throw new IllegalArgumentException("can not create root dir " + path);
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "can not create root dir", e);
            throw new IllegalArgumentException("can not create root dir " + path, e);
        }
        // getPath keeps the path as given, so a relative path stays relative, unlike the absolute
        // paths returned elsewhere.
        sRootPath = file.getPath();
    }

}
