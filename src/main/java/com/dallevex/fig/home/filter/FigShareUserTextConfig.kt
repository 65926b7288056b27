/*
 * Returns the invite share text stored in dynamic config under INVITE_TEXT_KEY, passing an empty
 * string as the default and logging the result; callers receive the raw string unchecked.
 */
package com.dallevex.fig.home.filter

import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 分享裂变文案，后台提供的配置
 *
 */
object FigShareUserTextConfig {

    const val INVITE_TEXT_KEY = "invite_send_play_time_detail"

    const val TAG = "FigShareUserTextConfig"

    fun getShareTextConfig(): String {
        val shareText = ServiceCenter.getService(IDynamicConfigModule::class.java)
            .getString(INVITE_TEXT_KEY, "")
        KLog.info(TAG, "分享裂变文案 $shareText")
        return shareText
    }
}
