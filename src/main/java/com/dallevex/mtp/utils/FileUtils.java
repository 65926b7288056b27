package com.dallevex.mtp.utils;

import android.os.Environment;

import java.io.File;

/**
 * External storage and file removal.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String getExternalStorageDirectoryAbsolutePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left. */
    public static boolean removeFile(String path) {
        return path != null && remove(new File(path));
    }

    private static boolean remove(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                remove(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
