/*
 * Holds trial-game data and encodes it in the Jce tagged format under tags 0 to 5: remaining time,
 * title, queue size, guide text, guide action, and a nested CloudGameBaseInfo last. The field
 * declarations are in a different order from the tags, but display, equals, hashCode, readFrom and
 * writeTo all follow tag order. The int tags are always written, while strings and the nested
 * struct are written only when non-null, and all of them are read back as optional. A static
 * template shared by every instance is used to decode tag 5. The Parcelable path carries the
 * encoding as one byte array.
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

public class CloudGameDetailPageTrialGameInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array from the parcel through a JceInputStream into a new instance, which
     * mirrors writeToParcel.
     */
    public static final Parcelable.Creator<CloudGameDetailPageTrialGameInfo> CREATOR = new Parcelable.Creator<CloudGameDetailPageTrialGameInfo>() {
        @Override
        public CloudGameDetailPageTrialGameInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameDetailPageTrialGameInfo cloudGameDetailPageTrialGameInfo = new CloudGameDetailPageTrialGameInfo();
            cloudGameDetailPageTrialGameInfo.readFrom(jceInputStream);
            return cloudGameDetailPageTrialGameInfo;
        }

        @Override
        public CloudGameDetailPageTrialGameInfo[] newArray(int i) {
            return new CloudGameDetailPageTrialGameInfo[i];
        }
    };
    /**
     * Static and lazily created, this template only tells the stream which struct type to read at
     * tag 5.
     */
    public static CloudGameBaseInfo baseInfoTemplate = null;
    public CloudGameBaseInfo tBaseInfo = null;
    public int iRemainTime = 0;
    public String sTrialTitle = "";
    public int iQueueSize = 0;
    public String sTrialGuide = "";
    public String sTrialGuideAction = "";

    /**
     * Each setter gets its field's own initial value, so this leaves zeros, empty strings and a
     * null tBaseInfo.
     */
    public CloudGameDetailPageTrialGameInfo() {
        setIRemainTime(this.iRemainTime);
        setSTrialTitle(this.sTrialTitle);
        setIQueueSize(this.iQueueSize);
        setSTrialGuide(this.sTrialGuide);
        setSTrialGuideAction(this.sTrialGuideAction);
        setTBaseInfo(this.tBaseInfo);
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
        jceDisplayer.display(this.iRemainTime, "iRemainTime");
        jceDisplayer.display(this.sTrialTitle, "sTrialTitle");
        jceDisplayer.display(this.iQueueSize, "iQueueSize");
        jceDisplayer.display(this.sTrialGuide, "sTrialGuide");
        jceDisplayer.display(this.sTrialGuideAction, "sTrialGuideAction");
        jceDisplayer.display(this.tBaseInfo, "tBaseInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (CloudGameDetailPageTrialGameInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameDetailPageTrialGameInfo cloudGameDetailPageTrialGameInfo = (CloudGameDetailPageTrialGameInfo) obj;
        // Compares all six fields through JceUtil, which includes the nested tBaseInfo; any one
        // mismatch gives false.
        if (!JceUtil.equals(this.iRemainTime, cloudGameDetailPageTrialGameInfo.iRemainTime) || !JceUtil.equals(this.sTrialTitle, cloudGameDetailPageTrialGameInfo.sTrialTitle) || !JceUtil.equals(this.iQueueSize, cloudGameDetailPageTrialGameInfo.iQueueSize) || !JceUtil.equals(this.sTrialGuide, cloudGameDetailPageTrialGameInfo.sTrialGuide) || !JceUtil.equals(this.sTrialGuideAction, cloudGameDetailPageTrialGameInfo.sTrialGuideAction) || !JceUtil.equals(this.tBaseInfo, cloudGameDetailPageTrialGameInfo.tBaseInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRemainTime), JceUtil.hashCode(this.sTrialTitle), JceUtil.hashCode(this.iQueueSize), JceUtil.hashCode(this.sTrialGuide), JceUtil.hashCode(this.sTrialGuideAction), JceUtil.hashCode(this.tBaseInfo)});
    }

    public void setIQueueSize(int i) {
        this.iQueueSize = i;
    }

    public void setIRemainTime(int i) {
        this.iRemainTime = i;
    }

    public void setSTrialGuide(String str) {
        this.sTrialGuide = str;
    }

    public void setSTrialGuideAction(String str) {
        this.sTrialGuideAction = str;
    }

    public void setSTrialTitle(String str) {
        this.sTrialTitle = str;
    }

    public void setTBaseInfo(CloudGameBaseInfo cloudGameBaseInfo) {
        this.tBaseInfo = cloudGameBaseInfo;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current value as the fallback keeps iRemainTime unchanged when tag 0 is
        // missing; for example, a fresh instance stays at 0.
        setIRemainTime(jceInputStream.read(this.iRemainTime, 0, false));
        setSTrialTitle(jceInputStream.readString(1, false));
        setIQueueSize(jceInputStream.read(this.iQueueSize, 2, false));
        setSTrialGuide(jceInputStream.readString(3, false));
        setSTrialGuideAction(jceInputStream.readString(4, false));
        // The shared template is built only on the first decode; tag 5 is read after all the
        // scalar tags, which matches writeTo.
        if (baseInfoTemplate == null) {
            baseInfoTemplate = new CloudGameBaseInfo();
        }
        setTBaseInfo((CloudGameBaseInfo) jceInputStream.read(baseInfoTemplate, 5, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Ints have no null state, so tags 0 and 2 are written every time.
        jceOutputStream.write(this.iRemainTime, 0);
        String str = this.sTrialTitle;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iQueueSize, 2);
        // The guide strings are written only when non-null; for example, a null sTrialGuideAction
        // leaves tag 4 out, and the optional read tolerates that.
        String str2 = this.sTrialGuide;
        if (str2 != null) {
            jceOutputStream.write(str2, 3);
        }
        String str3 = this.sTrialGuideAction;
        if (str3 != null) {
            jceOutputStream.write(str3, 4);
        }
        CloudGameBaseInfo cloudGameBaseInfo = this.tBaseInfo;
        // A null tBaseInfo leaves tag 5 out of the encoding.
        if (cloudGameBaseInfo != null) {
            jceOutputStream.write(cloudGameBaseInfo, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoding goes into the parcel as one byte array, which is the form CREATOR reads.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
