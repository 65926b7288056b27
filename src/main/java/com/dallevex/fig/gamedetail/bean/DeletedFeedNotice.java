package com.dallevex.fig.gamedetail.bean;

/**
 * Sent on the event bus after a moment was deleted, so that every list showing it drops it.
 */
public class DeletedFeedNotice {
    private final String momentId;

    public DeletedFeedNotice(String momentId) {
        this.momentId = momentId;
    }

    public String getMomentId() {
        return momentId;
    }
}
