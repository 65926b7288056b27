/*
 * Requests ads for a slot code from a remote ad service and reports when a user finishes an ad
 * task, returning each result asynchronously through one of two callback interfaces. fetchAd
 * builds a GetAdReq with a single impression for the slot and enqueues it through NS. When the
 * reply arrives, it merges the ads of every returned entry into one CopyOnWriteArrayList and
 * passes it to success. Failures, null replies and empty data go to error with a short message.
 * reportAd sends a UserAdTaskReq that carries a copy of the current user id, and treats only reply
 * code 200 as success.
 */
package com.dallevex.fig.figbusiness.impl.inner.dao

import com.duowan.HUYA.ADImp
import com.duowan.HUYA.AdAppInfo
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.Content
import com.duowan.HUYA.GetAdReq
import com.duowan.HUYA.GetAdRsp
import com.duowan.HUYA.Presenter
import com.duowan.PresenterServer.UserAdTaskReq
import com.duowan.PresenterServer.UserAdTaskRsp
import com.duowan.PresenterServer.UserId
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.hal.IHal
import com.dallevex.adbusiness.toolbox.HyAdManagerInner
import com.dallevex.fig.figbusiness.impl.CaptureService
import com.dallevex.fig.figbusiness.impl.CloudGameAdUI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object FigAdFetcher {

    const val TAG = "FigAdFetcher"

    /**
     * Copies six fields of the current WupHelper user id into a fresh UserId, so the report
     * request carries its own object with the same token type, uid, cookie, guid, UA and token.
     */
    private fun cloneUserId(): UserId {
        val rawUserId = WupHelper.getUserId()
        val cloneUserId = UserId()
        cloneUserId.run {
            iTokenType = rawUserId.iTokenType
            lUid = rawUserId.lUid
            sCookie = rawUserId.sCookie
            sGuid = rawUserId.sGuid
            sHuYaUA = rawUserId.sHuYaUA
            sToken = rawUserId.sToken
        }
        return cloneUserId
    }

    /**
     * A cancelled call reaches onCancelled, which does nothing, so in that case figADCallback gets
     * neither success nor error.
     */
    fun fetchAd(slotCode: String, figADCallback: FigADCallback) {

        val adAppInfo = AdAppInfo(WupHelper.getLocalVersion(), ArkValue.channelName())
        val ip = ServiceCenter.getService(IHal::class.java).clientIp
        // A fresh random UUID is generated for every call, so no two requests share this value.
        val uuid = UUID.randomUUID().toString()
        val adQueryParams = HyAdManagerInner.getAdQueryParams(2)

        val adImp = ADImp()
        adImp.slotCode = slotCode
        // Asks for one ad for this slot, and this impression is the only entry in the request's
        // list.
        adImp.slotCnt = 1
        val adImpList = arrayListOf(adImp)
        val req =
            GetAdReq(WupHelper.getUserId(), adImpList, adAppInfo, ip, adQueryParams, uuid, Content(), Presenter())
        KLog.info(TAG, "获取广告请求：${req}")
        NS.get(CloudGameAdUI::class.java).queryAd(req).enqueue(object : NSCallback<GetAdRsp> {
            override fun onError(exception: NSException?) {
                KLog.debug(TAG, "获取广告error $exception")
                figADCallback.error("error")
            }

            override fun onResponse(response: NSResponse<GetAdRsp>?) {
                KLog.debug(TAG, "获取广告成功：${response?.data}")
                // Inside run, data refers to the reply's list of entries. The elvis branch runs
                // only when the response or its data is null, because both inner branches end in a
                // callback call and never yield null.
                response?.data?.run {
                    if (data.isNullOrEmpty()) {
                        figADCallback.error("获取空")
                    } else {
                        // Merges the ads of all entries in order, so entries holding 2 ads and 1
                        // ad yield a list of 3.
                        val adInfoList = CopyOnWriteArrayList<AdInfo>()
                        adInfoList.run {
                            for (adInfo in data) {
                                addAll(adInfo.ads)
                            }
                        }
                        figADCallback.success(adInfoList)
                    }
                } ?: let {
                    figADCallback.error("res为空")
                }

            }

            override fun onCancelled() {

            }
        })
    }

    /**
     * Reports that the user finished the ad with this id in this slot, and delivers exactly one
     * callback call per reply or error.
     */
    fun reportAd(slotCode: String, id: String, callback: FigADReportCallback) {
        val req = UserAdTaskReq()
        req.let {
            it.userId = cloneUserId()
            it.adId = id
            it.slotCode = slotCode
        }
        NS.get(CaptureService::class.java).finishUserAdTask(req).enqueue(object : NSCallback<UserAdTaskRsp> {
            override fun onError(exception: NSException?) {
                KLog.debug(TAG, "reportAd:error")
                callback.error()
            }

            override fun onResponse(response: NSResponse<UserAdTaskRsp>?) {
                KLog.debug(TAG, "reportAd：${response?.data}")
                // Only code 200 counts as success; any other code, a null response or null data
                // all end in error.
                response?.data?.let {
                    if (it.code == 200) {
                        callback.onSuccess()
                        return
                    }
                    callback.error()
                    return
                }
                callback.error()
                return
            }

            override fun onCancelled() {

            }
        })
    }

    /**
     * FigADCallback receives the merged ad list or an error message, while FigADReportCallback
     * only signals whether the report succeeded.
     */
    interface FigADCallback {
        fun success(result: CopyOnWriteArrayList<AdInfo>)
        fun error(msg: String)
    }

    interface FigADReportCallback {
        fun onSuccess()
        fun error()
    }
}
