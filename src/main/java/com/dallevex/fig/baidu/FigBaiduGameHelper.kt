/*
 * Parses a JSON array of game entries with Gson on the first call to getGameInfo and caches the
 * result in this singleton. Every later call returns that cached list and ignores its argument.
 * containsGameInfo only searches the cache, so it returns null until getGameInfo has run.
 */
package com.dallevex.fig.baidu

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.FP

@Suppress("unused")
object FigBaiduGameHelper {

    private var mData: List<FigMobileBaiduGameInfo>? = null

    fun getGameInfo(info: String?): List<FigMobileBaiduGameInfo>? {
        if (mData != null) {
            return mData
        }
        // Empty input or any parse failure caches an empty list, so a later call with valid JSON
        // still returns that empty list.
        mData = try {
            if (!FP.empty(info)) {
                Gson().fromJson<List<FigMobileBaiduGameInfo>>(info, object : TypeToken<List<FigMobileBaiduGameInfo>>() {}.type)
            } else {
                ArrayList()
            }
        } catch (e: Exception) {
            ArrayList()
        }
        return mData
    }

    /**
     * Returns the first entry whose gamePackage equals the argument exactly.
     */
    fun containsGameInfo(gamePackage: String): FigMobileBaiduGameInfo? {
        if (FP.empty(mData)) {
            return null
        }
        mData?.forEach {
            if (it.gamePackage == gamePackage) {
                return it
            }
        }
        return null
    }

}
