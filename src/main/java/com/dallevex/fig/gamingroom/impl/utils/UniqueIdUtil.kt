/*
 * Provides a per-install identifier: the first call generates a random 25-character string and
 * stores it in Config under uniqueKey, and later calls return the stored value. Both the read and
 * the write use FigLifecycleManager.mContext, so it must be set before getUniqueId is called.
 */
package com.dallevex.fig.gamingroom.impl.utils

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.Config
import kotlin.random.Random

object UniqueIdUtil {
    const val TAG = "UniqueIdUtil"

    const val uniqueKey = "fig_cloud_gaming_unique_key"

    fun getUniqueId(): String {
        var uniqueId = Config.getInstance(FigLifecycleManager.mContext).getString(uniqueKey, "")
        if (uniqueId.isNullOrEmpty()) {
            uniqueId = getRandomString(25)
            Config.getInstance(FigLifecycleManager.mContext).setString(uniqueKey, uniqueId)
        }
        FigLogManager.info(TAG, "getUniqueId:$uniqueId")
        return uniqueId
    }

    fun getRandomString(length: Int): String {
        val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
        // Each position draws from allowedChars on its own, so characters can repeat. A length of
        // 0 or less gives an empty range and an empty string.
        return (1..length)
            .map { allowedChars.random(Random) }
            .joinToString("")
    }
}
