/*
 * Stores string key-value pairs in Java properties files under the app's external files directory
 * at hotfix/sharedpref/<filename>. Both reads and writes first take the file lock from
 * HotFixManager.getLockFile, so processes sharing that lock do not interleave with each other.
 * putValue wraps a single pair for putValues, which reads the existing file, merges the new pairs
 * and rewrites it. Any failure is printed and swallowed, so callers get null on read and a silent
 * no-op on write.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.ShareFileLockHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class HotFixSharedPref  {
    public static final String sharedPrefDir = "hotfix" + File.separator + "sharedpref";

    /**
     * Returns null when the file or key does not exist, when the external files directory is
     * unavailable or on any other error; the directory is created as a side effect.
     */
    public static String getValue(Context context, String filename, String key) {
        ShareFileLockHelper fileLocker = null;
        FileInputStream inputStream = null;
        String value = null;
        try {
            fileLocker = ShareFileLockHelper.getFileLock(HotFixManager.getLockFile(context));
            File dir = new File(context.getExternalFilesDir(null).getAbsolutePath() + File.separator + sharedPrefDir);
            dir.mkdirs();
            File file = new File(dir, filename);
            inputStream = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(inputStream);
            value = properties.getProperty(key);
            new StringBuilder().append("dev: HotFixSharedPref.get ").append(value);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
            // The lock is released after the stream is closed, so no other lock holder can write
            // the file while it is still open for reading.
            if (fileLocker != null)
                try {
                    fileLocker.close();
                } catch (IOException iOException) {}
        }
        return value;
    }

    /**
     * The single pair goes through the same read-merge-write path, so other keys in the file are
     * preserved.
     */
    public static void putValue(Context context, String filename, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        putValues(context, filename, map);
    }

    /**
     * Merges rather than replaces: with a file holding a=1,b=2 and a map of b=3,c=4, the file ends
     * up with a=1,b=3,c=4.
     */
    public static void putValues(Context context, String filename, Map<String, String> map) {
        ShareFileLockHelper fileLock = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            fileLock = ShareFileLockHelper.getFileLock(HotFixManager.getLockFile(context));
            File dir = new File(context.getExternalFilesDir(null).getAbsolutePath() + File.separator + sharedPrefDir);
            dir.mkdirs();
            File file = new File(dir, filename);

            Properties properties = new Properties();
            // The old contents are loaded before the output stream is opened, because opening a
            // FileOutputStream truncates the file.
            if (file.exists()) {
                inputStream = new FileInputStream(file);

                Properties temp = new Properties();
                temp.load(inputStream);
                for (Object key : temp.keySet()) {
                    properties.setProperty((String) key, temp.getProperty((String) key));
                }
            }
            outputStream = new FileOutputStream(file);
            for (String key : map.keySet()) {
                properties.setProperty(key, map.get(key));
                new StringBuilder().append("dev: HotFixSharedPref.set k=").append(map).append("v=")
                        .append(map.get(key));
            }
            // Writes the merged properties with an empty header comment, replacing the whole file.
            properties.store(outputStream, "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
            // Released last, after both streams are closed, so the whole read-merge-write happens
            // under one lock hold.
            if (fileLock != null)
                try {
                    fileLock.close();
                } catch (IOException iOException) {}
        }
    }
}
