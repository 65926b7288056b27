/*
 * A response holding an int state and a message string, converted to and from JCE tags 0 and 1.
 * The Parcelable support writes the JCE encoding as a byte array, and CREATOR decodes it with
 * readFrom, so both paths share one wire layout. Equality and hashing cover exactly the two
 * encoded fields.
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

public class GetYouthModeRsp extends JceStruct implements Parcelable, Cloneable {
    public int iState = 0;
    public String sMessage = "";

    /**
     * Runs the initializer values through the setters, leaving state 0 and an empty message.
     */
    public GetYouthModeRsp() {
        this.setIState(this.iState);
        this.setSMessage(this.sMessage);
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || this.getClass() != myObj.getClass()) {
            return false;
        }
        GetYouthModeRsp rhs = (GetYouthModeRsp) myObj;
        return JceUtil.equals(this.iState, rhs.iState) && JceUtil.equals(this.sMessage, rhs.sMessage);
    }

    public int hashCode() {
        // Arrays.hashCode over two entries gives 31 * (31 + h0) + h1; with h0 = 2 and h1 = 5 that
        // is 31 * 33 + 5 = 1028.
        int[] result = new int[]{JceUtil.hashCode(this.iState), JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            // The catch is unreachable because the class implements Cloneable. The copy shares the
            // immutable message string.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iState, 0);
        // A null message is omitted, so tag 1 is simply absent from the output.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        // The current iState is the fallback when tag 0 is missing, and false marks both tags as
        // optional.
        this.setIState(_is.read(this.iState, 0, false));
        this.setSMessage(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iState, "iState");
        _ds.display(this.sMessage, "sMessage");
    }

    /**
     * Wraps the JCE encoding in a parcel byte array; flag has no effect.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: it unwraps the byte array and fills a fresh response through
     * readFrom.
     */
    public static final Creator<GetYouthModeRsp> CREATOR = new Creator() {
        public GetYouthModeRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetYouthModeRsp ret = new GetYouthModeRsp();
            ret.readFrom(_is);
            return ret;
        }

        public GetYouthModeRsp[] createArray(int size) {
            return new GetYouthModeRsp[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };
}
