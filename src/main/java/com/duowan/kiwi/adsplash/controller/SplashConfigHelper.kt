/*
 * Keeps the splash-screen configuration list in step with the server and decides which entry to
 * show, which to download and which to delete. The last server response is stored in a
 * JcePreference, and the three working lists are built from its vInfo both at construction and
 * after each successful request. updateMSplash replaces all four lists, saves the response and
 * then calls the listener. Because of that order, lookups made after the callback see the new
 * data. mIntendDelList is filled only by a successful update and stays empty until then.
 */
package com.duowan.kiwi.adsplash.controller

import com.duowan.HUYA.GetCloudGameSplashReq
import com.duowan.HUYA.GetCloudGameSplashRsp
import com.duowan.HUYA.MSplash
import com.duowan.HUYA.SlotAd
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.ad.api.IHyAdModule
import com.duowan.kiwi.adsplash.entity.SplashConfig
import com.duowan.kiwi.adsplash.entity.changeServerDataToFlashConfig
import com.duowan.kiwi.adsplash.entity.isAvailable
import com.duowan.kiwi.adsplash.entity.isAvailableDongFeng
import com.duowan.kiwi.adsplash.entity.isAvailableSlot
import com.duowan.kiwi.adsplash.entity.isEmptyRound
import com.duowan.kiwi.adsplash.entity.isOutdated
import com.duowan.kiwi.adsplash.entity.isPreloaded
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.oak.componentkit.service.ServiceCenter

class SplashConfigHelper {

    val TAG = "SplashConfigHelper"

    /**
     * Holds the previous response's entries until onResponse replaces them, because the delete
     * list is computed by comparing them against the new response.
     */
    var mConfigList = emptyList<MSplash>() //所有配置，包含端侧数据
    var mIntendPickList = emptyList<MSplash>() //可选取展示的配置列表
    var mIntendPreLoadList = emptyList<MSplash>() //预加载列表
    var mIntendDelList = emptyList<MSplash>() //可删除数据

    private val mPreference = JcePreference(EMPTY_M_SPLASH_RSP,
        if (ArkValue.isTestEnv()) CONFIG_MSPLASH else CONFIG_MSPLASH_DEBUG)

    init {
        // When nothing has been stored yet, the default response is returned and its vInfo may be
        // null, so the lists start empty.
        mConfigList = mPreference.get().vInfo ?: emptyList()
        // This filter omits isAvailableSlot, which the onResponse filter includes, so slot entries
        // become pickable only after a successful update.
        mIntendPickList = mConfigList.filter {
            it.isAvailable() || it.isEmptyRound() || it.isAvailableDongFeng()
        }
        mIntendPreLoadList = mConfigList.filter {
            it.isPreloaded()
        }
    }

    /**
     * 无服务端数据时，取端上兼容配置中第一个可用的配置
     */
    private fun getCompactSplashConfig(): SplashConfig {
        // Takes the first entry from the compact server config that passes isAvailable, and falls
        // back to SplashConfig(-1) when there is none.
        val splashConfig = SplashConfigCompact.restoreServerConfig().firstOrNull {
            it.isAvailable()
        }.also {
            KLog.info(TAG, "getCurrentSplashConfig return compact config:$it")
        }
        return splashConfig?.changeServerDataToFlashConfig() ?: SplashConfig(-1)
    }

    /**
     * 获取当前展示的配置
     *
     * @param cptConfigOnly 为 true 时取 iNextId 对应的配置，否则取 iCurId 对应的配置
     */
    fun getCurrentSplashConfig(cptConfigOnly: Boolean): SplashConfig {
        val msplashRsp: GetCloudGameSplashRsp = mPreference.get()
        // A stored response that equals a freshly built GetCloudGameSplashRsp means no server data
        // has been saved yet, so the compact config is returned instead.
        val curId = if (EMPTY_M_SPLASH_RSP == msplashRsp) { //空数据，返回取配置数据
            return getCompactSplashConfig()
        } else { // 非空，按照 cptConfigOnly 取对应的 id
            if (cptConfigOnly) {
                msplashRsp.iNextId
            } else {
                msplashRsp.iCurId
            }
        }
        KLog.debug(TAG, "getCurrentSplashConfig,pick id:$curId")
        // The id is searched only in mIntendPickList, so an entry that exists in the response but
        // failed the pick filter is treated as missing.
        val pickedMSplash = mIntendPickList.firstOrNull {
            it.id == curId
        }
        // A missing entry gives null here and an empty-round entry gives true, and both lead to
        // SplashConfig(-1). For example, if iCurId is 5 and the entry with id 5 is an empty round,
        // the result is SplashConfig(-1).
        return if (pickedMSplash?.isEmptyRound() == false) {
            pickedMSplash.changeServerDataToFlashConfig()
        } else {
            KLog.debug(TAG,
                "getCurrentSplashConfig return empty config,msplash:${pickedMSplash?.isEmptyRound()}")
            SplashConfig(-1)
        }
    }

    /**
     * 根据现有的配置,返回可删除的配置（不在新配置中或已过期）
     */
    fun getDeleteConfigList(): List<SplashConfig> {
        return mIntendDelList.map { item ->
            item.changeServerDataToFlashConfig()
        }
    }

    /**
     * 获取可下载的配置, 根据现有的配置,返回可下载的配置,包含可投放的闪屏和可预加载的闪屏即可
     */
    fun getDownloadConfigList(): List<SplashConfig> {
        // An entry that is both pickable and preloaded appears twice in this list.
        return mIntendPickList.plus(mIntendPreLoadList).map { item ->
            item.changeServerDataToFlashConfig()
        }
    }

    /**
     * 更新闪屏配置接口
     */
    fun updateMSplash(reqSource: Int, listener: (Boolean) -> Unit) {

        val reqParam = GetCloudGameSplashReq()
        reqParam.tId = WupHelper.getUserId()
        val rsp = mPreference.get()
        // Sends back the context from the last stored response, so a device with nothing stored
        // sends the default value.
        reqParam.vContext = rsp.vContext
        reqParam.iSource = reqSource
        reqParam.tDeviceInfo = FigMobileUiWupFunction.getDeviceInfo()
        val hyAdModule = ServiceCenter.getService(IHyAdModule::class.java)
        val phoneInfo =
            hyAdModule.getAdQueryParams(2)
        reqParam.sPhoneInfo = phoneInfo
        // The start time is taken before the request, so the reported time covers the network
        // call, rebuilding the lists, saving the response and the listener call.
        val start = System.currentTimeMillis()
        KLog.debug(TAG, "updateMSplash,phone info $phoneInfo \n$reqParam")
        object : FigMobileUiWupFunction.GetCloudGameSplash(reqParam) {

            override fun shouldDeliverInBackground(): Boolean {
                return AdConst.mShouldDeliverInBackground
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "updateMSplash error:$error")
                // On failure the lists and the stored response are left unchanged.
                listener(false)
            }

            override fun onResponse(response: GetCloudGameSplashRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                response.let { rsp ->

                    val intendList = rsp.vInfo

                    //计算需要删除的列表数据
                    mIntendDelList = mConfigList.filter { config ->
                        //不包含或者数据过期
                        intendList.none { intendConfig ->
                            intendConfig.iId == config.iId
                        } || config.isOutdated()
                    }

                    // The delete list was computed above against the old mConfigList. For example,
                    // if the old ids are {1,2} and the new ids are {2,3}, 1 is deleted, and 2 is
                    // deleted too if it is outdated.
                    mIntendPickList = intendList.filter { it.isAvailable() || it.isEmptyRound() || it.isAvailableSlot() || it.isAvailableDongFeng() }
                    KLog.info(TAG, "GetCloudGameSplash $rsp")
                    KLog.debug(TAG, "updateMSplash done,intent pick list:${mIntendPickList}")

                    //预加载的闪屏列表
                    mIntendPreLoadList = intendList.filter {
                        it.isPreloaded()
                    }
                    mConfigList = intendList

                    // Saved before the listener runs, so getCurrentSplashConfig called from inside
                    // the listener reads this response.
                    mPreference.set(rsp)
                    listener(true)

                    val ss = System.currentTimeMillis()

                    // The timing report is grouped by the kind of entry picked for iCurId: RTB for
                    // a slot, empty for an empty round, CPT otherwise, and null when no pickable
                    // entry matches.
                    val data = mIntendPickList.firstOrNull {
                        it.id == rsp.iCurId
                    }
                    val time = ss - start
                    if (data != null) {
                        //SlotAd
                        if (data.isAvailableSlot()) {
                            ServiceCenter.getService(IReportModule::class.java)
                                .value("time/req/splashscreen", "RTB", time.toInt())
                        } else if (data.isEmptyRound()) {
                            ServiceCenter.getService(IReportModule::class.java)
                                .value("time/req/splashscreen", "empty", time.toInt())
                        } else {
                            ServiceCenter.getService(IReportModule::class.java)
                                .value("time/req/splashscreen", "CPT", time.toInt())
                        }
                    } else {
                        ServiceCenter.getService(IReportModule::class.java)
                            .value("time/req/splashscreen", "null", time.toInt())
                    }

                    val slotList = ArrayList<SlotAd>()
                    rsp.vInfo?.let {
                        for (item in it) {
                            // Null entries in vInfo are skipped, and every other entry's slotAd is
                            // added to the ad-query report.
                            item ?: continue
                            slotList.add(item.slotAd)
                        }
                    }

                    ServiceCenter.getService(IHyAdModule::class.java).reportQueryAd(slotList)
                }
            }

            override fun needStat(): Boolean {
                return true
            }

        }.execute()
    }

    companion object {

        const val CONFIG_MSPLASH = "jce_key_msplash"
        const val CONFIG_MSPLASH_DEBUG = "jce_key_msplash_debug"

        private val EMPTY_M_SPLASH_RSP = GetCloudGameSplashRsp()
    }
}
