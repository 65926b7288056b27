/*
 * Sends one ad query through IHyAdModule and passes the outcome to an optional AdCallback. Each
 * response is also reported back to IHyAdModule through adFeedBack, with the number of slots
 * requested and the number that came back with ads. Calling cancel clears the callback, so later
 * results reach no listener.
 */
package com.duowan.kiwi.ad.usecase

import com.duowan.HUYA.ADImp
import com.duowan.HUYA.Content
import com.duowan.HUYA.Presenter
import com.duowan.HUYA.SlotAd
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.ad.api.IHyAdModule
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter

class QueryAdUseCase {
    var mCallback :AdCallback?

    constructor (mCallback : AdCallback?){
        this.mCallback = mCallback
    }

    /**
     * Only silences delivery, because the request already sent still completes and adFeedBack is
     * still called.
     */
    fun cancel(){
        mCallback = null
    }

    fun queryAd(
        adImps: ArrayList<ADImp>,
        adQueryParams: String,
        content: Content,
        presenter: Presenter
    ) {
        KLog.debug(TAG, "queryAd, game=%s, gameId=%s", content.gameName, content.gameId)
        ServiceCenter.getService(IHyAdModule::class.java)
            .queryAdOnly(adImps, adQueryParams, content, presenter, object : DataCallback<List<SlotAd>>() {
                override fun onError(callbackError: CallbackError) {
                    KLog.debug(TAG, "queryAd error")
                    mCallback?.onError(adImps.size)

                    // An error counts as zero valid ads against the full request size.
                    ServiceCenter.getService(IHyAdModule::class.java).adFeedBack(adImps.size, 0)
                }

                override fun onResponse(rsp: List<SlotAd>?, extra: Any?) {
                    KLog.debug(TAG, "queryAd success")

                    // Counts only slots that actually carry ads, so a reply of three slots with
                    // one empty ads list gives 2.
                    val validAds = getRspValidAdCount(rsp)

                    mCallback?.onSuccess(rsp, adImps.size, validAds)

                    ServiceCenter.getService(IHyAdModule::class.java).adFeedBack(adImps.size, validAds)
                }
            })
    }

    /**
     * A null reply counts as 0 valid slots, the same as an empty list.
     */
    private fun getRspValidAdCount(rsp: List<SlotAd>?) : Int{
        if (rsp == null) {
            return 0
        }


        val slotAds = ArrayList<SlotAd>()
        rsp.forEach {
            if (!FP.empty(it.ads)) {
                slotAds.add(it)
            }
        }

        return slotAds.size
    }

    interface AdCallback {
        fun onSuccess(rsp: List<SlotAd>?, requestAdSize: Int, rspAdSize: Int)

        fun onError(requestAdSize: Int)
    }
    
    companion object {
        private val TAG = "QueryAdUseCase"
    }
}
