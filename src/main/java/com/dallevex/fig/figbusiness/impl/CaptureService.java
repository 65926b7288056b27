/*
 * Declares a remote-call interface bound to the "adui" servant over the WUP protocol.
 * Implementations are supplied by the hyns layer from these annotations.
 */
package com.dallevex.fig.figbusiness.impl;

import com.duowan.PresenterServer.UserAdTaskReq;
import com.duowan.PresenterServer.UserAdTaskRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("adui")
public interface  CaptureService {
    /**
     * The request goes out under the key "tReq", and the reply is read from the "tRsp" key as a
     * UserAdTaskRsp wrapped in an NSCall.
     */
    @WupRsp(classes = UserAdTaskRsp.class, keys = "tRsp")
    NSCall<UserAdTaskRsp> finishUserAdTask(@WupReq("tReq") UserAdTaskReq userAdTaskReq);
}
