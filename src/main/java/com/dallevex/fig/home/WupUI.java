/*
 * Declares one remote call on the "wupui" servant: the request is sent under key "tReq", and the
 * GetCGMobileHomePageRsp is read from key "tRsp" into the returned NSCall.
 */
package com.dallevex.fig.home;

import com.duowan.HUYA.GetCGMobileHomePageReq;
import com.duowan.HUYA.GetCGMobileHomePageRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface WupUI {
    @WupRsp(classes = GetCGMobileHomePageRsp.class, keys = "tRsp")
    NSCall<GetCGMobileHomePageRsp> getCGMobileHomePage(@WupReq("tReq")GetCGMobileHomePageReq req);
}
