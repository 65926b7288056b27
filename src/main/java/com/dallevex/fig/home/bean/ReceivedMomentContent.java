package com.dallevex.fig.home.bean;

import com.duowan.HUYA.CGMomentContentRsp;

/**
 * Sent through ArkUtils once a moment's detail page has loaded the moment, so its screen knows
 * whose moment it shows.
 */
public class ReceivedMomentContent {

    private final CGMomentContentRsp mMomentContent;

    public ReceivedMomentContent(CGMomentContentRsp momentContent) {
        mMomentContent = momentContent;
    }

    public CGMomentContentRsp getMomentContent() {
        return mMomentContent;
    }
}
