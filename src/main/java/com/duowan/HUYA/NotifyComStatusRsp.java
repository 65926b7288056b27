/*
 * Holds a response made of an int result code and a description string. It converts that response
 * to and from tagged JCE bytes, where the int is tag 0 and the string is tag 1, and to and from an
 * Android Parcel by wrapping those same bytes. writeTo, readFrom and the Parcel methods must keep
 * the same tags.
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

public class NotifyComStatusRsp
        extends JceStruct
        implements Parcelable , Cloneable {

    public int iRet = 0;
    public String sDes = "";

    /**
     * The setters receive the field initializers, so a new response has iRet 0 and an empty sDes.
     */
    public NotifyComStatusRsp() {
        setIRet(this.iRet);
        setSDes(this.sDes);
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setSDes(String sDes) {
        this.sDes = sDes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        NotifyComStatusRsp t = (NotifyComStatusRsp) o;
        // Both fields must match, and the classes must be exactly the same.
        return (JceUtil.equals(this.iRet, t.iRet))
                && (JceUtil.equals(this.sDes, t.sDes));
    }

    @Override
    public int hashCode() {
        int[] value = {
                JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sDes)
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy via Object.clone; the catch is unreachable because the class is
            // Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iRet is always written. sDes is skipped when null, which leaves tag 1 out of the bytes.
        _os.write(this.iRet, 0);
        if (null != this.sDes) {
            _os.write(this.sDes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing false for "required" lets decoding go on when a tag is missing. A missing tag 0
        // leaves iRet at its current value.
        setIRet(_is.read(this.iRet, 0, false));
        setSDes(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sDes, "sDes");
    }

    public static final Parcelable.Creator<NotifyComStatusRsp> CREATOR = new Parcelable.Creator<NotifyComStatusRsp>() {
        // Reads back the byte array that writeToParcel stored, then fills a new response from it
        // through readFrom.
        public NotifyComStatusRsp createFromParcel(Parcel _is) {
            byte[] bytes = _is.createByteArray();
            JceInputStream is2 = new JceInputStream();
            is2.warp(bytes);

            NotifyComStatusRsp result = new NotifyComStatusRsp();
            result.readFrom(is2);
            return result;
        }

        public NotifyComStatusRsp[] newArray(int size) {
            return new NotifyComStatusRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE encoding into the Parcel as one byte array and ignores the flags argument.
     */
    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream ot = new JceOutputStream();
        this.writeTo(ot);
        parcel.writeByteArray(ot.toByteArray());
    }
}
