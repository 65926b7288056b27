/*
 * Adds config lookups to the init callback. Their default bodies just return the supplied default,
 * so implementers override them only where needed.
 */
package com.dallevex.fig.gamingroom.api

//外部控制接口
interface IFigGamingRoomCallback : IFigInitCallback {

    fun getIntConfig(key: String, defaultValue: Int): Int {
        return defaultValue
    }

    fun getStringConfig(key: String, defaultValue: String?): String? {
        return defaultValue
    }
}
