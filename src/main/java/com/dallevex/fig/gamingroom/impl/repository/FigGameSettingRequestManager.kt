/*
 * Wraps the server calls for a cloud-game user's per-game settings and hanging state, each request
 * built with the current id from UserIdGenerator and sent asynchronously through the CloudGameUI
 * proxy obtained from NS. The two queries report through a caller-supplied callback and pass null
 * on cancellation or error, so callers see those cases the same as an empty reply. The settings
 * update only logs its outcome. The hanging update first asks the gaming room module to change the
 * host keep-alive state and calls the server only after the host agrees; if the server call is
 * cancelled or fails, it asks the module to set the opposite state again. The object keeps no
 * state between calls.
 */
package com.dallevex.fig.gamingroom.impl.repository

import com.duowan.HUYA.CloudGameUserGameSettingInfo
import com.duowan.HUYA.GetCloudGameUserGameSettingReq
import com.duowan.HUYA.GetCloudGameUserGameSettingRsp
import com.duowan.HUYA.GetCloudGameUserHangingReq
import com.duowan.HUYA.GetCloudGameUserHangingRsp
import com.duowan.HUYA.UpdateCloudGameUserGameSettingReq
import com.duowan.HUYA.UpdateCloudGameUserGameSettingRsp
import com.duowan.HUYA.UpdateGameSettingInfoReq
import com.duowan.HUYA.UpdateGameSettingInfoRsp
import com.dallevex.fig.gamingroom.api.IFigGamingRoomModule
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

/**
 * 发起服务端网络请求的管理类。
 */
internal object FigGameSettingRequestManager {

    /**
     * Log tag shared by every request in this object.
     */
    const val TAG = "FigGameSettingRequestManager"

    /**
     * Receives the outcome of getCloudGameUserGameSetting: the response data, or null when the
     * request was cancelled or failed.
     */
    interface IGetGameSettingCallback {

        fun onResult(data: GetCloudGameUserGameSettingRsp?)
    }

    /**
     * The callback may be null, in which case the result is only logged; otherwise each of the
     * three outcomes below calls onResult once.
     */
    fun getCloudGameUserGameSetting(gameId: String, callback: IGetGameSettingCallback?) {
        FigLogManager.info(TAG, "getCloudGameUserGameSetting begin gameId:${gameId}")
        val gameUserGameSettingReq = GetCloudGameUserGameSettingReq(UserIdGenerator.getUserId(), gameId)
        NS.get(CloudGameUI::class.java).getCloudGameUserGameSetting(gameUserGameSettingReq)
            .enqueue(object : NSCallback<GetCloudGameUserGameSettingRsp> {
                override fun onCancelled() {
                    FigLogManager.info(TAG, "getCloudGameUserGameSetting Cancel")
                    callback?.onResult(null)
                }

                override fun onError(e: NSException?) {
                    FigLogManager.error(TAG, "getCloudGameUserGameSetting onError")
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<GetCloudGameUserGameSettingRsp>?) {
                    // The setting info is read only for the log line; the callback gets the whole
                    // response data, which can still be null after a successful call.
                    val settingInfo = response?.data?.tSettingInfo
                    FigLogManager.info(TAG, "getCloudGameUserGameSetting Success settingInfo:${settingInfo}")
                    callback?.onResult(response?.data)
                }
            })
    }

    fun updateCloudGameUserGameSetting(gameId: String?, settingInfo: CloudGameUserGameSettingInfo) {
        // A null or empty gameId stops here without a request; the caller gets no result either
        // way, since this method has no callback.
        if (gameId.isNullOrEmpty()) {
            FigLogManager.error(TAG, "updateCloudGameUserGameSetting game is null or empty")
            return
        }
        FigLogManager.info(TAG, "updateCloudGameUserGameSetting begin gameId:${gameId} settingInfo:${settingInfo}")
        val updateReq = UpdateCloudGameUserGameSettingReq(UserIdGenerator.getUserId(), gameId, settingInfo)
        NS.get(CloudGameUI::class.java).updateCloudGameUserGameSetting(updateReq)
            .enqueue(object : NSCallback<UpdateCloudGameUserGameSettingRsp> {
                // All three outcomes of the update are only logged and nothing is reported back.
                override fun onCancelled() {
                    FigLogManager.info(TAG, "updateCloudGameUserGameSetting Cancel")
                }

                override fun onError(e: NSException?) {
                    FigLogManager.error(TAG, "updateCloudGameUserGameSetting onError")
                }

                override fun onResponse(response: NSResponse<UpdateCloudGameUserGameSettingRsp>?) {
                    FigLogManager.info(TAG, "updateCloudGameUserGameSetting Success:${response?.data}")
                }
            })
    }

    /**
     * Receives the hanging query result, or null when the request was cancelled or failed.
     */
    interface OnGetCloudGameUserHangingCallBack {
        fun onResult(rsp: GetCloudGameUserHangingRsp?)
    }

    /**
     * Here the callback is required, and a cancellation, an error and a response without data all
     * deliver null.
     */
    fun getCloudGameUserHanging(roomId: String, callBack: OnGetCloudGameUserHangingCallBack) {
        FigLogManager.info(TAG, "查询挂机状态 roomId:${roomId} , 挂机uid:${UserIdGenerator.getUserId()?.lUid}")
        val req = GetCloudGameUserHangingReq(UserIdGenerator.getUserId(), roomId)

        NS.get(CloudGameUI::class.java).getCloudGameUserHanging(req).enqueue(object : NSCallback<GetCloudGameUserHangingRsp> {
            override fun onCancelled() {
                callBack.onResult(null)
            }

            override fun onError(e: NSException?) {
                callBack.onResult(null)
            }

            override fun onResponse(response: NSResponse<GetCloudGameUserHangingRsp>?) {
                val rsp = response?.data
                callBack.onResult(rsp)
            }
        })
    }

    /**
     * handingTime is sent as a decimal string, so 1500 becomes "1500"; the callback defaults to
     * null when the caller does not need the outcome.
     */
    fun updateGameHandingState(roomId: String, isHanding: Boolean, handingTime: Long, callback: OnUpdateGameHandingCallback? = null) {
        FigLogManager.info(TAG, "请求更新挂机状态 roomId:${roomId} , 挂机状态:${isHanding}")
            // Without a module this reports false, and the safe call on the next line is skipped,
            // so no host change or server request follows.
            if (FigGamingRoomComponent.getGamingRoomModule() == null) callback?.onResult(false)
            FigGamingRoomComponent.getGamingRoomModule()?.setHostAlwaysKeepAlive(isHanding, true, object : IFigGamingRoomModule.IGameHandingCallback {
                override fun onResult(success: Boolean) {
                    // If the host refuses the change, false is reported and the server is never
                    // contacted.
                    if (success) {
                        // The state is encoded as "1" when hanging is turned on and "0" when it is
                        // turned off.
                        val map = mapOf<String, String>("server_machine_hanging" to if (isHanding) "1" else "0",
                            "server_machine_hanging_time" to handingTime.toString())
                        val req = UpdateGameSettingInfoReq(UserIdGenerator.getUserId(), roomId, map)
                        NS.get(CloudGameUI::class.java).updateGameSettingInfo(req).enqueue(object : NSCallback<UpdateGameSettingInfoRsp> {
                            // A cancellation is handled like an error: false is reported and the
                            // host is set back to the opposite state, passing false and no
                            // callback.
                            override fun onCancelled() {
                                callback?.onResult(false)
                                FigLogManager.info(TAG, "取消请求更新挂机状态 roomId:${roomId} , 挂机状态:${isHanding}")
                                FigGamingRoomComponent.getGamingRoomModule()?.setHostAlwaysKeepAlive(!isHanding, false, null)
                            }

                            override fun onError(e: NSException?) {
                                FigLogManager.info(TAG, "请求更新挂机状态错误 roomId:${roomId} , 挂机状态:${isHanding}")
                                callback?.onResult(false)
                                // 服务端更新失败时，把宿主的挂机状态改回去
                                FigGamingRoomComponent.getGamingRoomModule()?.setHostAlwaysKeepAlive(!isHanding, false, null)
                            }

                            // Any response counts as success; its data is not examined.
                            override fun onResponse(response: NSResponse<UpdateGameSettingInfoRsp>?) {
                                FigLogManager.info(TAG, "更新挂机状态返回 roomId:${roomId} , 挂机状态:${isHanding}")
                                callback?.onResult(true)
                            }
                        })
                    } else {
                        callback?.onResult(false)
                    }
                }

            })
    }

    /**
     * Outcome of updateGameHandingState: true only when both the host change and the server update
     * succeeded.
     */
    interface OnUpdateGameHandingCallback {
        fun onResult(success: Boolean)
    }
}
