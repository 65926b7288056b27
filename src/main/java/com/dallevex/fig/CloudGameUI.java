/*
 * Declares calls to the remote servant named cloudgameui over WupProtocol, described wholly by
 * annotations. Each method sends its argument under the key tReq and reads the reply entry tRsp
 * into the listed response class, returning it wrapped in an NSCall.
 */
package com.dallevex.fig;

import com.duowan.HUYA.GetCloudGamePrivacyPolicyReq;
import com.duowan.HUYA.GetCloudGamePrivacyPolicyRsp;
import com.duowan.HUYA.OnCloudGameCommReportActionReq;
import com.duowan.HUYA.OnCloudGameCommReportActionRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@WupServant("cloudgameui")
@NSApi(WupProtocol.class)
public interface CloudGameUI {
    @WupRsp(classes = GetCloudGamePrivacyPolicyRsp.class, keys = {"tRsp"})
    NSCall<GetCloudGamePrivacyPolicyRsp> getCloudGamePrivacyPolicyInfo(@WupReq("tReq") GetCloudGamePrivacyPolicyReq getCloudGamePrivacyPolicyReq);

    @WupRsp(classes = OnCloudGameCommReportActionRsp.class, keys = {"tRsp"})
    NSCall<OnCloudGameCommReportActionRsp> onCloudGameCommReportAction(@WupReq("tReq") OnCloudGameCommReportActionReq onCloudGameCommReportActionReq);
}
