/*
 * Wraps two native EncryptJni calls, key-based encryption of a byte array and encryption of a
 * file, and tries each up to five times.
 */
package com.dallevex.mtp.encrypt;

import android.content.Context;

public class HyEncrypt {

    static {
        try {
            System.loadLibrary("mtpencrypt");
        } catch (Throwable t) {
            // 库加载失败时，调用 native 方法会抛出 UnsatisfiedLinkError
        }
    }

    public static byte[] keyEncrypt(Context context, String key, byte[] param) {

        // getBytes() uses the platform default charset; a null key is passed on as null.
        byte[] keyBytes = key != null ? key.getBytes() : null;

        byte[] ret = null;
        // A link error or a null result both cause another try; a link error on the fifth try is
        // rethrown, while five null results make the method return null.
        for (int j = 0; j < 5; j++) {
            try {
                ret = EncryptJni.keyEncrypt2(context, keyBytes, param);
            } catch (UnsatisfiedLinkError e) {
                if (5 == j + 1) {
                    throw e;
                }
            }

            if (ret != null) {
                break;
            }
        }
        return ret;
    }

    public static void encryptFile(Context context, String key, String inFilePath, String outFilePath) {

        byte[] keyBytes = key == null ? null : key.getBytes();

        boolean needRetry = false;
        // Only UnsatisfiedLinkError causes a retry; any other throwable from the native call
        // propagates at once.
        for (int j = 0; j < 5; j++) {
            try {
                needRetry = false;
                EncryptJni.jniEncryptFile(keyBytes, inFilePath, outFilePath);
            } catch (UnsatisfiedLinkError e) {
                if (5 == j + 1) {
                    throw e;
                }
                needRetry = true;
            }

            if (!needRetry) {
                break;
            }
        }
    }
}
