/*
 * Holds the payload classes sent when user info changes or card packages are queried: failed info
 * updates, card counts, level updates, nickname changes and audits, and portrait upload and
 * download results. Several classes keep their fields private with no getters. Receivers of those
 * classes can learn only that the event happened, not what it carries.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CardItemCountInfo;
import com.duowan.HUYA.QueryCardPackageRsp;
import com.duowan.HUYA.UserNickStatusRsp;

import java.util.List;

public class EventUserInfo {
    public static class SetUserInfoFail {

        /**
         * The failure text supplied by the producer, read directly by receivers.
         */
        public final String message;

        public SetUserInfoFail(String message) {
            this.message = message;
        }
    }

    public static class UserInfoImproveComplete {

    }

    public static class QueryCountCallback {
        /**
         * The list reference is stored as passed, so later changes to that list by its owner show
         * through here.
         */
        public final List<CardItemCountInfo> counts;

        public QueryCountCallback(List<CardItemCountInfo> counts) {
            this.counts = counts;
        }
    }

    public static class QueryCardPackageEvent {
        public QueryCardPackageRsp rsp;
        public QueryCardPackageEvent(QueryCardPackageRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static class QueryCardPackageResp {
        /**
         * These are boxed Long values, so either may be null; unboxing a null one into a long
         * throws NullPointerException.
         */
        public Long itemCount;
        public Long totalCount;

        public QueryCardPackageResp(Long itemCount, Long totalCount) {
            this.itemCount = itemCount;
            this.totalCount = totalCount;
        }
    }

    /**
     * Only level has a getter; userId and experience are private with no accessor, so receivers
     * cannot read them.
     */
    public static class SendUserLevelUpdate {
        private int level;
        private long userId;
        private int experience;

        public SendUserLevelUpdate(long userId,int level,int experience) {
            this.userId = userId;
            this.level = level;
            this.experience = experience;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class ModifyUserNick {

        private final boolean isSuccess;
        private final String nickCode;
        private final String nickName;

        /**
         * nickName comes before nickCode in the parameters, the reverse of the field declaration
         * order.
         */
        public ModifyUserNick(boolean isSuccess, String nickName, String nickCode){
            this.isSuccess = isSuccess;
            this.nickCode = nickCode;
            this.nickName = nickName;
        }


    }

    /**
     * All three fields are private with no getters, so only the event type is visible to
     * receivers.
     */
    public static class ModifyUserNickWithCode {

        private final boolean isSuccess;
        private final String code;
        private final String nickName;

        public ModifyUserNickWithCode(boolean isSuccess,String nickName,String code){
            this.isSuccess = isSuccess;
            this.code = code;
            this.nickName = nickName;
        }
    }

    public static class GetNickStatusEvent{

        /**
         * Both fields are private and have no accessor, so the status response cannot be read from
         * outside.
         */
        private final boolean isSuccess;
        private final UserNickStatusRsp status;

        public GetNickStatusEvent(boolean isSuccess,UserNickStatusRsp status){
            this.isSuccess = isSuccess;
            this.status = status;
        }

    }

    public static class AuditUserNickEvent{
        /**
         * code and message are private with no getters, so receivers see only that an audit event
         * arrived.
         */
        private final boolean isSuccess;
        private final int code;
        private final String message;

        public AuditUserNickEvent(boolean isSuccess,int code,String message){
            this.isSuccess = isSuccess;
            this.code = code;
            this.message = message;
        }
    }

    public static class UploadPortraitResult {

        /**
         * The constructor does not set this field. It starts as "", is public and mutable, and is
         * marked Nullable, so producers assign it after construction and readers must handle null.
         */
        @Nullable
        public String portraitUrl = "";
        public final boolean isSuccess;
        /**
         * isRetry is stored alongside isSuccess, and both are fixed at construction.
         */
        public final boolean isRetry;

        public UploadPortraitResult(boolean isSuccess, boolean isRetry) {
            this.isSuccess = isSuccess;
            this.isRetry = isRetry;

        }
    }


    public static class DownloadPortraitResult {
        public final boolean isSuccess;

        public DownloadPortraitResult(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    public static class HuyaIdChangedEvent{
    }

    public static class ModifyUserInfoMsg {

    }

}
