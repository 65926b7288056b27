/*
 * Loads a user's game-experience info and moment list from the CloudGamePersonalHomePageUI network
 * service, and keeps the latest experience info in a bindable DependencyProperty. Views attach
 * through bind and unbind. fetchCGUserGameExperienceInfo updates that property before it resumes
 * its coroutine, so bound views and the suspend caller get the same value. The moment list comes
 * either as a suspend result or through a FigGameBaseCallback. Both paths wrap data, paging
 * context and error in FigGameBaseData, but they differ in which context they return on success.
 */
package com.dallevex.fig.userinfo.impl

import com.duowan.HUYA.CloudGameListContext
import com.duowan.HUYA.CloudGameUserGameExperienceInfo
import com.duowan.HUYA.GetCGUserGameExperienceInfoReq
import com.duowan.HUYA.GetCGUserGameExperienceInfoRsp
import com.duowan.HUYA.GetCloudGameUserMomentListReq
import com.duowan.HUYA.GetCloudGameUserMomentListRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.BindUtil
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.personalhomepage.IFigPersonalHomePageModule
import com.dallevex.fig.userinfo.protocol.CloudGamePersonalHomePageUI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object FigPersonalHomePageModule : IFigPersonalHomePageModule {
    const val TAG = "FigPersonalHomePageModule"
    /**
     * Holds the shared experience info for all bound views. Each fetch overwrites it, and
     * cancellation or error sets it to null.
     */
    @JvmField
    val mFigUserGameExperienceInfo = DependencyProperty(CloudGameUserGameExperienceInfo())

    /**
     * Binds view to mFigUserGameExperienceInfo through BindUtil so viewBinder runs with its value;
     * unbindFigUserGameExperienceInfo removes the link.
     */
    override fun <V> bindFigUserGameExperienceInfo(
        view: V,
        viewBinder: ViewBinder<V, CloudGameUserGameExperienceInfo>
    ) {
        BindUtil.bind(view, mFigUserGameExperienceInfo, viewBinder)
    }

    override fun <V> unbindFigUserGameExperienceInfo(view: V) {
        BindUtil.unbind(view, mFigUserGameExperienceInfo)
    }

    /**
     * Suspends until the request ends and resumes exactly once per outcome. It yields null on
     * cancel or error, and on success it yields the response's tExperienceInfo, which can itself
     * be null.
     */
    override suspend fun fetchCGUserGameExperienceInfo(lUid: Long): CloudGameUserGameExperienceInfo? {
        return suspendCancellableCoroutine { continuation ->
            KLog.info(TAG, "请求用户游戏经历信息")
            // The request carries the target uid and the current user's id from
            // WupHelper.getUserId().
            val req = GetCGUserGameExperienceInfoReq().apply {
                this.lUid = lUid
                this.tId = WupHelper.getUserId()
            }
            NS.get(CloudGamePersonalHomePageUI::class.java).getCGUserGameExperienceInfo(req).enqueue(object :
                NSCallback<GetCGUserGameExperienceInfoRsp> {
                override fun onCancelled() {
                    // Clears the shared property before resuming, so bound views stop showing the
                    // previous user's info.
                    mFigUserGameExperienceInfo.set(null)
                    continuation.resume(null)
                }

                override fun onError(e: NSException?) {
                    KLog.info(
                        TAG,
                        "fetchCloudGameUserViewCard " + e + e?.cause
                    )
                    mFigUserGameExperienceInfo.set(null)
                    continuation.resume(null)
                }

                override fun onResponse(response: NSResponse<GetCGUserGameExperienceInfoRsp>?) {
                    KLog.info(
                        TAG,
                        "fetchCGUserGameExperienceInfo " + response + response?.data
                    )
                    // Sets the property first and then resumes with the same value; when response
                    // or data is null, both receive null.
                    mFigUserGameExperienceInfo.set(response?.data?.tExperienceInfo)
                    continuation.resume(response?.data?.tExperienceInfo)
                }
            })
        }
    }

    /**
     * Never returns null. Every outcome is wrapped in FigGameBaseData, and only onError fills its
     * third field with the exception.
     */
    override suspend fun fetchCloudGameUserMomentList(
        lUid: Long,
        tContext: CloudGameListContext,
    ): FigGameBaseData {
        return suspendCancellableCoroutine { continuation ->
            KLog.info(TAG, "请求用户动态列表")
            val req = GetCloudGameUserMomentListReq().apply {
                this.lUid = lUid
                this.tId = WupHelper.getUserId()
                this.tContext = tContext
            }
            NS.get(CloudGamePersonalHomePageUI::class.java).getCloudGameUserMomentList(req).enqueue(object :
                NSCallback<GetCloudGameUserMomentListRsp> {
                override fun onCancelled() {
                    // On cancel or error the caller's tContext comes back unchanged, so a retry
                    // can reuse the same paging position.
                    continuation.resume(FigGameBaseData(null, tContext, null))
                }

                override fun onError(e: NSException?) {
                    KLog.info(
                        TAG,
                        "fetchCloudGameUserMomentList " + e + e?.cause
                    )
                    continuation.resume(FigGameBaseData(null, tContext, e))
                }

                override fun onResponse(response: NSResponse<GetCloudGameUserMomentListRsp>?) {
                    KLog.info(
                        TAG,
                        "fetchCloudGameUserMomentList " + response + response?.data
                    )
                    // On success the context comes from response.data.tContext, not from the
                    // argument, and it is null if the response or its data is null.
                    continuation.resume(
                        FigGameBaseData(
                            response?.data,
                            response?.data?.tContext,
                            null
                        )
                    )
                }
            })
        }
    }

    /**
     * Sends the same moment-list request as fetchCloudGameUserMomentList, but returns the result
     * through callback; a null callback drops it.
     */
    fun getCGMomentCommentList(
        lUid: Long,
        tContext: CloudGameListContext,
        callback: FigGameBaseCallback?
    ) {
        KLog.info(TAG, "getCGMomentCommentList请求用户动态列表")
        val req = GetCloudGameUserMomentListReq().apply {
            this.lUid = lUid
            this.tId = WupHelper.getUserId()
            this.tContext = tContext
        }
        NS.get(CloudGamePersonalHomePageUI::class.java).getCloudGameUserMomentList(req).enqueue(object :
            NSCallback<GetCloudGameUserMomentListRsp> {
            override fun onCancelled() {
                callback?.onDataArrived(FigGameBaseData(null, tContext, null))
            }

            override fun onError(e: NSException?) {
                KLog.info(
                    TAG,
                    "getCGMomentCommentList " + e + e?.cause
                )
                callback?.onDataArrived(FigGameBaseData(null, tContext, e))
            }

            override fun onResponse(response: NSResponse<GetCloudGameUserMomentListRsp>?) {
                KLog.info(
                    TAG,
                    "getCGMomentCommentList " + response + response?.data
                )
                // Unlike the suspend variant, success hands back the caller's tContext instead of
                // the response's tContext.
                callback?.onDataArrived(FigGameBaseData(response?.data, tContext, null))
            }
        })
    }

    /**
     * Never null: when the property holds null after a cancel or error, a new empty
     * CloudGameUserGameExperienceInfo is returned on each read.
     */
    override val figUserGameExperienceInfo: CloudGameUserGameExperienceInfo
        get() = mFigUserGameExperienceInfo.get() ?: CloudGameUserGameExperienceInfo()
}
