/*
 * Holds a time-limit notice for a cloud game session: game and room id strings, available and
 * trial times as longs, an integer limit status, and an optional nested toast struct. writeTo
 * emits tags 0 through 5 in that order, and readFrom reads the same tags back. The nested struct
 * at tag 5 is decoded through a shared template instance. Parcel transport wraps the JCE bytes,
 * and display, equals and hashCode cover all six fields.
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

public class CloudGameTimeLimitNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for reading tag 5. It is built on the first readFrom call and then shared across
     * all instances.
     */
    public static CloudGameNoticeToastInfo defaultToastInfo;
    public String sGameId = "";
    public String sRoomId = "";
    public long lAvailableTime = 0;
    public long lTrialTime = 0;
    public int iLimitStatus = 0;
    /**
     * Starts null, unlike the strings, so a new notice writes no tag 5 until a toast struct is
     * set.
     */
    public CloudGameNoticeToastInfo tToastInfo = null;

    public void setILimitStatus(int i) {
        this.iLimitStatus = i;
    }

    public void setLAvailableTime(long j) {
        this.lAvailableTime = j;
    }

    public void setLTrialTime(long j) {
        this.lTrialTime = j;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is caught and the method
     * returns null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.lAvailableTime, "lAvailableTime");
        jceDisplayer.display(this.lTrialTime, "lTrialTime");
        jceDisplayer.display(this.iLimitStatus, "iLimitStatus");
        jceDisplayer.display((JceStruct) this.tToastInfo, "tToastInfo");
    }

    public void setSRoomId(String str) {
        this.sRoomId = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameTimeLimitNotice.class != obj.getClass()) {
            return false;
        }
        CloudGameTimeLimitNotice cloudGameTimeLimitNotice = (CloudGameTimeLimitNotice) obj;
        // All six fields, including the nested toast struct, must match under JceUtil.equals for
        // two notices to be equal.
        if (!JceUtil.equals(this.sGameId, cloudGameTimeLimitNotice.sGameId) || !JceUtil.equals(this.sRoomId, cloudGameTimeLimitNotice.sRoomId) || !JceUtil.equals(this.lAvailableTime, cloudGameTimeLimitNotice.lAvailableTime) || !JceUtil.equals(this.lTrialTime, cloudGameTimeLimitNotice.lTrialTime) || !JceUtil.equals(this.iLimitStatus, cloudGameTimeLimitNotice.iLimitStatus) || !JceUtil.equals(this.tToastInfo, cloudGameTimeLimitNotice.tToastInfo)) {
            return false;
        }
        return true;
    }

    public void setTToastInfo(CloudGameNoticeToastInfo cloudGameNoticeToastInfo) {
        this.tToastInfo = cloudGameNoticeToastInfo;
    }

    public int hashCode() {
        // The two long times pass through JceUtil.hashCode to become int entries of the array. All
        // six fields are the same ones equals compares, so equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.lAvailableTime), JceUtil.hashCode(this.lTrialTime), JceUtil.hashCode(this.iLimitStatus), JceUtil.hashCode(this.tToastInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSGameId(jceInputStream.readString(0, false));
        setSRoomId(jceInputStream.readString(1, false));
        // Each numeric read passes the field's current value as the default argument and marks the
        // tag as not required.
        setLAvailableTime(jceInputStream.read(this.lAvailableTime, 2, false));
        setLTrialTime(jceInputStream.read(this.lTrialTime, 3, false));
        setILimitStatus(jceInputStream.read(this.iLimitStatus, 4, false));
        // The template is created once, after the scalar fields are read, so only the first decode
        // of any notice performs the allocation.
        if (defaultToastInfo == null) {
            defaultToastInfo = new CloudGameNoticeToastInfo();
        }
        setTToastInfo((CloudGameNoticeToastInfo) jceInputStream.read(defaultToastInfo, 5, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The id strings are written only when non-null, while the two longs and the status at
        // tags 2 to 4 are always written.
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        String str2 = this.sRoomId;
        if (str2 != null) {
            jceOutputStream.write(str2, 1);
        }
        jceOutputStream.write(this.lAvailableTime, 2);
        jceOutputStream.write(this.lTrialTime, 3);
        jceOutputStream.write(this.iLimitStatus, 4);
        CloudGameNoticeToastInfo cloudGameNoticeToastInfo = this.tToastInfo;
        // A null toast struct leaves tag 5 out of the output, and readFrom reads that tag with the
        // not-required flag.
        if (cloudGameNoticeToastInfo != null) {
            jceOutputStream.write((JceStruct) cloudGameNoticeToastInfo, 5);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Serialises via writeTo into a fresh stream and writes the bytes to the Parcel as one
        // array, ignoring the flags argument.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameTimeLimitNotice> CREATOR = new Parcelable.Creator<CloudGameTimeLimitNotice>() {
        public CloudGameTimeLimitNotice createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel and decodes it with readFrom into a new
            // notice.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameTimeLimitNotice cloudGameTimeLimitNotice = new CloudGameTimeLimitNotice();
            cloudGameTimeLimitNotice.readFrom(jceInputStream);
            return cloudGameTimeLimitNotice;
        }

        public CloudGameTimeLimitNotice[] newArray(int i) {
            return new CloudGameTimeLimitNotice[i];
        }
    };

    /**
     * Feeds each declared initial value back through its setter, giving empty ids, zero times and
     * status, and a null toast struct.
     */
    public CloudGameTimeLimitNotice() {
        setSGameId(this.sGameId);
        setSRoomId(this.sRoomId);
        setLAvailableTime(this.lAvailableTime);
        setLTrialTime(this.lTrialTime);
        setILimitStatus(this.iLimitStatus);
        setTToastInfo(this.tToastInfo);
    }
}
