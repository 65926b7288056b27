/*
 * Declares thirteen remote calls on the "cloudgameui" servant that read or change a cloud-game
 * user's profile data. Some calls fetch a single user and some fetch in batches; others set values
 * or report changes. Every method takes exactly one request object, sent under the key "tReq", and
 * returns an NSCall typed to its response class. The @WupRsp annotation names that class and says
 * its value is read from the key "tRsp". The interface holds no state and enforces no call order,
 * so any sequence, such as fetching a value before setting it, is up to the caller.
 */
package com.dallevex.fig.userinfo.protocol;

import com.duowan.HUYA.FreezeCloudGameUserProfileReq;
import com.duowan.HUYA.FreezeCloudGameUserProfileRsp;
import com.duowan.HUYA.GetCloudGameCommPopupWindowReq;
import com.duowan.HUYA.GetCloudGameCommPopupWindowRsp;
import com.duowan.HUYA.GetCloudGameUserBackgroundPictureReq;
import com.duowan.HUYA.GetCloudGameUserBackgroundPictureRsp;
import com.duowan.HUYA.GetCloudGameUserModifyNickHistoryReq;
import com.duowan.HUYA.GetCloudGameUserModifyNickHistoryRsp;
import com.duowan.HUYA.GetCloudGameUserProfileBatchReq;
import com.duowan.HUYA.GetCloudGameUserProfileBatchRsp;
import com.duowan.HUYA.GetCloudGameUserProfileReq;
import com.duowan.HUYA.GetCloudGameUserProfileRsp;
import com.duowan.HUYA.GetCloudGameVipUserInfoReq;
import com.duowan.HUYA.GetCloudGameVipUserInfoRsp;
import com.duowan.HUYA.GetUserPlayTimeRankReq;
import com.duowan.HUYA.GetUserPlayTimeRankRsp;
import com.duowan.HUYA.ModifyCloudGameUserNickReq;
import com.duowan.HUYA.ModifyCloudGameUserNickRsp;
import com.duowan.HUYA.NotifyCloudGameUserExpChangeReq;
import com.duowan.HUYA.NotifyCloudGameUserExpChangeRsp;
import com.duowan.HUYA.SetCloudGameUserAvatarReq;
import com.duowan.HUYA.SetCloudGameUserAvatarRsp;
import com.duowan.HUYA.SetCloudGameUserBackgroundPictureReq;
import com.duowan.HUYA.SetCloudGameUserBackgroundPictureRsp;
import com.duowan.HUYA.SetCloudGameUserProfileReq;
import com.duowan.HUYA.SetCloudGameUserProfileRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGameUserProfileUI {

    /**
     * 查询用户背景图片数据
     */
    @WupRsp(classes = GetCloudGameUserBackgroundPictureRsp.class, keys = "tRsp")
    NSCall<GetCloudGameUserBackgroundPictureRsp> getCloudGameUserBackgroundPicture(@WupReq("tReq") GetCloudGameUserBackgroundPictureReq tReq);


    /**
     * 设置用户背景图片数据
     */
    @WupRsp(classes = SetCloudGameUserBackgroundPictureRsp.class, keys = "tRsp")
    NSCall<SetCloudGameUserBackgroundPictureRsp> setCloudGameUserBackgroundPicture(@WupReq("tReq") SetCloudGameUserBackgroundPictureReq tReq);


    /**
     * 查询云游戏用户修改昵称历史
     */
    @WupRsp(classes = GetCloudGameUserModifyNickHistoryRsp.class, keys = "tRsp")
    NSCall<GetCloudGameUserModifyNickHistoryRsp> getCloudGameUserModifyNickHistory(@WupReq("tReq") GetCloudGameUserModifyNickHistoryReq tReq);


    /**
     * 修改云游戏用户昵称
     */
    @WupRsp(classes = ModifyCloudGameUserNickRsp.class, keys = "tRsp")
    NSCall<ModifyCloudGameUserNickRsp> modifyCloudGameUserNick(@WupReq("tReq") ModifyCloudGameUserNickReq tReq);


    /**
     * 查询用户游玩时长排名
     */
    @WupRsp(classes = GetUserPlayTimeRankRsp.class, keys = "tRsp")
    NSCall<GetUserPlayTimeRankRsp> getUserPlayTimeRank(@WupReq("tReq") GetUserPlayTimeRankReq tReq);


    /**
     * 云游戏用户查询是否vip用户
     */
    @WupRsp(classes = GetCloudGameVipUserInfoRsp.class, keys = "tRsp")
    NSCall<GetCloudGameVipUserInfoRsp> getCloudGameVipUserInfo(@WupReq("tReq") GetCloudGameVipUserInfoReq tReq);


    /**
     * 冻结云游戏用户信息
     */
    @WupRsp(classes = FreezeCloudGameUserProfileRsp.class, keys = "tRsp")
    NSCall<FreezeCloudGameUserProfileRsp> freezeCloudGameUserProfile(@WupReq("tReq") FreezeCloudGameUserProfileReq tReq);


    /**
     * 获取用户资料
     */
    @WupRsp(classes = GetCloudGameUserProfileRsp.class, keys = "tRsp")
    NSCall<GetCloudGameUserProfileRsp> getCloudGameUserProfile(@WupReq("tReq") GetCloudGameUserProfileReq tReq);


    /**
     * 云游戏获取通用弹窗
     */
    @WupRsp(classes = GetCloudGameCommPopupWindowRsp.class, keys = "tRsp")
    NSCall<GetCloudGameCommPopupWindowRsp> getCloudGameCommPopupWindow(@WupReq("tReq") GetCloudGameCommPopupWindowReq tReq);


    /**
     * 上报用户体验变化
     */
    @WupRsp(classes = NotifyCloudGameUserExpChangeRsp.class, keys = "tRsp")
    NSCall<NotifyCloudGameUserExpChangeRsp> notifyCloudGameUserExpChange(@WupReq("tReq") NotifyCloudGameUserExpChangeReq tReq);


    /**
     * 设置用户头像
     */
    @WupRsp(classes = SetCloudGameUserAvatarRsp.class, keys = "tRsp")
    NSCall<SetCloudGameUserAvatarRsp> setCloudGameUserAvatar(@WupReq("tReq") SetCloudGameUserAvatarReq tReq);


    /**
     * 批量获取用户资料
     */
    @WupRsp(classes = GetCloudGameUserProfileBatchRsp.class, keys = "tRsp")
    NSCall<GetCloudGameUserProfileBatchRsp> getCloudGameUserProfileBatch(@WupReq("tReq") GetCloudGameUserProfileBatchReq tReq);


    /**
     * 设置用户个人资料
     */
    @WupRsp(classes = SetCloudGameUserProfileRsp.class, keys = "tRsp")
    NSCall<SetCloudGameUserProfileRsp> setCloudGameUserProfile(@WupReq("tReq") SetCloudGameUserProfileReq tReq);

}
