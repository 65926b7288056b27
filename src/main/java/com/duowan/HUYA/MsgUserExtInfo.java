/*
 * Carries two byte arrays, tNobleData at tag 0 and tBadgeData at tag 1, as a Jce struct. No code
 * here reads the contents of the bytes; they are only stored and passed on. writeTo skips any
 * array that is null, and readFrom decodes both tags using shared one-byte template arrays. The
 * Parcel methods carry the resulting Jce bytes.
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

public class MsgUserExtInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template arrays of a single byte, created on the first readFrom. They only tell the stream
     * that tags 0 and 1 hold byte arrays.
     */
    static byte[] defaultNobleData;
    static byte[] defaultBadgeData;
    public static final Parcelable.Creator<MsgUserExtInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Takes the byte array written by writeToParcel and decodes it through readFrom into a new
        // instance.
        public MsgUserExtInfo readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgUserExtInfo msgUserExtInfo = new MsgUserExtInfo();
            msgUserExtInfo.readFrom(jceInputStream);
            return msgUserExtInfo;
        }

        public MsgUserExtInfo[] newTypedArray(int i) {
            return new MsgUserExtInfo[i];
        }
    };
    /**
     * Both arrays start null, so a new object writes neither tag.
     */
    public byte[] tNobleData = null;
    public byte[] tBadgeData = null;

    public MsgUserExtInfo() {
        setTNobleData(this.tNobleData);
        setTBadgeData(this.tBadgeData);
    }

    public void setTNobleData(byte[] bArr) {
        this.tNobleData = bArr;
    }

    public void setTBadgeData(byte[] bArr) {
        this.tBadgeData = bArr;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MsgUserExtInfo msgUserExtInfo = (MsgUserExtInfo) obj;
        // Both arrays are compared through JceUtil; hashCode folds the same two values in the same
        // order.
        return JceUtil.equals(this.tNobleData, msgUserExtInfo.tNobleData) && JceUtil.equals(this.tBadgeData, msgUserExtInfo.tBadgeData);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNobleData), JceUtil.hashCode(this.tBadgeData)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy comes from super.clone(); the byte arrays are not copied here, so an
            // element changed through one object also shows in the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // An instance with only tBadgeData set writes just tag 1. An empty array is not null, so
        // it is still written.
        byte[] bArr = this.tNobleData;
        if (bArr != null) {
            jceOutputStream.write(bArr, 0);
        }
        byte[] bArr2 = this.tBadgeData;
        if (bArr2 != null) {
            jceOutputStream.write(bArr2, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each template is created just before the read that needs it, so decoding still runs tag
        // 0 first and tag 1 second.
        if (defaultNobleData == null) {
            defaultNobleData = new byte[]{0};
        }
        setTNobleData(jceInputStream.read(defaultNobleData, 0, false));
        if (defaultBadgeData == null) {
            defaultBadgeData = new byte[]{0};
        }
        setTBadgeData(jceInputStream.read(defaultBadgeData, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends both arrays to sb under their field names, at the nesting level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tNobleData, "tNobleData");
        jceDisplayer.display(this.tBadgeData, "tBadgeData");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes both arrays through writeTo and writes the result to the Parcel as one byte
        // array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
