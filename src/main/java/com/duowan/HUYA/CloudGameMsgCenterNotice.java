/*
 * Holds a long session id and two strings, lMsgId and sExtraMsg, and encodes them in the JCE
 * tagged format at tags 0, 1 and 2. Android Parcel support stores those bytes as one byte array.
 * readFrom, writeTo, equals, hashCode and display all handle the fields in the order lSessionId,
 * lMsgId, sExtraMsg, so a new field must be added to each in the same position.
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

public class CloudGameMsgCenterNotice extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<CloudGameMsgCenterNotice> CREATOR = new Parcelable.Creator<CloudGameMsgCenterNotice>() {
        @Override // android.os.Parcelable.Creator
        public CloudGameMsgCenterNotice createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameMsgCenterNotice cloudGameMsgCenterNotice = new CloudGameMsgCenterNotice();
            cloudGameMsgCenterNotice.readFrom(jceInputStream);
            return cloudGameMsgCenterNotice;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameMsgCenterNotice[] newArray(int i) {
            return new CloudGameMsgCenterNotice[i];
        }
    };
    /**
     * lMsgId holds a String, not a number, and is encoded as a string at tag 1.
     */
    public String lMsgId;
    public String sExtraMsg;
    public long lSessionId = 0;

    /**
     * The initializer and the first two assignments run before the setters, so the setter calls
     * leave lSessionId 0 and both strings empty.
     */
    public CloudGameMsgCenterNotice() {
        this.lMsgId = "";
        this.sExtraMsg = "";
        setLSessionId(this.lSessionId);
        setLMsgId(this.lMsgId);
        setSExtraMsg(this.sExtraMsg);
    }

    public void setLMsgId(String str) {
        this.lMsgId = str;
    }

    public void setLSessionId(long j) {
        this.lSessionId = j;
    }

    public void setSExtraMsg(String str) {
        this.sExtraMsg = str;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameMsgCenterNotice.class != obj.getClass()) {
            return false;
        }
        CloudGameMsgCenterNotice cloudGameMsgCenterNotice = (CloudGameMsgCenterNotice) obj;
        // Session id first, then the two strings; all three must match, and subclasses never
        // compare equal because of the exact class check.
        return JceUtil.equals(this.lSessionId, cloudGameMsgCenterNotice.lSessionId) && JceUtil.equals(this.lMsgId, cloudGameMsgCenterNotice.lMsgId) && JceUtil.equals(this.sExtraMsg, cloudGameMsgCenterNotice.sExtraMsg);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds three per-field hashes a, b and c with Arrays.hashCode into ((31 + a) * 31 + b) *
        // 31 + c, that is 29791 + 961a + 31b + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.lMsgId), JceUtil.hashCode(this.sExtraMsg)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lSessionId, "lSessionId");
        jceDisplayer.display(this.lMsgId, "lMsgId");
        jceDisplayer.display(this.sExtraMsg, "sExtraMsg");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads the three tags in writeTo's order; the current lSessionId is passed as the first
        // argument to read.
        setLSessionId(jceInputStream.read(this.lSessionId, 0, false));
        setLMsgId(jceInputStream.readString(1, false));
        setSExtraMsg(jceInputStream.readString(2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // lSessionId is always written, and each string only when non-null, so a null one leaves
        // its tag out.
        jceOutputStream.write(this.lSessionId, 0);
        String str = this.lMsgId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.sExtraMsg;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
