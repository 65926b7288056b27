package com.dallevex.fig.home.bean;

/**
 * Sent through ArkUtils once the server has removed a moment, so every list showing it drops it.
 */
public class DeletedFeedNotice {

    private final String mMomentId;

    public DeletedFeedNotice(String momentId) {
        mMomentId = momentId;
    }

    public String getMomentId() {
        return mMomentId;
    }
}
