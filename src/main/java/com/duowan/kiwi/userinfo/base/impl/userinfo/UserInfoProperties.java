/*
 * The signed-in user's values that UserInfoModule keeps, one observable DependencyProperty each:
 * set through setX, read through getX, watched through bindX(view, binder) and released through
 * bindX(view). The build methods turn the current values into IUserInfoModel snapshots; resetAll
 * puts every value back to its default on logout.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import android.graphics.Bitmap;

import com.duowan.HUYA.GetFirstRechargePkgStatusResp;
import com.duowan.HUYA.ItemCardInfo;
import com.duowan.HUYA.UdbPwdSafeNotify;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.impl.userinfo.infobuild.PresenterInfoBuilder;
import com.duowan.kiwi.userinfo.base.impl.userinfo.infobuild.UserBaseInfoBuilder;
import com.duowan.kiwi.userinfo.base.impl.userinfo.infobuild.UserLevelBuilder;
import com.duowan.kiwi.userinfo.base.impl.userinfo.infobuild.UserPropertyBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds one DependencyProperty per value, each created with its default, and the setters, getters
 * and bind methods pass straight through to them. The build methods read the current values at
 * call time into new snapshots, so later set calls do not change a snapshot already built.
 */
public class UserInfoProperties {
    /**
     * Sex starts at -1, while every other numeric property starts at 0.
     */
    private final DependencyProperty<Integer> sex = new DependencyProperty<>(-1);
    private final DependencyProperty<Integer> age = new DependencyProperty<>(0);
    private final DependencyProperty<String> school = new DependencyProperty<>("");
    private final DependencyProperty<String> company = new DependencyProperty<>("");
    private final DependencyProperty<String> realName = new DependencyProperty<>("");
    private final DependencyProperty<String> region = new DependencyProperty<>("");
    private final DependencyProperty<String> address = new DependencyProperty<>("");
    private final DependencyProperty<String> signature = new DependencyProperty<>("");
    private final DependencyProperty<Long> roomId = new DependencyProperty<>(0L);
    private final DependencyProperty<Long> userId = new DependencyProperty<>(0L);
    private final DependencyProperty<String> nickName = new DependencyProperty<>("");
    private final DependencyProperty<Integer> shownLevel = new DependencyProperty<>(0);
    private final DependencyProperty<String> presenterTitle = new DependencyProperty<>("");
    private final DependencyProperty<Integer> presenterLevel = new DependencyProperty<>(0);
    private final DependencyProperty<Long> presenterRoomId = new DependencyProperty<>(0L);
    private final DependencyProperty<String> presenterBadge = new DependencyProperty<>("");
    private final DependencyProperty<Integer> presenterFans = new DependencyProperty<>(0);
    private final DependencyProperty<Integer> presenterFollows = new DependencyProperty<>(0);
    private final DependencyProperty<Integer> presenterRank = new DependencyProperty<>(0);
    private final DependencyProperty<Long> presenterScore = new DependencyProperty<>(0L);
    private final DependencyProperty<Integer> presenterType = new DependencyProperty<>(0);
    private final DependencyProperty<Integer> levelStatus = new DependencyProperty<>(0);
    private final DependencyProperty<Integer> level = new DependencyProperty<>(0);
    private final DependencyProperty<Long> levelExperience = new DependencyProperty<>(0L);
    private final DependencyProperty<Long> nextLevelExp = new DependencyProperty<>(0L);
    private final DependencyProperty<Long> currentLevelExp = new DependencyProperty<>(0L);
    private final DependencyProperty<Long> gold = new DependencyProperty<>(0L);
    private final DependencyProperty<Long> diamondCount = new DependencyProperty<>(0L);
    private final DependencyProperty<Long> coinCount = new DependencyProperty<>(0L);
    private final DependencyProperty<Long> bean = new DependencyProperty<>(0L);
    /**
     * Starts as an empty list, so buildUserProperty hands out a non-null list until setItemCards
     * stores something else.
     */
    private final DependencyProperty<ArrayList<ItemCardInfo>> itemCards = new DependencyProperty<>(new ArrayList<>());
    private final DependencyProperty<BigDecimal> money = new DependencyProperty<>(BigDecimal.ZERO);
    /**
     * portrait, firstRechargeStatus and pwdSafeNotify start as null, so getPortrait and
     * getFirstRechargeStatus can return null.
     */
    private final DependencyProperty<Bitmap> portrait = new DependencyProperty<>(null);
    private final DependencyProperty<GetFirstRechargePkgStatusResp> firstRechargeStatus = new DependencyProperty<>(null);
    private final DependencyProperty<Boolean> firstRechargeFlag = new DependencyProperty<>(false);
    private final DependencyProperty<UdbPwdSafeNotify> pwdSafeNotify = new DependencyProperty<>(null);

    /**
     * resetAll walks only this list, so a newly added property must be listed here too or resetAll
     * leaves it untouched. Arrays.asList gives a fixed-size list, so adding to it at run time
     * throws.
     */
    private final List<DependencyProperty<?>> all = Arrays.asList(sex, age, school, company, realName, region,
            address, signature, roomId, userId, nickName, shownLevel, presenterTitle, presenterLevel,
            presenterRoomId, presenterBadge, presenterFans, presenterFollows, presenterRank, presenterScore,
            presenterType, levelStatus, level, levelExperience, nextLevelExp, currentLevelExp, gold,
            diamondCount, coinCount, bean, itemCards, money, portrait, firstRechargeStatus, firstRechargeFlag,
            pwdSafeNotify);

    /**
     * Resets all 36 properties one at a time, in the order they are listed.
     */
    public void resetAll() {
        for (DependencyProperty<?> property : all) {
            property.reset();
        }
    }

    public IUserInfoModel.UserBaseInfo buildUserBaseInfo() {
        // The code is read once, so the snapshot's numeric birthday and its text form come from
        // the same value.
        int birthday = age.get();
        // The signature comes from address, both location and city from company, province from
        // school and the presenter uid from presenterRoomId. The birthday text is the code in
        // decimal when positive, such as 19900101 giving 19900101, and empty for 0 or less.
        // setPortrait then takes the url from signature and the path from region, and returns the
        // same object that build() made.
        return new UserBaseInfoBuilder()
                .setUid(userId.get())
                .setPresenterUid(presenterRoomId.get())
                .setNickName(nickName.get())
                .setSignature(address.get())
                .setLocation(company.get())
                .setAvatarBitmap(portrait.get())
                .setGender(sex.get())
                .setAge(birthday)
                .setProvince(school.get())
                .setCity(company.get())
                .setBirthday(birthday > 0 ? String.valueOf(birthday) : "")
                .setVipLevel(shownLevel.get())
                .build()
                .setPortrait(signature.get(), region.get());
    }

    /**
     * coins come from coinCount, gifts from gold, points from diamondCount, badges from bean and
     * the balance from money. The item card list is passed on as the same reference.
     */
    public IUserInfoModel.UserProperty buildUserProperty() {
        return new UserPropertyBuilder()
                .setCoins(coinCount.get())
                .setGifts(gold.get())
                .setPoints(diamondCount.get())
                .setBadges(bean.get())
                .setBalance(money.get())
                .setItemCards(itemCards.get())
                .build();
    }

    /**
     * currentExp is taken from currentLevelExp, upgradeExp from nextLevelExp and totalExp from
     * levelExperience.
     */
    public IUserInfoModel.UserLevel buildUserLevel() {
        return new UserLevelBuilder()
                .setLevel(level.get())
                .setCurrentExp(currentLevelExp.get())
                .setUpgradeExp(nextLevelExp.get())
                .setTotalExp(levelExperience.get())
                .build();
    }

    /**
     * The presenter id comes from userId, the avatar url from the signature property, the name
     * from presenterTitle and the live status from presenterLevel. fansLevel is not set here, so
     * it holds whatever PresenterInfoBuilder gives by default.
     */
    public IUserInfoModel.PresenterInfo buildPresenterInfo() {
        return new PresenterInfoBuilder()
                .setPresenterType(presenterType.get())
                .setPresenterName(presenterTitle.get())
                .setPresenterId(userId.get())
                .setAvatarUrl(signature.get())
                .setFansCount(presenterFans.get())
                .setLiveStatus(presenterLevel.get())
                .setRank(presenterRank.get())
                .setRoomId(presenterRoomId.get())
                .build();
    }

    /**
     * Primitive arguments are boxed on the way in, so these setters never pass null for a number
     * or flag. The String, list, BigDecimal, Bitmap and response setters pass on whatever they
     * get, null included.
     */
    public void setSex(int value) { sex.set(value); }
    public void setAge(int value) { age.set(value); }
    public void setSchool(String value) { school.set(value); }
    public void setCompany(String value) { company.set(value); }
    public void setRealName(String value) { realName.set(value); }
    public void setRegion(String value) { region.set(value); }
    /**
     * Returns the same value that buildUserBaseInfo uses as the portrait path.
     */
    public String getRegion() { return region.get(); }
    public void setAddress(String value) { address.set(value); }
    public void setSignature(String value) { signature.set(value); }
    /**
     * Returns the same value that the build methods use as the portrait url and the presenter
     * avatar url.
     */
    public String getSignature() { return signature.get(); }
    public void setRoomId(long value) { roomId.set(value); }
    public void setUserId(long value) { userId.set(value); }
    /**
     * Unboxes the stored Long; setUserId takes a long and the default is 0, so it is never null
     * here.
     */
    public long getUserId() { return userId.get(); }
    public void setNickName(String value) { nickName.set(value); }
    public String getNickName() { return nickName.get(); }
    public void setShownLevel(int value) { shownLevel.set(value); }
    public int getShownLevel() { return shownLevel.get(); }
    public void setPresenterTitle(String value) { presenterTitle.set(value); }
    public void setPresenterLevel(int value) { presenterLevel.set(value); }
    public void setPresenterRoomId(long value) { presenterRoomId.set(value); }
    public void setPresenterBadge(String value) { presenterBadge.set(value); }
    public void setPresenterFans(int value) { presenterFans.set(value); }
    public void setPresenterFollows(int value) { presenterFollows.set(value); }
    public void setPresenterRank(int value) { presenterRank.set(value); }
    public void setPresenterScore(long value) { presenterScore.set(value); }
    public void setPresenterType(int value) { presenterType.set(value); }
    public void setLevelStatus(int value) { levelStatus.set(value); }
    /**
     * Unlike the other getters, this returns the property's Entity rather than its current value.
     */
    public DependencyProperty.Entity<Integer> getLevelStatus() { return levelStatus.getEntity(); }
    public void setGold(long value) { gold.set(value); }
    public void setDiamondCount(long value) { diamondCount.set(value); }
    public void setCoinCount(long value) { coinCount.set(value); }
    public void setBean(long value) { bean.set(value); }
    public void setItemCards(ArrayList<ItemCardInfo> value) { itemCards.set(value); }
    public void setMoney(BigDecimal value) { money.set(value); }
    public void setPortrait(Bitmap value) { portrait.set(value); }
    public Bitmap getPortrait() { return portrait.get(); }
    public void setFirstRechargeStatus(GetFirstRechargePkgStatusResp value) { firstRechargeStatus.set(value); }
    public GetFirstRechargePkgStatusResp getFirstRechargeStatus() { return firstRechargeStatus.get(); }
    public void setFirstRechargeFlag(boolean value) { firstRechargeFlag.set(value); }
    /**
     * Unboxes the stored Boolean, which starts false and can only be set from a primitive.
     */
    public boolean getFirstRechargeFlag() { return firstRechargeFlag.get(); }
    public void setPwdSafeNotify(UdbPwdSafeNotify value) { pwdSafeNotify.set(value); }

    /**
     * Bind methods exist for 22 of the 36 properties. region, roomId, shownLevel, the nine
     * presenter values, levelStatus and firstRechargeFlag have none, so views reach those only
     * through getters or build snapshots.
     */
    public <V> void bindSex(V view, ViewBinder<V, Integer> binder) { BindUtil.bind(view, sex, binder); }
    /**
     * The one-argument overload must be given the same view object that was bound, since
     * BindUtil.unbind receives only the view and the property.
     */
    public <V> void bindSex(V view) { BindUtil.unbind(view, sex); }
    public <V> void bindAge(V view, ViewBinder<V, Integer> binder) { BindUtil.bind(view, age, binder); }
    public <V> void bindAge(V view) { BindUtil.unbind(view, age); }
    public <V> void bindSchool(V view, ViewBinder<V, String> binder) { BindUtil.bind(view, school, binder); }
    public <V> void bindSchool(V view) { BindUtil.unbind(view, school); }
    public <V> void bindCompany(V view, ViewBinder<V, String> binder) { BindUtil.bind(view, company, binder); }
    public <V> void bindCompany(V view) { BindUtil.unbind(view, company); }
    public <V> void bindRealName(V view, ViewBinder<V, String> binder) { BindUtil.bind(view, realName, binder); }
    public <V> void bindRealName(V view) { BindUtil.unbind(view, realName); }
    public <V> void bindAddress(V view, ViewBinder<V, String> binder) { BindUtil.bind(view, address, binder); }
    public <V> void bindAddress(V view) { BindUtil.unbind(view, address); }
    public <V> void bindSignature(V view, ViewBinder<V, String> binder) { BindUtil.bind(view, signature, binder); }
    public <V> void bindSignature(V view) { BindUtil.unbind(view, signature); }
    public <V> void bindUserId(V view, ViewBinder<V, Long> binder) { BindUtil.bind(view, userId, binder); }
    public <V> void bindUserId(V view) { BindUtil.unbind(view, userId); }
    public <V> void bindNickName(V view, ViewBinder<V, String> binder) { BindUtil.bind(view, nickName, binder); }
    public <V> void bindNickName(V view) { BindUtil.unbind(view, nickName); }
    public <V> void bindLevel(V view, ViewBinder<V, Integer> binder) { BindUtil.bind(view, level, binder); }
    public <V> void bindLevel(V view) { BindUtil.unbind(view, level); }
    public <V> void bindLevelExperience(V view, ViewBinder<V, Long> binder) { BindUtil.bind(view, levelExperience, binder); }
    public <V> void bindLevelExperience(V view) { BindUtil.unbind(view, levelExperience); }
    public <V> void bindNextLevelExp(V view, ViewBinder<V, Long> binder) { BindUtil.bind(view, nextLevelExp, binder); }
    public <V> void bindNextLevelExp(V view) { BindUtil.unbind(view, nextLevelExp); }
    public <V> void bindCurrentLevelExp(V view, ViewBinder<V, Long> binder) { BindUtil.bind(view, currentLevelExp, binder); }
    public <V> void bindCurrentLevelExp(V view) { BindUtil.unbind(view, currentLevelExp); }
    public <V> void bindGold(V view, ViewBinder<V, Long> binder) { BindUtil.bind(view, gold, binder); }
    public <V> void bindGold(V view) { BindUtil.unbind(view, gold); }
    public <V> void bindDiamondCount(V view, ViewBinder<V, Long> binder) { BindUtil.bind(view, diamondCount, binder); }
    public <V> void bindDiamondCount(V view) { BindUtil.unbind(view, diamondCount); }
    public <V> void bindCoinCount(V view, ViewBinder<V, Long> binder) { BindUtil.bind(view, coinCount, binder); }
    public <V> void bindCoinCount(V view) { BindUtil.unbind(view, coinCount); }
    public <V> void bindBean(V view, ViewBinder<V, Long> binder) { BindUtil.bind(view, bean, binder); }
    public <V> void bindBean(V view) { BindUtil.unbind(view, bean); }
    /**
     * The binder is typed to ArrayList rather than List, matching the property and setItemCards.
     */
    public <V> void bindItemCards(V view, ViewBinder<V, ArrayList<ItemCardInfo>> binder) { BindUtil.bind(view, itemCards, binder); }
    public <V> void bindItemCards(V view) { BindUtil.unbind(view, itemCards); }
    public <V> void bindMoney(V view, ViewBinder<V, BigDecimal> binder) { BindUtil.bind(view, money, binder); }
    public <V> void bindMoney(V view) { BindUtil.unbind(view, money); }
    public <V> void bindPortrait(V view, ViewBinder<V, Bitmap> binder) { BindUtil.bind(view, portrait, binder); }
    public <V> void bindPortrait(V view) { BindUtil.unbind(view, portrait); }
    public <V> void bindFirstRechargeStatus(V view, ViewBinder<V, GetFirstRechargePkgStatusResp> binder) { BindUtil.bind(view, firstRechargeStatus, binder); }
    public <V> void bindFirstRechargeStatus(V view) { BindUtil.unbind(view, firstRechargeStatus); }
    /**
     * The last bind pair, for the password notice set through setPwdSafeNotify; the class offers
     * no getter for that value.
     */
    public <V> void bindPwdSafeNotify(V view, ViewBinder<V, UdbPwdSafeNotify> binder) { BindUtil.bind(view, pwdSafeNotify, binder); }
    public <V> void bindPwdSafeNotify(V view) { BindUtil.unbind(view, pwdSafeNotify); }
}
