/*
 * Turns an ad click into navigation. Each entry point ends in one handler, which checks the
 * network, creates a UUID for the click and calls the ad module's clickAd with a callback. The
 * UUID keys the ad config stored with putAdConfig, and it goes to the page that opens as webId,
 * HyadVideo_WebId or huyaAdConfig, so that page can find the config. Inside the callback,
 * cloud-game mode is checked first, then the half-video template, then whether the URL is a
 * "hyaction" deeplink or should open in the web container.
 */
package com.duowan.kiwi.ad

import android.graphics.Point
import android.text.TextUtils
import android.view.View
import com.duowan.HUYA.AdInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.ad.api.IHyAdLiveInfoModule
import com.duowan.kiwi.ad.api.IHyAdManager
import com.duowan.kiwi.ad.api.IHyAdModule
import com.duowan.kiwi.ad.api.IWebViewModule
import com.duowan.kiwi.ad.impl.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.adbusiness.HyAdCallbackParam
import com.dallevex.adbusiness.HyAdParams
import com.dallevex.fig.utils.UriHelper
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.KRouter
import java.util.UUID

class HyAdManager : IHyAdManager {

    companion object {
        const val TAG = "HyAdManager"
        @JvmStatic
        fun onAdClickInner(
            view: View,
            downPoint: Point,
            upPoint: Point,
            sdkConf: String?,
            origAd: Any,
            adInfo: AdInfo?
        ) {
            KLog.debug(TAG, "onAdClick, downPoint=$downPoint, upPoint=$upPoint")
            // The size comes from the view's measured dimensions, which are 0 if the view has not
            // been measured yet.
            val hyAdParams =
                HyAdParams.Builder.build(
                    view.measuredWidth, view.measuredHeight, downPoint.x, downPoint.y,
                    upPoint.x, upPoint.y
                )
            onAdClickInner(hyAdParams, sdkConf, origAd, adInfo)
        }

        @JvmStatic
        fun onAdClickInner(adInfo: AdInfo?) {
            // A null adInfo ends the click with only a debug log and no toast, so clickAd is never
            // called.
            if (null == adInfo) {
                KLog.debug(TAG, "onAdClick adInfo is empty")
                return
            }
            // There are no touch points here, so a default HyAdParams is sent, and the AdInfo is
            // passed as both the original ad and the ad info.
            onAdClickInner(HyAdParams(), adInfo.sdkConf, adInfo, adInfo)
        }

        @JvmStatic
        fun onAdClickInner(hyAdParams: HyAdParams, sdkConf: String?, origAd: Any, adInfo: AdInfo?) {
            // When offline, the handler shows a toast and returns before a UUID is made or the SDK
            // is called.
            if (!NetworkUtils.isNetworkAvailable()) {
                KLog.debug(TAG, "onAdClick, net is not available")
                ToastUtil.showResToast(R.string.no_network)
                return
            }
            // Each click gets a new UUID, and every branch below that stores a config or opens a
            // page uses this same value.
            val uuid: String = UUID.randomUUID().toString()

            // For half-video templates, the video page opens at once, before the SDK answers, so
            // it is already open when the callback later sends OpenUrlParam with the same uuid.
            if (null != adInfo && isHalfVideoTemplate(adInfo.templateId)) {
                KLog.debug(TAG, "onAdClick to video page")
                val videoBuilder: KRBuilder = KRouter.build("ad/HyadVideo")
                videoBuilder.putString("HyadVideo_playUrl", adInfo.videoUrl)
                videoBuilder.putString("HyadVideo_WebId", uuid)
                videoBuilder.navigate(BaseApp.gContext)
            }

            ServiceCenter.getService(IHyAdModule::class.java).clickAd(
                sdkConf,
                hyAdParams,
                { adConfig, param, _ ->
                    KLog.debug(
                        TAG,
                        "onAdClick,  sdk callback, adConfig=${adConfig.toString()}, param=${
                            asString(
                                param
                            )
                        }"
                    )
                    // Cloud-game mode returns here in every case, so the template and deeplink
                    // branches below never run for it, and an empty URL means nothing is opened.
                    if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                        val url = param.getUrlContent()
                        if (!url.isNullOrEmpty()) {
                            ServiceCenter.getService(IHyAdModule::class.java)
                                .putAdConfig(uuid, adConfig)
                            // 云游戏形态，跳转外链
                            val cloudBuilder: KRBuilder = KRouter.build(param.getUrlContent())
                            cloudBuilder.putString("webId", uuid)
                            cloudBuilder.navigate(BaseApp.gStack.currentActivity())
                        }
                        return@clickAd
                    }

                    // The video page is already open, so this branch only updates the open-URL
                    // properties; an empty URL sends empty strings and false.
                    if (null != adInfo && isHalfVideoTemplate(adInfo.templateId)) {
                        val hyAdInfo = if (!TextUtils.isEmpty(param.getUrlContent())) {
                            ServiceCenter.getService(IHyAdModule::class.java)
                                .putAdConfig(uuid, adConfig)
                            OpenUrlParam(
                                uuid,
                                param.getUrlContent(),
                                getShowTitle(param),
                                adInfo.iconUrl,
                                getFixedFileTitle(param),
                                true
                            )
                        } else {
                            OpenUrlParam(uuid, "", "", adInfo.iconUrl, "", false)
                        }
                        ServiceCenter.getService(IWebViewModule::class.java)
                            .updateOpenrulProperty(hyAdInfo)
                    } else if (!TextUtils.isEmpty(param.getUrlContent())) {
                        // The receiver is registered and the config stored before any navigation,
                        // so the target page can look up the uuid.
                        ServiceCenter.getService(IHyAdModule::class.java).tryRegisterReceiver()
                        ServiceCenter.getService(IHyAdModule::class.java)
                            .putAdConfig(uuid, adConfig)

                        // URLs that contain "hyaction" are routed straight through KRouter rather
                        // than a web page.
                        if (param.getUrlContent()?.contains("hyaction") == true) {
                            KLog.info(TAG, "onAdClick,try start Deeplink")
                            if (ServiceCenter.getService(IHyAdLiveInfoModule::class.java)
                                    .hasLiveInfo(param.getUrlContent())
                            ) {
                                val liveUrl = "${param.getUrlContent()}&webId=$uuid"
                                param.setUrlContent(liveUrl)
                            }
                            // This check runs after the optional rewrite, right before the URI is
                            // built.
                            if (FP.empty(param.getUrlContent())) {
                                KLog.error(TAG, "start uri null")
                                return@clickAd
                            }
                            // The URL goes through UriHelper.unescapeAmp only when it contains
                            // "&amp;".
                            val unescapeUri = if (param.getUrlContent()?.contains("&amp;") == true)
                                UriHelper.unescapeAmp(param.getUrlContent())
                            else param.getUrlContent()
                            KRouter.build(unescapeUri)
                                .navigate(ArkValue.getCurrentActiveActivity())
                        } else {
                            // The container opens with an empty url and only the uuid under
                            // huyaAdConfig; the real URL and titles reach it through
                            // updateOpenrulProperty below.
                            val webBuilder: KRBuilder = KRouter.build("web/web_container")
                            webBuilder.putString("url", "")
                            webBuilder.putString(
                                "huyaAdConfig", uuid
                            )
                            webBuilder.putBoolean("allowRefresh", true)
                            webBuilder.putBoolean("allowShare", true)
                            webBuilder.putBoolean("isActivity", false)
                            webBuilder.navigate(BaseApp.gContext, 38)

                            val hyAdInfo = if (!TextUtils.isEmpty(param.getUrlContent())) {
                                ServiceCenter.getService(IHyAdModule::class.java)
                                    .putAdConfig(uuid, adConfig)
                                OpenUrlParam(
                                    uuid,
                                    param.getUrlContent(),
                                    getShowTitle(param),
                                    adInfo?.iconUrl,
                                    getFixedFileTitle(param),
                                    true
                                )
                            } else {
                                OpenUrlParam(uuid, "", "", adInfo?.iconUrl, "", false)
                            }
                            ServiceCenter.getService(IWebViewModule::class.java)
                                .updateOpenrulProperty(hyAdInfo)
                        }

                    }
                }, origAd, null
            )
        }

        /**
         * Membership test over a fixed set of eight template IDs; any other value, including 0,
         * gives false.
         */
        private fun isHalfVideoTemplate(templateId: Int): Boolean {
            return templateId == 106 || templateId == 107 || templateId == 108
                    || templateId == 205 || templateId == 206
                    || templateId == 207
                    || templateId == 208 || templateId == 209
        }

        /**
         * Fallback order is file title, then title name, then description, then the default
         * app-name string; for example, an empty file title with title "Game" gives "Game".
         */
        private fun getFixedFileTitle(param: HyAdCallbackParam): String {
            return if (!TextUtils.isEmpty(param.getFileTitle())) {
                param.getFileTitle()
            } else if (!TextUtils.isEmpty(param.getTitleName())) {
                param.getTitleName()
            } else if (!TextUtils.isEmpty(param.getDescription())) {
                param.getDescription()
            } else {
                BaseApp.gContext.getString(R.string.huya_ad_default_app_name)
            }
        }

        /**
         * Same fallback as getFixedFileTitle with the first two swapped: title name is tried
         * before file title, and the last fallback is the generic ad string.
         */
        private fun getShowTitle(param: HyAdCallbackParam): String {
            return if (!TextUtils.isEmpty(param.getTitleName())) {
                param.getTitleName()
            } else if (!TextUtils.isEmpty(param.getFileTitle())) {
                param.getFileTitle()
            } else if (!TextUtils.isEmpty(param.getDescription())) {
                param.getDescription()
            } else {
                BaseApp.gContext.getString(R.string.huya_ad)
            }
        }

        /**
         * Builds a one-line summary of the callback flags, URL and texts, used only by the debug
         * log.
         */
        private fun asString(param: HyAdCallbackParam): String {
            return "{isInnerError: ${param.isInnerError()}, isNoNetwork: ${param.isNoNetwork()}, " +
                    "isOpenUrlType: ${param.isOpenUrlType()}, isDownloadType: ${param.isDownloadType()}, " +
                    "isErrorType: ${param.isErrorType()}, url: ${param.getUrlContent()}, " +
                    "title: ${param.getTitleName()}, fileTitle: ${param.getFileTitle()}, " +
                    "desc: ${param.description}}"
        }
    }


    /**
     * Uses the same live-info lookup that decides whether a deeplink gets the webId parameter.
     */
    override fun isHalfScreen(url: String): Boolean {
        return ServiceCenter.getService(IHyAdLiveInfoModule::class.java).hasLiveInfo(url)
    }

    override fun onAdClick(
        view: View,
        downPoint: Point,
        upPoint: Point,
        sdkConf: String?,
        origAd: Any,
        adInfo: AdInfo?
    ) {
        onAdClickInner(
            view, downPoint, upPoint,
            sdkConf, origAd, adInfo
        )
    }

    override fun onAdClick(adInfo: AdInfo?) {
        onAdClickInner(adInfo)
    }

    override fun onAdClick(
        hyAdParams: HyAdParams, sdkConf: String?, origAd: Any, adInfo: AdInfo?
    ) {
        onAdClickInner(hyAdParams, sdkConf, origAd, adInfo)
    }
}
