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
     * @param floor
     * @param admin
     * @param gameId
     * @param parentId
     * @param id
     * @param content
     * @param uid
     * @param nickname
     * @param avatar
     * @param callback
     */
    fun startOperate(activity: Activity?, floor: Int, admin: Boolean, gameId:String, parentId:String, id:String, content: String?, uid: Long, nickname: String, avatar: String, callback: FigGameCommentCallBack?)

    /**
     * 游戏评论点赞优化
     * @param isLike
     * @param id
     * @param callback
     */
    fun operateComment(isLike: Boolean, id: String, callback: FigLikeOperationListener?)
}
