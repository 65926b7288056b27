/*
 * Sends the cloud-game detail page's remote requests: game comments and their likes, moments,
 * moment comments, posting rights and the detail pages. Each method reads the current user id from
 * WupHelper, builds one request, gets a service proxy through NS.get and enqueues the call, so
 * every result arrives later and asynchronously. Each of the three NSCallback outcomes (cancelled,
 * error, response) is then passed on to the caller's callback. The methods share no state and need
 * no call order. Two calls always mean two requests and two callback deliveries, because nothing
 * here dedups or cancels earlier calls.
 */
package com.dallevex.fig.gamedetail.module

import com.duowan.HUYA.AddCloudGameCommentReq
import com.duowan.HUYA.AddCloudGameCommentRsp
import com.duowan.HUYA.AddLikeCloudGameCommentReq
import com.duowan.HUYA.AddLikeCloudGameCommentRsp
import com.duowan.HUYA.CloudGameListContext
import com.duowan.HUYA.DelCloudGameCommentReq
import com.duowan.HUYA.DelCloudGameCommentRsp
import com.duowan.HUYA.DelLikeCloudGameCommentReq
import com.duowan.HUYA.DelLikeCloudGameCommentRsp
import com.duowan.HUYA.EditCloudGameCommentReq
import com.duowan.HUYA.EditCloudGameCommentRsp
import com.duowan.HUYA.GetCGGameTopicMomentListReq
import com.duowan.HUYA.GetCGGameTopicMomentListRsp
import com.duowan.HUYA.GetCGMomentCommentListItemReq
import com.duowan.HUYA.GetCGMomentCommentListItemRsp
import com.duowan.HUYA.GetCGMomentCommentListReq
import com.duowan.HUYA.GetCGMomentCommentListRsp
import com.duowan.HUYA.GetCloudGameCommentListReq
import com.duowan.HUYA.GetCloudGameCommentListRsp
import com.duowan.HUYA.GetCloudGameDetailPageReq
import com.duowan.HUYA.GetCloudGameDetailPageRsp
import com.duowan.HUYA.GetCloudGameMomentDetailPageReq
import com.duowan.HUYA.GetCloudGameMomentDetailPageRsp
import com.duowan.HUYA.gamedetail.CGFavorMomentReq
import com.duowan.HUYA.gamedetail.CGFavorMomentRsp
import com.duowan.HUYA.gamedetail.CGGameMomentListReq
import com.duowan.HUYA.gamedetail.CGGameMomentListRsp
import com.duowan.HUYA.gamedetail.CGMomUserPrivilegeReq
import com.duowan.HUYA.gamedetail.CGMomUserPrivilegeRsp
import com.duowan.HUYA.gamedetail.CloudGameNMomentListServant
import com.duowan.HUYA.gamedetail.GetCGMomentAuthReq
import com.duowan.HUYA.gamedetail.GetCGMomentAuthRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.gamedetail.presenter.IFavorMomentCallback
import com.dallevex.fig.gamedetail.presenter.IGetPostMomentAuthCallback
import com.dallevex.fig.gamedetail.presenter.IMomUserPrivilegeCallback
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

/**
 * A stateless singleton: apart from TAG it holds no fields, so any caller on any thread can use
 * these methods without setup.
 */
object FigGameDetailModule {
    /**
     * Log tag shared by every KLog and FigLogManager call below, so all request logs can be
     * filtered together.
     */
    const val TAG = "FigGameDetailModule"

    /**
     * Posts comment text for gameId. The result goes out as FigGameListData whose middle argument
     * is a fixed 0, since this call has no page. If callback is null the request is still sent and
     * its result is dropped.
     */
    fun addCloudGameComment(
        gameId: String,
        comment: String,
        callback: FigGameListCallback?
    ) {
        val req = AddCloudGameCommentReq(WupHelper.getUserId(), gameId, comment)
        NS.get(CloudGameUI::class.java)
            .addCloudGameComment(req)
            .enqueue(object : NSCallback<AddCloudGameCommentRsp> {
                // A cancel gives null data and a null exception, which looks the same as a
                // response whose data is null. The caller cannot tell a cancel from an empty
                // reply.
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, 0, null))
                }

                // The only failure path that keeps its cause: the data is null and the NSException
                // goes in the third slot for the caller to inspect.
                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameListData(null, 0, e))
                }

                // response can itself be null. The safe call then gives null data with no
                // exception, the same shape as a cancel.
                override fun onResponse(response: NSResponse<AddCloudGameCommentRsp>?) {
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }

    /**
     * Adds a like to a comment. It has the same shape and outcome mapping as addCloudGameComment,
     * but commentId is already a Long and goes into the request unchanged.
     */
    fun addLikeCloudGameComment(
        gameId: String,
        commentId: Long,
        callback: FigGameListCallback?
    ) {
        val req = AddLikeCloudGameCommentReq(WupHelper.getUserId(), gameId, commentId)
        NS.get(CloudGameUI::class.java)
            .addLikeCloudGameComment(req)
            .enqueue(object : NSCallback<AddLikeCloudGameCommentRsp> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, 0, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameListData(null, 0, e))
                }

                override fun onResponse(response: NSResponse<AddLikeCloudGameCommentRsp>?) {
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }

    /**
     * commentId arrives as a String and is turned into a Long with toLong before any request is
     * built. "123" becomes 123L, but "abc" or an empty string throws NumberFormatException right
     * here, on the caller's thread, and the callback is never called.
     */
    fun delCloudGameComment(
        gameId: String,
        commentId: String,
        callback: FigGameListCallback?
    ) {
        val req = DelCloudGameCommentReq(WupHelper.getUserId(), gameId, commentId.toLong())
        NS.get(CloudGameUI::class.java)
            .delCloudGameComment(req)
            .enqueue(object : NSCallback<DelCloudGameCommentRsp> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, 0, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameListData(null, 0, e))
                }

                override fun onResponse(response: NSResponse<DelCloudGameCommentRsp>?) {
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }

    /**
     * Removes a like. It mirrors addLikeCloudGameComment, and the server reply is forwarded
     * untouched in FigGameListData with page slot 0.
     */
    fun delLikeCloudGameComment(
        gameId: String,
        commentId: Long,
        callback: FigGameListCallback?
    ) {
        val req = DelLikeCloudGameCommentReq(WupHelper.getUserId(), gameId, commentId)
        NS.get(CloudGameUI::class.java)
            .delLikeCloudGameComment(req)
            .enqueue(object : NSCallback<DelLikeCloudGameCommentRsp> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, 0, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameListData(null, 0, e))
                }

                override fun onResponse(response: NSResponse<DelLikeCloudGameCommentRsp>?) {
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }

    /**
     * editType goes into the request as its fourth constructor argument with no check. This code
     * gives it no meaning.
     */
    fun editCloudGameComment(
        gameId: String,
        commentId: Long,
        editType: Int,
        callback: FigGameListCallback?
    ) {
        val req = EditCloudGameCommentReq(WupHelper.getUserId(), gameId, commentId, editType)
        NS.get(CloudGameUI::class.java)
            .editCloudGameComment(req)
            .enqueue(object : NSCallback<EditCloudGameCommentRsp> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, 0, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameListData(null, 0, e))
                }

                override fun onResponse(response: NSResponse<EditCloudGameCommentRsp>?) {
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }

    /**
     * Unlike the comment calls, the request is built empty and filled through apply: opt becomes
     * iOp and userType becomes iUserType. The callback gets only the reply body or null, never an
     * exception.
     */
    fun favorCGMoment(
        opt: Int,
        momentId: String,
        userType: Int,
        callback: IFavorMomentCallback?
    ) {
        val req = CGFavorMomentReq().apply {
            tId = WupHelper.getUserId()
            iOp = opt
            sMomentId = momentId
            iUserType = userType
        }

        NS.get(CloudGameUI::class.java)
            .favorCGMoment(req)
            .enqueue(object : NSCallback<CGFavorMomentRsp> {
                // A cancel and an error both give onResult(null), so the callback cannot tell them
                // apart. Only the logs differ: a cancel is logged at info level and an error at
                // error level.
                override fun onCancelled() {
                    KLog.info(TAG, "favorCGMoment.onCancelled")
                    callback?.onResult(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "favorCGMoment.onError e: $e")
                    callback?.onResult(null)
                }

                // The reply data is logged before it is forwarded. A null response is logged as
                // null and gives onResult(null), as a failure would.
                override fun onResponse(response: NSResponse<CGFavorMomentRsp>?) {
                    KLog.info(TAG, "favorCGMoment.onResponse: ${response?.data}")
                    callback?.onResult(response?.data)
                }
            })
    }

    /**
     * The only method that goes through CloudGameNMomentListServant instead of CloudGameUI. seed
     * is sent as lSeed. The callback is non-null, so it is always called. Logging goes through
     * FigLogManager, and errors are logged at info level too.
     */
    fun getCGGameMomentList(
        gameId: String,
        seed: Long,
        callback: FigGameBaseCallback
    ) {
        val req = CGGameMomentListReq().apply {
            tId = WupHelper.getUserId()
            sGameId = gameId
            lSeed = seed
        }

        NS.get(CloudGameNMomentListServant::class.java)
            .getCGGameMomentList(req)
            .enqueue(object : NSCallback<CGGameMomentListRsp> {
                // FigGameBaseData takes data, a context and an exception. The context slot is null
                // here because this request carries no CloudGameListContext.
                override fun onCancelled() {
                    FigLogManager.info(TAG, "getCGGameMomentList.onCancelled")
                    callback.onDataArrived(FigGameBaseData(null, null, null))
                }

                override fun onError(e: NSException?) {
                    FigLogManager.info(TAG, "getCGGameMomentList.onError e: $e")
                    callback.onDataArrived(FigGameBaseData(null, null, e))
                }

                override fun onResponse(response: NSResponse<CGGameMomentListRsp>?) {
                    FigLogManager.info(TAG, "getCGGameMomentList.onResponse data: ${response?.data}")
                    callback.onDataArrived(FigGameBaseData(response?.data, null, null))
                }
            })
    }

    /**
     * tContext is put into the request and also captured by the anonymous callback. It is then
     * handed back in every outcome, so the caller can tell which paging context a result, or a
     * failure, belongs to.
     */
    fun getCGGameTopicMomentList(
        gameId: String,
        tContext: CloudGameListContext,
        iSortType: Int,
        callback: FigGameBaseCallback?
    ) {
        val req = GetCGGameTopicMomentListReq(
            WupHelper.getUserId(),
            tContext,
            gameId,
            iSortType
        )

        NS.get(CloudGameUI::class.java)
            .getCGGameTopicMomentList(req)
            .enqueue(object : NSCallback<GetCGGameTopicMomentListRsp> {

                override fun onCancelled() {
                    // A cancel still returns the tContext that was passed in, so a pager that sees
                    // null data can find out which page was being loaded.
                    callback?.onDataArrived(FigGameBaseData(null, tContext, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameBaseData(null, tContext, e))
                }

                override fun onResponse(response: NSResponse<GetCGGameTopicMomentListRsp>?) {
                    // Logs the whole response wrapper and its data joined together, with no
                    // separator, for debugging the topic list.
                    KLog.info(TAG, "getCGGameTopicMomentList $response${response?.data}")
                    callback?.onDataArrived(FigGameBaseData(response?.data, tContext, null))
                }
            })
    }

    /**
     * Needs no input but the user id. As in favorCGMoment, the callback only sees the reply body
     * or null, whether the call was cancelled or failed.
     */
    fun getCGMomUserPrivilege(callback: IMomUserPrivilegeCallback?) {
        val req = CGMomUserPrivilegeReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java)
            .getCGMomUserPrivilege(req)
            .enqueue(object : NSCallback<CGMomUserPrivilegeRsp> {
                override fun onCancelled() {
                    KLog.info(TAG, "getCGMomUserPrivilege.onCancelled")
                    callback?.onResult(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getCGMomUserPrivilege.onError e: $e")
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<CGMomUserPrivilegeRsp>?) {
                    KLog.info(TAG, "getCGMomUserPrivilege.onResponse: ${response?.data}")
                    callback?.onResult(response?.data)
                }
            })
    }

    /**
     * Loads one page of comments for a moment. Like getCGGameTopicMomentList, it echoes tContext
     * back with every outcome so results can be matched to the page they were asked for.
     */
    fun getCGMomentCommentList(
        sMomentId: String,
        tContext: CloudGameListContext,
        callback: FigGameBaseCallback?
    ) {
        val req = GetCGMomentCommentListReq(WupHelper.getUserId(), tContext, sMomentId)
        NS.get(CloudGameUI::class.java)
            .getCGMomentCommentList(req)
            .enqueue(object : NSCallback<GetCGMomentCommentListRsp> {

                override fun onCancelled() {
                    callback?.onDataArrived(FigGameBaseData(null, tContext, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameBaseData(null, tContext, e))
                }

                override fun onResponse(response: NSResponse<GetCGMomentCommentListRsp>?) {
                    KLog.info(TAG, "getCGMomentCommentList $response${response?.data}")
                    callback?.onDataArrived(FigGameBaseData(response?.data, tContext, null))
                }
            })
    }

    /**
     * Fetches one comment entry by the reply id given, with no paging. The context slot of
     * FigGameBaseData is therefore always null here.
     */
    fun getCGMomentCommentListItem(
        sComentReplyId: String,
        callback: FigGameBaseCallback?
    ) {
        val req = GetCGMomentCommentListItemReq(WupHelper.getUserId(), sComentReplyId)
        NS.get(CloudGameUI::class.java)
            .getCGMomentCommentListItem(req)
            .enqueue(object : NSCallback<GetCGMomentCommentListItemRsp> {

                override fun onCancelled() {
                    callback?.onDataArrived(FigGameBaseData(null, null, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameBaseData(null, null, e))
                }

                override fun onResponse(response: NSResponse<GetCGMomentCommentListItemRsp>?) {
                    KLog.info(TAG, "getCGMomentCommentListItem $response${response?.data}")
                    callback?.onDataArrived(FigGameBaseData(response?.data, null, null))
                }
            })
    }

    /**
     * The callback is non-null and called directly, so an outcome is always delivered. A cancel or
     * an error both give onResult(null), and the callback has to treat null as "not known" or "not
     * allowed".
     */
    fun getCGPostMomentAuth(
        callback: IGetPostMomentAuthCallback
    ) {
        val req = GetCGMomentAuthReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java)
            .getCGPostMomentAuth(req)
            .enqueue(object : NSCallback<GetCGMomentAuthRsp> {
                // Cancel is logged at info level, while onError below is logged at error level.
                // The callback itself gets the same null in both cases.
                override fun onCancelled() {
                    KLog.info(TAG, "getCGPostMomentAuth cancel")
                    callback.onResult(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getCGPostMomentAuth e: $e")
                    callback.onResult(null)
                }

                override fun onResponse(response: NSResponse<GetCGMomentAuthRsp>?) {
                    KLog.info(TAG, "getCGPostMomentAuth response: ${response?.data}")
                    callback.onResult(response?.data)
                }
            })
    }

    /**
     * page goes into the request and is echoed back in every outcome. For example, a failing call
     * with page 3 gives FigGameListData(null, 3, e), so the caller knows which page to retry or
     * drop.
     */
    fun getCloudGameCommentList(
        gameId: String,
        page: Int,
        callback: FigGameListCallback?
    ) {
        val req = GetCloudGameCommentListReq(WupHelper.getUserId(), gameId, page)
        NS.get(CloudGameUI::class.java)
            .getCloudGameCommentList(req)
            .enqueue(object : NSCallback<GetCloudGameCommentListRsp> {

                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, page, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameListData(null, page, e))
                }

                override fun onResponse(response: NSResponse<GetCloudGameCommentListRsp>?) {
                    callback?.onDataArrived(FigGameListData(response?.data, page, null))
                }
            })
    }

    /**
     * Loads the main detail page for gameId. The page slot is 0 because no page is requested, and
     * the full response is logged on success.
     */
    fun getCloudGameDetailPage(
        gameId: String,
        callback: FigGameListCallback?
    ) {
        val req = GetCloudGameDetailPageReq(WupHelper.getUserId(), gameId)
        NS.get(CloudGameUI::class.java)
            .getCloudGameDetailPage(req)
            .enqueue(object : NSCallback<GetCloudGameDetailPageRsp> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, 0, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameListData(null, 0, e))
                }

                override fun onResponse(response: NSResponse<GetCloudGameDetailPageRsp>?) {
                    KLog.info(TAG, "getCloudGameDetailPage $response${response?.data}")
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }

    /**
     * Same flow as getCloudGameDetailPage, but through the moment detail-page request and response
     * types. gameId is passed as the request's second constructor argument.
     */
    fun getCloudGameMomentDetailPage(
        gameId: String,
        callback: FigGameListCallback?
    ) {
        val req = GetCloudGameMomentDetailPageReq(WupHelper.getUserId(), gameId)
        NS.get(CloudGameUI::class.java)
            .getCloudGameMomentDetailPage(req)
            .enqueue(object : NSCallback<GetCloudGameMomentDetailPageRsp> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, 0, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigGameListData(null, 0, e))
                }

                override fun onResponse(response: NSResponse<GetCloudGameMomentDetailPageRsp>?) {
                    KLog.info(TAG, "getCloudGameMomentDetailPage $response${response?.data}")
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }
}
