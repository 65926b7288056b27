/*
 * Declares the remote calls of the hotfix flow: one fetches hotfix update info for a request, the
 * other reports the update result, and each returns an NSCall for the response.
 */
package com.dallevex.mtp.hyhotfix.basic;

import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoReq;
import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import com.dallevex.mtp.hyhotfix.jce.ReportMobileUpdateResultReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The interface is tied to HotFixWupProtocol and the "mobileui" servant, and each WupFunc value
 * gives the remote function name a method maps to.
 */
@NSApi(HotFixWupProtocol.class)
@WupServant("mobileui")
public interface HotFixWupApi {

    /**
     * 获取HOTFIX更新包下载地址
     *
     * @param request 请求数据
     * @return 回调接口
     */
    @WupFunc("getDynamicConfigHotFixUpdateInfo")
    NSCall<GetDynamicConfigHotFixUpdateInfoRsp> getDynamicConfigHotFixUpdateInfo(GetDynamicConfigHotFixUpdateInfoReq request);

    /**
     * 上报HOTFIX更新结果
     *
     * @param request 请求数据
     * @return 回调接口
     */
    @WupFunc("reportMobileUpdateResult")
    NSCall<Object> reportMobileUpdateResult(ReportMobileUpdateResultReq request);
}
