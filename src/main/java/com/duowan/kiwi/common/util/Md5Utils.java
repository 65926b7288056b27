/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and renders it as
 * lowercase hex, two characters per byte. If MD5 is unavailable, the error is logged and an empty
 * string is returned.
 */
package com.duowan.kiwi.common.util;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ArrayEx;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String getMd5(String text) {
        StringBuilder md5sb = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] aa = md5.digest(text.getBytes());
            md5sb.append(bytesToHex(aa));
        } catch (NoSuchAlgorithmException e) {
            KLog.error("Md5Utils", e);
        }
        return md5sb.toString();
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder md5sb = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xff maps the signed byte to 0..255, and adding 0x100 forces three
                // hex digits before the first is dropped. For example, 10 becomes 266, then "10a",
                // then "0a".
                md5sb.append(Integer.toString((ArrayEx.get(bytes, i, (byte) 0) & 0xff) + 0x100, 16).substring(1));
            }
        }
        return md5sb.toString();
    }
}
