/*
 * Gates game start on teenager verification: when not yet verified it keeps the callback and
 * starts verification, and verifyResult later continues the start only on success.
 */
package com.dallevex.fig.gamingroom.impl.startup

import android.app.Activity

import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager

/**
 * 青少年拦截器
 */
object FigTeenagerInterceptor : IFigStartGameInterceptor {

    private var mCallback: IFigTeenagerInterceptorCallback? = null

    override fun onVerify(activity: Activity, startUpArgs: GameStartArgs, callback: IFigTeenagerInterceptorCallback) {
        if (!FigTeenagerVerifiedManager.hasVerified()) {
            mCallback = callback
            FigTeenagerVerifiedManager.startVerify(activity, false)
        } else {
            callback.onInterceptorResult()
        }
    }

    override fun verifyResult(success: Boolean) {
        if (success) {
            mCallback?.onInterceptorResult()
        }
        // Cleared on failure too, so a later result cannot fire an old callback.
        mCallback = null
    }
}
