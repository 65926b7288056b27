/*
 * Reads a boolean dynamic-config flag under EXCHANGE_CODE_KEY that decides whether the
 * exchange-code feature shows, with false as the default, then logs and returns it.
 */
package com.dallevex.fig.home.filter

import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 兑换功能是否展示，后台提供的配置
 *
 */
object FigExchangeCodeConfig {

    const val EXCHANGE_CODE_KEY = "exchange_code_key"

    const val TAG = "FigExchangeCodeConfig"

    fun isNeedOpenExchangeCode(): Boolean {
        val result = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean(EXCHANGE_CODE_KEY, false)
        KLog.info(TAG, "兑换码是否打开 $result")
        return result
    }
}
