/*
 * Declares a remote-call interface for push tokens, token bindings, push sessions and push
 * reports. Each method takes one request struct and returns an NSCall typed by the matching
 * response struct. The two annotations on the interface choose the protocol class and the servant
 * name that the calls are addressed to.
 */
package com.duowan.HYMP.api;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushReportReq;
import com.duowan.HYMP.AddPushReportRsp;
import com.duowan.HYMP.AddPushSessionReq;
import com.duowan.HYMP.AddPushSessionRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.AddPushTokenReq;
import com.duowan.HYMP.AddPushTokenRsp;
import com.duowan.HYMP.DelPushSessionReq;
import com.duowan.HYMP.DelPushSessionRsp;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.DelPushTokenReq;
import com.duowan.HYMP.DelPushTokenRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * WupProtocol selects the wire protocol, and "wupui" names the servant. Every method below shares
 * both settings.
 */
@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface CommonPushTokenVerify {
    NSCall<AddPushTokenRsp> addPushToken(AddPushTokenReq request);

    NSCall<DelPushTokenRsp> delPushToken(DelPushTokenReq request);

    NSCall<AddPushTokenBindingRsp> addPushTokenBinding(AddPushTokenBindingReq request);

    NSCall<DelPushTokenBindingRsp> delPushTokenBinding(DelPushTokenBindingReq request);

    NSCall<AddPushSessionRsp> addPushSession(AddPushSessionReq request);

    NSCall<AddPushReportRsp> addPushReport(AddPushReportReq request);

    NSCall<AddPushReportEventRsp> addPushReportEvent(AddPushReportEventReq request);

    NSCall<DelPushSessionRsp> delPushSession(DelPushSessionReq request);
}
