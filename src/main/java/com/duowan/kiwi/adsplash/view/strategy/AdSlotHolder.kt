/*
 * Shows the first slot ad of a splash config as a full-screen image. tryAddViewToContainer creates
 * the image view and adds it to the container, so it has to run before startLoadAd. startLoadAd
 * displays into that view and hands loading results to an ImageLoadListener bound to the splash
 * view. The lifecycle callbacks do nothing.
 */
package com.duowan.kiwi.adsplash.view.strategy

import android.app.Activity
import android.widget.FrameLayout
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig
import com.duowan.kiwi.adsplash.entity.SplashConfig
import com.duowan.kiwi.adsplash.view.ISplashView
import com.duowan.kiwi.adsplash.view.SplashScaleTypeParser
import com.facebook.drawee.view.SimpleDraweeView

class AdSlotHolder(private val mActivity: Activity, private val mSplashView: ISplashView) : IAdHolder {
    private val TAG = "AdSlotHolder"
    private var mSimpleDraweeView: SimpleDraweeView? = null

    override fun destroyHolder() {

    }

    override fun getDescription(): String = TAG

    override fun onPreFinish() {

    }

    override fun startLoadAd(splashConfig: SplashConfig, adDisplayConfig: AdDisplayConfig?) {
        splashConfig.slotAd.let { it ->
            KLog.info(TAG, "startLoadAd,slot ad size:${it.ads.size}")
            // With no slot ads there is nothing to show, so the splash view is dismissed through
            // its error path.
            if (it.ads.isEmpty()) {
                mSplashView.dismissWhenError()
            } else {
                // Only the first ad is used; any others in the list are ignored.
                it.ads.first().let {
                    ImageLoader.getInstance().displayImage(it.imageUrl, mSimpleDraweeView, null, ImageLoadListener(mSplashView))
                }
            }
        }
    }

    override fun tryAddViewToContainer(adContainer: FrameLayout, adDisplayConfig: AdDisplayConfig?):Boolean{
        KLog.info(TAG, "tryAddViewToContainer")
        mSimpleDraweeView = SimpleDraweeView(mActivity)
        val param = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        adContainer.addView(mSimpleDraweeView,param)
        // Scale type is resolved from the activity and display config after the view is attached.
        val type = SplashScaleTypeParser.getScaleType(mActivity, adDisplayConfig)
        mSimpleDraweeView?.setScaleType(type)
        return true
    }
    override fun onVisibleToUser() {

    }
    override fun onInvisibleToUser() {

    }
}
