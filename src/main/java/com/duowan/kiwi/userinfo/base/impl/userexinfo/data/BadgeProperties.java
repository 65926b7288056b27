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

    @Override
    public UserBadge getUsingBadge(){
        return  usingBadge.d();
    }

    @Override
    public DependencyProperty<UserBadge> getUsingBadgeProperty(){
        return  usingBadge;
    }
    @Override
    public void setSpeakerFansBadgeName(String name) {
        sFansBadgeNameDependency.a(name);
    }
    @Override
    public void setSpeakerFaithBadgeName(String name) {
        sSpeakerFaithBadgeName.a(name);
    }

    @Override
    public void setBadgeVFlag(boolean isBadgeV) {
        KLog.info("BadgeProperties", "===BadgeProperties:%b====", isBadgeV);
        sBadgeVFlag.a(isBadgeV);
    }
    @Override
    public DependencyProperty<Boolean> getBadgeVFlag() {
        return sBadgeVFlag;
    }

    @Override
    public void setSuperFansFlagNone() {
        sSuperFans.a(false);
        sSuperFansType.a(0);
    }
    /**
     * A null info and a nonpositive iSFFlag both leave the flag false, but the type still records
     * iSFFlag as given. For iSFFlag 2 the type is 2 and the flag true; for 0 both read as none.
     */
    @Override
    public void setSuperFansType(SuperFansInfo superFansInfo) {
        if (superFansInfo == null){
            sSuperFansType.a(0);
            sSuperFans.a(false);
        }else{
            sSuperFansType.a(superFansInfo.iSFFlag);
            if (superFansInfo.iSFFlag > 0) {
                sSuperFans.a(true);
            } else {
                sSuperFans.a(false);
            }
        }
    }

    @Override
    public boolean isSuperFans() {
        return sSuperFans.d();
    }
    @Override
    public Integer getSuperFansType() {
        return sSuperFansType.d();
    }

    @Override
    public UserBadge usingBadge(long badgeId) {
        // The using-badge property goes through b() before the search. When no list entry has the
        // given badgeId, the method returns null. A match is stored as badge.copy(), not as the
        // list's own object.
        usingBadge.b();
        for (UserBadge badge : sBadgeList.d()) {
            if (badge.badgeId == badgeId) {
                usingBadge.a(badge.copy());
                return usingBadge.d();
            }
        }
        return null;
    }

    @Override
    public String getSpeakerFansBadgeName() {
        return sFansBadgeNameDependency.d();
    }
    @Override
    public boolean speakerHasBadge() {
        // Either the faith badge name or the fans badge name is enough for the speaker to count as
        // having a badge.
        return !FP.empty(getSpeakerFaithBadgeName()) || !FP.empty(getSpeakerFansBadgeName());
    }
    @Override
    public String getSpeakerFaithBadgeName() {
        return sSpeakerFaithBadgeName.d();
    }

    @Override
    public DependencyProperty<String> getSpeakerBadgeDependency() {
        return sFansBadgeNameDependency;
    }

    @Override
    public void setupBadgeList(long using, List<BadgeInfo> badgeListRsp) {
        // The max-level and using-badge properties go through b() before the loop. The list
        // property then receives a brand-new ArrayList rather than an edited old one.
        sBadgeListMaxLevel.b();
        usingBadge.b();
        ArrayList<UserBadge> badgeList = new ArrayList<>();
        if (!FP.empty(badgeListRsp)) {
            for (BadgeInfo badge :
                    badgeListRsp) {
                UserBadge userBadge = UserBadge.fromBadgeInfo(badge);
                // Because of the null check, only the first entry whose lBadgeId equals using
                // becomes the using badge. It is built as a separate UserBadge from the one added
                // to the list.
                if (badge.lBadgeId == using && usingBadge.d() == null) {
                    usingBadge.a(UserBadge.fromBadgeInfo(badge));
                }
                int level = badge.getBadgeLevel();
                // Each level larger than the stored maximum replaces it, so for levels 3, 7 and 5
                // the last replacement is 7.
                if (sBadgeListMaxLevel.d() < level) {
                    sBadgeListMaxLevel.a(level);
                }
                ListEx.a(badgeList, userBadge);
            }
        }
        sBadgeList.a(badgeList);
        sBadgeList.c();
    }
    @Override
    public Integer getBadgeListMaxLevel() {
        return sBadgeListMaxLevel.d();
    }
    @Override
    public List<UserBadge> getBadgeList() {
        // A new ArrayList is returned, so callers can add or remove entries without changing the
        // stored list.
        return new ArrayList<>(sBadgeList.d());
    }
    @Override
    public DependencyProperty<ArrayList<UserBadge>> getBadgeListDependency() {
        return sBadgeList;
    }

    @Override
    public long getSelectId() {
        // -1 means no badge is in use.
        return usingBadge.d() == null ? -1 : usingBadge.d().badgeId;
    }
    @Override
    public void resetUserInfo() {
        usingBadge.b();
        sBadgeVFlag.b();
        sBadgeListMaxLevel.b();
        sBadgeList.b();
        sSuperFans.b();
        sSuperFansType.b();
        sBadgeInnfo.b();
    }

    @Override
    public void setBadgeItemRsp(BadgeItemRsp rsp) {
        sBadgeItemRsp.a(rsp);
    }
    @Override
    public DependencyProperty<BadgeItemRsp> getBadgeItemRsp() {
        return sBadgeItemRsp;
    }

    @Override
    public DependencyProperty<Boolean> getSuperFans() {
        return sSuperFans;
    }

    @Override
    public void setBadgeInnfo(BadgeInfo info) {
        sBadgeInnfo.a(info);
    }
    @Override
    public DependencyProperty<BadgeInfo> getBadgeInfo() {
        return sBadgeInnfo;
    }
}
