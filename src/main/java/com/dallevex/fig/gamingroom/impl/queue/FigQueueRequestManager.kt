/*
 * Wraps the cloud-game queue calls: entering and leaving a queue, reading the pre-queue panel,
 * listing the compensation tasks, and reading a user's current queue state. Each method fills a
 * request object, stamps it with an id from UserIdGenerator, and enqueues it on the NS service for
 * CloudGameUI. Results go to the caller through the callback interfaces declared at the end. The
 * callbacks are nullable, so a caller may pass none. The object keeps no state between calls, and
 * cancellation or failure reaches the caller as a null result or an error code.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.CloudGameQueuePushInfo
import com.duowan.HUYA.CloudGameQueueTaskInfo
import com.duowan.HUYA.EnterCloudGameQueuePrivilegeDetail
import com.duowan.HUYA.EnterCloudGameQueueReq
import com.duowan.HUYA.EnterCloudGameQueueRsp
import com.duowan.HUYA.ExitCloudGameQueueReq
import com.duowan.HUYA.ExitCloudGameQueueRsp
import com.duowan.HUYA.GetCloudGameEnterQueueInfoReq
import com.duowan.HUYA.GetCloudGameEnterQueueInfoRsp
import com.duowan.HUYA.GetCloudGameQueueTaskPanelReq
import com.duowan.HUYA.GetCloudGameQueueTaskPanelRsp
import com.duowan.HUYA.GetUserCloudGameQueueInfoReq
import com.duowan.HUYA.GetUserCloudGameQueueInfoRsp
import com.duowan.HUYA.LocationPos
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings
import com.dallevex.mtp.hyns.wup.WupError

object FigQueueRequestManager {

    const val TAG = "FigQueueRequestManager"

    /**
     * Requests a queue slot for gameId with the caller's position, startup args, cost rate and
     * machine type; latitude and longitude default to 0.0 when not given.
     */
    fun enterCloudGameQueue(gameId: String,
                            latitude: Double = 0.0,
                            longitude: Double = 0.0,
                            args: String,
                            dTimeCostRate: Double,
                            machineType: String,
                            callback: OnEnterQueueCallback?) {
        val req = EnterCloudGameQueueReq()
        req.sGameId = gameId
        // Entering uses getUserId, while exitCloudGameQueue uses getAdapterUserId for the same
        // field.
        req.tId = UserIdGenerator.getUserId()
        req.tUserPos = LocationPos(latitude, longitude)
        req.sStartupArgs = args
        req.sProxyIp = ""
        req.dTimeCostRate = dTimeCostRate
        req.sMachineType = machineType
        FigLogManager.info(TAG, "请求排队 req=${req}")
        NS.get(CloudGameUI::class.java).enterCloudGameQueue(req).enqueue(
            object : NSCallback<EnterCloudGameQueueRsp> {
                override fun onCancelled() {
                    // Cancellation is reported with code 4 and no message, the same code used
                    // below when the error is null, parsing yields no WupError, or the response
                    // has no data.
                    callback?.onError(4)
                }

                override fun onError(error: NSException?) {
                    if (error != null){
                        // The parse result is delivered through the listener rather than returned,
                        // so onError on the caller runs from inside onWupCodeParse.
                        FigGamingProtocolUtil.parseError(error,object : FigGamingProtocolUtil.OnWupErrorParseListener{
                            override fun onWupCodeParse(wupError: WupError?) {
                                if (wupError == null){
                                    callback?.onError(4)
                                }else {
                                    // Codes 903, 904 and 905 each get their own user-facing
                                    // message; every other server code gets a generic server-error
                                    // message, and the raw code is passed along with it.
                                    val msg = when(wupError?.code){
                                        903 -> "接口不可用"
                                        904 -> "请求参数错误"
                                        905 -> "登录token校验失败，请重新登录"
                                        else -> "服务器异常"
                                    }
                                    callback?.onError(wupError.code, msg)
                                }
                            }
                        })
                    }else{
                        callback?.onError(4)
                    }
                }

                override fun onResponse(response: NSResponse<EnterCloudGameQueueRsp>?) {
                    // If a game has already started by the time the answer arrives, the response
                    // is dropped and the callback is never invoked, neither success nor error.
                    if (FigGamingStatusManager.isStarted()) {
                        return
                    }
                    if (response != null) {
                        val rspData = response.data
                        if (rspData != null) {
                            // A return code of 0 is success; any other code, for example 7, goes
                            // to onError(7, sMessage), with an empty string when the server sent
                            // no message.
                            if (rspData.iRetCode == 0) {
                                callback?.onSuccess(rspData)
                            } else {
                                callback?.onError(rspData.iRetCode, rspData.sMessage ?: "")
                            }
                            return
                        }
                    }
                    // Reached only when the response or its data is null, because the data branch
                    // above always returns.
                    callback?.onError(4)
                }

            }
        )
    }

    /**
     * Leaves the queue for gameId; isStarted selects the exit type sent to the server.
     */
    fun exitCloudGameQueue(gameId: String, isStarted: Boolean, callback: OnExitQueueCallback?) {
        val req = ExitCloudGameQueueReq()
        req.sGameId = gameId
        req.tId = UserIdGenerator.getAdapterUserId()
        // Type 1 when isStarted is true, type 2 otherwise.
        req.iType = if (isStarted) 1 else 2
        // These settings turn encryption off and are passed as the second argument to enqueue; the
        // other calls here use the default settings.
        val builder = NSSettings.newBuilder()
        builder.setEncrypted(false)
        val setting = builder.build()
        FigLogManager.info(TAG, "退出排队 req=$req")
        NS.get(CloudGameUI::class.java).exitCloudGameQueue(req).enqueue(
            object : NSCallback<ExitCloudGameQueueRsp> {
                // Cancellation is only logged; the callback gets neither onSuccess nor onError, so
                // a caller waiting on it gets no answer.
                override fun onCancelled() {
                    FigLogManager.info(TAG, "退出排队取消 游戏ID=$gameId")
                }

                override fun onError(e: NSException?) {
                    FigLogManager.info(TAG, "退出排队失败 游戏ID=$gameId")
                    // Only the parsed error's message is forwarded, which may be null if parsing
                    // yields nothing.
                    val error = FigGamingProtocolUtil.parseError(e)
                    callback?.onError(error?.message)
                }

                // Any response counts as success; the response body is not inspected.
                override fun onResponse(response: NSResponse<ExitCloudGameQueueRsp>?) {
                    FigLogManager.info(TAG, "退出排队成功 游戏ID=$gameId")
                    callback?.onSuccess()
                }

            }, setting)
    }

    /*
     * 获取进入排队前置面板的信息
     */
    fun getCloudGameEnterQueueInfo(gameId: String, callback: OnPreEnterQueueCallback?) {
        // Fetches the panel data shown before entering a queue, keyed by the user id and gameId.
        val req = GetCloudGameEnterQueueInfoReq(UserIdGenerator.getUserId(), gameId)
        FigLogManager.info(TAG, "请求排队前置条件信息 req=$req")
        NS.get(CloudGameUI::class.java).getCloudGameEnterQueueInfo(req).enqueue(
            object : NSCallback<GetCloudGameEnterQueueInfoRsp> {
                override fun onCancelled() {
                    // Cancellation and error both yield null, so the caller cannot tell them apart
                    // from a response without data.
                    callback?.onResult(null)
                }

                override fun onError(error: NSException?) {
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<GetCloudGameEnterQueueInfoRsp>?) {
                    callback?.onResult(response?.data)
                }

            })
    }

    /**
     * 查询获取补偿时长的排队任务列表
     */
    fun getCloudGameQueueTask(callback: OnQueueTaskCallback?) {
        // Fetches the list of queue tasks that grant compensation time.
        FigLogManager.info(TAG, "查询获取补偿时长的排队任务列表")
        val req = GetCloudGameQueueTaskPanelReq()
        req.tId = UserIdGenerator.getUserId()
        NS.get(CloudGameUI::class.java).getCloudGameQueueTaskPanel(req)
            .enqueue(object : NSCallback<GetCloudGameQueueTaskPanelRsp> {
                override fun onCancelled() {
                    callback?.onResult(null)
                }

                override fun onError(error: NSException?) {
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<GetCloudGameQueueTaskPanelRsp>?) {
                    // Only the task list is forwarded; null if the response, its data or the list
                    // is missing.
                    callback?.onResult(response?.data?.vTaskInfo)
                }
            })

    }

    /**
     * 查询排队信息
     */
    fun getUserCloudGameQueueInfo(uid: Long, callback: OnGetQueueInfoCallback?) {
        // Reads the queue state for uid; on success it can also rebuild the launch arguments for
        // the queued game.
        FigLogManager.info(TAG, "查询排队信息")
        val req = GetUserCloudGameQueueInfoReq()
        req.lUid = uid
        req.tId = UserIdGenerator.getUserId()
        NS.get(CloudGameUI::class.java).getUserCloudGameQueueInfo(req)
            .enqueue(object : NSCallback<GetUserCloudGameQueueInfoRsp> {
                override fun onCancelled() {
                    // Failure and cancellation report no queue info, no privilege, an exceed count
                    // of 0 and no start args.
                    callback?.onResult(null, null, 0, null)
                }

                override fun onError(error: NSException?) {
                    callback?.onResult(null, null, 0, null)
                }

                override fun onResponse(response: NSResponse<GetUserCloudGameQueueInfoRsp>?) {
                    var startUpArgs: GameStartArgs? = null
                    response?.data?.tGameBaseInfo?.let {
                        // Start args are built only when the game package is non-empty; otherwise
                        // startUpArgs stays null even if other base info is present.
                        if (!it.sGamePackage.isNullOrEmpty()) {
                            // Vertical here comes from game type 2, and the argument after it is
                            // the negation of bIsVertical. For example, type 2 with bIsVertical
                            // false passes true, true.
                            val isVertical = it.iGameType == 2
                            startUpArgs = GameStartArgs(
                                it.sGamePackage, it.sGameName, it.sMainCover, it.sMobilePic, it.sWebPic, isVertical,
                                !it.bIsVertical, it.vOpType, loginTypes = null, source = FigGamingRoomSourceEnum.CRASH_RECONNECT.source,
                                gameQuality = it.iCodeRateType, trialType = it.iTrialType,
                                trialURLAction = it.sTrialGuideAction, mAIType = it.iAIType, mAIUIInfo = it.vAIUIInfo,
                                haiMaCloudInfo = it.tHaiMaInfo
                            )
                        }
                    }
                    // Push info whose game id is null or empty is treated as no queue at all and
                    // sent as null.
                    val queueInfo = response?.data?.tCloudGameQueuePushInfo?.takeIf {
                        !it.sGameId.isNullOrEmpty()
                    }
                    // The exceed count falls back to 0 when the response or data is missing, so 0
                    // also stands for no data.
                    callback?.onResult(
                        queueInfo, response?.data?.tPrivilege,
                        response?.data?.iExceedCount ?: 0, startUpArgs
                    )
                }

            })
    }

    /**
     * Receives the outcome of enterCloudGameQueue; onError may arrive with only a code, leaving
     * msg null.
     */
    interface OnEnterQueueCallback {
        /**
         *  失败回调
         */
        fun onError(code: Int, msg: String? = null)

        /**
         *  成功回调
         */
        fun onSuccess(data: EnterCloudGameQueueRsp)
    }

    /**
     * Receives the outcome of exitCloudGameQueue; neither method is called if the request is
     * cancelled.
     */
    interface OnExitQueueCallback {
        /**
         *  失败回调
         */
        fun onError(msg: String?)

        /**
         *  成功回调
         */
        fun onSuccess()
    }

    interface OnPreEnterQueueCallback {
        /**
         *  前置检测回调
         *  @param  data 请求失败时为null
         */
        fun onResult(data: GetCloudGameEnterQueueInfoRsp?)
    }

    interface OnQueueTaskCallback {
        /**
         *  补偿用户时长的排队任务列表
         *  @param  tasks 排队任务列表，有错误时回调为null
         */
        fun onResult(tasks: MutableList<CloudGameQueueTaskInfo>?)
    }

    /**
     * Receives the result of getUserCloudGameQueueInfo; every nullable argument is null and
     * exceedCount is 0 when the request fails or is cancelled.
     */
    interface OnGetQueueInfoCallback {
        /**
         *  查看排队信息
         *  @param  queueInfo 排队游戏信息
         */
        fun onResult(queueInfo: CloudGameQueuePushInfo?, privilegeDetail: EnterCloudGameQueuePrivilegeDetail?,
                     exceedCount: Int, startUpArgs: GameStartArgs?)
    }
}
