/*
 * Computes a file's MD5 digest by streaming it in 8 KB chunks, then renders the digest as a
 * lowercase hex string through bytesToHex.
 */
package com.aspsine.multithreaddownload.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {
    /**
     * A null file yields null, while a read or algorithm failure leaves the buffer untouched and
     * yields an empty string.
     */
    public static String getFileMd5(File file) {
        if (file == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len = -1;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            while ((len = fis.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            byte[] bytes = messageDigest.digest();
            sb.append(bytesToHex(bytes));
        } catch (NoSuchAlgorithmException | IOException e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        int temp = -1;
        for (byte aByte : bytes) {
            // Masking with 0xFF maps the signed byte to 0..255.
            temp = aByte & 0xFF;
            // Values below 0x10 get a leading zero so every byte becomes exactly two characters,
            // e.g. 0x0A becomes "0a" rather than "a".
            if (temp < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(temp));
        }
        return sb.toString();
    }
}
