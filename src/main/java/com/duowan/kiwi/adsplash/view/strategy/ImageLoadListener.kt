/*
 * Reacts to the splash image load for the RTB ad: it times the download, reports start, success,
 * failure and cost, and tells the splash view to finish or dismiss. The splash view is held
 * weakly, so callbacks after it is gone skip the view calls but still report. onLoadingStarted
 * must run first to set start, which onLoadingComplete subtracts from the current time.
 */
package com.duowan.kiwi.adsplash.view.strategy

import android.view.View
import com.duowan.ark.util.KLog
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.adsplash.controller.AdReporter
import com.duowan.kiwi.adsplash.view.ISplashView
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.lang.ref.WeakReference

class ImageLoadListener(splashView: ISplashView) : IImageLoaderStrategy.ImageLoadListener {
    private val mSplashFragmentRef: WeakReference<ISplashView> = WeakReference(splashView)
    /**
     * Set by the first completion so a repeated onLoadingComplete returns early and reports
     * nothing twice.
     */
    private var mIsComplete = false
    var start: Long = 0
    private val TAG = "AdSlotHolder"

    /**
     * Cancellation is handled like a failure for the view, but no download state is reported.
     */
    override fun onLoadingCancelled(sourceUri: String, reference: WeakReference<View>) {
        KLog.error(TAG,"load image failed,cause load cancelled")
        mSplashFragmentRef.get()?.dismissWhenError()
    }

    override fun onLoadingComplete(sourceUri: String, reference: WeakReference<View>, isPrefetch: Boolean) {
        KLog.debug(TAG, "onLoadingComplete,mIsComplete:%s", mIsComplete)
        if (mIsComplete) return
        mIsComplete = true

        // Example: started at 1000 ms and completed at 1350 ms gives 350.
        val timeEcho = System.currentTimeMillis() - start
        KLog.info(TAG, "load image end,take time:$timeEcho")
        ServiceCenter.getService(IReportToolModule::class.java).displayTimeHelper.markSplashImageLoaded()
        mSplashFragmentRef.get()?.onLoadFinish(6)
        AdReporter.reportDownloadSplashState("RTB", true)
        AdReporter.reportDownloadCost("RTB", timeEcho)
    }

    override fun onLoadingFailed(sourceUri: String, reference: WeakReference<View>, throwable: Throwable, isPrefetch: Boolean) {
        KLog.error(TAG, "load image failed,cause : $throwable")
        mSplashFragmentRef.get()?.dismissWhenError()
        AdReporter.reportDownloadSplashState("RTB", false)
    }

    override fun onLoadingStarted(sourceUri: String, reference: WeakReference<View>, isPrefetch: Boolean) {
        start = System.currentTimeMillis()
        ServiceCenter.getService(IReportModule::class.java).event("download/splashscreen", "RTB")
    }
}
