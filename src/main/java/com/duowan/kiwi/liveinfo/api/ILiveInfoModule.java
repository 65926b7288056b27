/*
 * Reports live status and supplies the ILiveInfo; its three nested listener interfaces declare no
 * methods.
 */
package com.duowan.kiwi.liveinfo.api;

public interface ILiveInfoModule {

    static interface SwitchListener {

    }

    public boolean isLiving();

    static interface JoinListener {
    }

    static interface GetLivingInfoCallBack {
    }

    ILiveInfo getLiveInfo();

}
