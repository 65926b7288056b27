/*
 * Builds a bottom-sheet menu of operations for a moment or one of its comments, and turns each
 * menu action into an asynchronous request to CloudGameNMomentServant. The full constructor
 * creates the dialog and shows or hides entries based on the caller's self and admin flags. It
 * then installs a listener whose handlers choose the comment or moment variant by whether a
 * comment id was given. Every request carries the current user id from WupHelper, is enqueued
 * through NS, and reports its outcome by a log line and usually a short toast; only a successful
 * moment removal also broadcasts a DeletedFeedNotice. Callers construct it with a context and then
 * call show().
 */
package com.dallevex.fig.gamedetail.view

import android.content.Context
import com.duowan.ark.ArkUtils
import com.duowan.HUYA.gamedetail.CGFavorCommentReq
import com.duowan.HUYA.gamedetail.CGFavorCommentRsp
import com.duowan.HUYA.gamedetail.CGFavorMomentReq
import com.duowan.HUYA.gamedetail.CGFavorMomentRsp
import com.duowan.HUYA.gamedetail.CGMonGameInfo
import com.duowan.HUYA.gamedetail.CGRemoveCommentReq
import com.duowan.HUYA.gamedetail.CGRemoveCommentRsp
import com.duowan.HUYA.gamedetail.CGRemoveMomentReq
import com.duowan.HUYA.gamedetail.CGRemoveMomentRsp
import com.duowan.HUYA.gamedetail.CGReportCommentReq
import com.duowan.HUYA.gamedetail.CGReportCommentRsp
import com.duowan.HUYA.gamedetail.CGReportMomentReq
import com.duowan.HUYA.gamedetail.CGReportMomentRsp
import com.duowan.HUYA.gamedetail.CGTopMomentReq
import com.duowan.HUYA.gamedetail.CGTopMomentRsp
import com.duowan.HUYA.gamedetail.CloudGameNMomentServant
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.home.bean.DeletedFeedNotice
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings

/**
 * Holds at most one dialog and no other state, because request results come back later through
 * per-request callbacks.
 */
class FigBottomSheetDialogManager {

    companion object {
        /**
         * Every callback below logs under this tag, so filtering logs by it shows the outcome of
         * all of this class's requests.
         */
        const val TAG = "FigBottomSheetDialogManger"
        /**
         * TOP_TYPE and UNDO_TOP_TYPE become CGTopMomentReq.iStatus in onTopRequest: the top entry
         * sends 1 and the undo entry sends 0.
         */
        const val TOP_TYPE = 1
        const val UNDO_TOP_TYPE = 0
    }

    /**
     * Stays null unless the full constructor runs; show() uses a safe call, so on an instance from
     * the no-argument constructor it does nothing.
     */
    private var mDialog: FigCircleMoreOperationDialog? = null

    /**
     * Leaves mDialog null; the full constructor delegates here first and then builds the dialog
     * itself.
     */
    constructor() {

    }

    /**
     * A non-null commentId makes the praise, delete and report actions act on that comment inside
     * momentId; with commentId null they act on the moment itself.
     */
    constructor(context: Context, isSelf: Boolean, isAdmin: Boolean, momentId: String?, commentId: String?, status: Int = 0, gameInfo: CGMonGameInfo? = null) : this() {
        mDialog = FigCircleMoreOperationDialog(context)
        // Report is offered to everyone, while delete needs the caller to be the author or an
        // admin; for example, isSelf=false with isAdmin=true still shows delete.
        mDialog?.setReportVisible(true)
        mDialog?.setDeleteVisible(isSelf || isAdmin)

        // 赞踩权限判断
        mDialog?.setPraise12Visible(isAdmin)
        // Both praise entries and both top entries depend only on isAdmin, so an author who is not
        // an admin sees only report and delete.
        mDialog?.setPraise120Visible(isAdmin)


        // 置顶权限判断
        mDialog?.setTopVisible(isAdmin)
        mDialog?.setUndoTopVisible(isAdmin)


        // Each handler only starts a request and returns; none of them closes the dialog or waits
        // for the server's answer.
        mDialog?.setCallbackListener(object : FigCircleMoreOperationDialog.FigCircleMoreOperationListener {
            // Top and undo-top always target the moment, even when the dialog was built for a
            // comment.
            override fun onTop() {
                onTopRequest(momentId, TOP_TYPE)
            }

            override fun onUndoTop() {
                onTopRequest(momentId, UNDO_TOP_TYPE)
            }

            // The literal passed on is written into iOp: 12 here and 120 in onAddPraise120, with
            // commentId deciding between comment and moment.
            override fun onAddPraise12() {
                FigLogManager.info(TAG, "onMoreAction.onAddPraise12")
                if (commentId != null) {
                    onFavorComment(momentId, commentId, 12)
                } else{
                    onFavorMoment(momentId, 12)
                }
            }

            override fun onAddPraise120() {
                FigLogManager.info(TAG, "onMoreAction.onAddPraise120")
                if (commentId != null) {
                    onFavorComment(momentId, commentId, 120)
                } else {
                    onFavorMoment(momentId, 120)
                }
            }

            override fun onDelete() {
                FigLogManager.info(TAG, "onMoreAction.onDelete")
                // With both a comment id and a moment id, only the comment removal is sent; with
                // no comment id, only the moment removal is sent.
                if (commentId != null) {
                    onDeleteComment(momentId, commentId)
                }

                if (commentId == null || momentId == null) {
                    onDeleteMoment(momentId)
                }
            }

            override fun onReport() {
                FigLogManager.info(TAG, "onMoreAction.onReport")
                // Uses the same selection as onDelete: a comment report when both ids are present,
                // and a moment report when there is no comment id.
                if (commentId != null) {
                    onReportComment(momentId, commentId)
                }

                if (commentId == null || momentId == null) {
                    onReportMoment(momentId)
                }
            }
        })

    }


    fun show() {
        mDialog?.showDialog()
    }

    /**
     * 置顶 不置顶
     */
    private fun onTopRequest(momentId: String?, status: Int) {
        // tId identifies the acting user, and iStatus carries TOP_TYPE or UNDO_TOP_TYPE from the
        // dialog handlers.
        val req = CGTopMomentReq()
        req.tId = WupHelper.getUserId()
        req.sMomentId = momentId
        req.iStatus = status
        // This is the only request enqueued with settings, which here enable retry on connection
        // failure; the other requests pass no settings.
        val nsSettings : NSSettings = NSSettings.newBuilder().run {
            retryOnConnectionFailure(true)
            build()
        }
        NS.get(CloudGameNMomentServant::class.java).topCGMoment(req).enqueue(object : NSCallback<CGTopMomentRsp> {
            override fun onResponse(response: NSResponse<CGTopMomentRsp>?) {
                FigLogManager.info(TAG, "onTopRequest.onResponse data: ${response?.data}")
                // A null response or null data gives only the log line; iCode 0 counts as success,
                // and any other code shows the server's sMsg.
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        if (data.iCode == 0) {
                            ToastUtil.showShortToast("成功")
                        } else {
                            ToastUtil.showShortToast(data.sMsg)
                        }
                    }
                }
            }

            // A cancelled request is only logged, with no toast, in this and every other callback
            // below.
            override fun onCancelled() {
                FigLogManager.error(TAG, "onTopRequest.onCancelled")
            }

            // Only this request shows a generic toast on error; the other requests just log their
            // errors.
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onTopRequest.onError e: $e")
                ToastUtil.showShortToast("未知错误")
            }
        },nsSettings)
    }


    private fun onDeleteComment(momentId: String?, commentId: String) {
        val req = CGRemoveCommentReq()
        req.tId = WupHelper.getUserId()
        req.sMomId = momentId
        req.sComId = commentId
        // The moment id is written both as sMomId and as sParentId.
        req.sParentId = momentId
        NS.get(CloudGameNMomentServant::class.java).removeCGComment(req).enqueue(object : NSCallback<CGRemoveCommentRsp> {
            override fun onResponse(response: NSResponse<CGRemoveCommentRsp>?) {
                FigLogManager.info(TAG, "onDeleteComment.onResponse data: ${response?.data}")
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        // A successful comment removal only shows a toast; the DeletedFeedNotice
                        // is posted only by onDeleteMoment.
                        if (data.iCode == 0) {
                            ToastUtil.showShortToast("删除成功")
                        } else {
                            ToastUtil.showShortToast(data.sMsg)
                        }
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onDeleteComment.onCancelled")
            }

            // An error is only logged, so the user gets no feedback when the removal fails at the
            // transport level.
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onDeleteComment.onError e: $e")
            }
        })
    }


    private fun onDeleteMoment(momentId: String?) {
        val req = CGRemoveMomentReq()
        req.sMomentId = momentId
        req.tId = WupHelper.getUserId()

        NS.get(CloudGameNMomentServant::class.java).removeCGMoment(req).enqueue(object : NSCallback<CGRemoveMomentRsp> {
            override fun onResponse(response: NSResponse<CGRemoveMomentRsp>?) {
                FigLogManager.info(TAG, "removeCGMoment.onResponse data: ${response?.data}")
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        if (data.iCode == 0) {
                            // Sent only when iCode is 0 and before the toast, carrying the same
                            // momentId that was passed in (which may be null), so receivers of
                            // DeletedFeedNotice learn which moment was removed.
                            ArkUtils.send(DeletedFeedNotice(momentId))
                            ToastUtil.showShortToast("删除成功")
                        } else {
                            ToastUtil.showShortToast(data.sMsg)
                        }
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "removeCGMoment.onCancelled")
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "removeCGMoment.onError e: $e")
            }
        })
    }


    private fun onFavorComment(momentId: String?, commentId: String, count : Int) {
        val req = CGFavorCommentReq()
        req.tId = WupHelper.getUserId()
        req.sMomId = momentId
        req.sComId = commentId
        // iOp receives the praise amount chosen in the dialog (12 or 120), and iUserType is a
        // fixed 2 in both favor requests.
        req.iOp = count
        req.iUserType = 2

        NS.get(CloudGameNMomentServant::class.java).favorCGComment(req).enqueue(object : NSCallback<CGFavorCommentRsp> {
            override fun onResponse(response: NSResponse<CGFavorCommentRsp>?) {
                FigLogManager.info(TAG, "onFavorComment.onResponse data: ${response?.data}")
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        // Success is silent: a toast appears only when iCode is non-zero, and it
                        // shows sMsg.
                        if (data.iCode != 0) {
                            ToastUtil.showShortToast(data.sMsg)
                        }
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onFavorComment.onCancelled")
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onFavorComment.onError e: $e")
            }
        })
    }


    /**
     * Moment counterpart of onFavorComment, with the same iOp and iUserType values; here too, only
     * failures show a toast.
     */
    private fun onFavorMoment(momentId: String?, count: Int) {
        val req = CGFavorMomentReq()
        req.tId = WupHelper.getUserId()
        req.sMomentId = momentId
        req.iOp = count
        req.iUserType = 2

        NS.get(CloudGameNMomentServant::class.java).favorCGMoment(req).enqueue(object : NSCallback<CGFavorMomentRsp>{
            override fun onResponse(response: NSResponse<CGFavorMomentRsp>?) {
                FigLogManager.info(TAG, "onFavorMoment.onResponse data: ${response?.data}")
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        if (data.iCode != 0) {
                            ToastUtil.showShortToast(data.sMsg)
                        }
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onFavorMoment.onCancelled")
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onFavorMoment.onError e: $e")
            }
        })
    }


    private fun onReportComment(momentId: String?, commentId: String) {
        val req = CGReportCommentReq()
        req.tId = WupHelper.getUserId()
        // The report names both the moment and the comment; success shows a fixed toast, and
        // failure shows sMsg.
        req.sMomId = momentId
        req.sComId = commentId

        NS.get(CloudGameNMomentServant::class.java).reportCGComment(req).enqueue(object : NSCallback<CGReportCommentRsp> {
            override fun onResponse(response: NSResponse<CGReportCommentRsp>?) {
                FigLogManager.info(TAG, "onReportComment.onResponse data: ${response?.data}")
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        if (data.iCode == 0) {
                            ToastUtil.showShortToast("举报成功")
                        } else {
                            ToastUtil.showShortToast(data.sMsg)
                        }
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onReportComment.onCancelled")
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onReportComment.onError e: $e")
            }
        })
    }


    /**
     * Unlike onDeleteMoment, a successful moment report posts no notice, so the toast is the only
     * feedback.
     */
    private fun onReportMoment(momentId: String?) {
        val req = CGReportMomentReq()
        req.sMomentId = momentId
        req.tId = WupHelper.getUserId()

        NS.get(CloudGameNMomentServant::class.java).reportCGMoment(req).enqueue(object : NSCallback<CGReportMomentRsp>{
            override fun onResponse(response: NSResponse<CGReportMomentRsp>?) {
                FigLogManager.info(TAG, "onReportMoment.onResponse data: ${response?.data}")
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        if (data.iCode == 0) {
                            ToastUtil.showShortToast("举报成功")
                        } else {
                            ToastUtil.showShortToast(data.sMsg)
                        }
                    }
                }
            }

            override fun onCancelled() {
                FigLogManager.error(TAG, "onReportMoment.onCancelled")
            }

            // A transport error is only logged here, unlike onTopRequest, which also shows a
            // generic toast.
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "onReportMoment.onError e: $e")
            }
        })
    }


}
