/*
 * Declares click handling for ads in three forms, by AdInfo alone, with HyAdParams and SDK config,
 * or with touch points, plus a half-screen URL check.
 */
package com.duowan.kiwi.ad.api

import android.graphics.Point
import android.view.View
import com.duowan.HUYA.AdInfo
import com.dallevex.adbusiness.HyAdParams

interface IHyAdManager {

    fun onAdClick(adInfo: AdInfo?)

    fun onAdClick(hyAdParams: HyAdParams, sdkConf :String?, origAd : Any, adInfo: AdInfo?)

    fun isHalfScreen(url: String): Boolean

    fun onAdClick(view: View, downPoint: Point, upPoint: Point, sdkConf: String?, origAd: Any, adInfo: AdInfo?)
}
