package com.duowan.kiwi.liveinfo.impl;

import com.dallevex.oak.componentkit.service.AbsXService;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.port.ILiveInfoForPay;

/**
 * The current live room's state. This cloud-gaming app joins no live room, and nothing in it
 * hands a joined channel on, so it is never living and its ticket stays empty. Pay code reads the
 * live id from the same ticket.
 */
public class LiveInfoModule extends AbsXService implements ILiveInfoModule, ILiveInfoForPay {

    private final LiveTicket mLiveTicket = new LiveTicket();

    @Override
    public boolean isLiving() {
        return false;
    }

    @Override
    public ILiveInfo getLiveInfo() {
        return mLiveTicket;
    }

    @Override
    public long getLiveId() {
        return mLiveTicket.getTicketId();
    }
}
