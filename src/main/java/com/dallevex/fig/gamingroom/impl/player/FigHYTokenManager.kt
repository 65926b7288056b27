/*
 * Fetches a live-media auth token for the current user through the NS service and hands it to a
 * listener, letting only the latest request report back. Each getToken call records its id as
 * current, and callbacks carrying an older id are dropped, so a slow earlier reply cannot
 * overwrite a newer one.
 */
package com.dallevex.fig.gamingroom.impl.player

import com.duowan.HUYA.GetMediaAuthInfoReq
import com.duowan.HUYA.GetMediaAuthInfoRsp
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

/**
 * 直播token管理器
 */
object FigHYTokenManager {

    const val TAG = "FigHYTokenManager"

    /**
     * Id of the most recent getToken call; callbacks for any other id are ignored.
     */
    private var mCurrentRequestId = 0L

    public interface OnGetTokenListener {
        fun onResponse(token: String?)
        fun onError(error: Exception?)
    }

    public fun getToken(requestId: Long, listener: OnGetTokenListener?) {
        FigLogManager.info(TAG, "getMediaAuthInfo requestId=%d", requestId)
        mCurrentRequestId = requestId
        val getMediaAuthInfoReq = GetMediaAuthInfoReq(UserIdGenerator.getUserId())
        NS.get(FigLiveUI::class.java).getMediaAuthInfo(getMediaAuthInfoReq).enqueue(object :
            NSCallback<GetMediaAuthInfoRsp> {
            override fun onResponse(response: NSResponse<GetMediaAuthInfoRsp>?) {
                // A null response or null data calls neither listener method.
                response?.data?.apply {
                    // Example: getToken(1) then getToken(2); a late reply for 1 finds current id 2
                    // and is only logged.
                    if (mCurrentRequestId == requestId) {
                        listener?.onResponse(sToken)
                    } else {
                        FigLogManager.info(TAG, "getMediaAuthInfoEnd currentId=%d, responseId=%d", mCurrentRequestId, requestId)
                    }
                }
            }

            // Errors and cancellation are logged and passed to the listener for the latest request.
            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "getMediaAuthInfo error ", e)
                if (mCurrentRequestId == requestId) {
                    listener?.onError(e)
                }
            }

            override fun onCancelled() {
                // Cancellation reaches the listener as onError with a null exception.
                if (mCurrentRequestId == requestId) {
                    listener?.onError(null)
                }
            }
        })
    }
}
