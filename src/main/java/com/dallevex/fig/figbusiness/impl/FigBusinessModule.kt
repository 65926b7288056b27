/*
 * Holds the commercial ad lists for each slot code, the ad currently being shown, the playback
 * state and the last report result. Lists arrive from FigAdFetcher and are stored in mUrls, and
 * observers bound through bindAdUrls are notified. getRandomAdInfo picks one ad and caches it in
 * mTempAdInfo. bind() registers two observers: leaving the logged-in state clears the ads;
 * DONE_SUCCESS reports the cached ad for mSlotCode and refetches, while DONE_ERR shows an alert.
 * setSlotCode and a getRandomAdInfo pick must both happen before DONE_SUCCESS, or nothing is
 * reported; unBind removes both observers.
 */
package com.dallevex.fig.figbusiness.impl

import android.content.DialogInterface
import com.duowan.HUYA.AdInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.BindUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.dallevex.fig.figbusiness.api.IFigAdCallback
import com.dallevex.fig.figbusiness.api.IFigBusinessModule
import com.dallevex.fig.figbusiness.impl.inner.activity.FigAdActivity
import com.dallevex.fig.figbusiness.impl.inner.dao.FigAdFetcher
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.signtask.api.ISignTaskModule
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

/**
 * desc   :fig商业化广告管理
 */
class FigBusinessModule : IFigBusinessModule {
    /**
     * Maps slot code to its ad list. The map is changed in place, so each put is followed by
     * notifyChanged for bound observers to see it.
     */
    private val mUrls = DependencyProperty(hashMapOf<String, CopyOnWriteArrayList<AdInfo>>())
    /**
     * The ad chosen by getRandomAdInfo, kept until clearAd. Being non-null is also the condition
     * for DONE_SUCCESS to report.
     */
    private var mTempAdInfo: AdInfo? = null
    private var mIFigAdCallback: IFigAdCallback? = null
    private var mSlotCode: String? = null
    /**
     * Starts at INIT; every setAdState call runs the ad-state binder registered in bind().
     */
    private var mAdState = DependencyProperty(IFigBusinessModule.AdState.INIT)
    /**
     * Outcome of the last report, written by doneReportRate and setRequestSuccess.
     */
    private var mRequestSuccess = false
    private var mJsCallback: JsCallback? = null

    companion object {
        const val TAG = "FigBusinessModule"
    }

    fun bind() {
        ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().bindLoginState(this, object : ViewBinder<FigBusinessModule, EventLogin.LoginState>() {
            override fun bindView(view: FigBusinessModule, state: EventLogin.LoginState): Boolean {
                //收到未登录的时候清除广告数据
                if (state != EventLogin.LoginState.LoggedIn) {
                    // Any state other than LoggedIn clears the cached ad and every slot's list.
                    clearAd()
                }
                return true
            }
        })

        //广告状态绑定
        bindAdState(this, object : ViewBinder<FigBusinessModule, IFigBusinessModule.AdState>() {
            override fun bindView(view: FigBusinessModule, state: IFigBusinessModule.AdState): Boolean {
                when (state) {
                    IFigBusinessModule.AdState.DONE_SUCCESS -> {
                        //避免多次处理
                        val slotCode = mSlotCode
                        val adInfo = mTempAdInfo
                        if (slotCode != null && adInfo != null) {
                            // This also empties mUrls without notifying; observers only see the
                            // change when the refetch below calls notifyChanged.
                            clearAd()
                            val id = adInfo.id
                            FigAdFetcher.reportAd(slotCode, id, object : FigAdFetcher.FigADReportCallback {
                                override fun error() {
                                    doneReportRate(false)
                                }

                                override fun onSuccess() {
                                    // After a successful report: count the ad for the sign task,
                                    // record success, broadcast TaskReportDone, then refill the
                                    // slot's list that clearAd emptied.
                                    ServiceCenter.getService(ISignTaskComponent::class.java).module.addAdCount()
                                    doneReportRate(true)
                                    ArkUtils.send(ISignTaskModule.TaskReportDone())
                                    //三方广告上报成功,拉新的广告数据
                                    FigAdFetcher.fetchAd(slotCode, object : FigAdFetcher.FigADCallback {
                                        override fun error(msg: String) {
                                            // A failed refetch only logs, so the slot has no entry
                                            // and hasMoreAdInfo returns false. requestBusinessAd
                                            // instead stores an empty list on error.
                                            KLog.debug(TAG, "error" + msg)
                                        }

                                        override fun success(result: CopyOnWriteArrayList<AdInfo>) {
                                            mUrls.get().put(slotCode, result)
                                            mUrls.notifyChanged()
                                            KLog.debug(TAG, "succuess:$result")
                                        }

                                    })
                                }
                            })
                        }
                    }
                    IFigBusinessModule.AdState.DONE_ERR -> {
                        // Shows a non-cancelable alert on the top activity. The confirm click
                        // looks up the top activity again and finishes it only if it is a
                        // FigAdActivity.
                        val topActivity = BaseApp.gStack.getTopActivity()
                        FigKiwiAlert.Builder(topActivity)
                                .setTitle("出错了")
                                .setMessage("视频资源出错了～")
                                .setCancelable(false)
                                .setPositive("确认")
                                .setClickListener { dialog, which ->
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        val top = BaseApp.gStack.getTopActivity()
                                        if (top is FigAdActivity){
                                            top.finish()
                                        }
                                    }
                                }
                                .show()
                    }
                    else -> {
                    }
                }
                return true
            }

        })
    }

    fun unBind() {
        ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().unBindLoginState(this)
        unBindAdState(this);
    }

    override fun <V> bindAdState(v: V, viewBinder: ViewBinder<V, IFigBusinessModule.AdState>) {
        BindUtil.bind(v, mAdState, viewBinder)
    }

    override fun <V> unBindAdState(v: V) {
        BindUtil.unbind(v, mAdState)
    }

    override fun <V> bindAdUrls(v: V, viewBinder: ViewBinder<V, HashMap<String, CopyOnWriteArrayList<AdInfo>>>) {
        BindUtil.bind(v, mUrls, viewBinder);
    }

    override fun <V> unBindAdUrls(v: V) {
        BindUtil.unbind(v, mUrls);
    }

    override fun clearAd() {
        // Does not reset mSlotCode, mAdState, mRequestSuccess or the callbacks, and does not
        // notify mUrls observers.
        mTempAdInfo = null
        mUrls.get().clear()
    }

    override fun doneReportRate(success: Boolean) {
        mRequestSuccess = success
    }

    override fun getAdState(): IFigBusinessModule.AdState {
        return mAdState.get()
    }

    override fun getRandomAdInfo(slotCode: String): AdInfo? {
        // A cached ad is returned whatever slotCode is passed. It stays cached until clearAd, so
        // repeated calls return the same ad.
        var adInfoTmp = mTempAdInfo
        if (adInfoTmp != null) {
            return adInfoTmp
        }
        var adInfos = mUrls.get().get(slotCode)
        if (adInfos == null || adInfos.isEmpty()) {
            return null;
        }
        // For a list of 3 ads the index is 0, 1 or 2.
        val randomIndex = Random().nextInt(adInfos.size)
        adInfoTmp = ListEx.get(adInfos, randomIndex, null)
        mTempAdInfo = adInfoTmp
        return mTempAdInfo;
    }

    override fun getRequestSuccess(): Boolean {
        return mRequestSuccess
    }

    override fun getSlotCode(): String? {
        return mSlotCode
    }

    /**
     * True only when the slot has an entry with at least one ad; an empty list stored after a
     * fetch error counts as none.
     */
    override fun hasMoreAdInfo(slotCode: String): Boolean {
        var adInfos = mUrls.get().get(slotCode)
        return adInfos != null && !adInfos.isEmpty()
    }

    override fun onClose(callBack: IFigAdCallback) {
        // Keeps a single callback; a later call replaces it. performBackPlayingState forwards to
        // it and does nothing if none is set.
        mIFigAdCallback = callBack
    }

    override fun performBackPlayingState(adInfo: AdInfo?, isWatchFinish: Boolean, slotCode: String) {
        mIFigAdCallback?.onClose(adInfo, isWatchFinish, slotCode)
    }

    override fun requestBusinessAd(slotCode: String) {
        // 没有登录。没有任务进行进行下去
        if (!ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin()) {
            return
        }
        KLog.info(TAG, "请求商业化广告")
        FigAdFetcher.fetchAd(slotCode, object : FigAdFetcher.FigADCallback {
            override fun error(msg: String) {
                // An empty list is stored on error so observers are still notified and
                // hasMoreAdInfo returns false for this slot.
                mUrls.get().put(slotCode, CopyOnWriteArrayList())
                mUrls.notifyChanged()
                KLog.debug(TAG, "error" + msg)
            }

            override fun success(result: CopyOnWriteArrayList<AdInfo>) {
                // Replaces any earlier list for the slot rather than merging.
                mUrls.get().put(slotCode, result)
                mUrls.notifyChanged()
                KLog.debug(TAG, "succuess:$result")
            }
        })
    }

    override fun setAdState(state: IFigBusinessModule.AdState) {
        // Only DONE_SUCCESS and DONE_ERR lead to action in the binder; other states are ignored.
        mAdState.set(state)
    }

    override fun setRequestSuccess(requestSuccess: Boolean) {
        this.mRequestSuccess = requestSuccess
    }

    override fun setSlotCode(slotCode: String) {
        mSlotCode = slotCode
    }

    override fun getJsCallback(): JsCallback? {
        return mJsCallback
    }

    override fun setJsCallback(callback: JsCallback) {
        mJsCallback = callback
    }


}
