/*
 * Decides whether the current channel filters mobile games: a local channel-list match supplies
 * the default, which the dynamic config under MOBILE_FILTER_KEY can override.
 */
package com.dallevex.fig.home.filter

import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.mtp.utils.Config
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 配置当前渠道是否过滤手游
 */
object FigMobileFilter {
    const val MOBILE_FILTER_KEY = "mobile_filter_key"

    const val TAG = "FigMobileFilter"

    /**
     * Exposed to Java as a static field and mutable, so entries added at runtime affect later
     * isNeedFilter calls; matching is exact string equality.
     */
    @JvmField
    val mFilterList: ArrayList<String> = arrayListOf("hw1", "oppo1", "vivo1")

    fun isNeedFilter(): Boolean {
        val defaultValue = Config.getInstance(BaseApp.gContext).getString("define_channel",null)
        // True when either the runtime channel name or the stored define_channel value is in
        // mFilterList; a null define_channel simply fails the contains check.
        val value = mFilterList.contains(ArkValue.channelName()) || mFilterList.contains(defaultValue)
        val result = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean(MOBILE_FILTER_KEY, value)
        KLog.info(TAG, "过滤手游 $result ${ArkValue.channelName()}, $defaultValue")
        return result
    }
}
