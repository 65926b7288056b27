/*
 * Carries a single integer result code for a deregistration response and converts it to and from
 * JCE binary form and Android Parcels. writeTo stores the code at tag 0 and readFrom reads tag 0
 * back. writeToParcel wraps those bytes in one byte array, which CREATOR decodes into a new
 * instance.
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

/**
 * 反注册响应
 */
public class WSDeRegisterRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * 返回码
     */
    public int iResCode;


    /**
     * The code starts at zero, and that zero is what gets written if no other value is set.
     */
    public WSDeRegisterRsp() {

        this.iResCode = 0;
        setIResCode(this.iResCode);
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        WSDeRegisterRsp that = (WSDeRegisterRsp) other;
        // Equality and hashCode depend only on iResCode, so two responses with the same code are
        // interchangeable as map keys.
        return (JceUtil.equals(this.iResCode, that.iResCode))
                ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iResCode)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, and the single int field is copied by value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, even when zero, so the output always contains tag 0.
        _os.write(this.iResCode, 0);
    }

    public static final Parcelable.Creator<WSDeRegisterRsp> CREATOR = new Parcelable.Creator<WSDeRegisterRsp>() {
        @Override
        public WSDeRegisterRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            WSDeRegisterRsp rsp = new WSDeRegisterRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public WSDeRegisterRsp[] newArray(int size) {
            return new WSDeRegisterRsp[size];
        }
    };

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes the current code as the default and false as the required flag for tag 0.
        setIResCode(_is.read(this.iResCode, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iResCode, "iResCode");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        // The Parcel holds only the bytes from writeTo, which is the one-array layout that CREATOR
        // expects.
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
