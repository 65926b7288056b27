/*
 * Reads an installed package's signing certificates and returns the MD5 of the first one as
 * lowercase hex. getSignatureMd5 chains getPackageSignatures, md5 and bytesToHex, and turns any
 * failure into null.
 */
package com.dallevex.fig.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.duowan.ark.util.KLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

    /**
     * Returns null for a null or empty name, for a package that is not found (after printing the
     * stack trace), or when the PackageInfo is null.
     */
    public static Signature[] getPackageSignatures(Context context, String packageName) {
        if (packageName != null && packageName.length() != 0) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // 64 is the platform's GET_SIGNATURES flag, which is what fills
                // packageInfo.signatures.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                if (packageInfo != null) {
                    return packageInfo.signatures;
                }
            } catch (PackageManager.NameNotFoundException notFound) {
                notFound.printStackTrace();
            }

            return null;
        } else {
            return null;
        }
    }


    /**
     * Only the first signature is hashed; a null or empty array, or any other exception, is caught
     * and null is returned.
     */
    public static String getSignatureMd5(Context context,String packetName){
        try {
            Signature[] signs = getPackageSignatures(context, packetName);
            String  sign = md5(signs[0].toByteArray());
            KLog.info("SignatureUtils","signValidString: " + sign);
            return sign;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike Md5Utils.md5, this method passes NoSuchAlgorithmException on to the caller.
     */
    public static String md5(byte[] source) throws NoSuchAlgorithmException {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(source);
        return bytesToHex(digest.digest());
    }

    /**
     * Returns null for null input; each byte becomes two lowercase hex digits, for example 0x0A
     * gives "a" padded to "0a".
     */
    public static String bytesToHex(byte[] bytes) {
        if(bytes==null){
            return null;
        }

        StringBuilder hexStr = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            int val = bytes[i] & 0xFF;
            String valueString = Integer.toString(val, 16);
            if(valueString.length()==1){
                valueString = '0'+valueString;
            }
            hexStr.append(valueString);
        }

        return hexStr.toString();
    }
}
