/*
 * Defines one request class per remote function of the "huyauserui" servant, each pairing a
 * function name with an empty response struct to be filled in. The abstract base fixes the servant
 * name and passes the request struct up to KiwiWupFunction. Each nested class supplies getFuncName
 * and getRspProxy, and getRspProxy usually delegates to a public factory method. Most calls pass
 * no request through protected constructors. A few public constructors build or take a request and
 * stamp it with WupHelper.getUserId() when the object is created. Calls typed with a bare
 * JceStruct response return null from getRspProxy.
 */
package com.duowan.biz.wup.huyauserui;

import com.duowan.HUYA.AddSubscribeBatchRsp;
import com.duowan.HUYA.AuditUserNickReq;
import com.duowan.HUYA.AuditUserNickRsp;
import com.duowan.HUYA.AwardTaskPrizeResp;
import com.duowan.HUYA.GetHomePagePrivacyReq;
import com.duowan.HUYA.GetHomePagePrivacyRsp;
import com.duowan.HUYA.GetNewFansListRsp;
import com.duowan.HUYA.GetRelationRsp;
import com.duowan.HUYA.GetUserCardReq;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetUserHDAvatarRsp;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.GetUserSubscriedLivePidsRsp;
import com.duowan.HUYA.IsFinishDailyWatchTaskResp;
import com.duowan.HUYA.MarkDelBatchReq;
import com.duowan.HUYA.MarkDelReq;
import com.duowan.HUYA.MarkReadBatchReq;
import com.duowan.HUYA.MarkReadReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.ModifyUserNickReq;
import com.duowan.HUYA.ModifyUserNickRsp;
import com.duowan.HUYA.MsgCenterReportRsp;
import com.duowan.HUYA.MsgCenterSettingRsp;
import com.duowan.HUYA.MsgHistoryRsp;
import com.duowan.HUYA.MsgNotifySettingRsp;
import com.duowan.HUYA.MsgSendRsp;
import com.duowan.HUYA.PersonPrivacy;
import com.duowan.HUYA.PersonalPageDataReq;
import com.duowan.HUYA.PersonalPageDataRsp;
import com.duowan.HUYA.PresenterActivityRsp;
import com.duowan.HUYA.RelationListExRsp;
import com.duowan.HUYA.RelationListRsp;
import com.duowan.HUYA.SetHomePagePrivacyReq;
import com.duowan.HUYA.SubScribeListUserRecItemRsp;
import com.duowan.HUYA.SubscribeToUserListRsp;
import com.duowan.HUYA.SubscriberListRsp;
import com.duowan.HUYA.SwitchMsgNotifyReq;
import com.duowan.HUYA.UserNickStatusReq;
import com.duowan.HUYA.UserNickStatusRsp;
import com.duowan.HUYA.UserWeekRankListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * User ui 服务处理
 */
public abstract class KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
    /**
     * 构造方法
     *
     * @param req 请求 [Jce]
     */
    public KiwiUserUiWupFunction(Req req) {
        // The request struct is handed straight to KiwiWupFunction. Request-less calls pass null
        // here, and the others pass a struct that they fill in after this call.
        super(req);
    }

    /**
     * Every nested call inherits this servant name and adds its own function name from
     * getFuncName. Changing this string moves all of them at once.
     */
    @Override
    public String getServantName() {
        return "huyauserui";
    }

    /**
     * 黑名单相关
     */
    public static class getBlackList extends KiwiUserUiWupFunction{

        /**
         * This class extends the raw base type, so Req and Rsp go unchecked. Because the
         * constructor is protected and passes no request, only a subclass or code in this package
         * can create one.
         */
        protected getBlackList() {
            super(null);
        }

        /**
         * A fresh, empty RelationListRsp is returned on each call by delegating to the factory
         * below.
         */
        @Override
        public JceStruct getRspProxy() {
            return newRelationListRsp();
        }

        /**
         * This public factory is what getRspProxy calls. Overriding it in a subclass changes the
         * response struct that the call is given.
         */
        public RelationListRsp newRelationListRsp() {
            return new RelationListRsp();
        }

        @Override
        public String getFuncName() {
            return "getBlackList";
        }
    }

    public static class addBlack extends KiwiUserUiWupFunction{

        protected addBlack() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // addBlack and delBlack both answer with ModRelationRsp but keep separate factory
            // methods, so either one can be overridden without touching the other.
            return newAddBlackModRelationRsp();
        }

        public ModRelationRsp newAddBlackModRelationRsp() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "addBlack";
        }
    }

    public static class delBlack extends KiwiUserUiWupFunction{

        protected delBlack() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newDelBlackModRelationRsp();
        }

        public ModRelationRsp newDelBlackModRelationRsp() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            // This call has the same response type as addBlack; only the function name sent
            // differs.
            return "delBlack";
        }
    }

    public static class getRelationListEx extends KiwiUserUiWupFunction{

        protected getRelationListEx() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // Unlike getBlackList, this call answers with the extended RelationListExRsp.
            return newRelationListExRsp();
        }

        public RelationListExRsp newRelationListExRsp() {
            return new RelationListExRsp();
        }

        @Override
        public String getFuncName() {
            return "getRelationListEx";
        }
    }

    public static class getRelation extends KiwiUserUiWupFunction{

        protected getRelation() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A single GetRelationRsp is used here, not one of the list responses used by the
            // neighbouring calls.
            return newGetRelationRsp();
        }

        public GetRelationRsp newGetRelationRsp() {
            return new GetRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "getRelation";
        }
    }

    public static class getSubscribeToList extends KiwiUserUiWupFunction{

        protected getSubscribeToList() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // The To, From and Both list calls all share RelationListRsp and differ only in the
            // function name. Which list was asked for is therefore known only from getFuncName,
            // not from the response type.
            return newToRelationListRsp();
        }

        public RelationListRsp newToRelationListRsp() {
            return new RelationListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeToList";
        }
    }

    public static class getSubscribeFromList extends KiwiUserUiWupFunction{

        protected getSubscribeFromList() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // This is the same response type as getSubscribeToList, with a distinct factory so
            // each call can be overridden on its own.
            return newFromRelationListRsp();
        }

        public RelationListRsp newFromRelationListRsp() {
            return new RelationListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeFromList";
        }
    }

    public static class getSubscribeBothList extends KiwiUserUiWupFunction{

        protected getSubscribeBothList() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newBothRelationListRsp();
        }

        public RelationListRsp newBothRelationListRsp() {
            return new RelationListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeBothList";
        }
    }

    public static class addSubscribe extends KiwiUserUiWupFunction{

        protected addSubscribe() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // addSubscribe and delSubscribe both answer with ModRelationRsp, the same type that
            // the blacklist and live-push changes use.
            return newAddSubscribeModRelationRsp();
        }

        public ModRelationRsp newAddSubscribeModRelationRsp() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "addSubscribe";
        }
    }

    public static class delSubscribe extends KiwiUserUiWupFunction{

        protected delSubscribe() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newDelSubscribeModRelationRsp();
        }

        public ModRelationRsp newDelSubscribeModRelationRsp() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "delSubscribe";
        }
    }

    public static class OpenLivePush extends KiwiUserUiWupFunction{

        protected OpenLivePush() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // This call is sent under a function name that differs from its class name; see
            // getFuncName below.
            return newOpenModRelationRsp();
        }

        public ModRelationRsp newOpenModRelationRsp() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            // The server function is addBeginLivePush, not the class name. Renaming the class
            // leaves this string unchanged.
            return "addBeginLivePush";
        }
    }

    public static class CloseLivePush extends KiwiUserUiWupFunction{

        protected CloseLivePush() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // The factory name here is the generic newModRelationRsp, while OpenLivePush uses
            // newOpenModRelationRsp; both return ModRelationRsp.
            return newModRelationRsp();
        }

        public ModRelationRsp newModRelationRsp() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            // This call is the counterpart of OpenLivePush and is sent as delBeginLivePush.
            return "delBeginLivePush";
        }
    }

    public static class getSubscribeToUserList extends KiwiUserUiWupFunction {

        protected getSubscribeToUserList() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // This call uses SubscribeToUserListRsp, whereas getSubscribeToList uses
            // RelationListRsp, so the two are separate functions with different reply shapes.
            return newSubscribeToUserListRsp();
        }

        public SubscribeToUserListRsp newSubscribeToUserListRsp() {
            return new SubscribeToUserListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeToUserList";
        }
    }

    public static class getSubscribeFromUserList extends KiwiUserUiWupFunction {

        protected getSubscribeFromUserList() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // The From side pairs with SubscriberListRsp, not with the To side's
            // SubscribeToUserListRsp.
            return newSubscriberListRsp();
        }

        public SubscriberListRsp newSubscriberListRsp() {
            return new SubscriberListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeFromUserList";
        }
    }

    /**
     * 消息中心
     */
    public static class getIMMsgHistory extends KiwiUserUiWupFunction {

        protected getIMMsgHistory() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A new MsgHistoryRsp is supplied for each call through the factory below.
            return newMsgHistoryRsp();
        }

        public MsgHistoryRsp newMsgHistoryRsp() {
            return new MsgHistoryRsp();
        }

        @Override
        public String getFuncName() {
            return "getIMMsgHistory";
        }
    }

    public static class sendIMMsg extends KiwiUserUiWupFunction {

        protected sendIMMsg() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A new MsgSendRsp is supplied for each call through the factory below.
            return newMsgSendRsp();
        }

        public MsgSendRsp newMsgSendRsp() {
            return new MsgSendRsp();
        }

        @Override
        public String getFuncName() {
            return "sendIMMsg";
        }
    }

    /**
     * Unlike the raw-typed calls above, this class declares MarkReadReq as its request type, so
     * the request is typed. The response type is the bare JceStruct.
     */
    public static class markReadIMMsg extends KiwiUserUiWupFunction<MarkReadReq, JceStruct>{

        protected markReadIMMsg() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // No concrete response struct is supplied here, which matches the bare JceStruct type
            // argument.
            return null;
        }

        @Override
        public String getFuncName() {
            return "markReadIMMsg";
        }
    }

    public static class markDelIMMsg extends KiwiUserUiWupFunction<MarkDelReq, JceStruct>{

        protected markDelIMMsg() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // This call returns null for the same reason as markReadIMMsg: no typed response
            // struct exists for this call.
            return null;
        }

        @Override
        public String getFuncName() {
            return "markDelIMMsg";
        }
    }

    public static class markDelIMMsgBatch extends KiwiUserUiWupFunction<MarkDelBatchReq, JceStruct>{

        protected markDelIMMsgBatch() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // The batch form also supplies no response struct; only the request type,
            // MarkDelBatchReq, differs from markDelIMMsg.
            return null;
        }

        @Override
        public String getFuncName() {
            return "markDelIMMsgBatch";
        }
    }

    public static class markReadIMMsgBatch extends KiwiUserUiWupFunction<MarkReadBatchReq, JceStruct>{

        protected markReadIMMsgBatch() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // No response struct is supplied, as with the other mark calls.
            return null;
        }

        @Override
        public String getFuncName() {
            return "markReadIMMsgBatch";
        }
    }

    /**
     * The request is typed as SwitchMsgNotifyReq and there is no typed response.
     */
    public static class switchNotifySetting extends KiwiUserUiWupFunction<SwitchMsgNotifyReq, JceStruct>{

        protected switchNotifySetting() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            // The wire name is switchIMMsgNotify, which differs from the class name
            // switchNotifySetting.
            return "switchIMMsgNotify";
        }
    }

    public static class getMsgNotifySetting extends KiwiUserUiWupFunction {

        protected getMsgNotifySetting() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newMsgNotifySettingRsp();
        }

        public MsgNotifySettingRsp newMsgNotifySettingRsp() {
            return new MsgNotifySettingRsp();
        }

        @Override
        public String getFuncName() {
            // The wire name is getIMMsgNotifySetting, which differs from the class name.
            return "getIMMsgNotifySetting";
        }
    }

    public static class getMsgCenterSetting extends KiwiUserUiWupFunction {

        protected getMsgCenterSetting() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A new MsgCenterSettingRsp is supplied for each call through the factory below.
            return newMsgCenterSettingRsp();
        }

        public MsgCenterSettingRsp newMsgCenterSettingRsp() {
            return new MsgCenterSettingRsp();
        }

        @Override
        public String getFuncName() {
            return "getMsgCenterSetting";
        }
    }

    public static class reportIMMsg extends KiwiUserUiWupFunction{

        protected reportIMMsg() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // The response type is MsgCenterReportRsp, although the function name sent is
            // reportIMMsg.
            return newMsgCenterReportRsp();
        }

        public MsgCenterReportRsp newMsgCenterReportRsp() {
            return new MsgCenterReportRsp();
        }

        @Override
        public String getFuncName() {
            return "reportIMMsg";
        }
    }

    public static class getPersonalPageData extends KiwiUserUiWupFunction {

        /**
         * Unlike the request-less calls, this constructor is public and builds its own request.
         * The struct is created inside the super() call, so it has to be fetched back with
         * getRequest before it can be filled in.
         */
        public getPersonalPageData(long lUid) {
            super(new PersonalPageDataReq());
            // Because this class extends the raw base type, the request comes back untyped, hence
            // the cast to PersonalPageDataReq.
            PersonalPageDataReq req = (PersonalPageDataReq) getRequest();
            // WupHelper.getUserId() is read once, here, when the object is built, not at the
            // moment it is sent.
            req.setTId(WupHelper.getUserId());
            // lUid is stored as given, with no check, so 0 or a negative value goes into the
            // request unchanged.
            req.setLUid(lUid);

        }

        @Override
        public JceStruct getRspProxy() {
            return newPersonalPageDataRsp();
        }

        public PersonalPageDataRsp newPersonalPageDataRsp() {
            return new PersonalPageDataRsp();
        }

        @Override
        public String getFuncName() {
            return "getPersonalPageData";
        }
    }

    public static class getPersonFavorPrivacy  extends KiwiUserUiWupFunction {

        /**
         * This follows the same pattern as getPersonalPageData but with a GetHomePagePrivacyReq.
         * The identity is read at construction and lUid is stored unchecked.
         */
        public getPersonFavorPrivacy(long lUid) {
            super(new GetHomePagePrivacyReq());
            GetHomePagePrivacyReq req = (GetHomePagePrivacyReq) getRequest();
            req.setTId(WupHelper.getUserId());
            req.setLUid(lUid);
        }

        @Override
        public JceStruct getRspProxy() {
            return newGetHomePagePrivacyRsp();
        }

        public GetHomePagePrivacyRsp newGetHomePagePrivacyRsp() {
            return new GetHomePagePrivacyRsp();
        }

        @Override
        public String getFuncName() {
            return "getPersonFavorPrivacy";
        }
    }

    /**
     * This class declares its type arguments, so getRequest below returns SetHomePagePrivacyReq
     * with no cast, unlike the raw-typed getPersonFavorPrivacy.
     */
    public static class setPersonFavorPrivacy  extends KiwiUserUiWupFunction<SetHomePagePrivacyReq, JceStruct> {

        public setPersonFavorPrivacy( PersonPrivacy privacy) {
            super(new SetHomePagePrivacyReq());
            SetHomePagePrivacyReq req = getRequest();
            req.setTId(WupHelper.getUserId());
            // The privacy object is stored as passed; a null value is not rejected here.
            req.setTPrivacy(privacy);
        }

        @Override
        public JceStruct getRspProxy() {
            // This call returns null like the other calls whose response type is the bare
            // JceStruct.
            return null;
        }

        @Override
        public String getFuncName() {
            return "setPersonFavorPrivacy";
        }
    }

    public static class getUserProFile extends KiwiUserUiWupFunction {

        protected getUserProFile() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newGetUserProfileRsp();
        }

        public GetUserProfileRsp newGetUserProfileRsp() {
            return new GetUserProfileRsp();
        }

        @Override
        public String getFuncName() {
            // The wire name is getUserProfile, spelled differently from the class name
            // getUserProFile.
            return "getUserProfile";
        }
    }

    /**
     * 领取每日presenterActivity奖励
     */
    @Deprecated
    public static class getAwardDailyPresent extends KiwiUserUiWupFunction {

        protected getAwardDailyPresent() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newAwardTaskPrizeResp();
        }

        public AwardTaskPrizeResp newAwardTaskPrizeResp() {
            return new AwardTaskPrizeResp();
        }

        @Override
        public String getFuncName() {
            // The wire name is awardTaskPrize, not the class name.
            return "awardTaskPrize";
        }
    }

    /**
     * 查询每日presenterActivity是否完成
     */
    @Deprecated
    public static class isFinishDailyPresent extends KiwiUserUiWupFunction {

        protected isFinishDailyPresent() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newIsFinishDailyWatchTaskResp();
        }

        public IsFinishDailyWatchTaskResp newIsFinishDailyWatchTaskResp() {
            return new IsFinishDailyWatchTaskResp();
        }

        @Override
        public String getFuncName() {
            // The wire name is isFinishDailyWatchTask. This class is also @Deprecated, like
            // getAwardDailyPresent.
            return "isFinishDailyWatchTask";
        }
    }

    public static class getPresenterActivity extends KiwiUserUiWupFunction {

        protected getPresenterActivity() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A new PresenterActivityRsp is supplied for each call through the factory below.
            return newPresenterActivityRsp();
        }

        public PresenterActivityRsp newPresenterActivityRsp() {
            return new PresenterActivityRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterActivity";
        }
    }

    public static class GetUserHDAvatar extends KiwiUserUiWupFunction {

        protected GetUserHDAvatar() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A new GetUserHDAvatarRsp is supplied for each call through the factory below.
            return newGetUserHDAvatarRsp();
        }

        public GetUserHDAvatarRsp newGetUserHDAvatarRsp() {
            return new GetUserHDAvatarRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserHDAvatar";
        }
    }

    public static class GetUserWeekRankList extends KiwiUserUiWupFunction {

        protected GetUserWeekRankList() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A new UserWeekRankListRsp is supplied for each call through the factory below.
            return newUserWeekRankListRsp();
        }

        public UserWeekRankListRsp newUserWeekRankListRsp() {
            return new UserWeekRankListRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserWeekRankList";
        }

    }

    public static class GetNewFansList extends KiwiUserUiWupFunction {

        protected GetNewFansList() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A new GetNewFansListRsp is supplied for each call through the factory below.
            return newGetNewFansListRsp();
        }

        public GetNewFansListRsp newGetNewFansListRsp() {
            return new GetNewFansListRsp();
        }

        @Override
        public String getFuncName() {
            return "getNewFansList";
        }

    }

    /**
     * 关注的人开播通知
     * */
    public static class GetUserSubscribeLiveList extends KiwiUserUiWupFunction{

        protected GetUserSubscribeLiveList() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newSubScribeListUserRecItemRsp();
        }

        public SubScribeListUserRecItemRsp newSubScribeListUserRecItemRsp() {
            return new SubScribeListUserRecItemRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserSubscribeLiveList";
        }

        /**
         * This class and the next hook are the only overrides of the cache hooks in this file.
         */
        @Override
        public long getCacheExpireTimeMillis() {
            // The expiry is 3 * 60 * 1000L = 180,000 milliseconds, or 3 minutes. The L suffix
            // makes the product a long to match the return type.
            return 3 *60 *1000L;
        }

        @Override
        public boolean shouldUseCustomCache() {
            // Returning true turns custom caching on for this call alongside the 3-minute expiry
            // above. Every other call here keeps the inherited setting.
            return true;
        }
    }

    public static class GetUserSubscribedLivePids extends KiwiUserUiWupFunction{

        protected GetUserSubscribedLivePids() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            return newGetUserSubscriedLivePidsRsp();
        }

        public GetUserSubscriedLivePidsRsp newGetUserSubscriedLivePidsRsp() {
            return new GetUserSubscriedLivePidsRsp();
        }

        @Override
        public String getFuncName() {
            // The function name and the response type both read Subscried, and the string is sent
            // exactly as written.
            return "getUserSubscriedLivePids";
        }

    }

    public static class AddSubscribeBatch extends KiwiUserUiWupFunction{

        protected AddSubscribeBatch() {
            super(null);
        }

        @Override
        public JceStruct getRspProxy() {
            // A new AddSubscribeBatchRsp is supplied for each call through the factory below.
            return newAddSubscribeBatchRsp();
        }

        public AddSubscribeBatchRsp newAddSubscribeBatchRsp() {
            return new AddSubscribeBatchRsp();
        }

        @Override
        public String getFuncName() {
            return "addSubscribeBatch";
        }
    }

    public static class getUserCard  extends KiwiUserUiWupFunction {

        public getUserCard(long lUid,long lTargetUid) {
            // The request is built in one step from positional arguments: the user id from
            // WupHelper.getUserId(), then lUid, then lTargetUid. Swapping lUid and lTargetUid
            // still compiles, since both are long, but stores different values.
            super(new GetUserCardReq(WupHelper.getUserId(),lUid,lTargetUid));
        }

        @Override
        public JceStruct getRspProxy() {
            return newGetUserCardRsp();
        }

        public GetUserCardRsp newGetUserCardRsp() {
            return new GetUserCardRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserCard";
        }
    }

    public static class ModifyUserNick extends KiwiUserUiWupFunction<ModifyUserNickReq, ModifyUserNickRsp> {

        public ModifyUserNick(ModifyUserNickReq req) {
            super(req);
            // This stamps the identity onto the caller's own req after it has been handed to
            // super, so the caller's object changes too and any tId it set is overwritten. A null
            // req throws NullPointerException here.
            req.setTId(WupHelper.getUserId());
        }

        @Override
        public ModifyUserNickRsp getRspProxy() {
            return newModifyUserNickRsp();
        }

        public ModifyUserNickRsp newModifyUserNickRsp() {
            return new ModifyUserNickRsp();
        }

        @Override
        public String getFuncName() {
            return "modifyUserNick";
        }
    }

    public static class GetUserNickStatus extends KiwiUserUiWupFunction<UserNickStatusReq, UserNickStatusRsp> {


        public GetUserNickStatus(UserNickStatusReq req) {
            super(req);
            // This uses the same pattern as ModifyUserNick: the caller's UserNickStatusReq is
            // modified in place, and a null argument throws NullPointerException.
            req.setTId(WupHelper.getUserId());
        }

        @Override
        public UserNickStatusRsp getRspProxy() {
            return newUserNickStatusRsp();
        }

        public UserNickStatusRsp newUserNickStatusRsp() {
            return new UserNickStatusRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserNickStatus";
        }

    }

    public static class AuditUserNick extends KiwiUserUiWupFunction<AuditUserNickReq, AuditUserNickRsp> {


        public AuditUserNick(AuditUserNickReq req) {
            super(req);
            // This also modifies the caller's AuditUserNickReq in place, replacing its tId with
            // the current WupHelper.getUserId() value.
            req.setTId(WupHelper.getUserId());
        }

        @Override
        public AuditUserNickRsp getRspProxy() {
            return newAuditUserNickRsp();
        }

        public AuditUserNickRsp newAuditUserNickRsp() {
            return new AuditUserNickRsp();
        }

        @Override
        public String getFuncName() {
            return "auditUserNick";
        }
    }
}
