/*
 * Declares remote calls, one per method, each taking a single request object and returning an
 * NSCall typed to its response. The NSApi annotation ties the interface to WupProtocol and the
 * WupServant annotation names the one servant every method is addressed to. There are no method
 * bodies here, so the calls run through whatever implementation that protocol provides for the
 * interface. Every method passes its request under the key tReq and names its response class under
 * the key tRsp, and that class always matches the NSCall type argument. The calls cover a detail
 * page and its comments, moments and their comments, authorization, privileges, admin operations
 * and favoriting.
 */
package com.dallevex.fig.gamedetail.module;

import com.duowan.HUYA.AddCloudGameCommentReq;
import com.duowan.HUYA.AddCloudGameCommentRsp;
import com.duowan.HUYA.AddLikeCloudGameCommentReq;
import com.duowan.HUYA.AddLikeCloudGameCommentRsp;
import com.duowan.HUYA.AdminOperateToCGMomentReq;
import com.duowan.HUYA.AdminOperateToCGMomentRsp;
import com.duowan.HUYA.AdminOperateToCGMomentUserReq;
import com.duowan.HUYA.AdminOperateToCGMomentUserRsp;
import com.duowan.HUYA.DelCGMomentCommentReq;
import com.duowan.HUYA.DelCGMomentCommentRsp;
import com.duowan.HUYA.DelCloudGameCommentReq;
import com.duowan.HUYA.DelCloudGameCommentRsp;
import com.duowan.HUYA.DelCloudGameMomentReq;
import com.duowan.HUYA.DelCloudGameMomentRsp;
import com.duowan.HUYA.DelLikeCloudGameCommentReq;
import com.duowan.HUYA.DelLikeCloudGameCommentRsp;
import com.duowan.HUYA.EditCloudGameCommentReq;
import com.duowan.HUYA.EditCloudGameCommentRsp;
import com.duowan.HUYA.GetCGGameTopicMomentListReq;
import com.duowan.HUYA.GetCGGameTopicMomentListRsp;
import com.duowan.HUYA.GetCGMomentAdminOperateInfoReq;
import com.duowan.HUYA.GetCGMomentAdminOperateInfoRsp;
import com.duowan.HUYA.GetCGMomentCommentListItemReq;
import com.duowan.HUYA.GetCGMomentCommentListItemRsp;
import com.duowan.HUYA.GetCGMomentCommentListReq;
import com.duowan.HUYA.GetCGMomentCommentListRsp;
import com.duowan.HUYA.GetCloudGameCommentListReq;
import com.duowan.HUYA.GetCloudGameCommentListRsp;
import com.duowan.HUYA.GetCloudGameDetailPageReq;
import com.duowan.HUYA.GetCloudGameDetailPageRsp;
import com.duowan.HUYA.GetCloudGameMomentDetailPageReq;
import com.duowan.HUYA.GetCloudGameMomentDetailPageRsp;
import com.duowan.HUYA.OperateCGMomentCommentReq;
import com.duowan.HUYA.OperateCGMomentCommentRsp;
import com.duowan.HUYA.OperateCloudGameMomentReq;
import com.duowan.HUYA.OperateCloudGameMomentRsp;
import com.duowan.HUYA.PostCGMomentAuthReq;
import com.duowan.HUYA.PostCGMomentAuthRsp;
import com.duowan.HUYA.PostCGMomentCommentReq;
import com.duowan.HUYA.PostCGMomentCommentRsp;
import com.duowan.HUYA.PostCloudGameMomentReq;
import com.duowan.HUYA.PostCloudGameMomentRsp;
import com.duowan.HUYA.gamedetail.CGFavorMomentReq;
import com.duowan.HUYA.gamedetail.CGFavorMomentRsp;
import com.duowan.HUYA.gamedetail.CGMomUserPrivilegeReq;
import com.duowan.HUYA.gamedetail.CGMomUserPrivilegeRsp;
import com.duowan.HUYA.gamedetail.GetCGMomentAuthReq;
import com.duowan.HUYA.gamedetail.GetCGMomentAuthRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGameUI {

    /**
     * The class listed in WupRsp is the type expected under tRsp and must stay the same as the
     * NSCall type argument, or the declared and returned types would disagree.
     */
    @WupRsp(classes = GetCloudGameDetailPageRsp.class, keys = "tRsp")
    NSCall<GetCloudGameDetailPageRsp> getCloudGameDetailPage(@WupReq("tReq") GetCloudGameDetailPageReq request);

    @WupRsp(classes = GetCloudGameCommentListRsp.class, keys = "tRsp")
    NSCall<GetCloudGameCommentListRsp> getCloudGameCommentList(@WupReq("tReq") GetCloudGameCommentListReq request);

    /**
     * Adding and deleting a comment are separate calls with separate request types, and each
     * returns its own response type.
     */
    @WupRsp(classes = AddCloudGameCommentRsp.class, keys = "tRsp")
    NSCall<AddCloudGameCommentRsp> addCloudGameComment(@WupReq("tReq") AddCloudGameCommentReq request);

    @WupRsp(classes = DelCloudGameCommentRsp.class, keys = "tRsp")
    NSCall<DelCloudGameCommentRsp> delCloudGameComment(@WupReq("tReq") DelCloudGameCommentReq request);

    /**
     * Likes are added and removed through two separate calls rather than one toggle with a flag.
     */
    @WupRsp(classes = AddLikeCloudGameCommentRsp.class, keys = "tRsp")
    NSCall<AddLikeCloudGameCommentRsp> addLikeCloudGameComment(@WupReq("tReq") AddLikeCloudGameCommentReq request);

    @WupRsp(classes = DelLikeCloudGameCommentRsp.class, keys = "tRsp")
    NSCall<DelLikeCloudGameCommentRsp> delLikeCloudGameComment(@WupReq("tReq") DelLikeCloudGameCommentReq request);

    @WupRsp(classes = EditCloudGameCommentRsp.class, keys = "tRsp")
    NSCall<EditCloudGameCommentRsp> editCloudGameComment(@WupReq("tReq") EditCloudGameCommentReq request);

    /**
     * The method name differs from its request and response type names, and these types come from
     * the gamedetail subpackage, unlike most types in this interface.
     */
    @WupRsp(classes = GetCGMomentAuthRsp.class, keys = "tRsp")
    NSCall<GetCGMomentAuthRsp> getCGPostMomentAuth(@WupReq("tReq") GetCGMomentAuthReq request);

    /**
     * Pairs with getCGPostMomentAuth: one reads the authorization state through the gamedetail
     * types, this one posts it through the top-level types.
     */
    @WupRsp(classes = PostCGMomentAuthRsp.class, keys = "tRsp")
    NSCall<PostCGMomentAuthRsp> postCGMomentAuth(@WupReq("tReq") PostCGMomentAuthReq request);

    @WupRsp(classes = PostCloudGameMomentRsp.class, keys = "tRsp")
    NSCall<PostCloudGameMomentRsp> postCloudGameMoment(@WupReq("tReq") PostCloudGameMomentReq request);

    @WupRsp(classes = GetCloudGameMomentDetailPageRsp.class, keys = "tRsp")
    NSCall<GetCloudGameMomentDetailPageRsp> getCloudGameMomentDetailPage(@WupReq("tReq") GetCloudGameMomentDetailPageReq request);

    /**
     * Moment comments use their own request and response types, separate from the detail page
     * comment calls above.
     */
    @WupRsp(classes = PostCGMomentCommentRsp.class, keys = "tRsp")
    NSCall<PostCGMomentCommentRsp> postCGMomentComment(@WupReq("tReq") PostCGMomentCommentReq request);

    @WupRsp(classes = GetCGMomentCommentListRsp.class, keys = "tRsp")
    NSCall<GetCGMomentCommentListRsp> getCGMomentCommentList(@WupReq("tReq") GetCGMomentCommentListReq request);

    @WupRsp(classes = DelCGMomentCommentRsp.class, keys = "tRsp")
    NSCall<DelCGMomentCommentRsp> delCGMomentComment(@WupReq("tReq") DelCGMomentCommentReq request);

    /**
     * Fetches a single comment list item, as opposed to getCGMomentCommentList, which fetches the
     * list.
     */
    @WupRsp(classes = GetCGMomentCommentListItemRsp.class, keys = "tRsp")
    NSCall<GetCGMomentCommentListItemRsp> getCGMomentCommentListItem(@WupReq("tReq") GetCGMomentCommentListItemReq request);

    @WupRsp(classes = OperateCGMomentCommentRsp.class, keys = "tRsp")
    NSCall<OperateCGMomentCommentRsp> operateCGMomentComment(@WupReq("tReq") OperateCGMomentCommentReq request);

    @WupRsp(classes = DelCloudGameMomentRsp.class, keys = "tRsp")
    NSCall<DelCloudGameMomentRsp> delCloudGameMoment(@WupReq("tReq") DelCloudGameMomentReq request);

    @WupRsp(classes = GetCGGameTopicMomentListRsp.class, keys = "tRsp")
    NSCall<GetCGGameTopicMomentListRsp> getCGGameTopicMomentList(@WupReq("tReq") GetCGGameTopicMomentListReq request);

    /**
     * Like getCGPostMomentAuth, this uses request and response types from the gamedetail
     * subpackage.
     */
    @WupRsp(classes = CGMomUserPrivilegeRsp.class, keys = "tRsp")
    NSCall<CGMomUserPrivilegeRsp> getCGMomUserPrivilege(@WupReq("tReq") CGMomUserPrivilegeReq request);

    @WupRsp(classes = OperateCloudGameMomentRsp.class, keys = "tRsp")
    NSCall<OperateCloudGameMomentRsp> operateCloudGameMoment(@WupReq("tReq") OperateCloudGameMomentReq request);

    /**
     * Admin calls are split into reading admin operate info, acting on a moment, and acting on a
     * moment's user, each with its own request type.
     */
    @WupRsp(classes = GetCGMomentAdminOperateInfoRsp.class, keys = "tRsp")
    NSCall<GetCGMomentAdminOperateInfoRsp> getCGMomentAdminOperateInfo(@WupReq("tReq") GetCGMomentAdminOperateInfoReq request);

    @WupRsp(classes = AdminOperateToCGMomentRsp.class, keys = "tRsp")
    NSCall<AdminOperateToCGMomentRsp> adminOperateToCGMoment(@WupReq("tReq") AdminOperateToCGMomentReq request);

    @WupRsp(classes = AdminOperateToCGMomentUserRsp.class, keys = "tRsp")
    NSCall<AdminOperateToCGMomentUserRsp> adminOperateToCGMomentUser(@WupReq("tReq") AdminOperateToCGMomentUserReq request);

    /**
     * The method name reverses the word order of its CGFavorMoment types, which also come from the
     * gamedetail subpackage.
     */
    @WupRsp(classes = CGFavorMomentRsp.class, keys = "tRsp")
    NSCall<CGFavorMomentRsp> favorCGMoment(@WupReq("tReq") CGFavorMomentReq request);
}
