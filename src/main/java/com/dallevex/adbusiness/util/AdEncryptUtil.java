/*
 * Encrypts a string with AES and returns it as Base64 text, using one of two built-in keys
 * depending on whether progress logging is on. encryptString drives the flow: encryptAes calls the
 * generic doCipher, and encodeBase64 converts the resulting bytes. A failure at any step ends as
 * an empty string rather than an exception.
 */
package com.dallevex.adbusiness.util;

import android.text.TextUtils;
import android.util.Base64;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AdEncryptUtil {

    /**
     * Each key string has 16 characters, so getBytes yields a 16-byte key, which is a valid AES
     * key length.
     */
    public static String defaultKey = "DEFAULT_KEY_0001";
    public static String testKey ="TEST_KEY_0000001";

    public static String encodeBase64(byte[] input) {
        if (input == null || input.length == 0) {
            return "";
        } else {
            return new String(Base64.encode(input, 11));
        }
    }

    public static byte[] doCipher(byte[] in, byte[] key, String cryptType,
                                  String algo, boolean isEncrypt) {
        if (in == null || in.length == 0 || key == null
                || key.length == 0)
            return null;
        try {
            SecretKeySpec sk = new SecretKeySpec(key, cryptType);
            Cipher cipher = Cipher.getInstance(algo);
            cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE
                    : Cipher.DECRYPT_MODE, sk, new SecureRandom());
            byte[] out = cipher.doFinal(in);
            return out;
        } catch (Throwable thr) {
            thr.printStackTrace();
        }

        return null;
    }

    public static byte[] encryptAes(byte[] data, byte[] sk) {
        return doCipher(data, sk, "AES", "AES/ECB/PKCS5Padding", true);
    }

    public static String encryptString(String rawStr){
        if(TextUtils.isEmpty(rawStr)){
            return "";
        }
        String key;
        if (HyAdManagerInner.isProgressLogEnabled()){
            key = testKey;
        }else{
            key = defaultKey;
        }
        // getBytes uses the platform default charset for both the text and the key. A null from
        // encryptAes becomes "" in encodeBase64.
        return encodeBase64(encryptAes(rawStr.getBytes(), key.getBytes()));
    }


}
