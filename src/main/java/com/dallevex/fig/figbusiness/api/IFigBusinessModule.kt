/*
 * Contract for the business ad module. It holds an ad state and a request-success flag, and lets
 * views bind to that state and to the ad lists. It gives out ads per slot code, and returns the
 * state machine to playing after an ad closes.
 */
package com.dallevex.fig.figbusiness.api

import com.duowan.HUYA.AdInfo
import com.duowan.ark.bind.ViewBinder
import com.dallevex.hybrid.webview.jssdk.JsCallback
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

interface IFigBusinessModule {
    /**
     * Ad state values, where the two DONE values separate a failed finish from a successful one.
     */
    enum class AdState {
        INIT, START, DONE_ERR, DONE_SUCCESS
    }

    fun getAdState(): AdState
    fun setAdState(state: AdState)

    /**
     * Pairs a view with a ViewBinder that receives AdState values; unBindAdState detaches the same
     * view.
     */
    fun <V> bindAdState(v: V, viewBinder: ViewBinder<V, AdState>)

    fun <V> unBindAdState(v: V)

    fun getRequestSuccess(): Boolean

    fun setRequestSuccess(requestSuccess: Boolean)
    fun getJsCallback(): JsCallback?
    fun setJsCallback(callback: JsCallback)
    /**
     * Ads are grouped in a map from string to CopyOnWriteArrayList, so a list can be read while it
     * is being changed.
     */
    fun <V> bindAdUrls(view: V, viewBinder: ViewBinder<V, HashMap<String, CopyOnWriteArrayList<AdInfo>>>)

    fun <V> unBindAdUrls(view: V)

    fun clearAd()

    /**
     * 业务拿广告前，需要查询业务是否有数据
     * @param slotCode slotCode
     * @return boolean
     */
    fun hasMoreAdInfo(slotCode: String): Boolean

    /**
     * @return AdInfo
     */
    fun getRandomAdInfo(slotCode: String): AdInfo?


    /**
     * 请求业务广告
     */
    fun requestBusinessAd(slotCode: String)

    /**
     * 状态机回到播放状态
     */
    fun performBackPlayingState(
        mUrl: AdInfo?,
        isWatchFinish: Boolean,
        slotCode: String
    )

    /**
     * 设置返回
     * @param callBack callBack
     */
    fun onClose(callBack: IFigAdCallback)

    /**
     * The return type is nullable, so callers must handle an unset slot code.
     */
    fun getSlotCode(): String?

    fun setSlotCode(slotCode: String)

    fun doneReportRate(success: Boolean)
}
