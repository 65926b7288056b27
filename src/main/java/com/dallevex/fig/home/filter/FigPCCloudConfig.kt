/*
 * Serves PC cloud-game display fields from one JSON object stored in dynamic config under
 * PC_CLOUD_CONFIG_KEY. Every public getter first calls fetchPCCloudDescriptionConfig, which reads
 * the current string and passes it to jsonStringToMap. The parsed map is kept in configMap and the
 * raw string in oldConfigString, so unchanged config is parsed only once. Getters return null when
 * the map or their key is absent.
 */
package com.dallevex.fig.home.filter

import android.text.TextUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 获取PC游戏信息的配置
 */
object FigPCCloudConfig {
    const val PC_CLOUD_CONFIG_KEY = "cloud_pc_config"
    const val MOBILE_PIC = "MobilePic"
    const val GAME_NAME = "GameName"
    const val GAME_ID = "GamePackage"
    const val GAME_STATUS = "GameStatus"
    const val EVALUATION = "Evaluation"
    const val GAME_LABEL = "GameLabel"
    const val GAME_PLATFORM = "GamePlatform"
    const val TAG = "FigPCCloudConfig"

    /**
     * Raw JSON last handed to jsonStringToMap, compared against each fresh read to skip reparsing.
     */
    @JvmField
    var oldConfigString = ""
    @JvmField
    var configMap: Map<String, String>? = null

    private fun fetchPCCloudDescriptionConfig() {
        val configJsonString = ServiceCenter.getService(IDynamicConfigModule::class.java).getString(PC_CLOUD_CONFIG_KEY, "")
        // On an empty string configMap is left untouched, so getters keep returning values from
        // the last non-empty config.
        if (!TextUtils.isEmpty(configJsonString)) {
            jsonStringToMap(configJsonString)
        } else {
           KLog.error(TAG, "cloud_pc_config is empty")
        }
        KLog.debug(TAG, "key:$PC_CLOUD_CONFIG_KEY    value:$configJsonString")
    }

    private fun jsonStringToMap(configString: String) {
        // Example: two calls that both read {"GameName":"A"} parse once; the second returns here
        // with configMap unchanged.
        if (TextUtils.equals(configString, oldConfigString)) {
            return
        }
        oldConfigString = configString
        val gson = Gson()
        // The TypeToken gives Gson the full Map<String, String> type, so values are read as
        // strings.
        configMap = gson.fromJson(configString, object : TypeToken<Map<String, String>>() {}.type)
    }

    fun getPicUrl(): String? {
        fetchPCCloudDescriptionConfig()
        return configMap?.get(MOBILE_PIC)
    }

    fun getGameName(): String? {
        fetchPCCloudDescriptionConfig()
        return configMap?.get(GAME_NAME)
    }

    fun getGameId(): String? {
        fetchPCCloudDescriptionConfig()
        return configMap?.get(GAME_ID)
    }

    fun getGameStatus(): String? {
        fetchPCCloudDescriptionConfig()
        return configMap?.get(GAME_STATUS)
    }

    fun getEvaluation(): String? {
        fetchPCCloudDescriptionConfig()
        return configMap?.get(EVALUATION)
    }

    fun getGameLabel(): String? {
        fetchPCCloudDescriptionConfig()
        return configMap?.get(GAME_LABEL)
    }

    fun getGamePlatform(): String? {
        fetchPCCloudDescriptionConfig()
        return configMap?.get(GAME_PLATFORM)
    }
}
