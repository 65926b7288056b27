/*
 * Holds the state of one cloud-game queue push as thirteen fields, each bound to a fixed JCE tag
 * from 0 to 12. readFrom and writeTo must use the same tag for each field. writeToParcel and
 * CREATOR reuse them to move the struct across a Parcel as one byte array. Strings and the nested
 * toast info are written only when non-null, while numeric fields are always written. equals,
 * hashCode and display all visit the fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameQueuePushInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared across all instances; readFrom creates it once and passes it to the stream
     * only as the prototype for decoding tag 11.
     */
    public static CloudGameNoticeToastInfo defaultToastInfo = null;
    /**
     * The declaration order here differs from the tag order; the tags in readFrom and writeTo, not
     * this list, fix the wire layout.
     */
    public long lEnterGameTimeStamp = 0;
    public long lExpectedWaitTime = 0;
    public long lRemainTime = 0;
    public long lReaminAdvTimes = 0;
    public long lUid = 0;
    public String sGameId = "";
    public String sGuid = "";
    public String sHuYaUA = "";
    public String sQueueSessionId = "";
    public String sRoomId = "";
    public int iRank = 0;
    public int iStatus = 0;
    public CloudGameNoticeToastInfo tToastInfo = null;

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSQueueSessionId(String sQueueSessionId) {
        this.sQueueSessionId = sQueueSessionId;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLRemainTime(long lRemainTime) {
        this.lRemainTime = lRemainTime;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public void setLEnterGameTimeStamp(long lEnterGameTimeStamp) {
        this.lEnterGameTimeStamp = lEnterGameTimeStamp;
    }

    public void setLExpectedWaitTime(long lExpectedWaitTime) {
        this.lExpectedWaitTime = lExpectedWaitTime;
    }

    public void setTToastInfo(CloudGameNoticeToastInfo tToastInfo) {
        this.tToastInfo = tToastInfo;
    }

    public void setLReaminAdvTimes(long lReaminAdvTimes) {
        this.lReaminAdvTimes = lReaminAdvTimes;
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.sGameId, "sGameId");
        jd.display(this.sQueueSessionId, "sQueueSessionId");
        jd.display(this.iRank, "iRank");
        jd.display(this.lUid, "lUid");
        jd.display(this.lRemainTime, "lRemainTime");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.sGuid, "sGuid");
        jd.display(this.sHuYaUA, "sHuYaUA");
        jd.display(this.sRoomId, "sRoomId");
        jd.display(this.lEnterGameTimeStamp, "lEnterGameTimeStamp");
        jd.display(this.lExpectedWaitTime, "lExpectedWaitTime");
        jd.display(this.tToastInfo, "tToastInfo");
        jd.display(this.lReaminAdvTimes, "lReaminAdvTimes");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameQueuePushInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameQueuePushInfo other = (CloudGameQueuePushInfo) obj;
        // Both objects must match on each of the thirteen fields, checked in tag order and
        // stopping at the first mismatch.
        if (JceUtil.equals(this.sGameId, other.sGameId) && JceUtil.equals(this.sQueueSessionId, other.sQueueSessionId) && JceUtil.equals(this.iRank, other.iRank) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lRemainTime, other.lRemainTime) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.sGuid, other.sGuid) && JceUtil.equals(this.sHuYaUA, other.sHuYaUA) && JceUtil.equals(this.sRoomId, other.sRoomId) && JceUtil.equals(this.lEnterGameTimeStamp, other.lEnterGameTimeStamp) && JceUtil.equals(this.lExpectedWaitTime, other.lExpectedWaitTime) && JceUtil.equals(this.tToastInfo, other.tToastInfo) && JceUtil.equals(this.lReaminAdvTimes, other.lReaminAdvTimes)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the per-field hashes in tag order, so moving an entry changes
        // every hash; keep it in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sQueueSessionId), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRemainTime), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sHuYaUA), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.lEnterGameTimeStamp), JceUtil.hashCode(this.lExpectedWaitTime), JceUtil.hashCode(this.tToastInfo), JceUtil.hashCode(this.lReaminAdvTimes)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes its tag and false, which marks the field optional. Numeric reads pass
        // the current value so an absent tag keeps it; for example, a message lacking tag 2 leaves
        // iRank at 0 on a fresh object.
        setSGameId(_is.readString(0, false));
        setSQueueSessionId(_is.readString(1, false));
        setIRank(_is.read(this.iRank, 2, false));
        setLUid(_is.read(this.lUid, 3, false));
        setLRemainTime(_is.read(this.lRemainTime, 4, false));
        setIStatus(_is.read(this.iStatus, 5, false));
        setSGuid(_is.readString(6, false));
        setSHuYaUA(_is.readString(7, false));
        setSRoomId(_is.readString(8, false));
        setLEnterGameTimeStamp(_is.read(this.lEnterGameTimeStamp, 9, false));
        setLExpectedWaitTime(_is.read(this.lExpectedWaitTime, 10, false));
        if (defaultToastInfo == null) {
            defaultToastInfo = new CloudGameNoticeToastInfo();
        }
        // The stream decodes the nested struct at tag 11 using the shared prototype, and the
        // returned object, not the prototype, is stored.
        setTToastInfo((CloudGameNoticeToastInfo) _is.read(defaultToastInfo, 11, false));
        setLReaminAdvTimes(_is.read(this.lReaminAdvTimes, 12, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped rather than written, so their tags are simply absent from the
        // output.
        if (this.sGameId != null) {
            _os.write(this.sGameId, 0);
        }
        if (this.sQueueSessionId != null) {
            _os.write(this.sQueueSessionId, 1);
        }
        // Numbers are written unconditionally, so a zero rank or status still occupies tag 2 or 5.
        _os.write(this.iRank, 2);
        _os.write(this.lUid, 3);
        _os.write(this.lRemainTime, 4);
        _os.write(this.iStatus, 5);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 6);
        }
        if (this.sHuYaUA != null) {
            _os.write(this.sHuYaUA, 7);
        }
        if (this.sRoomId != null) {
            _os.write(this.sRoomId, 8);
        }
        _os.write(this.lEnterGameTimeStamp, 9);
        _os.write(this.lExpectedWaitTime, 10);
        if (this.tToastInfo != null) {
            _os.write(this.tToastInfo, 11);
        }
        // Tag 12 is written last; the tags go out in ascending order, the same order in which
        // readFrom asks for them.
        _os.write(this.lReaminAdvTimes, 12);
    }

    public CloudGameQueuePushInfo() {
        // Each setter is handed the field's own initial value, so a new object keeps the declared
        // defaults: empty strings, zeros and a null toast info.
        setSGameId(this.sGameId);
        setSQueueSessionId(this.sQueueSessionId);
        setIRank(this.iRank);
        setLUid(this.lUid);
        setLRemainTime(this.lRemainTime);
        setIStatus(this.iStatus);
        setSGuid(this.sGuid);
        setSHuYaUA(this.sHuYaUA);
        setSRoomId(this.sRoomId);
        setLEnterGameTimeStamp(this.lEnterGameTimeStamp);
        setLExpectedWaitTime(this.lExpectedWaitTime);
        setTToastInfo(this.tToastInfo);
        setLReaminAdvTimes(this.lReaminAdvTimes);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array; createFromParcel must read
        // that same array back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        // Only a byte array is written and no file descriptors, so no content flags apply.
        return 0;
    }

    public static final Parcelable.Creator<CloudGameQueuePushInfo> CREATOR = new Parcelable.Creator<CloudGameQueuePushInfo>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameQueuePushInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a fresh stream and decoded into
            // a new default object.
            byte[] vecBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vecBytes);
            CloudGameQueuePushInfo tCloudGameQueuePushInfo = new CloudGameQueuePushInfo();
            tCloudGameQueuePushInfo.readFrom(jceInputStream);
            return tCloudGameQueuePushInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameQueuePushInfo[] newArray(int size) {
            return new CloudGameQueuePushInfo[size];
        }
    };
}
