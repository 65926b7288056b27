package com.duowan.kiwi.liveinfo.impl;

import androidx.annotation.Nullable;

import com.duowan.kiwi.liveinfo.api.ILiveInfo;

/**
 * The ticket of the joined live room. No room is ever joined here, so it is the empty ticket: id
 * 0, no token, no name, not valid, presenter uid 0.
 */
public class LiveTicket implements ILiveInfo {

    @Override
    public long getTicketId() {
        return 0;
    }

    @Nullable
    @Override
    public String getTicketToken() {
        return null;
    }

    @Override
    public String getTicketName() {
        return "";
    }

    @Override
    public boolean isTicketValid() {
        return false;
    }

    @Override
    public long getPresenterUid() {
        return 0;
    }
}
