/*
 * Receives a status code with share code, URL and content, or a failure whose exception may be
 * null.
 */
package com.dallevex.fig.home.noisbn.module

/**
 * description : 获取分享URL回调
 */
interface FigGetShareGameUrlCallback {
    fun onGetUrlFinished(iCode: Int?, shareCode: String?, shareUrl: String?, shareContent: String?)
    fun onGetUrlFailed(error: Exception?)
}
