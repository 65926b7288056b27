/*
 * Fetches the cloud game start notice for a game and publishes it to bound views through one
 * shared property. `getCloudGameStartNoticeInfo` sends a request with the current user id and the
 * game id through NS. A response carrying data is stored in `mStartNoticeInfo`, from which views
 * bound via `bindGameStartNotice` receive it. `unbindGameStartNotice` resets the property before
 * unbinding the view.
 */
package com.dallevex.fig.gamingroom.impl

import com.duowan.HUYA.GetCloudGameStartNoticeInfoReq
import com.duowan.HUYA.GetCloudGameStartNoticeInfoRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

object FigGamePromptModule {

    private const val TAG = "FigGamePromptModule"

    /**
     * Starts as null and holds the latest response; one value shared by every bound view.
     */
    private val mStartNoticeInfo = DependencyProperty<GetCloudGameStartNoticeInfoRsp>(null)


    /******************************************************************************
     **************************** Game Start Notice *******************************
     ******************************************************************************/

    fun <V : Any> bindGameStartNotice(v: V, viewBinder: ViewBinder<V, GetCloudGameStartNoticeInfoRsp>) {
        DependencyUtil.bind(v, mStartNoticeInfo, viewBinder)
    }

    fun <V : Any> unbindGameStartNotice(v: V) {
        // Resetting here affects the shared value seen by any view still bound, not only `v`.
        mStartNoticeInfo.reset()
        DependencyUtil.unbind(v, mStartNoticeInfo)
    }

    // 游戏启动提示窗口
    fun getCloudGameStartNoticeInfo(gameId: String?) {
        // A null game id sends no request and leaves the stored notice unchanged.
        gameId ?: return

        val req = GetCloudGameStartNoticeInfoReq()

        req.tId = UserIdGenerator.getUserId()
        req.sGameId = gameId

        NS.get(CloudGameUI::class.java)
                .getCloudGameStartNoticeInfo(req)
                .enqueue(object : NSCallback<GetCloudGameStartNoticeInfoRsp> {

                    override fun onResponse(response: NSResponse<GetCloudGameStartNoticeInfoRsp>?) {
                        FigLogManager.info(TAG, "$TAG.getCloudGameStartNoticeInfo onResponse")
                        // A response without data, a cancellation or an error all leave the
                        // previous value in place; the last two only log.
                        response?.data?.let {
                            mStartNoticeInfo.set(it)
                        }
                    }

                    override fun onCancelled() {
                        FigLogManager.info(TAG, "$TAG.getCloudGameStartNoticeInfo onCancelled")
                    }

                    override fun onError(e: NSException?) {
                        FigLogManager.error(TAG, "$TAG.getCloudGameStartNoticeInfo onError e: $e")
                    }

                })
    }

}
