/*
 * Collects nine presenter fields through chainable setters and hands them to the
 * IUserInfoModel.PresenterInfo constructor in build(). Each setter returns the same builder, so
 * calls can be chained in any order, and fields left unset keep the Java defaults of 0 or null.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.infobuild;

import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;

public class PresenterInfoBuilder {
    private int presenterType;
    private String presenterName;
    private long presenterId;
    private String avatarUrl;
    private int fansCount;
    private int liveStatus;
    private int rank;
    private long roomId;
    private int fansLevel;

    public PresenterInfoBuilder setPresenterType(int presenterType) {
        this.presenterType = presenterType;
        return this;
    }

    public PresenterInfoBuilder setPresenterName(String presenterName) {
        this.presenterName = presenterName;
        return this;
    }

    public PresenterInfoBuilder setPresenterId(long presenterId) {
        this.presenterId = presenterId;
        return this;
    }

    public PresenterInfoBuilder setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public PresenterInfoBuilder setFansCount(int fansCount) {
        this.fansCount = fansCount;
        return this;
    }

    public PresenterInfoBuilder setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
        return this;
    }

    public PresenterInfoBuilder setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public PresenterInfoBuilder setRoomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    public PresenterInfoBuilder setFansLevel(int fansLevel) {
        this.fansLevel = fansLevel;
        return this;
    }

    /**
     * Creates a new PresenterInfo on every call from the current field values, so one builder can
     * be reused or changed between builds. The arguments are positional and several neighbouring
     * ones are int or long, so reordering them still compiles but sends values to the wrong slots.
     */
    public IUserInfoModel.PresenterInfo build() {
        return new IUserInfoModel.PresenterInfo(
                this.presenterType,
                this.presenterName,
                this.presenterId,
                this.avatarUrl,
                this.fansCount,
                this.liveStatus,
                this.rank,
                this.roomId,
                this.fansLevel);
    }
}
