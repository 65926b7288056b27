/*
 * Receives banner data through FigGameBaseCallback. On the main thread, it either clears the view
 * injected into FigDiscoveryComponent or replaces it with a new banner view.
 */
package com.dallevex.fig.home.game.presenter

import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.GetCloudGameBannerResourceItemRsp
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.FigDiscoveryComponent
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.home.banner.FigResourceBannerView

/**
 * 收到 banner 数据后在主线程注入 banner 视图，无数据时移除
 */
class CloudGameBannerCallback : FigGameBaseCallback {
    override fun onDataArrived(data: FigGameBaseData) {
        BaseApp.runOnMainThread {
            // Null data or any other payload type is ignored, so any banner injected earlier stays
            // in place.
            if (data.data != null && data.data is GetCloudGameBannerResourceItemRsp) {
                val rsp = data.data as GetCloudGameBannerResourceItemRsp
                rsp.vBannerInfo.let {
                    // A null or empty vBannerInfo passes null to injectView instead of building a
                    // view.
                    if (it.isNullOrEmpty()) {
                        FigDiscoveryComponent.injectView(null)
                    } else {

                        // The banner view is built on the top activity from BaseApp.gStack, not on
                        // the application context.
                        val context = BaseApp.gStack.topActivity()
                        FigResourceBannerView<CloudGameBannerResourceItem>(context).apply {
                            this.setData(rsp.vBannerInfo)
                        }.let {
                            FigDiscoveryComponent.injectView(it)
                        }
                    }
                }
            }
        }
    }
}
