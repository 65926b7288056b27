/*
 * Holds three numeric push-setting values (lUid, iType, iSwitch) as a JCE struct on tags 0 to 2,
 * which can also travel in an Android Parcel. writeTo and readFrom are the core pair.
 * writeToParcel runs writeTo into a fresh JceOutputStream and stores the bytes as one byte array.
 * CREATOR reverses that by wrapping the array in a JceInputStream and calling readFrom on a new
 * instance. equals and hashCode both use all three fields, so the two stay consistent.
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

public class PhonePushConf
        extends JceStruct
        implements Parcelable, Cloneable {
    public long lUid = 0L;
    public int iType = 0;
    public int iSwitch = 0;

    /**
     * Each setter only reassigns the field's own default, so a new instance starts with all three
     * values at zero.
     */
    public PhonePushConf() {
        setLUid(this.lUid);
        setIType(this.iType);
        setISwitch(this.iSwitch);
    }

    public void setLUid(long paramLong) {
        this.lUid = paramLong;
    }

    public void setIType(int paramInt) {
        this.iType = paramInt;
    }

    public void setISwitch(int paramInt) {
        this.iSwitch = paramInt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, and the class is not final, so a
        // subclass instance never equals a PhonePushConf even when every field matches.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PhonePushConf localPhonePushConf = (PhonePushConf) obj;
        if ((!JceUtil.equals(this.lUid, localPhonePushConf.lUid)) ||
                (!JceUtil.equals(this.iType, localPhonePushConf.iType)) ||
                (!JceUtil.equals(this.iSwitch, localPhonePushConf.iSwitch))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode over the per-field hashes h0, h1, h2 gives 29791 + 961*h0 + 31*h1 + h2,
        // because each boxed Integer hashes to its own value.
        Object[] arrayOfObject = new Object[3];
        int i = JceUtil.hashCode(this.lUid);
        arrayOfObject[0] = i;
        i = JceUtil.hashCode(this.iType);
        arrayOfObject[1] = i;
        i = JceUtil.hashCode(this.iSwitch);
        arrayOfObject[2] = i;
        return Arrays.hashCode(arrayOfObject);
    }

    public Object clone() {
        try {
            // Cloneable is implemented, so Object.clone copies the three primitive fields into an
            // independent instance and does not throw here.
            return super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return null;
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lUid, 0);
        paramJceOutputStream.write(this.iType, 1);
        paramJceOutputStream.write(this.iSwitch, 2);
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // Each read passes the field's current value as the fallback and false for not required. A
        // missing tag therefore leaves that field unchanged instead of failing the decode.
        setLUid(paramJceInputStream.read(this.lUid, 0, false));
        setIType(paramJceInputStream.read(this.iType, 1, false));
        setISwitch(paramJceInputStream.read(this.iSwitch, 2, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lUid, "lUid");
        localJceDisplayer.display(this.iType, "iType");
        localJceDisplayer.display(this.iSwitch, "iSwitch");
    }

    /**
     * The flags argument is ignored, and only the JCE bytes are written, so fromParcel must read
     * exactly one byte array back from the same position.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PhonePushConf> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel paramAnonymousParcel) {
            return fromParcel(paramAnonymousParcel);
        }

        public Object[] newArray(int paramAnonymousInt) {
            return newArrayOf(paramAnonymousInt);
        }

        public PhonePushConf fromParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            PhonePushConf localPhonePushConf = new PhonePushConf();
            localPhonePushConf.readFrom(localJceInputStream);
            return localPhonePushConf;
        }

        public PhonePushConf[] newArrayOf(int paramAnonymousInt) {
            return new PhonePushConf[paramAnonymousInt];
        }
    };
}
