/*
 * Declares three remote calls on the "wupui" servant through the WUP protocol. Each call sends one
 * request object and returns an NSCall that yields the matching response type.
 */
package com.dallevex.fig.wan

import com.duowan.HUYA.DeliverUserInteractDataReq
import com.duowan.HUYA.DeliverUserInteractDataRsp
import com.duowan.HUYA.GetUserOnlineMachineListReq
import com.duowan.HUYA.GetUserOnlineMachineListRsp
import com.duowan.HUYA.LaunchUserOnlineMachineReq
import com.duowan.HUYA.LaunchUserOnlineMachineRsp
import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSCall
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupReq
import com.dallevex.mtp.hyns.wup.WupRsp
import com.dallevex.mtp.hyns.wup.WupServant

@NSApi(WupProtocol::class)
@WupServant("wupui")
interface FigWireGameApi {

    /**
     * The request is bound under the key "tReq", and the response is read from the key "tRsp" as
     * DeliverUserInteractDataRsp. The other two calls use the same key pairing with their own
     * response classes.
     */
    @WupRsp(classes = [DeliverUserInteractDataRsp::class], keys = ["tRsp"])
    fun deliverUserInteractData(@WupReq("tReq") tReq: DeliverUserInteractDataReq?): NSCall<DeliverUserInteractDataRsp>

    @WupRsp(classes = [GetUserOnlineMachineListRsp::class], keys = ["tRsp"])
    fun getUserOnlineMachineList(@WupReq("tReq") tReq: GetUserOnlineMachineListReq?): NSCall<GetUserOnlineMachineListRsp>

    @WupRsp(classes = [LaunchUserOnlineMachineRsp::class], keys = ["tRsp"])
    fun launchUserOnlineMachine(@WupReq("tReq") tReq: LaunchUserOnlineMachineReq?): NSCall<LaunchUserOnlineMachineRsp>

}
