/*
 * Plain holder of the ids, link-mic type, sequence id, stream name and extra parameter that
 * LivePublisherModule reads to configure and log in an audio publisher. Fields are public and set
 * directly, and only streamName also has a setter.
 */
package com.duowan.kiwi.player;

import com.dallevex.sdk.api.HYConstant;

public class LivePublisherConfig {
    public long                        uid;
    public long                        pid;
    public long                        liveId;
    public long                        sid;
    public long                        subSid;
    /**
     * Selects the metadata value, audio quality level and stream-name layout in
     * LivePublisherModule.
     */
    public HYConstant.LINK_MIC_TYPE    linkMicType;
    /**
     * Passed unchanged as the second argument of the publisher login.
     */
    public long                        seqId;
    /**
     * May be left empty. loginPublisher then generates a name and stores it back here, so a later
     * login with the same object reuses that name.
     */
    public String                      streamName;
    public String                      extParam;

    public String getExtParam() {
        return extParam;
    }

    public HYConstant.LINK_MIC_TYPE getLinkMicType() {
        return linkMicType;
    }

    public long getLiveId() {
        return liveId;
    }

    public long getPid() {
        return pid;
    }

    public long getSeqId() {
        return seqId;
    }

    public long getSid() {
        return sid;
    }

    public String getStreamName() {
        return streamName;
    }

    public long getSubSid() {
        return subSid;
    }

    public long getUid() {
        return uid;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    @Override
    public String toString() {
        // Quotes the two string fields so that an empty or null value stays visible in log lines.
        return "LivePublisherConfig{" +
                "mUid=" + uid +
                ", mPid=" + pid +
                ", mLiveId=" + liveId +
                ", mSid=" + sid +
                ", mSubSid=" + subSid +
                ", mLinkMicType=" + linkMicType +
                ", mSeqId=" + seqId +
                ", mStreamName='" + streamName + '\'' +
                ", mExtParam='" + extParam + '\'' +
                '}';
    }
}
