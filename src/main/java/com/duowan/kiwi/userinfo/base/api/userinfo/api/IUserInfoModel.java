/*
 * Snapshots of the signed-in user's data that IUserInfoModule hands out: base info (the editable
 * profile), properties (bean, coin and card counts), level and presenter info. Each is built from
 * the module's current values by the infobuild builders; a UserBaseInfo is edited and committed back
 * whole through commitUserInfo.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import android.graphics.Bitmap;

import com.duowan.HUYA.ItemCardInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Declares only nested value classes. Each is filled through its constructor, and only
 * UserBaseInfo has setters.
 */
public interface IUserInfoModel {

    /**
     * The editable profile. age holds the birthday code the server keeps (yyyyMMdd), birthday its
     * text form; province is the area and city the location.
     */
    class UserBaseInfo {
        /**
         * uid, presenterUid, the avatar bitmap, city, the birthday text and both levels are fixed
         * at construction. Only the nick name, signature, location, gender, birthday code,
         * province and portrait can change afterwards.
         */
        private final long uid;
        private final long presenterUid;
        private String nickName;
        private String signature;
        private String location;
        private final Bitmap avatarBitmap;
        private int gender;
        private int age;
        private String province;
        private final String city;
        private final String birthday;
        private final int vipLevel;
        private final int userFansLevel;
        /**
         * Both portrait fields start as empty strings and change only together, through
         * setPortrait.
         */
        private String portraitUrl = "";
        private String portraitPath = "";

        /**
         * Takes its thirteen values by position, so a swapped pair of same-typed arguments (two
         * longs, several Strings, two trailing ints) compiles without notice.
         */
        public UserBaseInfo(long uid, long presenterUid, String nickName, String signature, String location,
                            Bitmap avatarBitmap, int gender, int age, String province, String city,
                            String birthday, int vipLevel, int userFansLevel) {
            this.uid = uid;
            this.presenterUid = presenterUid;
            this.nickName = nickName;
            this.signature = signature;
            this.location = location;
            this.avatarBitmap = avatarBitmap;
            this.gender = gender;
            this.age = age;
            this.province = province;
            this.city = city;
            this.birthday = birthday;
            this.vipLevel = vipLevel;
            this.userFansLevel = userFansLevel;
        }

        public long getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * getSign and setSign read and write the signature field.
         */
        public String getSign() {
            return signature;
        }

        public void setSign(String sign) {
            this.signature = sign;
        }

        public String getArea() {
            return province;
        }

        public void setArea(String area) {
            this.province = area;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Boxed from the int field, so the result is never null.
         */
        public Integer getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getBirthday() {
            return age;
        }

        /**
         * Changes only the numeric code. getBirthdayText keeps the text given at construction, so
         * after setBirthday(20000101) it can still return 19900101.
         */
        public void setBirthday(int birthday) {
            this.age = birthday;
        }

        public String getBirthdayText() {
            return birthday;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public String getPortraitPath() {
            return portraitPath;
        }

        /**
         * Returns this, so it can follow a builder's build() in one expression and still yield the
         * same object.
         */
        public UserBaseInfo setPortrait(String portraitUrl, String portraitPath) {
            this.portraitUrl = portraitUrl;
            this.portraitPath = portraitPath;
            return this;
        }
    }

    /**
     * Counts and balances: coins (V coins), gifts (silver beans), points (gold beans), badges (gold
     * bean tickets), the coin balance and the user's item cards.
     */
    class UserProperty {
        /**
         * All four counts are fixed at construction; the class has no setters.
         */
        public final long coins;
        public final long gifts;
        public final long points;
        public final long badges;
        private final BigDecimal balance;
        /**
         * The list reference is stored as given, so changes made to that list later show through
         * this snapshot.
         */
        public final List<ItemCardInfo> itemCards;

        public UserProperty(long coins, long gifts, long points, long badges, BigDecimal balance,
                            List<ItemCardInfo> itemCards) {
            this.coins = coins;
            this.gifts = gifts;
            this.points = points;
            this.badges = badges;
            this.balance = balance;
            this.itemCards = itemCards;
        }

        /**
         * getHuyaCoin and getHuyaCoinBalance both return the same balance object.
         */
        public BigDecimal getHuyaCoin() {
            return balance;
        }

        public BigDecimal getHuyaCoinBalance() {
            return balance;
        }

        /**
         * Returns points, the same value as the public field.
         */
        public long getGoldBeanBalance() {
            return points;
        }
    }

    /**
     * Stores the four numbers as given, all final and read directly as fields.
     */
    class UserLevel {
        public final int level;
        public final long currentExp;
        public final long upgradeExp;
        public final long totalExp;

        public UserLevel(int level, long currentExp, long upgradeExp, long totalExp) {
            this.level = level;
            this.currentExp = currentExp;
            this.upgradeExp = upgradeExp;
            this.totalExp = totalExp;
        }
    }

    /**
     * All nine values are public and final and are set once by the constructor.
     */
    class PresenterInfo {
        public final int presenterType;
        public final String presenterName;
        public final long presenterId;
        public final String avatarUrl;
        public final int fansCount;
        public final int liveStatus;
        public final int rank;
        public final long roomId;
        public final int fansLevel;

        public PresenterInfo(int presenterType, String presenterName, long presenterId, String avatarUrl,
                             int fansCount, int liveStatus, int rank, long roomId, int fansLevel) {
            this.presenterType = presenterType;
            this.presenterName = presenterName;
            this.presenterId = presenterId;
            this.avatarUrl = avatarUrl;
            this.fansCount = fansCount;
            this.liveStatus = liveStatus;
            this.rank = rank;
            this.roomId = roomId;
            this.fansLevel = fansLevel;
        }
    }
}
