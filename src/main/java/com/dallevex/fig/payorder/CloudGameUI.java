/*
 * Declares the pay-order calls of the cloudgameui servant for the NS network layer. They create or
 * fetch cloud game orders and read first-charge gift status, order-panel gift data, order
 * privilege info and user privilege info. Each method takes one request object and returns an
 * NSCall, which the caller runs to get the typed response. The publisher package's CloudGameUI
 * uses the same servant name but declares other methods.
 */
package com.dallevex.fig.payorder;

import com.duowan.HUYA.CreateCloudGamePayOrderReq;
import com.duowan.HUYA.CreateCloudGamePayOrderRsp;
import com.duowan.HUYA.GetCloudGameFirstChargeGiftInfoReq;
import com.duowan.HUYA.GetCloudGameFirstChargeGiftInfoRsp;
import com.duowan.HUYA.GetCloudGamePayCreateOrderPannelReq;
import com.duowan.HUYA.GetCloudGamePayCreateOrderPannelRsp;
import com.duowan.HUYA.GetUserCloudGamePayOrderInfoReq;
import com.duowan.HUYA.GetUserCloudGamePayOrderInfoRsp;
import com.duowan.HUYA.GetUserCloudGamePayPrivilegeReq;
import com.duowan.HUYA.GetUserCloudGamePayPrivilegeRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public abstract interface CloudGameUI {

    /**
     * 创建和拉取云游戏订单
     */
    @WupRsp(keys = {"tRsp"}, classes = {CreateCloudGamePayOrderRsp.class})
    public abstract NSCall<CreateCloudGamePayOrderRsp> createCloudGamePayOrder(
            @WupReq("tReq") CreateCloudGamePayOrderReq req);

    /**
     * 获取首充礼包状态
     * */
    @WupRsp(keys = { "tRsp" }, classes = { GetCloudGameFirstChargeGiftInfoRsp.class })
    public abstract NSCall<GetCloudGameFirstChargeGiftInfoRsp> getFirstChargeGiftInfo(
            @WupReq("tReq") GetCloudGameFirstChargeGiftInfoReq req);

    /**
     * 获取首充& 实时礼包数据
     * */
    @WupRsp(keys = { "tRsp" }, classes = { GetCloudGamePayCreateOrderPannelRsp.class })
    public abstract NSCall<GetCloudGamePayCreateOrderPannelRsp> getCloudGamePayCreateOrderPannel(
            @WupReq("tReq") GetCloudGamePayCreateOrderPannelReq req);

    /**
     * 获取提货赠送特权信息数据
     */
    @WupRsp(keys = { "tRsp" }, classes = { GetUserCloudGamePayOrderInfoRsp.class })
    public abstract NSCall<GetUserCloudGamePayOrderInfoRsp> getUserCloudGamePayOrderInfo(
            @WupReq("tReq") GetUserCloudGamePayOrderInfoReq req);

    /**
     * 获取云游戏特权信息数据
     */
    @WupRsp(keys = { "tRsp" }, classes = { GetUserCloudGamePayPrivilegeRsp.class })
    public abstract NSCall<GetUserCloudGamePayPrivilegeRsp> getUserCloudGamePayPrivilege(
            @WupReq("tReq") GetUserCloudGamePayPrivilegeReq req);

}
