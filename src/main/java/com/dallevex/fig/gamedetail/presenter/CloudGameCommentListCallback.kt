/*
 * Takes the result of loading one moment comment, adds it to the presenter as a reply comment
 * entry, and, when showReply is set, opens the reply composer aimed at that comment's author.
 * Fresh data of type GetCGMomentCommentListItemRsp is built into an entry through the presenter's
 * initCommentComponent. When the data is null, the header and item cached in the shared Ref
 * holders are used instead. Non-null data of any other type is ignored. The reply step needs a
 * live top Activity and is posted to the main thread.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import com.duowan.HUYA.CloudGameMomentCommentItem
import com.duowan.HUYA.GetCGMomentCommentListItemRsp
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import kotlin.jvm.internal.Ref

/**
 * headerData and itemData are mutable holders shared with the caller and are read only when the
 * data is null; commenReplytId may be null and is passed to the reply call as it is.
 */
class CloudGameCommentListCallback(private val presenter: FigGameDetailCommentPresenter,
                                   private val gameId: String,
                                   private val mommentId: String,
                                   private val showReply: Boolean,
                                   private val commenReplytId: String?,
                                   private val headerData: Ref.ObjectRef<LineItem<*, *>?>,
                                   private val itemData: Ref.ObjectRef<CloudGameMomentCommentItem?>
) : FigGameBaseCallback {

    override fun onDataArrived(data: FigGameBaseData) {
        val dataObj = data.data
        if (null == dataObj) {
            // No fresh data: fall back to the cached header and item
            val headerDataObj: LineItem<*, *> = headerData.element ?: return
            val itemDataObj: CloudGameMomentCommentItem = itemData.element ?: return
            presenter.addMessageReplyCommentItem(headerDataObj)
            if (showReply) {
                val context = BaseApp.gStack.topActivity()
                // Returns without opening the reply if there is no top Activity or it is
                // finishing, even though the comment entry was already added.
                if (context == null || context !is Activity || context.isFinishing) {
                    return
                }
                BaseApp.runOnMainThread(Runnable {
                    FigCommentOperationManager.reply(context,
                        gameId,
                        mommentId,
                        commenReplytId,
                        itemDataObj.lUid,
                        itemDataObj.sNickName)
                })
            }
        } else if (dataObj is GetCGMomentCommentListItemRsp) {
            presenter.addMessageReplyCommentItem(presenter.initCommentComponent(
                presenter.mAdmin,
                gameId,
                mommentId,
                dataObj.tItem,
                1,
                false
            ))
            if (true == showReply) {
                val context = BaseApp.gStack.topActivity()
                if (context == null || context !is Activity || context.isFinishing) {
                    return
                }
                BaseApp.runOnMainThread(Runnable {
                    FigCommentOperationManager.reply(context,
                        gameId,
                        mommentId,
                        commenReplytId,
                        dataObj.tItem.lUid,
                        dataObj.tItem.sNickName)
                })
            }
        }
    }
}
