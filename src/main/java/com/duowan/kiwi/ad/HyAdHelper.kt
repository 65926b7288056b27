/*
 * Bridges ad events to the IHyAdModule service and fetches slot ads into a per-slot cache, with an
 * optional on-screen debug log. requestHuyaAd runs a QueryAdUseCase whose callback hands results
 * to onGetAdSuccess, which fills mAdInfoSparse keyed by slot id. requestPostedHuyaAd replays a
 * stored request from mPostRequestAdBean. Click and exposure calls resolve an AdInfo through
 * getAdInfo and forward its sdkConf to the service. printDebugInfo writes nothing until attachToUI
 * has created the log view, and both do nothing unless canOutputDebug is true.
 */
package com.duowan.kiwi.ad

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.text.method.ScrollingMovementMethod
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.duowan.HUYA.ADImp
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.Content
import com.duowan.HUYA.Presenter
import com.duowan.HUYA.SlotAd
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ColorUtils
import com.duowan.biz.util.DebugConfig
import com.duowan.kiwi.ad.api.IHyAdHelper
import com.duowan.kiwi.ad.api.IHyAdModule
import com.duowan.kiwi.ad.impl.R
import com.duowan.kiwi.ad.usecase.QueryAdUseCase
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter

class HyAdHelper : IHyAdHelper {

    private var mDebugText : TextView? = null
    private val mAdInfoSparse = SparseArray<AdInfo>()
    private var mQueryAdUseCase: QueryAdUseCase? = null
    private var mPostRequestAdBean : PostRequestAdBean? = null

    /**
     * Debug output needs both a local or snapshot build and the DebugConfig switch, so a release
     * build never shows it.
     */
    private fun canOutputDebug() = (ArkValue.isLocalBuild() || ArkValue.isSnapshot()) && DebugConfig.isShowHuyaAdInfo()

    override fun getAdInfo(origAd: Any): AdInfo? {
        return null
    }

    override fun onAdClick(origAd: Any, view: View, downPoint: Point, upPoint: Point) {
        // The click is forwarded only when getAdInfo resolves an AdInfo; otherwise nothing is sent
        // or logged.
        getAdInfo(origAd)?.let {
            KLog.debug(TAG, "onAdClick, adInfo=$it")
            ServiceCenter.getService(IHyAdModule::class.java).onAdClick(view, downPoint, upPoint,
                it.sdkConf, origAd, it)
        }
    }

    override fun onAdClose(origAd: String){
        ServiceCenter.getService(IHyAdModule::class.java).closeAd(origAd, null)
    }

    override fun onAdExpose(origAd: Any?) {
        // apply returns its non-null receiver, so the elvis branch runs only when origAd itself is
        // null.
        origAd?.apply {
            getAdInfo(origAd)?.let {
                onAdExposeWithAdConfig(it.sdkConf)
            }
        } ?: let {
            KLog.debug(TAG, "onAdExpose, param is null")
        }
    }

    override fun onAdExposeWithAdConfig(adConf: String?) {
        ServiceCenter.getService(IHyAdModule::class.java).exposureAd(adConf, null, null)
        KLog.debug(TAG, "onAdExposeWithAdConfig, adConf=%s", adConf)
    }

    @SuppressLint("SetTextI18n")
    override fun attachToUI(parent: FrameLayout) {
        if (canOutputDebug()) {
            mDebugText = TextView(parent.context)
            mDebugText?.apply {
                setBackgroundColor(Color.parseColor("#4D000000"))
                setTextColor(ColorUtils.getColor2(R.color.kiwi_tip_text_red_color))
                textSize = 10f
                isSingleLine = false
                movementMethod = ScrollingMovementMethod.getInstance()
                gravity = Gravity.TOP
            }
            // A long press clears the accumulated log.
            mDebugText?.setOnLongClickListener {
                mDebugText?.text = ""
                true
            }
            parent.apply {
                // The log view spans the full width and a third of ArkValue.gLongSide in height;
                // each call to attachToUI adds a fresh view and replaces the mDebugText reference.
                addView(
                    mDebugText,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        ArkValue.gLongSide / 3
                    )
                )
                ImageButton(parent.context).apply {
                    setImageResource(R.drawable.close_icon_selector)
                    // The top-right button only toggles the log between VISIBLE and GONE; it never
                    // removes it.
                    setOnClickListener {
                        if (mDebugText?.visibility == View.VISIBLE) {
                            mDebugText?.visibility = View.GONE
                        } else {
                            mDebugText?.visibility = View.VISIBLE
                        }
                    }
                }.let {
                    addView(it, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.TOP or Gravity.RIGHT
                    })
                }
            }
        }
    }

    override fun requestPostedHuyaAd() {
        // Nothing is replayed when no request is pending; onGetAdSuccess clears the bean, so a
        // successful request is not repeated.
        mPostRequestAdBean?.let {
            KLog.debug(TAG, "requestPostedHuyaAd, gameName=%s", it.mContent.gameName)
            requestHuyaAd(it.mAdImpl, it.mIsReplaceAll, it.mScreenDirection, it.mContent, it.mPresenter)
        }
    }

    private fun printDebugInfo(msg: String) {
        if (canOutputDebug()) {
            // Each message is appended on its own line.
            mDebugText?.append("\n$msg")
        }
    }

    private fun onGetAdSuccess(rsp: List<SlotAd>, isReplaceAll: Boolean ) {
        mPostRequestAdBean = null
        // Clearing happens before validity is checked, so a replace-all response with no usable
        // ads still empties the cache. A partial response keeps the entries for slot ids it does
        // not mention.
        if (isReplaceAll) {
            KLog.debug(TAG, "onGetAdSuccess, clear mAdInfoSparse")
            mAdInfoSparse.clear()
        }
        val validAds = ArrayList<SlotAd>()
        for (ad in rsp) {
            if (!FP.empty(ad.ads)) {
                validAds.add(ad)
            }
        }
        if (validAds.isEmpty()) {
            KLog.info(TAG, "onGetAdSuccess, validAds is empty")
            return
        }
        KLog.info(TAG, "onGetAdSuccess, validAds.size=${validAds.size}")
        for (ad in validAds) {
            // Only the first ad of each slot is kept, and a repeated slot id overwrites the
            // earlier entry; for example, slot 1 with ads [a, b] and slot 2 with [] leave {1: a}.
            mAdInfoSparse.put(ad.id, ad.ads[0])
            KLog.debug(TAG, "onGetAdSuccess, mAdInfoSparse.put(${ad.id}, ${ad.ads[0]})")
        }
    }

    private fun requestHuyaAd(adImps: ArrayList<ADImp>, isReplaceAll: Boolean, screenDirection: Int, content: Content, presneter: Presenter) {
        if (adImps.isNullOrEmpty()) {
            printDebugInfo("没有需要请求的程序化广告")
            return
        }

        KLog.debug(TAG, "开始请求示例程序化广告数据")
        printDebugInfo("开始请求示例程序化广告数据")

        // The callback captures startTime, so both outcomes can report elapsed milliseconds.
        val startTime = System.currentTimeMillis()
        val callback = object : QueryAdUseCase.AdCallback {
            override fun onSuccess(rsp: List<SlotAd>?, requestAdSize: Int, rspAdSize: Int) {
                // A null response only produces a warning and a debug message; the cache and the
                // pending request stay untouched.
                if (rsp == null) {
                    KLog.warn(TAG, "onGetAdSuccess, rsp is null")
                    printDebugInfo("请求广告成功，数据异常，耗时 ${System.currentTimeMillis() - startTime} ms")
                    return
                }
                printDebugInfo("请求广告成功，耗时 ${System.currentTimeMillis() - startTime} ms, 请求广告数: ${adImps.size}, 返回有效广告数: $rspAdSize")
                onGetAdSuccess(rsp, isReplaceAll)
            }

            // Failures are only reported to the debug view; mPostRequestAdBean is kept, so
            // requestPostedHuyaAd can retry the same request.
            override fun onError(requestAdSize: Int) {
                printDebugInfo("请求广告失败，耗时 ${System.currentTimeMillis() - startTime} ms")
            }
        }
        // The previous use case is cancelled before a new one replaces it, so only one query
        // object is held at a time.
        mQueryAdUseCase?.cancel()
        mQueryAdUseCase = QueryAdUseCase(callback)
        val adQueryParams = ServiceCenter.getService<IHyAdModule>(IHyAdModule::class.java).getAdQueryParams(screenDirection)
        mQueryAdUseCase?.queryAd(adImps, adQueryParams, content, presneter)
    }

    companion object {
        private const val TAG = "HyAdHelper"
    }
}
