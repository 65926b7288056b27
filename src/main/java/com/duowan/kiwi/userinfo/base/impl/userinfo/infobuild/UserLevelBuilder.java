/*
 * Collects a level number and three experience counters through chainable setters and builds an
 * IUserInfoModel.UserLevel from them, with all four starting at zero.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.infobuild;

import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;

public class UserLevelBuilder {
    private int level = 0;
    private long currentExp = 0;
    private long upgradeExp = 0;
    private long totalExp = 0;

    public UserLevelBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public UserLevelBuilder setCurrentExp(long currentExp) {
        this.currentExp = currentExp;
        return this;
    }

    public UserLevelBuilder setUpgradeExp(long upgradeExp) {
        this.upgradeExp = upgradeExp;
        return this;
    }

    public UserLevelBuilder setTotalExp(long totalExp) {
        this.totalExp = totalExp;
        return this;
    }

    /**
     * Passes the values through unchanged. No relation between currentExp, upgradeExp and totalExp
     * is checked here, so inconsistent numbers are built exactly as given.
     */
    public IUserInfoModel.UserLevel build() {
        return new IUserInfoModel.UserLevel(
                this.level,
                this.currentExp,
                this.upgradeExp,
                this.totalExp);
    }
}
