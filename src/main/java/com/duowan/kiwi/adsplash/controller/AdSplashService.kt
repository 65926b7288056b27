/*
 * Serves as the central entry for splash config updates and for turning a SplashConfig into what
 * the splash page displays. Both update paths call SplashConfigHelper.updateMSplash with a
 * different argument and then onGetData. onGetData, on a background thread, downloads the
 * resources the helper lists and deletes the ones it marks for removal. getAdDisplayConfig picks a
 * real-time slot config or a ready local resource, or else starts a fetch and returns a default
 * config.
 */
package com.duowan.kiwi.adsplash.controller

import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig
import com.duowan.kiwi.adsplash.entity.SplashConfig
import com.dallevex.mtp.utils.FP

/**
 * 开屏广告综合调度服务<br></br>
 */

object AdSplashService {

    private val TAG = "AdSplashService"

    private val mFetcher = SplashFetcher()
    private val mConfigHelper = SplashConfigHelper()
    private val LOCK_ON_GET_DATA = Object()

    fun updateMSplashFromLaunch(block: (success: Boolean) -> Unit) {
        // The caller's block runs once onGetData has only queued the download work, so it does not
        // wait for fetching to finish.
        mConfigHelper.updateMSplash(1) { success ->
            onGetData(success)
            block.invoke(success)
        }
    }

    internal fun onGetData(success: Boolean) {
        if (!success) {
            KLog.info(TAG, "onGetData fail")
        }
        // Runs even when the update failed, so the download and delete lists are still acted on;
        // the lock stops two updates from fetching and deleting at the same time.
        KHandlerThread.runAsync({
            synchronized(LOCK_ON_GET_DATA) {
                doOnGetData()
            }
        })
    }

    private fun doOnGetData() {
        val downloadList = mConfigHelper.getDownloadConfigList()
        val deleteList = mConfigHelper.getDeleteConfigList()
        KLog.info(TAG, "updateMSplashFromTwice,onGetData,start download " + downloadList.size + " resource,delete " + deleteList.size + " resource")
        mFetcher.startFetch(downloadList)
        SplashFileUtils.deleteResource(deleteList)
    }


    fun updateMSplashFromTwice() {
        KLog.info(TAG, "updateMSplashFromTwice execute")
        mConfigHelper.updateMSplash(2) { success -> onGetData(success) }
    }


    fun getAdDisplayConfig(config: SplashConfig): AdDisplayConfig{
        var displayConfig: AdDisplayConfig
        if (config.isRealTimeAd()){        //针对实时广告，构造实时广告的AdDisplayConfig
            KLog.info(TAG, "getAdDisplayConfig,get slot,server id:${config.serverId}")
            displayConfig = buildSlotAdDisplayConfig(config)
        }else if (SplashResourceHelper.isFileReady(config)) {
            KLog.info(TAG, "getAdDisplayConfig,resource id:${config.serverId}")
            displayConfig = SplashResourceHelper.getAdDisplayConfig(config)
        }else {
            // The file is missing, so a fetch is started for later and an empty default config is
            // returned now.
            KLog.error(TAG, "getAdDisplayConfig,config is right,but file not ready,so start fetch #${config.serverId}")
            mFetcher.startFetch(config)
            displayConfig = AdDisplayConfig()
        }
        return displayConfig
    }


    private fun buildSlotAdDisplayConfig(config: SplashConfig): AdDisplayConfig {
        val displayConfig = AdDisplayConfig()
        // With no ads, the default AdDisplayConfig is returned unchanged; otherwise only the first
        // ad's sdk config and image are used.
        if (config.isRealTimeAd()&&!FP.empty(config.slotAd.ads)){
            displayConfig.useNative = 1
            displayConfig.type = 6
            displayConfig.splashUrl = config.slotAd.ads.first()?.sdkConf
            displayConfig.splashImage = config.slotAd.ads.first()?.imageUrl
        }
        return displayConfig
    }

    /**
     * JvmOverloads gives Java callers a no-argument getConfig() that passes false.
     */
    @JvmOverloads
    fun getConfig(cptConfigOnly: Boolean = false): SplashConfig {
        val config = mConfigHelper.getCurrentSplashConfig(cptConfigOnly)
        KLog.debug(TAG, "cptConfigOnly:"+cptConfigOnly+",getConfig:"+config)
        return config
    }

    fun tryFetchNewResources(config: SplashConfig) {
        KLog.info(TAG, "tryFetchNewResources start")
        mFetcher.startFetch(config)
    }

}
