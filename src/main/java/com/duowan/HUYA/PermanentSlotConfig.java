/*
 * Holds one string slot code and moves it between a JCE byte stream and an Android Parcel.
 * writeToParcel encodes the object through writeTo into a JCE byte array and writes that array to
 * the parcel. CREATOR reads the array back, wraps it in a JceInputStream and fills a fresh
 * instance through readFrom, so both sides must use the same tag layout. equals and hashCode both
 * depend only on the code.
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

public class PermanentSlotConfig extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PermanentSlotConfig> CREATOR = new Parcelable.Creator<PermanentSlotConfig>() {
        public PermanentSlotConfig createFromParcel(Parcel _p) {
            return readFromParcel(_p);
        }

        public PermanentSlotConfig[] newArray(int _s) {
            return createArray(_s);
        }

        // Reads exactly one byte array from the parcel, which is what writeToParcel puts there, so
        // the parcel must be positioned at that array.
        public PermanentSlotConfig readFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _input = new JceInputStream();
            _input.warp(_b);
            PermanentSlotConfig _v = new PermanentSlotConfig();
            _v.readFrom(_input);
            return _v;
        }

        public PermanentSlotConfig[] createArray(int _s) {
            return new PermanentSlotConfig[_s];
        }
    };
    public String permanentSlotCode = "";

    public PermanentSlotConfig() {
        setPermanentSlotCode(this.permanentSlotCode);
    }

    public void setPermanentSlotCode(String permanentSlotCode2) {
        this.permanentSlotCode = permanentSlotCode2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.permanentSlotCode, ((PermanentSlotConfig) obj).permanentSlotCode);
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + h, where h is JceUtil.hashCode of
        // the code, so equal codes give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.permanentSlotCode)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null code writes nothing, which leaves tag 0 out of the encoded bytes.
        if (this.permanentSlotCode != null) {
            _os.write(this.permanentSlotCode, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setPermanentSlotCode(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.permanentSlotCode, "permanentSlotCode");
    }

    public void writeToParcel(Parcel _p, int _f) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        _p.writeByteArray(_output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
