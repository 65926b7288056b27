/*
 * Declares the user-info operations. These cover querying and reading the current user's base info
 * and properties, and committing edited base info. They also cover reading watch history, updating
 * the coin balance and remind state, and reading and storing the first-recharge package status.
 * Views can also be bound to birthday-derived data.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetFirstRechargePkgStatusResp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.floatingvideo.data.Model;

import java.math.BigDecimal;
import java.util.List;

public interface IUserInfoModule {
    /**
     * 查询用户信息
     */
    void queryUserInfo();

    /**
     * 获取当前用户信息
     * @return 基本信息
     */
    IUserInfoModel.UserBaseInfo getUserBaseInfo();

    IUserInfoModel.UserProperty getUserProperty();

    /**
     * Takes a whole UserBaseInfo object, so callers pass the full edited record rather than single
     * fields.
     */
    void commitUserInfo(IUserInfoModel.UserBaseInfo userInfo);

    /**
     * 历史记录查询
     */
    List<Model.LiveHistory> queryHistory();

    /**
     * The coin balance is passed as BigDecimal, so fractional amounts keep exact decimal
     * precision.
     */
    @Nullable
    void updateHuyaCoin(BigDecimal balance);

    void queryRemind();

    //状态改变
    void updateRemindState();


    /**
     * A getter and setter pair: the value passed to updateFirstRechargeStatus is what
     * getFirstRechargeStatus exposes.
     */
    GetFirstRechargePkgStatusResp getFirstRechargeStatus();

    void updateFirstRechargeStatus(GetFirstRechargePkgStatusResp getFirstRechargePkgStatusResp);

    <V> void bindBirthday(V view, ViewBinder<V, Integer> constellationBinder);

    <V> void unBindBirthday(V view);
}
