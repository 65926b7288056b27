/*
 * Turns a string into Base64 AES-CBC ciphertext and back, with a key derived from the user id, so
 * both directions need the same uid. encrypt zero-fills the bytes to a 16-byte multiple itself
 * because the cipher uses no padding, and decrypt hands that fill back with the text.
 */
package com.duowan.kiwi.autologin.api.utils;

import com.duowan.kiwi.common.util.Md5Utils;
import com.dallevex.mtp.utils.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static String encrypt(String data, long uid) {
        byte[] encryptData = data.getBytes();
        int fillLength;
        // Rounds the length up to the next multiple of 16: 20 bytes gives 32, 16 stays 16, and an
        // empty string gives 0.
        for (fillLength = encryptData.length; fillLength % 16 != 0; fillLength++);
        byte[] fillData = new byte[fillLength];
        for (int i = 0; i < fillLength; i++) {
            if (i < encryptData.length) {
                fillData[i] = encryptData[i];
            } else {
                fillData[i] = 0;
            }
        }

        // Key material is the digest of a fixed prefix joined with the uid, so each user gets a
        // different key.
        SecretKeySpec keySpec = createKey(Md5Utils.getMd5("{AES_KEY_SALT_PLACEHOLDER}_-_" + uid));
        IvParameterSpec ivParameterSpec = createIv();
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] result = null;
        try {
            result = cipher.doFinal(fillData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(result);
    }

    /**
     * Forces the string to exactly 32 characters, padding with '0' or cutting, so 'abc' becomes
     * 'abc' plus 29 zeros. With ASCII characters that is 32 bytes, an AES-256 key. Null is treated
     * as empty.
     */
    private static SecretKeySpec createKey(String password) {
        int keyLen = 32;
        if (password == null) {
            password = "";
        }
        StringBuffer sb = new StringBuffer(keyLen);
        sb.append(password);
        while (sb.length() < keyLen) {
            sb.append("0");
        }
        if (sb.length() > keyLen) {
            sb.setLength(keyLen);
        }
        byte[] raw = null;
        try {
            raw = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(raw, "AES");
    }

    /**
     * Returns the same 16 bytes on every call, so encrypt and decrypt agree without storing an IV.
     */
    private static IvParameterSpec createIv() {
        byte[] data = new byte[16];
        for (int i = 0; i < data.length; i++) {
            data[i] = 0;
        }
        return new IvParameterSpec(data);
    }

    public static String decrypt(String encrypted, long uid) {
        SecretKeySpec keySpec = createKey(Md5Utils.getMd5("{AES_KEY_SALT_PLACEHOLDER}_-_" + uid));
        IvParameterSpec ivParameterSpec = createIv();

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

            byte[] result = cipher.doFinal(Base64.decodeString(encrypted));
            // The zero fill comes back as trailing NUL characters; AccountPwd's trim strips them.
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure is logged and yields an empty string instead of an exception.
        return "";
    }
}
