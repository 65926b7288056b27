/*
 * Routes comment and reply actions for game moments to the server and to the publisher module.
 * Every network method builds a request stamped with WupHelper's current user id, sends it through
 * NS with CloudGameUI, and shows the server's sMessage as a toast on success or on a parsed error.
 * startOperate is the main entry point: it opens the operation dialog and sends each choice to
 * report, reply, recommend, mute or delete. The onOperateAction overloads flatten the three item
 * types into startOperate's arguments. publish, reply and retryPublish first pass the network,
 * login/bind-phone and interceptor checks, and only then call IFigPublisherModule.
 */
package com.dallevex.fig.gamedetail.comment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.AdminOperateToCGMomentRsp
import com.duowan.HUYA.AdminOperateToCGMomentReq
import com.duowan.HUYA.AdminOperateToCGMomentUserReq
import com.duowan.HUYA.AdminOperateToCGMomentUserRsp
import com.duowan.HUYA.CloudGameMomentCommentItem
import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.HUYA.DelCGMomentCommentReq
import com.duowan.HUYA.DelCGMomentCommentRsp
import com.duowan.HUYA.DelCloudGameMomentReq
import com.duowan.HUYA.DelCloudGameMomentRsp
import com.duowan.HUYA.OperateCGMomentCommentReq
import com.duowan.HUYA.OperateCGMomentCommentRsp
import com.duowan.HUYA.OperateCloudGameMomentReq
import com.duowan.HUYA.OperateCloudGameMomentRsp
import com.duowan.HUYA.gamedetail.CGMomentInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.gamedetail.FigGameCommentDetailActivity
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.module.CloudGameUI
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.publisher.IFigPublisherModule
import com.dallevex.fig.report.FigReportManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * A stateless singleton. Nothing is cached between calls, so requests can overlap and each
 * callback reports only its own request.
 */
object FigCommentOperationManager {

    const val TAG = "FigCommentOperationManager"

    /**
     * Result listener for operateComment(type, id, callback) and operateReply. Success is true
     * when a response arrives and false when onError fires. Nothing is reported on cancellation.
     */
    interface FigLikeOperationListener {
        fun onResponse(type: Int, id: String, success: Boolean)
    }

    /**
     * Caller hooks for startOperate. onRecommend and onMute are called even when the network check
     * fails. onDelete is called only after the server answers a delete request.
     */
    interface FigGameCommentOperationListener {
        fun onMute(type: Int)
        fun onRecommend(type: Int)
        fun onReply() {}
        /**
         * Returning true makes startOperate call onReply and skip the built-in reply flow. With
         * the default false, onReply is never called.
         */
        fun interceptReply(): Boolean { return false }
        fun onReport()
        fun onDelete(parentId: String, id: String)
        fun onCancel()
    }

    /**
     * The report dialog is shown over whatever activity is on top of BaseApp's stack, not a
     * passed-in activity. Nothing is shown if that activity is not a FragmentActivity or is
     * finishing.
     */
    fun showReportFragment(id: Long, name: String, icon: String, content: String?) {
        var activity = BaseApp.gStack.currentActivity()
        if (activity !is FragmentActivity || activity.isFinishing) {
            KLog.error(TAG, "showReportFragment  activity not match")
            return
        }
        var manager = activity.supportFragmentManager
        // Reusing a fragment already registered under this tag keeps repeated taps from stacking
        // duplicate report dialogs.
        var oldFragment = manager.findFragmentByTag("FigGameCommentReportFragment")
        var newFragment = oldFragment ?: FigGameCommentReportFragment.newInstance(id, name, icon, content)
        // If the tagged fragment already exists but is added, or is some other type, the call does
        // nothing.
        if (newFragment is FigGameCommentReportFragment && !newFragment.isAdded) {
            newFragment.show(manager, "FigGameCommentReportFragment")
        }
    }

    /**
     * Deletes a top-level moment, the floor 1 case in startOperate. parentId is not sent to the
     * server and is only passed back through onDelete.
     */
    fun deleteComment(parentId: String, id: String, callback: FigGameCommentOperationListener?) {
        KLog.info(TAG, "deleteComment parentId=$parentId, id=$id")
        var req = DelCloudGameMomentReq(WupHelper.getUserId(), id)
        NS.get(CloudGameUI::class.java).delCloudGameMoment(req).enqueue(object : NSCallback<DelCloudGameMomentRsp> {
            // Cancellation is silent, so the listener hears nothing and no toast appears.
            override fun onCancelled() {
            }

            // No listener callback runs on error. The user sees only the server's message, and
            // only when the error carries a DelCloudGameMomentRsp body.
            override fun onError(ex: NSException?) {
                KLog.error(TAG, "deleteOperation error ", ex)
                FigGamingProtocolUtil.parseError(ex, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                    override fun onWupCodeParse(wupError: WupError?) {
                        wupError?.let {
                            val response = it.response
                            if (response is DelCloudGameMomentRsp) {
                                ToastUtil.showShortToast(response.sMessage)
                            }
                        }
                    }
                })
            }

            override fun onResponse(rsp: NSResponse<DelCloudGameMomentRsp>?) {
                // Any delivered response counts as a successful delete, whatever the response body
                // contains. The listener is told before the toast is shown.
                callback?.onDelete(parentId, id)
                var msg = rsp?.data?.sMessage
                if (msg != null) {
                    ToastUtil.showShortToast(msg)
                }
            }

        })
    }

    /**
     * Deletes a reply under a moment, the non-floor-1 case in startOperate. It works exactly like
     * deleteComment but with the comment request and response types.
     */
    fun deleteReply(parentId: String, id: String, callback: FigGameCommentOperationListener?) {
        KLog.info(TAG, "deleteReply parentId=$parentId, id=$id")
        var req = DelCGMomentCommentReq(WupHelper.getUserId(), id)
        NS.get(CloudGameUI::class.java).delCGMomentComment(req).enqueue(object : NSCallback<DelCGMomentCommentRsp> {
            override fun onCancelled() {
            }

            override fun onError(ex: NSException?) {
                KLog.error(TAG, "deleteReply error ", ex)
                FigGamingProtocolUtil.parseError(ex, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                    override fun onWupCodeParse(wupError: WupError?) {
                        wupError?.let {
                            val response = it.response
                            if (response is DelCGMomentCommentRsp) {
                                ToastUtil.showShortToast(response.sMessage)
                            }
                        }
                    }
                })
            }

            override fun onResponse(rsp: NSResponse<DelCGMomentCommentRsp>?) {
                callback?.onDelete(parentId, id)
                var msg = rsp?.data?.sMessage
                if (msg != null) {
                    ToastUtil.showShortToast(msg)
                }
            }
        })
    }

    /**
     * Shared gate that shows the no-network toast as a side effect. Callers therefore only need to
     * check the boolean and return.
     */
    fun validNetwork(): Boolean {
        if (NetworkUtils.isNetworkAvailable()) {
            return true
        }
        ToastUtil.showResToast(R.string.fig_no_network)
        return false
    }

    /**
     * Administrator action on another user, sent with the dialog's mute type. There is no network
     * check here and no listener, so the result reaches the user only as a toast.
     */
    fun operateUser(userId: Long, type: Int) {
        KLog.info(TAG, "operateUser userId=$userId，type=$type")
        var req = AdminOperateToCGMomentUserReq(WupHelper.getUserId(), userId, type)
        NS.get(CloudGameUI::class.java).adminOperateToCGMomentUser(req).enqueue(object : NSCallback<AdminOperateToCGMomentUserRsp> {
            override fun onCancelled() {
            }

            override fun onError(ex: NSException?) {
                KLog.error(TAG, "operateUser error ", ex)
                FigGamingProtocolUtil.parseError(ex, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                    override fun onWupCodeParse(wupError: WupError?) {
                        wupError?.let {
                            val response = it.response
                            if (response is AdminOperateToCGMomentUserRsp) {
                                ToastUtil.showShortToast(response.sMessage)
                            }
                        }
                    }
                })
            }

            override fun onResponse(rsp: NSResponse<AdminOperateToCGMomentUserRsp>?) {
                var msg = rsp?.data?.sMessage
                if (msg != null) {
                    ToastUtil.showShortToast(msg)
                }
            }
        })
    }

    /**
     * Acts on a moment for the current user with the given type code. The network check runs
     * first; when it fails, the callback is never invoked, so any optimistic UI change the caller
     * made stays as it is.
     */
    fun operateComment(type: Int, id: String, callback: FigLikeOperationListener?) {
        if (validNetwork()) {
            KLog.info(TAG, "operateComment type=$type, id=$id")
            var req = OperateCloudGameMomentReq(WupHelper.getUserId(), id, type)
            NS.get(CloudGameUI::class.java).operateCloudGameMoment(req).enqueue(object : NSCallback<OperateCloudGameMomentRsp> {
                override fun onCancelled() {
                }

                override fun onError(ex: NSException?) {
                    KLog.error(TAG, "operateComment error ", ex)
                    // The failure is reported before the error is parsed, so the caller can roll
                    // back whether or not a server message is found.
                    callback?.onResponse(type, id, false)
                    FigGamingProtocolUtil.parseError(ex, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                        override fun onWupCodeParse(wupError: WupError?) {
                            wupError?.let {
                                val response = it.response
                                if (response is OperateCloudGameMomentRsp) {
                                    ToastUtil.showShortToast(response.sMessage)
                                }
                            }
                        }
                    })
                }

                override fun onResponse(rsp: NSResponse<OperateCloudGameMomentRsp>?) {
                    callback?.onResponse(type, id, true)
                    var msg = rsp?.data?.sMessage
                    if (msg != null) {
                        ToastUtil.showShortToast(msg)
                    }
                }

            })
        }

    }

    /**
     * The reply version of operateComment(type, id, callback). Here id is a comment id sent in an
     * OperateCGMomentCommentReq, with the same callback and toast rules.
     */
    fun operateReply(type: Int, id: String, callback: FigLikeOperationListener?) {
        if (validNetwork()) {
            KLog.info(TAG, "operateReply type=$type, id=$id")
            var req = OperateCGMomentCommentReq(WupHelper.getUserId(), id, type)
            NS.get(CloudGameUI::class.java).operateCGMomentComment(req).enqueue(object : NSCallback<OperateCGMomentCommentRsp> {
                override fun onCancelled() {
                }

                override fun onError(ex: NSException?) {
                    KLog.error(TAG, "operateReply error ", ex)
                    callback?.onResponse(type, id, false)
                    FigGamingProtocolUtil.parseError(ex, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                        override fun onWupCodeParse(wupError: WupError?) {
                            wupError?.let {
                                val response = it.response
                                if (response is OperateCGMomentCommentRsp) {
                                    ToastUtil.showShortToast(response.sMessage)
                                }
                            }
                        }
                    })
                }

                override fun onResponse(rsp: NSResponse<OperateCGMomentCommentRsp>?) {
                    callback?.onResponse(type, id, true)
                    var msg = rsp?.data?.sMessage
                    if (msg != null) {
                        ToastUtil.showShortToast(msg)
                    }
                }

            })
        }
    }

    /**
     * The administrator overload, used for the dialog's recommend action. It carries no network
     * check or listener, unlike operateComment(type, id, callback); onRecommend checks the network
     * before calling it.
     */
    fun operateComment(commentId: String, type: Int) {
        KLog.info(TAG, "operateComment commentId=$commentId，type=$type")
        var req = AdminOperateToCGMomentReq(WupHelper.getUserId(), commentId, type)
        NS.get(CloudGameUI::class.java).adminOperateToCGMoment(req).enqueue(object : NSCallback<AdminOperateToCGMomentRsp> {
            override fun onCancelled() {
            }

            override fun onError(ex: NSException?) {
                KLog.error(TAG, "operateComment error ", ex)
                FigGamingProtocolUtil.parseError(ex, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                    override fun onWupCodeParse(wupError: WupError?) {
                        wupError?.let {
                            val response = it.response
                            if (response is AdminOperateToCGMomentRsp) {
                                ToastUtil.showShortToast(response.sMessage)
                            }
                        }
                    }
                })
            }

            override fun onResponse(rsp: NSResponse<AdminOperateToCGMomentRsp>?) {
                var msg = rsp?.data?.sMessage
                if (msg != null) {
                    ToastUtil.showShortToast(msg)
                }
            }
        })
    }

    /**
     * floor 1 means id is a moment and parentId is its parent; any other floor means id is a reply
     * inside moment parentId. floor decides both the delete endpoint and the reply target. uid,
     * nickname and avatar describe the author of the item.
     */
    fun startOperate(activity: Activity?, floor: Int, admin: Boolean, gameId: String, parentId: String,
                     id: String, content: String?, uid: Long, nickname: String, avatar: String,
                     callback: FigGameCommentOperationListener?) {
        if (activity == null) {
            return
        }
        KLog.info(TAG, "startOperate parentId=$parentId，id=$id")
        // Every dialog action below captures these arguments. This makes the dialog a one-shot
        // handler for this single item.
        FigGameCommentOperationDialog.show(activity, id, admin, uid, object : FigGameCommentOperationDialog.FigGameCommentOperationListener {
            override fun onReport() {
                KLog.info(TAG, "onReportComment")
                showReportFragment(uid, nickname, avatar, content)
                callback?.onReport()
            }

            override fun onReply() {
                // The caller can take over replying, for example to open its own input, instead of
                // the publisher flow below.
                if (callback != null && callback.interceptReply()) {
                    callback.onReply()
                    return
                }
                // The reply flow uses the current top activity rather than the passed one, because
                // the dialog may outlive or replace it.
                var activity = BaseApp.gStack.currentActivity()
                if (activity is Activity && !activity.isFinishing) {
                    // Example: replying to moment M (floor 1) calls reply with momentId M, replyId
                    // M, uid 0 and a null nickname. Replying to reply R under M (floor 2) calls
                    // reply with momentId M, replyId R, and R's author uid and nickname.
                    var shouldReplyMoment = floor == 1
                    reply(activity, gameId, if (shouldReplyMoment) id else parentId,
                        id
                        , if (shouldReplyMoment) 0 else uid,
                        if (shouldReplyMoment) null else nickname)
                }
            }

            override fun onRecommend(type: Int) {
                if (FigCommentOperationManager.validNetwork()) {
                    operateComment(id, type)
                }
                // Runs even when the request was skipped for lack of network, so the caller cannot
                // treat it as confirmation.
                callback?.onRecommend(type)

            }

            override fun onMute(type: Int) {
                if (FigCommentOperationManager.validNetwork()) {
                    operateUser(uid, type)
                }
                callback?.onMute(type)
            }

            // Only the server response triggers callback.onDelete, inside deleteComment or
            // deleteReply. A failed network check or a server error leaves the caller's list
            // unchanged.
            override fun onDelete() {
                if (FigCommentOperationManager.validNetwork()) {
                    if (floor == 1) {
                        deleteComment(parentId, id, callback)
                    } else {
                        deleteReply(parentId, id, callback)
                    }
                }
            }

            // The dialog was dismissed without an action. The listener is told so it can reset any
            // pending UI.
            override fun onCancel() {
                callback?.onCancel()
            }

        })
    }

    fun onOperateAction(activity: Activity?, admin: Boolean, parentId: String, item: CGMomentInfo,
                        callback: FigGameCommentOperationListener?) {
        // CGMomentInfo has no separate game id, so parentId fills both the gameId and parentId
        // arguments. floor 1 marks the item as a top-level moment.
        startOperate(activity, 1, admin, parentId, parentId, item.sMomentId, item.sContent
            , item.lUid, item.tUserInfo.sNickName, item.tUserInfo.sAvatarUrl, callback)
    }

    fun onOperateAction(activity: Activity?, admin: Boolean, gameId: String, parentId: String,
                        item: CloudGameMomentDetail, callback: FigGameCommentOperationListener?) {
        // Only the first content entry whose iType is 2 supplies the report text. If there is no
        // such entry, or vContent is null, the content is null.
        var text = item.vContent?.firstOrNull {
            it.iType == 2
        }?.tText
        startOperate(activity, 1, admin, gameId, parentId, item.sMomentId, text?.sContent
            , item.lUid, item.sNickName, item.sAvatar, callback)
    }

    fun onOperateAction(activity: Activity?, admin: Boolean, gameId: String, parentId: String,
                        item: CloudGameMomentCommentItem, callback: FigGameCommentOperationListener?) {
        // The same selection as for moment details. Here the entry itself holds sContent, and
        // floor 2 sends delete and reply to the reply endpoints.
        var text = item.vContent?.firstOrNull {
            it.iType == 2
        }
        startOperate(activity, 2, admin, gameId, parentId, item.sCommentId, text?.sContent
            , item.lUid, item.sNickName, item.sAvatar, callback)
    }

    // authType: 1 for publishing a comment, 2 for replying
    private fun intercept(activity: Activity, gameId: String, authType: Int, validAction: (() -> Unit)) {
        // Checks run in order: network, then login and bound phone, then the asynchronous
        // interceptor. A failure at either of the first two ends the call without running the
        // interceptor or the action.
        if (validNetwork() && FigBindPhoneManager.validLoginAndBindPhone(activity)) {
            FigCommentOperationInterceptor.intercept(activity, gameId, authType, object : FigCommentOperationInterceptor.FigInterceptorCallback {
                override fun onInterceptResult(intercepted: Boolean) {
                    // The action runs only when the interceptor reports false. A true result drops
                    // the action silently, with no callback to the caller.
                    if (!intercepted) {
                        validAction.invoke()
                    }
                }

            })
        }
    }

    /**
     * Opens the publisher for a new moment under gameId. The mode argument is 1 when called from
     * FigGameCommentDetailActivity and 0 otherwise.
     */
    fun publish(activity: Activity, gameId: String, tags: ArrayList<String>?, content: String?) {
        intercept(activity, gameId, 1) {
            // Event properties are set just before the publisher opens, so the report properties
            // current at that moment go with it.
            ServiceCenter.getService(IFigPublisherModule::class.java).initEventProperties(FigReportManager.getProperties())
            ServiceCenter.getService(IFigPublisherModule::class.java).publish(activity, if (activity is FigGameCommentDetailActivity) 1 else 0
                , gameId, tags, content)
        }
    }

    /**
     * The defaults are a null replyId, uid 0 and a null nickname. These are the values
     * startOperate passes for a reply to the moment itself.
     */
    fun reply(activity: Activity, gameId: String, momentId: String, replyId: String? = null,
              replyUid: Long = 0, replyNickname: String? = null) {
        // Local copies of the parameters, captured by the deferred lambda. They are never
        // reassigned, so the lambda sees exactly the values passed in.
        var act = activity
        var momentId = momentId
        var replyId = replyId
        var replyNickname = replyNickname
        var replyUid = replyUid
        intercept(activity, gameId, 2) {
            ServiceCenter.getService(IFigPublisherModule::class.java).initEventProperties(FigReportManager.getProperties())
            ServiceCenter.getService(IFigPublisherModule::class.java).reply(act, if (act is FigGameCommentDetailActivity) 1 else 0
                , momentId, replyId, replyUid, replyNickname)
        }
    }

    /**
     * Resends a publish identified by temporaryId. The auth type comes from whether the item was a
     * new moment or a reply.
     */
    fun retryPublish(activity: Activity, gameId: String, parentId: String, temporaryId: String) {
        var act = activity
        // Example: gameId "g" and parentId "g" mean the post sat directly under the game, so it is
        // treated as a publish (1). Any other parentId means a moment was replied to (2).
        var publishType = if (gameId.equals(parentId)) {
            1
        } else {
            2
        }
        // No event properties are set here, unlike publish and reply. The publisher module is
        // given only the parent id and temporary id.
        intercept(act, gameId, publishType) {
            ServiceCenter.getService(IFigPublisherModule::class.java).retryPublish(parentId, temporaryId)
        }
    }
}
