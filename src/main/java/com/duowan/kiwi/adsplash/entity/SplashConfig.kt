/*
 * Holds one splash ad's display settings, resource details and tracking URL lists, with checks for
 * an unset config and for real-time ad types.
 */
package com.duowan.kiwi.adsplash.entity

import com.duowan.HUYA.SlotAd

/**
 * Every field has a default, so SplashConfig() gives the empty sentinel with serverId -1.
 */
data class SplashConfig @JvmOverloads constructor(
    val serverId: Int = -1,
    var url: String = "",
    var canSkip: Boolean = false,
    var keepTime: Int = 0,
    var beginDate: Long = 0,
    var endDate: Long = 0,

    var type: Int = 0,
    var resourceUrl: String = "",
    var resourceMD5: String = "",
    var showType: Int = 0,
    var showTimes: Int = 0,
    var traceId: String = "",

    var clickUrlList: ArrayList<String> = arrayListOf(),
    var exposeUrlList: ArrayList<String> = arrayListOf(),

    var slotAd: SlotAd = SlotAd()
) {
    /**
     * Only serverId decides emptiness, so a default config with a url set still counts as empty.
     */
    fun isEmpty(): Boolean = serverId == -1

    // Types 6 and 7 mark real-time ads
    fun isRealTimeAd(): Boolean = type == 6 || type == 7
}
