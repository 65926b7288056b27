/*
 * Maps each remote call of servant moment to a nested subclass that supplies the function name and
 * a fresh, empty reply struct from getRspProxy. Every subclass goes through the protected
 * no-argument constructor, which hands the base class a null request. Only
 * getUserSubscribersMomentList and getMomentContent change caching or merging. Those two read
 * their request back through getRequest and cast it, so each must carry its matching request type
 * by the time the cache methods run.
 */
package com.duowan.biz.wup.momentui;

import com.duowan.HUYA.CheckMomentConfigRightRsp;
import com.duowan.HUYA.CommentContentRsp;
import com.duowan.HUYA.CommentListRsp;
import com.duowan.HUYA.FavorCommentRsp;
import com.duowan.HUYA.FavorListRsp;
import com.duowan.HUYA.FavorMomentRsp;
import com.duowan.HUYA.GetLuckyDrawDetailRsp;
import com.duowan.HUYA.GetMomentListByFilterRsp;
import com.duowan.HUYA.GetMomentListByKeywordIdRsp;
import com.duowan.HUYA.GetMomentListByUidReq;
import com.duowan.HUYA.GetMomentListByUidRsp;
import com.duowan.HUYA.GetPresenterMomentFeedRsp;
import com.duowan.HUYA.GetPublishedKeywordRsp;
import com.duowan.HUYA.GetReportReasonRsp;
import com.duowan.HUYA.GetUserLastNHoursMomentRsp;
import com.duowan.HUYA.HotCommentListRsp;
import com.duowan.HUYA.MomentActivityListRsp;
import com.duowan.HUYA.MomentContentReq;
import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.PostCommentRsp;
import com.duowan.HUYA.PostMomentRsp;
import com.duowan.HUYA.RemoveCommentRsp;
import com.duowan.HUYA.RemoveMomentRsp;
import com.duowan.HUYA.ReportCommentRsp;
import com.duowan.HUYA.ReportMomentRsp;
import com.duowan.HUYA.SetCommentTopOperaionRsp;
import com.duowan.HUYA.ShareMomentRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Subclasses extend this with raw typing, so getRspProxy is declared as returning JceStruct. Each
 * subclass adds a typed factory method that getRspProxy delegates to.
 */
public abstract class MomentUiWupFunction<Req extends JceStruct,Rsp extends JceStruct>  extends KiwiWupFunction<Req,Rsp> implements WupConstants.MomentUi
{

    @Override
    public String getServantName()
    {
        return "moment";
    }

    /**
     * None of the subclasses passes a request, so every call starts with a null request in the
     * base class.
     */
    protected MomentUiWupFunction()
    {
        super(null);
    }


    /**
     * Sends getUserLastNHoursMoment and decodes the reply into GetUserLastNHoursMomentRsp; caching
     * and merging stay at base defaults.
     */
    public static class getUserLastNHoursMoment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newUserLastNHoursMomentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getUserLastNHoursMoment";
        }

        public getUserLastNHoursMoment()
        {
        }

        public GetUserLastNHoursMomentRsp newUserLastNHoursMomentRsp()
        {
            return new GetUserLastNHoursMomentRsp();
        }
    }

    /**
     * The class name and the remote function differ: this class sends setCommentTopOperaion. Keep
     * that string as written, since the reply type SetCommentTopOperaionRsp follows the same
     * spelling.
     */
    public static class setCommentTop extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newSetCommentTopRsp();
        }

        @Override
        public String getFuncName()
        {
            return "setCommentTopOperaion";
        }

        public setCommentTop()
        {
        }

        public SetCommentTopOperaionRsp newSetCommentTopRsp()
        {
            return new SetCommentTopOperaionRsp();
        }
    }

    /**
     * Sends checkMomentConfigRight, with the reply arriving in CheckMomentConfigRightRsp.
     */
    public static class CheckMomentConfigRight extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newCheckMomentConfigRightRsp();
        }

        @Override
        public String getFuncName()
        {
            return "checkMomentConfigRight";
        }

        public CheckMomentConfigRight()
        {
        }

        public CheckMomentConfigRightRsp newCheckMomentConfigRightRsp()
        {
            return new CheckMomentConfigRightRsp();
        }
    }


    /**
     * Sends getPublishedKeyword with base-class defaults for caching and merging.
     */
    public static class getPublishedKeyword extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newPublishedKeywordRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getPublishedKeyword";
        }

        public getPublishedKeyword()
        {
        }

        public GetPublishedKeywordRsp newPublishedKeywordRsp()
        {
            return new GetPublishedKeywordRsp();
        }
    }


    /**
     * Sends postMoment and keeps the base caching behaviour, unlike the two read calls below that
     * opt into the custom cache.
     */
    public static class postMoment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newPostMomentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "postMoment";
        }

        public postMoment()
        {
        }

        public PostMomentRsp newPostMomentRsp()
        {
            return new PostMomentRsp();
        }
    }

    /**
     * Sends getMomentActivityList, with the reply in MomentActivityListRsp.
     */
    public static class getMomentActivityList extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newMomentActivityListRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getMomentActivityList";
        }

        public getMomentActivityList()
        {
        }

        public MomentActivityListRsp newMomentActivityListRsp()
        {
            return new MomentActivityListRsp();
        }
    }

    /**
     * Sends getLuckyDrawDetail, with the reply in GetLuckyDrawDetailRsp.
     */
    public static class getLuckyDrawDetail extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newLuckyDrawDetailRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getLuckyDrawDetail";
        }

        public getLuckyDrawDetail()
        {
        }

        public GetLuckyDrawDetailRsp newLuckyDrawDetailRsp()
        {
            return new GetLuckyDrawDetailRsp();
        }
    }

    /**
     * Sends getMomentListByKeywordId. Unlike getUserSubscribersMomentList, its list pages are
     * never put in the custom cache.
     */
    public static class getMomentListByKeywordId extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newMomentListByKeywordIdRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getMomentListByKeywordId";
        }

        public getMomentListByKeywordId()
        {
        }

        public GetMomentListByKeywordIdRsp newMomentListByKeywordIdRsp()
        {
            return new GetMomentListByKeywordIdRsp();
        }
    }

    /**
     * Sends reportMoment. The reasons offered to the user come from the separate getReportReason
     * call.
     */
    public static class reportMoment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newReportMomentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "reportMoment";
        }

        public reportMoment()
        {
        }

        public ReportMomentRsp newReportMomentRsp()
        {
            return new ReportMomentRsp();
        }
    }

    /**
     * Sends getReportReason, with the reply in GetReportReasonRsp.
     */
    public static class getReportReason extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newReportReasonRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getReportReason";
        }

        public getReportReason()
        {
        }

        public GetReportReasonRsp newReportReasonRsp()
        {
            return new GetReportReasonRsp();
        }
    }


    /**
     * Sends reportComment, the comment counterpart of reportMoment.
     */
    public static class reportComment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newReportCommentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "reportComment";
        }

        public reportComment()
        {
        }

        public ReportCommentRsp newReportCommentRsp()
        {
            return new ReportCommentRsp();
        }
    }

	/**
	 * Sends removeMoment, with the reply in RemoveMomentRsp.
	 */
	public static class removeMoment extends MomentUiWupFunction{

		@Override
		public JceStruct getRspProxy()
		{
			return newRemoveMomentRsp();
		}

		@Override
		public String getFuncName()
		{
			return "removeMoment";
		}

		public removeMoment()
		{
		}

		public RemoveMomentRsp newRemoveMomentRsp()
		{
			return new RemoveMomentRsp();
		}
	}

    /**
     * Sends shareMoment, with the reply in ShareMomentRsp.
     */
    public static class shareMoment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newShareMomentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "shareMoment";
        }

        public shareMoment()
        {
        }

        public ShareMomentRsp newShareMomentRsp()
        {
            return new ShareMomentRsp();
        }
    }

    /**
     * Sends getCommentContent. Unlike getMomentContent, it does not cache its reply.
     */
    public static class getCommentContent extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newCommentContentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getCommentContent";
        }

        public getCommentContent()
        {
        }

        public CommentContentRsp newCommentContentRsp()
        {
            return new CommentContentRsp();
        }
    }

    /**
     * Sends removeComment, with the reply in RemoveCommentRsp.
     */
    public static class removeComment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newRemoveCommentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "removeComment";
        }

        public removeComment()
        {
        }

        public RemoveCommentRsp newRemoveCommentRsp()
        {
            return new RemoveCommentRsp();
        }
    }
    
    /**
     * Sends getPresenterMomentFeed, with the reply in GetPresenterMomentFeedRsp.
     */
    public static class getPresenterMomentFeed extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newPresenterMomentFeedRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getPresenterMomentFeed";
        }

        public getPresenterMomentFeed()
        {
        }

        public GetPresenterMomentFeedRsp newPresenterMomentFeedRsp()
        {
            return new GetPresenterMomentFeedRsp();
        }
    }

    /**
     * Shares the reply type GetMomentListByUidRsp with getMomentListByUid but sends
     * getUserSubscribersMomentList. It also turns on request merging and keeps a per-user cache of
     * the first page.
     */
    public static class getUserSubscribersMomentList extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newMomentListByUidRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getUserSubscribersMomentList";
        }

        public getUserSubscribersMomentList()
        {
        }

        @Override
        public boolean mergeRequest()
        {
            return true;
        }

        /**
         * The request must be a GetMomentListByUidReq, or this cast throws ClassCastException. A
         * lastId of 0 uses the custom cache, while any later page, for example lastId 987,
         * bypasses it.
         */
        @Override
        public boolean shouldUseCustomCache()
        {
            // only the first page is cached
            return ((GetMomentListByUidReq)this.getRequest()).getLastId() == 0;
        }

        @Override
        public String getCacheKey()
        {
            // Appending the uid keeps users apart: base key K with uid 42 gives K42. Nothing else
            // from the request is added, so every cached request for one uid shares a single
            // entry.
            return super.getCacheKey() + ((GetMomentListByUidReq)this.getRequest()).getUid();
        }

        public GetMomentListByUidRsp newMomentListByUidRsp()
        {
            return new GetMomentListByUidRsp();
        }
    }
    

    /**
     * Sends getMomentListByFilter, with the reply in GetMomentListByFilterRsp; there is no caching
     * override.
     */
    public static class GetMomentListByFilter extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newMomentListByFilterRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getMomentListByFilter";
        }

        public GetMomentListByFilter()
        {
        }

        public GetMomentListByFilterRsp newMomentListByFilterRsp()
        {
            return new GetMomentListByFilterRsp();
        }
    }

    /**
     * Sends getMomentListByUid with base defaults. Its reply type matches
     * getUserSubscribersMomentList, but it has no custom cache or merging.
     */
    public static class getMomentListByUid extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newMomentListByUidRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getMomentListByUid";
        }

        public getMomentListByUid()
        {
        }

        public GetMomentListByUidRsp newMomentListByUidRsp()
        {
            return new GetMomentListByUidRsp();
        }
    }

    /**
     * Caches every reply in the custom cache under a key that names both the video and the moment.
     */
    public static class getMomentContent extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newMomentContentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getMomentContent";
        }

        public getMomentContent()
        {
        }

        public MomentContentRsp newMomentContentRsp()
        {
            return new MomentContentRsp();
        }

        @Override
        public boolean shouldUseCustomCache()
        {
            return true;
        }

        /**
         * Returns 600000 ms, from 10 * 60 * 1000.
         */
        @Override
        public long getCacheExpireTimeMillis()
        {
            /* 缓存十分钟 */
            return 10 * 60 * 1000;
        }

        @Override
        public String getCacheKey()
        {
            // The request must be a MomentContentReq. The dash keeps the ids from running
            // together: video 12 with moment 3 gives K12-3, which stays distinct from video 1 with
            // moment 23, giving K1-23.
            return super.getCacheKey() + ((MomentContentReq)this.getRequest()).getLVideoId() + "-" + ((MomentContentReq) this.getRequest()).getLMomId();
        }
    }

    /**
     * Sends getFavorList, with the reply in FavorListRsp.
     */
    public static class getFavorList extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newFavorListRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getFavorList";
        }

        public getFavorList()
        {
        }

        public FavorListRsp newFavorListRsp()
        {
            return new FavorListRsp();
        }
    }

    /**
     * Sends favorComment, the comment counterpart of favorMoment.
     */
    public static class favorComment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newFavorCommentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "favorComment";
        }

        public favorComment()
        {
        }

        public FavorCommentRsp newFavorCommentRsp()
        {
            return new FavorCommentRsp();
        }
    }

    /**
     * Sends favorMoment, with the reply in FavorMomentRsp.
     */
    public static class favorMoment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newFavorMomentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "favorMoment";
        }

        public favorMoment()
        {
        }

        public FavorMomentRsp newFavorMomentRsp()
        {
            return new FavorMomentRsp();
        }
    }

    /**
     * Sends postComment, with the reply in PostCommentRsp; it is not cached.
     */
    public static class postComment extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newPostCommentRsp();
        }

        @Override
        public String getFuncName()
        {
            return "postComment";
        }

        public postComment()
        {
        }

        public PostCommentRsp newPostCommentRsp()
        {
            return new PostCommentRsp();
        }
    }

    /**
     * The class name and the remote function differ: this class sends getMomentHotCommentList.
     */
    public static class getHotCommentList extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newHotCommentListRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getMomentHotCommentList";
        }

        public getHotCommentList()
        {
        }

        public HotCommentListRsp newHotCommentListRsp()
        {
            return new HotCommentListRsp();
        }
    }

    /**
     * Sends getCommentList, with caching and merging left at base-class defaults.
     */
    public static class getCommentList extends MomentUiWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newCommentListRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getCommentList";
        }

        public getCommentList()
        {
        }

        public CommentListRsp newCommentListRsp()
        {
            return new CommentListRsp();
        }
    }
}
