/*
 * Switches a game room's hosted (hanging) mode in two stages: first the local keep-alive switch
 * via the gaming room module, then the server setting via an updateGameSettingInfo request. The
 * request is enqueued only from the local step's success callback. On cancel or error, the local
 * switch is set to the opposite value with no callback. The caller's optional callback gets false
 * or true depending on which path ends the flow.
 */
package com.dallevex.fig.gamingroom.impl.setting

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

object FigGameSettingHelper {
    const val TAG="FigGameSettingHelper"

    /**
     *  更新游戏设置，更新是否托管
     */
    fun updateGameHandingState(roomId : String, isHanding : Boolean, callback: OnUpdateGameHandingCallback? = null){
        FigLogManager.info(TAG, "请求更新挂机状态 roomId:$roomId , 挂机状态:${isHanding}")

        // The local keep-alive switch is set first, and the server setting is sent only once that
        // succeeds. If no module is present, neither step runs and callback gets false.
        if (FigGamingRoomComponent.getGamingRoomModule() == null) callback?.onResult(false)
        FigGamingRoomComponent.getGamingRoomModule()?.setHostAlwaysKeepAlive(isHanding, true, object : IFigGamingRoomModule.IGameHandingCallback{
            /**
             *  设置托管的结果
             */
            override fun onResult(success: Boolean) {
                if(success){
                    // 只有成功了，才执行切换托管模式
                    val params = mapOf("server_machine_hanging" to if(isHanding) "1" else "0")
                    // The request carries the current user id, the room id and this single-entry
                    // map.
                    val req = UpdateGameSettingInfoReq(UserIdGenerator.getUserId(), roomId, params)
                    NS.get(CloudGameUI::class.java).updateGameSettingInfo(req).enqueue(object : NSCallback<UpdateGameSettingInfoRsp>{
                        // Cancellation reports false, then sets the local switch to !isHanding
                        // without waiting for a result.
                        override fun onCancelled() {
                            callback?.onResult(false)
                            FigLogManager.info(TAG, "取消请求更新挂机状态 roomId:$roomId , 挂机状态:${isHanding}")
                            // 取消了，改回去
                            FigGamingRoomComponent.getGamingRoomModule()?.setHostAlwaysKeepAlive(!isHanding, false, null)
                        }

                        // Same handling as cancellation. The exception is not logged, only the
                        // room and state.
                        override fun onError(e: NSException?) {
                            FigLogManager.info(TAG, "请求更新挂机状态错误 roomId:$roomId , 挂机状态:${isHanding}")
                            callback?.onResult(false)
                            // 失败了，改回去
                            FigGamingRoomComponent.getGamingRoomModule()?.setHostAlwaysKeepAlive(!isHanding, false, null)
                        }

                        override fun onResponse(response: NSResponse<UpdateGameSettingInfoRsp>?) {

                            FigLogManager.info(TAG, "更新挂机状态返回 roomId:$roomId , 挂机状态:${isHanding}")

                            // Any response, including null, is reported as true. The body is not
                            // read.
                            callback?.onResult(true)
                        }


                    })
                }else{
                    // The local step failed, so no server request is sent.
                    callback?.onResult(false)
                }
            }
        })
    }

    /**
     * Gets true only after a server response. It gets false when the module is absent, the local
     * step fails, or the request is cancelled or errors.
     */
    interface OnUpdateGameHandingCallback{
        fun onResult(success : Boolean)
    }
}
