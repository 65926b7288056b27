/*
 * Holds the payload classes that report the outcome of user-profile requests: personal page,
 * privacy, VIP card, badges, videos and guard info. A producer builds one of these objects and
 * hands it to listeners, and the class type itself tells which result occurred. Success classes
 * carry the server response, while fail classes are empty. The video events instead use a single
 * class with an isSuccess flag for both outcomes.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo;

import androidx.annotation.Nullable;

import com.duowan.HUYA.DeleteVideoRsp;
import com.duowan.HUYA.GetHomePagePrivacyRsp;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetVideoListByUserIdRsp;
import com.duowan.HUYA.ModifyVideoRsp;
import com.duowan.HUYA.PersonPrivacy;
import com.duowan.HUYA.PersonalPageDataRsp;
import com.duowan.HUYA.UserVideoListRsp;

/**
 * 用户个人其它信息相关事件类。
 */
public class EventUserExInfo {
    /**
     * The response field is final, so a receiver can read the page data but cannot swap it out.
     */
    public static class OnGetPersonalPageSuccess {
        public final PersonalPageDataRsp pageData;

        public OnGetPersonalPageSuccess(PersonalPageDataRsp pageData) {
            this.pageData = pageData;
        }
    }

    public static class OnGetPersonalPageFail {
    }

    public static class OnGetPersonalPrivacySuccess {
        public final GetHomePagePrivacyRsp privacyRsp;

        public OnGetPersonalPrivacySuccess(GetHomePagePrivacyRsp privacyRsp) {
            this.privacyRsp = privacyRsp;
        }
    }

    public static class OnGetPersonalPrivacyFail {
    }


    /**
     * Unlike most success events here, privacy is not final, so any receiver can replace it before
     * later receivers see it.
     */
    public static class OnSetPersonalPrivacySuccess {
        public PersonPrivacy privacy;

        public OnSetPersonalPrivacySuccess(PersonPrivacy privacy) {
            this.privacy = privacy;
        }
    }

    public static class OnSetPersonalPrivacyFail {

    }

    /**
     * The card name is passed in separately from the card response rather than taken from it.
     */
    public static class OnGetVipCardSuccess{
        public final GetUserCardRsp cardRsp;
        public final String cardName;

        public OnGetVipCardSuccess(GetUserCardRsp cardRsp,String cardName) {
            this.cardRsp = cardRsp;
            this.cardName = cardName;
        }
    }

    public static class OnGetVipCardFail{

    }

    /**
     * These classes and the other member-less ones below are pure markers: listeners match on the
     * type, and no data travels with them.
     */
    public static class OnQueryListFailure {

    }

    public static class OnQueryListSuccess {

    }

    public static class OnQueryUserBadgeInfo {

    }

    public static class OnSetBadgeVResult {

    }

    public static class OnUsedBadgeFailure {

    }

    public static class OnUsedBadgeSuccess {

    }

    public static class FansBadgeScoreChangedCallBack {

    }

    /**
     * The outcome is in isSuccess rather than in the class type, so one listener handles both
     * cases; check isSuccess before relying on rsp.
     */
    public static class ModifyUserVideoEvent{
        public boolean isSuccess;
        public ModifyVideoRsp rsp;

        public ModifyUserVideoEvent(boolean isSuccess, ModifyVideoRsp rsp) {
            this.isSuccess = isSuccess;
            this.rsp = rsp;
        }
    }
    public static class DeleteUserVideoEvent{
        public boolean isSuccess;
        public String videoId;
        public DeleteVideoRsp rsp;
        /**
         * The arguments come in the order isSuccess, videoId, rsp; the assignment order inside has
         * no effect.
         */
        public DeleteUserVideoEvent(boolean isSuccess,String videoId,DeleteVideoRsp rsp){
            this.isSuccess = isSuccess;
            this.rsp = rsp;
            this.videoId = videoId;
        }
    }

    public static class GetUserVideoListEvent{
        public boolean isSuccess;
        public UserVideoListRsp rsp;
        public GetUserVideoListEvent(boolean isSuccess,UserVideoListRsp rsp){
            this.isSuccess = isSuccess;
            this.rsp = rsp;
        }
    }

    /**
     * privacyOn and isPublic are separate flags set independently by the producer, and videoNum is
     * the count sent with them for userId.
     */
    public static class GetVideoPrivacyAndNum{
        public long userId;
        public boolean privacyOn;
        public boolean isPublic;
        public int videoNum;
        public GetVideoPrivacyAndNum(long userId, boolean privacyOn, boolean isPublic, int videoNum) {
            this.userId = userId;
            this.privacyOn = privacyOn;
            this.isPublic = isPublic;
            this.videoNum = videoNum;
        }
    }

    /**
     * userId comes first in this constructor, unlike the other video events, so check argument
     * order when building one.
     */
    public static class GetVideoListByUserIdEvent{
        public boolean isSuccess;
        /**
         * Marked Nullable, so readers must handle a null response even when isSuccess is true.
         */
        public @Nullable
        GetVideoListByUserIdRsp rsp;
        public long userId;
        public int count;
        public GetVideoListByUserIdEvent(long userId,boolean isSuccess,GetVideoListByUserIdRsp rsp,int count){
            this.userId = userId;
            this.isSuccess = isSuccess;
            this.rsp = rsp;
            this.count = count;
        }
    }

    /**
     * NULL is an ordinary constant name here, not Java's null reference.
     */
    public enum ResponseFailedReason {
        FAILED,NULL, NO_PRIVACY
    }

    public static class GetPersonalUserBadgeListSuccess {
    }

    public static class GetPersonalUserBadgeListFailed {
    }

    public static class OnQueryGuardInfoFailure {
    }

    public static class OnQueryGuardInfoSuccess {
        /**
         * The count reported by a successful guard-info query.
         */
        public final int count;

        public OnQueryGuardInfoSuccess(int count) {
            this.count = count;
        }
    }
}
