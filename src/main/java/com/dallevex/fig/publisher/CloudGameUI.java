/*
 * Declares the cloudgameui servant calls used when publishing: uploading a file, posting a cloud
 * game moment and posting a comment on one. As in the pay-order interface with the same servant
 * name, each method wraps its request under tReq, decodes tRsp into the listed response class and
 * returns an NSCall for the caller to run.
 */
package com.dallevex.fig.publisher;

import com.duowan.HUYA.PostCGMomentCommentReq;
import com.duowan.HUYA.PostCGMomentCommentRsp;
import com.duowan.HUYA.PostCloudGameMomentReq;
import com.duowan.HUYA.PostCloudGameMomentRsp;
import com.duowan.HUYA.UploadCGFileReq;
import com.duowan.HUYA.UploadCGFileRsp;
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
     * 上传文件接口
     */
    @WupRsp(keys = { "tRsp" }, classes = { UploadCGFileRsp.class })
    public abstract NSCall<UploadCGFileRsp> uploadCGFile(@WupReq("tReq") UploadCGFileReq req);

    @WupRsp(keys = { "tRsp" }, classes = { PostCloudGameMomentRsp.class })
    public abstract NSCall<PostCloudGameMomentRsp> postCloudGameMoment(@WupReq("tReq") PostCloudGameMomentReq req);

    @WupRsp(keys = { "tRsp" }, classes = { PostCGMomentCommentRsp.class })
    public abstract NSCall<PostCGMomentCommentRsp> postCGMomentComment(@WupReq("tReq") PostCGMomentCommentReq req);

}
