/*
 * Holds one injected environment API and answers build queries from it: version code and name,
 * hotfix code, channel, and the test, debuggable and snapshot flags. When no API is registered, or
 * the API yields null, each getter returns a fixed fallback (0, "0.0.1", 0, "official", false),
 * and isInit tells whether registration has happened.
 */
package com.dallevex.fig.gamingroom

import android.content.pm.PackageManager

import com.dallevex.fig.gamingroom.api.IFigGamingEnvApi

/**
 * 构建信息管理器
 * 由外部注入构建信息,供组件内部调用
 */
object FigEnvManager {

    private var mEvnApi : IFigGamingEnvApi? = null

    /**
     * A later call replaces the earlier API, and nothing resets it back to null.
     */
    fun registerEvnApi(api : IFigGamingEnvApi) {
        mEvnApi = api
    }

    fun getVersionCode(): Int {
        return mEvnApi?.versionCode ?: 0
    }

    fun getVersionName() : String {
        return mEvnApi?.versionName ?: "0.0.1"
    }

    fun getHotFixVersionCode() : Int {
        return mEvnApi?.hotFixVersionCode ?: 0
    }

    /**
     * 获得当前渠道号
     */
    fun getChannelName() : String {
        return mEvnApi?.channelName ?: "official"
    }

    /**
     * 是否为测试环境
     */
    fun isTestEnv() : Boolean {
        return mEvnApi?.isTestEnv ?: false
    }

    /**
     * 是否为debuggable
     */
    fun isDebuggable() : Boolean {
        return mEvnApi?.isDebuggable ?: false
    }

    /**
     * 是否为 Snapshot 包
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun isSnapshot() : Boolean {
        return mEvnApi?.isSnapshot ?: false
    }

    /**
     * 是否初始化
     */
    fun isInit() = mEvnApi != null


}
