/*
 * Declares a remote-call interface on the "mobileui" servant over the WUP protocol, which fetches
 * ad data.
 */
package com.dallevex.fig.figbusiness.impl;

import com.duowan.HUYA.GetAdReq;
import com.duowan.HUYA.GetAdRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("mobileui")
public interface CloudGameAdUI {
    /**
     * Sends the GetAdReq under "tReq" and decodes the "tRsp" entry of the reply into a GetAdRsp.
     */
    @WupRsp(classes = GetAdRsp.class, keys = "tRsp")
    NSCall<GetAdRsp> queryAd(@WupReq("tReq") GetAdReq getAdReq);
}
