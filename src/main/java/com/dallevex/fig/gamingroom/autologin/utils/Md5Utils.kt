/*
 * Hashes a string with MD5 and returns the digest as lowercase hex text, two characters per byte.
 * bytesToHexString does the per-byte formatting.
 */
package com.dallevex.fig.gamingroom.autologin.utils

import com.duowan.ark.util.KLog
import com.raldavex.collections.ArrayEx

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    private const val TAG = "Md5Utils"
    fun strMd5(s: String): String {
        val resultString = StringBuilder()
        try {
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            // toByteArray uses UTF-8 by default, so the same text always gives the same hash.
            resultString.append(bytesToHexString(md.digest(s.toByteArray())))
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable, the error is logged and the builder is returned still empty.
            KLog.error(TAG, e)
        }
        return resultString.toString()
    }

    private fun bytesToHexString(bArray: ByteArray?): String {
        val sb = StringBuilder()
        if (bArray != null) {
            for (i in bArray.indices) {
                // adding 256 keeps a leading zero, which substring(1) then leaves as two hex digits
                val sTemp: String = ((ArrayEx.get(bArray, i, 0.toByte()).toInt() and 0xff) + 256).toString(16)
                // For byte -1: 255 + 256 = 511, which is "1ff", giving "ff". For byte 10: 266 is
                // "10a", giving "0a".
                sb.append(sTemp.substring(1))
            }
        }
        return sb.toString()
    }
}
