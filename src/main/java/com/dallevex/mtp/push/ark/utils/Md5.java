/*
 * Feeds a file through a MessageDigest in 8 KB chunks and renders the result as hex; failures are
 * logged and answered with null rather than thrown.
 */
package com.dallevex.mtp.push.ark.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests of files, as 32 lower-case hex digits.
 */
public class Md5 {

    /**
     * The digest of the file's content; null when the file can't be read.
     */
    public static String getMd5(String filePath) {
        // Declared outside try so finally can close the stream whether reading succeeded or not.
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                digest.update(buf, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns a negative byte into 0..255 before formatting, so byte
                // -1 prints ff, and %02x pads 10 to 0a so every byte takes two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            IMLog.error("Md5", "getMd5 fail, file = %s, e = %s", filePath, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
