/*
 * File helpers for copying, hashing and deleting. copyFile and md5 turn I/O failures into a false
 * or null result instead of throwing. Both close their streams through closeQuietly, which
 * swallows errors from close. md5 returns the digest as 32 lowercase hex characters.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.dallevex.hybrid.react.ReactLog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class ReactIoUtils {

    private ReactIoUtils() {
    }

    public static boolean copyFile(String orig, String dstPath) {
        // Empty paths fail at once. A later IOException, such as a missing source, also returns
        // false.
        if (TextUtils.isEmpty(orig) || TextUtils.isEmpty(dstPath)) {
            return false;
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        File dstFile = new File(dstPath);
        File origFile = new File(orig);
        try {
            // Creating the file first only adds a log line: FileOutputStream creates a missing
            // file anyway and truncates an existing destination.
            if (!dstFile.exists() && dstFile.createNewFile()) {
                ReactLog.info("ReactIoUtils", "create file success");
            }
            inChannel = new FileInputStream(origFile).getChannel();
            outChannel = new FileOutputStream(dstFile).getChannel();
            // Copies from offset 0 for the source's full size in one transferTo call.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (IOException e) {
            ReactLog.error("ReactIoUtils", "copy file failed");
            return false;
        } finally {
            closeQuietly(inChannel);
            closeQuietly(outChannel);
        }
        return true;
    }

    private static void closeQuietly(Closeable closeAble) {
        try {
            if (closeAble != null) {
                closeAble.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String md5(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // md5(InputStream) leaves the stream open, so the finally here is what closes the
            // file.
            return md5(in);
        } catch (Exception unused) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Reads the stream to its end in buffered 100 KB chunks and returns null on any read error.
     * The caller keeps ownership of the stream and closes it.
     */
    public static String md5(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            inputStream = new BufferedInputStream(inputStream);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder result = new StringBuilder(32);
            byte[] tmp = new byte[100 * 1024];
            int l;
            while ((l = inputStream.read(tmp)) != -1) {
                digest.update(tmp, 0, l);
            }
            byte[] encode = digest.digest();
            for (int i = 0; i < encode.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the first, so a
                // leading zero is kept: byte 0x0a becomes 0x10a, then "10a", then "0a".
                result.append(Integer.toString((encode[i] & 0xff) + 0x100, 16).substring(1));
            }
            return result.toString();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Deletes a file, or a directory with everything in it; true when nothing is left.
     */
    public static boolean removeFileOrDir(File file) {
        // Children are removed first because File.delete fails on a non-empty directory. Their
        // results are ignored, and the final check decides the outcome.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    removeFileOrDir(child);
                }
            }
        }
        // Also returns true when the file did not exist in the first place.
        return file.delete() || !file.exists();
    }
}
