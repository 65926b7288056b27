/*
 * Immutable, serializable snapshot of an anchor's channel: name, uid, channel and sub-channel ids,
 * game id, and two flags for being in the channel and living. Every field is final and set once in
 * the constructor, and toString prints all of them for logging.
 */
package com.duowan.kiwi.common.helper.activityparam;

import java.io.Serializable;

public class SimpleChannelInfo implements Serializable {
    /**
     * Shared placeholders with all ids zero and not living; the two constants differ only in the
     * in-channel flag.
     */
    public static final SimpleChannelInfo NOT_IN_CHANNEL = new SimpleChannelInfo("YY星主播", 0, 0, 0, 0, false, false);
    public static final SimpleChannelInfo IN_CHANNEL     = new SimpleChannelInfo("YY星主播", 0, 0, 0, 0, true, false);

    private final String  mAnchorName;
    private final long    mAnchorUid;
    private final long    mChannelId;
    private final long    mSubChannelId;
    private final int     mGameId;
    private final boolean mIsInChannel;
    private final boolean mIsLiving;


    /**
     * Stores the arguments as given, with no checks; zero ids are what the placeholders use.
     */
    public SimpleChannelInfo(String anchorName, long anchorUid, long channelId, long subChannelId, int gameId, boolean inChannel, boolean living) {
        mAnchorName = anchorName;
        mAnchorUid = anchorUid;
        mChannelId = channelId;
        mSubChannelId = subChannelId;
        mGameId = gameId;
        mIsInChannel = inChannel;
        mIsLiving = living;
    }


    @Override
    public String toString() {
        return "SimpleChannelInfo{" +
               "mAnchorName='" + mAnchorName + '\'' +
               ", mAnchorUid=" + mAnchorUid +
               ", mChannelId=" + mChannelId +
               ", mSubChannelId=" + mSubChannelId +
               ", mGameId=" + mGameId +
               ", mIsInChannel=" + mIsInChannel +
               ", mIsLiving=" + mIsLiving +
               '}';
    }
}
