package com.dallevex.fig.gamingroom.impl.startup

import android.app.Activity

import com.dallevex.fig.gamingroom.api.GameStartArgs

/**
 * 开始游戏拦截器
 */
interface IFigStartGameInterceptor {

    /**
     * 拦截器执行验证
     */
    fun onVerify(activity: Activity, startUpArgs: GameStartArgs, callback: IFigTeenagerInterceptorCallback)

    /**
     * 验证结果
     */
    fun verifyResult(success: Boolean)
}
