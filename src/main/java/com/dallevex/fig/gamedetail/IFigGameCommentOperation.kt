package com.dallevex.fig.gamedetail

import android.app.Activity

import com.dallevex.fig.gamedetail.callback.FigGameCommentCallBack
import com.dallevex.fig.gamedetail.callback.FigLikeOperationListener

/**
 * Comment actions: startOperate gets the comment's floor, ids, content and author, and
 * operateComment likes or unlikes the comment with the given id.
 */
interface IFigGameCommentOperation {
    /**
     * 游戏评论优化
     * @param activity
     * @param type
     * @param isAdmin
     * @param uid
     * @param momentId
     * @param commentId
     * @param content
     * @param nickId
     * @param nickName
     * @param avatarUrl
     * @param callback
     */
    fun startOperate(activity: Activity?, type: Int, isAdmin: Boolean, uid: String, momentId: String, commentId: String, content: String?, nickId: Long, nickName: String, avatarUrl: String, callback: FigGameCommentCallBack?)

    /**
     * 游戏评论点赞优化
     * @param isLike
     * @param id
     * @param callback
     */
    fun operateComment(isLike: Boolean, id: String, callback: FigLikeOperationListener?)
}
