/*
 * Callback for actions on a comment; only onReply has a default body, so implementers must supply
 * the other five.
 */
package com.dallevex.fig.gamedetail.callback

interface FigGameCommentCallBack {

    /**
     * 取消
     */
    fun onCancel()

    /**
     * 回复
     */
    fun onReply() {
    }

    /**
     * 删除
     */
    fun onDelete(
        parentId: String,
        id: String
    )

    /**
     * 举报
     */
    fun onReport()

    fun onRecommend(type: Int)

    /**
     * 禁言
     */
    fun onMute(type: Int)
}
