/*
 * Reads the share-user boolean flag from dynamic config under SHARE_USER_KEY, using false as the
 * default, then logs the value and returns it to the caller.
 */
package com.dallevex.fig.home.filter

import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 分享裂变功能是否展示，后台提供的配置
 *
 */
object FigShareUserConfig {

    const val SHARE_USER_KEY = "share_user_key"

    const val TAG = "FigShareUserConfig"

    fun isNeedOpenShareUser(): Boolean {
        val result = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean(SHARE_USER_KEY, false)
        KLog.info(TAG, "分享裂变是否打开 $result")
        return result
    }
}
