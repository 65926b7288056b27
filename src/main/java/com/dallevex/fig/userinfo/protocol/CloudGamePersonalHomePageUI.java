/*
 * Declares three remote calls on the "cloudgameui" servant that fetch a cloud-game user's
 * game-experience info, moment list and home-page view card. Each call takes one request object,
 * sent under the key "tReq", and returns an NSCall whose result is read from the key "tRsp".
 */
package com.dallevex.fig.userinfo.protocol;

import com.duowan.HUYA.GetCGUserGameExperienceInfoReq;
import com.duowan.HUYA.GetCGUserGameExperienceInfoRsp;
import com.duowan.HUYA.GetCloudGameUserMomentListReq;
import com.duowan.HUYA.GetCloudGameUserMomentListRsp;
import com.duowan.HUYA.GetCloudGameUserViewCardReq;
import com.duowan.HUYA.GetCloudGameUserViewCardRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Uses the same servant name as CloudGameUserProfileUI. The methods have no bodies, so the NSApi
 * setup for WupProtocol supplies the working calls.
 */
@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGamePersonalHomePageUI {

    /**
     * 获取云游戏用户游戏体验相关信息
     */
    @WupRsp(classes = GetCGUserGameExperienceInfoRsp.class, keys = "tRsp")
    NSCall<GetCGUserGameExperienceInfoRsp> getCGUserGameExperienceInfo(@WupReq("tReq") GetCGUserGameExperienceInfoReq tReq);


    /**
     * 获取用户动态列表
     */
    @WupRsp(classes = GetCloudGameUserMomentListRsp.class, keys = "tRsp")
    NSCall<GetCloudGameUserMomentListRsp> getCloudGameUserMomentList(@WupReq("tReq") GetCloudGameUserMomentListReq tReq);


    /**
     * 获取个人主页信息
     */
    @WupRsp(classes = GetCloudGameUserViewCardRsp.class, keys = "tRsp")
    NSCall<GetCloudGameUserViewCardRsp> getCloudGameUserViewCard(@WupReq("tReq") GetCloudGameUserViewCardReq tReq);

}
