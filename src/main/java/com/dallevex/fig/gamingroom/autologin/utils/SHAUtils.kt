/*
 * Hashes a string with whatever MessageDigest algorithm the caller names and returns the digest as
 * lowercase hex.
 */
package com.dallevex.fig.gamingroom.autologin.utils

import com.dallevex.fig.gamingroom.log.FigLogManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SHAUtils {
    const val TAG = "Md5Utils"

    /**
     * 将指定byte数组转换成16进制字符串
     */
    private fun bytesToHexString(b: ByteArray?): String {
        val stringBuilder: StringBuilder = StringBuilder()
        if (b !=  null) {
            for (i in 0..b.size - 1) {
                // Adding 0x100 forces three hex digits, so dropping the first keeps a zero-padded
                // pair: 0x0A gives 10a then 0a, and byte -1 gives 1ff then ff.
                val hex = ((b[i].toInt() and 0xFF) + 0x100).toString(16)
                stringBuilder.append(hex.substring(1))
            }
        }
        return stringBuilder.toString()
    }

    fun strMd5(s: String, algorithm: String): String {
        val stringBuilder = kotlin.text.StringBuilder()
        try {
            val digest = MessageDigest.getInstance(algorithm)
            stringBuilder.append(bytesToHexString(digest.digest(s.toByteArray())))
        } catch (e: NoSuchAlgorithmException) {
            FigLogManager.error(
                TAG, "strMd5 error", e
            )
        }
        return stringBuilder.toString()
    }

}
