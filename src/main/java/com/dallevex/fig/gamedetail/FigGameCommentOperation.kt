/*
 * Exposes comment actions as a service by forwarding them to FigCommentOperationManager and
 * relaying its listener events to the caller's callback. Each call wraps the callback in a new
 * anonymous listener. With a null callback the operation still runs, but its events are dropped.
 */
package com.dallevex.fig.gamedetail

import android.app.Activity
import com.dallevex.fig.gamedetail.callback.FigGameCommentCallBack
import com.dallevex.fig.gamedetail.callback.FigLikeOperationListener
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.oak.componentkit.service.AbsXService

class FigGameCommentOperation : IFigGameCommentOperation, AbsXService() {

    /**
     * Passes every argument through unchanged; activity and content may be null.
     */
    override fun startOperate(activity: Activity?, floor: Int, admin: Boolean, gameId: String, parentId: String, id: String, content: String?, uid: Long, nickname: String, avatar: String, callback: FigGameCommentCallBack?) {
        FigCommentOperationManager.startOperate(activity, floor, admin, gameId, parentId, id, content, uid, nickname, avatar, object : FigCommentOperationManager.FigGameCommentOperationListener {
            // Always true for every call made through this service.
            override fun interceptReply(): Boolean {
                return true
            }

            override fun onReply() {
                callback?.onReply()
            }

            override fun onCancel() {
                callback?.onCancel()
            }

            override fun onDelete(parentId: String, id: String) {
                callback?.onDelete(parentId, id)
            }

            override fun onRecommend(type: Int) {
                callback?.onRecommend(type)
            }

            override fun onMute(type: Int) {
                callback?.onMute(type)
            }

            override fun onReport() {
                callback?.onReport()
            }
        })
    }

    override fun operateComment(isLike: Boolean, id: String, callback: FigLikeOperationListener?) {
        // Maps the flag onto the manager's numeric type: true gives 1 and false gives 2. The type
        // reported in onResponse is passed on exactly as the manager gives it.
        var type = if (isLike) 1 else 2
        FigCommentOperationManager.operateComment(type, id, object : FigCommentOperationManager.FigLikeOperationListener {
            override fun onResponse(type: Int, id: String, success: Boolean) {
                callback?.onResponse(type, id, success)
            }
        })
    }
}
