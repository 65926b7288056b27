/*
 * Restores the saved list of server splash configs from a JSON string in local config. It returns
 * an empty list instead of null when the string cannot be read as that list.
 */
package com.duowan.kiwi.adsplash.controller

import com.duowan.HUYA.MSplash
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 从本地配置中还原以json保存的服务端开屏配置列表<br></br>
 */

object SplashConfigCompact {
    private val TAG = "SplashConfigCompact"
    private val JCE_KEY_SPLASH_CONFIG = "splash_config"

    fun restoreServerConfig(): List<MSplash> {
        KLog.debug(TAG, "restoreServerConfig")
        val gson = Gson()
        val json = ArkUtils.getConfig().getString(JCE_KEY_SPLASH_CONFIG, "")
        KLog.debug(TAG, "restoreServerConfig,from json:" + json)

        val listType = object : TypeToken<ArrayList<MSplash>>() { }.type
        var list: List<MSplash>?
        try {
            // A malformed string throws and is logged; that case and a null result both end in an
            // empty list below.
            list = gson.fromJson<List<MSplash>>(json, listType)
        } catch (e: Exception) {
            KLog.error(TAG, e)
            list = null
        }

        if (list == null) {
            KLog.debug(TAG, "restoreServerConfig fail,return empty list")
            return emptyList()
        }

        KLog.debug(TAG, "restoreServerConfig success,return list:" + list)

        return list
    }
}
