/*
 * Defines the request holders and the UserBadge record used for badge data, under a Serializable
 * marker interface. UserBadge is built either through its full constructor or from a BadgeInfo
 * network object by fromBadgeInfo. copy() duplicates it through that same constructor. toString
 * gives a short text for logging.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.FaithBadgeItem;
import com.duowan.HUYA.PresenterChannelInfo;

import java.io.Serializable;

public interface IUserExInfoModel extends Serializable {

    /**
     * Plain public fields with no constructor; callers fill userId, nickName and roomId directly.
     */
    class QueryUserExInfo {
        public long userId;
        public String nickName;
        public long roomId;
    }

    class QueryPersonalPage{

    }

    class UserBadge {
        /**
         * The field initializers here and on presenterLogo, channelInfo, badgeType and faithInfo
         * are always overwritten, because both constructors assign every one of these fields.
         */
        public int superFansFlag = 0;
        public long badgeId;
        public int level;
        public String name;
        public int iScore;
        public int iNextScore;
        public int iQuotaUsed;
        public int iQuota;
        public String presenterNickName;
        /**
         * Always set to false by the constructor, so it starts false on every new badge, including
         * one made by copy() or fromBadgeInfo.
         */
        public boolean isFlagged;
        public boolean badgeVFlag;
        public String vLogo;
        public String presenterLogo = "";
        public PresenterChannelInfo channelInfo = null;
        public int badgeType = 0;
        public FaithBadgeItem faithInfo = null;

        /**
         * Gives an empty badge: badgeId -1, level -1, name null, vLogo and presenterLogo "",
         * nickname, channelInfo and faithInfo null, every other number 0 and every flag false.
         */
        public UserBadge(){
            this(0, -1, -1, null,"", 0, 0, 0, 0, null, false, "", null, 0, null);
        }
        public UserBadge(int superFansFlag,long badgeId, int level, String name,String vLogo, int iScore, int iNextScore,
                         int iQuotaUsed, int iQuota, String presenterNickName, boolean isBadgeVFlag, String presenterLogo, PresenterChannelInfo channelInfo,
                         int badgeType, FaithBadgeItem faithInfo) {
            this.superFansFlag = superFansFlag;
            this.badgeId = badgeId;
            this.level = level;
            this.name = name;
            this.vLogo = vLogo;
            this.iScore = iScore;
            this.iNextScore = iNextScore;
            this.iQuotaUsed = iQuotaUsed;
            this.iQuota = iQuota;
            this.presenterNickName = presenterNickName;
            this.isFlagged = false;
            this.badgeVFlag = isBadgeVFlag;
            this.presenterLogo = presenterLogo;
            this.channelInfo = channelInfo;
            this.badgeType = badgeType;
            this.faithInfo = faithInfo;
        }

        /**
         * A shallow copy: channelInfo and faithInfo are the same object references as in the
         * source. isFlagged is not carried over, so the copy always has isFlagged false.
         */
        public UserBadge copy() {
            return new UserBadge(superFansFlag, badgeId, level, name,vLogo, iScore, iNextScore,
                    iQuotaUsed, iQuota, presenterNickName, badgeVFlag, presenterLogo, channelInfo, badgeType, faithInfo);
        }

        /**
         * info must be non-null, since its members are read right away. The name depends on the
         * badge type: type 0 uses getBadgeName(), and type 1 uses the faith name only when
         * getFaithInfo() is non-null. Any other case, such as type 1 with no faith info or type 2,
         * leaves the name "". A null tSuperFansInfo gives superFansFlag 0, and badgeVFlag is true
         * only when getVFlag() returns 1.
         */
        public static UserBadge fromBadgeInfo(BadgeInfo info) {
            String name = "";
            if (info.getBadgeType() == 0) {
                name = info.getBadgeName();
            } else if (info.getBadgeType() == 1 && info.getFaithInfo() != null) {
                name = info.getFaithInfo().sFaithName;
            }
            return new UserBadge(info.tSuperFansInfo != null ? info.tSuperFansInfo.iSFFlag : 0,
                    info.lBadgeId, info.iBadgeLevel, name,info.getVLogo(),
                    info.iScore, info.iNextScore, info.iQuotaUsed, info.iQuota, info.sPresenterNickName,
                    info.getVFlag() == 1, info.sPresenterLogo, info.tChannelInfo,
                    info.iBadgeType, info.getFaithInfo());
        }

        @Override
        public String toString() {
            // Only some fields are printed; presenterLogo, channelInfo, badgeType, faithInfo and
            // isFlagged are left out.
            return "UserBadge{" +
                    "iSFFlag=" + superFansFlag +
                    "id=" + badgeId +
                    ", level=" + level +
                    ", name='" + name + '\'' +
                    ", iScore=" + iScore +
                    ", iNextScore=" + iNextScore +
                    ", iQuotaUsed=" + iQuotaUsed +
                    ", iQuota=" + iQuota +
                    ", sPresenterNickName='" + presenterNickName + '\'' +
                    ", isBadgeVFlag='" + badgeVFlag + '\'' +
                    ", vLogo='" + vLogo + '\'' +
                    '}';
        }
    }
}
