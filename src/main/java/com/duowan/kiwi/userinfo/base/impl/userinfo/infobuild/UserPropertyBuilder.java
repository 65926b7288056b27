/*
 * Collects a user's counters, balance and item cards through chainable setters and builds an
 * IUserInfoModel.UserProperty. The balance is never null, because its default is set and
 * setBalance substitutes zero for null.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.infobuild;

import com.duowan.HUYA.ItemCardInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserPropertyBuilder {
    private long coins = 0;
    private long gifts = 0;
    private long points = 0;
    private long badges = 0;
    /**
     * BigDecimal.valueOf(0.0) has scale 1 ("0.0"), while setBalance's fallback new BigDecimal(0)
     * has scale 0 ("0"). equals tells the two apart, but compareTo returns 0.
     */
    private BigDecimal balance = BigDecimal.valueOf(0.0);
    private List<ItemCardInfo> itemCards = new ArrayList<>();

    public UserPropertyBuilder setCoins(long coins) {
        this.coins = coins;
        return this;
    }

    public UserPropertyBuilder setGifts(long gifts) {
        this.gifts = gifts;
        return this;
    }

    public UserPropertyBuilder setPoints(long points) {
        this.points = points;
        return this;
    }

    public UserPropertyBuilder setBadges(long badges) {
        this.badges = badges;
        return this;
    }

    /**
     * Stores the list reference as given, including null, replacing the per-builder empty default.
     */
    public UserPropertyBuilder setItemCards(List<ItemCardInfo> itemCards) {
        this.itemCards = itemCards;
        return this;
    }

    public UserPropertyBuilder setBalance(BigDecimal balance) {
        this.balance = balance == null ? new BigDecimal(0) : balance;
        return this;
    }

    public IUserInfoModel.UserProperty build() {
        return new IUserInfoModel.UserProperty(
                this.coins,
                this.gifts,
                this.points,
                this.badges,
                this.balance,
                this.itemCards
        );
    }
}
