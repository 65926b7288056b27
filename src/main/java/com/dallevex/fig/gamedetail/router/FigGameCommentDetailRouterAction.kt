/*
 * Router action that opens the comment detail page. It reads the moment, game and reply ids from
 * the route parameters, using field values of a new CommentDetail as keys. It rejects the request
 * only when both the moment and game ids are missing, then starts the page from the top activity
 * of the app stack.
 */
package com.dallevex.fig.gamedetail.router

import android.app.Activity
import android.content.Context
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.gamedetail.FigGameDetailComponent
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigGameCommentDetailRouterAction : IRouterAction {
    override fun doAction(context: Context?, routerActionInfo: RouterActionInfo) {
        val commentDetail = CommentDetail()
        val momentId = routerActionInfo.getString(commentDetail.moment_id)
        val gameId = routerActionInfo.getString(commentDetail.game_id)
        val replyId = routerActionInfo.getString(commentDetail.reply_id)
        // Either id alone is enough to proceed; replyId may still be null.
        if (momentId.isNullOrEmpty() && gameId.isNullOrEmpty()) {
            KLog.info("FigGameCommentDetailRouterAction", "跳转评论详情页参数异常")
            return
        }
        val activity = BaseApp.gStack.topActivity()
        if (activity is Activity && !activity.isFinishing) {
            FigGameDetailComponent.startCommentDetailInner(activity, gameId, momentId, replyId)
        }
    }
}
