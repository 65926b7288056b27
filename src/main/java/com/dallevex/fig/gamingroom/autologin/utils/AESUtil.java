/*
 * Encrypts and decrypts strings with AES/CBC for a user ID, carrying ciphertext as Base64 text.
 * Both directions build the same key from the constant token, "_-_" and the uid, hashed via
 * SHAUtils and fitted to 32 characters by createAesKey, and both use the 16-byte zero IV. The
 * cipher adds no padding, so encrypt zero-fills the plaintext to a block boundary itself.
 */
package com.dallevex.fig.gamingroom.autologin.utils;

import com.dallevex.mtp.utils.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * Part of every derived key; changing it stops earlier ciphertext from decrypting.
     */
    private static final String CLOUD_TOKEN = "YOUR_CLOUD_TOKEN";

    // 解密
    public static String decrypt(String content, long uid) {
        // The key must match encrypt's derivation; a wrong key yields garbage bytes, not an
        // exception.
        SecretKeySpec skeySpec = createAesKey(SHAUtils.INSTANCE.strMd5(CLOUD_TOKEN + "_-_" + uid, "MD5"));
        IvParameterSpec zeroIv = createZeroIv();
        Cipher cipher;
        // Any failure, such as bad Base64 or a length that is not a multiple of 16, is logged and
        // the empty string is returned.
        String decodeResult = "";
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, zeroIv);
            byte[] bytes = cipher.doFinal(Base64.decodeString(content));
            decodeResult = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeResult;
    }

    // 加密
    public static String encrypt(String content, long uid) {
        // 数据位数不够用0补齐
        byte[] dataBytes = content.getBytes();

        int plainTextLength = dataBytes.length;

        // Rounds up to a multiple of 16, the AES block size; for example, 20 bytes become 32, and
        // 16 stays 16.
        while (plainTextLength % 16 != 0) {
            plainTextLength++;
        }
        byte[] plaintext = new byte[plainTextLength];
        for (int i = 0; i < plainTextLength; i++) {
            if (i < dataBytes.length) {
                plaintext[i] = dataBytes[i];
            } else {
                plaintext[i] = 0;
            }
        }
        SecretKeySpec skeySpec = createAesKey(SHAUtils.INSTANCE.strMd5(CLOUD_TOKEN + "_-_" + uid, "MD5"));
        IvParameterSpec zeroIv = createZeroIv();
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, zeroIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] encryptData = null;
        try {
            encryptData = cipher.doFinal(plaintext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encodeResult = Base64.encodeToString(encryptData);
        return encodeResult;
    }


    // 创建AES密钥
    public static SecretKeySpec createAesKey(String mima) {
        // A null input gives a key of 32 '0' characters.
        String password = mima == null ? "" : mima;
        StringBuffer sb = new StringBuffer(32);

        sb.append(password);
        // For example, "abc" becomes "abc" plus 29 '0' characters, which as ASCII gives a 32-byte
        // key.
        while (sb.length() < 32) {
            sb.append("0");
            //key未满32位时补位为32位，以满足加密要求
        }

        if (sb.length() > 32) {
            sb.setLength(32);
            // 多则截断
        }
        byte[] bytes = null;
        try {
            bytes = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
        return secretKeySpec;
    }

    // 创建16字节全0偏移
    public static IvParameterSpec createZeroIv() {
        byte[] iv = new byte[16];// 初始化向量
        for (int i = 0; i < iv.length; i++) {
            iv[i] = 0;
        }
        return new IvParameterSpec(iv);
    }
}
