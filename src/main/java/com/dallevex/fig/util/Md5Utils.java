/*
 * Computes MD5 hex digests of strings as lowercase hex, two characters per byte.
 */
package com.dallevex.fig.util;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ArrayEx;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String text) {
        StringBuilder builder = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it.
            byte[] res = digest.digest(text.getBytes());
            String md5Str = bytesToHex(res);
            builder.append(md5Str);
        } catch (NoSuchAlgorithmException e) {
            KLog.error("Md5Utils", e);
        }
        // If MD5 is unavailable the builder stays empty and "" is returned.
        return builder.toString();
    }

    public static String bytesToHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        // A null array produces "".
        if (data == null) {
        } else {
            for (int i = 0; i < data.length; i++) {
                int v = ((int) ArrayEx.getByte(data, i, (byte) 0)) & 0xFF;
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1; for
                // example 0x0A gives 0x10A, then "10a", then "0a".
                String hv = Integer.toString(v + 0x100, 16).substring(1);
                builder.append(hv);
            }

        }
        return builder.toString();
    }
}
