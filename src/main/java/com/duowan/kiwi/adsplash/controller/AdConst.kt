/*
 * Keeps the splash ad timing limits and the background-delivery flag, starting from values saved
 * in the app config. Dynamic config results can change these values later, and each change is
 * saved back to that config. Registration on the event bus happens in init, which Kotlin runs only
 * when AdConst is first accessed. Before that first access, no dynamic config update is received.
 */
package com.duowan.kiwi.adsplash.controller

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

object AdConst {

    val TAG = "AdConst"
    // 动态配置开关默认值
    const val DEFAULT_REQUEST_TIME = 800L // 发起请求最大时间
    const val DEFAULT_SLOT_TIME = 1500L // 展位加载最大时间
    //Sp Key
    const val SP_KEY_REQUEST_TIME = "ad_splash_request_max_time" // 发起请求最大时间
    const val SP_KEY_SLOT_TIME = "ad_splash_slot_max_time" // 展位加载最大时间
    const val SP_KEY_SHOULD_DELIVER_IN_BACKGROUND = "sp_key_should_deliver_in_background" //是否需要把广告抛去后台发送

    //发起请求最大时间
    var mRequestTime = ArkUtils.getConfig().getLong(SP_KEY_REQUEST_TIME, DEFAULT_REQUEST_TIME)
        set(value) {
            // Writing and logging happen only when the value changes, so repeating the same config
            // leaves the store untouched.
            if (field != value) {
                field = value
                ArkUtils.getConfig().setLong(SP_KEY_REQUEST_TIME, field)
                KLog.debug(TAG, "set request time:$field")
            }
        }
    //展位加载最大时间
    var mSlotTimeOut = ArkUtils.getConfig().getLong(SP_KEY_SLOT_TIME, DEFAULT_SLOT_TIME)
        set(value) {
            if (field != value) {
                field = value
                ArkUtils.getConfig().setLong(SP_KEY_SLOT_TIME, field)
                KLog.debug(TAG, "set slot time:$field")
            }
        }

    var mShouldDeliverInBackground = ArkUtils.getConfig().getBoolean(SP_KEY_SHOULD_DELIVER_IN_BACKGROUND, false)
        set(value) {
            if (field != value) {
                field = value
                ArkUtils.getConfig().setBoolean(SP_KEY_SHOULD_DELIVER_IN_BACKGROUND, field)
                KLog.debug(TAG, "set should deliver in background:$field")
            }
        }

    /**
     * Registers the object itself as the subscriber for onDynamicConfig.
     */
    init {
        ArkUtils.register(AdConst)
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onDynamicConfig(result: IDynamicConfigResult) {
        // If a key is missing, its default is assigned and saved, which replaces any value stored
        // earlier.
        mRequestTime = result.getLong("hyadr_ad_splash_request_max_time", DEFAULT_REQUEST_TIME)
        mSlotTimeOut = result.getLong("hyadr_ad_splash_load_max_time", DEFAULT_SLOT_TIME)
        mShouldDeliverInBackground = result.getBoolean("hyadr_ad_splash_deliver_in_background", false)
        KLog.debug(TAG, "onDynamicConfig,mRequestTime:$mRequestTime,mSlotTimeOut:$mSlotTimeOut,mShouldDeliverInBackground:$mShouldDeliverInBackground")
    }

}
