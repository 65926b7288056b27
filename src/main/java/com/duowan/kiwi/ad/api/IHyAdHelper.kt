/*
 * Declares what an ad helper must offer: attaching its view to a FrameLayout, reading AdInfo from
 * a raw ad object, reporting exposures, clicks and closes, and requesting a posted ad.
 */
package com.duowan.kiwi.ad.api

import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import com.duowan.HUYA.AdInfo

interface IHyAdHelper {
    fun attachToUI(parent: FrameLayout)

    fun onAdExposeWithAdConfig(adConf : String?)
    fun getAdInfo(origAd: Any): AdInfo?

    fun onAdExpose(origAd: Any?)
    fun onAdClick(origAd: Any, view: View, downPoint: Point, upPoint: Point)
    fun onAdClose(origAd: String)
    fun requestPostedHuyaAd()
}
