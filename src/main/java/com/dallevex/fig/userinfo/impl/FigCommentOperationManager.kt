/*
 * Opens the comment action flow for either a moment or a comment, and sends like or unlike
 * requests, both through the IFigGameCommentOperation service found in ServiceCenter.
 * onOperateAction takes fields from either tMomentItem or tCommentItem and passes them to
 * startOperate. It wraps the caller's FigGameCommentCallBack so that each event is passed on, and
 * a null callback is allowed. operateComment checks the network first and then forwards the
 * request together with a wrapped FigLikeOperationListener. The object holds no state, so calls
 * can be made in any order.
 */
package com.dallevex.fig.userinfo.impl

import android.app.Activity
import com.duowan.HUYA.CloudGameUserMomentListItem
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.fig.userinfo.impl.R
import com.dallevex.fig.gamedetail.IFigGameCommentOperation
import com.dallevex.fig.gamedetail.callback.FigGameCommentCallBack
import com.dallevex.fig.gamedetail.callback.FigLikeOperationListener
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.oak.componentkit.service.ServiceCenter

object FigCommentOperationManager {
    const val TAG = "FigCommentOperationManager"


    /**
     * Shows the no-network toast as a side effect and returns false, so callers only need to
     * return early; only operateComment uses this check.
     */
    private fun validNetwork(): Boolean {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.fig_no_network)
            return false
        }
        return true
    }

    /**
     * Runs no network check, unlike operateComment. The toMommentOperate flag alone decides which
     * nested item on comment is read, and the other item is ignored.
     */
    fun onOperateAction(
        activity: Activity?,
        admin: Boolean,
        gameId: String,
        parentId: String,
        toMommentOperate: Boolean,
        comment: CloudGameUserMomentListItem,
        callback: FigGameCommentCallBack?,
    ) {
        if (toMommentOperate) {
            comment.tMomentItem.run {
                // Takes the first content entry whose iType is 2. When vMomentContent is null or
                // has no such entry, content is null and startOperate gets a null content.
                val content = vMomentContent?.find { it.iType == 2 }
                // Sends type 1 for the moment branch. gameId goes in as uid, parentId as momentId,
                // and the moment's own sMomentId as commentId.
                ServiceCenter.getService(IFigGameCommentOperation::class.java)
                    .startOperate(
                        activity = activity,
                        type = 1,
                        isAdmin = admin,
                        uid = gameId,
                        momentId = parentId,
                        commentId = sMomentId,
                        content = content?.sContent,
                        nickId = lMomentPostUid,
                        nickName = sMomentPostNickName,
                        avatarUrl = sMomentPostAvatar,
                        callback = object : FigGameCommentCallBack {
                            // Each override passes its event and arguments unchanged to the
                            // caller's callback; when that callback is null, every event is
                            // dropped.
                            override fun onCancel() {
                                callback?.onCancel()
                            }

                            override fun onDelete(parentId: String, id: String) {
                                callback?.onDelete(parentId, id)
                            }

                            override fun onMute(type: Int) {
                                callback?.onMute(type)
                            }

                            override fun onRecommend(type: Int) {
                                callback?.onRecommend(type)
                            }

                            override fun onReply() {
                                callback?.onReply()
                            }

                            override fun onReport() {
                                callback?.onReport()
                            }

                        },
                    )
            }
        } else {
            // Comment branch: it fills the same parameters with type 2 from tCommentItem's fields,
            // and its content is again the first entry with iType 2.
            comment.tCommentItem.run {
                val content = vCommentContent?.find { it.iType == 2 }
                ServiceCenter.getService(IFigGameCommentOperation::class.java)
                    .startOperate(
                        activity = activity,
                        type = 2,
                        isAdmin = admin,
                        uid = gameId,
                        momentId = parentId,
                        commentId = sCommentId,
                        content = content?.sContent,
                        nickId = lCommentPostUid,
                        nickName = sCommentPostNickName,
                        avatarUrl = sCommentPostAvatar,
                        callback = object : FigGameCommentCallBack {
                            override fun onCancel() {
                                callback?.onCancel()
                            }

                            override fun onDelete(parentId: String, id: String) {
                                callback?.onDelete(parentId, id)
                            }

                            override fun onMute(type: Int) {
                                callback?.onMute(type)
                            }

                            override fun onRecommend(type: Int) {
                                callback?.onRecommend(type)
                            }

                            override fun onReply() {
                                callback?.onReply()
                            }

                            override fun onReport() {
                                callback?.onReport()
                            }

                        },
                    )
            }
        }


    }


    /**
     * Asks the service to like or unlike the item with this id and passes the service's (type, id,
     * success) answer to callback.
     */
    fun operateComment(
        isLike: Boolean,
        id: String,
        callback: FigLikeOperationListener?,
    ) {
        // When offline, only the toast appears; the service is not called and callback is never
        // invoked.
        if (!validNetwork()) {
            return
        }
        KLog.info(TAG, "operateComment isLike=${isLike}, id=${id}")
        // The wrapper forwards onResponse unchanged, so a null callback silently drops the result.
        ServiceCenter.getService(IFigGameCommentOperation::class.java).operateComment(
            isLike, id, callback = object : FigLikeOperationListener {
                override fun onResponse(type: Int, id: String, success: Boolean) {
                    callback?.onResponse(type, id, success)
                }
            }
        )
    }
}
