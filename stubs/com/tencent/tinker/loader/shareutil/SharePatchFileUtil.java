/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * A patch lives in <files>/tinker/patch-<first 8 of its MD5>/patch-<first 8 of its MD5>.apk.
 */
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SharePatchFileUtil {
    private SharePatchFileUtil() {
    }

    public static File getPatchDirectory(Context context) {
        return new File(context.getFilesDir(), "tinker");
    }

    public static boolean checkIfMd5Valid(String md5) {
        return md5 != null && md5.matches("[0-9a-fA-F]{32}");
    }

    /** null unless md5 is a valid MD5. */
    public static String getPatchVersionDirectory(String md5) {
        return checkIfMd5Valid(md5) ? "patch-" + md5.substring(0, 8) : null;
    }

    public static String getPatchVersionFile(String md5) {
        return checkIfMd5Valid(md5) ? getPatchVersionDirectory(md5) + ".apk" : null;
    }

    /** Lower-case hex MD5 of the file, null if it can't be read. */
    public static String getMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return !dir.exists() || dir.delete();
    }
}
