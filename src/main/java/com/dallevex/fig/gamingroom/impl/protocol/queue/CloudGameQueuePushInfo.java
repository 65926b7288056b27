/*
 * Carries one user's queue state for a cloud game and converts it between JCE binary form and
 * Android parcels. writeTo writes nine fields under tags 0 to 8 and skips null strings, while
 * readFrom reads the same tags in the same order; numeric fields fall back to their current values
 * when a tag is absent. The struct is nested at tag 0 in CloudGameQueueNotice and in
 * GetUserCloudGameQueueInfoRsp, so changing its tags changes both of those encodings. Parcels hold
 * the writeTo bytes as one array, which CREATOR feeds to readFrom on a new instance.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameQueuePushInfo extends JceStruct implements Parcelable, Cloneable {

    public String sGameId = "";

    public String sQueueSessionId = "";

    /**
     * Written as an int under tag 2, alongside lUid and lRemainTime, which are written as longs
     * under tags 3 and 4.
     */
    public int iRank = 0;

    public long lUid = 0;

    public long lRemainTime = 0;

    public int iStatus = 0;

    public String sGuid = "";

    public String sHuYaUA = "";

    public String sRoomId = "";

    /**
     * Passing each field its own initializer leaves a new instance with empty strings and zero
     * numbers.
     */
    public CloudGameQueuePushInfo() {
        setSGameId(sGameId);
        setSQueueSessionId(sQueueSessionId);
        setIRank(iRank);
        setLUid(lUid);
        setLRemainTime(lRemainTime);
        setIStatus(iStatus);
        setSGuid(sGuid);
        setSHuYaUA(sHuYaUA);
        setSRoomId(sRoomId);
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloudGameQueuePushInfo that = (CloudGameQueuePushInfo) o;

        // All nine fields take part, so a change in iRank or lRemainTime alone makes two push
        // infos unequal.
        return JceUtil.equals(this.sGameId, that.sGameId)
                && JceUtil.equals(this.sQueueSessionId, that.sQueueSessionId)
                && JceUtil.equals(this.iRank, that.iRank)
                && JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.lRemainTime, that.lRemainTime)
                && JceUtil.equals(this.iStatus, that.iStatus)
                && JceUtil.equals(this.sGuid, that.sGuid)
                && JceUtil.equals(this.sHuYaUA, that.sHuYaUA)
                && JceUtil.equals(this.sRoomId, that.sRoomId);

    }

    @Override
    public int hashCode() {
        // The field order in this array fixes the hash; equal instances produce equal arrays and
        // therefore equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sGameId), JceUtil.hashCode(sQueueSessionId),
                JceUtil.hashCode(iRank), JceUtil.hashCode(lUid), JceUtil.hashCode(lRemainTime),
                JceUtil.hashCode(iStatus), JceUtil.hashCode(sGuid), JceUtil.hashCode(sHuYaUA),
                JceUtil.hashCode(sRoomId)});
    }


    /**
     * Delegates to super.clone; when that refuses, the assert only fires with assertions enabled,
     * and null is returned otherwise.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null string is omitted, so the reader finds that tag absent; for example a null
        // sRoomId leaves tag 8 out of the stream.
        if (null != this.sGameId) {
            _os.write(this.sGameId, 0);
        }
        if (null != this.sQueueSessionId) {
            _os.write(this.sQueueSessionId, 1);
        }
        // Numbers are written every time, so a zero iRank still appears under tag 2.
        _os.write(this.iRank, 2);
        _os.write(this.lUid, 3);
        _os.write(this.lRemainTime, 4);
        _os.write(this.iStatus, 5);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 6);
        }
        if (null != this.sHuYaUA) {
            _os.write(this.sHuYaUA, 7);
        }
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 8);
        }

    }

    /**
     * None of these fields is a nested type needing a prototype, so unlike the other structs here
     * no static cache is kept.
     */
    public void readFrom(JceInputStream _is) {
        this.setSGameId(_is.readString(0, false));
        this.setSQueueSessionId(_is.readString(1, false));
        // Passing the current value as the fallback means a missing tag 2 leaves iRank at 0 on a
        // fresh instance, or at its earlier value if the same object is read into twice.
        this.setIRank(_is.read(this.iRank, 2, false));
        this.setLUid(_is.read(this.lUid, 3, false));
        this.setLRemainTime(_is.read(this.lRemainTime, 4, false));
        this.setIStatus(_is.read(this.iStatus, 5, false));
        // Strings are set from readString even when their tag is missing, which replaces the
        // empty-string default with that call's result for an absent tag.
        this.setSGuid(_is.readString(6, false));
        this.setSHuYaUA(_is.readString(7, false));
        this.setSRoomId(_is.readString(8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field with its name at indentation _level, for debug text output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sGameId, "sGameId");
        _ds.display(sQueueSessionId, "sQueueSessionId");
        _ds.display(iRank, "iRank");
        _ds.display(lUid, "lUid");
        _ds.display(lRemainTime, "lRemainTime");
        _ds.display(iStatus, "iStatus");
        _ds.display(sGuid, "sGuid");
        _ds.display(sHuYaUA, "sHuYaUA");
        _ds.display(sRoomId, "sRoomId");

    }


    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the parcel gets one byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public final static Creator<CloudGameQueuePushInfo> CREATOR = new Creator<CloudGameQueuePushInfo>() {
        public CloudGameQueuePushInfo createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public CloudGameQueuePushInfo parseParcel(Parcel parcel) {
            // Reads back the single array that writeToParcel wrote and decodes it into a new
            // instance.
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            CloudGameQueuePushInfo _tmp = new CloudGameQueuePushInfo();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public CloudGameQueuePushInfo[] newArray(int i) {
            return createArray(i);
        }

        public CloudGameQueuePushInfo[] createArray(int i) {
            return new CloudGameQueuePushInfo[i];
        }
    };
}
