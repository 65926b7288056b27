package com.dallevex.mtp.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /** The whole text of the file at the path, read as UTF-8. */
    public static String getTxtFileContent(Context context, String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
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
