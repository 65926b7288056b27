/*
 * Decides whether a comment-related operation on a game may proceed, asking the server and caching
 * its answer per user, game and operation type. intercept consults the cache and calls
 * getCommentOperationFilter only when no usable answer is stored. The response, or an error that
 * carries one, goes to onInterceptResult, which stores the code and message and tells the
 * callback. A blocked result appears either as a toast or as a dialog offering to start the game,
 * and failures without a parsable response let the operation proceed.
 */
package com.dallevex.fig.gamedetail.comment

import android.app.Activity
import android.content.DialogInterface
import com.duowan.HUYA.PostCGMomentAuthReq
import com.duowan.HUYA.PostCGMomentAuthRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.module.CloudGameUI
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportGameDetailEventEnum
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * Both maps use the key "uid&gameId&type"; for example, uid 42, game "g1" and type 3 give
 * "42&g1&3". The maps are public and mutable, and this object only writes to them, never removing
 * entries.
 */
object FigCommentOperationInterceptor {

    /**
     * key: uid&gameId&authType -> value: auth code
     */
    @JvmField
    val mOperationFilters = mutableMapOf<String, Int>()

    /**
     * key: uid&gameId&authType -> value: message
     */
    @JvmField
    val mOperationPrompts = mutableMapOf<String, String>()

    /**
     * 游戏操作拦截
     *
     * @param type    操作类型
     * @param gameId  游戏id
     * @param rsp     PostCGMomentAuthRsp
     */
    private fun onInterceptResult(
        activity: Activity,
        gameId: String,
        type: Int,
        rsp: PostCGMomentAuthRsp,
        callback: FigInterceptorCallback?
    ) {
        // The key uses the login module's uid at response time, while the request was built with
        // WupHelper.getUserId().
        val uid =
            ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid
        // Every received code is stored, including 1, but intercept answers from the cache only
        // for 0 and 2.
        mOperationFilters["$uid&$gameId&$type"] = rsp.iAuthCode
        mOperationPrompts["$uid&$gameId&$type"] = rsp.sMessage
        // 0 lets the operation through. 1 blocks it and shows the start-game dialog with the
        // server message or a default text. 2 blocks it and toasts the server message.
        when (rsp.iAuthCode) {
            0 -> {
                callback?.onInterceptResult(false)
            }
            1 -> {
                // The callback is told about the block before the dialog is built.
                callback?.onInterceptResult(true)
                val msg = if (rsp.sMessage.isNullOrEmpty()) {
                    "该游戏你还未玩够1小时，先玩会游戏再评论吧~"
                } else {
                    rsp.sMessage
                }
                onIntercepted(activity, gameId, msg)
            }
            2 -> {
                callback?.onInterceptResult(true)
                onIntercepted(rsp.sMessage)
            }
        }
    }

    /**
     * A null message, such as a missing cached prompt, shows no toast.
     */
    private fun onIntercepted(msg: String? = null) {
        msg?.run {
            ToastUtil.showShortToast(this)
        }
    }

    /**
     * 获取游戏操作拦截返回
     *
     * @param activity
     * @param gameId 游戏id
     * @param authType   操作类型
     */
    fun getCommentOperationFilter(
        activity: Activity,
        gameId: String,
        authType: Int,
        callback: FigInterceptorCallback?
    ) {
        // The request carries WupHelper's user id, the game and the auth type, and is answered
        // asynchronously through the NSCallback below.
        val req = PostCGMomentAuthReq(WupHelper.getUserId(), gameId, authType)
        KLog.info("FigCommentOperationInterceptor", "postCGMomentAuth $req")
        NS.get(CloudGameUI::class.java).postCGMomentAuth(req)
            .enqueue(object : NSCallback<PostCGMomentAuthRsp> {
                override fun onResponse(response: NSResponse<PostCGMomentAuthRsp>?) {
                    KLog.info("FigCommentOperationInterceptor", "postCGMomentAuth $response")
                    // A response without data counts as not intercepted.
                    response?.getData()
                        ?.run {
                            onInterceptResult(activity, gameId, authType, this, callback)
                        } ?: run {
                        callback?.onInterceptResult(false)
                    }
                }

                override fun onError(e: NSException?) {
                    KLog.error("FigCommentOperationInterceptor", "postCGMomentAuth error ", e)
                    // An error can still carry a PostCGMomentAuthRsp inside its WupError. That
                    // response is handled exactly like a normal one, while any other error lets
                    // the operation proceed.
                    FigGamingProtocolUtil.parseError(e, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                        override fun onWupCodeParse(error: WupError?) {
                            if (error != null && error.response is PostCGMomentAuthRsp) {
                                onInterceptResult(
                                    activity,
                                    gameId,
                                    authType,
                                    error.response as PostCGMomentAuthRsp,
                                    callback
                                )
                            } else {
                                callback?.onInterceptResult(false)
                            }
                        }
                    })
                }

                override fun onCancelled() {
                }
            })
    }

    /**
     * 操作拦截
     */
    fun intercept(
        activity: Activity,
        gameId: String,
        authType: Int,
        callback: FigInterceptorCallback
    ) {
        val uid =
            ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid
        // For example, a cached 0 passes immediately, and a cached 2 blocks and shows the stored
        // prompt again; a cached 1, or no entry at all, sends a fresh request.
        val interceptResult = mOperationFilters["$uid&$gameId&$authType"]
        if (interceptResult == null) {
            getCommentOperationFilter(activity, gameId, authType, callback)
        } else {
            when (interceptResult) {
                0 -> {
                    callback.onInterceptResult(false)
                }
                2 -> {
                    callback.onInterceptResult(true)
                    onIntercepted(mOperationPrompts["$uid&$gameId&$authType"])
                }
                else -> {
                    // Code 1 and any unexpected code are never served from the cache, so the
                    // server is asked again each time.
                    getCommentOperationFilter(activity, gameId, authType, callback)
                }
            }
        }
    }

    /**
     * Shown for code 1. The positive button starts the game from this activity, and every display
     * reports the comment-show event whether or not the user taps start.
     */
    private fun onIntercepted(activity: Activity, gameId: String, message: String) {
        val builder = FigKiwiAlert.Builder(activity)
        builder.setMessage(message)
        builder.setPositive(R.string.fig_start_game)
        builder.setClickListener { _: DialogInterface?, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                FigGamingRoomComponent.gamingRoomUI.startGame(activity, gameId)
            }
        }
        builder.show()
        FigReportManager.reportEvent(
            FigReportEvent.newEvent(
                ReportGameDetailEventEnum.PAGE_GAME_DETAIL_COMMENT_SHOW.figReportEntity
            )
        )
    }

    /**
     * Receives true when the operation must be stopped and false when it may continue;
     * getCommentOperationFilter accepts a null callback, but intercept does not.
     */
    interface FigInterceptorCallback {
        fun onInterceptResult(intercepted: Boolean)
    }
}
