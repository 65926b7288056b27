/*
 * Immutable record of a send abnormality: uid, sid, flv id, tranVersion and reason code are final
 * fields set once by the constructor.
 */
package com.duowan.base.report.data;

public class ReportVideoSendAbnormalityData {
    public final long mUid;
    public final long mSid;
    public final int mFlvId;
    public final int mTranVersion;
    public final int mReason;

    public ReportVideoSendAbnormalityData(long uid, long sid, int flvId, int tranVersion, int reason) {
        mUid = uid;
        mSid = sid;
        mFlvId = flvId;
        mTranVersion = tranVersion;
        mReason = reason;
    }
}
