/*
 * Describes one queue task as a JCE struct of six fields tagged 0 to 5, and ships it across
 * Android parcels as encoded bytes. writeTo emits the fields in tag order and readFrom reads the
 * same tags back, so the two must change together. The struct holds no nested types, so it needs
 * no shared decoding prototype.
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

public class CloudGameQueueTaskInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * These are declared in a different order from their tags; readFrom and writeTo fix the
     * layout, with iTaskType at tag 0 and lQueueTime at tag 5.
     */
    public long lQueueTime = 0;
    public long lRemainQueueTime = 0;
    public int iStatus = 0;
    public int iTaskType = 0;
    public String sTaskDesc = "";
    public String sTaskId = "";

    public void setITaskType(int iTaskType) {
        this.iTaskType = iTaskType;
    }

    public void setSTaskDesc(String sTaskDesc) {
        this.sTaskDesc = sTaskDesc;
    }

    public void setLRemainQueueTime(long lRemainQueueTime) {
        this.lRemainQueueTime = lRemainQueueTime;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSTaskId(String sTaskId) {
        this.sTaskId = sTaskId;
    }

    public void setLQueueTime(long lQueueTime) {
        this.lQueueTime = lQueueTime;
    }

    @Override
    public Object clone() {
        // Returns null only if the superclass refuses to clone; the exception is discarded.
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
        jd.display(this.iTaskType, "iTaskType");
        jd.display(this.sTaskDesc, "sTaskDesc");
        jd.display(this.lRemainQueueTime, "lRemainQueueTime");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.sTaskId, "sTaskId");
        jd.display(this.lQueueTime, "lQueueTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameQueueTaskInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameQueueTaskInfo other = (CloudGameQueueTaskInfo) obj;
        // All six fields must match, compared in tag order; hashCode below mixes the same six, so
        // the two stay consistent.
        if (JceUtil.equals(this.iTaskType, other.iTaskType) && JceUtil.equals(this.sTaskDesc, other.sTaskDesc) && JceUtil.equals(this.lRemainQueueTime, other.lRemainQueueTime) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.sTaskId, other.sTaskId) && JceUtil.equals(this.lQueueTime, other.lQueueTime)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the six per-field hashes in tag order, so reordering the array
        // changes every result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTaskType), JceUtil.hashCode(this.sTaskDesc), JceUtil.hashCode(this.lRemainQueueTime), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sTaskId), JceUtil.hashCode(this.lQueueTime)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All tags are read as optional. Numeric reads get the current value so a missing tag
        // leaves it; for example, decoding a message with no tags on a new object leaves
        // iTaskType, iStatus and both times at 0.
        setITaskType(_is.read(this.iTaskType, 0, false));
        setSTaskDesc(_is.readString(1, false));
        setLRemainQueueTime(_is.read(this.lRemainQueueTime, 2, false));
        setIStatus(_is.read(this.iStatus, 3, false));
        setSTaskId(_is.readString(4, false));
        setLQueueTime(_is.read(this.lQueueTime, 5, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric tags 0, 2, 3 and 5 are always written; the two strings at tags 1 and 4 are
        // skipped when null.
        _os.write(this.iTaskType, 0);
        if (this.sTaskDesc != null) {
            _os.write(this.sTaskDesc, 1);
        }
        _os.write(this.lRemainQueueTime, 2);
        _os.write(this.iStatus, 3);
        if (this.sTaskId != null) {
            _os.write(this.sTaskId, 4);
        }
        _os.write(this.lQueueTime, 5);
    }

    public CloudGameQueueTaskInfo() {
        // Re-applies each declared initial value through its setter, which leaves zeros and empty
        // strings.
        setITaskType(this.iTaskType);
        setSTaskDesc(this.sTaskDesc);
        setLRemainQueueTime(this.lRemainQueueTime);
        setIStatus(this.iStatus);
        setSTaskId(this.sTaskId);
        setLQueueTime(this.lQueueTime);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the JCE encoding as a single byte array rather than one write per
        // field.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameQueueTaskInfo> CREATOR = new Parcelable.Creator<CloudGameQueueTaskInfo>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameQueueTaskInfo createFromParcel(Parcel parcel) {
            // Builds a default object first, then overwrites it from the bytes that writeToParcel
            // wrote.
            byte[] vecBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vecBytes);
            CloudGameQueueTaskInfo tCloudGameQueueTaskInfo = new CloudGameQueueTaskInfo();
            tCloudGameQueueTaskInfo.readFrom(jceInputStream);
            return tCloudGameQueueTaskInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameQueueTaskInfo[] newArray(int size) {
            return new CloudGameQueueTaskInfo[size];
        }
    };
}
