/*
 * Reads the remote "new_signal_version" JSON once, when the object is first used, and keeps four
 * flags: whether the new signalling interface and SSL are on, each split between mobile and PC. At
 * every call, isNewSignal and isSSLSignal pick the mobile or PC flag from
 * GameConnectManager.isMobile(), so after start-up only the device type changes the answer.
 */
package com.dallevex.fig.gamingroom.impl.socket

import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.Config
import org.json.JSONObject

internal object FigCloudGameSocketConfig {
    // 是否使用新信令
    private var mNewSignal4Mobile = false
    private var mNewSignal4PC = false
    /** 是否启用SSL链接 */
    private var mSSL4Mobile = true
    private var mSSL4PC = true

    init {
        // 云端协议是否使用SSL
        mSSL4Mobile = true
        mSSL4PC = true
        // With no callback the string is empty, so JSONObject throws and both catch blocks leave
        // every flag true.
        val newSignal = FigGamingRoomComponent.mCallback?.getStringConfig("new_signal_version", "") ?: ""
        // The two key pairs are parsed in separate try blocks so that missing SSL keys do not
        // reset the signal flags; e.g. {"mobile":0,"pc":1} alone gives new signal off for mobile,
        // on for PC, and both SSL flags true.
        try {
            val jsonObject = JSONObject(newSignal)
            mNewSignal4Mobile = jsonObject.getInt("mobile") == 1
            mNewSignal4PC = jsonObject.getInt("pc") == 1
        } catch (e: Exception) {
            // 解析出错话，默认开启新信令
            mNewSignal4Mobile = true
            mNewSignal4PC = true
            FigLogManager.info("FigGamingRoomSocket", "读取信令配置出错 error=$e")
        }
        try {
            val jsonObject = JSONObject(newSignal)
            mSSL4Mobile = jsonObject.getInt("mobilessl") == 1
            mSSL4PC = jsonObject.getInt("pcssl") == 1
        } catch (e: Exception) {
            // 解析出错话，默认开启SSL
            mSSL4Mobile = true
            mSSL4PC = true
            FigLogManager.info("FigGamingRoomSocket", "读取信令协议配置出错 error=$e")
        }
        FigLogManager.info("FigGamingRoomSocket", "读取socket配置 newSignal4Mobile=$mNewSignal4Mobile, newSignal4PC=$mNewSignal4PC, ssl4Mobile=$mSSL4Mobile, ssl4PC=$mSSL4PC, ")
    }

    /** 是否使用信令新接口 */
    fun isNewSignal(): Boolean {
        // The debug setting can only force the new interface on; when it is false the remote flag
        // decides.
        if (FigLifecycleManager.mDebuggable) {
            // 调试模式，直接读本地
            val config = Config.getInstance(FigLifecycleManager.mContext).getBoolean("new_signal", false)
            if (config) {
                return true
            }
        }

        // 根据配置读取
        return if (GameConnectManager.isMobile()) {
            mNewSignal4Mobile
        } else {
            mNewSignal4PC
        }
    }

    /** 是否使用SSL信令 */
    fun isSSLSignal(): Boolean {
        return if (GameConnectManager.isMobile()) {
            mSSL4Mobile
        } else {
            mSSL4PC
        }
    }
}
