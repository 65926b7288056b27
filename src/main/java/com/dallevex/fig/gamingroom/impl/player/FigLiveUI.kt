/*
 * Declares the "liveui" remote servant over the WUP protocol with one call, getMediaAuthInfo,
 * which sends its request under key "tReq", reads GetMediaAuthInfoRsp from key "tRsp" and returns
 * it wrapped in an NSCall.
 */
package com.dallevex.fig.gamingroom.impl.player

import com.duowan.HUYA.GetMediaAuthInfoReq
import com.duowan.HUYA.GetMediaAuthInfoRsp
import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSCall
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupReq
import com.dallevex.mtp.hyns.wup.WupRsp
import com.dallevex.mtp.hyns.wup.WupServant

@NSApi(WupProtocol::class)
@WupServant("liveui")
interface FigLiveUI {

    @WupRsp(classes = [GetMediaAuthInfoRsp::class], keys = ["tRsp"])
    fun getMediaAuthInfo(@WupReq("tReq") tReq: GetMediaAuthInfoReq): NSCall<GetMediaAuthInfoRsp>
}
