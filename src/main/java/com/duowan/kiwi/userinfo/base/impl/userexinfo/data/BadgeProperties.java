/*
 * Holds the current user's badge state in static DependencyProperty fields, so every instance
 * reads and writes the same values: the badge list, the badge in use, the highest level, the
 * super-fan flag and type, and the speaker badge names. setupBadgeList rebuilds the list and the
 * in-use badge from a server list, usingBadge later switches the in-use badge by id, and
 * resetUserInfo clears the user-specific fields. Getters either return the stored value or hand
 * out the property object itself to callers that work with it directly.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.data;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.SuperFansInfo;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel.UserBadge;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class BadgeProperties  extends AbsXService implements IBadgePropertiesModule {

    private static DependencyProperty<UserBadge> usingBadge = new DependencyProperty<>(null); //当前使用的用户徽章
    private static DependencyProperty<Boolean> sBadgeVFlag = new DependencyProperty<>(false);
    private static DependencyProperty<ArrayList<UserBadge>> sBadgeList = new DependencyProperty<>(new ArrayList<UserBadge>());
    private static DependencyProperty<String> sFansBadgeNameDependency = new DependencyProperty<>(null);//当前使用牌子
    private static DependencyProperty<Integer> sBadgeListMaxLevel = new DependencyProperty<>(0);


    // 信仰卡牌属性
    private static DependencyProperty<String> sSpeakerFaithBadgeName = new DependencyProperty<String>(null);

    private static DependencyProperty<BadgeItemRsp> sBadgeItemRsp = new DependencyProperty<BadgeItemRsp>(null);

    //超级粉丝标志
    private static DependencyProperty<Boolean> sSuperFans = new DependencyProperty<Boolean>(false);

    private static DependencyProperty<Integer> sSuperFansType = new DependencyProperty<Integer>(0);

    private static DependencyProperty<BadgeInfo> sBadgeInnfo = new DependencyProperty<>(null);

    public UserBadge getUsingBadge(){
        return  usingBadge.get();
    }

    public DependencyProperty<UserBadge> getUsingBadgeProperty(){
        return  usingBadge;
    }
    public void setSpeakerFansBadgeName(String name) {
        sFansBadgeNameDependency.set(name);
    }
    public void setSpeakerFaithBadgeName(String name) {
        sSpeakerFaithBadgeName.set(name);
    }

    public void setBadgeVFlag(boolean isBadgeV) {
        KLog.info("BadgeProperties", "===BadgeProperties:%b====", isBadgeV);
        sBadgeVFlag.set(isBadgeV);
    }
    public DependencyProperty<Boolean> getBadgeVFlag() {
        return sBadgeVFlag;
    }

    public void setSuperFansFlagNone() {
        sSuperFans.set(false);
        sSuperFansType.set(0);
    }
    /**
     * A null info and a nonpositive iSFFlag both leave the flag false, but the type still records
     * iSFFlag as given. For iSFFlag 2 the type is 2 and the flag true; for 0 both read as none.
     */
    public void setSuperFansType(SuperFansInfo superFansInfo) {
        if (superFansInfo == null){
            sSuperFansType.set(0);
            sSuperFans.set(false);
        }else{
            sSuperFansType.set(superFansInfo.iSFFlag);
            if (superFansInfo.iSFFlag > 0) {
                sSuperFans.set(true);
            } else {
                sSuperFans.set(false);
            }
        }
    }

    public boolean isSuperFans() {
        return sSuperFans.get();
    }
    public Integer getSuperFansType() {
        return sSuperFansType.get();
    }

    public UserBadge usingBadge(long badgeId) {
        // The using-badge property is cleared before the search. When no list entry has the
        // given badgeId, the method returns null. A match is stored as badge.copy(), not as the
        // list's own object.
        usingBadge.set(null);
        for (UserBadge badge : sBadgeList.get()) {
            if (badge.badgeId == badgeId) {
                usingBadge.set(badge.copy());
                return usingBadge.get();
            }
        }
        return null;
    }

    public String getSpeakerFansBadgeName() {
        return sFansBadgeNameDependency.get();
    }
    public boolean speakerHasBadge() {
        // Either the faith badge name or the fans badge name is enough for the speaker to count as
        // having a badge.
        return !FP.empty(getSpeakerFaithBadgeName()) || !FP.empty(getSpeakerFansBadgeName());
    }
    public String getSpeakerFaithBadgeName() {
        return sSpeakerFaithBadgeName.get();
    }

    public DependencyProperty<String> getSpeakerBadgeDependency() {
        return sFansBadgeNameDependency;
    }

    public void setupBadgeList(long using, List<BadgeInfo> badgeListRsp) {
        // The max-level and using-badge properties are cleared before the loop. The list
        // property then receives a brand-new ArrayList rather than an edited old one.
        sBadgeListMaxLevel.set(0);
        usingBadge.set(null);
        ArrayList<UserBadge> badgeList = new ArrayList<>();
        if (!FP.empty(badgeListRsp)) {
            for (BadgeInfo badge :
                    badgeListRsp) {
                UserBadge userBadge = UserBadge.fromBadgeInfo(badge);
                // Because of the null check, only the first entry whose lBadgeId equals using
                // becomes the using badge. It is built as a separate UserBadge from the one added
                // to the list.
                if (badge.lBadgeId == using && usingBadge.get() == null) {
                    usingBadge.set(UserBadge.fromBadgeInfo(badge));
                }
                int level = badge.getBadgeLevel();
                // Each level larger than the stored maximum replaces it, so for levels 3, 7 and 5
                // the last replacement is 7.
                if (sBadgeListMaxLevel.get() < level) {
                    sBadgeListMaxLevel.set(level);
                }
                ListEx.add(badgeList, userBadge);
            }
        }
        sBadgeList.set(badgeList);
        sBadgeList.notifyChanged();
    }
    public Integer getBadgeListMaxLevel() {
        return sBadgeListMaxLevel.get();
    }
    public List<UserBadge> getBadgeList() {
        // A new ArrayList is returned, so callers can add or remove entries without changing the
        // stored list.
        return new ArrayList<>(sBadgeList.get());
    }
    public DependencyProperty<ArrayList<UserBadge>> getBadgeListDependency() {
        return sBadgeList;
    }

    public long getSelectId() {
        // -1 means no badge is in use.
        return usingBadge.get() == null ? -1 : usingBadge.get().badgeId;
    }
    public void resetUserInfo() {
        usingBadge.set(null);
        sBadgeVFlag.set(false);
        sBadgeListMaxLevel.set(0);
        sBadgeList.set(new ArrayList<UserBadge>());
        sSuperFans.set(false);
        sSuperFansType.set(0);
        sBadgeInnfo.set(null);
    }

    public void setBadgeItemRsp(BadgeItemRsp rsp) {
        sBadgeItemRsp.set(rsp);
    }
    public DependencyProperty<BadgeItemRsp> getBadgeItemRsp() {
        return sBadgeItemRsp;
    }

    public DependencyProperty<Boolean> getSuperFans() {
        return sSuperFans;
    }

    public void setBadgeInnfo(BadgeInfo info) {
        sBadgeInnfo.set(info);
    }
    public DependencyProperty<BadgeInfo> getBadgeInfo() {
        return sBadgeInnfo;
    }
}
