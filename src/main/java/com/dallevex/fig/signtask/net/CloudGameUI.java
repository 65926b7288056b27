/*
 * Declares the calls of the cloudgameui WUP servant for the NS network layer. Each method sends
 * its request under the key tReq, decodes the tRsp field into the named response class and returns
 * an NSCall for the caller to run. The calls cover looking up an action by a cloud game word,
 * accepting a user invite, reading invite reward info and fetching the new-user task.
 */
package com.dallevex.fig.signtask.net;

import com.duowan.HUYA.AcceptCGUserInviteReq;
import com.duowan.HUYA.AcceptCGUserInviteRsp;
import com.duowan.HUYA.CGTaskNewUserReq;
import com.duowan.HUYA.CGTaskNewUserRsp;
import com.duowan.HUYA.GetActionByCloudGameWordReq;
import com.duowan.HUYA.GetActionByCloudGameWordRsp;
import com.duowan.HUYA.GetCGInviteRewardInfoReq;
import com.duowan.HUYA.GetCGInviteRewardInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGameUI {

    @WupRsp(keys = "tRsp", classes = GetActionByCloudGameWordRsp.class)
    NSCall<GetActionByCloudGameWordRsp> getActionByCloudGameWord(@WupReq("tReq") GetActionByCloudGameWordReq req);

    @WupRsp(keys = "tRsp", classes = AcceptCGUserInviteRsp.class)
    NSCall<AcceptCGUserInviteRsp> acceptCGUserInvite(@WupReq("tReq") AcceptCGUserInviteReq req);

    /**
     * 查询福利奖励情况
     */
    @WupRsp(keys = "tRsp", classes = GetCGInviteRewardInfoRsp.class)
    NSCall<GetCGInviteRewardInfoRsp> getCGInviteRewardInfo(@WupReq("tReq") GetCGInviteRewardInfoReq req);

    @WupRsp(keys = "tRsp", classes = CGTaskNewUserRsp.class)
    NSCall<CGTaskNewUserRsp> getCGTaskNewUser(@WupReq("tReq") CGTaskNewUserReq req);
}
