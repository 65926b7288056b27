/*
 * What ILiveTicket declares, plus the uid of the live's presenter.
 */
package com.duowan.kiwi.liveinfo.api;

public interface ILiveInfo extends ILiveTicket{
    long getPresenterUid();
}
