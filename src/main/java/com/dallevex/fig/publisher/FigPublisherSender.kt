/*
 * Publishes a draft either as a new cloud-game moment or as a reply to a comment, uploading any
 * local pictures first. publish works on a background thread: it uploads local pictures, then
 * innerPublish picks the request type from the draft's reply id. Every outcome reaches the
 * registered listeners through onPublishResult, with status 0 while publishing, 1 with the server
 * id on success, and 2 with an empty id on failure. Success deletes the draft and the
 * compressed-image directory. Failure saves the draft and may show the server's message.
 */
package com.dallevex.fig.publisher

import com.duowan.HUYA.CloudGameMomentPostContent
import com.duowan.HUYA.PostCGMomentCommentReq
import com.duowan.HUYA.PostCGMomentCommentRsp
import com.duowan.HUYA.PostCloudGameMomentReq
import com.duowan.HUYA.PostCloudGameMomentRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupError
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

object FigPublisherSender {

    const val TAG = "FigPublisherSender"

    @JvmField
    val mListeners: MutableList<IFigPublisherListener> = CopyOnWriteArrayList()

    fun addPublisherListener(listener: IFigPublisherListener) {
        // The contains check keeps a listener from being registered twice, so it is notified once
        // per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    fun removePublisherListener(listener: IFigPublisherListener) {
        mListeners.remove(listener)
    }

    fun publish(draft: FigPublisherDraft) {
        KHandlerThread.runAsync {
            FigPublisherEventReporter.onPublish()
            val needUploadPics = draft.getPictures()?.filter {
                !it.getUrl().startsWith("http", true)
            }
            if (!needUploadPics.isNullOrEmpty()) {//需要上传图片
                val publisherUploader = FigPublisherUploader(needUploadPics as ArrayList<FigPublisherDraft.FigPublisherPicDraft>)
                publisherUploader.setListener(object : FigPublisherUploader.OnUploadStatusListener {
                    override fun onStart() {
                        KLog.info(TAG, "开始上传 $needUploadPics")
                        // Status 0 is sent only once the uploader reports that it has started, not
                        // before start() is called.
                        onPublishing(draft)
                    }

                    override fun onItemStart(itemId: String) {
                        KLog.info(TAG, "单个文件开始上传 $itemId")
                    }

                    override fun onItemProgress(itemId: String, progress: Int) {
                        KLog.info(TAG, "上传进度： $itemId, $progress")
                    }

                    override fun onItemEnd(itemId: String, remoteUrl: String?) {
                        KLog.info(TAG, "单个文件上传完成 $itemId, $remoteUrl")
                    }

                    // A failed upload goes to onPublishFail with no exception, so the draft is
                    // saved but no toast is shown.
                    override fun onEnd(success: Boolean) {
                        KLog.info(TAG, "上传完成 $success")
                        if (success) {
                            innerPublish(draft)
                        } else {
                            onPublishFail(draft)
                        }
                    }
                })
                publisherUploader.start()
            } else {
                // With nothing to upload, the in-progress status is sent first and the request is
                // built immediately.
                onPublishing(draft)
                innerPublish(draft)
            }
        }
    }

    private fun innerPublish(figPublish: FigPublisherDraft) {
        // A null or empty reply id means a top-level moment. Any other value sends a reply to that
        // comment.
        if (figPublish.getReplyId().isNullOrEmpty()) {
            KLog.info(TAG, "发布评论")
            comment(figPublish)
        } else {
            KLog.info(TAG, "发布回复")
            reply(figPublish)
        }
    }

    private fun onPublishing(figPublish: FigPublisherDraft) {
        KLog.info(TAG, "发布中 $figPublish")
        for (listener in mListeners) {
            // Status 0 with an empty id marks the draft as in flight.
            listener.onPublishResult("", figPublish, 0)
        }
    }

    private fun reply(figPublish: FigPublisherDraft) {
        val req = PostCGMomentCommentReq()
        req.tId = WupHelper.getUserId()
        req.sMomentId = figPublish.getId()
        req.sReplyCommentId = figPublish.getReplyId()
        req.lReplyUid = figPublish.getReplyUid()

        val pics = ArrayList<CloudGameMomentPostContent>()
        // The content list always starts with the text as type 2, followed by each picture URL as
        // type 1 in draft order.
        pics.add(CloudGameMomentPostContent(2, figPublish.getContent()))
        figPublish.getPictures()?.forEach {
            pics.add(CloudGameMomentPostContent(1, it.getUrl()))
        }
        req.vContent = pics
        // The request is enqueued asynchronously. A response with null data is treated as a
        // failure, the same as an error.
        NS.get(CloudGameUI::class.java)
                .postCGMomentComment(req)
                .enqueue(object : NSCallback<PostCGMomentCommentRsp> {
                    override fun onResponse(response: NSResponse<PostCGMomentCommentRsp>?) {
                        val data = response?.data
                        if (data != null) {
                            onPublishSuccess(data.sCommentId, data.sMessage, figPublish)
                        } else {
                            onPublishFail(figPublish)
                        }
                    }

                    // On cancellation, listeners receive no result, and the draft is neither saved
                    // nor deleted.
                    override fun onCancelled() {

                    }

                    override fun onError(e: NSException?) {
                        onPublishFail(figPublish, e)
                    }

                })
    }

    private fun comment(figPublish: FigPublisherDraft) {
        val req = PostCloudGameMomentReq()
        req.tId = WupHelper.getUserId()
        req.iMomentTopicType = 1
        // Here the draft id is sent as the game id, whereas reply sends the same value as the
        // moment id.
        req.sGameId = figPublish.getId()
        req.sTitle = ""

        val pics = ArrayList<CloudGameMomentPostContent>()
        pics.add(CloudGameMomentPostContent(2, figPublish.getContent()))
        figPublish.getPictures()?.forEach {
            pics.add(CloudGameMomentPostContent(1, it.getUrl()))
        }
        req.vContent = pics

        NS.get(CloudGameUI::class.java)
                .postCloudGameMoment(req)
                .enqueue(object : NSCallback<PostCloudGameMomentRsp> {
                    override fun onResponse(response: NSResponse<PostCloudGameMomentRsp>?) {
                        val data = response?.data
                        if (data != null) {
                            onPublishSuccess(data.sMomentId, data.sMessage, figPublish)
                        } else {
                            onPublishFail(figPublish)
                        }
                    }


                    override fun onCancelled() {

                    }

                    override fun onError(e: NSException?) {
                        onPublishFail(figPublish, e)
                    }

                })
    }

    private fun onPublishSuccess(id: String, message: String?, figPublish: FigPublisherDraft) {
        for (listener in mListeners) {
            // The id passed is sMomentId for a new moment or sCommentId for a reply.
            listener.onPublishResult(id, figPublish, 1)
        }
        FigPublisherDraftManager.deleteDraft(figPublish.getId())
        // The whole compressed directory is deleted recursively, not only the files that belong to
        // this draft.
        val dstDir = FigPublisherCompressor.getCompressedDir(BaseApp.gContext)
        val file = File(dstDir)
        if (file.exists() && file.isDirectory) {
            file.deleteRecursively()
        }
        // A toast appears only if the server returned a non-empty message.
        if (!message.isNullOrEmpty()) {
            ToastUtil.showShortToast(message)
        }
        FigPublisherEventReporter.onPublishResult(1)
        KLog.info(TAG, "发布成功 $id, $figPublish")
    }

    private fun onPublishFail(figPublish: FigPublisherDraft, error: NSException? = null) {
        // The draft is saved before listeners are told about the failure (status 2), so they
        // observe the stored draft.
        FigPublisherDraftManager.saveDraft(figPublish)
        for (listener in mListeners) {
            listener.onPublishResult("", figPublish, 2)
        }

        if (error != null) {
            // The error is parsed only when an exception exists. The toast shows the message from
            // whichever response type the error carries, or a fixed fallback text. A null parse
            // result shows nothing.
            FigGamingProtocolUtil.parseError(error, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                override fun onWupCodeParse(wupErr: WupError?) {
                    if (wupErr != null) {
                        val msg = when (val data = wupErr.response) {
                            is PostCloudGameMomentRsp -> data.sMessage
                            is PostCGMomentCommentRsp -> data.sMessage
                            else -> "发布失败"
                        }
                        ToastUtil.showShortToast(msg)
                    }
                }
            })
        }
        FigPublisherEventReporter.onPublishResult(0)
        KLog.error(TAG, "发布失败 $figPublish ", error)
    }

}
