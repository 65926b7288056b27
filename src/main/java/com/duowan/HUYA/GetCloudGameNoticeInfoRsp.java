/*
 * Holds a response with one optional list of CloudGameNoticeInfo items and converts it between JCE
 * binary form, Android parcels and debug text. writeTo puts the list under tag 0, and readFrom
 * reads tag 0 back using a shared prototype list. The parcel methods wrap exactly those two calls
 * around a single byte array, so the parcel and the wire use one format.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCloudGameNoticeInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Type template for decoding, created on the first readFrom call. It holds one empty
     * CloudGameNoticeInfo so the stream knows which element type to build. Being static, it is
     * shared by every instance.
     */
    public static ArrayList<CloudGameNoticeInfo> cachedNoticeInfoList;
    public static final Parcelable.Creator<GetCloudGameNoticeInfoRsp> CREATOR = new Parcelable.Creator<GetCloudGameNoticeInfoRsp>() {
        public GetCloudGameNoticeInfoRsp createFromParcel(Parcel p) {
            // The parcel carries only the JCE bytes written by writeToParcel, so it is read back
            // as one byte array and decoded with readFrom.
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCloudGameNoticeInfoRsp cls = new GetCloudGameNoticeInfoRsp();
            cls.readFrom(jis);
            return cls;
        }

        public GetCloudGameNoticeInfoRsp[] newArray(int size) {
            return new GetCloudGameNoticeInfoRsp[size];
        }
    };
    public ArrayList<CloudGameNoticeInfo> vNoticeInfo = null;

    public GetCloudGameNoticeInfoRsp() {
        // The field initializer has already run, so this passes null to the setter and the list
        // stays null until it is set or read.
        this.setVNoticeInfo(vNoticeInfo);
    }

    public void setVNoticeInfo(ArrayList<CloudGameNoticeInfo> vNoticeInfo) {
        this.vNoticeInfo = vNoticeInfo;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((ArrayList) this.vNoticeInfo, "vNoticeInfo");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> clazz = o.getClass();
            if (GetCloudGameNoticeInfoRsp.class == clazz) {
                GetCloudGameNoticeInfoRsp getCloudGameNoticeInfoRsp = (GetCloudGameNoticeInfoRsp) o;
                // Only an object of exactly this class can match, so a subclass instance is never
                // equal; the lists are compared through JceUtil.
                return JceUtil.equals(this.vNoticeInfo, getCloudGameNoticeInfoRsp.vNoticeInfo);
            }
        }
        return false;
    }

    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.vNoticeInfo);
        // For a list hash h, this returns 31 + h, which is Arrays.hashCode of a one-element array.
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cachedNoticeInfoList == null) {
            cachedNoticeInfoList = new ArrayList<>();
            cachedNoticeInfoList.add(new CloudGameNoticeInfo());
        }
        // Tag 0 must stay the same as in writeTo. The false argument marks the tag as not
        // required, which fits writeTo leaving it out when the list is null.
        setVNoticeInfo((ArrayList) jceInputStream.read(cachedNoticeInfoList, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CloudGameNoticeInfo> arrayList = this.vNoticeInfo;
        // A null list writes nothing, so the encoding then contains no tag 0 at all.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Parcelling goes through writeTo rather than writing fields one by one, so any tag change
        // there also changes the parcel format.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
