/*
 * Stand-in for the login SDK's app helper (com.sydarel.util.HuyaAppUtils): an installed package's
 * signing certificate as the hex MD5 of its bytes, or null when the package or its signature can't
 * be read.
 */
package com.sydarel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigInteger;
import java.security.MessageDigest;

public class HuyaAppUtils {
    public static String getSignatureString(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return null;
        }
    }
}
