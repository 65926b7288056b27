/*
 * Bundles a queue size, a remaining time, a title string and a nested CloudGameBaseInfo, and
 * encodes them in the Jce tagged format under tags 0 to 3. The two int fields are always written.
 * The string and the nested struct are written only when they are non-null, and readFrom reads the
 * same tags, in the same order, as optional. Decoding the nested struct uses a static template
 * that every instance of this class shares. The Parcelable methods wrap this encoding in one byte
 * array.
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

public class CloudGameDetailPageGameInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and decoding it
     * with readFrom.
     */
    public static final Parcelable.Creator<CloudGameDetailPageGameInfo> CREATOR = new Parcelable.Creator<CloudGameDetailPageGameInfo>() {
        @Override
        public CloudGameDetailPageGameInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameDetailPageGameInfo cloudGameDetailPageGameInfo = new CloudGameDetailPageGameInfo();
            cloudGameDetailPageGameInfo.readFrom(jceInputStream);
            return cloudGameDetailPageGameInfo;
        }

        @Override
        public CloudGameDetailPageGameInfo[] newArray(int i) {
            return new CloudGameDetailPageGameInfo[i];
        }
    };
    /**
     * Shared by all instances and created on the first readFrom; it only tells the stream which
     * struct type to decode at tag 1.
     */
    public static CloudGameBaseInfo baseInfoTemplate = null;
    public int iQueueSize = 0;
    public int iRemainTime = 0;
    public CloudGameBaseInfo tBaseInfo = null;
    public String sTrialTitle = "";

    /**
     * Passes each field its own default back, so a new instance has zeros, an empty title and a
     * null tBaseInfo.
     */
    public CloudGameDetailPageGameInfo() {
        setIQueueSize(this.iQueueSize);
        setTBaseInfo(this.tBaseInfo);
        setIRemainTime(this.iRemainTime);
        setSTrialTitle(this.sTrialTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iQueueSize, "iQueueSize");
        jceDisplayer.display(this.tBaseInfo, "tBaseInfo");
        jceDisplayer.display(this.iRemainTime, "iRemainTime");
        jceDisplayer.display(this.sTrialTitle, "sTrialTitle");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (CloudGameDetailPageGameInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameDetailPageGameInfo cloudGameDetailPageGameInfo = (CloudGameDetailPageGameInfo) obj;
        // All four fields must match through JceUtil.equals, and that includes the nested
        // tBaseInfo.
        if (!JceUtil.equals(this.iQueueSize, cloudGameDetailPageGameInfo.iQueueSize) || !JceUtil.equals(this.tBaseInfo, cloudGameDetailPageGameInfo.tBaseInfo) || !JceUtil.equals(this.iRemainTime, cloudGameDetailPageGameInfo.iRemainTime) || !JceUtil.equals(this.sTrialTitle, cloudGameDetailPageGameInfo.sTrialTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields, in the same order, that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iQueueSize), JceUtil.hashCode(this.tBaseInfo), JceUtil.hashCode(this.iRemainTime), JceUtil.hashCode(this.sTrialTitle)});
    }

    public void setIQueueSize(int i) {
        this.iQueueSize = i;
    }

    public void setIRemainTime(int i) {
        this.iRemainTime = i;
    }

    public void setSTrialTitle(String str) {
        this.sTrialTitle = str;
    }

    public void setTBaseInfo(CloudGameBaseInfo cloudGameBaseInfo) {
        this.tBaseInfo = cloudGameBaseInfo;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback, so when tag 0 is absent iQueueSize keeps
        // what it had, which is 0 on a fresh instance.
        setIQueueSize(jceInputStream.read(this.iQueueSize, 0, false));
        // The template is built lazily once and then reused on every later decode.
        if (baseInfoTemplate == null) {
            baseInfoTemplate = new CloudGameBaseInfo();
        }
        setTBaseInfo((CloudGameBaseInfo) jceInputStream.read(baseInfoTemplate, 1, false));
        setIRemainTime(jceInputStream.read(this.iRemainTime, 2, false));
        setSTrialTitle(jceInputStream.readString(3, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Int fields are written with no null check, so tags 0 and 2 are always present in the
        // output.
        jceOutputStream.write(this.iQueueSize, 0);
        CloudGameBaseInfo cloudGameBaseInfo = this.tBaseInfo;
        // A null tBaseInfo is skipped, leaving tag 1 out of the encoding.
        if (cloudGameBaseInfo != null) {
            jceOutputStream.write(cloudGameBaseInfo, 1);
        }
        jceOutputStream.write(this.iRemainTime, 2);
        String str = this.sTrialTitle;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // One byte array carries the full encoding, which matches what CREATOR reads.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
