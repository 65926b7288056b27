/*
 * Declares the remote push-service calls for binding and unbinding push tokens and for reporting
 * push events, foreground and background transitions, and push permission. Each method takes one
 * request object and returns an NSCall typed to its matching response, so callers never build the
 * wire request themselves. Only the first three methods name their remote function through
 * WupFunc.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportBackgroundedRsp;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.ReportForegroundedRsp;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * These annotations tie every method to the WUP protocol and the "wupui" servant, so renaming the
 * servant redirects all six calls together.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant(name = "wupui")
public interface PushWupUi
{
    /**
     * appPush绑定帐号
     */
    @WupFunc(funcName = "addPushTokenBinding")
    NSCall<AddPushTokenBindingRsp> addPushTokenBinding(AddPushTokenBindingReq request);

    /**
     * appPush删除绑定帐号
     */
    @WupFunc(funcName = "delPushTokenBinding")
    NSCall<DelPushTokenBindingRsp> delPushTokenBinding(DelPushTokenBindingReq request);

    /**
     * 上报推送事件
     */
    @WupFunc(funcName = "addPushReportEvent")
    NSCall<AddPushReportEventRsp> addPushReportEvent(AddPushReportEventReq request);

    /**
     * 上报进入前台
     */
    NSCall<ReportForegroundedRsp> reportForegrounded(ReportForegroundedReq request);

    /**
     * 上报进入后台
     */
    NSCall<ReportBackgroundedRsp> reportBackgrounded(ReportBackgroundedReq request);

    /**
     * 上报推送权限
     */
    NSCall<ReportPushPrivilegeRsp> reportPushPrivilege(ReportPushPrivilegeReq request);
}
