/*
 * Builds the "more operations" bottom sheet for a feed post (moment) or for a comment on it, and
 * turns each menu choice into one asynchronous request to the moment service. The secondary
 * constructor sets which entries the dialog shows from the caller's self and admin flags. It also
 * wires a listener whose handlers close over the moment id, comment id, list index, game info and
 * source screen; show() then only opens the dialog. A non-null commentId routes praise, delete and
 * report to the comment requests, and a null one routes them to the moment requests. Successful
 * deletes and praises broadcast a notice through ArkUtils, and every result is logged.
 */
package com.dallevex.fig.home.circle

import android.content.Context
import com.duowan.HUYA.CGFavorCommentReq
import com.duowan.HUYA.CGFavorCommentRsp
import com.duowan.HUYA.CGFavorMomentReq
import com.duowan.HUYA.CGFavorMomentRsp
import com.duowan.HUYA.CGMonGameInfo
import com.duowan.HUYA.CGRemoveCommentReq
import com.duowan.HUYA.CGRemoveCommentRsp
import com.duowan.HUYA.CGRemoveMomentReq
import com.duowan.HUYA.CGRemoveMomentRsp
import com.duowan.HUYA.CGReportCommentReq
import com.duowan.HUYA.CGReportCommentRsp
import com.duowan.HUYA.CGReportMomentReq
import com.duowan.HUYA.CGReportMomentRsp
import com.duowan.HUYA.CGTopMomentReq
import com.duowan.HUYA.CGTopMomentRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.CloudGameNMomentServant
import com.dallevex.fig.home.CloudGameUI
import com.dallevex.fig.home.R
import com.dallevex.fig.home.bean.DeletedCommentNotice
import com.dallevex.fig.home.bean.DeletedFeedNotice
import com.dallevex.fig.home.bean.PraiseFeedNotice
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings

/**
 * The no-argument primary constructor leaves mDialog null, so an instance made that way ignores
 * show(); only the secondary constructor yields a working dialog.
 */
class FigBottomSheetDialogManager() {
    companion object {
        /**
         * Log tag shared by every FigLogManager call in this class.
         */
        const val TAG = "FigBottomSheetDialogManger"
        /**
         * Values sent as CGTopMomentReq.iStatus by onTopRequest: TOP_TYPE comes from the dialog's
         * top entry, UNDO_TOP_TYPE from its undo-top entry.
         */
        const val TOP_TYPE = 1
        const val UNDO_TOP_TYPE = 0
    }

    /**
     * Assigned once in the secondary constructor and never replaced; it stays null only when the
     * no-argument constructor was used.
     */
    private var mDialog: FigCircleMoreOperationDialog? = null

    /**
     * Selects which analytics event a moment delete or report sends; comment actions do not read
     * it.
     */
    enum class SourceType {
        FEED_DETAIL,//订阅详情页
        CIRCLE_FEED,//订阅圈子首页
        PERSON_INFO //个人账号页
    }

    /**
     * Every argument is captured by the listener below, so the values passed here are the ones all
     * later menu actions use. momentId and commentId may be null: requests are still sent with a
     * null id, but the analytics call for an action is skipped when momentId is null.
     */
    constructor(
        context: Context,
        isSelf: Boolean,
        isAdmin: Boolean,
        momentId: String?,
        commentId: String?,
        index: Int,
        gameInfo: CGMonGameInfo?,
        sourceType: SourceType
    ) : this() {
        mDialog = FigCircleMoreOperationDialog(context)
        // Report is offered to everyone, delete to the author or an admin, and the praise and top
        // entries only to admins.
        mDialog?.setReportVisible(true)
        mDialog?.setDeleteVisible(isSelf || isAdmin)
        mDialog?.setPraise12Visible(isAdmin)
        mDialog?.setPraise120Visible(isAdmin)
        mDialog?.setTopVisible(isAdmin)
        mDialog?.setUndoTopVisible(isAdmin)
        // Each handler runs on a dialog click and fires exactly one server request; any analytics
        // call follows at once, without waiting for the request's result.
        mDialog?.setCallbackListener(object : FigCircleMoreOperationDialog.FigCircleMoreOperationListener {
            override fun onTop() {
                onTopRequest(momentId, TOP_TYPE)
            }

            override fun onUndoTop() {
                onTopRequest(momentId, UNDO_TOP_TYPE)
            }

            // apply returns its non-null receiver, so the elvis branch runs only for a null
            // commentId; with commentId "c1" a 12-praise goes to onFavorComment, and with null it
            // goes to onFavorMoment.
            override fun onAddPraise12() {
                FigLogManager.info(TAG, "onMoreAction.onAddPraise12")
                commentId?.apply {
                    onFavorComment(momentId, commentId, 12)
                } ?: let {
                    onFavorMoment(momentId, 12)
                }
            }

            override fun onAddPraise120() {
                FigLogManager.info(TAG, "onMoreAction.onAddPraise120")
                commentId?.apply {
                    onFavorComment(momentId, commentId, 120)
                } ?: let {
                    onFavorMoment(momentId, 120)
                }
            }

            override fun onDelete() {
                FigLogManager.info(TAG, "onMoreAction.onDelete")
                // falls through to the moment branch only when commentId is null
                commentId?.apply {
                    onDeleteComment(momentId, commentId)
                    // The comment analytics event carries no index position, unlike the moment
                    // events below.
                    momentId?.let {
                        FeedReportManager.clickCommentDelete(
                            momentId = momentId,
                            gameId = gameInfo?.sGameId ?: "",
                            gameName = gameInfo?.sGameName ?: "",
                            commentId = commentId
                        )
                    }
                } ?: let {
                    // The moment request is sent even when momentId is null; only the analytics
                    // below depend on it.
                    onDeleteMoment(momentId)
                    momentId?.apply {
                        FigLogManager.info(TAG, "onMoreAction.onDelete sourceType:$sourceType")
                        // The when covers every SourceType, so adding an enum value needs a new
                        // branch here and in onReport.
                        when(sourceType){
                            SourceType.FEED_DETAIL -> {
                                // no delete report for the detail page
                            }
                            SourceType.CIRCLE_FEED-> {
                                FeedReportManager.clickPostDelete(
                                    momentId = momentId,
                                    indexPos = index.toString(),
                                    gameId = gameInfo?.sGameId ?: "",
                                    gameName = gameInfo?.sGameName ?: ""
                                )
                            }
                            SourceType.PERSON_INFO ->{
                                FeedReportManager.clickPersonalPagePostDelete(
                                    momentId = momentId,
                                    indexPos = index.toString(),
                                    gameId = gameInfo?.sGameId ?: "",
                                    gameName = gameInfo?.sGameName ?: ""
                                )
                            }
                        }
                    }
                }
            }

            override fun onReport() {
                FigLogManager.info(TAG, "onMoreAction.onReport")
                // falls through to the moment branch only when commentId is null
                commentId?.apply {
                    onReportComment(momentId, commentId)
                    momentId?.let {
                        FeedReportManager.clickCommentReport(
                            momentId = momentId,
                            gameId = gameInfo?.sGameId ?: "",
                            gameName = gameInfo?.sGameName ?: "",
                            commentId = commentId
                        )
                    }
                } ?: let {
                    // Unlike delete, every source type, the detail page included, sends a report
                    // analytics event.
                    onReportMoment(momentId)
                    momentId?.apply {
                        FigLogManager.info(TAG, "onMoreAction.onReport sourceType:$sourceType")
                        when(sourceType){
                            SourceType.FEED_DETAIL -> {
                                FeedReportManager.clickPostReportDetail(
                                    momentId = momentId,
                                    indexPos = index.toString(),
                                    gameId = gameInfo?.sGameId ?: "",
                                    gameName = gameInfo?.sGameName ?: ""
                                )
                            }
                            SourceType.CIRCLE_FEED-> {
                                FeedReportManager.clickPostReportCircle(
                                    momentId = momentId,
                                    indexPos = index.toString(),
                                    gameId = gameInfo?.sGameId ?: "",
                                    gameName = gameInfo?.sGameName ?: ""
                                )
                            }
                            SourceType.PERSON_INFO ->{
                                FeedReportManager.clickPersonalPangePostReport(
                                    momentId = momentId,
                                    indexPos = index.toString(),
                                    gameId = gameInfo?.sGameId ?: "",
                                    gameName = gameInfo?.sGameName ?: ""
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Only opens the prepared dialog; the requests start when the user picks an entry.
     */
    fun show() {
        mDialog?.showDialog()
    }

    /**
     * Asks the service to remove the moment as the current user. On iCode 0 it posts
     * DeletedFeedNotice with the same id and shows a success toast, and a non-zero code shows the
     * server's sMsg. A null response or data, an error or a cancel produce only a log line.
     */
    private fun onDeleteMoment(id: String?) {
        val momentReq = CGRemoveMomentReq()
        momentReq.sMomentId = id
        momentReq.tId = WupHelper.getUserId()
        NS.get(CloudGameNMomentServant::class.java).removeCGMoment(momentReq).enqueue(object : NSCallback<CGRemoveMomentRsp> {
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "removeCGMoment.onError e: $e")
            }

            override fun onResponse(response: NSResponse<CGRemoveMomentRsp>?) {
                FigLogManager.info(TAG, "removeCGMoment.onResponse data: ${response?.data}")
                response?.data?.apply {
                    if (iCode == 0) {
                        ArkUtils.send(DeletedFeedNotice(id))
                        // Moment and comment deletes share this success string resource.
                        ToastUtil.showStringResToast(R.string.fig_feed_delete_succ_prompt)
                    } else {
                        ToastUtil.showShortToast(sMsg)
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "removeCGMoment.onCancelled")
            }

        })
    }

    private fun onDeleteComment(id: String?, commentId: String?) {
        val momentReq = CGRemoveCommentReq()
        momentReq.tId = WupHelper.getUserId()
        momentReq.sMomId = id
        momentReq.sComId = commentId
        // Both sMomId and sParentId carry the moment id; the comment itself is identified only by
        // sComId.
        momentReq.sParentId = id
        NS.get(CloudGameNMomentServant::class.java).removeCGComment(momentReq).enqueue(object : NSCallback<CGRemoveCommentRsp> {
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onDeleteComment.onError e: $e")
            }

            override fun onResponse(response: NSResponse<CGRemoveCommentRsp>?) {
                FigLogManager.info(TAG, "onDeleteComment.onResponse data: ${response?.data}")
                response?.data?.apply {
                    if (iCode == 0) {
                        // The notice carries both ids so listeners can tell which comment under
                        // which moment was removed.
                        ArkUtils.send(DeletedCommentNotice(id, commentId))
                        ToastUtil.showStringResToast(R.string.fig_feed_delete_succ_prompt)
                    } else {
                        ToastUtil.showShortToast(sMsg)
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onDeleteComment.onCancelled")
            }
        })
    }

    /**
     * Moment and comment reports share one success prompt, and no notice is broadcast, so other
     * screens are not told of the report.
     */
    private fun onReportMoment(id: String?) {
        val req = CGReportMomentReq()
        req.sMomentId = id
        req.tId = WupHelper.getUserId()
        NS.get(CloudGameNMomentServant::class.java).reportCGMoment(req).enqueue(object : NSCallback<CGReportMomentRsp> {
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onReportMoment.onError e: $e")
            }

            override fun onResponse(response: NSResponse<CGReportMomentRsp>?) {
                FigLogManager.info(TAG, "onReportMoment.onResponse data: ${response?.data}")
                response?.data?.let {
                    if (it.iCode == 0) {
                        ToastUtil.showStringResToast(R.string.fig_feed_report_succ_prompt)
                    } else {
                        ToastUtil.showShortToast(it.sMsg)
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onReportMoment.onCancelled")
            }
        })
    }

    private fun onReportComment(id: String?, commentId: String?) {
        val req = CGReportCommentReq()
        req.tId = WupHelper.getUserId()
        req.sMomId = id
        req.sComId = commentId
        NS.get(CloudGameNMomentServant::class.java).reportCGComment(req).enqueue(object : NSCallback<CGReportCommentRsp> {
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onReportComment.onError e: $e")
            }

            override fun onResponse(response: NSResponse<CGReportCommentRsp>?) {
                FigLogManager.info(TAG, "onReportComment.onResponse data: ${response?.data}")
                response?.data?.let {
                    if (it.iCode == 0) {
                        ToastUtil.showStringResToast(R.string.fig_feed_report_succ_prompt)
                    } else {
                        ToastUtil.showShortToast(it.sMsg)
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onReportComment.onCancelled")
            }
        })
    }

    /**
     * count is the praise amount picked in the dialog, 12 or 120, and is sent as iOp.
     */
    private fun onFavorMoment(id: String?, count: Int) {
        val req = CGFavorMomentReq()
        req.tId = WupHelper.getUserId()
        req.sMomentId = id
        req.iOp = count
        req.iUserType = 2
        NS.get(CloudGameNMomentServant::class.java).favorCGMoment(req).enqueue(object : NSCallback<CGFavorMomentRsp>{
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onFavorMoment.onError e: $e")
            }

            override fun onResponse(response: NSResponse<CGFavorMomentRsp>?) {
                FigLogManager.info(TAG, "onFavorMoment.onResponse data: ${response?.data}")
                response?.data?.let {
                    if (it.iCode == 0) {
                        // Moment praise broadcasts the total the server returns in iCount, with an
                        // empty comment id; for example, if praising 12 leaves the server total at
                        // 30, the notice carries 30.
                        ArkUtils.send(PraiseFeedNotice(id, "", it.iCount))
                    } else {
                        ToastUtil.showShortToast(it.sMsg)
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onFavorMoment.onCancelled")
            }
        })
    }

    private fun onFavorComment(id: String?, commentId: String?, count: Int) {
        val req = CGFavorCommentReq()
        req.tId = WupHelper.getUserId()
        req.sMomId = id
        req.sComId = commentId
        req.iOp = count
        req.iUserType = 2
        NS.get(CloudGameNMomentServant::class.java).favorCGComment(req).enqueue(object : NSCallback<CGFavorCommentRsp> {
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onFavorComment.onError e: $e")
            }

            override fun onResponse(response: NSResponse<CGFavorCommentRsp>?) {
                FigLogManager.info(TAG, "onFavorComment.onResponse data: ${response?.data}")
                response?.data?.let {
                    if (it.iCode == 0) {
                        // Comment praise instead broadcasts the requested count itself, so a
                        // 120-praise posts 120 whatever total the server holds, since the
                        // response's own count is not read.
                        ArkUtils.send(PraiseFeedNotice(id, commentId, count))
                    } else {
                        ToastUtil.showShortToast(it.sMsg)
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onFavorComment.onCancelled")
            }
        })
    }

    /**
     * Pins (TOP_TYPE) or unpins (UNDO_TOP_TYPE) a moment through the CloudGameUI service rather
     * than the moment service used by the other requests. It is the only request here that passes
     * NSSettings, set to retry on connection failure, and the only one that shows a toast on
     * error.
     */
    private fun onTopRequest(id: String?, type: Int) {
        val req = CGTopMomentReq()
        req.tId = WupHelper.getUserId()
        req.sMomentId = id
        req.iStatus = type
        // The settings are built fresh on each call and handed to enqueue as its second argument.
        val builder = NSSettings.newBuilder()
        builder.retryOnConnectionFailure(true)
        val callBackSetting = builder.build()
        NS.get(CloudGameUI::class.java).topCGMoment(req).enqueue(object : NSCallback<CGTopMomentRsp>{
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onTopRequest.onError e: $e")
                ToastUtil.showShortToast("未知错误")
            }

            override fun onResponse(response: NSResponse<CGTopMomentRsp>?) {
                FigLogManager.info(TAG, "onTopRequest.onResponse data: ${response?.data}")
                response?.data?.let {
                    // Neither outcome broadcasts a notice, so screens showing the moment are not
                    // updated by this class after a pin change.
                    if (it.iCode == 0) {
                        ToastUtil.showShortToast("成功")
                    } else {
                        ToastUtil.showShortToast(it.sMsg)
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onTopRequest.onCancelled")
            }
        },callBackSetting)

    }

}
