/*
 * Declares the calls for single moments and their comments: liking, fetching, posting, removing
 * and reporting both, plus batch moment fetches and user permission checks. Each method passes its
 * request under key "tReq" and names the response class decoded from key "tRsp". All calls return
 * an NSCall typed to their response.
 */
package com.dallevex.fig.home;

import com.duowan.HUYA.CGCommentContentReq;
import com.duowan.HUYA.CGCommentContentRsp;
import com.duowan.HUYA.CGCommentListReq;
import com.duowan.HUYA.CGCommentListRsp;
import com.duowan.HUYA.CGFavorCommentReq;
import com.duowan.HUYA.CGFavorCommentRsp;
import com.duowan.HUYA.CGFavorMomentReq;
import com.duowan.HUYA.CGFavorMomentRsp;
import com.duowan.HUYA.CGMomUserPrivilegeReq;
import com.duowan.HUYA.CGMomUserPrivilegeRsp;
import com.duowan.HUYA.CGMomentBatchReq;
import com.duowan.HUYA.CGMomentBatchRsp;
import com.duowan.HUYA.CGMomentContentReq;
import com.duowan.HUYA.CGMomentContentRsp;
import com.duowan.HUYA.CGPostCommentReq;
import com.duowan.HUYA.CGPostCommentRsp;
import com.duowan.HUYA.CGPostMomentReq;
import com.duowan.HUYA.CGPostMomentRsp;
import com.duowan.HUYA.CGRemoveCommentReq;
import com.duowan.HUYA.CGRemoveCommentRsp;
import com.duowan.HUYA.CGRemoveMomentReq;
import com.duowan.HUYA.CGRemoveMomentRsp;
import com.duowan.HUYA.CGReplyListReq;
import com.duowan.HUYA.CGReplyListRsp;
import com.duowan.HUYA.CGReportCommentReq;
import com.duowan.HUYA.CGReportCommentRsp;
import com.duowan.HUYA.CGReportMomentReq;
import com.duowan.HUYA.CGReportMomentRsp;
import com.duowan.HUYA.GetCGMomentAuthReq;
import com.duowan.HUYA.GetCGMomentAuthRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Uses the same servant name, "cloudgameui", as the moment-list and share-game interfaces.
 */
@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGameNMomentServant {

    //云游戏动态点赞
    @WupRsp(keys = "tRsp", classes = CGFavorMomentRsp.class)
    NSCall<CGFavorMomentRsp> favorCGMoment(@WupReq("tReq") CGFavorMomentReq req);

    /**
     * Likes a comment; it pairs with favorCGMoment above, which likes a moment.
     */
    @WupRsp(keys = "tRsp", classes = CGFavorCommentRsp.class)
    NSCall<CGFavorCommentRsp> favorCGComment(@WupReq("tReq") CGFavorCommentReq req);

    /**
     * Fetches the content of a single comment, as opposed to the comment list below.
     */
    @WupRsp(keys = "tRsp", classes = CGCommentContentRsp.class)
    NSCall<CGCommentContentRsp> getCGCommentContent(@WupReq("tReq") CGCommentContentReq req);

    //获取动态内容对应的评论列表
    @WupRsp(keys = "tRsp", classes = CGCommentListRsp.class)
    NSCall<CGCommentListRsp> getCGCommentList(@WupReq("tReq") CGCommentListReq req);

    //获取动态中用户的权限
    @WupRsp(keys = "tRsp", classes = CGMomUserPrivilegeRsp.class)
    NSCall<CGMomUserPrivilegeRsp> getCGMomUserPrivilege(@WupReq("tReq") CGMomUserPrivilegeReq req);

    //批量获取多条动态
    @WupRsp(keys = "tRsp", classes = CGMomentBatchRsp.class)
    NSCall<CGMomentBatchRsp> getCGMomentBatch(@WupReq("tReq") CGMomentBatchReq req);

    //获取动态的内容
    @WupRsp(keys = "tRsp", classes = CGMomentContentRsp.class)
    NSCall<CGMomentContentRsp> getCGMomentContent(@WupReq("tReq") CGMomentContentReq req);

    /**
     * The method name says post-moment auth, while its request and response types are
     * GetCGMomentAuthReq and GetCGMomentAuthRsp.
     */
    @WupRsp(keys = "tRsp", classes = GetCGMomentAuthRsp.class)
    NSCall<GetCGMomentAuthRsp> getCGPostMomentAuth(@WupReq("tReq") GetCGMomentAuthReq req);

    //获取评论的回复列表
    @WupRsp(keys = "tRsp", classes = CGReplyListRsp.class)
    NSCall<CGReplyListRsp> getCGReplyList(@WupReq("tReq") CGReplyListReq req);

    //在已有的动态评论中继续增加评论或者回复
    @WupRsp(keys = "tRsp", classes = CGPostCommentRsp.class)
    NSCall<CGPostCommentRsp> postCGComment(@WupReq("tReq") CGPostCommentReq req);

    //发表动态
    @WupRsp(keys = "tRsp", classes = CGPostMomentRsp.class)
    NSCall<CGPostMomentRsp> postCGMoment(@WupReq("tReq") CGPostMomentReq req);

    /**
     * Removes a comment; it pairs with removeCGMoment below.
     */
    @WupRsp(keys = "tRsp", classes = CGRemoveCommentRsp.class)
    NSCall<CGRemoveCommentRsp> removeCGComment(@WupReq("tReq") CGRemoveCommentReq req);

    //删除动态
    @WupRsp(keys = "tRsp", classes = CGRemoveMomentRsp.class)
    NSCall<CGRemoveMomentRsp> removeCGMoment(@WupReq("tReq") CGRemoveMomentReq req);

    //举报评论
    @WupRsp(keys = "tRsp", classes = CGReportCommentRsp.class)
    NSCall<CGReportCommentRsp> reportCGComment(@WupReq("tReq") CGReportCommentReq req);

    //举报动态
    @WupRsp(keys = "tRsp", classes = CGReportMomentRsp.class)
    NSCall<CGReportMomentRsp> reportCGMoment(@WupReq("tReq") CGReportMomentReq req);
}
