/*
 * Declares the live-launch module contract: reading the GUID and a non-null client IP, registering
 * a callback for a GUID flagged by risk control, and binding or unbinding a view to LiveLaunchRsp
 * updates.
 */
package com.duowan.biz.wup.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.LiveLaunchRsp;
import com.duowan.ark.bind.ViewBinder;

public interface ILiveLaunchModule{
    String getGuid();

    void illegalGuidReportCallBack(IIllegalGuidCallBack callBack);

    @NonNull
    String getClientIp();

    <V> void bindLiveLuanchRspProperty(V view, ViewBinder<V, LiveLaunchRsp> viewBinder);

    <V> void unBindLiveLuanchRspProperty(V view);

    interface IIllegalGuidCallBack {
        /**
         * @param illegalGuid 被风控的guid
         */
        void onIllegalGuid(String illegalGuid);
    }
}
