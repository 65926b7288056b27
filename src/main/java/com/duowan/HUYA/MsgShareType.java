/*
 * Holds the four text fields of a shared item: title, body, picture string and jump URL. They are
 * stored as Jce strings under tags 0 to 3. Every field is a String, so decoding needs no type
 * templates: writeTo emits each non-null string and readFrom reads the same tags back in order.
 * The Parcel methods carry the Jce bytes as one byte array.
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

public class MsgShareType extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<MsgShareType> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Takes the byte array written by writeToParcel, wraps it in a JceInputStream and decodes
        // the four strings into a new instance.
        public MsgShareType readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgShareType msgShareType = new MsgShareType();
            msgShareType.readFrom(jceInputStream);
            return msgShareType;
        }

        public MsgShareType[] newTypedArray(int i) {
            return new MsgShareType[i];
        }
    };
    public String sTitle = "";
    public String sBody = "";
    public String sPic = "";
    public String sJumpUrl = "";

    /**
     * Passes each field's initial value to its setter, so all four strings start empty rather than
     * null.
     */
    public MsgShareType() {
        setSTitle(this.sTitle);
        setSBody(this.sBody);
        setSPic(this.sPic);
        setSJumpUrl(this.sJumpUrl);
    }

    public void setSTitle(String str) {
        this.sTitle = str;
    }

    public void setSBody(String str) {
        this.sBody = str;
    }

    public void setSPic(String str) {
        this.sPic = str;
    }

    public void setSJumpUrl(String str) {
        this.sJumpUrl = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MsgShareType msgShareType = (MsgShareType) obj;
        // All four strings must match; hashCode folds the same four values in the same order.
        return JceUtil.equals(this.sTitle, msgShareType.sTitle) && JceUtil.equals(this.sBody, msgShareType.sBody) && JceUtil.equals(this.sPic, msgShareType.sPic) && JceUtil.equals(this.sJumpUrl, msgShareType.sJumpUrl);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBody), JceUtil.hashCode(this.sPic), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy comes from super.clone(). All fields are immutable Strings, so setting a
            // field on the clone later does not change the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only null strings are skipped; an empty string is still written. For example, an
        // instance with sPic set to null writes tags 0, 1 and 3.
        String str = this.sTitle;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        String str2 = this.sBody;
        if (str2 != null) {
            jceOutputStream.write(str2, 1);
        }
        String str3 = this.sPic;
        if (str3 != null) {
            jceOutputStream.write(str3, 2);
        }
        String str4 = this.sJumpUrl;
        if (str4 != null) {
            jceOutputStream.write(str4, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // readString is given no fallback value, unlike the numeric reads in the other structs.
        // What a missing tag yields here depends on JceInputStream.
        setSTitle(jceInputStream.readString(0, false));
        setSBody(jceInputStream.readString(1, false));
        setSPic(jceInputStream.readString(2, false));
        setSJumpUrl(jceInputStream.readString(3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends each string to sb under its field name, at the nesting level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sBody, "sBody");
        jceDisplayer.display(this.sPic, "sPic");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the four strings through writeTo and writes the result as one byte array, which
        // readFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
