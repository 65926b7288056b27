/*
 * Carries one message string and converts it to and from the JCE tagged format at tag 0. The
 * Parcelable methods store that encoding as a byte array and decode it again through readFrom, so
 * the parcel and stream layouts stay the same.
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

public class OperateCloudGameMomentRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OperateCloudGameMomentRsp> CREATOR = new Parcelable.Creator<OperateCloudGameMomentRsp>() {
        @Override // android.os.Parcelable.Creator
        public OperateCloudGameMomentRsp[] newArray(int size) {
            return new OperateCloudGameMomentRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public OperateCloudGameMomentRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel into a fresh instance via readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OperateCloudGameMomentRsp operateCloudGameMomentRsp = new OperateCloudGameMomentRsp();
            operateCloudGameMomentRsp.readFrom(jceInputStream);
            return operateCloudGameMomentRsp;
        }
    };
    public String sMessage;

    /**
     * Starts with an empty message, so tag 0 is written even for a new response.
     */
    public OperateCloudGameMomentRsp() {
        setSMessage("");
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        // Gives null rather than throwing if the superclass copy is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && OperateCloudGameMomentRsp.class == obj.getClass()) {
                // Only sMessage is compared, and only against an object of exactly this class.
                return JceUtil.equals(this.sMessage, ((OperateCloudGameMomentRsp) obj).sMessage);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Based on sMessage alone, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as optional; a message left null is omitted again by writeTo.
        setSMessage(jceInputStream.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMessage;
        // Skipping a null message can leave the encoding empty.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the writeTo bytes as one array for createFromParcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
