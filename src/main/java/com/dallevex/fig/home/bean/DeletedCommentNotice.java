package com.dallevex.fig.home.bean;

/**
 * Sent through ArkUtils once the server has removed a comment of a moment.
 */
public class DeletedCommentNotice {

    private final String mMomentId;
    private final String mCommentId;

    public DeletedCommentNotice(String momentId, String commentId) {
        mMomentId = momentId;
        mCommentId = commentId;
    }

    public String getMomentId() {
        return mMomentId;
    }

    public String getCommentId() {
        return mCommentId;
    }
}
