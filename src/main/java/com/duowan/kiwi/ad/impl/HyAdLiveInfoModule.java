package com.duowan.kiwi.ad.impl;

import com.dallevex.oak.componentkit.service.AbsXService;
import com.duowan.kiwi.ad.api.IHyAdLiveInfoModule;

/**
 * Plain stand-in for the ad service's live-room lookup (ad services are not rebuilt): this app
 * holds no live rooms, so no ad link carries live info and ad clicks open as full pages.
 */
public class HyAdLiveInfoModule extends AbsXService implements IHyAdLiveInfoModule {

    @Override
    public boolean hasLiveInfo(String liveId) {
        return false;
    }
}
