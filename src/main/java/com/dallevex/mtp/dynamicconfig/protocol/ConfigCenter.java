/*
 * Declares the getConfig call of the configcenter WUP servant: the request struct is sent under
 * the name tReq, and the answer is decoded as GetConfigRsp and returned as an NSCall.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The config service that the dynamic-config manager asks.
 */
@NSApi(WupProtocol.class)
@WupServant("configcenter")
public interface ConfigCenter {
    @WupRsp(classes = GetConfigRsp.class)
    NSCall<GetConfigRsp> getConfig(@WupReq("tReq") GetConfigReq req);
}
