/*
 * Supplies detail text for each VIP card type from one dynamic config value, which is expected to
 * hold a JSON object mapping card keys to strings. Each getter first re-reads that value. When the
 * value differs from the last string that parsed, the getter parses it into configMap, then looks
 * up its own key. An empty value is logged and leaves the previous map in place, so getters return
 * null until some non-empty value has parsed.
 */
package com.dallevex.fig.home.host.bean

import android.text.TextUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.dallevex.oak.componentkit.service.ServiceCenter

object VIPCardConfig {
    const val TAG = "VIPCardConfig"
    /**
     * 获取vip卡类的详情说明文案
     */
    @JvmField
    var configMap: Map<String, String>? = null
    /**
     * Holds the last string that Gson parsed successfully. An identical string is not parsed again.
     */
    @JvmField
    var oldConfigString = ""

    const val VIP_CARD_CONFIG_KEY ="card_detail_description"

    /**
     * The value is read again on every call. An empty result is logged as an error, and the value
     * is logged at debug level in both cases.
     */
    private fun fetchVipCardDetailDescriptionConfig() {
        val configString = ServiceCenter.getService(IDynamicConfigModule::class.java)
            .getString(VIP_CARD_CONFIG_KEY, "")

        if (!TextUtils.isEmpty(configString)) {
            jsonStringToMap(configString)
        } else {
            KLog.error(TAG, "card_detail_description is empty")
        }

        KLog.debug(TAG, "key:$VIP_CARD_CONFIG_KEY    value:$configString")
    }

    private fun jsonStringToMap(configString: String) {
        // If the config string is unchanged, the previous configMap is kept as is. A value that
        // is not a JSON object of strings is logged and leaves configMap as it was.
        if (TextUtils.equals(configString, oldConfigString)) {
            return
        }
        try {
            configMap = Gson().fromJson<Map<String, String>>(configString, object : TypeToken<Map<String, String>>() {}.type)
            // This is updated only after a successful parse, so a string that fails to parse is
            // parsed again on every later call.
            oldConfigString = configString
        } catch (e: JsonParseException) {
            KLog.error(TAG, "card_detail_description parse failed: ${e.message}")
        }
    }

    const val FREE_TIME_CARD = "free_time_card"
    /**
     * Each getter fetches before its lookup. It returns null when no map has been parsed yet or
     * the map has no entry for its key.
     */
    fun getFreeTimeDetail(): String? {
        fetchVipCardDetailDescriptionConfig()
        return configMap?.get(FREE_TIME_CARD)
    }

    const val FIRST_EXPERIENCE_CARD = "first_experience_card"
    fun getFirstExperienceDetail(): String? {
        fetchVipCardDetailDescriptionConfig()
        return configMap?.get(FIRST_EXPERIENCE_CARD)
    }

    const val NIGHT_PLAY_CARD = "night_play_card"
    fun getNightPlayDetail(): String? {
        fetchVipCardDetailDescriptionConfig()
        return configMap?.get(NIGHT_PLAY_CARD)
    }

    const val MOBILE_LIMITLESS_CARD = "mobile_limitless_card"
    fun getMobileLimitlessDetail(): String? {
        fetchVipCardDetailDescriptionConfig()
        return configMap?.get(MOBILE_LIMITLESS_CARD)
    }

    const val QUEUING_UP_CARD = "queuing_up_card"
    fun getQueuingUpDetail(): String? {
        fetchVipCardDetailDescriptionConfig()
        return configMap?.get(QUEUING_UP_CARD)
    }
}
