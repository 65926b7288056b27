/*
 * Picks a cache directory: the external cache when storage is mounted and WRITE_EXTERNAL_STORAGE
 * is granted, otherwise the app's internal cache directory. Callers share the one static instance
 * that instance() returns.
 */
package com.yy.sdk.crashreport.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.yy.sdk.crashreport.Log;

import java.io.File;

public class StorageUtils {
    public static final String TAG = "StorageUtils";
    public final static String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static StorageUtils mInstance = new StorageUtils();

    /*
     * 静态工厂方法
     */
    public static StorageUtils instance() {
        return mInstance;
    }

    /**
     * Returns null only for a null context; every other case ends in a directory, falling back to
     * internal storage.
     */
    public File getCacheDir(Context c){
        if( c == null )
            return null;

        //判断挂载
        boolean isHaveMounted = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
        //判断权限
        boolean isHavePermission = hasExternalStoragePermission(c);

        Log.i(TAG, "getCacheDir | isHaveMounted = " + isHaveMounted + "      isHavePermission = " + isHavePermission);
        File cacheFile = null;
        if( isHaveMounted && isHavePermission ){
            cacheFile = getExternalCacheDir(c);
        }

        if( cacheFile != null ){
            return cacheFile;
        }
        return c.getCacheDir();
    }

    private boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    private File getExternalCacheDir(Context context) {
        // The platform's external cache is used when it exists. Otherwise the path <external
        // storage>/Android/data/<package>/cache is built and created, and null is returned if
        // mkdirs fails, so getCacheDir falls back to internal storage.
        if( context.getExternalCacheDir() != null && context.getExternalCacheDir().exists() )
            return context.getExternalCacheDir();

        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

        if( !appCacheDir.exists() ){
            if ( !appCacheDir.mkdirs() ) {
                return null;
            }
        }
        return appCacheDir;
    }

}
