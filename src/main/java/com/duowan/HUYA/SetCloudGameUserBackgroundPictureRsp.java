/*
 * Holds a response of two strings, sMessage at tag 0 and sBackgroundPictureUrl at tag 1, and
 * converts it to and from the tagged Jce form. writeTo writes each non-null string under its tag,
 * and readFrom reads both tags back as optional. The Parcelable methods carry the Jce bytes as one
 * array, and createFromParcel rebuilds the response through readFrom, so both routes use the same
 * tag layout.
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

public class SetCloudGameUserBackgroundPictureRsp extends JceStruct implements Cloneable, Parcelable {
    public String sBackgroundPictureUrl = "";
    public String sMessage = "";

    /**
     * Both strings start empty; sMessage is set first, which matches its lower tag.
     */
    public SetCloudGameUserBackgroundPictureRsp() {
        setSMessage(this.sMessage);
        setSBackgroundPictureUrl(this.sBackgroundPictureUrl);
    }

    public void setSBackgroundPictureUrl(String str) {
        this.sBackgroundPictureUrl = str;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public Object clone() {
        try {
            return (SetCloudGameUserBackgroundPictureRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sBackgroundPictureUrl, "sBackgroundPictureUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetCloudGameUserBackgroundPictureRsp.class != obj.getClass()) {
            return false;
        }
        SetCloudGameUserBackgroundPictureRsp setCloudGameUserBackgroundPictureRsp = (SetCloudGameUserBackgroundPictureRsp) obj;
        // sMessage is checked before sBackgroundPictureUrl, following tag order, and the class
        // must match exactly.
        return JceUtil.equals(this.sMessage, setCloudGameUserBackgroundPictureRsp.sMessage) && JceUtil.equals(this.sBackgroundPictureUrl, setCloudGameUserBackgroundPictureRsp.sBackgroundPictureUrl);
    }

    public int hashCode() {
        // Built from the same two fields as equals, so equal responses get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sBackgroundPictureUrl)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, so input that lacks either string still decodes.
        setSMessage(jceInputStream.readString(0, false));
        setSBackgroundPictureUrl(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The local str is reused for both strings, and a null string leaves its tag out of the
        // output.
        String str = this.sMessage;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        str = this.sBackgroundPictureUrl;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    /**
     * The parcel holds the Jce encoding rather than two Parcel strings, so readers must decode it
     * through CREATOR.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SetCloudGameUserBackgroundPictureRsp> CREATOR = new Creator<SetCloudGameUserBackgroundPictureRsp>() {
        // Rebuilds the response from the parceled Jce bytes: the bytes go to a new stream by warp,
        // and readFrom fills a new instance.
        public SetCloudGameUserBackgroundPictureRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetCloudGameUserBackgroundPictureRsp setCloudGameUserBackgroundPictureRsp = new SetCloudGameUserBackgroundPictureRsp();
            setCloudGameUserBackgroundPictureRsp.readFrom(jceInputStream);
            return setCloudGameUserBackgroundPictureRsp;
        }

        public SetCloudGameUserBackgroundPictureRsp[] newArray(int i) {
            return new SetCloudGameUserBackgroundPictureRsp[i];
        }
    };
}
