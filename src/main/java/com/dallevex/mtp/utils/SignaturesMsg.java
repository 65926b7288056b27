package com.dallevex.mtp.utils;

import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Fingerprints of an app's signing certificates.
 */
public class SignaturesMsg {

    /**
     * The SHA-1 of the first certificate as upper-case hex bytes joined by ':'
     * (e.g. "3A:0F:..."); "" when there is none.
     */
    public static String signatureSHA1(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
