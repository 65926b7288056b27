/*
 * Describes one product entry: an id, a name, a charge amount, a pay amount and a remark, with
 * tagged Jce encoding and Android Parcel support. Unlike the required-field structs, every tag
 * here is optional. readFrom asks for tags 0 to 4 without requiring them, and writeTo leaves out
 * any string that is null. The Parcel path wraps that same encoding as one byte array, and CREATOR
 * decodes it back into a new instance.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Prod extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<Prod> CREATOR = new Creator() {
        public Object createFromParcel(Parcel src) {
            return parseParcel(src);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Mirrors writeToParcel: the byte array is unwrapped into a Jce input stream and read into
        // a freshly constructed Prod.
        public Prod parseParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            Prod jceStruct = new Prod();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public Prod[] newTypedArray(int size) {
            return new Prod[size];
        }
    };
    public double chargeAmount = 0.0d;
    public double payAmount = 0.0d;
    public String prodId = "";
    public String prodName = "";
    public String remark = "";

    /**
     * The text fields default to empty strings and both amounts default to 0.0.
     */
    public Prod() {
        setProdId(this.prodId);
        setProdName(this.prodName);
        setChargeAmount(this.chargeAmount);
        setPayAmount(this.payAmount);
        setRemark(this.remark);
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean equals(Object jceStruct) {
        if (this == jceStruct) {
            return true;
        }
        if (jceStruct == null || getClass() != jceStruct.getClass()) {
            return false;
        }
        Prod target = (Prod) jceStruct;
        // Both amounts take part in equality alongside the three strings, so two entries with the
        // same id but different amounts are unequal.
        if (JceUtil.equals(this.prodId, target.prodId) && JceUtil.equals(this.prodName, target.prodName) && JceUtil.equals(this.chargeAmount, target.chargeAmount) && JceUtil.equals(this.payAmount, target.payAmount) && JceUtil.equals(this.remark, target.remark)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the five field hashes, amounts included, in the same order that equals compares
     * them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.prodId), JceUtil.hashCode(this.prodName), JceUtil.hashCode(this.chargeAmount), JceUtil.hashCode(this.payAmount), JceUtil.hashCode(this.remark)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    /**
     * Null strings are skipped, so their tags are simply absent from the output; the two amounts
     * are primitives and are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.prodId != null) {
            _os.write(this.prodId, 0);
        }
        if (this.prodName != null) {
            _os.write(this.prodName, 1);
        }
        _os.write(this.chargeAmount, 2);
        _os.write(this.payAmount, 3);
        if (this.remark != null) {
            _os.write(this.remark, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The false flag makes each tag optional, and for tags 2 and 3 the current amounts are
        // passed as the default and the type to read.
        setProdId(_is.readString(0, false));
        setProdName(_is.readString(1, false));
        setChargeAmount(_is.read(this.chargeAmount, 2, false));
        setPayAmount(_is.read(this.payAmount, 3, false));
        setRemark(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.prodId, "prodId");
        _ds.display(this.prodName, "prodName");
        _ds.display(this.chargeAmount, "chargeAmount");
        _ds.display(this.payAmount, "payAmount");
        _ds.display(this.remark, "remark");
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
