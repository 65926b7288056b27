/*
 * Receives a success flag for the share setup, or a failure exception that may be null.
 */
package com.dallevex.fig.home.noisbn.module

/**
 * description : 设置分享回调
 */
interface FigSetupShareGameCallback {
    fun onSetupFinished(result: Boolean)
    fun onSetupFailed(error: Exception?)
}
