package com.dallevex.fig.home.bean;

/**
 * Sent through ArkUtils when an admin's praise has changed the like count of a moment, or of one
 * of its comments when comment is not empty.
 */
public class PraiseFeedNotice {

    public final String mMomentId;
    public final String comment;
    public final int likeCount;

    public PraiseFeedNotice(String momentId, String comment, int likeCount) {
        mMomentId = momentId;
        this.comment = comment;
        this.likeCount = likeCount;
    }
}
