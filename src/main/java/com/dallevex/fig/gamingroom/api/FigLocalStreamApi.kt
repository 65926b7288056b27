/*
 * Declares a WUP call on the servant "wupui" that fetches the user's list of online machines.
 */
package com.dallevex.fig.gamingroom.api

import com.duowan.HUYA.GetUserOnlineMachineListReq
import com.duowan.HUYA.GetUserOnlineMachineListRsp
import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSCall
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupReq
import com.dallevex.mtp.hyns.wup.WupRsp
import com.dallevex.mtp.hyns.wup.WupServant

@NSApi(WupProtocol::class)
@WupServant("wupui")
interface FigLocalStreamApi {

    /**
     * The request is sent under the key "tReq", and the GetUserOnlineMachineListRsp is read back
     * from the key "tRsp".
     */
    @WupRsp(classes = [GetUserOnlineMachineListRsp::class], keys = ["tRsp"])
    fun getUserOnlineMachineList(@WupReq("tReq") tReq: GetUserOnlineMachineListReq?): NSCall<GetUserOnlineMachineListRsp>

}
