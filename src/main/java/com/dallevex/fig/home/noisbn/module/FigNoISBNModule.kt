/*
 * Singleton that sends four share-related cloud game requests and turns each asynchronous result
 * into a callback call. Each method builds a request stamped with WupHelper.getUserId(), fetches
 * the CloudGameUI service through NS.get and enqueues the call, so the method returns before any
 * callback fires. Cancellations, errors and responses are logged under TAG and then mapped to
 * callbacks. The two list requests answer with FigGameListData and substitute an empty response
 * object on cancel or error. The share URL and setup requests route cancellation and errors to a
 * separate failure method. The object holds no mutable state, so calls are independent and need no
 * particular order.
 */
package com.dallevex.fig.home.noisbn.module

import com.duowan.HUYA.UserSelectShareCloudGameUrlReq
import com.duowan.HUYA.UserSelectShareCloudGameUrlRsp
import com.duowan.HUYA.UserSetupShareCloudGameReq
import com.duowan.HUYA.UserSetupShareCloudGameRsp
import com.duowan.HUYA.UserShareCloudGameFromUrlReq
import com.duowan.HUYA.UserShareCloudGameFromUrlRsp
import com.duowan.HUYA.UserShareCloudGameListReq
import com.duowan.HUYA.UserShareCloudGameListRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.home.CloudGameUI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

/**
 * description : 无ISBN 游戏 网络服务层
 */
object FigNoISBNModule {
    /**
     * Log tag shared by every request's cancel, error and response messages.
     */
    const val TAG = "FigNoISBNModule"
    /**
     * 拉取已添加分享游戏信息
     * @param page 页码
     * @param sortType 拉取排序方式
     * @param callback 列表数据回调
     */
    fun getUserShareCloudGameList(page: Int, sortType: Int, callback: FigGameListCallback?) {
        // The caller's page and raw sort code go into the request unchanged; no range check is
        // done here.
        val req = UserShareCloudGameListReq(WupHelper.getUserId(), page, sortType)
        // enqueue returns immediately and the overrides below report the outcome later.
        NS.get(CloudGameUI::class.java).getUserShareCloudGameList(req)
            .enqueue(object : NSCallback<UserShareCloudGameListRsp> {
                override fun onCancelled() {
                    KLog.info(TAG, "getUserShareCloudGameList onCancelled page=%s", page)
                    // A cancelled fetch still answers with an empty response object and no error,
                    // so the receiver gets an empty page rather than no reply.
                    callback?.onDataArrived(FigGameListData(UserShareCloudGameListRsp(), page, null))
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getUserShareCloudGameList onError page=%s, error=%s", page, e)
                    // Only a failed first page is reported, with the exception attached; for page
                    // 1 or later an error produces no callback at all.
                    if (page == 0) {
                        callback?.onDataArrived(FigGameListData(UserShareCloudGameListRsp(), page, e))
                    }
                }

                override fun onResponse(response: NSResponse<UserShareCloudGameListRsp?>?) {
                    KLog.info(TAG, "getUserShareCloudGameList onResponse page=%s, data=%s", page, response?.data)
                    // response?.data may be null, so FigGameListData can receive null here instead
                    // of the empty response object used on the cancel and error paths.
                    callback?.onDataArrived(FigGameListData(response?.data, page, null))
                }
            })
    }

    /**
     * 获取所选游戏的分享链接
     * @param nickName 昵称（分享人）
     * @param vGamePackage 所选游戏包名列表
     * @param callback 分享链接回调
     */
    fun getSelectShareCloudGameUrl(nickName: String, vGamePackage: ArrayList<String>, callback: FigGetShareGameUrlCallback?) {
        // The selected package list is passed as is; an empty list is not rejected before sending.
        val req = UserSelectShareCloudGameUrlReq(WupHelper.getUserId(), nickName, vGamePackage)
        NS.get(CloudGameUI::class.java).getSelectShareCloudGameUrl(req)
            .enqueue(object : NSCallback<UserSelectShareCloudGameUrlRsp> {
                override fun onCancelled() {
                    KLog.info(TAG, "getSelectShareCloudGameUrl onCancelled")
                    // Cancellation is reported as a failure with a null exception, so receivers
                    // must not assume the argument is non-null.
                    callback?.onGetUrlFailed(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getSelectShareCloudGameUrl onError error=%s", e)
                    callback?.onGetUrlFailed(e)
                }

                override fun onResponse(response: NSResponse<UserSelectShareCloudGameUrlRsp?>?) {
                    KLog.info(TAG, "getSelectShareCloudGameUrl onResponse data=%s", response?.data)
                    // let is called without ?., so it runs even when data is null and
                    // onGetUrlFinished is still called, with all four values null; iCode is
                    // forwarded unchecked, leaving its meaning to the receiver.
                    response?.data.let {
                        callback?.onGetUrlFinished(
                            it?.iCode,
                            it?.sShareCode,
                            it?.sShareUrl,
                            it?.sContent
                        )
                    }
                }

            })
    }

    /**
     * 设置分享的游戏
     * @param vGamePackage 游戏包名列表
     * @param sShareCode 分享码
     * @param callback 设置结果回调
     */
    fun setupShareCloudGame(vGamePackage: ArrayList<String>, sShareCode: String?, callback: FigSetupShareGameCallback?) {
        // sShareCode may be null and is forwarded unchanged in the request.
        val req = UserSetupShareCloudGameReq(WupHelper.getUserId(), vGamePackage, sShareCode)
        NS.get(CloudGameUI::class.java).setupShareCloudGame(req)
            .enqueue(object : NSCallback<UserSetupShareCloudGameRsp> {
                override fun onCancelled() {
                    KLog.info(TAG, "setupShareCloudGame onCancelled")
                    // As with the URL request, cancellation maps to a failure with a null
                    // exception.
                    callback?.onSetupFailed(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "setupShareCloudGame onError error=%s", e)
                    callback?.onSetupFailed(e)
                }

                override fun onResponse(response: NSResponse<UserSetupShareCloudGameRsp?>?) {
                    KLog.info(TAG, "setupShareCloudGame onResponse data=%s", response?.data)
                    response?.data.let {
                        // Only an iCode of exactly 0 counts as success; a missing body makes
                        // it?.iCode null, and null != 0, so a null response yields
                        // onSetupFinished(false) rather than onSetupFailed.
                        if (it?.iCode != 0) {
                            callback?.onSetupFinished(false)
                        } else {
                            callback?.onSetupFinished(true)
                        }
                    }
                }
            })
    }

    /**
     * 通过分享链接拉取分享的游戏列表
     * @param shareUrl 分享链接
     * @param callback 数据展示
     */
    fun getShareCloudGameListFromUrl(shareUrl: String, callback: FigGameListCallback?) {
        // Unlike the paged list, this request sends only the user id and the URL, with no page or
        // sort code.
        val req = UserShareCloudGameFromUrlReq(WupHelper.getUserId(), shareUrl)
        NS.get(CloudGameUI::class.java).getShareCloudGameListFromUrl(req)
            .enqueue(object : NSCallback<UserShareCloudGameFromUrlRsp> {
                override fun onCancelled() {
                    KLog.info(TAG, "getShareCloudGameListFromUrl onCancelled")
                    // Page is fixed at 0 on every path, and unlike getUserShareCloudGameList the
                    // error path below always delivers a result with the exception.
                    callback?.onDataArrived(
                        FigGameListData(
                            UserShareCloudGameFromUrlRsp(),
                            0,
                            null
                        )
                    )
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getShareCloudGameListFromUrl onError error=%s", e)
                    callback?.onDataArrived(
                        FigGameListData(
                            UserShareCloudGameFromUrlRsp(),
                            0,
                            e
                        )
                    )
                }

                override fun onResponse(response: NSResponse<UserShareCloudGameFromUrlRsp?>?) {
                    KLog.info(TAG, "getShareCloudGameListFromUrl onResponse data=%s", response?.data)
                    // As in the paged list, a null body is passed through as null data.
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }

            })
    }
}
