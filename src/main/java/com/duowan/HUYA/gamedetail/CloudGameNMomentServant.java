/*
 * Declares seven remote calls on the cloudgameui servant, the same servant name that the moment
 * list call uses. They cover favouring and removing moments and comments, pinning moments, and
 * reporting moments and comments. Each call sends its request struct under key tReq and returns an
 * NSCall. The tRsp entry of the reply is decoded into the paired response class. For example,
 * topCGMoment sends a CGTopMomentReq and decodes a CGTopMomentRsp, whose code and message come
 * back in tags 0 and 1.
 */
package com.duowan.HUYA.gamedetail;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant(value = "cloudgameui")
public interface CloudGameNMomentServant {

    /**
     * 点赞
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGFavorMomentRsp.class})
    NSCall<CGFavorMomentRsp> favorCGMoment(@WupReq(value = "tReq") CGFavorMomentReq req);

    /**
     * 删除帖子
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGRemoveMomentRsp.class})
    NSCall<CGRemoveMomentRsp> removeCGMoment(@WupReq(value = "tReq") CGRemoveMomentReq req);
    
    /**
     * 帖子评论点赞
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGFavorCommentRsp.class})
    NSCall<CGFavorCommentRsp> favorCGComment(@WupReq(value = "tReq") CGFavorCommentReq req);

    /**
     * 删除帖子评论
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGRemoveCommentRsp.class})
    NSCall<CGRemoveCommentRsp> removeCGComment(@WupReq(value = "tReq") CGRemoveCommentReq req);

    /**
     * 帖子置顶
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGTopMomentRsp.class})
    NSCall<CGTopMomentRsp> topCGMoment(@WupReq(value = "tReq") CGTopMomentReq req);

    /**
     * 帖子举报
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGReportMomentRsp.class})
    NSCall<CGReportMomentRsp> reportCGMoment(@WupReq(value = "tReq") CGReportMomentReq req);

    /**
     * 举报云游戏评论
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGReportCommentRsp.class})
    NSCall<CGReportCommentRsp> reportCGComment(@WupReq(value = "tReq") CGReportCommentReq req);
}
